/*
 * POSTs a tid to the given url with the cookie from SharedPreferences set as a header, and apart
 * from names it matches ThreadVoteUpDao.
 */
package com.talvolix.app.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvolix.app.util.AsyncHttpCilentUtil;
import com.talvolix.app.util.SharedPreferencesUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class ThreadVoteDownDao {

	/**
	 * An instance field, so each object keeps its own reference to whatever getClient() returned.
	 */
	private AsyncHttpClient client = AsyncHttpCilentUtil.getClient();

	public void postThreadVoteDown(Context context, String url, String tid,
			AsyncHttpResponseHandler responseHandler) {

		SharedPreferences pref = SharedPreferencesUtil.getInstance(context);
		String cookie = SharedPreferencesUtil.getCookie(pref);
		client.addHeader("cookie", cookie);

		RequestParams params = new RequestParams();
		params.put("tid", tid);
		client.post(context, url, params, responseHandler);
	}

}
