/*
 * POSTs a mobile value to the given url through the persistent cookie store, so a later request
 * can reuse any cookie the server sets.
 */
package com.talvolix.app.dao;

import android.content.Context;

import com.talvolix.app.util.AsyncHttpCilentUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

public class MemberSendAuthCodeDao {

	private static AsyncHttpClient client = AsyncHttpCilentUtil.getClient();

	public void postMemberCode(Context context, String url, String mobile,
			AsyncHttpResponseHandler responseHandler) {
		
		PersistentCookieStore cookie_store = AsyncHttpCilentUtil.getCookieStore(context);
		// The store is set before the request so that cookies from this response land in it.
		client.setCookieStore(cookie_store);

		RequestParams params = new RequestParams();
		params.put("mobile", mobile);
		client.post(context, url, params, responseHandler);
	}

}
