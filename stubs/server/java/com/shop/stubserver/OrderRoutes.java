package com.shop.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The shop server's paths for checkout, payment and orders, seen by buyer and seller. An order's
 * state: 0 unpaid, 1 paid, 2 shipped, 3 received, 4 closed, 5 refund asked. It becomes paid only
 * through order/newpfpayment: from the balance with the pay password, or when the app confirms a
 * payment that the billing answered as paid.
 */
public class OrderRoutes {

	public static class Store {
		public final Map<String, List<Map<String, Object>>> carts = new HashMap<String, List<Map<String, Object>>>();
		public final List<Map<String, Object>> orders = new ArrayList<Map<String, Object>>();
		/** Checkouts by ordersId; trades (one payment of one or more orders) by tradeNo. */
		public final Map<String, Map<String, Object>> drafts = new HashMap<String, Map<String, Object>>();
		public final Map<String, Map<String, Object>> trades = new HashMap<String, Map<String, Object>>();
		public final Map<String, List<Map<String, Object>>> coupons = new HashMap<String, List<Map<String, Object>>>();
	}

	@SuppressWarnings("unchecked")
	public static Store store(ShopServer server) {
		return server.state.store("orders", () -> {
			Store store = new Store();
			JsonObject seed = server.seed("orders");
			for (Map.Entry<String, JsonElement> cart : seed.getAsJsonObject("carts").entrySet()) {
				for (JsonElement line : cart.getValue().getAsJsonArray()) {
					JsonObject l = line.getAsJsonObject();
					store.carts.computeIfAbsent(cart.getKey(), k -> new ArrayList<Map<String, Object>>()).add(CartRoutes.line(
							server, cart.getKey(), l.get("kid").getAsString(), l.get("qua").getAsInt()));
				}
			}
			for (JsonElement o : seed.getAsJsonArray("orders")) {
				JsonObject seedOrder = o.getAsJsonObject();
				Map<String, Object> line = CartRoutes.line(server, seedOrder.get("uid").getAsString(),
						seedOrder.get("kid").getAsString(), seedOrder.get("qua").getAsInt());
				Map<String, Object> order = newOrder(server, line.get("uid").toString(), shopOf(line), List.of(detail(line)));
				order.putAll(ShopServer.GSON.fromJson(seedOrder, Map.class));
				order.put("state", seedOrder.get("state").getAsInt());
				store.orders.add(order);
			}
			for (Map.Entry<String, JsonElement> c : seed.getAsJsonObject("coupons").entrySet()) {
				List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
				for (JsonElement coupon : c.getValue().getAsJsonArray()) {
					Map<String, Object> map = ShopServer.GSON.fromJson(coupon, Map.class);
					map.put("img", ShopServer.IMAGE_BASE + "coupon" + map.get("id") + ".png");
					list.add(map);
				}
				store.coupons.put(c.getKey(), list);
			}
			return store;
		});
	}

	/** An order line as the app's CartOrderShopItem and BuyInfoDetails read it. */
	static Map<String, Object> detail(Map<String, Object> line) {
		return LoginRoutes.map("caritemid", line.get("id"), "fpri", line.get("price"), "mpri", line.get("pricebegin"),
				"img", line.get("img"), "kcolor", line.get("color"), "ksize", line.get("size"), "kid", line.get("kid"),
				"knew", line.get("newold"), "qua", line.get("qua"), "tbrand", line.get("tbn"), "tid", line.get("tid"),
				"tname", line.get("tn"));
	}

	static Map<String, Object> shopOf(Map<String, Object> line) {
		return LoginRoutes.map("si", line.get("sid"), "shopname", line.get("sna"), "suid", line.get("suid"));
	}

	static Map<String, Object> newOrder(ShopServer server, String uid, Map<String, Object> shop, List<Map<String, Object>> details) {
		float total = 0;
		for (Map<String, Object> d : details) {
			total += ((Number) d.get("fpri")).floatValue() * ((Number) d.get("qua")).intValue();
		}
		Map<String, Object> seller = server.state.user(String.valueOf(shop.get("suid")));
		Map<String, Object> order = LoginRoutes.map("oid", "O" + server.state.nextId(), "uid", uid, "bi", uid,
				"state", 0, "total", total, "details", details, "pm", 1, "bonus", 0, "youhui", 0, "ct", String.valueOf(System.currentTimeMillis()),
				"sellerPhone", seller == null ? "" : seller.get("mobile"), "wlGongShi", "", "wlDanhao", "", "sellermark", "");
		order.putAll(shop);
		return order;
	}

	public static Map<String, Object> order(ShopServer server, String oid) {
		for (Map<String, Object> order : store(server).orders) {
			if (order.get("oid").equals(oid)) return order;
		}
		return null;
	}

	static int num(JsonObject o, String key) {
		JsonElement e = o.get(key);
		try {
			return e == null || e.isJsonNull() ? 0 : (int) e.getAsDouble();
		} catch (RuntimeException notNumber) {
			return 0;
		}
	}

	static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	/** A buyer's or a seller's orders under a tab: -1 all, 4 the refunds, else that state. */
	static List<Map<String, Object>> list(ShopServer server, String who, String id, int state, int page) {
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> order : store(server).orders) {
			int s = (Integer) order.get("state");
			boolean shown = state == -1 || (state == 4 ? s >= 5 && s <= 7 : s == state);
			if (id.equals(order.get(who)) && shown && order.get("removed" + who) == null) found.add(order);
		}
		int from = Math.min(found.size(), (Math.max(page, 1) - 1) * 10);
		return new ArrayList<Map<String, Object>>(found.subList(from, Math.min(found.size(), from + 10)));
	}

	/** Moves an order from one state to another, or says why it cannot. */
	static Object move(ShopServer server, String oid, int from, int to) {
		Map<String, Object> order = order(server, oid);
		if (order == null || !order.get("state").equals(from)) {
			return LoginRoutes.refused("订单状态不对");
		}
		order.put("state", to);
		return null;
	}

	static void register(final ShopServer server) {
		final ShopState state = server.state;
		server.route("/shop/user/myYouhuiquanList", req -> {
			List<Map<String, Object>> open = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> coupon : store(server).coupons.getOrDefault(req.param("uuid", ""), List.of())) {
				if (coupon.get("used") == null) open.add(coupon);
			}
			return LoginRoutes.done(open);
		});
		server.route("/shop/order/getUserBouns", req -> {
			Map<String, Object> user = state.user(req.param("userId", ""));
			return user == null ? LoginRoutes.refused("没有这个用户")
					: LoginRoutes.done(String.valueOf(((Number) user.get("points")).intValue()));
		});
		server.route("/shop/car/order", req -> {
			String uid = req.param("uid", "");
			Map<String, Map<String, Object>> shops = new LinkedHashMap<String, Map<String, Object>>();
			List<String> lines = new ArrayList<String>();
			float sum = 0;
			boolean invalid = false;
			Matcher m = Pattern.compile("caritemid=([^,}]+), qua=(\\d+)").matcher(req.param("newCaritemids", ""));
			while (m.find()) {
				Map<String, Object> line = CartRoutes.cartLine(server, m.group(1).trim());
				if (line == null || !uid.equals(line.get("uid"))
						|| (Long) line.get("added") + CartRoutes.HOLD_MS < System.currentTimeMillis()) {
					invalid = true;
					continue;
				}
				line.put("qua", Integer.parseInt(m.group(2)));
				lines.add(m.group(1).trim());
				sum += (Float) line.get("price") * (Integer) line.get("qua");
				Map<String, Object> shop = shops.computeIfAbsent(String.valueOf(line.get("sid")), k -> {
					Map<String, Object> s = shopOf(line);
					s.put("details", new ArrayList<Object>());
					return s;
				});
				((List<Object>) shop.get("details")).add(detail(line));
			}
			if (lines.isEmpty()) {
				return LoginRoutes.refused("没有可以结算的商品");
			}
			String ordersId = "D" + state.nextId();
			store(server).drafts.put(ordersId, LoginRoutes.map("uid", uid, "shops", new ArrayList<Object>(shops.values()),
					"lines", lines, "sum", sum));
			Map<String, Object> user = state.user(uid);
			return LoginRoutes.done(LoginRoutes.map("ordersId", ordersId, "orders", shops.values(), "sumTotal", sum,
					"couponfee", 0, "hasInvalid", invalid, "lt", 0, "pm", 1,
					"bonus", user == null ? 0 : ((Number) user.get("points")).intValue()));
		});
		server.route("/shop/order/submission", req -> {
			JsonObject c = JsonParser.parseString(req.param("jsonOrderConfirm", "{}")).getAsJsonObject();
			Store store = store(server);
			List<String> oids = new ArrayList<String>();
			float amount = 0;
			String uid = req.param("uid", str(c, "uid"));
			if (str(c, "Did") != null) {
				Map<String, Object> order = order(server, str(c, "Did"));
				if (order == null || !order.get("state").equals(0)) return LoginRoutes.refused("订单不能付款");
				oids.add(str(c, "Did"));
				amount = ((Number) order.get("total")).floatValue();
			} else {
				Map<String, Object> draft = store.drafts.get(str(c, "ordersId"));
				if (draft == null || !draft.get("uid").equals(uid)) return LoginRoutes.refused("订单不存在");
				if (draft.get("oids") == null) {
					List<String> made = new ArrayList<String>();
					for (Map<String, Object> shop : (List<Map<String, Object>>) draft.get("shops")) {
						Map<String, Object> order = newOrder(server, uid, shop, (List<Map<String, Object>>) shop.get("details"));
						store.orders.add(order);
						made.add((String) order.get("oid"));
					}
					draft.put("oids", made);
					for (String line : (List<String>) draft.get("lines")) {
						CartRoutes.cart(server, uid).remove(CartRoutes.cartLine(server, line));
					}
				}
				oids.addAll((List<String>) draft.get("oids"));
				amount = (Float) draft.get("sum");
			}
			Map<String, Object> user = state.user(uid);
			int bonus = num(c, "bonus");
			if (user == null || bonus > ((Number) user.get("points")).intValue()) return LoginRoutes.refused("积分不足");
			float couponFee = 0;
			String couponId = str(c, "couponid");
			for (Map<String, Object> coupon : store.coupons.getOrDefault(uid, List.of())) {
				if (coupon.get("id").equals(couponId) && coupon.get("used") == null
						&& amount >= ((Number) coupon.get("total")).floatValue()) {
					couponFee = ((Number) coupon.get("amount")).floatValue();
				}
			}
			int bonusLeft = bonus;
			float couponLeft = couponFee;
			for (String oid : oids) {
				Map<String, Object> order = order(server, oid);
				boolean last = oid.equals(oids.get(oids.size() - 1));
				float share = ((Number) order.get("total")).floatValue() / amount;
				int bonusShare = last ? bonusLeft : (int) (bonus * share);
				float couponShare = last ? couponLeft : (int) (couponFee * share);
				bonusLeft -= bonusShare;
				couponLeft -= couponShare;
				order.put("pm", num(c, "pm"));
				order.put("bonus", bonusShare);
				order.put("youhui", couponShare);
				if (str(c, "addName") != null) {
					order.putAll(LoginRoutes.map("rn", str(c, "addName"), "rm", str(c, "addMob"), "rz", str(c, "addZip"),
							"ra", str(c, "addDetail") + (str(c, "addStreet") == null ? "" : str(c, "addStreet"))));
				}
			}
			String tradeNo = "T" + state.nextId();
			float pay = Math.max(0, amount - couponFee - bonus);
			store.trades.put(tradeNo, LoginRoutes.map("uid", uid, "oids", oids, "pay", pay, "bonus", bonus,
					"couponid", couponFee > 0 ? couponId : null));
			String reqString = "out_trade_no=\"" + tradeNo + "\"&subject=\"shop order\"&total_fee=\"" + pay + "\"";
			return LoginRoutes.done(LoginRoutes.map("tradeNo", tradeNo, "reqString", reqString,
					"sign", Integer.toHexString(reqString.hashCode()), "signType", "RSA"));
		});
		server.route("/shop/order/newpfpayment", req -> {
			Store store = store(server);
			Map<String, Object> trade = store.trades.get(req.param("oid", ""));
			if (trade == null || trade.get("paid") != null) return LoginRoutes.refused("没有待付的订单");
			Map<String, Object> user = state.user((String) trade.get("uid"));
			float pay = (Float) trade.get("pay");
			if (req.param("pwd") != null) {
				if ("".equals(user.get("payPassword"))) return ShopServer.result(202, null, "未设置支付密码");
				if (!user.get("payPassword").equals(req.param("pwd"))) return LoginRoutes.refused("支付密码错误");
				if (((Number) user.get("balance")).floatValue() < pay) return LoginRoutes.refused("余额不足");
				user.put("balance", ((Number) user.get("balance")).doubleValue() - pay);
			}
			trade.put("paid", true);
			if (trade.get("charge") != null) {
				user.put("balance", ((Number) user.get("balance")).doubleValue() + ((Number) trade.get("charge")).doubleValue());
				AccountRoutes.list(user, "balanceLog").add(0, LoginRoutes.map("accountBalanceId", String.valueOf(state.nextId()),
						"accountout", 0.0, "accountin", trade.get("charge"), "ct", AccountRoutes.now(), "outin", 1, "type", 0,
						"tye", user.get("balance")));
			}
			user.put("points", ((Number) user.get("points")).doubleValue() - (Integer) trade.get("bonus"));
			for (Map<String, Object> coupon : store.coupons.getOrDefault(user.get("id").toString(), List.of())) {
				if (coupon.get("id").equals(trade.get("couponid"))) coupon.put("used", true);
			}
			for (String oid : (List<String>) trade.get("oids")) {
				move(server, oid, 0, 1);
			}
			return LoginRoutes.done(null);
		});
		server.route("/shop/order/byb", req -> LoginRoutes.done(
				list(server, "uid", req.param("uid", ""), req.intParam("state", -1), req.intParam("pagenum", 1))));
		server.route("/shop/order/bys", req -> LoginRoutes.done(
				list(server, "suid", req.param("sid", ""), req.intParam("state", -1), req.intParam("pagenum", 1))));
		server.route("/shop/order/cancel", req -> {
			Object refused = move(server, req.param("oid", ""), 0, 4);
			return refused != null ? refused : LoginRoutes.done(null);
		});
		server.route("/shop/order/remind", req -> {
			Map<String, Object> order = order(server, req.param("oid", ""));
			if (order == null || !order.get("state").equals(1)) return LoginRoutes.refused("订单不是待发货");
			order.put("reminded", true);
			return LoginRoutes.done(null);
		});
		server.route("/shop/order/signin", req -> {
			Map<String, Object> user = state.user(req.param("uid", ""));
			if (user == null) return LoginRoutes.refused("未登录");
			if ("".equals(user.get("payPassword"))) return ShopServer.result(202, null, "未设置支付密码");
			if (!user.get("payPassword").equals(req.param("ppw"))) return LoginRoutes.refused("支付密码错误");
			Object refused = move(server, req.param("oid", ""), 2, 3);
			return refused != null ? refused : LoginRoutes.done(null);
		});
		server.route("/shop/order/remove", req -> {
			Map<String, Object> order = order(server, req.param("oid", ""));
			if (order == null || List.of(0, 1, 2, 5).contains(order.get("state"))) return LoginRoutes.refused("订单还未结束");
			order.put("removed" + (ClosetRoutes.uid(server, req).equals(order.get("suid")) ? "suid" : "uid"), true);
			return LoginRoutes.done(null);
		});
		server.route("/shop/order/shipadd", req -> {
			Map<String, Object> order = order(server, req.param("oid", ""));
			if (order == null) return LoginRoutes.refused("订单不存在");
			Map<String, Object> seller = state.user(String.valueOf(order.get("suid")));
			return LoginRoutes.done(List.of(
					LoginRoutes.map("name", order.get("rn"), "mobile", order.get("rm"), "detail", order.get("ra")),
					LoginRoutes.map("name", seller.get("title"), "mobile", seller.get("mobile"), "detail", seller.get("city"))));
		});
		server.route("/shop/order/delivery", req -> {
			Object refused = move(server, req.param("oid", ""), 1, 2);
			if (refused != null) return refused;
			order(server, req.param("oid")).putAll(LoginRoutes.map("wlGongShi", req.param("co", ""),
					"wlDanhao", req.param("no", ""), "sellermark", req.param("sellermark", "")));
			return ShopServer.result(200, null, "发货成功");
		});
		server.route("/shop/order/logistics", req -> {
			Map<String, Object> order = order(server, req.param("oid", ""));
			if (order == null || "".equals(order.get("wlDanhao"))) return LoginRoutes.refused("还没有物流信息");
			return LoginRoutes.done(LoginRoutes.map("wapUrl", "http://api.shop.example:8080/shop/order/track?oid="
					+ order.get("oid"), "sellermark", order.get("sellermark")));
		});
		server.route("/shop/order/track", req -> {
			Map<String, Object> order = order(server, req.param("oid", ""));
			String page = "<html><body><p>" + order.get("wlGongShi") + " " + order.get("wlDanhao") + "</p></body></html>";
			return new ShopServer.Raw("text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
		});
		server.route("/shop/order/addSellermark", req -> {
			Map<String, Object> order = order(server, req.param("oid", ""));
			if (order == null) return LoginRoutes.refused("订单不存在");
			String mark = (String) order.get("sellermark");
			order.put("sellermark", (mark.isEmpty() ? "" : mark + "\n") + req.param("content", ""));
			return LoginRoutes.done(null);
		});
		server.route("/shop/applyreturn/getOrderItem", req -> {
			Map<String, Object> order = order(server, req.param("orderId", ""));
			if (order == null) return LoginRoutes.refused("订单不存在");
			List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
			int bonus = ((Number) order.get("bonus")).intValue(), coupon = ((Number) order.get("youhui")).intValue();
			float total = ((Number) order.get("total")).floatValue();
			for (Map<String, Object> d : (List<Map<String, Object>>) order.get("details")) {
				float price = ((Number) d.get("fpri")).floatValue();
				int bonusShare = (int) (bonus * price / total), couponShare = (int) (coupon * price / total);
				items.add(LoginRoutes.map("itemId", d.get("tid"), "itemName", d.get("tname"), "img", d.get("img"),
						"color", d.get("kcolor"), "size", d.get("ksize"), "qua", d.get("qua"), "fpri", price,
						"seller", order.get("shopname"), "tuiPrice", (int) price - bonusShare - couponShare,
						"tuiBouns", bonusShare, "tuiYhq", couponShare));
			}
			return LoginRoutes.done(LoginRoutes.map("totalPrice", order.get("total"), "bouns", bonus,
					"youhuiAmount", coupon, "finalPay", (int) (total - bonus - coupon), "item", items));
		});
		server.route("/shop/applyreturn/postApplyReturn", req -> {
			Map<String, Object> order = order(server, req.param("oid", ""));
			if (order == null || !List.of(1, 2, 3).contains(order.get("state"))) return LoginRoutes.refused("订单不能退款");
			order.put("state", 5);
			order.put("refund", new HashMap<String, String>(req.params));
			return LoginRoutes.done(null);
		});
		server.route("/shop/shop/mySell", req -> {
			List<Map<String, Object>> goods = sellerGoods(server, req.param("userId", ""));
			return LoginRoutes.done(LoginRoutes.map("itemDto", goods, "itemscount", goods.size()));
		});
		server.route("/shop/shop/osItem", req -> {
			String id = req.param("itemId", "");
			Map<String, Object> item = SaleRoutes.find(SaleRoutes.items(server), "itemId", id);
			if (item == null) item = SaleRoutes.find(ProductRoutes.store(server).items, "id", id);
			if (item == null) return LoginRoutes.refused("没有该商品");
			item.put("os", 2);
			return LoginRoutes.done(null);
		});
		server.route("/shop/shop/showOnsale", req -> {
			String seller = "";
			for (Map<String, Object> user : state.users) {
				if (user.get("shopId").equals(req.param("shopId"))) seller = (String) user.get("id");
			}
			List<Map<String, Object>> goods = sellerGoods(server, seller);
			int rows = req.intParam("rows", 6), from = Math.min(goods.size(), (req.intParam("page", 1) - 1) * rows);
			return LoginRoutes.done(goods.subList(from, Math.min(goods.size(), from + rows)));
		});
	}

	/** The goods a seller has on sale, as the app's MySell item and SellingGoods read them. */
	static List<Map<String, Object>> sellerGoods(ShopServer server, String seller) {
		List<Map<String, Object>> goods = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> item : ProductRoutes.store(server).items) {
			if (!seller.equals(String.valueOf(item.get("seller")))) continue;
			int stock = 0;
			for (Map<String, Object> sku : ProductRoutes.skus(item)) {
				stock += ProductRoutes.stock(sku);
			}
			goods.add(LoginRoutes.map("itemId", item.get("id"), "img", item.get("img"), "it", item.get("name"),
					"ibt", item.get("brand"), "sp", item.get("sp"), "mp", ((Number) item.get("mp")).intValue(), "itemStock", stock,
					"sizeToken", item.get("sizeToken"), "os", item.containsKey("os") ? item.get("os") : stock > 0 ? 1 : 3));
		}
		for (Map<String, Object> item : SaleRoutes.items(server)) {
			if (seller.equals(String.valueOf(item.get("userId")))) {
				goods.add(0, LoginRoutes.map("itemId", item.get("itemId"), "img", item.get("img"), "it", item.get("title"),
						"ibt", item.get("btitle"), "sp", item.get("sp"), "mp", item.get("mp"), "os", item.getOrDefault("os", 1),
						"sizeToken", ((List<Map<String, Object>>) item.get("skuList")).get(0).getOrDefault("size", "")));
			}
		}
		return goods;
	}
}
