package com.shop.stubserver;

/** The shop server's paths for the app's address screens. */
class AddressRoutes {

	static void register(ShopServer server) {
	}
}
