/*
 * Stand-in for Weibo's SDK (a sign-in service, not rebuilt). A sign-in asks the Weibo app for a
 * token with an activity request for result; authorizeCallBack reads the app's answer to that
 * request: RESULT_OK with uid, access_token and expires_in, an "error" extra, or a cancel.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {

	public static final int REQUEST_CODE = 0x5742;
	public static final String ACTION_AUTHORIZE = "com.sina.weibo.sdk.action.AUTHORIZE";

	private final Activity activity;
	private final AuthInfo authInfo;
	private WeiboAuthListener listener;

	public SsoHandler(Activity activity, AuthInfo authInfo) {
		this.activity = activity;
		this.authInfo = authInfo;
	}

	public void authorize(WeiboAuthListener listener) {
		ask(listener, null);
	}

	public void registerOrLoginByMobile(String title, WeiboAuthListener listener) {
		ask(listener, title);
	}

	private void ask(WeiboAuthListener listener, String mobileTitle) {
		this.listener = listener;
		Intent intent = new Intent(ACTION_AUTHORIZE).setPackage("com.sina.weibo")
				.putExtra("appKey", authInfo.getAppKey())
				.putExtra("redirectUri", authInfo.getRedirectUrl())
				.putExtra("scope", authInfo.getScope());
		if (mobileTitle != null) {
			intent.putExtra("mobileTitle", mobileTitle);
		}
		// Without the Weibo app, Android throws ActivityNotFoundException here, where the real SDK
		// falls back to a web sign-in.
		activity.startActivityForResult(intent, REQUEST_CODE);
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE || listener == null) {
			return;
		}
		Bundle values = data == null || data.getExtras() == null ? new Bundle() : data.getExtras();
		if (values.getString("error") != null) {
			listener.onWeiboException(new WeiboException(values.getString("error")));
		} else if (resultCode == Activity.RESULT_OK) {
			listener.onComplete(values);
		} else {
			listener.onCancel();
		}
	}
}
