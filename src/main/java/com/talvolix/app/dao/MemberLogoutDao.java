/*
 * Sends a GET with no parameters to the given url, with the cookie kept in SharedPreferences as a
 * header.
 */
package com.talvolix.app.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvolix.app.util.AsyncHttpCilentUtil;
import com.talvolix.app.util.SharedPreferencesUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class MemberLogoutDao {
	private static AsyncHttpClient client = AsyncHttpCilentUtil.getClient();
	
	public void getMemberLogout(Context context, String url, AsyncHttpResponseHandler responseHandler){
		SharedPreferences pref = SharedPreferencesUtil.getInstance(context);
		String cookie = SharedPreferencesUtil.getCookie(pref);
		
		// The header stays on the client after this call, so later requests through it carry this
		// value until it is replaced.
		client.addHeader("cookie", cookie);
		client.get(context, url, responseHandler);
	}
}
