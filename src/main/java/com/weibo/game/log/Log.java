package com.weibo.game.log;

/**
 * The SDK's log, under one tag.
 */
public class Log {

	/**
	 * Every message goes under this one tag, at debug or info level.
	 */
	private static final String TAG = "EverSDK";

	public static void d(String msg) {
		android.util.Log.d(TAG, msg);
	}

	public static void i(String msg) {
		android.util.Log.i(TAG, msg);
	}
}
