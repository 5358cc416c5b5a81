/*
 * Checks MainActivity.Pay against the test game server. A logged-in payment gets an order from
 * /order/create, hands it to DKPlatform's pay centre, and turns the centre's status code into a
 * PaySuccess, PayFailed or PayCancel message to Unity. Further tests cover paying while logged
 * out, a server that cannot be reached, and the request ReportUser sends.
 */
package com.weibo.game.pelsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.duoku.platform.single.DKPlatform;
import com.unity3d.player.UnityPlayer;
import com.weibo.game.eversdk.http.SinaGameHttpParam;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends GameTestBase {

	private static final String ROLE = "{\"uid\":\"r1\",\"name\":\"Ayla\",\"level\":\"12\"}";

	/**
	 * Product JSON with the given order id, amount 600 and pt "p"; the id lets a test pick out its
	 * own lines in the server's request log.
	 */
	private static String product(String orderId) {
		return "{\"orderId\":\"" + orderId + "\",\"amount\":600,\"productName\":\"60钻石\",\"pt\":\"p\"}";
	}

	@Test
	public void payGetsAnOrderThenAsksTheServerBeforeSuccess() throws Exception {
		MainActivity activity = launch();
		activity.Login();
		// Status 3010 must end in PaySuccess, and the request log must also show an /order/query
		// for the order id the server issued.
		DKPlatform.getInstance().setPayCenterAnswer("{\"function_status_code\":3010}");
		activity.Pay(ROLE, product("g-1"), "0");
		assertEquals("g-1", awaitMessage("PaySuccess"));
		String asked = String.join("\n", server.getReceived());
		assertTrue(asked, asked.contains("/order/create {amount=600, cp_order_id=g-1, pay_type=0, pt=p"));
		// (?s) lets .* run across the newlines that join the request log; the server's order id is
		// SO followed by digits.
		assertTrue(asked, asked.matches("(?s).*/order/query \\{order_id=SO\\d+, token=\\w+}.*"));
	}

	@Test
	public void payCenterAnswersReachTheirUnityMessages() throws Exception {
		MainActivity activity = launch();
		activity.Login();
		// Each row gives a status code, the Unity method expected and the message text: the order
		// id alone for a cancel, and order id|reason for a failure. 3999 is a code not otherwise
		// listed.
		String[][] cases = { { "3011", "PayFailed", "g-3011|购买失败" }, { "3013", "PayFailed", "g-3013|购买出现异常" },
				{ "3015", "PayFailed", "g-3015|用户透传数据不合法" }, { "3012", "PayCancel", "g-3012" },
				{ "3014", "PayCancel", "g-3014" }, { "3999", "PayFailed", "g-3999|未知情况" } };
		for (String[] c : cases) {
			UnityPlayer.clearMessages();
			DKPlatform.getInstance().setPayCenterAnswer("{\"function_status_code\":" + c[0] + "}");
			activity.Pay(ROLE, product("g-" + c[0]), "0");
			assertEquals(c[0], c[2], awaitMessage(c[1]));
		}
		UnityPlayer.clearMessages();
		// An answer that is not JSON must still end in PayFailed for the order.
		DKPlatform.getInstance().setPayCenterAnswer("not json");
		activity.Pay(ROLE, product("g-bad"), "0");
		assertTrue(awaitMessage("PayFailed").startsWith("g-bad|"));
	}

	@Test
	public void payWhenLoggedOutToastsAndLogsInInstead() throws Exception {
		MainActivity activity = launch();
		activity.Pay(ROLE, product("g-out"), "0");
		awaitMessage("LoginSuc");
		assertEquals("请先登入", ShadowToast.getTextOfLatestToast());
		// The trailing comma stops g-out from matching a longer order id; no order may be created
		// while logged out.
		assertTrue(server.getReceived().stream().noneMatch(r -> r.contains("cp_order_id=g-out,")));
		assertNull(message("PayCancel"));
	}

	@Test
	public void payFailsWhenTheServerIsDown() throws Exception {
		MainActivity activity = launch();
		activity.Login();
		// Nothing listens on port 1, so the order request is expected to fail to connect.
		SinaGameHttpParam.host = "http://localhost:1";
		activity.Pay(ROLE, product("g-1"), "0");
		assertTrue(awaitMessage("PayFailed").startsWith("g-1|"));
	}

	@Test
	public void reportUserSendsTheRoleToTheServer() throws Exception {
		MainActivity activity = launch();
		activity.Login();
		activity.ReportUser("{\"uid\":\"r1\",\"name\":\"Ayla\",\"level\":\"12\",\"vip\":\"2\",\"balance\":\"80\","
				+ "\"serverName\":\"s1\",\"partyName\":\"Dawn\"}");
		String report = await(() -> server.getReceived().stream().filter(r -> r.startsWith("/user/report"))
				.reduce((a, b) -> b).orElse(null));
		// The expected line has the role fields renamed to snake_case and in alphabetical order;
		// user_id is whatever the login produced.
		assertTrue(report, report.matches("/user/report \\{balance=80, level=12, party_name=Dawn, role_id=r1, "
				+ "role_name=Ayla, server_name=s1, user_id=\\w+, vip=2}"));
	}
}
