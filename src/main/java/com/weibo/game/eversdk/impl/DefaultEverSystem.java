package com.weibo.game.eversdk.impl;

import android.app.Activity;

import com.weibo.game.eversdk.interfaces.IEverSystem;
import com.weibo.game.eversdk.interfaces.listener.IEverSystemListener;

/**
 * A system part with nothing to set up: init and exit succeed at once. Until a listener is set,
 * the results go to one that ignores them, so subclasses can always call systemListener.
 */
public class DefaultEverSystem implements IEverSystem {

	/**
	 * The default listener ignores every result.
	 */
	protected IEverSystemListener systemListener = new IEverSystemListener() {

		@Override
		public void onInitSuccess() {
		}

		@Override
		public void onInitFailed(String reason) {
		}

		@Override
		public void onExitSuccess() {
		}

		@Override
		public void onExitFailed(String reason) {
		}
	};

	@Override
	public void initSDK(Activity activity) {
		// Reported at once on the calling thread, since there is nothing to set up.
		systemListener.onInitSuccess();
	}

	@Override
	public void exit(Activity activity) {
		systemListener.onExitSuccess();
	}

	@Override
	public void setSystemListener(IEverSystemListener listener) {
		// Set this before initSDK, or the success goes to the ignoring listener.
		this.systemListener = listener;
	}
}
