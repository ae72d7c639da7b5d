package com.shop.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The shop server's paths for the closet: outfit posts with their comments and likes, and parties. */
class ClosetRoutes {

	/** Posts, comments, likes and parties, kept for the server's life. */
	static class Store {
		List<Map<String, Object>> posts, comments, parties, partyComments;
		Map<String, Set<String>> likes;
	}

	static Store store(ShopServer server) {
		return server.state.store("closet", () -> {
			JsonObject seed = server.seed("closet");
			java.lang.reflect.Type list = new TypeToken<List<Map<String, Object>>>() {}.getType();
			Store store = new Store();
			store.posts = ShopServer.GSON.fromJson(seed.get("posts"), list);
			store.comments = ShopServer.GSON.fromJson(seed.get("comments"), list);
			store.parties = ShopServer.GSON.fromJson(seed.get("parties"), list);
			store.partyComments = ShopServer.GSON.fromJson(seed.get("partyComments"), list);
			store.likes = ShopServer.GSON.fromJson(seed.get("likes"), new TypeToken<Map<String, LinkedHashSet<String>>>() {}.getType());
			return store;
		});
	}

	/** The user whose session token the app sends in its "Cookies" header, else the userid parameter. */
	static String uid(ShopServer server, ShopServer.Request req) {
		String cookies = req.headers.getOrDefault("cookies", "");
		for (Map<String, Object> user : server.state.users) {
			if (user.get("token") != null && cookies.contains("token=" + user.get("token"))) return (String) user.get("id");
		}
		return req.param("userid", "");
	}

	static Object user(ShopServer server, Object id, String key) {
		Map<String, Object> user = server.state.user(String.valueOf(id));
		return user == null ? "" : user.get(key);
	}

	static Map<String, Object> find(List<Map<String, Object>> list, String id) {
		for (Map<String, Object> map : list) {
			if (map.get("id").equals(id)) return map;
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	static List<String> ids(Map<String, Object> map) {
		return (List<String>) map.get("itemids");
	}

	static List<Object> shortItems(ShopServer server, Map<String, Object> post) {
		List<Object> items = new ArrayList<Object>();
		for (String id : ids(post)) {
			Map<String, Object> item = ProductRoutes.item(server, id);
			items.add(LoginRoutes.map("id", id, "img", item.get("img"), "price", String.valueOf(item.get("sp")),
					"title", item.get("ibt"), "hassold", 0));
		}
		return items;
	}

	static Map<String, Object> comment(ShopServer server, Map<String, Object> c) {
		Map<String, Object> out = new LinkedHashMap<String, Object>(c);
		out.put("nick", user(server, c.get("userid"), "title"));
		out.put("userimg", user(server, c.get("userid"), "avatar"));
		out.put("replynick", user(server, c.get("replyid"), "title"));
		out.put("createdate", String.valueOf(c.get("ct")));
		out.put("itemshortdtos", new ArrayList<Object>());
		return out;
	}

	static List<Object> comments(ShopServer server, String postId, int max) {
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> c : store(server).comments) {
			if (c.get("clothesShareid").equals(postId) && list.size() < max) list.add(comment(server, c));
		}
		return list;
	}

	static Set<String> likes(ShopServer server, String postId) {
		return store(server).likes.computeIfAbsent(postId, k -> new LinkedHashSet<String>());
	}

	/** A post as CollocationItemBean reads it, seen by user uid. */
	static Map<String, Object> post(ShopServer server, Map<String, Object> p, String uid) {
		String id = (String) p.get("id");
		Map<String, Object> out = new LinkedHashMap<String, Object>(p);
		List<Object> all = comments(server, id, Integer.MAX_VALUE);
		String itemId = ids(p).isEmpty() ? "" : ids(p).get(0);
		out.put("itemid", itemId);
		out.put("itemprice", itemId.isEmpty() ? "0" : String.valueOf(ProductRoutes.item(server, itemId).get("sp")));
		out.put("nick", user(server, p.get("userid"), "title"));
		out.put("userImg", user(server, p.get("userid"), "avatar"));
		out.put("commentNum", all.size());
		out.put("cscommentDtoList", all.subList(0, Math.min(5, all.size())));
		out.put("mystyle", likes(server, id).size());
		out.put("attitude", likes(server, id).contains(uid) ? 1 : 0);
		out.put("islike", ProductRoutes.wishes(server, uid).contains(itemId) ? 1 : 0);
		out.put("itemshortdtos", shortItems(server, p));
		out.put("htmlurl", "http://www.shop.example/share/" + id);
		return out;
	}

	/** A page of posts, newest first, that the filter keeps. */
	static Object posts(ShopServer server, ShopServer.Request req, java.util.function.Predicate<Map<String, Object>> keep) {
		int rows = req.intParam("rows", 5), page = req.intParam("page", 1);
		String uid = uid(server, req);
		List<Object> out = new ArrayList<Object>();
		int index = 0;
		for (Map<String, Object> p : store(server).posts) {
			if (keep.test(p) && index++ >= (page - 1) * rows && out.size() < rows) out.add(post(server, p, uid));
		}
		return LoginRoutes.done(out);
	}

	static Object addPost(ShopServer server, ShopServer.Request req, boolean photo) {
		String uid = req.param("userid", "");
		String title = req.param("title", "").trim(), question = req.param("question", "").trim();
		if (server.state.user(uid) == null) return LoginRoutes.refused("请先登录");
		if (title.isEmpty() || question.isEmpty()) return LoginRoutes.refused("标题和内容不能为空");
		List<String> itemIds = new ArrayList<String>();
		for (String id : req.param("itemids", "").split(",")) {
			if (ProductRoutes.item(server, id) != null) itemIds.add(id);
		}
		if (photo && req.files.get("photo") == null) return LoginRoutes.refused("请选择照片");
		String id = "s" + server.state.nextId();
		String img = photo || itemIds.isEmpty() ? ShopServer.IMAGE_BASE + "share" + id + ".png"
				: (String) ProductRoutes.item(server, itemIds.get(0)).get("img");
		Map<String, Object> post = LoginRoutes.map("id", id, "userid", uid, "title", title, "question", question,
				"itemids", itemIds, "ct", System.currentTimeMillis(), "img", img, "categoryId",
				itemIds.isEmpty() ? "" : ProductRoutes.item(server, itemIds.get(0)).get("categoryId"));
		store(server).posts.add(0, post);
		return LoginRoutes.done(post(server, post, uid));
	}

	/** A party as PartyBean reads it, seen by user uid. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> party(ShopServer server, Map<String, Object> p, String uid) {
		Map<String, Object> out = new LinkedHashMap<String, Object>(p);
		Map<String, Object> attitudes = (Map<String, Object>) p.get("attitudes");
		int[] counts = new int[4];
		for (Object a : attitudes.values()) counts[((Number) a).intValue()]++;
		Object mine = attitudes.get(uid);
		out.remove("attitudes");
		out.put("attitude", mine == null ? 0 : ((Number) mine).intValue());
		out.put("mystyle", counts[1]);
		out.put("justsoso", counts[2]);
		out.put("insentience", counts[3]);
		out.put("nick", user(server, p.get("userId"), "title"));
		out.put("userImg", user(server, p.get("userId"), "avatar"));
		List<Object> items = new ArrayList<Object>();
		for (String id : ids(p)) {
			Map<String, Object> item = ProductRoutes.item(server, id);
			items.add(LoginRoutes.map("itemId", id, "ibt", item.get("ibt"), "img", item.get("img"), "sp", item.get("sp"), "mp", item.get("mp"),
					"userid", item.get("seller"), "userImg", user(server, item.get("seller"), "avatar"),
					"islike", ProductRoutes.wishes(server, uid).contains(id) ? 1 : 0, "likes", 0, "iscover", items.isEmpty() ? 1 : 0));
		}
		out.put("items", items);
		out.put("itemcount", items.size());
		List<Object> comments = partyComments(server, (String) p.get("id"));
		out.put("commentNum", comments.size());
		out.put("partycomments", comments.subList(0, Math.min(3, comments.size())));
		return out;
	}

	static List<Object> partyComments(ShopServer server, String partyId) {
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> c : store(server).partyComments) {
			if (c.get("partyid").equals(partyId)) {
				Map<String, Object> out = new LinkedHashMap<String, Object>(c);
				out.put("nick", user(server, c.get("userid"), "title"));
				out.put("img", user(server, c.get("userid"), "avatar"));
				out.put("replynick", user(server, c.get("replyid"), "title"));
				list.add(out);
			}
		}
		return list;
	}

	/** Item ids the app sends as ["a","b"] or a,b. */
	static List<String> idList(String text) {
		List<String> ids = new ArrayList<String>();
		for (String id : text.replaceAll("[\\[\\]\" ]", "").split(",")) {
			if (!id.isEmpty()) ids.add(id);
		}
		return ids;
	}

	static Object partyDone(ShopServer server, String partyId, String uid, java.util.function.Consumer<Map<String, Object>> change) {
		Map<String, Object> p = find(store(server).parties, partyId);
		if (p == null || server.state.user(uid) == null) return LoginRoutes.refused("没有这个派对");
		change.accept(p);
		return LoginRoutes.done(party(server, p, uid));
	}

	/** The party's items with the user's own ones replaced by ids. */
	static void setOwnItems(ShopServer server, Map<String, Object> p, String uid, List<String> ids, boolean replace) {
		List<String> items = new ArrayList<String>();
		for (String id : ids(p)) {
			if (!replace || !uid.equals(ProductRoutes.item(server, id).get("seller"))) items.add(id);
		}
		for (String id : ids) {
			if (!items.contains(id) && ProductRoutes.item(server, id) != null) items.add(id);
		}
		p.put("itemids", items);
	}

	static void registerOldParty(final ShopServer server) {
		server.route("/shop/party/itemsofUser", req -> {
			List<Object> items = new ArrayList<Object>();
			for (Map<String, Object> item : ProductRoutes.store(server).items) {
				if (item.get("seller").equals(req.param("uid"))) {
					items.add(LoginRoutes.map("tid", item.get("id"), "tn", item.get("name"), "btitle", item.get("brand"),
							"img", item.get("img"), "sp", item.get("sp"), "mp", item.get("mp"), "size", item.get("size"),
							"xinjiu", item.get("xinjiu"), "like", 0, "isCollection", 0, "inparty", false, "tags", new ArrayList<Object>()));
				}
			}
			return LoginRoutes.done(items);
		});
		server.route("/shop/party/withitems", req -> {
			String uid = req.param("sponsorid", ""), title = req.param("title", "").trim();
			List<String> ids = idList(req.param("items", ""));
			if (server.state.user(uid) == null || title.isEmpty() || ids.isEmpty()) return LoginRoutes.refused("派对名和商品不能为空");
			Map<String, Object> p = LoginRoutes.map("id", "p" + server.state.nextId(), "title", title, "userId", uid, "ptype", 1,
					"category", req.intParam("category", 1), "tags", idList(req.param("tags", "")), "itemids", new ArrayList<String>(),
					"attitudes", new LinkedHashMap<String, Object>());
			setOwnItems(server, p, uid, ids, false);
			store(server).parties.add(0, p);
			return LoginRoutes.done(party(server, p, uid));
		});
		server.route("/shop/party/updatePartyTitle", req -> {
			String title = req.param("title", "").trim();
			Map<String, Object> p = find(store(server).parties, req.param("id", ""));
			if (p == null || title.isEmpty()) return LoginRoutes.refused("派对名不能为空");
			p.put("title", title);
			return LoginRoutes.done(null);
		});
		server.route("/shop/party/editPartyCategory", req -> partyDone(server, req.param("partyid", ""), req.param("userid", ""),
				p -> p.put("category", req.intParam("category", 1))));
		server.route("/shop/party/updateAttendParty", req -> partyDone(server, req.param("partyid", ""), req.param("userid", ""),
				p -> setOwnItems(server, p, req.param("userid"), idList(req.param("items", "")), true)));
		server.route("/shop/party/attendParty", req -> partyDone(server, req.param("partyid", ""), req.param("userid", ""),
				p -> setOwnItems(server, p, req.param("userid"), idList(req.param("items", "")), false)));
	}

	static void register(final ShopServer server) {
		registerOldParty(server);
		server.route("/shop/clothesShare/showClothesShareList", req -> {
			String category = req.param("categoryid", "");
			return posts(server, req, p -> category.isEmpty() || String.valueOf(p.get("categoryId")).startsWith(category));
		});
		server.route("/shop/clothesShare/getMyClothesShareList", req -> posts(server, req,
				p -> p.get("userid").equals(req.param("userid"))));
		server.route("/shop/clothesShare/getOtherClothesShareList", req -> posts(server, req,
				p -> p.get("userid").equals(req.param("userid"))));
		server.route("/shop/clothesShare/getClothesShare", req -> {
			Map<String, Object> p = find(store(server).posts, req.param("clothesShareId", ""));
			if (p == null) return LoginRoutes.refused("没有这条晒货");
			Map<String, Object> out = post(server, p, uid(server, req));
			out.put("cscommentDtoList", comments(server, (String) p.get("id"), Integer.MAX_VALUE));
			return LoginRoutes.done(out);
		});
		server.route("/shop/clothesShare/addClothShareAttitude", req -> {
			String uid = uid(server, req);
			String id = req.param("clothshareid", "");
			if (server.state.user(uid) == null || find(store(server).posts, id) == null) return LoginRoutes.refused("请先登录");
			if (req.intParam("attitude", 0) == 1) likes(server, id).add(uid); else likes(server, id).remove(uid);
			return LoginRoutes.done(LoginRoutes.map("mystyle", likes(server, id).size()));
		});
		server.route("/shop/clothesShare/addclothshaComment", req -> {
			String uid = req.param("userid", ""), text = req.param("comment", "").trim();
			String id = req.param("clothesShareId", "");
			if (text.isEmpty()) return LoginRoutes.refused("评论不能为空");
			if (server.state.user(uid) == null || find(store(server).posts, id) == null) return LoginRoutes.refused("评论失败");
			Map<String, Object> c = LoginRoutes.map("id", "sc" + server.state.nextId(), "clothesShareid", id, "userid", uid,
					"comment", text, "ct", System.currentTimeMillis(), "replyid", req.param("replyid", ""));
			store(server).comments.add(0, c);
			return LoginRoutes.done(comment(server, c));
		});
		server.route("/shop/clothesShare/addClothesShare", req -> addPost(server, req, false));
		server.route("/shop/clothesShare/addCsWithPhoto", req -> addPost(server, req, true));
		server.route("/shop/groupbuy/getGroupBuyInfoList", req -> {
			int rows = req.intParam("rows", 5), page = req.intParam("page", 1);
			List<Object> out = new ArrayList<Object>();
			List<Map<String, Object>> parties = store(server).parties;
			for (int i = (page - 1) * rows; i < Math.min(parties.size(), page * rows); i++) {
				out.add(party(server, parties.get(i), req.param("userid", "")));
			}
			return LoginRoutes.done(out);
		});
		server.route("/shop/groupbuy/addPartyAttitude", req -> {
			Map<String, Object> p = find(store(server).parties, req.param("partyid", ""));
			String uid = req.param("userid", "");
			int attitude = req.intParam("attitude", 0);
			if (p == null || server.state.user(uid) == null || attitude < 1 || attitude > 3) return LoginRoutes.refused("表态失败");
			@SuppressWarnings("unchecked")
			Map<String, Object> attitudes = (Map<String, Object>) p.get("attitudes");
			attitudes.put(uid, attitude);
			Map<String, Object> party = party(server, p, uid);
			return LoginRoutes.done(LoginRoutes.map("attitude", attitude, "justsoso", party.get("justsoso"),
					"insentience", party.get("insentience"), "mystyle", party.get("mystyle")));
		});
		server.route("/shop/groupbuy/getPartyCommentList", req -> {
			List<Object> all = partyComments(server, req.param("partyid", ""));
			int rows = req.intParam("rows", 20), page = req.intParam("page", 1);
			int from = Math.min(all.size(), (page - 1) * rows);
			return LoginRoutes.done(LoginRoutes.map("partycomments", all.subList(from, Math.min(all.size(), from + rows))));
		});
		server.route("/shop/groupbuy/addPartyComment", req -> {
			String uid = req.param("userid", ""), text = req.param("comment", "").trim();
			String partyId = req.param("partyid", "");
			if (text.isEmpty()) return LoginRoutes.refused("评论不能为空");
			if (server.state.user(uid) == null || find(store(server).parties, partyId) == null) return LoginRoutes.refused("评论失败");
			Map<String, Object> c = LoginRoutes.map("id", "pc" + server.state.nextId(), "partyid", partyId, "userid", uid,
					"comment", text, "createdate", System.currentTimeMillis(), "replyid", req.param("replyid", ""));
			store(server).partyComments.add(0, c);
			return LoginRoutes.done(LoginRoutes.map("partycomment", partyComments(server, partyId).get(0)));
		});
	}
}
