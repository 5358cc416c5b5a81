/*
 * Stand-in for China Mobile's game billing SDK (billing is not rebuilt). A billing answers as a
 * cancel (result 3) and exit confirms, unless a test's own call sets another answer.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.util.Log;

public class GameInterface {

	private static final String TAG = "CMCCBilling";
	public static final int CANCELLED = 3;

	private static int billingResult = CANCELLED;
	private static boolean exitConfirmed = true;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	/** For tests only. */
	public static void setAnswers(int result, boolean confirmExit) {
		billingResult = result;
		exitConfirmed = confirmExit;
	}

	public static void initializeApp(Activity activity) {
		Log.i(TAG, "initializeApp");
	}

	public static void doBilling(Activity activity, boolean repeated, boolean useSms, String billingIndex,
			String cpParam, IPayCallback callback) {
		Log.i(TAG, "doBilling " + billingIndex + ": " + billingResult);
		callback.onResult(billingResult, billingIndex, null);
	}

	public static void exit(Activity activity, GameExitCallback callback) {
		if (exitConfirmed) {
			callback.onConfirmExit();
		} else {
			callback.onCancelExit();
		}
	}
}
