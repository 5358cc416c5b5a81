/*
 * Builds the form for a new order from the logged-in user, the amount in fen and the game's ids,
 * and posts it to /order/create. The order id in the answer's data reaches the listener on the UI
 * thread.
 */
package com.weibo.game.eversdk.http;

import com.weibo.game.eversdk.core.EverOrder;
import com.weibo.game.eversdk.core.EverUser;
import com.weibo.game.eversdk.impl.SinaGameUIHttpListener;
import com.weibo.game.network.SinaGameHttpClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Asks the game's server for an order before the player pays.
 */
public class PayOrderRequest {

	/**
	 * Sent as pay_type; it stays "0" unless setPayType runs before getOrder.
	 */
	private String payType = "0";

	public void setPayType(String payType) {
		this.payType = payType;
	}

	/**
	 * @param amount in fen
	 * @param orderId the game's own order id
	 */
	public void getOrder(EverUser user, int amount, String orderId, String pt,
			SinaGameUIHttpListener<EverOrder> listener) {
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("uid", user.getUserID());
		fields.put("token", user.getToken());
		fields.put("amount", String.valueOf(amount));
		fields.put("cp_order_id", orderId);
		fields.put("pt", pt);
		fields.put("pay_type", payType);
		SinaGameHttpClient.post("/order/create", fields, new SinaGameHttpClient.AnswerParser<EverOrder>() {

			@Override
			public EverOrder parse(JSONObject data) throws Exception {
				// getString throws when order_id is missing, and that exception's message becomes
				// the listener's failure.
				return new EverOrder(data.getString("order_id"));
			}
		}, listener);
	}
}
