package com.shop.stubserver;

/** The shop server's paths for the app's closet screens. */
class ClosetRoutes {

	static void register(ShopServer server) {
	}
}
