/*
 * Saves, loads and erases the Weibo sign-in token as three entries of one private preferences
 * file, so a token written after sign-in can be read back on a later start. Each method opens the
 * file again by name and keeps no state of its own.
 */
package com.weibo.sina_game_pelsalio_weibosdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo token (uid, token, expiry time) in SharedPreferences.
 */
public class AccessTokenKeeper {

	private static final String PREFS = "weibo_access_token";
	private static final String KEY_UID = "uid";
	private static final String KEY_TOKEN = "access_token";
	private static final String KEY_EXPIRES = "expires_time";

	public static void writeAccessToken(Context context, Oauth2AccessToken token) {
		// All three entries go in one edit, and commit() writes synchronously, so the whole token
		// is stored by the time the method returns.
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putString(KEY_UID, token.getUid())
				.putString(KEY_TOKEN, token.getToken())
				.putLong(KEY_EXPIRES, token.getExpiresTime())
				.commit();
	}

	/**
	 * An empty token when nothing is saved.
	 */
	public static Oauth2AccessToken readAccessToken(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		// With nothing saved, uid and token come back as empty strings and the expiry time as 0.
		Oauth2AccessToken token = new Oauth2AccessToken();
		token.setUid(prefs.getString(KEY_UID, ""));
		token.setToken(prefs.getString(KEY_TOKEN, ""));
		token.setExpiresTime(prefs.getLong(KEY_EXPIRES, 0));
		return token;
	}

	public static void clear(Context context) {
		// clear() drops every key in this preferences file at once rather than removing the three
		// keys one by one.
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().commit();
	}
}
