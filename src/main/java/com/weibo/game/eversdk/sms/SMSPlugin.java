/*
 * Is a single shared facade that forwards payment, lifecycle and system calls to three SMS
 * sub-APIs. onApplicationInit must run first, because it creates the sub-APIs and every other
 * method dereferences fields that are null until then. pay, onCreate and initSDK post their work
 * to the activity's UI thread. setPayListener, setSystemListener and exit run on the calling
 * thread.
 */
package com.weibo.game.eversdk.sms;

import android.app.Activity;
import android.app.Application;

import com.weibo.game.eversdk.core.GameProduct;
import com.weibo.game.eversdk.core.GameUser;
import com.weibo.game.eversdk.interfaces.listener.IEverPaymentListener;
import com.weibo.game.eversdk.interfaces.listener.IEverSystemListener;
import com.weibo.game.eversdk.sms.all.impl.SMSGeneralApi;
import com.weibo.game.eversdk.sms.all.impl.SMSLifecycleApi;
import com.weibo.game.eversdk.sms.all.impl.SMSPayApi;

public class SMSPlugin {

    private SMSLifecycleApi lifecycleApi = null;

    private SMSPayApi payApi = null;
    private SMSGeneralApi generalApi = null;

    public static SMSPlugin getInstance() {
        return Holder.instance;
    }

    public void pay(final Activity act, final GameUser gameUser,
                    final GameProduct product) {
        act.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                payApi.pay(act, gameUser, product);
            }
        });
    }

    public void setPayListener(final IEverPaymentListener listener) {
        payApi.setPayListener(listener);
    }

    public void onApplicationInit(Application application) {
        // The null checks make repeated calls reuse existing objects.
        // lifecycleApi.onApplicationInit still runs each time and redetects the SIM type, but
        // payApi and generalApi keep the carrier chosen on the first call.
        if (lifecycleApi == null) {
            lifecycleApi = new SMSLifecycleApi();
        }
        lifecycleApi.onApplicationInit(application);

        // This order is needed. lifecycleApi.onApplicationInit sets SMSPayType.CURRENT_PAY, which
        // the SMSPayApi and SMSGeneralApi constructors read to pick their carrier.
        if (payApi == null) {
            payApi = new SMSPayApi();
        }

        if (generalApi == null) {
            generalApi = new SMSGeneralApi();
        }
    }

    public void onCreate(final Activity activity) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                lifecycleApi.onCreate(activity);
            }
        });
    }

    public void initSDK(final Activity activity) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                generalApi.initSDK(activity);
            }
        });
    }

    public void setSystemListener(final IEverSystemListener listener) {
        generalApi.setSystemListener(listener);
    }

    public void exit(Activity act) {
        generalApi.exit(act);
    }

    /**
     * Holder is initialized by the JVM on the first getInstance call, which creates exactly one
     * SMSPlugin even when first calls are concurrent.
     */
    private static class Holder {
        public static SMSPlugin instance = new SMSPlugin();
    }
}
