/*
 * Picks one payment implementation when constructed and forwards pay and setPayListener to it.
 */
package com.weibo.game.eversdk.sms.all.impl;

import android.app.Activity;

import com.weibo.game.eversdk.core.GameProduct;
import com.weibo.game.eversdk.core.GameUser;
import com.weibo.game.eversdk.interfaces.IEverPay;
import com.weibo.game.eversdk.interfaces.listener.IEverPaymentListener;
import com.weibo.game.eversdk.sms.SMSPayType;
import com.weibo.game.eversdk.sms.cmcc.impl.CMCCPayApi;
import com.weibo.game.eversdk.sms.ct.impl.CTOnlinePayApi;
import com.weibo.game.eversdk.sms.uni.impl.UNIPayApi;

public class SMSPayApi implements IEverPay {
    private IEverPay payApi = null;

    public SMSPayApi() {
        // 10001 selects CT online pay, 10003 selects CMCC, and anything else, including 10002,
        // selects UNI. The choice is fixed here, so later changes to CURRENT_PAY do not affect an
        // existing instance.
        switch (SMSPayType.CURRENT_PAY) {
            // China Telecom
            case 10001:
                payApi = new CTOnlinePayApi();
                break;
            // China Mobile
            case 10003:
                payApi = new CMCCPayApi();
                break;
            default:
                payApi = new UNIPayApi();
                break;
        }
    }

    @Override
    public void pay(Activity act, GameUser gameUser, GameProduct product) {
        payApi.pay(act, gameUser, product);
    }

    @Override
    public void setPayListener(IEverPaymentListener listener) {
        // The listener goes to the same delegate that handles pay, so results come from the
        // carrier chosen at construction.
        payApi.setPayListener(listener);
    }

}
