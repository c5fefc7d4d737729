/*
 * Issues a GET with no parameters to the given url, with the stored cookie as a header.
 */
package com.talvolix.app.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvolix.app.util.AsyncHttpCilentUtil;
import com.talvolix.app.util.SharedPreferencesUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class MemberDailySignDao {
	private static AsyncHttpClient client = AsyncHttpCilentUtil.getClient();
	public void getMemberDailySign(Context context,String url,AsyncHttpResponseHandler responseHandler){
		
		SharedPreferences pref = SharedPreferencesUtil.getInstance(context);
		String cookie = SharedPreferencesUtil.getCookie(pref);
		client.addHeader("cookie", cookie);
		
		// This overload passes no Context, unlike the other DAOs, so the request isn't grouped
		// under the caller's Context.
		client.get(url, responseHandler);
	}
}
