package com.weibo.game.eversdk.stores.baidu;

/**
 * One entry of goods.res.json: a product's name, its price in fen and its Baidu pay code.
 */
public class GoodsInfo {

	private String name;
	/**
	 * Price in fen: 100 is 1.00 yuan.
	 */
	private long money;
	private String code;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setMoney(long money) {
		this.money = money;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
