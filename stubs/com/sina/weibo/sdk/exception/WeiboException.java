/* Stand-in for Weibo's SDK (a sign-in service, not rebuilt): a failed sign-in. */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

	public WeiboException(String message) {
		super(message);
	}
}
