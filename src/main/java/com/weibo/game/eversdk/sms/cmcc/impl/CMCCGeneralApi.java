/*
 * System plugin for the China Mobile channel. initSDK initialises GameInterface only until it
 * succeeds and stores the result in the static isInit flag. CMCCPayApi reads that flag to choose
 * between SMS billing and the default payment. exit delegates to CMCCBilling.exit.
 */
package com.weibo.game.eversdk.sms.cmcc.impl;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.weibo.game.eversdk.impl.DefaultEverSystem;
import com.weibo.game.eversdk.interfaces.IEverSystem;
import com.weibo.game.eversdk.interfaces.listener.IEverSystemListener;

public class CMCCGeneralApi extends DefaultEverSystem implements IEverSystem {

	public static boolean isInit = false;
	
	@Override
	public void setSystemListener(IEverSystemListener listener) {
		this.systemListener = listener;
	}

	@Override
	public void initSDK(Activity activity) {
		if(isInit) {
			return;
		}
		try {
			GameInterface.initializeApp(activity);
			isInit = true;
		} catch(Throwable e) {
			e.printStackTrace();
			// 初始化失败，此后的支付通道将走默认的在线支付。
			isInit = false;
		}
	}

	@Override
	public void exit(Activity activity) {
		CMCCBilling.exit(activity, systemListener);
	}

}
