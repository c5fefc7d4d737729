/*
 * List adapter for picture news, where each row shows a large image with the News title. Images
 * come through the base adapter's async loader and cache. The image view is tagged with its URL,
 * and the load callback looks the view up by that tag in the list view, so a row already rebound
 * to a different URL does not get the late bitmap. The big placeholder covers images still loading
 * and rows without a URL.
 */
package com.talvolix.app.adpter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvolix.app.R;
import com.talvolix.app.model.News;
import com.talvolix.app.util.ImageLoadCallBack;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class HomePictureAdapter extends ZImageCacheBaseAdapter {
	public HomePictureAdapter(Context _context,ListView listview) {
		super(_context);
		mListView = listview;
		inflater = LayoutInflater.from(_context);
		// Universal Image Loader options: the big placeholder for loading, for an empty URI and
		// for failure; caching in memory and on disk; and a rounded displayer with radius 0, which
		// keeps square corners.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.bigloading_pic) 
		.showImageForEmptyUri(R.drawable.bigloading_pic)  
		.showImageOnFail(R.drawable.bigloading_pic) 
		.cacheInMemory(true) //设置下载的图片是否缓存在内存中
		.cacheOnDisc(true)
		.displayer(new RoundedBitmapDisplayer(0)) //是否设置为圆角，弧度为多少
		.build();
	}
	
	/**
	 * Although declared after the constructor, these initializers run before its body, so mdatas
	 * is a non-null empty list from the start.
	 */
	private List<News> mdatas = new ArrayList<News>();
	private LayoutInflater inflater;
	private ListView mListView;
	public List<News> getMdatas() {
		return mdatas;
	}

	/**
	 * Keeps the caller's list itself and refreshes, so addDatas then appends into that same list.
	 */
	public void setMdatas(ArrayList<News> datas) {
		mdatas = datas;
		notifyDataSetChanged();
	}

	public void addDatas(ArrayList<News> mdatas){
		this.mdatas.addAll(mdatas);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mdatas.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder = null;
		if(convertView==null){
			convertView = inflater.inflate(R.layout.fragment_homepicture_listitem, null);
			mViewHolder  = new ViewHolder();
			mViewHolder.titleTextView = convertView.findViewById(R.id.title);
			mViewHolder.imageView = convertView.findViewById(R.id.homeImageView);
			convertView.setTag(mViewHolder);	
		}else{
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		String imageUrl = mdatas.get(position).getNewsImageUrl();
		if (!TextUtils.isEmpty(imageUrl)) {
			mViewHolder.imageView.setTag(imageUrl);
			// A non-null result is a bitmap ready now and is shown directly. Null means the
			// placeholder shows until the callback finds a view tagged with imagePath.
			Bitmap imageData = mAsyncImageLoader.loadDrawableCache(true, imageCache, imageUrl,new ImageLoadCallBack() {
						@Override
						public void loaded(Bitmap bitmap,String imagePath) {
							final ImageView mImageView = mListView.findViewWithTag(imagePath);
							if (bitmap != null && mImageView != null && !"".equals(imagePath)) {
								mImageView.setBackgroundDrawable(null);
								mImageView.setImageBitmap(bitmap);
							}
						}
					});

		    if (imageData != null) {
				mViewHolder.imageView.setBackgroundDrawable(null);
				mViewHolder.imageView.setImageBitmap(imageData);
			} else {
				mViewHolder.imageView.setBackgroundDrawable(null);
				mViewHolder.imageView.setImageResource(R.drawable.bigloading_pic);
			}
		}else{
			// Rows with no URL drop the old tag and picture, so a late load for the previous URL
			// does not land in the recycled row.
			mViewHolder.imageView.setTag(null);
			mViewHolder.imageView.setBackgroundDrawable(null);
			mViewHolder.imageView.setImageResource(R.drawable.bigloading_pic);
		}
		mViewHolder.titleTextView.setText(mdatas.get(position).getNewsTitle());
		return convertView;
	}

	public final class ViewHolder {
		public ImageView imageView;
		public TextView titleTextView;
	}
	/**
	 * Only delegates to the inherited recycleBitmap, so the base adapter decides what is freed.
	 */
	public void destroyMemory(){
		recycleBitmap();
	}
}
