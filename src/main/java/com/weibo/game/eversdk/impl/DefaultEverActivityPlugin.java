/*
 * An IEverActivityPlugin whose every callback returns at once. A subclass overrides only the
 * callbacks it needs, and the rest can be called in any order with no effect.
 */
package com.weibo.game.eversdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.weibo.game.eversdk.interfaces.IEverActivityPlugin;

/**
 * Does nothing on each callback; store and carrier plugins override what they need.
 */
public class DefaultEverActivityPlugin implements IEverActivityPlugin {

	/**
	 * EverSDK forwards none of attachBaseContext, onTerminate or onStart, so only code that calls
	 * the plugin directly reaches them.
	 */
	@Override
	public void attachBaseContext(Application application) {
	}

	@Override
	public void onApplicationInit(Application application) {
	}

	@Override
	public void onTerminate(Application application) {
	}

	@Override
	public void onCreate(Activity activity) {
	}

	@Override
	public void onStart(Activity activity) {
	}

	@Override
	public void onRestart(Activity activity) {
	}

	@Override
	public void onResume(Activity activity) {
	}

	@Override
	public void onPause(Activity activity) {
	}

	@Override
	public void onStop(Activity activity) {
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onNewIntent(Intent newIntent) {
	}
}
