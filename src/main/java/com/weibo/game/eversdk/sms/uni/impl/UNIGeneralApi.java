/*
 * Reports exit success to the inherited system listener at once, without any SDK call; all other
 * behavior comes from DefaultEverSystem.
 */
package com.weibo.game.eversdk.sms.uni.impl;

import android.app.Activity;

import com.weibo.game.eversdk.impl.DefaultEverSystem;
import com.weibo.game.eversdk.interfaces.IEverSystem;

public class UNIGeneralApi extends DefaultEverSystem implements IEverSystem{
    
    @Override
    public void exit(Activity activity) {
        systemListener.onExitSuccess();
    }
}
