/*
 * Reports whether the system has an active network that is available, using the context stored in
 * CZNewsApp.appContext; with no active network it returns false.
 */
package com.talvolix.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talvolix.app.CZNewsApp;

public class NetworkUtils {

	public static boolean isNetworkConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) CZNewsApp.appContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null) {
			return networkInfo.isAvailable();
		}
		return false;
	}
}
