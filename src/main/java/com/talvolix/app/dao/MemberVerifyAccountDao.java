/*
 * GETs the given url with a uid query parameter after setting the client's cookie store to the
 * PersistentCookieStore from AsyncHttpCilentUtil.
 */
package com.talvolix.app.dao;

import android.content.Context;

import com.talvolix.app.util.AsyncHttpCilentUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

public class MemberVerifyAccountDao {

	private static AsyncHttpClient client = AsyncHttpCilentUtil.getClient();

	public void getMemberVerifyAccount(Context context, String url,
			String uid, AsyncHttpResponseHandler responseHandler) {

		PersistentCookieStore cookie_store = AsyncHttpCilentUtil
				.getCookieStore(context);
		// Cookies that an earlier call saved to the same store are sent with this request.
		client.setCookieStore(cookie_store);

		RequestParams params = new RequestParams();
		params.put("uid", uid);
		client.get(context, url, params, responseHandler);
	}

}
