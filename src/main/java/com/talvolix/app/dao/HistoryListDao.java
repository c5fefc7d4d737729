/*
 * POSTs a page value with the stored cookie header to the given url, and the caller's handler
 * receives the result.
 */
package com.talvolix.app.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvolix.app.util.AsyncHttpCilentUtil;
import com.talvolix.app.util.SharedPreferencesUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class HistoryListDao {

	/**
	 * This field is not static, unlike the client fields in most of these DAOs, so each instance
	 * reads AsyncHttpCilentUtil.getClient() when it is constructed.
	 */
	private AsyncHttpClient client = AsyncHttpCilentUtil.getClient();

	public void postHistoryList(Context context, String url, String page,
			AsyncHttpResponseHandler responseHandler) {

		SharedPreferences pref = SharedPreferencesUtil.getInstance(context);
		String cookie = SharedPreferencesUtil.getCookie(pref);
		client.addHeader("cookie", cookie);

		RequestParams params = new RequestParams();
		// page goes out as the caller's string and is not converted from an int.
		params.put("page", page);
		client.post(context, url, params, responseHandler);
	}

}
