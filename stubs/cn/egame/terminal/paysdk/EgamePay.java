/*
 * Stand-in for China Telecom's Egame billing SDK (billing is not rebuilt). A payment answers
 * payCancel unless a test's own call sets another answer: SUCCESS, or any other code as a failure.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {

	private static final String TAG = "EgamePay";
	public static final int CANCEL = 0;
	public static final int SUCCESS = 1;

	private static int answer = CANCEL;

	/** For tests only. */
	public static void setAnswer(int code) {
		answer = code;
	}

	public static void init(Activity activity) {
		Log.i(TAG, "init");
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.i(TAG, "pay " + params + ": " + answer);
		if (answer == CANCEL) {
			listener.payCancel(params);
		} else if (answer == SUCCESS) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, answer);
		}
	}
}
