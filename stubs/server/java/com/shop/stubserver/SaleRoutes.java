package com.shop.stubserver;

/** The shop server's paths for the app's sale screens. */
class SaleRoutes {

	static void register(ShopServer server) {
	}
}
