/*
 * A mutable bean that carries one purchase from the game to the pay part. Each field stays null or
 * 0 until its setter runs, and no setter checks its value.
 */
package com.weibo.game.eversdk.core;

/**
 * What the game sells; amount is in fen.
 */
public class GameProduct {

	private String orderId;
	/**
	 * Whole fen, so 6 yuan is 600; being a long, it can hold no fraction.
	 */
	private long amount;
	private String productDesc;
	private String productId;
	private String productName;
	private String pt;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public long getAmount() {
		return amount;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getPt() {
		return pt;
	}

	public void setPt(String pt) {
		this.pt = pt;
	}
}
