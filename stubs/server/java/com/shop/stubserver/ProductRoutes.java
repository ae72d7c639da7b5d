package com.shop.stubserver;

/** The shop server's paths for the app's product screens. */
class ProductRoutes {

	static void register(ShopServer server) {
	}
}
