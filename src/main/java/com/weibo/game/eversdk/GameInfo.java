package com.weibo.game.eversdk;

import com.weibo.game.eversdk.core.EverUser;

/**
 * The user logged in now; null when nobody is.
 */
public class GameInfo {

	/**
	 * One user per process; logout sets it back to null.
	 */
	private static EverUser currentEverUser;

	public static EverUser getCurrentEverUser() {
		return currentEverUser;
	}

	public static void setCurrentEverUser(EverUser user) {
		currentEverUser = user;
	}
}
