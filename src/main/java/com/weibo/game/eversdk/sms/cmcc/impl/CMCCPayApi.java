/*
 * Pay plugin that sends a product to China Mobile SMS billing when it can, and otherwise falls
 * back to the inherited default payment.
 */
package com.weibo.game.eversdk.sms.cmcc.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.weibo.game.eversdk.core.GameProduct;
import com.weibo.game.eversdk.core.GameUser;
import com.weibo.game.eversdk.impl.DefaultEverPayImpl;
import com.weibo.game.eversdk.interfaces.IEverPay;
import com.weibo.game.eversdk.sms.code.SMSCodeManager;

public class CMCCPayApi extends DefaultEverPayImpl implements IEverPay {

	@Override
	public void pay(Activity act, GameUser gameUser, GameProduct product) {
		try {
			if(product == null) {
				super.pay(act, gameUser, product);
				return;
			}
			String title = product.getProductName();
			String code = SMSCodeManager.getInstance().searchCMCCCode(title);
			// Falls back when the SDK did not initialise or when the product name has no China
			// Mobile code. Any exception also ends in the default payment.
			if(!CMCCGeneralApi.isInit || TextUtils.isEmpty(code)) {
				super.pay(act, gameUser, product);
				return ;
			}
			CMCCBilling.pay(act, code, product.getPt(), listener);
		} catch(Exception e) {
			e.printStackTrace();
			super.pay(act, gameUser, product);
		}
	}

}
