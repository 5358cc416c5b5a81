/*
 * A mutable bean of strings for the player's game role; every field starts as null and each setter
 * stores its value as given.
 */
package com.weibo.game.eversdk.core;

/**
 * The game's role: what Pay and ReportUser read from Unity's JSON.
 */
public class GameUser {

	/**
	 * OfflineEverUserImpl.reportGameUser sends the seven fields as role_id, role_name, level, vip,
	 * balance, server_name and party_name. Any that are still null go as empty values, because the
	 * request form writes null as an empty string.
	 */
	private String uid;
	private String name;
	private String level;
	private String vip;
	private String balance;
	private String serverName;
	private String partyName;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getPartyName() {
		return partyName;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}
}
