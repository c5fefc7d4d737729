/*
 * Pages a ViewPager through big pictures with captions, skipping the first list entry, so page p
 * shows entry p+1. Each page inflates a layout and asks the AsyncImageLoader for its bitmap
 * through one soft-reference cache shared by all pages. A placeholder shows until the loader's
 * callback supplies the image. The page view itself is the pager's key object, and destroyMemory
 * recycles the cached bitmaps before emptying the list given to change.
 */
package com.talvolix.app.adpter;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvolix.app.R;
import com.talvolix.app.model.BigPictureMessage;
import com.talvolix.app.util.AsyncImageLoader;
import com.talvolix.app.util.ImageLoadCallBack;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;

import uk.co.senab.photoview.PhotoView;

/**
 * 查看大图片适配器
 */
public class PictureShowAdapter extends PagerAdapter
{
	private LayoutInflater inflater;

	private ArrayList<BigPictureMessage> mPaths = new ArrayList<BigPictureMessage>();
	private AsyncImageLoader mAsyncImageLoader;// 异步加载图片

	/**
	 * Keyed by image URL; handed to the loader for every page and emptied by recycleBitmap.
	 */
	final HashMap<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();

	public PictureShowAdapter(Context cx)
	{
		inflater = LayoutInflater.from(cx);
		mAsyncImageLoader = new AsyncImageLoader(cx);
		
	}

	/**
	 * Keeps the caller's list rather than a copy, so destroyMemory later clears that same list.
	 */
	public void change(ArrayList<BigPictureMessage> paths)
	{
		this.mPaths = paths;
		notifyDataSetChanged();
	}

	// 第一项不显示
	@Override
	public int getCount()
	{
		// One less than the list size because entry 0 is never shown; a list of 5 gives 4 pages.
		return mPaths.size() - 1;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj)
	{
		return view == obj;
	}

	@Override
	public Object instantiateItem(ViewGroup container,
			final int position)
	{
		
		View convertView = inflater.inflate(
				R.layout.bigpictureshow_viewpager_item,
				null);
		
		final PhotoView iv = convertView.findViewById(R.id.bigPicturePhotoView);
		
		
		TextView descriptionTextView = convertView
				.findViewById(R.id.descriptionTextView);
		
		iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		
		final String imageUrl = mPaths.get(position + 1).getImageUrl();
		// With an empty URL the image view keeps whatever the layout declares, and only the
		// caption is set.
		if (!TextUtils.isEmpty(imageUrl))
		{
			// A bitmap returned here is shown at once; when it is null the placeholder is set
			// below, and the callback sets the real image once it arrives.
			Bitmap image = mAsyncImageLoader.loadDrawableCache(true,
					imageCache, imageUrl, new ImageLoadCallBack()
					{
						@Override
						public void loaded(Bitmap bitmap, String imagepath)
						{
							if (bitmap != null && iv != null)
							{
								iv.setBackgroundDrawable(null);
								iv.setImageBitmap(bitmap);
							}
						}
					});
			if (image != null)
			{
				iv.setBackgroundDrawable(null);
				iv.setImageBitmap(image);
			} else
			{
				iv.setBackgroundDrawable(null);
				iv.setImageResource(R.drawable.bigpictureload);
			}
		}

		descriptionTextView.setText(mPaths.get(position + 1).getDescription());
		// Added at index 0; the same view is returned as the key that isViewFromObject and
		// destroyItem compare against.
		container.addView(convertView, 0);

		return convertView;

	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View) object);
	}

	public void destroyMemory()
	{
		recycleBitmap();
		
		mPaths.clear();
		
	}
	
	/**
	 * 释放缓存Map占用的资源
	 */
	public void recycleBitmap() {
		if (mAsyncImageLoader != null) {
			mAsyncImageLoader.recycleBitmap(imageCache);
		}
		
	}
	
}
