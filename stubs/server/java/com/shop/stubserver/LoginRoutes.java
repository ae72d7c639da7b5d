package com.shop.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** The shop server's paths for the app's login screens: users, SMS codes and sessions. */
class LoginRoutes {

	/** The app's screens take code 200 as done and 201 as refused, with msg to show. */
	static Map<String, Object> done(Object data) {
		return ShopServer.result(200, data, "success");
	}

	static Map<String, Object> refused(String msg) {
		return ShopServer.result(201, null, msg);
	}

	static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put((String) pairs[i], pairs[i + 1]);
		}
		return map;
	}

	/** Phones whose SMS code was checked by user/verifysms, until a step that needs it uses it. */
	static Set<String> verified(ShopServer server) {
		return server.state.store("verifiedPhones", HashSet::new);
	}

	/** The signed-in user's login info, with his session token as a cookie. */
	static ShopServer.Raw signedIn(Map<String, Object> user) {
		Object answer = done(map("user", map("id", user.get("id"), "mobile", user.get("mobile")),
				"shopId", user.get("shopId"), "token", user.get("token")));
		return new ShopServer.Raw("application/json;charset=UTF-8",
				ShopServer.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8))
				.header("Set-Cookie", "token=" + user.get("token") + "; Path=/");
	}

	static void register(final ShopServer server) {
		final ShopState state = server.state;
		server.route("/shop/user/isUserExist", req ->
				done(map("isExist", state.userByPhone(req.param("mobile", "")) == null ? 0 : 1)));
		server.route("/shop/user/sendsms", req -> {
			String mobile = req.param("mobile", "");
			server.newSmsCode(mobile);
			return done(map("mobile", mobile));
		});
		server.route("/shop/user/verifysms", req -> {
			String mobile = req.param("mobile", "");
			if (!server.useSmsCode(mobile, req.param("verifyCode"))) {
				return refused("验证码错误");
			}
			verified(server).add(mobile);
			return done(null);
		});
		server.route("/shop/user/register", req -> {
			String mobile = req.param("mobile", "");
			if (state.userByPhone(mobile) != null) {
				return refused("该手机号已注册");
			}
			if (!server.useSmsCode(mobile, req.param("verifyCode"))) {
				return refused("验证码错误");
			}
			String id = String.valueOf(state.nextId());
			state.users.add(map("id", id, "mobile", mobile, "password", req.param("passwd", ""),
					"title", mobile, "avatar", ShopServer.IMAGE_BASE + "avatar" + id + ".png", "job", "", "sign", "",
					"city", "", "balance", 0.0, "points", 0.0, "payPassword", "", "shopId", "s" + id));
			return done(null);
		});
		server.route("/shop/user/login", req -> {
			Map<String, Object> user = state.userByPhone(req.param("mobile", ""));
			if (user == null) {
				return refused("该手机号未注册");
			}
			if (!user.get("password").equals(req.param("passwd"))) {
				return refused("密码错误");
			}
			if (user.get("token") != null) {
				return ShopServer.result(10000, map("uuid", user.get("id"), "token", map("token", user.get("token"))),
						"已在别处登录");
			}
			user.put("token", UUID.randomUUID().toString());
			return signedIn(user);
		});
		server.route("/shop/user/loginBytoken", req -> {
			Map<String, Object> user = state.user(req.param("uuid", ""));
			if (user == null || !req.param("token", "").equals(user.get("token"))) {
				return refused("请重新登录");
			}
			return signedIn(user);
		});
		server.route("/shop/user/logout", req -> {
			Map<String, Object> user = state.user(req.param("uuid", ""));
			if (user == null || !req.param("token", "").equals(user.get("token"))) {
				return refused("未登录");
			}
			user.remove("token");
			return done(null);
		});
		server.route("/shop/user/forgetpasswd", req -> {
			String mobile = req.param("mobile", "");
			Map<String, Object> user = state.userByPhone(mobile);
			if (user == null || !verified(server).remove(mobile)) {
				return refused("请先验证手机");
			}
			user.put("password", req.param("passwd", ""));
			return done(null);
		});
	}
}
