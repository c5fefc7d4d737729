package com.talvolix.app.net;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.talvolix.app.http.util.Api;

import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

import java.net.URI;

/**
 * The CMS requests of the oldest screens (loopj). Like Api, every request goes to the server the
 * system property Api.SERVER_PROPERTY names, when it is set, keeping path and query.
 */
public class AppClient {

	private static AppClient instance;

	private final AsyncHttpClient client = new AsyncHttpClient() {
		@Override
		protected RequestHandle sendRequest(DefaultHttpClient httpClient, HttpContext httpContext,
				HttpUriRequest request, String contentType, ResponseHandlerInterface handler, Context context) {
			String server = System.getProperty(Api.SERVER_PROPERTY);
			if (server != null) {
				URI to = URI.create(server), uri = request.getURI();
				((HttpRequestBase) request).setURI(URI.create(to.getScheme() + "://" + to.getRawAuthority()
						+ uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())));
			}
			return super.sendRequest(httpClient, httpContext, request, contentType, handler, context);
		}
	};

	public static synchronized AppClient getInstance() {
		if (instance == null) {
			instance = new AppClient();
		}
		return instance;
	}

	/** Any page or feed, by its address. */
	public void get(Context context, String url, AsyncHttpResponseHandler handler) {
		client.get(context, url, handler);
	}

	/** A channel's items; a null or empty fromId asks for the newest, else the items after that id. */
	public void getNewsList(Context context, String url, String id, String fromId, AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("id", id);
		if (fromId != null && !fromId.isEmpty()) {
			params.put("fromid", fromId);
		}
		client.get(context, url, params, handler);
	}

	/** Posts a tip-off; the server answers <result>1</result> when it took it. */
	public void sendBaoLiao(Context context, String url, String content, String userName, AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("content", content);
		params.put("username", userName);
		client.post(context, url, params, handler);
	}

	/** Posts a comment on item id. */
	public void sendcomment(Context context, String url, String id, String content, String userName, AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("id", id);
		params.put("content", content);
		params.put("username", userName);
		client.post(context, url, params, handler);
	}
}
