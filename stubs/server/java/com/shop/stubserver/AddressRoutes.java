package com.shop.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.shop.stubserver.AccountRoutes.list;
import static com.shop.stubserver.LoginRoutes.done;
import static com.shop.stubserver.LoginRoutes.map;
import static com.shop.stubserver.LoginRoutes.refused;

/** The shop server's paths for the app's address screens: each user's addresses. */
class AddressRoutes {

	static final String[] FIELDS = { "name", "mobile", "code", "provience", "city", "district", "street", "detail" };

	static Map<String, Object> find(List<Map<String, Object>> addresses, String id) {
		for (Map<String, Object> address : addresses) {
			if (address.get("id").equals(id)) {
				return address;
			}
		}
		return null;
	}

	static void register(final ShopServer server) {
		final ShopState state = server.state;
		server.route("/shop/address/showAddress", req -> {
			Map<String, Object> user = state.user(req.param("userId", ""));
			return user == null ? refused("用户不存在") : done(list(user, "addresses"));
		});
		server.route("/shop/address/addAddress", req -> {
			Map<String, Object> user = state.user(req.param("userId", ""));
			if (user == null) {
				return refused("用户不存在");
			}
			String id = String.valueOf(state.nextId());
			Map<String, Object> address = map("id", id, "userId", user.get("id"), "ct", System.currentTimeMillis(),
					"def", 0, "en", 0, "type", 0);
			for (String field : FIELDS) {
				address.put(field, req.param(field, ""));
			}
			list(user, "addresses").add(address);
			return done(id);
		});
		server.route("/shop/address/editAddress", req -> {
			Map<String, Object> user = state.user(req.param("userId", ""));
			Map<String, Object> address = user == null ? null : find(list(user, "addresses"), req.param("adId", ""));
			if (address == null) {
				return refused("地址不存在");
			}
			for (String field : FIELDS) {
				address.put(field, req.param(field, ""));
			}
			return done(address);
		});
		server.route("/shop/address/deleteAddress", req -> {
			Map<String, Object> user = state.user(req.param("userId", ""));
			Map<String, Object> address = user == null ? null : find(list(user, "addresses"), req.param("adId", ""));
			if (address == null) {
				return refused("地址不存在");
			}
			list(user, "addresses").remove(address);
			return done(new ArrayList<Object>(list(user, "addresses")));
		});
		server.route("/shop/address/setAddressDef", req -> {
			Map<String, Object> user = state.user(req.param("userId", ""));
			String id = req.param("adId", "");
			if (user == null || find(list(user, "addresses"), id) == null) {
				return refused("地址不存在");
			}
			for (Map<String, Object> address : list(user, "addresses")) {
				address.put("def", address.get("id").equals(id) ? 1 : 0);
			}
			return done(null);
		});
	}
}
