/*
 * GETs the given url with an fid parameter and no cookie handling of its own, and the handler
 * receives the reply.
 */
package com.talvolix.app.dao;

import android.content.Context;

import com.talvolix.app.util.AsyncHttpCilentUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class ThreadRecommendDao {
	
	private static AsyncHttpClient client = AsyncHttpCilentUtil.getClient();
	
	public void getThreadRecommend(Context context, String url,
			String fid, AsyncHttpResponseHandler handler) {
		
		RequestParams params = new RequestParams();
		params.put("fid", fid);
		// The request is asynchronous, so this returns before handler runs.
		client.get(context, url, params, handler);
	}

}
