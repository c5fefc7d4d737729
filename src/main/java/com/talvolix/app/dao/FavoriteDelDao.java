/*
 * Mirrors FavoriteAddDao: it reads the saved cookie, sets it as a header, then POSTs pid to the
 * supplied url.
 */
package com.talvolix.app.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvolix.app.util.AsyncHttpCilentUtil;
import com.talvolix.app.util.SharedPreferencesUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class FavoriteDelDao {
	private static AsyncHttpClient client = AsyncHttpCilentUtil.getClient();
	
	public void postFavoriteDel(Context context, String url, String pid, AsyncHttpResponseHandler responseHandler){
		SharedPreferences pref = SharedPreferencesUtil.getInstance(context);
		String cookie = SharedPreferencesUtil.getCookie(pref);
		// The header is set before post because the request is built from the headers present at
		// that moment.
		client.addHeader("cookie", cookie);
		
		RequestParams params = new RequestParams();
		params.put("pid", pid);	
		client.post(context, url, params, responseHandler);
	}
}
