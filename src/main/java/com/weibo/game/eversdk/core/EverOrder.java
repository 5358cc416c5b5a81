package com.weibo.game.eversdk.core;

/**
 * An order that the game's server made.
 */
public class EverOrder {

	/**
	 * The server's order_id, not the game's cp_order_id.
	 */
	private final String orderID;

	public EverOrder(String orderID) {
		this.orderID = orderID;
	}

	public String getOrderID() {
		return orderID;
	}

	@Override
	public String toString() {
		return "EverOrder[" + orderID + "]";
	}
}
