/*
 * POSTs tid and type to the given url and sets up no cookie header or cookie store of its own.
 */
package com.talvolix.app.dao;

import android.content.Context;

import com.talvolix.app.util.AsyncHttpCilentUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class ShareUpdateDao {

	private static AsyncHttpClient client = AsyncHttpCilentUtil.getClient();

	public void postShareUpdate(Context context, String url, String tid,
			String type, AsyncHttpResponseHandler responseHandler) {

		RequestParams params = new RequestParams();
		params.put("tid", tid);
		params.put("type", type);
		// type is sent as the caller's text, and its value is not checked.
		client.post(context, url, params, responseHandler);

	}

}
