package com.shop.stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.shop.stubserver.LoginRoutes.done;
import static com.shop.stubserver.LoginRoutes.map;
import static com.shop.stubserver.LoginRoutes.refused;

/** The shop server's paths for the app's account screens, over the users in ShopState. */
class AccountRoutes {

	/** Points given per unit of balance (the app shows the same rate). */
	static final double POINTS_PER_YUAN = 1.1;

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static double num(Object value) {
		return value == null ? 0 : ((Number) value).doubleValue();
	}

	/** A user's list kept under a name (addresses, balance and points logs). */
	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> list(Map<String, Object> user, String name) {
		Object list = user.get(name);
		if (list == null) {
			list = new ArrayList<Map<String, Object>>();
			user.put(name, list);
		}
		return (List<Map<String, Object>>) list;
	}

	static void register(final ShopServer server) {
		final ShopState state = server.state;
		server.route("/shop/shop/showAccount", req -> {
			Map<String, Object> user = state.user(req.param("userId", ""));
			if (user == null) {
				return refused("用户不存在");
			}
			return done(map("title", user.get("title"), "pic", user.get("avatar"), "job", user.get("job"),
					"city", user.get("city"), "desc", user.get("sign"), "ye", num(user.get("balance")),
					"bonus", (int) num(user.get("points")), "youhuiquan", openCoupons(server, user)));
		});
		server.route("/shop/user/getUserInfo", req -> {
			Map<String, Object> user = state.user(req.param("userid", ""));
			if (user == null) {
				return refused("用户不存在");
			}
			return done(map("id", user.get("id"), "nick", user.get("title"), "pic", user.get("avatar"),
					"job", user.get("job"), "city", user.get("city"), "sign", user.get("sign"),
					"shopid", user.get("shopId")));
		});
		edit(server, "/shop/shop/editTitle", "title", "title");
		edit(server, "/shop/shop/editJob", "job", "job");
		edit(server, "/shop/shop/editSign", "sign", "sign");
		edit(server, "/shop/shop/editCity", "city", "city");
		server.route("/shop/shop/editPic", req -> {
			Map<String, Object> user = state.user(req.param("userId", ""));
			if (user == null || !req.files.containsKey("pic")) {
				return refused("参数有误");
			}
			user.put("avatar", ShopServer.IMAGE_BASE + "avatar" + user.get("id") + "-" + state.nextId() + ".png");
			return done(map("pic", user.get("avatar"), "bonus", (int) num(user.get("points"))));
		});
		server.route("/shop/shop/inputLoginPasswd", req -> check(state, req, "password", "密码错误"));
		server.route("/shop/shop/inputPayPasswd", req -> check(state, req, "payPassword", "支付密码错误"));
		server.route("/shop/shop/saveLoginPasswd", req -> save(state, req, "password"));
		server.route("/shop/shop/setPayPasswd", req -> save(state, req, "payPassword"));
		server.route("/shop/shop/isUserPasswdExist", req -> {
			Map<String, Object> user = state.user(req.param("userId", ""));
			return user != null && !"".equals(user.get("payPassword")) ? done(null) : refused("未设置支付密码");
		});
		server.route("/shop/shop/saveAndVerifysms", req -> {
			Map<String, Object> user = state.user(req.param("userId", ""));
			String mobile = req.param("mobile", "");
			if (user == null || state.userByPhone(mobile) != null) {
				return refused("该手机号已注册");
			}
			if (!server.useSmsCode(mobile, req.param("verifyCode"))) {
				return refused("验证码错误");
			}
			user.put("mobile", mobile);
			return done(null);
		});
		server.route("/shop/shop/myYe", req -> {
			Map<String, Object> user = state.user(req.param("userId", ""));
			return user == null ? refused("用户不存在") : done(list(user, "balanceLog"));
		});
		server.route("/shop/shop/myBonus", req -> {
			Map<String, Object> user = state.user(req.param("userId", ""));
			return user == null ? refused("用户不存在") : done(list(user, "pointsLog"));
		});
		server.route("/shop/shop/convertBonus", req -> {
			Map<String, Object> user = state.user(req.param("userId", ""));
			double ye = Double.parseDouble(req.param("ye", "0"));
			double balance = num(user == null ? null : user.get("balance"));
			if (user == null || ye <= 0 || ye > balance) {
				return refused("余额不足");
			}
			double points = Math.round(ye * POINTS_PER_YUAN * 10) / 10.0;
			user.put("balance", balance - ye);
			user.put("points", num(user.get("points")) + points);
			list(user, "balanceLog").add(0, map("accountBalanceId", String.valueOf(state.nextId()), "accountout", ye,
					"accountin", 0.0, "ct", now(), "outin", 0, "type", 1, "tye", balance - ye));
			list(user, "pointsLog").add(0, map("amount", (int) points, "ct", now(),
					"rest", (int) num(user.get("points")), "outin", 1));
			return done(null);
		});
		server.route("/shop/order/charge", req -> {
			Map<String, Object> user = state.user(req.param("uid", ""));
			double amount = Double.parseDouble(req.param("amount", "0"));
			if (user == null || amount <= 0) {
				return refused("金额有误");
			}
			String tradeNo = "C" + state.nextId();
			OrderRoutes.store(server).trades.put(tradeNo, map("uid", user.get("id"), "oids", new ArrayList<String>(),
					"pay", (float) amount, "bonus", 0, "charge", amount));
			// The sign is only the hex hash code of reqString, while a real payment order carries
			// an RSA signature, as signType says.
			String reqString = "out_trade_no=\"" + tradeNo + "\"&subject=\"充值\"&total_fee=\"" + amount + "\"";
			return done(map("amount", amount, "tradeNo", tradeNo, "reqString", reqString,
					"sign", Integer.toHexString(reqString.hashCode()), "signType", "RSA"));
		});
		server.route("/shop/item/showOnSale", req -> {
			List<Map<String, Object>> onSale = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> item : ProductRoutes.store(server).items) {
				Map<String, Object> seller = state.user(String.valueOf(item.get("seller")));
				if (seller != null && seller.get("shopId").equals(req.param("shopId"))) {
					onSale.add(map("itemId", item.get("id"), "name", item.get("name"), "img", item.get("img"), "pic", item.get("img"),
							"price", item.get("sp"), "mp", item.get("mp"), "fp", item.get("fp"), "ibt", item.get("ibt"),
							"xinjiu", item.get("xinjiu")));
				}
			}
			int rows = req.intParam("rows", 10), from = Math.min(onSale.size(), (req.intParam("page", 1) - 1) * rows);
			return done(onSale.subList(from, Math.min(onSale.size(), from + rows)));
		});
		server.route("/NCityList.ASPX", req -> {
			List<Map<String, Object>> cities = new ArrayList<Map<String, Object>>();
			Object[][] rows = { { 852, "北京", 39.90, 116.40 }, { 872, "上海", 31.23, 121.47 },
					{ 893, "广州", 23.13, 113.26 }, { 894, "深圳", 22.54, 114.06 }, { 1108, "杭州", 30.27, 120.15 } };
			for (int i = 0; i < rows.length; i++) {
				cities.add(map("i", rows[i][0], "n", rows[i][1], "lat", rows[i][2], "lng", rows[i][3], "s", i));
			}
			return ShopServer.GSON.toJson(cities);
		});
	}

	/** The user's coupons not yet used (ORDERS keeps them: they are spent at checkout). */
	static int openCoupons(ShopServer server, Map<String, Object> user) {
		int open = 0;
		for (Map<String, Object> coupon : OrderRoutes.store(server).coupons.getOrDefault(user.get("id").toString(),
				new ArrayList<Map<String, Object>>())) {
			open += coupon.get("used") == null ? 1 : 0;
		}
		return open;
	}

	/** A profile field the user changes: refused when empty. */
	static void edit(ShopServer server, String path, final String param, final String field) {
		server.route(path, req -> {
			Map<String, Object> user = server.state.user(req.param("userId", ""));
			if (user == null || req.param(param, "").isEmpty()) {
				return refused("不能为空");
			}
			user.put(field, req.param(param));
			return done(null);
		});
	}

	static Object check(ShopState state, ShopServer.Request req, String field, String wrong) {
		Map<String, Object> user = state.user(req.param("userId", ""));
		return user != null && !"".equals(user.get(field)) && user.get(field).equals(req.param("passwd"))
				? done(null) : refused(wrong);
	}

	static Object save(ShopState state, ShopServer.Request req, String field) {
		Map<String, Object> user = state.user(req.param("userId", ""));
		if (user == null || req.param("passwd", "").isEmpty()) {
			return refused("设置失败");
		}
		user.put(field, req.param("passwd"));
		return done(null);
	}
}
