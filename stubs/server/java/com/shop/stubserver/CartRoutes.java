package com.shop.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The shop server's paths for the app's cart screens: each user's cart, its items held for a while. */
class CartRoutes {

	/** How long an item stays held in a cart. */
	static final long HOLD_MS = 30 * 60 * 1000L;

	/** A new cart line for a user: the item's sku (kid "id-size-color") as the app's ShopItem reads it. */
	static Map<String, Object> line(ShopServer server, String uid, String kid, int qua) {
		Map<String, Object> item = ProductRoutes.item(server, kid.split("-")[0]);
		if (item == null) return null;
		Map<String, Object> sku = null;
		for (Map<String, Object> s : ProductRoutes.skus(item)) {
			if (kid.equals(item.get("id") + "-" + s.get("size") + "-" + s.get("color"))) sku = s;
		}
		String seller = String.valueOf(item.get("seller"));
		Map<String, Object> sellerUser = server.state.user(seller);
		return LoginRoutes.map("id", "K" + server.state.nextId(), "uid", uid, "tid", item.get("id"), "kid", kid,
				"tn", item.get("name"), "tbn", item.get("brand"), "img", item.get("img"),
				"price", ((Number) item.get("sp")).floatValue(), "pricebegin", ((Number) item.get("mp")).floatValue(),
				"qua", qua, "color", sku == null ? "" : sku.get("color"), "size", sku == null ? "" : sku.get("size"),
				"stock", sku == null ? 0 : ProductRoutes.stock(sku), "newold", 1, "suid", seller,
				"sid", sellerUser == null ? seller : sellerUser.get("shopId"),
				"sna", sellerUser == null ? seller : sellerUser.get("title"), "added", System.currentTimeMillis());
	}

	static List<Map<String, Object>> cart(ShopServer server, String uid) {
		return OrderRoutes.store(server).carts.computeIfAbsent(uid, k -> new ArrayList<Map<String, Object>>());
	}

	static Map<String, Object> cartLine(ShopServer server, String id) {
		for (List<Map<String, Object>> lines : OrderRoutes.store(server).carts.values()) {
			for (Map<String, Object> line : lines) {
				if (line.get("id").equals(id)) return line;
			}
		}
		return null;
	}

	static void register(final ShopServer server) {
		server.route("/shop/car/insert", req -> {
			String kid = req.param("kid", "");
			Map<String, Object> line = line(server, req.param("uid", ""), kid, 1);
			if (line == null || (Integer) line.get("stock") < 1) {
				return LoginRoutes.refused("没有这件商品");
			}
			List<Map<String, Object>> cart = cart(server, req.param("uid", ""));
			for (Map<String, Object> held : cart) {
				if (held.get("kid").equals(kid)) {
					held.put("qua", Math.min((Integer) held.get("qua") + 1, (Integer) held.get("stock")));
					return LoginRoutes.done(null);
				}
			}
			cart.add(line);
			return LoginRoutes.done(null);
		});
		server.route("/shop/car/get", req -> {
			Map<String, Map<String, Object>> shops = new LinkedHashMap<String, Map<String, Object>>();
			for (Map<String, Object> line : cart(server, req.param("uid", ""))) {
				long left = (Long) line.get("added") + HOLD_MS - System.currentTimeMillis();
				line.put("lefttime", Math.max(0, left));
				Map<String, Object> shop = shops.computeIfAbsent(String.valueOf(line.get("sid")), sid ->
						LoginRoutes.map("shopid", sid, "shopname", line.get("sna"), "shopitems", new ArrayList<Object>()));
				((List<Object>) shop.get("shopitems")).add(line);
			}
			return LoginRoutes.done(new ArrayList<Object>(shops.values()));
		});
		server.route("/shop/car/modify", req -> {
			Map<String, Object> line = cartLine(server, req.param("caritemid", ""));
			int number = req.intParam("number", 0);
			if (line == null || number < 1 || number > (Integer) line.get("stock")) {
				return LoginRoutes.refused("数量不可用");
			}
			line.put("qua", number);
			return LoginRoutes.done(number);
		});
		server.route("/shop/car/delete", req -> {
			Map<String, Object> line = cartLine(server, req.param("id", ""));
			if (line == null) {
				return LoginRoutes.refused("没有这件商品");
			}
			cart(server, (String) line.get("uid")).remove(line);
			return LoginRoutes.done(null);
		});
	}
}
