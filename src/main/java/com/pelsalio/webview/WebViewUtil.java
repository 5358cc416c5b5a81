/*
 * Applies one fixed configuration to a WebView: JavaScript, zoom, file access, wide viewport, DOM
 * and database storage, geolocation and app cache. Storage paths point under the app's files
 * directory. Settings methods that may be absent are called through RefUtils, so a missing method
 * only logs and the rest of the setup continues.
 */
package com.pelsalio.webview;

import android.annotation.SuppressLint;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView设置的工具类
 * 
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewUtil {

	/**
	 * 初始化WebView的一些配置项
	 * 
	 * @param wv
	 */
	public static void initWebViewConfig(WebView wv) {
		// Null clients leave any clients already set in place, which lets the dialog install its
		// own before calling this.
		initWebViewConfig(wv, null, null);
	}

	/**
	 * 初始化WebView的一些配置项
	 * 
	 * @param wv
	 */
	public static void initWebViewConfig(WebView wv, WebChromeClient wcc, WebViewClient wvc) {
		// Turns WebView remote debugging off; the underlying method is static, so it applies to
		// every WebView in the process.
		RefUtils.setWebContentsDebugging();
		if (null != wcc) {
			wv.setWebChromeClient(wcc);
		}
		if (null != wvc) {
			wv.setWebViewClient(wvc);
		}
		wv.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		wv.requestFocusFromTouch();
		wv.getSettings().setJavaScriptEnabled(true);
		// Reflection is used here and below because these setters do not exist on every platform
		// level.
		RefUtils.invokeVoidMethod(wv.getSettings(), "setPluginsEnabled", true);
		wv.getSettings().setSupportZoom(true);
		wv.getSettings().setBuiltInZoomControls(true);
		wv.getSettings().setAllowFileAccess(true);
		wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		wv.getSettings().setUseWideViewPort(true);
		RefUtils.invokeVoidMethod(wv.getSettings(), "setLoadWithOverviewMode", true);

		if (CommonUtils.getSDKVersionNumber() >= Build.VERSION_CODES.KITKAT) {
			wv.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
		}
		RefUtils.invokeVoidMethod(wv.getSettings(), "setDisplayZoomControls", false);
		// The app's internal files directory serves as the database, geolocation and app-cache
		// location below.
		String dir = wv.getContext().getFilesDir().getAbsolutePath();
		RefUtils.invokeVoidMethod(wv.getSettings(), "setDatabaseEnabled", true);
		RefUtils.invokeMethod(wv.getSettings(), "setDatabasePath", new Class<?>[] { String.class }, new Object[] { dir });
		RefUtils.invokeVoidMethod(wv.getSettings(), "setDomStorageEnabled", true);
		RefUtils.invokeVoidMethod(wv.getSettings(), "setGeolocationEnabled", true);
		RefUtils.invokeMethod(wv.getSettings(), "setGeolocationDatabasePath", new Class<?>[] { String.class },
				new Object[] { dir });
		RefUtils.invokeVoidMethod(wv.getSettings(), "setAppCacheEnabled", true);
		RefUtils.invokeMethod(wv.getSettings(), "setAppCachePath", new Class<?>[] { String.class }, new Object[] { dir });
		wv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
	}

}
