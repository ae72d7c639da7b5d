package com.shop.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The shop server's paths for the app's product screens: item details and skus, comments and wish lists. */
class ProductRoutes {

	/** The items, comments and each user's wished item ids, kept for the server's life. */
	static class Store {
		List<Map<String, Object>> items;
		List<Map<String, Object>> comments;
		final Map<String, Set<String>> wishes = new LinkedHashMap<String, Set<String>>();
	}

	static Store store(ShopServer server) {
		return server.state.store("product", () -> {
			JsonObject seed = server.seed("product");
			Store store = new Store();
			java.lang.reflect.Type type = new TypeToken<List<Map<String, Object>>>() {}.getType();
			store.items = ShopServer.GSON.fromJson(seed.get("items"), type);
			store.comments = ShopServer.GSON.fromJson(seed.get("comments"), type);
			return store;
		});
	}

	static Map<String, Object> item(ShopServer server, String id) {
		for (Map<String, Object> item : store(server).items) {
			if (item.get("id").equals(id)) return item;
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> skus(Map<String, Object> item) {
		return (List<Map<String, Object>>) item.get("skus");
	}

	static Set<String> wishes(ShopServer server, String uid) {
		return store(server).wishes.computeIfAbsent(uid, k -> new LinkedHashSet<String>());
	}

	static int stock(Map<String, Object> sku) {
		return ((Number) sku.get("stock")).intValue();
	}

	/** The first sku in stock, else the first. */
	static Map<String, Object> defaultSku(Map<String, Object> item) {
		for (Map<String, Object> sku : skus(item)) {
			if (stock(sku) > 0) return sku;
		}
		return skus(item).get(0);
	}

	static String skuId(Map<String, Object> item, Map<String, Object> sku) {
		return item.get("id") + "-" + sku.get("size") + "-" + sku.get("color");
	}

	static Object title(Map<String, Object> user, String key) {
		return user == null ? "" : user.get(key);
	}

	/** A comment as UserComments reads it. */
	static Map<String, Object> comment(ShopServer server, Map<String, Object> c) {
		Map<String, Object> out = new LinkedHashMap<String, Object>(c);
		Map<String, Object> user = server.state.user(String.valueOf(c.get("userid")));
		out.put("nick", title(user, "title"));
		out.put("commentImg", title(user, "avatar"));
		if (c.get("touserid") != null) {
			out.put("shopernick", title(server.state.user(String.valueOf(c.get("touserid"))), "title"));
		}
		return out;
	}

	static int count(ShopServer server, String itemId) {
		int n = 0;
		for (Map<String, Object> c : store(server).comments) {
			if (c.get("itemid").equals(itemId)) n++;
		}
		return n;
	}

	static Object addComment(ShopServer server, ShopServer.Request req, int type) {
		String text = req.param("comment", "").trim();
		String uid = req.param("userid", "");
		if (text.isEmpty()) return LoginRoutes.refused("评论不能为空");
		if (server.state.user(uid) == null || item(server, req.param("itemid", "")) == null) {
			return LoginRoutes.refused("评论失败");
		}
		Map<String, Object> c = LoginRoutes.map("id", "c" + server.state.nextId(), "itemid", req.param("itemid"),
				"userid", uid, "comment", text, "createdate", System.currentTimeMillis(), "type", type);
		if (type != 1) c.put("touserid", req.param("touserid", ""));
		store(server).comments.add(0, c);
		return LoginRoutes.done(LoginRoutes.map("itemcomment", comment(server, c), "num", count(server, req.param("itemid"))));
	}

	static void register(final ShopServer server) {
		server.route("/shop/item/showItemDetail", req -> {
			Map<String, Object> item = item(server, req.param("itemid", ""));
			if (item == null) return LoginRoutes.refused("没有这件商品");
			Map<String, Object> dto = new LinkedHashMap<String, Object>(item);
			dto.remove("skus");
			Map<String, Object> sku = defaultSku(item);
			int stock = 0;
			for (Map<String, Object> s : skus(item)) stock += stock(s);
			dto.put("skuId", skuId(item, sku));
			dto.put("sizeToken", sku.get("size"));
			dto.put("itemStock", stock);
			dto.put("userid", item.get("seller"));
			dto.put("isCollection", wishes(server, req.param("userid", "")).contains(item.get("id")) ? 1 : 0);
			Map<String, Object> seller = server.state.user(String.valueOf(item.get("seller")));
			return LoginRoutes.done(LoginRoutes.map("itemDto", dto, "shopDto", LoginRoutes.map("id", item.get("seller"),
					"title", title(seller, "title"), "pic", title(seller, "avatar"), "city", title(seller, "city"))));
		});
		server.route("/shop/item/showItemSkuSizeToken", req -> {
			Map<String, Object> item = item(server, req.param("itemid", ""));
			if (item == null) return LoginRoutes.refused("没有这件商品");
			Map<String, Map<String, Object>> sizes = new LinkedHashMap<String, Map<String, Object>>();
			for (Map<String, Object> sku : skus(item)) {
				Map<String, Object> size = sizes.computeIfAbsent((String) sku.get("size"),
						s -> LoginRoutes.map("sizeToken", s, "state", "0"));
				if (stock(sku) > 0) size.put("state", "1");
			}
			return LoginRoutes.done(new ArrayList<Object>(sizes.values()));
		});
		server.route("/shop/item/showItemSkuColor", req -> {
			Map<String, Object> item = item(server, req.param("itemid", ""));
			if (item == null) return LoginRoutes.refused("没有这件商品");
			List<Object> colors = new ArrayList<Object>();
			for (Map<String, Object> sku : skus(item)) {
				if (sku.get("size").equals(req.param("sizeToken"))) {
					colors.add(LoginRoutes.map("color", sku.get("color"), "state", stock(sku) > 0 ? "1" : "0"));
				}
			}
			return LoginRoutes.done(colors);
		});
		server.route("/shop/item/showItemSkuInfo", req -> {
			Map<String, Object> item = item(server, req.param("itemid", ""));
			for (Map<String, Object> sku : item == null ? new ArrayList<Map<String, Object>>() : skus(item)) {
				if (sku.get("size").equals(req.param("sizeToken")) && sku.get("color").equals(req.param("color"))) {
					return LoginRoutes.done(LoginRoutes.map("skuId", skuId(item, sku), "stock", stock(sku), "sp", item.get("sp")));
				}
			}
			return LoginRoutes.refused("没有这个规格");
		});
		server.route("/shop/item/getItemcomment", req -> {
			String itemId = req.param("itemid", "");
			int num = req.intParam("num", 20), page = req.intParam("page", 1);
			List<Object> list = new ArrayList<Object>();
			int index = 0;
			for (Map<String, Object> c : store(server).comments) {
				if (c.get("itemid").equals(itemId) && index++ >= (page - 1) * num && list.size() < num) {
					list.add(comment(server, c));
				}
			}
			return LoginRoutes.done(LoginRoutes.map("num", count(server, itemId), "list", list));
		});
		server.route("/shop/item/addItemcomment", req -> addComment(server, req, 1));
		server.route("/shop/item/addItemCommentFeedback", req -> addComment(server, req, 2));
		server.route("/shop/item/removeItemCom", req -> {
			for (Map<String, Object> c : store(server).comments) {
				if (c.get("id").equals(req.param("commentid")) && c.get("userid").equals(req.param("userid"))) {
					store(server).comments.remove(c);
					return LoginRoutes.done(null);
				}
			}
			return LoginRoutes.refused("不能删除这条评论");
		});
		server.route("/shop/wish/addWishItem", req -> {
			String uid = req.param("uid", "");
			if (server.state.user(uid) == null || item(server, req.param("tid", "")) == null) return ShopServer.fail(400, "参数错误");
			return wishes(server, uid).add(req.param("tid")) ? LoginRoutes.done(null) : LoginRoutes.refused("已经在心愿单");
		});
		server.route("/shop/wish/removeWishItem", req -> wishes(server, req.param("userId", "")).remove(req.param("tid", ""))
				? LoginRoutes.done(null) : LoginRoutes.refused("不在心愿单"));
		server.route("/shop/wish/getWishItem", req -> {
			Map<String, Map<String, Object>> shops = new LinkedHashMap<String, Map<String, Object>>();
			for (String tid : wishes(server, req.param("uid", ""))) {
				Map<String, Object> item = item(server, tid);
				Map<String, Object> sku = defaultSku(item);
				Map<String, Object> seller = server.state.user(String.valueOf(item.get("seller")));
				Map<String, Object> shop = shops.computeIfAbsent(String.valueOf(item.get("seller")), s -> LoginRoutes.map(
						"shopname", title(seller, "title"), "listDto", new ArrayList<Object>()));
				@SuppressWarnings("unchecked")
				List<Object> dtos = (List<Object>) shop.get("listDto");
				dtos.add(LoginRoutes.map("wishItemId", tid, "tid", tid, "kid", skuId(item, sku), "tn", item.get("ibt"),
						"tbn", item.get("brand"), "img", item.get("img"), "pri", item.get("sp"), "size", sku.get("size"),
						"xinjiu", item.get("xinjiu"), "like", 1, "stock", stock(sku), "state", 1, "tsty", 0,
						"sid", item.get("seller"), "sna", title(seller, "title"), "uid", req.param("uid", "")));
			}
			return LoginRoutes.done(new ArrayList<Object>(shops.values()));
		});
	}
}
