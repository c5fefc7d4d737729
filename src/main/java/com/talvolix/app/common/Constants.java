package com.talvolix.app.common;

/**
 * Shares the action string of the app-exit broadcast.
 */
public interface Constants {
	/**
	 * 退出应用的广播
	 */
	public static final String ACTION_FINISH_ACTIVITY ="android.intent.action.FINISH";
 
}
