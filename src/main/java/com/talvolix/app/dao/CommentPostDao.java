/*
 * Posts a message under a pid after attaching the cookie string kept in SharedPreferences as a
 * request header.
 */
package com.talvolix.app.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvolix.app.util.AsyncHttpCilentUtil;
import com.talvolix.app.util.SharedPreferencesUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class CommentPostDao {
	
	private static AsyncHttpClient client = AsyncHttpCilentUtil.getClient();

	public void postCommentPost(Context context, String url, String pid,
			String message, AsyncHttpResponseHandler responseHandler) {

		SharedPreferences pref = SharedPreferencesUtil.getInstance(context);
		String cookie = SharedPreferencesUtil.getCookie(pref);
		// addHeader stores the header on the client itself, so later requests from this client
		// also send it, and each call here replaces it with the value stored now.
		client.addHeader("cookie", cookie);

		RequestParams params = new RequestParams();
		params.put("pid", pid);
		params.put("message", message);
		client.post(context, url, params, responseHandler);
	}

}
