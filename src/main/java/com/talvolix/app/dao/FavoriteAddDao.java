/*
 * POSTs a pid to the given url with the cookie string from SharedPreferences as a header, and the
 * caller's handler receives the result.
 */
package com.talvolix.app.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvolix.app.util.AsyncHttpCilentUtil;
import com.talvolix.app.util.SharedPreferencesUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class FavoriteAddDao {
	
	private static AsyncHttpClient client = AsyncHttpCilentUtil.getClient();
	
	public void postFavoriteAdd(Context context, String url, String pid, AsyncHttpResponseHandler responseHandler) {
		
		SharedPreferences pref = SharedPreferencesUtil.getInstance(context);
		String cookie = SharedPreferencesUtil.getCookie(pref);
		// The cookie is read again on every call, so a value saved after this object was created
		// is used by the next request.
		client.addHeader("cookie", cookie);
		
		RequestParams params = new RequestParams();
		params.put("pid", pid);	
		client.post(context, url, params, responseHandler);
	}

}
