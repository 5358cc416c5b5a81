/*
 * Stand-in for Weibo's SDK (a sign-in service, not rebuilt): a token, valid while it has not
 * expired.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {

	private String uid = "";
	private String token = "";
	/** Milliseconds since the epoch; 0 for none. */
	private long expiresTime;

	public Oauth2AccessToken() {
	}

	/**
	 * From the sign-in's answer: uid, access_token and expires_in in seconds.
	 */
	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		Oauth2AccessToken token = new Oauth2AccessToken();
		token.setUid(values.getString("uid", ""));
		token.setToken(values.getString("access_token", ""));
		try {
			token.setExpiresTime(System.currentTimeMillis() + Long.parseLong(values.getString("expires_in")) * 1000);
		} catch (NumberFormatException e) {
			token.setExpiresTime(0);
		}
		return token;
	}

	public boolean isSessionValid() {
		return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public long getExpiresTime() {
		return expiresTime;
	}

	public void setExpiresTime(long expiresTime) {
		this.expiresTime = expiresTime;
	}

	@Override
	public String toString() {
		return "Oauth2AccessToken[uid=" + uid + ", expiresTime=" + expiresTime + "]";
	}
}
