/*
 * Activity plugin whose attachBaseContext and onApplicationInit overrides only delegate to
 * DefaultEverActivityPlugin, so they behave exactly like the parent's.
 */
package com.weibo.game.eversdk.sms.uni.impl;

import android.app.Application;

import com.weibo.game.eversdk.impl.DefaultEverActivityPlugin;
import com.weibo.game.eversdk.interfaces.IEverActivityPlugin;

public class UNILifecycleApi extends DefaultEverActivityPlugin implements IEverActivityPlugin
{
    @Override
    public void attachBaseContext(Application applicationContext)
    {
        super.attachBaseContext(applicationContext);
    }

    @Override
    public void onApplicationInit(Application application)
    {
        super.onApplicationInit(application);
    }
}
