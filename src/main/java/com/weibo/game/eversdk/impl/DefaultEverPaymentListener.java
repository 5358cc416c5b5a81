package com.weibo.game.eversdk.impl;

import com.weibo.game.eversdk.interfaces.listener.IEverPaymentListener;

/**
 * Ignores every result; used until the game sets its own listener.
 */
public class DefaultEverPaymentListener implements IEverPaymentListener {

	/**
	 * Every callback does nothing, so callers need no null check before setting a listener.
	 */
	@Override
	public void onPaySuccess(String orderId) {
	}

	@Override
	public void onPayFailed(String orderId, String reason) {
	}

	@Override
	public void onPayCancel(String orderId) {
	}
}
