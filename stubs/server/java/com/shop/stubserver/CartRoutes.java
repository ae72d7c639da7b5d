package com.shop.stubserver;

/** The shop server's paths for the app's cart screens. */
class CartRoutes {

	static void register(ShopServer server) {
	}
}
