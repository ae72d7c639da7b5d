/*
 * Callbacks for showing or hiding floating buttons and toggling the drawer.
 */
package com.shop.ui.home;

public interface MainUIChangeListener{
	void showFloatingButtons();
	void hideFloatingButtons();
	void toggleDrawer();
}
