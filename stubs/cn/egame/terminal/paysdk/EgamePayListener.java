/* Stand-in for China Telecom's Egame billing SDK (not rebuilt): how a payment ends. */
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {

	void paySuccess(Map<String, String> params);

	void payFailed(Map<String, String> params, int errorCode);

	void payCancel(Map<String, String> params);
}
