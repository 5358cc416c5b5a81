/*
 * Shows a full-screen, non-cancelable dialog holding one WebView and watches its navigation for
 * two fixed URLs defined on SngPelsalioWebViewWrapper. The back URL stops loading, tears the
 * dialog down and then calls onBack. The follow URL calls onButtonPress and leaves the dialog
 * open. The wrapper creates one instance per load and forwards activity pause and resume to it,
 * which pause and resume the WebView timers.
 */
package com.pelsalio.webview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelsalio.webview.SngPelsalioWebViewWrapper.CallBack;

/**
 * H5游戏用到的WebViewDialog
 * 
 */
public class SngPelsalioWebViewDialog extends Dialog {

	private CallBack callBack;

	private WebView webView;

	public SngPelsalioWebViewDialog(Context context) {
		this(context, null);
	}

	public SngPelsalioWebViewDialog(Context context, CallBack callBack) {
		super(context, android.R.style.Theme);

		// The cast throws ClassCastException for a non-Activity context; the wrapper checks for an
		// Activity before constructing.
		setOwnerActivity((Activity) context);
		// Window features must be requested before any content is added, so this has to precede
		// addContentView below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setCancelable(false);

		webView = new WebView(context);
		initWebViewConfig(webView);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		addContentView(webView, layoutParams);

		// A null callback is replaced by a no-op one, so the URL handlers can call it without null
		// checks.
		if (callBack != null) {
			this.callBack = callBack;
		} else {
			this.callBack = new CallBack() {
				@Override
				public void onBack() {
				}

				@Override
				public void onButtonPress() {
				}
			};
		}
	}

	private void initWebViewConfig(WebView wb) {
		wb.setWebViewClient(new GameOperateWebViewClient());
		wb.setWebChromeClient(new GameLoaddingChromeClient());
		WebViewUtil.initWebViewConfig(wb);
	}

	private class GameOperateWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (!TextUtils.isEmpty(url)) {
				// Matching ignores case. Returning true keeps the WebView from loading the
				// intercepted URL, while false lets it load normally.
				if (SngPelsalioWebViewWrapper.URL_BACK.equalsIgnoreCase(url)) {
					view.stopLoading();
					// dismiss destroys the WebView before onBack runs, so the callback sees a
					// closed dialog.
					dismiss();
					callBack.onBack();
					return true;
				} else if (SngPelsalioWebViewWrapper.URL_FOLLOW.equalsIgnoreCase(url) ){
					view.stopLoading();
					callBack.onButtonPress();
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
	}

	private class GameLoaddingChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}
	}

	public void onResume() {
		if (webView != null) {
			webView.resumeTimers();
		}
	}

	public void onPause() {
		if (webView != null) {
			webView.pauseTimers();
		}
	}

	@Override
	public void dismiss() {
		// The WebView is destroyed only while it is shown; the field is then nulled, so later
		// dismiss, pause, resume and load calls skip it.
		if (webView != null && webView.isShown()) {
			webView.setVisibility(View.GONE);
			webView.setDownloadListener(null);
			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}
		super.dismiss();
	}

	public void loadWebView(String url) {
		if (webView != null) {
			webView.loadUrl(url);
		}
		show();
	}

}
