package com.talvolix.app.util;

import android.graphics.Bitmap;

/**
 * interface class for transfer loaded bitmap into the layout
 */
public interface ImageLoadCallBack {
	/**
	 * url echoes the requested URL, so results can be matched to their views.
	 */
	void loaded(Bitmap bitmap, String url);
}
