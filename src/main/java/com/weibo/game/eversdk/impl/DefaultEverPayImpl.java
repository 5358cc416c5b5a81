package com.weibo.game.eversdk.impl;

import android.app.Activity;

import com.weibo.game.eversdk.core.EverSDK;
import com.weibo.game.eversdk.core.GameProduct;
import com.weibo.game.eversdk.core.GameUser;
import com.weibo.game.eversdk.interfaces.IEverPay;
import com.weibo.game.eversdk.interfaces.listener.IEverPaymentListener;

/**
 * The default online payment: the purchase goes to the store through EverSDK, whose own pay
 * listener hears the result. With no product there is nothing to buy, and this listener hears of
 * the failure.
 */
public class DefaultEverPayImpl implements IEverPay {

	/**
	 * Starts with a listener that ignores results, so the no-product path can report before
	 * setPayListener is called.
	 */
	protected IEverPaymentListener listener = new DefaultEverPaymentListener();

	@Override
	public void pay(Activity act, GameUser gameUser, GameProduct product) {
		if (product == null) {
			// There is no order yet, so the order id is null.
			listener.onPayFailed(null, "no product");
			return;
		}
		// Forwards to EverSDK, which hands the purchase to its own pay part.
		EverSDK.getInstance().pay(act, gameUser, product);
	}

	@Override
	public void setPayListener(IEverPaymentListener listener) {
		this.listener = listener;
	}
}
