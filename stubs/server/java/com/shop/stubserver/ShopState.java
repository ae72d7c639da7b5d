package com.shop.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The shop server's state, kept for its life: the users (seeded from seed/users.json), and one
 * store per area that its Routes class makes on first use.
 */
public class ShopState {

	public final List<Map<String, Object>> users = new ArrayList<Map<String, Object>>();
	private final Map<String, Object> stores = new LinkedHashMap<String, Object>();
	private int nextId = 1000;

	ShopState(ShopServer server) {
		JsonElement seeded = server.seed("users").get("users");
		List<Map<String, Object>> list = ShopServer.GSON.fromJson(seeded,
				new TypeToken<List<Map<String, Object>>>() {}.getType());
		users.addAll(list);
	}

	/** A new id, unique for the server's life. */
	public synchronized int nextId() {
		return nextId++;
	}

	public Map<String, Object> user(String id) {
		for (Map<String, Object> user : users) {
			if (String.valueOf(user.get("id")).equals(id)) {
				return user;
			}
		}
		return null;
	}

	public Map<String, Object> userByPhone(String phone) {
		for (Map<String, Object> user : users) {
			if (String.valueOf(user.get("mobile")).equals(phone)) {
				return user;
			}
		}
		return null;
	}

	/** The store an area keeps its state in, made on first use. */
	@SuppressWarnings("unchecked")
	public synchronized <T> T store(String name, Supplier<T> make) {
		Object store = stores.get(name);
		if (store == null) {
			store = make.get();
			stores.put(name, store);
		}
		return (T) store;
	}
}
