/*
 * Activity plugin that tries to load a native library when the application initialises; a load
 * failure is only printed and not rethrown.
 */
package com.weibo.game.eversdk.sms.cmcc.impl;

import android.app.Application;

import com.weibo.game.eversdk.impl.DefaultEverActivityPlugin;
import com.weibo.game.eversdk.interfaces.IEverActivityPlugin;

public class CMCCLifecycleApi extends DefaultEverActivityPlugin implements IEverActivityPlugin {

	@Override
	public void onApplicationInit(Application app) {
		super.onApplicationInit(app);
		// 尝试性进行初始化
		try {
			System.loadLibrary("megjb");
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
}
