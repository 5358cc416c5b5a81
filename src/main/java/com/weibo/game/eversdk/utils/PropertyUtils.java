package com.weibo.game.eversdk.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class PropertyUtils {

	/**
	 * Loads the stream as UTF-8 and closes it; a missing or unreadable stream gives no entries.
	 */
	public static Properties createFromInputstream(InputStream is) {
		Properties properties = new Properties();
		if (is == null) {
			return properties;
		}
		try {
			// Read through a UTF-8 reader, because load(InputStream) assumes ISO-8859-1 and would
			// garble Chinese values.
			properties.load(new InputStreamReader(is, "UTF-8"));
		} catch (IOException e) {
			// Entries loaded before the error are kept.
			e.printStackTrace();
		} finally {
			try {
				// Closed on every path, even after a failed load.
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return properties;
	}
}
