/*
 * Checks SMS billing. SMSPayType maps a SIM operator code to a carrier type, and SMSPayApi sends a
 * payment to the CMCC, Unicom or CT billing class for that SIM; each result reaches the
 * GameTestBase recorder as a "success:", "failed:" or "cancel:" line. Each test sets the SIM
 * through Robolectric's TelephonyManager shadow before building the SMS classes. Fallback to
 * online pay, the server-backed CT order and exit through CMCC billing are covered as well.
 */
package com.weibo.game.pelsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.unicom.dcLoader.Utils;
import com.unity3d.player.UnityPlayer;
import com.weibo.game.eversdk.core.GameProduct;
import com.weibo.game.eversdk.core.GameUser;
import com.weibo.game.eversdk.interfaces.listener.IEverSystemListener;
import com.weibo.game.eversdk.sms.SMSPayType;
import com.weibo.game.eversdk.sms.SMSPlugin;
import com.weibo.game.eversdk.sms.all.impl.SMSGeneralApi;
import com.weibo.game.eversdk.sms.all.impl.SMSLifecycleApi;
import com.weibo.game.eversdk.sms.all.impl.SMSPayApi;
import com.weibo.game.eversdk.sms.cmcc.impl.CMCCGeneralApi;
import com.weibo.game.eversdk.sms.ct.impl.CTOnlinePayApi;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SmsPayTest extends GameTestBase {

	/**
	 * Sets the operator code on the shadow TelephonyManager; SMS classes built after this call see
	 * that SIM.
	 */
	private static void setSim(String operator) {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
	}

	/** The SMS classes for the SIM, built in SMSPlugin's order, paying to the recorder. */
	private SMSPayApi smsFor(String operator, Activity activity) {
		setSim(operator);
		// onApplicationInit gets the application rather than the activity, just as
		// PelsalioApplication gives SMSPlugin the application.
		new SMSLifecycleApi().onApplicationInit(RuntimeEnvironment.getApplication());
		SMSPayApi pay = new SMSPayApi();
		pay.setPayListener(recorder());
		new SMSGeneralApi().initSDK(activity);
		return pay;
	}

	private static GameProduct product(String name, long amount) {
		GameProduct product = new GameProduct();
		product.setOrderId("g-" + name);
		product.setAmount(amount);
		product.setProductName(name);
		product.setPt("pt-" + name);
		return product;
	}

	/** For each answer of the carrier's stand-in, pays the product and checks the result. */
	private void payEach(SMSPayApi pay, IntConsumer answer, GameProduct product, int[] codes, String... results)
			throws Exception {
		for (int i = 0; i < codes.length; i++) {
			answer.accept(codes[i]);
			// Each round launches a fresh MainActivity with a fresh GameUser and waits for exactly
			// one recorded result before the next answer is set.
			pay.pay(launch(), new GameUser(), product);
			assertEquals(results[i], awaitPayResult());
		}
	}

	@Test
	public void simOperatorPicksTheCarrier() {
		// Pairs of operator code and expected type: 10001 for 46003, 46005 and 46011; 10002 for
		// 46001, 46006 and 46009; 10003 for 46000, 46002, 46004, 46007 and 46008. An empty code,
		// or another code such as 31026, gives 0.
		String[][] cases = { { "46003", "10001" }, { "46005", "10001" }, { "46011", "10001" }, { "46001", "10002" },
				{ "46006", "10002" }, { "46009", "10002" }, { "46000", "10003" }, { "46002", "10003" },
				{ "46004", "10003" }, { "46007", "10003" }, { "46008", "10003" }, { "", "0" }, { "31026", "0" } };
		for (String[] c : cases) {
			setSim(c[0]);
			assertEquals(c[0], Integer.parseInt(c[1]), SMSPayType.getSIMCardType(RuntimeEnvironment.getApplication()));
		}
	}

	@Test
	public void smsPayWithNoSimGoesThroughUnicomToUnity() throws Exception {
		MainActivity activity = launch();
		activity.Login();
		// With no SIM set, pay type "1" must reach Unity as SMSPayCancel carrying the product's
		// pt, p-1, and not the order id g-1.
		activity.Pay("{}", "{\"orderId\":\"g-1\",\"amount\":2500,\"productName\":\"月卡\",\"pt\":\"p-1\"}", "1");
		assertEquals("p-1", awaitMessage("SMSPayCancel"));
	}

	@Test
	public void chinaMobileBillsByGoodsCode() throws Exception {
		SMSPayApi pay = smsFor("46000", launch());
		// isInit is static: it must be true after initSDK with a 46000 SIM, and the next test
		// clears it by hand.
		assertTrue(CMCCGeneralApi.isInit);
		// Answers 1, 2 and 3 must give success, failure and cancel in turn, each reported against
		// the product's pt rather than its order id.
		payEach(pay, code -> GameInterface.setAnswers(code, true), product("月卡", 2500), new int[] { 1, 2, 3 },
				"success:pt-月卡", "failed:pt-月卡:购买道具：[003] 失败！", "cancel:pt-月卡");
	}

	@Test
	public void noCodeOrNoChinaMobileInitFallsBackToOnlinePay() throws Exception {
		MainActivity activity = launch();
		activity.Login();
		SMSPayApi pay = smsFor("46000", activity);
		// A product without a goods code goes to online pay, which ends as a PayCancel Unity
		// message carrying the order id.
		pay.pay(activity, new GameUser(), product("300钻石", 3000));
		assertEquals("g-300钻石", awaitMessage("PayCancel"));
		UnityPlayer.clearMessages();
		// Clearing isInit forces the online path even for 月卡, which paid by SMS in the test above;
		// nothing on that path reaches the recorder.
		CMCCGeneralApi.isInit = false;
		pay.pay(activity, new GameUser(), product("月卡", 2500));
		assertEquals("g-月卡", awaitMessage("PayCancel"));
		assertTrue(payResults.isEmpty());
		// A null product fails at once, with order id null and the reason "no product".
		pay.pay(activity, new GameUser(), null);
		assertEquals("failed:null:no product", awaitPayResult());
	}

	@Test
	public void unicomResultCodesReachTheListener() throws Exception {
		SMSPayApi pay = smsFor("46001", launch());
		// Answers 1, 2 and 3 give success, a failure whose reason names result 2, and cancel; the
		// unlisted answer 9 gives the plain failure text.
		payEach(pay, Utils.getInstances()::setResult, product("60钻石", 600), new int[] { 1, 2, 3, 9 },
				"success:pt-60钻石", "failed:pt-60钻石:支付失败,原因(result 2)", "cancel:pt-60钻石", "failed:pt-60钻石:支付失败");
	}

	@Test
	public void chinaTelecomPaysAnOrderFromTheServer() throws Exception {
		MainActivity activity = launch();
		activity.Login();
		SMSPayApi pay = smsFor("46003", activity);
		// 7 is neither CANCEL (0) nor SUCCESS (1), so EgamePay passes it to payFailed, and the
		// failure reason must carry code=7.
		int[] answers = { EgamePay.SUCCESS, 7, EgamePay.CANCEL };
		String[] results = { "success:pt-60钻石", "failed:pt-60钻石:支付失败(code=7)", "cancel:pt-60钻石" };
		for (int i = 0; i < answers.length; i++) {
			EgamePay.setAnswer(answers[i]);
			pay.pay(activity, new GameUser(), product("60钻石", 600));
			assertEquals(results[i], awaitPayResult());
		}
		// under one yuan there is nothing to bill
		pay.pay(activity, new GameUser(), product("50钻石特惠包", 50));
		// The last answer set in the loop is still CANCEL, yet the 50 amount must end in success.
		assertEquals("success:pt-50钻石特惠包", awaitPayResult());
	}

	@Test
	public void chinaTelecomOrderUnknownToTheServerFails() throws Exception {
		MainActivity activity = launch();
		activity.Login();
		CTOnlinePayApi pay = new CTOnlinePayApi();
		pay.setPayListener(recorder());
		// An order id the server never issued must fail with the reason "unknown", reported
		// against the pt that was passed in.
		pay.queryOrder(activity, "SO-never-made", "pt-1");
		assertEquals("failed:pt-1:unknown", awaitPayResult());
	}

	@Test
	public void smsPluginExitsThroughChinaMobile() throws Exception {
		MainActivity activity = launch();
		List<String> exits = new ArrayList<String>();
		SMSPlugin.getInstance().setSystemListener(new IEverSystemListener() {

			@Override
			public void onInitSuccess() {
			}

			@Override
			public void onInitFailed(String reason) {
			}

			@Override
			public void onExitSuccess() {
				exits.add("exit");
			}

			@Override
			public void onExitFailed(String reason) {
				exits.add("stay");
			}
		});
		// onCreate runs before exit and after the listener is set. The first exit uses the default
		// confirm answer; the second uses the cancel set by setAnswers(CANCELLED, false).
		SMSPlugin.getInstance().onCreate(activity);
		SMSPlugin.getInstance().exit(activity);
		GameInterface.setAnswers(GameInterface.CANCELLED, false);
		SMSPlugin.getInstance().exit(activity);
		// A confirm must reach onExitSuccess and a cancel must reach onExitFailed, in call order.
		assertEquals(List.of("exit", "stay"), exits);
	}
}
