/*
 * An immutable record of a player, built as OfflineEverUserImpl.login builds it and kept in
 * GameInfo; all five values come from the constructor and never change afterwards.
 */
package com.weibo.game.eversdk.core;

/**
 * The SDK's account of a logged-in player.
 */
public class EverUser {

	/**
	 * In the offline login, sUid, userID and token all hold the same generated id.
	 */
	private final String sUid;
	private final String channel;
	private final String userID;
	private final String token;
	private final String userName;

	public EverUser(String sUid, String channel, String userID, String token, String userName) {
		this.sUid = sUid;
		this.channel = channel;
		this.userID = userID;
		this.token = token;
		this.userName = userName;
	}

	public String getsUid() {
		return sUid;
	}

	public String getChannel() {
		return channel;
	}

	public String getUserID() {
		return userID;
	}

	public String getToken() {
		return token;
	}

	public String getUserName() {
		return userName;
	}

	@Override
	public String toString() {
		return "EverUser[sUid=" + sUid + ", channel=" + channel + ", userID=" + userID + ", token=" + token
				+ ", userName=" + userName + "]";
	}
}
