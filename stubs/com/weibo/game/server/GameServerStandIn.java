/*
 * Stand-in for the game's server (a game's server is not rebuilt). It makes orders, with ids of its
 * own, for the amounts asked; answers a status query for an order it made as paid and for any
 * other as unknown; and takes role reports. It prints each request it gets.
 * Run: java -cp target/classes com.weibo.game.server.GameServerStandIn PORT
 */
package com.weibo.game.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class GameServerStandIn implements HttpHandler {

	private final HttpServer server;
	private final Map<String, Long> orders = new ConcurrentHashMap<String, Long>();
	private final AtomicLong nextOrder = new AtomicLong(1000);
	private final List<String> received = new ArrayList<String>();

	private GameServerStandIn(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this);
		server.start();
	}

	/** Port 0 takes a free one. */
	public static GameServerStandIn start(int port) throws IOException {
		return new GameServerStandIn(port);
	}

	public static void main(String[] args) throws IOException {
		GameServerStandIn stand = start(Integer.parseInt(args[0]));
		System.out.println("game server stand-in on port " + stand.getPort());
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Each request so far, as "path {field=value, ...}". */
	public synchronized List<String> getReceived() {
		return new ArrayList<String>(received);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> form = readForm(exchange.getRequestBody());
		String request = path + " " + form;
		System.out.println("game server got " + request + " channel=" + exchange.getRequestHeaders().getFirst("channelid"));
		synchronized (this) {
			received.add(request);
		}
		String answer;
		if ("/order/create".equals(path)) {
			answer = createOrder(form.get("amount"));
		} else if ("/order/query".equals(path)) {
			String status = orders.containsKey(String.valueOf(form.get("order_id"))) ? "paid" : "unknown";
			answer = "{\"code\":0,\"data\":{\"status\":\"" + status + "\"}}";
		} else if ("/user/report".equals(path)) {
			answer = "{\"code\":0,\"data\":{}}";
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private String createOrder(String amount) {
		long fen;
		try {
			fen = Long.parseLong(amount);
		} catch (NumberFormatException e) {
			return "{\"code\":1,\"msg\":\"bad amount\"}";
		}
		String id = "SO" + nextOrder.getAndIncrement();
		orders.put(id, fen);
		return "{\"code\":0,\"data\":{\"order_id\":\"" + id + "\",\"amount\":" + fen + "}}";
	}

	private static Map<String, String> readForm(InputStream in) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[2048];
		int len;
		while ((len = in.read(buffer)) != -1) {
			body.write(buffer, 0, len);
		}
		Map<String, String> form = new TreeMap<String, String>();
		for (String pair : body.toString("UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}
}
