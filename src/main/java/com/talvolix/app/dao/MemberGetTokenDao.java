/*
 * Sends a GET with no parameters after pointing the client at the PersistentCookieStore from
 * AsyncHttpCilentUtil, so cookies set by the response can be kept.
 */
package com.talvolix.app.dao;

import android.content.Context;

import com.talvolix.app.util.AsyncHttpCilentUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;

public class MemberGetTokenDao {
	private static AsyncHttpClient client = AsyncHttpCilentUtil.getClient();
	
	public void getMemberToken(Context context, String url, AsyncHttpResponseHandler responseHandler) {

		PersistentCookieStore cookie_store = AsyncHttpCilentUtil.getCookieStore(context);
		// The store is set before get so that the request sends and saves cookies through it.
		client.setCookieStore(cookie_store);
		
		client.get(context, url, responseHandler);
	}
}
