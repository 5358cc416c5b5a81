/*
 * Hears how a purchase ended: success, failure with a reason, or cancel.
 */
package com.weibo.game.eversdk.interfaces.listener;

public interface IEverPaymentListener {

	void onPaySuccess(String orderId);

	void onPayFailed(String orderId, String reason);

	void onPayCancel(String orderId);
}
