/*
 * Picks a carrier-specific system implementation from SMSPayType.CURRENT_PAY at construction:
 * 10001 selects CT, 10003 selects CMCC, and any other value selects UNI. initSDK goes to that
 * choice.
 */
package com.weibo.game.eversdk.sms.all.impl;

import android.app.Activity;

import com.weibo.game.eversdk.interfaces.IEverSystem;
import com.weibo.game.eversdk.interfaces.listener.IEverSystemListener;
import com.weibo.game.eversdk.sms.SMSPayType;
import com.weibo.game.eversdk.sms.cmcc.impl.CMCCGeneralApi;
import com.weibo.game.eversdk.sms.ct.impl.CTGeneralApi;
import com.weibo.game.eversdk.sms.uni.impl.UNIGeneralApi;

public class SMSGeneralApi implements IEverSystem {

    private IEverSystem everSystem = null;
    /**
     * This separate CMCC instance handles exit whatever carrier was detected.
     */
    private IEverSystem cmccExit = new CMCCGeneralApi();

    public SMSGeneralApi() {
        switch (SMSPayType.CURRENT_PAY) {
            // China Telecom
            case 10001:
                everSystem = new CTGeneralApi();
                break;
            // China Mobile
            case 10003:
                everSystem = new CMCCGeneralApi();
                break;
            default:
                everSystem = new UNIGeneralApi();
                break;
        }
    }

    @Override
    public void initSDK(Activity activity) {
        everSystem.initSDK(activity);
    }

    @Override
    public void exit(Activity activity) {
        // Exit always goes through the CMCC instance, even when everSystem is CT or UNI.
        cmccExit.exit(activity);
    }

    @Override
    public void setSystemListener(IEverSystemListener listener) {
        everSystem.setSystemListener(listener);
        // Registering on both delegates lets the listener receive callbacks from initSDK and from
        // exit.
        cmccExit.setSystemListener(listener);
    }

}
