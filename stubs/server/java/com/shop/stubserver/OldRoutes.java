package com.shop.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The shop server's paths for the app's old screens: hot brands, the recommended and new items of
 * the old home pages (one page of seed/home.json's items each), the activity pictures, and the
 * parties a user made or sells in (the closet's parties, with the fields of a seller's page).
 */
class OldRoutes {

	/** A page of items in the old home pages' form; an empty page is refused (code 201). */
	static Map<String, Object> feed(ShopServer server, int page) {
		List<Map<String, Object>> feed = new ArrayList<Map<String, Object>>();
		for (JsonObject item : HomeRoutes.page(HomeRoutes.items(server), item -> true, page, 6)) {
			feed.add(LoginRoutes.map("id", HomeRoutes.text(item, "id"), "type", "2", "brand", HomeRoutes.text(item, "brand"),
					"ide", HomeRoutes.text(item, "ibt"), "img", HomeRoutes.text(item, "img"), "price", item.get("price").getAsDouble(),
					"size", HomeRoutes.text(item, "size"), "like", item.get("like").getAsInt(), "isCollection", 0,
					"hasSold", HomeRoutes.text(item, "hassold"), "newOld", item.get("oldNew").getAsInt()));
		}
		return feed.isEmpty() ? ShopServer.result(201, null, "没有更多了") : HomeRoutes.done(feed);
	}

	static void register(ShopServer server) {
		server.route("/shop/item/showHotBrand", req -> {
			List<Map<String, Object>> hot = new ArrayList<Map<String, Object>>();
			for (JsonElement id : server.seed("home").getAsJsonArray("hotBrandIds")) {
				hot.add(SaleRoutes.find(SaleRoutes.brands(server), "id", id.getAsString()));
			}
			return HomeRoutes.done(hot);
		});
		server.route("/shop/showRecommend", req -> feed(server, req.intParam("pageNum", 1)));
		server.route("/shop/showfeeds", req -> feed(server, req.intParam("pageNum", 1)));
		server.route("/shop/vintage/showActivityList", req -> HomeRoutes.done(server.seed("home").get("activities")));
		server.route("/shop/party/myjoinedOrCreatePartyList", req -> {
			String uid = req.param("userid", ""), type = req.param("type", "");
			Map<String, Object> user = server.state.user(uid);
			List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> p : ClosetRoutes.store(server).parties) {
				Map<String, Object> party = ClosetRoutes.party(server, p, uid);
				Set<Object> sellers = new HashSet<Object>();
				for (Object entry : (List<?>) party.get("items")) {
					@SuppressWarnings("unchecked")
					Map<String, Object> item = (Map<String, Object>) entry;
					item.put("tid", item.get("itemId"));
					item.put("btitle", item.get("ibt"));
					item.put("isCollection", item.get("islike"));
					item.put("like", item.get("likes"));
					sellers.add(item.get("userid"));
				}
				boolean created = uid.equals(p.get("userId")), joined = !created && sellers.contains(uid);
				if (user != null && (type.equals("1") ? created : type.equals("0") ? joined : created || joined)) {
					party.put("uid", p.get("userId"));
					party.put("uname", party.get("nick"));
					party.put("upic", party.get("userImg"));
					party.put("job", ClosetRoutes.user(server, p.get("userId"), "job"));
					party.put("city", ClosetRoutes.user(server, p.get("userId"), "city"));
					party.put("itemscou", party.get("itemcount"));
					party.put("ppscou", sellers.size());
					party.put("attusercount", sellers.size());
					mine.add(party);
				}
			}
			int rows = req.intParam("rows", 6);
			int from = (req.intParam("page", 1) - 1) * rows;
			return HomeRoutes.done(from >= mine.size() ? new ArrayList<Object>() : mine.subList(from, Math.min(mine.size(), from + rows)));
		});
	}
}
