/*
 * Two-step purchase. First PayOrderRequest creates a server order. Then DKPlatform's pay center
 * opens with the product's pay code, and its JSON reply is mapped to payListener calls. On
 * success, QueryOrderRequest confirms the order with the server before success is reported.
 * Listener calls carry the product's order ID, while DKPlatform and the query use the server's
 * order ID.
 */
package com.weibo.game.eversdk.stores.baidu;

import android.app.Activity;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;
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
import com.weibo.game.log.Log;
import com.weibo.game.network.other.ErrorObject;

import org.json.JSONObject;

public class PayApi implements IEverPay{
	/**
	 * Starts as a default listener, so results that arrive before setPayListener still have a
	 * target.
	 */
	private IEverPaymentListener payListener = new DefaultEverPaymentListener();
	/**
	 * Both request objects are created lazily on first use and reused for later payments.
	 */
	private PayOrderRequest request = null;
	private QueryOrderRequest qr = null;
	
	private PayOrderRequest getPayOrderRequest(){
		if (null == request) {
			request = new PayOrderRequest();
		}
		return request;
	}
	
	private QueryOrderRequest getQueryOrderRequest(){
		if (null == qr) {
			qr = new QueryOrderRequest();
		}
		return qr;
	}

	@Override
	public void pay(final Activity act,GameUser gameUser, final GameProduct product) {

		final String orderId = product.getOrderId();
		final String pt = product.getPt();
		// The cast truncates, so an amount of 600.9 becomes 600; the pay center later receives
		// "6.0" after dividing by 100.
		final int amount = (int)product.getAmount();

		getPayOrderRequest().getOrder(GameInfo.getCurrentEverUser(),amount,orderId,pt,new SinaGameUIHttpListener<EverOrder>(act){
			@Override
			public void onSuccess(final EverOrder t) {
				super.onSuccess(t);
				try {
					// Throws NullPointerException if ConfigUtils.init has not run, which the outer
					// catch turns into onPayFailed; an unknown product name gives an empty pay
					// code.
					GamePropsInfo payProps = new GamePropsInfo(ConfigUtils.getPayCode(act,product.getProductName()),String.valueOf(amount/100.0f),product.getProductName(),t.getOrderID());
					payProps.setThirdPay("qpfangshua");
					//调用支付中心
					DKPlatform.getInstance().invokePayCenterActivity(act, payProps, null, null, null, null, new IDKSDKCallBack(){
						@Override
						public void onResponse(String paramString) {
							
							try {
								JSONObject jObject = new JSONObject(paramString);
								int mStatusCode = jObject.getInt("function_status_code");
								// 3010：支付成功，再向服务端查询订单状态
								if (mStatusCode==3010)
								{
									// bd_order_status is only logged; the server query below
									// decides the outcome.
									if (jObject.has("bd_order_status"))
									{
										String mOrderStatus = jObject.getString("bd_order_status");
										Log.i("mOrderStatus:"+mOrderStatus);
									}
	                                // Success is reported only after the server confirms the
	                                // order; if the query fails, the payment is reported as
	                                // failed.
	                                getQueryOrderRequest().queryOrder(GameInfo.getCurrentEverUser().getToken(), t.getOrderID(), new SinaGameUIHttpListener<EverOrderStatus>(act){
	                                    @Override
	                                    public void onFailure(ErrorObject errorObj) {
	                                        super.onFailure(errorObj);
	                                        payListener.onPayFailed(orderId, errorObj.getError());
	                                    }
	                                    @Override
	                                    public void onSuccess(EverOrderStatus t) {
	                                        super.onSuccess(t);
	                                        payListener.onPaySuccess(orderId);
	                                    }
	                                });
								}else if (mStatusCode==3015) {
									// 3015, 3011 and 3013 fail with fixed messages, 3014 and 3012
									// count as cancels, and any other code is an unknown failure.
									payListener.onPayFailed(orderId, "用户透传数据不合法");
								}else if (mStatusCode==3014) {
									payListener.onPayCancel(orderId);
								}else if (mStatusCode==3011) {
									payListener.onPayFailed(orderId, "购买失败");
								}else if (mStatusCode==3013) {
									payListener.onPayFailed(orderId, "购买出现异常");
								}else if (mStatusCode==3012) {
									payListener.onPayCancel(orderId);
								}else {
									payListener.onPayFailed(orderId, "未知情况");
								}
							} catch (Exception e) {
								// Reached on unparsable JSON or a missing function_status_code.
								e.printStackTrace();
								payListener.onPayFailed(orderId,e.getMessage());
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					payListener.onPayFailed(orderId,e.getMessage());
				}
			}

			@Override
			public void onFailure(ErrorObject errorObj) {
				super.onFailure(errorObj);
				// Order creation failed, so the pay center never opens.
				payListener.onPayFailed(orderId,errorObj.getError());
			}
		});
	}

	@Override
	public void setPayListener(IEverPaymentListener listener) {
		// Callbacks read this field when they fire, so a new listener also receives results of
		// payments already in progress.
		this.payListener = listener;
	}

}
