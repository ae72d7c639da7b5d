package com.shop.stubserver;

/** The shop server's paths for the app's order screens. */
class OrderRoutes {

	static void register(ShopServer server) {
	}
}
