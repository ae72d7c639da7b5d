package com.shop.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The shop server's paths for the app's home screens: tabs, banners, brands (the sale screens'
 * brands), item lists (paged and filtered from seed/home.json's items), search and feedback. These
 * screens take code 200 as done.
 */
class HomeRoutes {

	static Map<String, Object> done(Object data) {
		return ShopServer.result(200, data, "success");
	}

	/** The seeded items, shared by the old screens' paths. */
	static List<JsonObject> items(ShopServer server) {
		return server.state.store("homeItems", () -> objects(server.seed("home").getAsJsonArray("items")));
	}

	static List<JsonObject> objects(JsonArray array) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement element : array) {
			list.add(element.getAsJsonObject());
		}
		return list;
	}

	static String text(JsonObject object, String name) {
		return object.has(name) ? object.get(name).getAsString() : "";
	}

	/** The items passing the filter, one page of them (pages count from 1). */
	static List<JsonObject> page(List<JsonObject> all, Predicate<JsonObject> filter, int page, int size) {
		List<JsonObject> matching = new ArrayList<JsonObject>();
		for (JsonObject item : all) {
			if (filter.test(item)) {
				matching.add(item);
			}
		}
		int from = Math.max(0, (page - 1) * size);
		return from >= matching.size() ? new ArrayList<JsonObject>()
				: matching.subList(from, Math.min(matching.size(), from + size));
	}

	static ShopServer.Raw html(String title) {
		return new ShopServer.Raw("text/html;charset=UTF-8",
				("<html><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
	}

	static void register(final ShopServer server) {
		final JsonObject seed = server.seed("home");
		final Map<String, List<String>> history = server.state.store("searchHistory", LinkedHashMap::new);
		final List<Map<String, String>> feedback = server.state.store("feedback", ArrayList::new);

		server.route("/shop/showIndexTab", req -> done(seed.get("tabs")));
		server.route("/shop/showBanners", req -> done(objects(seed.getAsJsonArray("banners"))
				.subList(0, Math.min(req.intParam("num", 6), seed.getAsJsonArray("banners").size()))));
		server.route("/shop/wantSell/getBrand", req -> done(SaleRoutes.brands(server)));
		server.route("/shop/showHotBBrandList", req -> {
			List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
			for (JsonObject group : objects(seed.getAsJsonArray("hotBrandGroups"))) {
				List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
				for (JsonElement id : group.getAsJsonArray("brandIds")) {
					Map<String, Object> brand = SaleRoutes.find(SaleRoutes.brands(server), "id", id.getAsString());
					list.add(LoginRoutes.map("id", brand.get("id"), "brandName", brand.get("name"), "brandPic", brand.get("pic")));
				}
				groups.add(LoginRoutes.map("brandBannerImg", text(group, "brandBannerImg"), "brandList", list));
			}
			int size = req.intParam("pageSize", 10);
			int from = (req.intParam("pageIndex", 1) - 1) * size;
			return done(from >= groups.size() ? new ArrayList<Object>() : groups.subList(from, Math.min(groups.size(), from + size)));
		});
		server.route("/shop/h5banner/showXianshigouList", req -> {
			JsonObject limited = seed.getAsJsonObject("limited");
			return done(LoginRoutes.map("endDate", System.currentTimeMillis() + limited.get("hours").getAsLong() * 3600000L,
					"itemDtoList", byIds(server, limited.getAsJsonArray("current")),
					"nextXSGList", byIds(server, limited.getAsJsonArray("next"))));
		});
		server.route("/shop/showBrandsItemList", req -> {
			JsonPrimitive type = new JsonPrimitive(req.intParam("type", 0));
			return done(page(items(server), item -> item.getAsJsonArray("homeTypes").contains(type), req.intParam("pageNum", 1), 10));
		});
		server.route("/shop/item/showItemByCategory", req -> done(page(items(server),
				item -> text(item, "categoryId").equals(req.param("categoryId", "")), req.intParam("pageNum", 1), 10)));
		server.route("/shop/item/showItemByBrand", req -> {
			Predicate<JsonObject> ofBrand = item -> text(item, "brand").equals(req.param("bTitle", ""));
			if (page(items(server), ofBrand, 1, Integer.MAX_VALUE).isEmpty()) {
				return ShopServer.result(201, null, "该品牌暂时没有");
			}
			return done(page(items(server), ofBrand, req.intParam("page", 1), req.intParam("rows", 6)));
		});
		server.route("/shop/showBannerList", req -> done(page(items(server),
				item -> text(item, "bannerType").equals(req.param("type", "")), req.intParam("pageNum", 1), 6)));
		server.route("/shop/vintage/showActivityItemList", req -> done(page(items(server),
				item -> text(item, "activityType").equals(req.param("activityType", "")), req.intParam("pageIndex", 1), 6)));
		server.route("/shop/showZhuanquList", req -> done(page(items(server),
				item -> text(item, "zhuanquType").equals(req.param("zhuanquType", "")), req.intParam("pageIndex", 1),
				req.intParam("pageNum", 6))));

		server.route("/shop/search/getHotSearch", req -> {
			List<Map<String, Object>> hot = new ArrayList<Map<String, Object>>();
			for (JsonElement title : seed.getAsJsonArray("hotSearch")) {
				hot.add(LoginRoutes.map("title", title.getAsString()));
			}
			return done(hot);
		});
		server.route("/shop/search/getSearchHistory", req -> {
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (String content : history.getOrDefault(req.param("userId", ""), new ArrayList<String>())) {
				list.add(LoginRoutes.map("content", content));
			}
			return done(list);
		});
		server.route("/shop/search/clearSearchHistory", req -> {
			history.remove(req.param("userId", ""));
			return done(null);
		});
		server.route("/shop/search/SearchSelectionItem", req -> {
			String content = req.param("content", "");
			String keyword = content.toLowerCase();
			String userId = req.param("userId", "");
			if (!userId.isEmpty() && !keyword.isEmpty() && req.intParam("page", 1) == 1) {
				List<String> mine = history.computeIfAbsent(userId, k -> new ArrayList<String>());
				mine.remove(content);
				mine.add(0, content);
			}
			return done(page(items(server), item -> (text(item, "ibt") + " " + text(item, "ide")).toLowerCase().contains(keyword),
					req.intParam("page", 1), req.intParam("rows", 10)));
		});
		server.route("/shop/user/addfFeedback", req -> {
			String content = req.param("content", "").trim();
			if (server.state.user(req.param("userId", "")) == null) {
				return ShopServer.result(201, null, "请先登录");
			}
			if (content.isEmpty()) {
				return ShopServer.result(201, null, "内容不能为空");
			}
			Map<String, String> entry = new LinkedHashMap<String, String>();
			entry.put("userId", req.param("userId"));
			entry.put("content", content);
			feedback.add(entry);
			return done(null);
		});
		server.route("/appbanner/", req -> html("专题"));
		server.route("/static/", req -> html(req.path.substring(req.path.lastIndexOf('/') + 1)));
	}

	static List<JsonObject> byIds(ShopServer server, JsonArray ids) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement id : ids) {
			for (JsonObject item : items(server)) {
				if (text(item, "id").equals(id.getAsString())) {
					list.add(item);
				}
			}
		}
		return list;
	}
}
