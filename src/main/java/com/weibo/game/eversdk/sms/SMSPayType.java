package com.weibo.game.eversdk.sms;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The carrier whose SMS billing pays: 10001 China Telecom, 10002 China Unicom, 10003 China
 * Mobile; 0 when there is no SIM or another operator's.
 */
public class SMSPayType {

	/**
	 * Mutable and shared; stays 0 until something assigns it.
	 */
	public static int CURRENT_PAY = 0;

	/**
	 * Reads the SIM operator's MCC+MNC.
	 */
	public static int getSIMCardType(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Without a SIM, getSimOperator gives an empty string, which falls through to 0.
		switch (tm.getSimOperator()) {
			case "46003":
			case "46005":
			case "46011":
				return 10001;
			case "46001":
			case "46006":
			case "46009":
				return 10002;
			case "46000":
			case "46002":
			case "46004":
			case "46007":
			case "46008":
				return 10003;
			default:
				return 0;
		}
	}
}
