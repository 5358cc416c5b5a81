/*
 * Logs a player in with no account server. The id is read from private preferences, or made and
 * saved on the first login, then wrapped in an EverUser that is put in GameInfo and handed to the
 * user listener. Logout clears GameInfo, and isLogin reads it. setUserListener has to come before
 * login or logout, because both call the listener without a null check.
 */
package com.weibo.game.eversdk.impl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.weibo.game.eversdk.Config;
import com.weibo.game.eversdk.GameInfo;
import com.weibo.game.eversdk.core.EverUser;
import com.weibo.game.eversdk.core.GameUser;
import com.weibo.game.eversdk.interfaces.IEverUser;
import com.weibo.game.eversdk.interfaces.listener.IEverUserListener;
import com.weibo.game.network.SinaGameHttpClient;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * The user part of a single-player channel, which has no account server: the player is this
 * install, under an id made once and kept.
 */
public class OfflineEverUserImpl implements IEverUser {

	private static final String PREFS = "ever_offline_user";
	private static final String KEY_ID = "id";

	protected IEverUserListener userListener;

	@Override
	public void login(Activity act, Object pt) {
		SharedPreferences prefs = act.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String id = prefs.getString(KEY_ID, null);
		if (id == null) {
			// A random UUID with its four dashes removed gives 32 hex characters, and the name
			// below needs the first eight of them.
			id = UUID.randomUUID().toString().replace("-", "");
			// commit writes synchronously, so the id is saved before the listener hears of the
			// login.
			prefs.edit().putString(KEY_ID, id).commit();
		}
		// With an id that starts 3f9a01c2, the name is player_3f9a01c2.
		EverUser user = new EverUser(id, Config.CURRENT_CHANEL, id, id, "player_" + id.substring(0, 8));
		GameInfo.setCurrentEverUser(user);
		userListener.onLoginSuccess(user, pt);
	}

	@Override
	public void logout(Activity act, Object pt) {
		GameInfo.setCurrentEverUser(null);
		userListener.onLogout(pt);
	}

	@Override
	public boolean isLogin(Activity act) {
		// Reads the shared static, so the answer reflects whoever set GameInfo last, not only the
		// logins made by this instance.
		return GameInfo.getCurrentEverUser() != null;
	}

	/**
	 * Sends the role to the game's server; the outcome is only logged.
	 */
	@Override
	public void reportGameUser(Activity act, GameUser user) {
		EverUser current = GameInfo.getCurrentEverUser();
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("user_id", current == null ? "" : current.getUserID());
		fields.put("role_id", user.getUid());
		fields.put("role_name", user.getName());
		fields.put("level", user.getLevel());
		fields.put("vip", user.getVip());
		fields.put("balance", user.getBalance());
		fields.put("server_name", user.getServerName());
		fields.put("party_name", user.getPartyName());
		SinaGameHttpClient.post("/user/report", fields, new SinaGameHttpClient.AnswerParser<JSONObject>() {

			@Override
			public JSONObject parse(JSONObject data) {
				return data;
			}
		}, new SinaGameUIHttpListener<JSONObject>(act));
	}

	@Override
	public void setUserListener(IEverUserListener listener) {
		this.userListener = listener;
	}
}
