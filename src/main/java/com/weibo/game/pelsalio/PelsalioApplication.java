package com.weibo.game.pelsalio;

import android.app.Application;

import com.weibo.game.eversdk.core.EverSDK;
import com.weibo.game.eversdk.sms.SMSPlugin;

/**
 * Sets up the store SDK and the SMS billing before any activity calls them.
 */
public class PelsalioApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// Application.onCreate runs before any activity is created, so both SDKs are set up before
		// an activity calls them.
		EverSDK.getInstance().onApplicationInit(this);
		SMSPlugin.getInstance().onApplicationInit(this);
	}
}
