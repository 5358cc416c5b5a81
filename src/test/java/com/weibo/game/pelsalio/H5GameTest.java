/*
 * Checks the HTML5 game dialog that LoadH5Game opens: the test finds the WebView inside the
 * dialog, checks the URL it loaded, and feeds page URLs to its WebViewClient to see which ones it
 * takes over, which Unity messages follow and when the dialog closes. A second test checks that
 * destroying the activity closes the dialog.
 */
package com.weibo.game.pelsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelsalio.webview.SngPelsalioWebViewWrapper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class H5GameTest extends GameTestBase {

	/**
	 * Depth-first search of the view tree that returns the first WebView found, or null when there
	 * is none; the loop condition ends at once for a view that is not a ViewGroup.
	 */
	private static WebView findWebView(View view) {
		if (view instanceof WebView) {
			return (WebView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			WebView found = findWebView(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void pageUrlsPressTheButtonOrCloseTheDialog() throws Exception {
		launch().LoadH5Game("http://game.example/h5");
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		WebView page = findWebView(dialog.getWindow().getDecorView());
		assertTrue(dialog.isShowing());
		assertEquals("http://game.example/h5", shadowOf(page).getLastLoadedUrl());
		WebViewClient client = shadowOf(page).getWebViewClient();

		// An ordinary page URL is left for the WebView to load, so no message is sent for it.
		assertFalse(client.shouldOverrideUrlLoading(page, "http://game.example/h5/level2"));
		// The follow URL is passed upper-cased, so the client must match it regardless of case; it
		// is consumed, sends an empty H5ButtonPressed message and leaves the dialog open.
		assertTrue(client.shouldOverrideUrlLoading(page, SngPelsalioWebViewWrapper.URL_FOLLOW.toUpperCase()));
		assertEquals("", message("H5ButtonPressed"));
		assertTrue(dialog.isShowing());
		assertNull(message("H5GameCallBack"));

		// The back URL is consumed as well, but it sends an empty H5GameCallBack message and
		// closes the dialog.
		assertTrue(client.shouldOverrideUrlLoading(page, SngPelsalioWebViewWrapper.URL_BACK));
		assertEquals("", message("H5GameCallBack"));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void closingTheGameClosesTheDialog() {
		ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
		game.get().LoadH5Game("http://game.example/h5");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		game.pause().stop().destroy();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
