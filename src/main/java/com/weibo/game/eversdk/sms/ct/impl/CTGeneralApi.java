/*
 * System plugin for the China Telecom channel. initSDK initialises EgamePay and reports the
 * outcome to the listener, and exit reports success at once.
 */
package com.weibo.game.eversdk.sms.ct.impl;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;

import com.weibo.game.eversdk.impl.DefaultEverSystem;
import com.weibo.game.eversdk.interfaces.IEverSystem;
import com.weibo.game.eversdk.interfaces.listener.IEverSystemListener;

public class CTGeneralApi extends DefaultEverSystem implements IEverSystem {

	@Override
	public void setSystemListener(IEverSystemListener listener) {
		this.systemListener = listener;
	}

	@Override
	public void initSDK(Activity activity) {
		try {
			EgamePay.init(activity);
			systemListener.onInitSuccess();
		} catch(Exception e) {
			e.printStackTrace();
			systemListener.onInitFailed(e.getMessage());
		}
	}

	@Override
	public void exit(Activity activity) {
		systemListener.onExitSuccess();
	}

}
