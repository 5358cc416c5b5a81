/*
 * Starts MainActivity through GameTestBase and checks its public calls: channel and store
 * initialisation, login and logout, exit, statistics calls on DKPlatform through the lifecycle,
 * copying to the clipboard, the native key and WeChat sharing. Most checks read either the Unity
 * messages or the log lines that the SDK classes write under their own tags.
 */
package com.weibo.game.pelsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.brimemex.game.xwz.Unity2Java;
import com.unity3d.player.UnityPlayer;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends GameTestBase {

	/**
	 * Joins every message logged under the tag with newlines, so one contains() call can look for
	 * a phrase in any of them.
	 */
	private static String logs(String tag) {
		List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
		return items.stream().map(item -> item.msg).collect(Collectors.joining("\n"));
	}

	@Test
	public void startSetsBaiduChannelAndInitialisesThroughTheStore() {
		launch();
		// GetChannelID must return this value once launch() has run.
		assertEquals("10961041", Unity2Java.GetChannelID());
		assertTrue(logs("DKPlatform").contains("init landscape"));
		// ads are initialised only after the store reported init success (5001)
		assertTrue(logs("EverSDK").contains("initAds success"));
		assertTrue(logs("WeiXinSDK").contains("registerApp"));
	}

	@Test
	public void loginKeepsOneUserPerInstallUntilLogout() throws Exception {
		MainActivity activity = launch();
		assertFalse(activity.IsLogin());
		activity.Login();
		JSONObject user = new JSONObject(awaitMessage("LoginSuc"));
		assertEquals("10961041", user.getString("channel"));
		// userID and token must both equal sUid, and pt must be empty.
		assertEquals(user.getString("sUid"), user.getString("userID"));
		assertEquals(user.getString("sUid"), user.getString("token"));
		assertEquals("", user.getString("pt"));
		assertTrue(activity.IsLogin());

		activity.logout();
		assertEquals("", awaitMessage("OnLogout"));
		assertFalse(activity.IsLogin());
		// Logging in again after logout must give the same sUid. Because messages were not cleared
		// in between, the count of LoginSuc messages that contain it is 2, one per login.
		activity.Login();
		assertEquals(2, UnityPlayer.getMessages().stream()
				.filter(m -> m[1].equals("LoginSuc") && m[2].contains(user.optString("sUid"))).count());
	}

	@Test
	public void exitGoesThroughTheStoreExit() throws Exception {
		launch().Exit();
		assertEquals("", awaitMessage("ExitSuccess"));
		assertTrue(logs("DKPlatform").contains("exit confirmed"));
	}

	@Test
	public void lifecycleReachesBaiduStatistics() {
		launch();
		assertTrue(logs("DKPlatform").contains("statistics resume MainActivity"));
		assertFalse(logs("DKPlatform").contains("statistics pause"));
		// A second MainActivity is built and paused here because the one from launch() is still
		// resumed; its pause must log the activity name.
		Robolectric.buildActivity(MainActivity.class).setup().pause();
		assertTrue(logs("DKPlatform").contains("statistics pause MainActivity"));
	}

	@Test
	public void copyTextPutsTheTextOnTheClipboard() {
		MainActivity activity = launch();
		activity.copyText("invite 7Q2K");
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("invite 7Q2K", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void nativeKeyIsMadeOncePerProcess() throws Exception {
		MainActivity activity = launch();
		activity.GetEncryStr();
		String key = awaitMessage("SetNativeEncry");
		// The key must be 64 lower-case hex characters, and stringFromJNI must return the same
		// string that the SetNativeEncry message carried.
		assertTrue(key, key.matches("[0-9a-f]{64}"));
		assertEquals(key, activity.stringFromJNI());
	}

	@Test
	public void shareSendsAWebPageRequestToWeChatForEachScene() {
		MainActivity activity = launch();
		activity.shareToWeiXin("Pelsalio", "Come", "http://game.example/s", null, "0", "share-1");
		activity.shareToWeiXin("Pelsalio", "Come", "http://game.example/s", null, "1", "share-2");
		String sent = logs("WeiXinSDK");
		// Scene "0" is logged as the chat scene 0, and a null icon gives no thumbnail; scene "1"
		// is logged as the moments scene 1.
		assertTrue(sent, sent.contains("sendReq share-1 scene=0 url=http://game.example/s title=Pelsalio thumb=false"));
		assertTrue(sent, sent.contains("sendReq share-2 scene=1"));
	}
}
