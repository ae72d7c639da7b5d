package com.shop.stubserver;

/** The shop server's paths for the app's old screens. */
class OldRoutes {

	static void register(ShopServer server) {
	}
}
