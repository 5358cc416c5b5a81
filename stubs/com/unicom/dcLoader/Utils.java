/*
 * Stand-in for China Unicom's billing SDK (billing is not rebuilt). A payment answers result 3,
 * cancelled, unless a test's own call sets another result.
 */
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {

	private static final String TAG = "UnicomPay";
	public static final int CANCELLED = 3;

	private static final Utils instance = new Utils();

	private int result = CANCELLED;

	public interface UnipayPayResultListener {
		void PayResult(String payCode, int resultCode, int subCode, String resultMsg);
	}

	public static Utils getInstances() {
		return instance;
	}

	/** For tests only. */
	public void setResult(int result) {
		this.result = result;
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		Log.i(TAG, "pay " + payCode + ": " + result);
		listener.PayResult(payCode, result, 0, "result " + result);
	}
}
