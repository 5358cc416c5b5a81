/*
 * Application and activity hooks for the DKPlatform channel. At application start it selects the
 * channel in Config and loads ConfigUtils. On resume and pause it forwards to DKPlatform's
 * statistics tracking, logging and swallowing any exception.
 */
package com.weibo.game.eversdk.stores.baidu;

import android.app.Activity;
import android.app.Application;

import com.duoku.platform.single.DKPlatform;
import com.weibo.game.eversdk.Config;
import com.weibo.game.log.Log;
import com.weibo.game.eversdk.impl.DefaultEverActivityPlugin;

public class ActivityPluginApi extends DefaultEverActivityPlugin {
	@Override
	public void onApplicationInit(Application application) {
		Config.CURRENT_CHANEL = Config.Baidu_Offline.CHANEL_BAIDU;
		// Must run before ConfigUtils.getInstance is used elsewhere, because that returns null
		// until init has run.
		ConfigUtils.init(application);	//初始化
	}

    @Override
    public void onResume(Activity activity)
    {
        try
        {
            Log.d("onResume");
            DKPlatform.getInstance().resumeBaiduMobileStatistic(activity);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause(Activity activity)
    {
        try
        {
            Log.d("onPause");
            DKPlatform.getInstance().pauseBaiduMobileStatistic(activity);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
