/*
 * Pays through China Telecom's EgamePay in three steps. It first asks the server to create an
 * order. It then charges the whole-yuan price with the server order ID as passback data. After the
 * SDK reports success, it queries the order on the server before reporting success. Failure or
 * cancel at any step is forwarded to the listener with the product's pt.
 */
package com.weibo.game.eversdk.sms.ct.impl;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.weibo.game.eversdk.GameInfo;
import com.weibo.game.eversdk.core.EverOrder;
import com.weibo.game.eversdk.core.EverOrderStatus;
import com.weibo.game.eversdk.core.GameProduct;
import com.weibo.game.eversdk.core.GameUser;
import com.weibo.game.eversdk.http.PayOrderRequest;
import com.weibo.game.eversdk.http.QueryOrderRequest;
import com.weibo.game.eversdk.impl.DefaultEverPaymentListener;
import com.weibo.game.eversdk.impl.SinaGameUIHttpListener;
import com.weibo.game.eversdk.interfaces.IEverPay;
import com.weibo.game.eversdk.interfaces.listener.IEverPaymentListener;
import com.weibo.game.network.other.ErrorObject;

import java.util.HashMap;
import java.util.Map;

public class CTOnlinePayApi implements IEverPay {

	/**
	 * Stays DefaultEverPaymentListener until setPayListener replaces it, so callbacks always have
	 * a target.
	 */
	private IEverPaymentListener listener = new DefaultEverPaymentListener();

	/**
	 * Both request objects are created on first use and reused for later payments.
	 */
	private PayOrderRequest request = null;
	private QueryOrderRequest qr = null;
	
	public CTOnlinePayApi() {
	}
	
	private QueryOrderRequest getQueryOrderRequest() {
		if(qr == null) {
			qr = new QueryOrderRequest();
		}
		return qr;
	}
	
	private PayOrderRequest getPayOrderRequest() {
		if(request == null) {
			request = new PayOrderRequest();
		}
		return request;
	}
	
	@Override
	public void pay(final Activity act, GameUser gameUser, GameProduct product) {
		final String orderId = product.getOrderId();
		final String pt = product.getPt();
		// The cast drops any fraction of the amount; the amount is divided by 100 below to get the
		// whole-yuan price.
		final int amount = (int)product.getAmount();
		getPayOrderRequest().setPayType("1");
		getPayOrderRequest().getOrder(GameInfo.getCurrentEverUser(), amount, orderId, pt, new SinaGameUIHttpListener<EverOrder>(act) {
			@Override
			public void onFailure(ErrorObject errorObj) {
				super.onFailure(errorObj);
				listener.onPayFailed(pt, errorObj.getError());
			}

			@Override
			public void onSuccess(final EverOrder t) {
				super.onSuccess(t);
				// 获取订单成功
				int price = (int)(amount/100f);		//（价格为整数,价格只能精确到元）
				if(price <= 0) {
					listener.onPaySuccess(pt);
				} else {
					HashMap<String, String> payParams = new HashMap<String, String>();
					payParams.put("toolsPrice", String.valueOf(price));			//道具价格
					payParams.put("cpParams", t.getOrderID());		//厂商信息回传
					payParams.put("priority", "sms");
					EgamePay.pay(act, payParams, new EgamePayListener() {
						@Override
						public void paySuccess(Map<String, String> params) {
							// 支付成功，查询订单
							queryOrder(act, t.getOrderID(), pt);
						}
						
						@Override
						public void payFailed(Map<String, String> params, int arg1) {
							listener.onPayFailed(pt, "支付失败(code="+arg1+")");
						}
						
						@Override
						public void payCancel(Map<String, String> params) {
							listener.onPayCancel(pt);
						}
					});
				}
			}
		});
	}

	/**
	 * 查询订单
	 * @param orderId 订单号
	 * @param pt 结果回传给监听器的透传参数
	 */
	public void queryOrder(Activity act, final String orderId, final String pt) {
		// Any successful query response is reported as payment success. A request failure is
		// reported as payment failure with the server's error text.
		getQueryOrderRequest().queryOrder(GameInfo.getCurrentEverUser().getToken(), orderId,
				new SinaGameUIHttpListener<EverOrderStatus>(act) {
			@Override
			public void onFailure(ErrorObject errorObj) {
				super.onFailure(errorObj);
				listener.onPayFailed(pt, errorObj.getError());
			}
			@Override
			public void onSuccess(EverOrderStatus t) {
				super.onSuccess(t);
				listener.onPaySuccess(pt);
			}
		});
	}

	@Override
	public void setPayListener(IEverPaymentListener listener) {
		this.listener = listener;
	}
	
}
