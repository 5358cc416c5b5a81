package com.weibo.game.eversdk.http;

import com.weibo.game.eversdk.core.EverOrderStatus;
import com.weibo.game.eversdk.impl.SinaGameUIHttpListener;
import com.weibo.game.network.SinaGameHttpClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Asks the game's server whether an order is paid; any other status is a failure with the
 * server's word for it.
 */
public class QueryOrderRequest {

	/**
	 * orderId is final because the parser puts it in the status.
	 */
	public void queryOrder(String token, final String orderId, SinaGameUIHttpListener<EverOrderStatus> listener) {
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("token", token);
		fields.put("order_id", orderId);
		SinaGameHttpClient.post("/order/query", fields, new SinaGameHttpClient.AnswerParser<EverOrderStatus>() {

			@Override
			public EverOrderStatus parse(JSONObject data) throws Exception {
				String status = data.getString("status");
				if (!"paid".equals(status)) {
					// Any status other than "paid" reaches onFailure, with the status as its
					// message.
					throw new Exception(status);
				}
				return new EverOrderStatus(orderId, status);
			}
		}, listener);
	}
}
