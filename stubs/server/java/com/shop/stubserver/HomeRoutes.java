package com.shop.stubserver;

/** The shop server's paths for the app's home screens. */
class HomeRoutes {

	static void register(ShopServer server) {
	}
}
