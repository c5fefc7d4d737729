/*
 * Sends a POST with uid, the old password and the new one, and attaches the cookie from
 * SharedPreferences as a header.
 */
package com.talvolix.app.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvolix.app.util.AsyncHttpCilentUtil;
import com.talvolix.app.util.SharedPreferencesUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class MemberChgPwdDao {

	private static AsyncHttpClient client = AsyncHttpCilentUtil.getClient();

	public void postMemberChgPwd(Context context, String url, String uid,
			String oldPassword, String newPassword,
			AsyncHttpResponseHandler responseHandler) {

		SharedPreferences pref = SharedPreferencesUtil.getInstance(context);
		String cookie = SharedPreferencesUtil.getCookie(pref);
		client.addHeader("cookie", cookie);

		RequestParams params = new RequestParams();
		// The keys use underscores (old_password, new_password) while the Java parameters use
		// camelCase, and renaming a key changes what the server receives.
		params.put("uid", uid);
		params.put("old_password", oldPassword);
		params.put("new_password", newPassword);
		// All three values travel as form fields in the POST body.
		client.post(context, url, params, responseHandler);
	}

}
