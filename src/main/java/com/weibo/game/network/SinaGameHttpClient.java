/*
 * Each post starts a new thread that runs the blocking roundTrip and sorts the JSON answer into a
 * result or an error message. It then posts one callback to the listener's activity. Any exception
 * on that thread, whether from the network, the JSON or the parser, ends up as onFailure.
 */
package com.weibo.game.network;

import com.weibo.game.eversdk.http.SinaGameHttpParam;
import com.weibo.game.eversdk.impl.SinaGameUIHttpListener;
import com.weibo.game.network.other.ErrorObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

/**
 * The round trip to the game's server: a form POST to SinaGameHttpParam.host + path with the
 * shared headers, answered with JSON {"code":0,"data":{...}} or {"code":n,"msg":"..."}. It runs on
 * its own thread; the listener hears the result on its activity's UI thread.
 */
public class SinaGameHttpClient {

	/**
	 * Turns the answer's data into what the listener takes; a thrown exception's message becomes
	 * the failure.
	 */
	public interface AnswerParser<T> {
		T parse(JSONObject data) throws Exception;
	}

	public static <T> void post(final String path, final Map<String, String> fields,
			final AnswerParser<T> parser, final SinaGameUIHttpListener<T> listener) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				T result = null;
				String error = null;
				try {
					JSONObject answer = new JSONObject(roundTrip(path, fields));
					// A missing or non-numeric code counts as -1, which is a failure. So
					// {"code":3,"msg":"expired"} fails with "expired", while {"code":0} with no
					// data calls the parser with null.
					if (answer.optInt("code", -1) != 0) {
						error = answer.optString("msg", "server error");
					} else {
						result = parser.parse(answer.optJSONObject("data"));
					}
				} catch (Exception e) {
					// For an exception with no message, its toString is used, so error is never
					// null once the catch has run.
					error = e.getMessage() == null ? e.toString() : e.getMessage();
				}
				// A null failure means success, even when the parser returned null.
				final T success = result;
				final String failure = error;
				listener.getActivity().runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (failure == null) {
							listener.onSuccess(success);
						} else {
							listener.onFailure(new ErrorObject(failure));
						}
					}
				});
			}
		}).start();
	}

	private static String roundTrip(String path, Map<String, String> fields) throws IOException {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, String> field : fields.entrySet()) {
			if (form.length() > 0) {
				form.append('&');
			}
			// A null value is sent as empty, so {uid=null, amount=600} becomes uid=&amount=600, in
			// the map's iteration order.
			String value = field.getValue() == null ? "" : field.getValue();
			form.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(value, "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(SinaGameHttpParam.host + path).openConnection();
		try {
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			// These are set after Content-Type, so a shared header with the same name replaces it.
			for (Map.Entry<String, String> header : SinaGameHttpParam.getHeader().entrySet()) {
				conn.setRequestProperty(header.getKey(), header.getValue());
			}
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			int status = conn.getResponseCode();
			// Any status other than 200, even another 2xx, becomes the failure "HTTP <status>".
			if (status != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + status);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[2048];
			int len;
			while ((len = in.read(buffer)) != -1) {
				body.write(buffer, 0, len);
			}
			in.close();
			// The bytes are decoded only after all have been read, so a character split across two
			// 2048-byte reads stays whole.
			return body.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
