package com.shop.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop server's paths for the app's sale screens: categories and brands from seed/sale.json
 * (HomeRoutes answers wantSell/getBrand from brands()), a new brand, and the items sellers put on
 * sale, kept in the store "saleItems" (maps in the form of the app's UpdateSaleBean, plus shopId,
 * userId and img) for the goods-on-sale lists to read.
 */
class SaleRoutes {

	private static final Type LIST = new TypeToken<List<Map<String, Object>>>() {}.getType();

	static Map<String, Object> done(Object data) {
		return ShopServer.result(200, data, "success");
	}

	static List<Map<String, Object>> list(JsonElement json) {
		return ShopServer.GSON.fromJson(json, LIST);
	}

	static List<Map<String, Object>> brands(ShopServer server) {
		return server.state.store("brands", () -> list(server.seed("sale").get("brands")));
	}

	static List<Map<String, Object>> categories(ShopServer server) {
		return server.state.store("saleCategories", () -> list(server.seed("sale").get("categories")));
	}

	static List<Map<String, Object>> items(ShopServer server) {
		return server.state.store("saleItems", ArrayList::new);
	}

	static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
		for (Map<String, Object> map : list) {
			if (String.valueOf(map.get(key)).equals(String.valueOf(value))) {
				return map;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> children(Map<String, Object> category) {
		return (List<Map<String, Object>>) category.get("children");
	}

	static void register(final ShopServer server) {
		server.route("/shop/wantSell/getNewParentCategory", req -> {
			List<Map<String, Object>> parents = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> category : categories(server)) {
				Map<String, Object> parent = new LinkedHashMap<String, Object>(category);
				parent.remove("children");
				parents.add(parent);
			}
			return done(parents);
		});
		server.route("/shop/wantSell/getCategory", req -> {
			Map<String, Object> parent = find(categories(server), "id", req.param("itemCategoryId", ""));
			return parent == null ? ShopServer.fail(404, "没有该品类") : done(children(parent));
		});
		server.route("/shop/wantSell/addNewBrand", req -> {
			String name = req.param("name", "").trim();
			if (name.isEmpty()) {
				return ShopServer.fail(400, "请输入品牌名");
			}
			for (Map<String, Object> brand : brands(server)) {
				if (String.valueOf(brand.get("name")).equalsIgnoreCase(name)) {
					return done(brand);
				}
			}
			Map<String, Object> brand = LoginRoutes.map("id", "b" + server.state.nextId(), "name", name, "acc", 1,
					"pic", ShopServer.IMAGE_BASE + "brand.png");
			brands(server).add(brand);
			return done(brand);
		});
		server.route("/shop/wantSell/addItemBySku", req -> {
			Map<String, Object> item = new LinkedHashMap<String, Object>();
			item.put("itemId", "i" + server.state.nextId());
			String error = fill(server, req, item, new ArrayList<String>());
			if (error != null) {
				return ShopServer.fail(400, error);
			}
			items(server).add(item);
			return done(LoginRoutes.map("itemId", item.get("itemId")));
		});
		server.route("/shop/wantSell/editItemBySkuOk", req -> {
			Map<String, Object> item = find(items(server), "itemId", req.param("itemId", ""));
			if (item == null || !String.valueOf(item.get("shopId")).equals(req.param("shopId"))) {
				return ShopServer.fail(404, "没有该商品");
			}
			String skuIds = req.param("skuIds", "");
			List<String> deleted = skuIds.isEmpty() ? new ArrayList<String>()
					: ShopServer.GSON.<List<String>>fromJson(skuIds, new TypeToken<List<String>>() {}.getType());
			Map<String, Object> edited = new LinkedHashMap<String, Object>(item);
			String error = fill(server, req, edited, deleted);
			if (error != null) {
				return ShopServer.fail(400, error);
			}
			item.putAll(edited);
			return done(LoginRoutes.map("itemId", item.get("itemId")));
		});
		server.route("/shop/wantSell/showItemBySku", req -> {
			Map<String, Object> item = find(items(server), "itemId", req.param("itemId", ""));
			return item == null ? ShopServer.fail(404, "没有该商品") : done(item);
		});
	}

	/** Puts the sale form's fields into the item; the refusal's message, or null. */
	static String fill(ShopServer server, ShopServer.Request req, Map<String, Object> item, List<String> deletedSkus) {
		Map<String, Object> user = server.state.user(req.param("userId", ""));
		if (user == null || !String.valueOf(user.get("shopId")).equals(req.param("shopId"))) {
			return "请先登录";
		}
		Map<String, Object> category = null;
		Map<String, Object> parent = null;
		for (Map<String, Object> p : categories(server)) {
			Map<String, Object> c = find(children(p), "id", req.param("cid", ""));
			if (c != null) {
				category = c;
				parent = p;
			}
		}
		Map<String, Object> brand = find(brands(server), "id", req.param("bid", ""));
		List<Map<String, Object>> skus = list(JsonParser.parseString(req.param("skuList", "[]")));
		if (category == null || brand == null || req.param("title", "").isEmpty() || skus.isEmpty() || req.files.isEmpty()) {
			return "宝贝信息不完整";
		}
		int mp;
		int sp;
		try {
			mp = Integer.parseInt(req.param("mp"));
			sp = Integer.parseInt(req.param("sp"));
		} catch (Exception e) {
			return "价格有误";
		}
		List<Map<String, Object>> kept = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> sku : skus) {
			if (sku.get("skuId") == null) {
				sku.put("skuId", "k" + server.state.nextId());
			}
			if (!deletedSkus.contains(String.valueOf(sku.get("skuId")))) {
				kept.add(sku);
			}
		}
		List<String> imgs = new ArrayList<String>();
		for (int i = 0; i < req.files.size(); i++) {
			imgs.add(ShopServer.IMAGE_BASE + item.get("itemId") + "_" + server.state.nextId() + ".png");
		}
		String tags = req.param("tags", "");
		item.put("userId", user.get("id"));
		item.put("shopId", user.get("shopId"));
		item.put("cid", category.get("id"));
		item.put("ctitle", category.get("title"));
		item.put("cpname", parent.get("title"));
		item.put("bid", brand.get("id"));
		item.put("btitle", brand.get("name"));
		item.put("title", req.param("title"));
		item.put("de", req.param("de", ""));
		item.put("tags", tags.isEmpty() ? new ArrayList<String>() : ShopServer.GSON.fromJson(tags, List.class));
		item.put("materiaSpec", list(JsonParser.parseString(req.param("materia", "[]"))));
		item.put("mp", mp);
		item.put("sp", sp);
		item.put("pa", req.param("pa", ""));
		item.put("dt", req.intParam("dt", 0));
		item.put("days7Reback", req.intParam("days7Reback", 2));
		item.put("oldNew", req.intParam("oldNew", 1));
		item.put("osDeal", req.intParam("osDeal", 0));
		item.put("quanxinOrErshou", req.intParam("quanxinOrErshou", 1));
		item.put("flex", req.param("flex", "1"));
		item.put("skuList", kept);
		item.put("imgs", imgs);
		item.put("img", imgs.get(0));
		return null;
	}
}
