/*
 * List adapter for the home news feed. Each row shows a News title, summary and comment count,
 * plus an image loaded through the base adapter's async loader and cache. The image view is tagged
 * with its URL, so a late load can find its row with findViewWithTag on the list view. A row
 * recycled for another URL carries a different tag, so the stale bitmap is dropped. destroyMemory
 * hands bitmap cleanup to the base class.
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

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends ZImageCacheBaseAdapter {
	private List<News> mdatas = new ArrayList<News>();
	private LayoutInflater inflater;
	/**
	 * Needed only to look up the image view by its URL tag when an async load completes.
	 */
	private ListView mListView;

	public HomeAdapter(Context _context,ListView listview) {
		super(_context);
		inflater = LayoutInflater.from(_context);
		mListView = listview;
	}

	public List<News> getMdatas() {
		return mdatas;
	}

	/**
	 * Keeps the passed list itself, not a copy, so a later addDatas also appends to the caller's
	 * list.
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
			convertView = inflater.inflate(R.layout.fragment_home_listitem, null);
			mViewHolder  = new ViewHolder();
			mViewHolder.titleTextView = convertView.findViewById(R.id.title);
			mViewHolder.contentTextView = convertView.findViewById(R.id.content);
			mViewHolder.imageView = convertView.findViewById(R.id.advIcon);
			mViewHolder.commentsTv = convertView.findViewById(R.id.commentsTv);
			convertView.setTag(mViewHolder);	
		}else{
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		
		String imageUrl = mdatas.get(position).getNewsImageUrl();
		if (!TextUtils.isEmpty(imageUrl)) {
			// Tagging before the load request lets the callback locate this view: it searches the
			// list for a view tagged with the reported imagePath.
			mViewHolder.imageView.setTag(imageUrl);
			Bitmap imageData = mAsyncImageLoader.loadDrawableCache(true, imageCache, imageUrl,new ImageLoadCallBack() {
						@Override
						public void loaded(Bitmap bitmap,String imagePath) {
							final ImageView mImageView = mListView.findViewWithTag(imagePath);
							if (bitmap != null && mImageView != null&& !"".equals(imagePath)) {
								mImageView.setBackgroundDrawable(null);
								mImageView.setImageBitmap(bitmap);
							}
						}
					});

		    // A non-null return is shown at once. With null, the placeholder stays until the
		    // callback sets the bitmap, and only if the row still carries this URL.
		    if (imageData != null) {
				mViewHolder.imageView.setBackgroundDrawable(null);
				mViewHolder.imageView.setImageBitmap(imageData);
			} else {
				mViewHolder.imageView.setBackgroundDrawable(null);
				mViewHolder.imageView.setImageResource(R.drawable.loading_pic);
			}
		}else{
			// Rows with no URL also get the placeholder and lose the old tag, so a recycled row
			// neither keeps the previous picture nor receives its late load.
			mViewHolder.imageView.setTag(null);
			mViewHolder.imageView.setBackgroundDrawable(null);
			mViewHolder.imageView.setImageResource(R.drawable.loading_pic);
		}
		mViewHolder.titleTextView.setText(mdatas.get(position).getNewsTitle());
		mViewHolder.contentTextView.setText(mdatas.get(position).getNewsContent());
		String comments = mdatas.get(position).getComments();
		// For example, "12" shows as 12评论, while "0", null or empty leave the label blank, which
		// also clears any count left on a recycled row.
		if (!TextUtils.isEmpty(comments) && !comments.equals("0")) {
			mViewHolder.commentsTv.setText(comments + "评论");
		} else {
			mViewHolder.commentsTv.setText("");
		}
		return convertView;
	}


	public final class ViewHolder {
		public ImageView imageView;
		public TextView titleTextView;
		public TextView contentTextView;
		public TextView commentsTv;
	}
	
	public void destroyMemory(){
		recycleBitmap();
	}
}
