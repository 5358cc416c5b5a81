/*
 * Keeps one shared map of HTTP header values filled from device data and the current channel code.
 * The static block copies Config.CURRENT_CHANEL only once, at class load.
 */
package com.weibo.game.eversdk.http;

import com.weibo.game.eversdk.Config;
import com.weibo.game.utils.SystemDevice;

import java.util.HashMap;
import java.util.Map;

public class SinaGameHttpParam {


	public static String host;

	private static Map<String, String> httpHeader = new HashMap<String, String>();
	static {
		httpHeader.put("sdk_version", "");
		httpHeader.put("rom_version",
				SystemDevice.getInstance().SDK_VERSION);
		httpHeader.put("ua", SystemDevice.getInstance().UA);
		httpHeader.put("channelid", Config.CURRENT_CHANEL);
		httpHeader.put("sdk_platform", "a");
	}
	
	public static Map<String, String> getHeader() {
		// Refreshed on each call so that later changes to CURRENT_CHANEL reach the header. The
		// shared map itself is returned, so any caller's edits affect every later request.
		httpHeader.put("channelid", Config.CURRENT_CHANEL);
		return httpHeader;
	}
}
