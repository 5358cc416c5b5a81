/*
 * The user part's contract: login and logout pass pt on to the listener, isLogin answers at once,
 * and reportGameUser sends the role.
 */
package com.weibo.game.eversdk.interfaces;

import android.app.Activity;

import com.weibo.game.eversdk.core.GameUser;
import com.weibo.game.eversdk.interfaces.listener.IEverUserListener;

public interface IEverUser {

	void login(Activity act, Object pt);

	void logout(Activity act, Object pt);

	boolean isLogin(Activity act);

	void reportGameUser(Activity act, GameUser user);

	void setUserListener(IEverUserListener listener);
}
