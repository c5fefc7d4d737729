/*
 * Fetches a page of a list with GET, sending the stored cookie as a header and the page number as
 * a query parameter.
 */
package com.talvolix.app.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvolix.app.util.AsyncHttpCilentUtil;
import com.talvolix.app.util.SharedPreferencesUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class FavoriteListDao {
	
	private static AsyncHttpClient client = AsyncHttpCilentUtil.getClient();
	
	public void getFavoriteList(Context context, String url, int page,AsyncHttpResponseHandler responseHandler){
		SharedPreferences pref = SharedPreferencesUtil.getInstance(context);
		String cookie = SharedPreferencesUtil.getCookie(pref);
		client.addHeader("cookie", cookie);
		
		RequestParams params = new RequestParams();
		// The int page is sent as text, so page 3 goes out as page=3 in the query string.
		params.put("page", String.valueOf(page));
		client.get(context, url, params, responseHandler);	
	}
}
