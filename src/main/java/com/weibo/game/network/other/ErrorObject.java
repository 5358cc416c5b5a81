package com.weibo.game.network.other;

/**
 * Why a request to the game's server failed.
 */
public class ErrorObject {

	/**
	 * The reason text as given; null is kept as null.
	 */
	private final String error;

	public ErrorObject(String error) {
		this.error = error;
	}

	public String getError() {
		return error;
	}
}
