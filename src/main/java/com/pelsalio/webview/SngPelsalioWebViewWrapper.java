/*
 * Keeps at most one H5 game dialog behind a lazily created singleton and replaces it on every
 * load. Callers pass an Activity context, a URL and a callback. onResume, onPause and destory
 * forward to whichever dialog is current.
 */
package com.pelsalio.webview;

import android.app.Activity;
import android.content.Context;

/**
 * H5游戏用到的WebViewDialog的封装类
 */
public class SngPelsalioWebViewWrapper {

	private SngPelsalioWebViewDialog dialog;

	// 回调
	public static interface CallBack {
		/**
		 * 页面按钮被点击的回调
		 */
		public void onButtonPress();

		/**
		 * 页面请求返回的回调
		 */
		public void onBack();
	}

	public static SngPelsalioWebViewWrapper getInstance() {
		return Holder.instance;
	}

	/**
	 * The holder class is initialized on the first getInstance call, and JVM class initialization
	 * guarantees the instance is created once.
	 */
	private static class Holder {
		public static final SngPelsalioWebViewWrapper instance = new SngPelsalioWebViewWrapper();
	}

	public static final String URL_BACK = "http://game-portal.example/back";
	public static final String URL_FOLLOW = "http://game-portal.example/follow_game";

	public void loadH5GameOnUIThread(final Context context, final String url, final CallBack callBack) {
		// The Activity check runs on the calling thread, so a bad context throws immediately
		// rather than later on the UI thread.
		if (context instanceof Activity){
			((Activity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					loadH5Game(context, url, callBack);
				}
			});
		}else {
			throw new RuntimeException("context必须是Activity的实例！！");
		}
	}

	public void loadH5Game(Context context, String url, CallBack callBack) {
		if (context instanceof Activity){
			// Each call dismisses the previous dialog before replacing it.
			destory();
			dialog = new SngPelsalioWebViewDialog(context, callBack);
			dialog.loadWebView(url);
		}else {
			throw new RuntimeException("context必须是Activity的实例！！");
		}
	}

	public void onResume() {
		if (dialog != null) {
			dialog.onResume();
		}
	}

	public void onPause() {
		if (dialog != null) {
			dialog.onPause();
		}
	}

	public void destory() {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			// The reference is cleared even when the dialog was not showing, so the next load
			// always builds a fresh dialog.
			dialog = null;
		}
	}
}
