/*
 * Checks Weibo sign-in as started by MainActivity and WBAuthActivity. The test answers the
 * activity the sign-in starts for a result, then reads the OnAuthSuc or OnAuthFail Unity message
 * that follows. A saved token must be sent again on each later launch until Logout erases it.
 */
package com.weibo.game.pelsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;
import com.weibo.sina_game_pelsalio_weibosdk.WBAuthActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class WeiboAuthTest extends GameTestBase {

	/** The Weibo app answers the sign-in that the activity asked it for. */
	private static void weiboAnswers(Activity activity, int resultCode, String... extras) {
		// Takes the next intent started for a result and sends back the result code, with the
		// extras given as alternating name and value pairs.
		ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
		Intent data = new Intent();
		for (int i = 0; i < extras.length; i += 2) {
			data.putExtra(extras[i], extras[i + 1]);
		}
		shadowOf(activity).receiveResult(asked.intent, resultCode, data);
	}

	@Test
	public void signInSendsTheTokenAndKeepsItForTheNextStart() throws Exception {
		MainActivity activity = launch();
		activity.GotoWBAuth();
		long before = System.currentTimeMillis();
		weiboAnswers(activity, Activity.RESULT_OK, "uid", "1001", "access_token", "2.00abc", "expires_in", "3600");
		String[] auth = awaitMessage("OnAuthSuc").split("\\|");
		assertEquals("1001", auth[0]);
		assertEquals("2.00abc", auth[1]);
		// The third field is the expiry time in milliseconds: with expires_in 3600 it must be at
		// least the start time plus 3,600,000.
		assertTrue(Long.parseLong(auth[2]) >= before + 3600 * 1000);

		UnityPlayer.clearMessages();
		launch();
		// The new launch must send the saved uid, token and expiry again, joined exactly as
		// before.
		assertEquals(String.join("|", auth), message("OnAuthSuc"));

		WBAuthActivity.getInstance().Logout();
		UnityPlayer.clearMessages();
		launch();
		assertNull(message("OnAuthSuc"));
	}

	@Test
	public void cancelInvalidTokenOrErrorFailTheSignIn() throws Exception {
		MainActivity activity = launch();
		WBAuthActivity.getInstance().LoginByMobile();
		weiboAnswers(activity, Activity.RESULT_CANCELED);
		activity.GotoWBAuth();
		// A reply without access_token counts as a failure, just like the cancel before it and the
		// error after it, which gives three OnAuthFail messages.
		weiboAnswers(activity, Activity.RESULT_OK, "uid", "1001", "expires_in", "3600");
		activity.GotoWBAuth();
		weiboAnswers(activity, Activity.RESULT_OK, "error", "access_denied");
		assertEquals(3, UnityPlayer.getMessages().stream().filter(m -> m[1].equals("OnAuthFail")).count());
		assertEquals("Auth exception : access_denied", ShadowToast.getTextOfLatestToast());
		assertNull(message("OnAuthSuc"));
	}
}
