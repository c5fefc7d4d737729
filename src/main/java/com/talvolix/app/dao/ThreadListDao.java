/*
 * GETs a thread list for an fid: the first call sends fid only, and the next-page call also sends
 * a max_id that the caller must supply.
 */
package com.talvolix.app.dao;

import android.content.Context;

import com.talvolix.app.util.AsyncHttpCilentUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class ThreadListDao {

	/**
	 * This field is static, so every ThreadListDao instance refers to the same client object.
	 */
	private static AsyncHttpClient client = AsyncHttpCilentUtil.getClient();

	public void getThreadListFirst(Context context, String url, String fid,
			AsyncHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		params.put("fid", fid);
		client.get(context, url, params, responseHandler);
	}

	public void getThreadListMore(Context context, String url, String fid,
			String max_id, AsyncHttpResponseHandler responseHandler) {
		
		RequestParams params = new RequestParams();
		params.put("fid", fid);
		params.put("max_id", max_id);
		// Neither method adds a cookie header or sets a cookie store.
		client.get(context, url, params, responseHandler);
	}
}
