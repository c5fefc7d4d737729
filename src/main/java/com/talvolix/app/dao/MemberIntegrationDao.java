/*
 * POSTs a page number and a month string with the stored cookie header to the given url.
 */
package com.talvolix.app.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvolix.app.util.AsyncHttpCilentUtil;
import com.talvolix.app.util.SharedPreferencesUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class MemberIntegrationDao {

	/**
	 * An instance field, unlike the static client fields in most of these DAOs.
	 */
	private AsyncHttpClient client = AsyncHttpCilentUtil.getClient();

	public void postIntegrationList(Context context, String url, int page,
			String month, AsyncHttpResponseHandler responseHandler) {

		SharedPreferences pref = SharedPreferencesUtil.getInstance(context);
		String cookie = SharedPreferencesUtil.getCookie(pref);
		client.addHeader("cookie", cookie);

		RequestParams params = new RequestParams();
		// page arrives as an int and is sent as its decimal text, so 2 becomes "2", while month is
		// forwarded unchanged.
		params.put("page", String.valueOf(page));
		params.put("month", month);

		client.post(context, url, params, responseHandler);
	}

}
