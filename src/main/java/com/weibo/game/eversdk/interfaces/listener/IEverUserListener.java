package com.weibo.game.eversdk.interfaces.listener;

import com.weibo.game.eversdk.core.EverUser;

/**
 * Login results; pt is the pass-through value given to login or logout.
 */
public interface IEverUserListener {

	/**
	 * OfflineEverUserImpl sets the current user before this is called.
	 */
	void onLoginSuccess(EverUser user, Object pt);

	void onLoginFailed(String reason, Object pt);

	void onLoginCancel(Object pt);

	void onLogout(Object pt);
}
