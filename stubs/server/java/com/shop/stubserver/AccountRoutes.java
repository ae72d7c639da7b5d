package com.shop.stubserver;

/** The shop server's paths for the app's account screens. */
class AccountRoutes {

	static void register(ShopServer server) {
	}
}
