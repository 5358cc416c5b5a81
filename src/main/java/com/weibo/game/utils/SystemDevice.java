package com.weibo.game.utils;

import android.os.Build;

/**
 * What the device says of itself, for the request headers.
 */
public class SystemDevice {

	/**
	 * Read once, when the single instance is built, for example "30" on API level 30.
	 */
	public final String SDK_VERSION = String.valueOf(Build.VERSION.SDK_INT);
	public final String UA = Build.MANUFACTURER + " " + Build.MODEL;

	private static final SystemDevice instance = new SystemDevice();

	public static SystemDevice getInstance() {
		return instance;
	}
}
