/*
 * Hands each game-side call to one of four store parts built with the single instance. Login,
 * logout, role reports and the user listener go to the user part, pay goes to the pay part, and
 * init and exit go to the system part. The application and activity lifecycle goes to the plugin
 * part. onApplicationInit also sets the server address that every request to the game's server is
 * built on, so it has to run before any such request.
 */
package com.weibo.game.eversdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.weibo.game.eversdk.http.SinaGameHttpParam;
import com.weibo.game.eversdk.interfaces.IEverActivityPlugin;
import com.weibo.game.eversdk.interfaces.IEverPay;
import com.weibo.game.eversdk.interfaces.IEverSystem;
import com.weibo.game.eversdk.interfaces.IEverUser;
import com.weibo.game.eversdk.interfaces.listener.IEverPaymentListener;
import com.weibo.game.eversdk.interfaces.listener.IEverSystemListener;
import com.weibo.game.eversdk.interfaces.listener.IEverUserListener;
import com.weibo.game.eversdk.stores.baidu.ActivityPluginApi;
import com.weibo.game.eversdk.stores.baidu.PayApi;
import com.weibo.game.eversdk.stores.baidu.SystemApi;
import com.weibo.game.eversdk.stores.baidu.UserApi;
import com.weibo.game.eversdk.utils.PropertyUtils;

/**
 * The game's one entry to the SDK; this build's store is Baidu's single-player SDK.
 */
public class EverSDK {

	/** The game's server address, shipped in assets. */
	private static final String SERVER_CONFIG = "/assets/sinagame_server.properties";

	/**
	 * The four parts are created once, with the single instance, so every call for the life of the
	 * process reaches the same objects.
	 */
	private final IEverUser user = new UserApi();
	private final IEverPay pay = new PayApi();
	private final IEverSystem system = new SystemApi();
	private final IEverActivityPlugin plugin = new ActivityPluginApi();

	/**
	 * Holder's class is initialised on the first call here, so the instance is made then, and the
	 * JVM's class-initialisation lock keeps it to one even across threads.
	 */
	public static EverSDK getInstance() {
		return Holder.instance;
	}

	public void setUserListener(IEverUserListener listener) {
		user.setUserListener(listener);
	}

	public void setSystemListener(IEverSystemListener listener) {
		system.setSystemListener(listener);
	}

	public void setPayListener(IEverPaymentListener listener) {
		pay.setPayListener(listener);
	}

	public void initSDK(Activity activity) {
		system.initSDK(activity);
	}

	public void exit(Activity activity) {
		system.exit(activity);
	}

	public void login(Activity act, Object pt) {
		user.login(act, pt);
	}

	public void logout(Activity act, Object pt) {
		user.logout(act, pt);
	}

	public boolean isLogin(Activity act) {
		return user.isLogin(act);
	}

	public void reportGameUser(Activity act, GameUser gameUser) {
		user.reportGameUser(act, gameUser);
	}

	public void pay(Activity act, GameUser gameUser, GameProduct product) {
		pay.pay(act, gameUser, product);
	}

	public void onApplicationInit(Application application) {
		// A missing properties file gives empty Properties, and a missing host key gives null,
		// which is then stored as the host.
		SinaGameHttpParam.host = PropertyUtils
				.createFromInputstream(application.getClass().getResourceAsStream(SERVER_CONFIG)).getProperty("host");
		// The plugin hears of the application only after the host is set.
		plugin.onApplicationInit(application);
	}

	public void onCreate(Activity activity) {
		plugin.onCreate(activity);
	}

	public void onRestart(Activity activity) {
		plugin.onRestart(activity);
	}

	public void onResume(Activity activity) {
		plugin.onResume(activity);
	}

	public void onPause(Activity activity) {
		plugin.onPause(activity);
	}

	public void onStop(Activity activity) {
		plugin.onStop(activity);
	}

	public void onDestroy(Activity activity) {
		plugin.onDestroy(activity);
	}

	public void onNewIntent(Intent intent) {
		plugin.onNewIntent(intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		plugin.onActivityResult(activity, requestCode, resultCode, data);
	}

	private static class Holder {
		public static EverSDK instance = new EverSDK();
	}
}
