package com.talvolix.app.util;

import android.os.Handler;
import android.os.Message;

/** Hands a DAO result to the screen's Handler. */
public class HandlerUtil {

	public static void sendMessage(int what, Object obj, Handler handler) {
		handler.sendMessage(handler.obtainMessage(what, obj));
	}

	/** The failure carries the raw response body. */
	public static void sendFailureMessage(int what, String content, Handler handler) {
		sendMessage(what, content, handler);
	}
}
