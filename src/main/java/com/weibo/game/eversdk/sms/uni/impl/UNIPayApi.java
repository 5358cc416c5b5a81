/*
 * Pays by SMS code. The product name is looked up in SMSCodeManager, and a found code is charged
 * through the Utils pay SDK, whose result becomes calls on the inherited payment listener. With no
 * product, no code, or any exception, the inherited pay handles the purchase instead.
 */
package com.weibo.game.eversdk.sms.uni.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.unicom.dcLoader.Utils;
import com.weibo.game.eversdk.core.GameProduct;
import com.weibo.game.eversdk.core.GameUser;
import com.weibo.game.eversdk.impl.DefaultEverPayImpl;
import com.weibo.game.eversdk.interfaces.IEverPay;
import com.weibo.game.eversdk.interfaces.listener.IEverPaymentListener;
import com.weibo.game.eversdk.sms.code.SMSCodeManager;

public class UNIPayApi extends DefaultEverPayImpl implements IEverPay{

	@Override
	public void pay(Activity act, GameUser user, GameProduct product) {
		try {
			if (product != null) {
				String productName = product.getProductName();
				String sms =SMSCodeManager.getInstance().searchUNICode(productName);
				if (!TextUtils.isEmpty(sms)) {
					Utils.getInstances().pay(act, sms,
							new UnipayPayResultListenerImpl( product.getPt(),
									listener));
				} else {
					super.pay(act, user, product);
				}
			} else {
				super.pay(act, user, product);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Exceptions from the lookup or from the SDK call also fall back to the inherited pay.
			super.pay(act, user, product);
		}
    }
	/**
	 * Holds the product's pt value captured at pay time and tags every listener callback with it.
	 */
	private static class UnipayPayResultListenerImpl implements Utils.UnipayPayResultListener {
		private String cpOrderId;
		private IEverPaymentListener listener;

		public UnipayPayResultListenerImpl(String cpOrderId, IEverPaymentListener listener) {
			this.cpOrderId = cpOrderId;
			this.listener = listener;
		}

		public void PayResult(String payCode, int resultCode, int subCode,
				String resultMsg) {
			// Codes 1, 2 and 3 mean success, failure with the SDK's message, and cancel; any other
			// code is a plain failure.
			switch (resultCode) {
			case 1:
				listener.onPaySuccess(cpOrderId);
				break;
			case 2:
				listener.onPayFailed(cpOrderId, "支付失败,原因(" + resultMsg + ")");
				break;
			case 3:
				listener.onPayCancel(cpOrderId);
				break;
			default:
				listener.onPayFailed(cpOrderId, "支付失败");
			}
		}
	}
}
