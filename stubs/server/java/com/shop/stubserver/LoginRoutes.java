package com.shop.stubserver;

/** The shop server's paths for the app's login screens. */
class LoginRoutes {

	static void register(ShopServer server) {
	}
}
