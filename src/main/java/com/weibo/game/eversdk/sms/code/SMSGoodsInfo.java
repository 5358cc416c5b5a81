package com.weibo.game.eversdk.sms.code;

import org.json.JSONObject;

/**
 * One entry of a carrier's goods file: the product's name and its billing code.
 */
public class SMSGoodsInfo {

	private final String name;
	private final String code;

	public SMSGoodsInfo(JSONObject item) {
		// optString gives "" for a missing key, never null.
		this.name = item.optString("name");
		// Both fields are fixed once read.
		this.code = item.optString("code");
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	@Override
	public String toString() {
		return "SMSGoodsInfo[name=" + name + ", code=" + code + "]";
	}
}
