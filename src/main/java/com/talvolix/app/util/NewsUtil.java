/*
 * Static helpers that share no state; the network and file methods block the calling thread and
 * pass exceptions up to the caller.
 */
package com.talvolix.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.animation.AlphaAnimation;
import android.view.animation.LayoutAnimationController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Helpers of the oldest screens: bitmaps on disk and from the network, the current time as text,
 * the list fade-in.
 */
public class NewsUtil {

	public static boolean isExists(String path) {
		return new File(path).exists();
	}

	public static Bitmap getBitmapFromSd(String path) {
		return BitmapFactory.decodeFile(path);
	}

	/** Decodes at half size. */
	public static Bitmap getCompressionBitmapFromSd(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Halves each dimension, so a 2000×1000 image decodes to 1000×500 in a quarter of the
		// memory.
		options.inSampleSize = 2;
		return BitmapFactory.decodeFile(path, options);
	}

	public static Bitmap returnBitmap(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try (InputStream in = conn.getInputStream()) {
			// decodeStream gives null when the body is not an image; the connection is closed
			// after the stream either way.
			return BitmapFactory.decodeStream(in);
		} finally {
			conn.disconnect();
		}
	}

	/** Writes the bitmap to path, making its folder when asked. */
	public static void saveMyBitmap(String path, Bitmap bitmap, boolean makeDirs, Bitmap.CompressFormat format) throws Exception {
		File file = new File(path);
		if (makeDirs) {
			// getParentFile is null for a bare file name, so makeDirs needs a path that includes a
			// folder.
			file.getParentFile().mkdirs();
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Quality 90 matters only for lossy formats; PNG ignores it.
			bitmap.compress(format, 90, out);
		}
	}

	public static String getStringDate() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public static LayoutAnimationController getListAnimationController() {
		AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
		fadeIn.setDuration(300);
		// Each child starts 150 ms, half the animation, after the previous one.
		return new LayoutAnimationController(fadeIn, 0.5f);
	}
}
