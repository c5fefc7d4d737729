package com.talvolix.app.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;
import com.talvolix.app.http.util.Api;

import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.protocol.HttpContext;

import java.net.URI;

/**
 * The one loopj client of the DAOs. Their URLs (MyPath) are resolved on the app's base URL and go
 * where Api sends every request; the session is the one Api keeps.
 */
public class AsyncHttpCilentUtil {

	private static final AsyncHttpClient client = new AsyncHttpClient() {
		@Override
		protected RequestHandle sendRequest(DefaultHttpClient httpClient, HttpContext httpContext,
				HttpUriRequest request, String contentType, ResponseHandlerInterface handler, Context context) {
			((HttpRequestBase) request).setURI(URI.create(Api.url(request.getURI().toString())));
			return super.sendRequest(httpClient, httpContext, request, contentType, handler, context);
		}
	};

	public static AsyncHttpClient getClient() {
		return client;
	}

	/** A persistent store holding Api's session cookies. */
	public static PersistentCookieStore getCookieStore(Context context) {
		PersistentCookieStore store = new PersistentCookieStore(context);
		for (okhttp3.Cookie c : Api.cookies(Api.url(""))) {
			BasicClientCookie cookie = new BasicClientCookie(c.name(), c.value());
			cookie.setDomain(c.domain());
			cookie.setPath(c.path());
			store.addCookie(cookie);
		}
		return store;
	}
}
