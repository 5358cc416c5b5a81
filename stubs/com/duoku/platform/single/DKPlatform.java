/*
 * Stand-in for Baidu's single-player SDK (billing, ads and statistics are not rebuilt). Init, ads
 * init and exit answer at once, exit as a player who confirmed it; statistics are logged. The pay
 * center answers unpaid, as a buyer who left it (3014), unless a test's own call sets another
 * answer.
 */
package com.duoku.platform.single;

import android.app.Activity;
import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;

public class DKPlatform {

	private static final String TAG = "DKPlatform";
	public static final String UNPAID = "{\"function_status_code\":3014}";

	private static final DKPlatform instance = new DKPlatform();

	private String payCenterAnswer = UNPAID;

	public static DKPlatform getInstance() {
		return instance;
	}

	/** For tests only: the pay center's next answers. */
	public void setPayCenterAnswer(String answer) {
		payCenterAnswer = answer;
	}

	public void init(Activity activity, boolean landscape, DKPlatformSettings.SdkMode mode, Object unused1,
			Object unused2, IDKSDKCallBack callback) {
		Log.i(TAG, "init landscape=" + landscape + " mode=" + mode);
		callback.onResponse("{\"function_code\":5001}");
	}

	public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
		Log.i(TAG, "ads init");
		callback.onResponse("{\"function_code\":5001}");
	}

	public void bdgameExit(Activity activity, IDKSDKCallBack callback) {
		Log.i(TAG, "exit confirmed");
		callback.onResponse("{\"function_code\":6001}");
	}

	public void resumeBaiduMobileStatistic(Activity activity) {
		Log.i(TAG, "statistics resume " + activity.getClass().getSimpleName());
	}

	public void pauseBaiduMobileStatistic(Activity activity) {
		Log.i(TAG, "statistics pause " + activity.getClass().getSimpleName());
	}

	public void invokePayCenterActivity(Activity activity, GamePropsInfo props, Object unused1, Object unused2,
			Object unused3, Object unused4, IDKSDKCallBack callback) {
		Log.i(TAG, "pay center " + props + ": " + payCenterAnswer);
		callback.onResponse(payCenterAnswer);
	}
}
