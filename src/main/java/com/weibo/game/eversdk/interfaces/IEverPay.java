/*
 * The pay part's contract: pay starts buying product for the given role, and the outcome goes to
 * the listener set here.
 */
package com.weibo.game.eversdk.interfaces;

import android.app.Activity;

import com.weibo.game.eversdk.core.GameProduct;
import com.weibo.game.eversdk.core.GameUser;
import com.weibo.game.eversdk.interfaces.listener.IEverPaymentListener;

public interface IEverPay {

	void pay(Activity act, GameUser gameUser, GameProduct product);

	void setPayListener(IEverPaymentListener listener);
}
