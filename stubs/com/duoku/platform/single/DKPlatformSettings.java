/* Stand-in for Baidu's single-player SDK (not rebuilt): its settings. */
package com.duoku.platform.single;

public class DKPlatformSettings {

	public enum SdkMode {
		SDK_PAY
	}
}
