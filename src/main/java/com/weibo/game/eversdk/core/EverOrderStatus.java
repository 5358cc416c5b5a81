package com.weibo.game.eversdk.core;

/**
 * What the game's server says of an order it made.
 */
public class EverOrderStatus {

	/**
	 * QueryOrderRequest builds one only for "paid"; every other status fails there.
	 */
	private final String orderID;
	private final String status;

	public EverOrderStatus(String orderID, String status) {
		this.orderID = orderID;
		this.status = status;
	}

	@Override
	public String toString() {
		return "EverOrderStatus[" + orderID + ": " + status + "]";
	}
}
