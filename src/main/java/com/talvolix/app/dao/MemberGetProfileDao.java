/*
 * Fetches data for a uid with GET and takes its cookies from a persistent cookie store rather than
 * from a header it sets by hand.
 */
package com.talvolix.app.dao;

import android.content.Context;

import com.talvolix.app.util.AsyncHttpCilentUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

public class MemberGetProfileDao {

	private static AsyncHttpClient client = AsyncHttpCilentUtil.getClient();

	public void getMemberGetProfile(Context context, String url, String uid,
			AsyncHttpResponseHandler responseHandler) {

		PersistentCookieStore cookie_store = AsyncHttpCilentUtil.getCookieStore(context);
		// setCookieStore changes the client itself, so later requests through this client also use
		// this store.
		client.setCookieStore(cookie_store);

		RequestParams params = new RequestParams();
		params.put("uid", uid);
		client.get(context, url, params, responseHandler);
	}

}
