/*
 * Drives TestActivity's buttons and the back key and checks the toast each one brings. The presses
 * run in an order that depends on state: paying before login prompts for login and then logs in,
 * after which come login, pay, exit and logout.
 */
package com.weibo.game.pelsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.test.activity.TestActivity;
import com.weibo.game.pelsalio.bd.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TestActivityTest extends GameTestBase {

	/** Clicks the button, or back for 0, and returns the toast it brings. */
	private static String click(Activity activity, int button) throws Exception {
		// The count is taken before the click, so only a toast shown after it counts; without it,
		// an older toast with the same text would match.
		int shown = ShadowToast.shownToastCount();
		if (button == 0) {
			activity.onBackPressed();
		} else {
			activity.findViewById(button).performClick();
		}
		return await(() -> ShadowToast.shownToastCount() > shown ? ShadowToast.getTextOfLatestToast() : null);
	}

	@Test
	public void buttonsLogInPayExitAndLogOut() throws Exception {
		Activity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("执行onInitSuccess", ShadowToast.getTextOfLatestToast());

		// Pressing button2 while logged out first shows the login prompt and then logs in, so the
		// newest toast is the login success.
		assertTrue(click(activity, R.id.button2).startsWith("执行onLoginSuccess,user:EverUser[sUid="));
		assertTrue(ShadowToast.showedToast("请先登入"));
		assertTrue(click(activity, R.id.button1).endsWith(",透传参数:登入透传参数:pt"));
		assertTrue(click(activity, R.id.button2).startsWith("执行onPayCancel，订单号：orderID:"));
		assertEquals("执行onExitSuccess", click(activity, R.id.button3));
		assertEquals("执行onLogout,透传参数:登出透传参数:pt", click(activity, R.id.button4));
		assertEquals("执行onExitSuccess", click(activity, 0));
	}
}
