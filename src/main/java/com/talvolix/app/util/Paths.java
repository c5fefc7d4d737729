/*
 * Builds path strings under external storage: networkDirectory is the root, cacheDirectory and
 * newsImageDirectory sit beneath it, and networkCacheDirectory is nested in cacheDirectory; no
 * directory is created here.
 */
package com.talvolix.app.util;

import android.os.Environment;

public class Paths {

	public static String networkCacheDirectory() {

		return cacheDirectory() + "/cache";
	}

	public static String networkDirectory() {

		return Environment.getExternalStorageDirectory() + "/changzhou.news";
	}

	public static String cacheDirectory() {

		return Environment.getExternalStorageDirectory()
				+ "/changzhou.news/image";
	}

	public static String newsImageDirectory() {

		return Environment.getExternalStorageDirectory()
				+ "/changzhou.news/news_image";
	}

}
