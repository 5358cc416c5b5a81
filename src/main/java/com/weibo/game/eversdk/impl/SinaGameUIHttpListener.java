package com.weibo.game.eversdk.impl;

import android.app.Activity;

import com.weibo.game.log.Log;
import com.weibo.game.network.other.ErrorObject;

/**
 * Hears the answer of a request to the game's server, on the UI thread of the activity it was
 * made with. Subclasses override both callbacks and call through super, which logs.
 */
public class SinaGameUIHttpListener<T> {

	/**
	 * Supplies the UI thread for the callbacks, and is held until the answer arrives.
	 */
	private final Activity activity;

	public SinaGameUIHttpListener(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	public void onSuccess(T t) {
		Log.d("http success: " + t);
	}

	/**
	 * The error is the server's msg, an "HTTP n" status or an exception message.
	 */
	public void onFailure(ErrorObject errorObj) {
		Log.d("http failure: " + errorObj.getError());
	}
}
