/* Stand-in for Baidu's single-player SDK (not rebuilt): how it answers, as JSON text. */
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {

	void onResponse(String paramString);
}
