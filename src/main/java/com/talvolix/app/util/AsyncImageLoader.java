/*
 * Loads bitmaps by URL in three tiers: a caller-owned map of soft references, a file in the
 * network cache directory, then a network download that is saved to that file. A hit in the map is
 * returned at once. On a miss the method returns null, and a worker on the application's shared
 * executor delivers the bitmap later through ImageLoadCallBack on the calling thread's Handler.
 * Reads and writes of the map lock on AsyncImageLoader.class, so loaders sharing one map see the
 * same entries. recycleBitmap empties a map once its bitmaps are no longer shown.
 */
package com.talvolix.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.talvolix.app.NewsApplication;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AsyncImageLoader {
	

	private Context context;

	/**
	 * construct function
	 */
	public AsyncImageLoader() {
	}

	/**
	 * construct function
	 * 
	 * @param context
	 *            activity context
	 * @param cacheSize
	 *            cache size (not used)
	 */
	public AsyncImageLoader(Context context, int cacheSize) {
		this.context = context;
	}

	/**
	 * construct function
	 * 
	 * @param context
	 *            activity context
	 */
	public AsyncImageLoader(Context context) {
		this(context, 5);
	}

	/**
	 * set bitmap format {jpeg}
	 */

	private Bitmap.CompressFormat mBitmapType = Bitmap.CompressFormat.JPEG;

	/**
	 * The format is read by the worker when it writes a freshly downloaded bitmap to disk, so it
	 * affects only images saved after the call.
	 */
	public void setBitmapCompressFormat(Bitmap.CompressFormat type) {
		this.mBitmapType = type;
	}
	

	/**
	 * A non-null return means a cache hit and the callback is not called. A null return for a
	 * non-empty URL means the result, if any, arrives later through imageloadCallBack.
	 */
	public synchronized Bitmap loadDrawableCache(
			final boolean isNoCompression,HashMap<String, SoftReference<Bitmap>>imageCache,
			final String imageUrl, final ImageLoadCallBack imageloadCallBack) {
		// The equals call is safe with a null URL, and both empty and null URLs return null
		// without scheduling any callback.
		if ("".equals(imageUrl) || imageUrl == null) {
			return null;
		}
		// first check the softreference hashmap cache
		Bitmap b = null;
		// This class-level lock is shared by every instance and guards the reads and writes of the map.
		synchronized (AsyncImageLoader.class) {
			if (imageCache != null) {
				SoftReference<Bitmap> reference = imageCache
						.get(imageUrl);
				if (reference != null && reference.get() != null) {
					b = reference.get();
					// A recycled bitmap is treated as a miss and falls through to a fresh load
					// instead of being handed out.
					if (!b.isRecycled()) {
						return b;
					}
				}
			}
		}

		 // The Handler binds to the Looper of the thread calling this method, so the caller must
		 // run on a Looper thread such as the main thread. what 0 carries a result and any other
		 // value only logs.
		 @SuppressLint("HandlerLeak")
		final Handler handler = new Handler() {
			public void handleMessage(Message message) {
				if (message.what == 0) {
					imageloadCallBack.loaded((Bitmap) message.obj, imageUrl);
				} else {
					Log.i("AsynImageLoader", "download image error");
				}
			}
		};

		/*
		 * if there is no image , use Threadpool to download it
		 */
		if (!NewsApplication.getInstance().getNewsConfig().getExecutorService().isShutdown()) {
			NewsApplication.getInstance().getNewsConfig().getExecutorService().execute(new Runnable() {

				public void run() {
					Bitmap bit = null;
					try {
						String imgName = getImageName(imageUrl);

						String path = Paths.networkCacheDirectory()
								+ File.separator + imgName;
						// A file on disk is used first. Only when it is absent is the image
						// downloaded and written to the same path, so the next miss in the map is
						// served from disk.
						if (NewsUtil.isExists(path)) {// 文件存在的话先检查本地再网络加载
							if (isNoCompression) {
								bit = NewsUtil.getBitmapFromSd(path);
							} else {
								bit = NewsUtil.getCompressionBitmapFromSd(path);
							}

						} else {
							bit = NewsUtil.returnBitmap(imageUrl);
							NewsUtil.saveMyBitmap(path, bit, true, mBitmapType);
						}
						if (bit != null && imageCache != null) {
							synchronized (AsyncImageLoader.class) {
								imageCache.put(imageUrl,
										new SoftReference<Bitmap>(bit));
							}
						}
						// bit is not checked before sending, so a null result with no exception
						// still reaches loaded as a null bitmap.
						Message message = handler.obtainMessage();
						message.what = 0;
						message.obj = bit;
						handler.sendMessage(message);
					} catch (Exception e) {
						// If a bitmap was obtained before the exception, for example when saving
						// it failed, it is still cached and delivered. Only a failure with no
						// bitmap sends what 1.
						if (bit != null) {
							if (bit != null && imageCache != null) {
								synchronized (AsyncImageLoader.class) {
									imageCache.put(imageUrl,
											new SoftReference<Bitmap>(bit));
								}
							}
							Message message = handler.obtainMessage();
							message.what = 0;
							message.obj = bit;
							handler.sendMessage(message);
						}else {
							Message message = handler.obtainMessage();
							message.what = 1;
							handler.sendMessage(message);
							Log.e("Exception", String.valueOf(e.getMessage()));
						}
						
					}
				}
			});
		}

		return null;

	}
	/**
	 * Prefers the app directory on mounted external storage and falls back to the internal cache
	 * directory when external storage is unmounted or the directory cannot be created.
	 */
	public static File getCacheDirectory(final Context context) {
		File appCacheDir = null;
		final String externalStorageState = Environment
				.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(externalStorageState)) {
			appCacheDir = getExternalCacheDir(context);

		}

		if (appCacheDir == null) {
			appCacheDir = context.getCacheDir();

		}
		return appCacheDir;

	}

	/**
	 * Builds <external storage>/Android/data/<package>/cache and creates it on first use. It
	 * returns null only if mkdirs fails. A failure to create the .nomedia marker is ignored and
	 * the directory is still returned.
	 */
	private static File getExternalCacheDir(final Context context) {

		final File dataDir = new File(new File(
				Environment.getExternalStorageDirectory(), "Android"), "data");
		final File appCacheDir = new File(new File(dataDir,
				context.getPackageName()), "cache");

		if (!appCacheDir.exists()) {
			if (!appCacheDir.mkdirs()) {
				return null;
			}
			try {
				new File(appCacheDir, ".nomedia").createNewFile();
			} catch (final IOException e) {
			}
		}

		return appCacheDir;

	}

	public String getImageName(String url) {

		String[] urlSubStr = url.split("/");
		String imageName = "";
		if (urlSubStr.length > 2) {

			imageName = (urlSubStr[urlSubStr.length - 2]
					+ urlSubStr[urlSubStr.length - 1]).replace(".jpg", "")
					.replace(".png", "");
		}

		return imageName;

	}

	/**
	 * recycle the bitmaps in hashmap cache ,clear the cache in hashmap
	 */
	public synchronized void recycleBitmap(HashMap<String, SoftReference<Bitmap>> imageCache) {

		// Each live bitmap that is not yet recycled is recycled, and then every entry is removed,
		// so later lookups in this map miss and reload from disk or the network.
		if (imageCache != null && imageCache.size() > 0) {

			Iterator<Map.Entry<String, SoftReference<Bitmap>>> iter = imageCache
					.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<String, SoftReference<Bitmap>> entry = iter.next();
				SoftReference<Bitmap> ref = entry.getValue();
				if (ref != null && ref.get() != null) {
					Bitmap b = ref.get();
					if (b != null && !b.isRecycled()) {
						b.recycle();
					}
				}
			}
		}
		if (imageCache != null) {

			imageCache.clear();
		}
	}

}
