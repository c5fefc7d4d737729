/*
 * Gives list adapters two ways to load images. One is an AsyncImageLoader with a soft-reference
 * bitmap cache. The other is the shared Universal Image Loader singleton with display options and
 * a listener. Subclasses choose which to use in their own getView, and recycleBitmap frees the
 * first one's cache and leaves that field null.
 */
package com.talvolix.app.adpter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.talvolix.app.R;
import com.talvolix.app.util.AsyncImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class ZImageCacheBaseAdapter extends BaseAdapter
{
	protected AsyncImageLoader mAsyncImageLoader;// 异步加载图片
	public Context mContext;
	protected ImageLoader imageLoader;
	public DisplayImageOptions options;
	protected SimpleImageLoadingListener mSimpleImageLoadingListener;
	
	
	protected HashMap<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();

	public ZImageCacheBaseAdapter(Context _context)
	{
		this.mAsyncImageLoader = new AsyncImageLoader(_context);
		this.mContext = _context;
		
		imageLoader=ImageLoader.getInstance();
		
		// The same loading_pic drawable covers loading, empty URI and failure; images are cached
		// in memory and on disk and drawn with a corner radius of zero.
		this.options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading_pic)
				.showImageForEmptyUri(R.drawable.loading_pic)
				.showImageOnFail(R.drawable.loading_pic).cacheInMemory(true)
				.cacheOnDisc(true)
				.displayer(new RoundedBitmapDisplayer(0)).build();
		
		mSimpleImageLoadingListener = new SimpleImageLoadingListener()
		{

			// Belongs to this listener, so each adapter tracks separately which URIs it has
			// already faded in.
			final List<String> displayedImages = Collections
					.synchronizedList(new LinkedList<String>());

			@Override
			public void onLoadingStarted(String imageUri, View view)
			{
				
			}

			@Override
			public void onLoadingFailed(String imageUri, View view,
					FailReason failReason)
			{
				// Every failure type reaches default and returns without action.
				switch (failReason.getType())
				{
				default:
					return;
				}
			}

			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage)
			{
				if (loadedImage != null)
				{
					// Assumes the listener is attached only to ImageView targets.
					ImageView imageView = (ImageView) view;
					boolean firstDisplay = !displayedImages.contains(imageUri);
					// Only a URI's first completion fades in over 500 ms; later loads of the same
					// URI appear without animation.
					if (firstDisplay)
					{
						FadeInBitmapDisplayer.animate(imageView, 500);
						displayedImages.add(imageUri);
					}
				}
			}
		};
	}
	/**
	 * 释放缓存Map占用的资源
	 */
	public synchronized void recycleBitmap() {
		// Recycles each live bitmap not yet recycled, then clears the map and sets the field to
		// null, so a second call finds null and does nothing.
		final HashMap<String, SoftReference<Bitmap>> cacheMap = imageCache;
		if (cacheMap != null && cacheMap.size() > 0) {
			for (Map.Entry<String, SoftReference<Bitmap>> entry : cacheMap
					.entrySet()) {
				final SoftReference<Bitmap> softReference = entry.getValue();
				if (softReference != null && softReference.get() != null) {
					final Bitmap bitmap = softReference.get();
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
					}
				}
			}
		}
		if (imageCache != null) {
			imageCache.clear();
			imageCache = null;
		}
	}
	
}
