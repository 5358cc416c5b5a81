/*
 * Wraps the China Mobile billing SDK in two static calls that keep no state. pay starts a billing
 * for a goods code and maps the SDK result onto an IEverPaymentListener. exit runs the SDK exit
 * flow and reports the user's choice to an IEverSystemListener.
 */
package com.weibo.game.eversdk.sms.cmcc.impl;

import android.app.Activity;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.weibo.game.eversdk.interfaces.listener.IEverPaymentListener;
import com.weibo.game.eversdk.interfaces.listener.IEverSystemListener;

public class CMCCBilling {

	public static void pay(final Activity activity, String goodsDesc, final String pt, final IEverPaymentListener listener) {
		Log.d("DEBUG", "goodsDesc:" + goodsDesc);
		GameInterface.doBilling(activity, true, true, goodsDesc, null, new GameInterface.IPayCallback() {
			@Override
			public void onResult(int resultCode, String billingIndex, Object obj) {
				Log.d("DEBUG", "onResult:" + resultCode);
				String error;
				// Result code 1 reports success and 2 reports failure with the billing index in
				// the message. Every other code counts as a cancel, and pt is passed back
				// unchanged in each case.
				switch(resultCode) {
				case 1:
					listener.onPaySuccess(pt);
					break;
				case 2:
					error = "购买道具：["+billingIndex+"] 失败！";
					listener.onPayFailed(pt, error);
					break;
				default:
					listener.onPayCancel(pt);
					break;
				}
			}
		});
	}
	
	public static void exit(Activity activity, final IEverSystemListener callBack) {
		GameInterface.exit(activity, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				callBack.onExitSuccess();
			}
			
			@Override
			public void onCancelExit() {
				// Cancelling the exit is reported as a failed exit with an empty message.
				callBack.onExitFailed("");
			}
		});
	}
}
