/*
 * Keeps login state, cached JSON strings and a version code in one private preferences file named
 * share_data. getInstance opens that file once and keeps it in the static pref. Most methods take
 * the preferences as an argument, but getVersionCode, setLoginInfo and removeLoginInfo use pref
 * directly, so getInstance must run before them. Passwords are stored only as
 * EncryptUtil.shaEncrypt output.
 */
package com.talvolix.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvolix.app.http.util.Api;

public class SharedPreferencesUtil {

	public static SharedPreferences pref;// 存储用户最后一次登录的手机号以及密码摘要

	public SharedPreferencesUtil() {

	}

	public static SharedPreferences getInstance(Context context){
		// The first context wins: later calls return the cached object and ignore their argument.
		if (pref == null){
			pref = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
		}
		return pref;
	}


	public static void setUid(String uid,SharedPreferences pref) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("uid", uid);
		// commit writes synchronously and its boolean result is dropped; the runtime JSON and
		// login setters use apply, which writes in the background.
		editor.commit();
	}

	public static String getUid(SharedPreferences pref) {
		return pref.getString("uid", "");
	}

	public static boolean getLoginTag(SharedPreferences pref) {
		return pref.getBoolean("logintag", false);
	}

	public static void setMobile(String mobile,SharedPreferences pref) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("mobile", mobile);
		editor.commit();
	}

	public static String getMobile(SharedPreferences pref) {
		return pref.getString("mobile", "");
	}

	public static void setPword(String pword,SharedPreferences pref) {
		SharedPreferences.Editor editor = pref.edit();
		// Only the shaEncrypt output is kept, so getPword returns that digest, never the typed
		// password.
		editor.putString("pword", EncryptUtil.shaEncrypt(pword));
		editor.commit();
	}

	public static String getPword(SharedPreferences pref) {
		return pref.getString("pword", "");
	}
	public static void setVersionCode(int versionCode,SharedPreferences pref) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("versionCode", versionCode);
		editor.commit();
	}

	public static int getVersionCode() {
		// Returns 0 when no version code has been saved yet.
		return pref.getInt("versionCode", 0);
	}
	public static void setWelcomeJson(String welcomeJson,SharedPreferences pref) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("welcomeJson", welcomeJson);
		editor.commit();
	}

	public static String getWelcomeJson(SharedPreferences pref) {
		return pref.getString("welcomeJson", "");
	}

	public static void setRuntimeAppIDJson(String runtimeAppIDJson,SharedPreferences pref) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("runtimeAppIDJson", runtimeAppIDJson);
		editor.apply();
	}

	public static String getRuntimeAppIDJson(SharedPreferences pref) {
		return pref.getString("runtimeAppIDJson", "");
	}
	/** The session cookie to send, as a Cookie header value: the one Api keeps for the app's server. */
	public static String getCookie(SharedPreferences pref) {
		StringBuilder cookie = new StringBuilder();
		// Each cookie becomes name=value, joined by "; ", so cookies a=1 and b=2 give "a=1; b=2".
		// With no cookies the result is an empty string.
		for (okhttp3.Cookie c : Api.cookies(Api.url(""))) {
			if (cookie.length() > 0) cookie.append("; ");
			cookie.append(c.name()).append('=').append(c.value());
		}
		return cookie.toString();
	}

	public static void setLoginInfo(boolean logintag, String mobile,
									String pword, String uid) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("logintag", logintag);
		editor.putString("mobile", mobile);
		// A null password is written as null, which removes the key, so getPword then returns the
		// empty string.
		editor.putString("pword", pword == null ? null : EncryptUtil.shaEncrypt(pword));
		editor.putString("uid", uid);
		editor.apply();
	}

	public static void removeLoginInfo() {
		SharedPreferences.Editor editor = pref.edit();
		editor.remove("logintag");
		editor.remove("mobile");
		editor.remove("pword");
		editor.remove("uid");
		// Besides the four keys setLoginInfo writes, this also clears "size".
		editor.remove("size");
		editor.apply();
	}

}
