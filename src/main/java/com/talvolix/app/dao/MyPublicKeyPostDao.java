/*
 * POSTs a clientKey and a mobile value to the given url and takes the client's cookies from the
 * PersistentCookieStore.
 */
package com.talvolix.app.dao;

import android.content.Context;

import com.talvolix.app.util.AsyncHttpCilentUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

public class MyPublicKeyPostDao {

	private static AsyncHttpClient client = AsyncHttpCilentUtil.getClient();

	public void postMyPublicKeyPost(Context context, String url,
			String clientKey, String mobile,
			AsyncHttpResponseHandler responseHandler) {

		PersistentCookieStore cookie_store = AsyncHttpCilentUtil
				.getCookieStore(context);
		client.setCookieStore(cookie_store);

		RequestParams params = new RequestParams();
		// The key clientKey is camelCase, unlike the underscored keys in the other DAOs, and it is
		// sent exactly as written.
		params.put("clientKey", clientKey);
		params.put("mobile", mobile);
		client.post(context, url, params, responseHandler);
	}

}
