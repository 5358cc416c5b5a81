/*
 * Hears whether the SDK's init and exit succeeded, with a reason on failure.
 */
package com.weibo.game.eversdk.interfaces.listener;

public interface IEverSystemListener {

	void onInitSuccess();

	void onInitFailed(String reason);

	void onExitSuccess();

	void onExitFailed(String reason);
}
