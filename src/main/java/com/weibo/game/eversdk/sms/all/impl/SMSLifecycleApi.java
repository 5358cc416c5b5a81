/*
 * On application init it sets up SMSCodeManager and detects the SIM type. It stores that type in
 * the shared static SMSPayType.CURRENT_PAY, which the SMSPayApi and SMSGeneralApi constructors
 * read afterwards. It then picks a carrier lifecycle plugin and forwards each activity and
 * application callback to it. Any forwarded callback reaching this object before onApplicationInit
 * throws a NullPointerException, because the delegate is still null.
 */
package com.weibo.game.eversdk.sms.all.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.weibo.game.eversdk.impl.DefaultEverActivityPlugin;
import com.weibo.game.eversdk.interfaces.IEverActivityPlugin;
import com.weibo.game.eversdk.sms.SMSPayType;
import com.weibo.game.eversdk.sms.cmcc.impl.CMCCLifecycleApi;
import com.weibo.game.eversdk.sms.code.SMSCodeManager;
import com.weibo.game.eversdk.sms.uni.impl.UNILifecycleApi;
import com.weibo.game.log.Log;

public class SMSLifecycleApi extends DefaultEverActivityPlugin implements
        IEverActivityPlugin {

    private IEverActivityPlugin smsActivityPlugin = null;

    public SMSLifecycleApi() {
    }

    /**
     * This only calls the superclass and is not forwarded, because the delegate is chosen later in
     * onApplicationInit.
     */
    @Override
    public void attachBaseContext(Application application) {
        super.attachBaseContext(application);
    }

    @Override
    public void onApplicationInit(Application application) {
        SMSCodeManager.init(application);
        // CURRENT_PAY is a static value shared across the SDK. Setting it here, before the pay and
        // general APIs are built, decides which carrier they use.
        SMSPayType.CURRENT_PAY = SMSPayType.getSIMCardType(application);
        Log.d("type:" + SMSPayType.CURRENT_PAY);
        // This mapping differs from SMSPayApi and SMSGeneralApi: 10002 selects UNI, 10003 selects
        // CMCC, and 10001 falls to the default plugin.
        switch (SMSPayType.CURRENT_PAY) {
            // China Unicom
            case 10002:
                smsActivityPlugin = new UNILifecycleApi();
                break;
            // China Mobile
            case 10003:
                smsActivityPlugin = new CMCCLifecycleApi();
                break;
            default:
                smsActivityPlugin = new DefaultEverActivityPlugin();
                break;
        }
        // The chosen plugin gets the same init call, so carrier-specific setup runs after
        // detection.
        smsActivityPlugin.onApplicationInit(application);
    }

    @Override
    public void onCreate(Activity activity) {
        // Every lifecycle method below forwards unchanged to the plugin chosen in
        // onApplicationInit.
        smsActivityPlugin.onCreate(activity);
    }

    @Override
    public void onStop(Activity activity) {
        smsActivityPlugin.onStop(activity);
    }

    @Override
    public void onResume(Activity activity) {
        smsActivityPlugin.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        smsActivityPlugin.onPause(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        smsActivityPlugin.onRestart(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        smsActivityPlugin.onDestroy(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data) {
        smsActivityPlugin.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        smsActivityPlugin.onNewIntent(newIntent);
    }

    @Override
    public void onTerminate(Application application) {
        smsActivityPlugin.onTerminate(application);
    }

    @Override
    public void onStart(Activity activity) {
        smsActivityPlugin.onStart(activity);
    }

}
