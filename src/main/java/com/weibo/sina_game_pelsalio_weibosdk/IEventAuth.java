/*
 * Receives sign-in results: success text, a failure time, or plain failure.
 */
package com.weibo.sina_game_pelsalio_weibosdk;

public interface IEventAuth {
	void AuthSuc(String sucType);
	void AuthFailTime(String time);
	void AuthFail();
}
