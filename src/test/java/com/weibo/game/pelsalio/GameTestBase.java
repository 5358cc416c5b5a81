package com.weibo.game.pelsalio;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.duoku.platform.single.DKPlatform;
import com.unicom.dcLoader.Utils;
import com.unity3d.player.UnityPlayer;
import com.weibo.game.eversdk.GameInfo;
import com.weibo.game.eversdk.http.SinaGameHttpParam;
import com.weibo.game.eversdk.interfaces.listener.IEverPaymentListener;
import com.weibo.game.server.GameServerStandIn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game as the Application and MainActivity start it, against the game-server stand-in on a
 * free port, with every billing stand-in back at its unpaid answer and nobody logged in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	/**
	 * Static, so one server serves every test in the JVM; port 0 lets the system pick a free port.
	 */
	protected static GameServerStandIn server;
	protected final List<String> payResults = new ArrayList<String>();

	@Before
	public void resetGame() throws IOException {
		if (server == null) {
			server = GameServerStandIn.start(0);
		}
		// Set again before each test because PayTest points the host at port 1.
		SinaGameHttpParam.host = "http://localhost:" + server.getPort();
		UnityPlayer.clearMessages();
		DKPlatform.getInstance().setPayCenterAnswer(DKPlatform.UNPAID);
		GameInterface.setAnswers(GameInterface.CANCELLED, true);
		EgamePay.setAnswer(EgamePay.CANCEL);
		Utils.getInstances().setResult(Utils.CANCELLED);
		GameInfo.setCurrentEverUser(null);
	}

	protected static MainActivity launch() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the tasks that startup posted to the main looper before the test looks at anything.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Runs the UI thread, HTTP round trips included, until the value is there; fails after 5 s. */
	protected static <T> T await(Callable<T> value) throws Exception {
		// Polls every 10 ms and idles the looper each round, so callbacks posted by finished HTTP
		// replies get to run.
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idle();
			T found = value.call();
			if (found != null) {
				return found;
			}
		}
		// assertNotNull on null always fails; the return below only satisfies the compiler.
		assertNotNull("nothing came within 5 s", null);
		return null;
	}

	/** The text of the first Unity message to the method, waiting for it. */
	protected static String awaitMessage(final String method) throws Exception {
		return await(() -> message(method));
	}

	protected static String message(String method) {
		for (String[] sent : UnityPlayer.getMessages()) {
			// Each entry holds the method at index 1 and the text at index 2; the earliest match
			// wins, so tests clear messages between cases.
			if (sent[1].equals(method)) {
				return sent[2];
			}
		}
		return null;
	}

	/** Records each result as "success:id", "failed:id:reason" or "cancel:id". */
	protected IEverPaymentListener recorder() {
		return new IEverPaymentListener() {

			@Override
			public void onPaySuccess(String orderId) {
				payResults.add("success:" + orderId);
			}

			@Override
			public void onPayFailed(String orderId, String reason) {
				payResults.add("failed:" + orderId + ":" + reason);
			}

			@Override
			public void onPayCancel(String orderId) {
				payResults.add("cancel:" + orderId);
			}
		};
	}

	protected String awaitPayResult() throws Exception {
		// Results are taken oldest first, and each call removes one.
		return await(() -> payResults.isEmpty() ? null : payResults.remove(0));
	}
}
