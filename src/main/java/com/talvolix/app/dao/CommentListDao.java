/*
 * Builds GET requests for a comment list and hands them to the client from AsyncHttpCilentUtil,
 * and the caller's handler receives the responses. The first-page call sends tid alone, and the
 * next-page call also sends a max_id that the caller supplies.
 */
package com.talvolix.app.dao;

import android.content.Context;

import com.talvolix.app.util.AsyncHttpCilentUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class CommentListDao {

	private static AsyncHttpClient client = AsyncHttpCilentUtil.getClient();

	public void getCommentListFirst(Context context, String url, String tid,
			AsyncHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		params.put("tid", tid);
		// Returns at once, and the outcome arrives later through responseHandler.
		client.get(context, url, params, responseHandler);
	}

	public void getCommentListMore(Context context, String url, String tid,
			String max_id, AsyncHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		params.put("tid", tid);
		params.put("max_id", max_id);
		client.get(context, url, params, responseHandler);
	}

}
