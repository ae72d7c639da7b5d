package com.shop.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the shop's backend (its server can't be had): a small shop server on the JDK's
 * HttpServer, listening on 127.0.0.1 at ports 8080 and 80 (the hosts the app names reach it through
 * stubs/hosts). State lives in memory for the server's life, seeded from stubs/server/seed/*.json.
 * Each area of the app registers its paths from its own *Routes class.
 */
public class ShopServer {

	/** One request: its path, its parameters (query, form or multipart fields) and uploaded files. */
	public static class Request {
		public final String method;
		public final String path;
		public final Map<String, String> params = new LinkedHashMap<String, String>();
		public final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
		public final Map<String, String> headers = new HashMap<String, String>();

		Request(String method, String path) {
			this.method = method;
			this.path = path;
		}

		public String param(String name) {
			return params.get(name);
		}

		public String param(String name, String fallback) {
			String value = params.get(name);
			return value == null || value.isEmpty() ? fallback : value;
		}

		public int intParam(String name, int fallback) {
			try {
				return Integer.parseInt(params.get(name).trim());
			} catch (Exception e) {
				return fallback;
			}
		}
	}

	/** A handler answers with an object that is written as JSON, or with a {@link Raw} body. */
	public interface Route {
		Object handle(Request request) throws Exception;
	}

	public static class Raw {
		final String contentType;
		final byte[] body;
		final Map<String, String> headers = new LinkedHashMap<String, String>();

		public Raw(String contentType, byte[] body) {
			this.contentType = contentType;
			this.body = body;
		}

		public Raw header(String name, String value) {
			headers.put(name, value);
			return this;
		}
	}

	public static final Gson GSON = new GsonBuilder().serializeNulls().create();
	public static final File HOME = new File(System.getProperty("shop.server.home", "stubs/server"));
	public static final String IMAGE_BASE = "http://api.shop.example:8080/img/";

	private final Map<String, Route> routes = new ConcurrentHashMap<String, Route>();
	private final Map<String, String> smsCodes = new ConcurrentHashMap<String, String>();
	private final List<HttpServer> servers = new ArrayList<HttpServer>();
	public final ShopState state = new ShopState(this);
	public final List<String> log = java.util.Collections.synchronizedList(new ArrayList<String>());

	public ShopServer() {
		route("/img/", new Route() {
			public Object handle(Request request) throws Exception {
				return new Raw("image/png", Files.readAllBytes(new File(HOME, "placeholder.png").toPath()));
			}
		});
		AccountRoutes.register(this);
		LoginRoutes.register(this);
		HomeRoutes.register(this);
		ProductRoutes.register(this);
		CartRoutes.register(this);
		AddressRoutes.register(this);
		OrderRoutes.register(this);
		SaleRoutes.register(this);
		ClosetRoutes.register(this);
		OldRoutes.register(this);
	}

	/** Starts a server on 127.0.0.1:8080 and :80. */
	public static ShopServer start() throws IOException {
		ShopServer server = new ShopServer();
		server.listen(8080);
		server.listen(80);
		return server;
	}

	void listen(int port) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::serve);
		http.setExecutor(Executors.newFixedThreadPool(4));
		http.start();
		servers.add(http);
	}

	public void stop() {
		for (HttpServer http : servers) {
			http.stop(0);
			((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
		}
		servers.clear();
	}

	/** Registers a path; a path ending in '/' matches every path below it. */
	public void route(String path, Route route) {
		routes.put(path, route);
	}

	/** Reads seed/NAME.json. */
	public JsonObject seed(String name) {
		try {
			String text = new String(Files.readAllBytes(new File(HOME, "seed/" + name + ".json").toPath()),
					StandardCharsets.UTF_8);
			return JsonParser.parseString(text).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException("seed " + name, e);
		}
	}

	/** Makes a new four-digit code (the length the app checks) for a phone, prints it and keeps it until it is used. */
	public String newSmsCode(String phone) {
		String code = String.valueOf(1000 + new java.util.Random().nextInt(9000));
		smsCodes.put(phone, code);
		System.out.println("[shop server] sms code for " + phone + ": " + code);
		return code;
	}

	/** The code last sent to a phone, null when none is pending. */
	public String smsCode(String phone) {
		return smsCodes.get(phone);
	}

	/** Checks a code; a right code is used up. */
	public boolean useSmsCode(String phone, String code) {
		return code != null && smsCodes.remove(phone, code);
	}

	/** The JSON envelope the app parses: {"code":…, "data":…, "msg":…}. */
	public static Map<String, Object> result(int code, Object data, String msg) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("code", code);
		map.put("data", data);
		map.put("msg", msg);
		return map;
	}

	public static Map<String, Object> ok(Object data) {
		return result(0, data, "success");
	}

	public static Map<String, Object> fail(int code, String msg) {
		return result(code, null, msg);
	}

	private Route find(String path) {
		Route route = routes.get(path);
		if (route == null && path.endsWith("?")) {
			route = routes.get(path.substring(0, path.length() - 1));
		}
		String prefix = path;
		while (route == null && prefix.lastIndexOf('/') > 0) {
			prefix = prefix.substring(0, prefix.lastIndexOf('/'));
			route = routes.get(prefix + "/");
		}
		return route;
	}

	private void serve(HttpExchange exchange) throws IOException {
		byte[] out;
		String type = "application/json;charset=UTF-8";
		int status = 200;
		Map<String, String> extraHeaders = new LinkedHashMap<String, String>();
		try {
			Request request = parse(exchange);
			log.add(request.path + " " + request.params);
			Route route = find(request.path);
			if (route == null) {
				status = 404;
				out = GSON.toJson(fail(404, "no such path " + request.path)).getBytes(StandardCharsets.UTF_8);
			} else {
				Object answer;
				synchronized (this) {
					answer = route.handle(request);
				}
				if (answer instanceof Raw) {
					Raw raw = (Raw) answer;
					type = raw.contentType;
					out = raw.body;
					extraHeaders.putAll(raw.headers);
				} else if (answer instanceof String) {
					out = ((String) answer).getBytes(StandardCharsets.UTF_8);
				} else {
					out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			out = GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		for (Map.Entry<String, String> header : extraHeaders.entrySet()) {
			exchange.getResponseHeaders().add(header.getKey(), header.getValue());
		}
		exchange.sendResponseHeaders(status, out.length);
		OutputStream body = exchange.getResponseBody();
		body.write(out);
		body.close();
	}

	private static Request parse(HttpExchange exchange) throws IOException {
		Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
		for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
			request.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
		}
		decodeForm(exchange.getRequestURI().getRawQuery(), request.params);
		byte[] body = readAll(exchange.getRequestBody());
		String contentType = request.headers.get("content-type");
		if (contentType != null && contentType.startsWith("multipart/form-data")) {
			parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), request);
		} else if (body.length > 0) {
			decodeForm(new String(body, StandardCharsets.UTF_8), request.params);
		}
		return request;
	}

	private static void decodeForm(String form, Map<String, String> params) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	private static void parseMultipart(byte[] body, String boundary, Request request) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : text.split("--" + boundary)) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) {
				continue;
			}
			String head = part.substring(0, split);
			String content = part.substring(split + 4);
			if (content.endsWith("\r\n")) {
				content = content.substring(0, content.length() - 2);
			}
			java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
			if (!name.find()) {
				continue;
			}
			byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
			if (head.contains("filename=")) {
				request.files.put(name.group(1), bytes);
			} else {
				request.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
			}
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	/** Runs the server until killed: the backend for the start command. */
	public static void main(String[] args) throws Exception {
		start();
		System.out.println("[shop server] listening on 127.0.0.1:8080 and :80");
	}
}
