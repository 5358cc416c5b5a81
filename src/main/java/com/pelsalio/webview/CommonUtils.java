package com.pelsalio.webview;

import android.os.Build;

public class CommonUtils {

	/**
	 * The platform's API level.
	 */
	public static int getSDKVersionNumber() {
		// Read at run time, so it is the device's level.
		return Build.VERSION.SDK_INT;
	}
}
