package com.shop.orders;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calleria.shop.R;
import com.google.gson.Gson;
import com.shop.ShopTestBase;
import com.shop.bean.home.LoginIsNo;
import com.shop.bean.user.MyBuy;
import com.shop.manager.LoginManager;
import com.shop.stubserver.ShopServer;
import com.shop.ui.cart.CartCouponActivity;
import com.shop.ui.order.OrderListFragment;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Base of the order screens' tests: a signed-in seed user, and the taps these tests share. */
abstract class Shopper extends ShopTestBase {

	/** Each test starts from the seed (seed/orders.json). */
	@Before
	public void freshServer() throws Exception {
		server.stop();
		server = ShopServer.start();
	}

	static void signIn(String id) {
		Map<String, Object> user = server.state.user(id);
		LoginManager.getInstance().saveLoginInfo(new Gson().fromJson("{\"user\":{\"id\":\"" + id + "\",\"mobile\":\""
				+ user.get("mobile") + "\"},\"shopId\":\"" + user.get("shopId") + "\"}", LoginIsNo.LoginInfo.class));
	}


	/** Waits for the screen to start another and launches that one. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = started(from, type);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static Intent started(Activity from, Class<?> type) {
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertEquals(type.getName(), started[0].getComponent().getClassName());
		return started[0];
	}

	/** Picks the first of the seed user's two coupons on the coupon screen that the screen started, and hands it back. */
	static void pickFirstCoupon(Activity from) {
		Intent pick = started(from, CartCouponActivity.class);
		CartCouponActivity coupons = Robolectric.buildActivity(CartCouponActivity.class, pick).setup().get();
		ListView couponList = (ListView) coupons.findViewById(R.id.listview_myintegal);
		waitFor(() -> couponList.getAdapter().getCount() == 2);
		couponList.performItemClick(null, 0, 0);
		shadowOf(from).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
	}

	/** The order list of a tab (order state, -1 all) of a screen's pager, once it shows rows. */
	static ListView orders(FragmentActivity screen, ViewPager pager, int state) {
		pager.setCurrentItem(state + 1);
		ListView[] list = new ListView[1];
		waitFor(() -> {
			for (Fragment f : allFragments(screen.getSupportFragmentManager().getFragments())) {
				if (f instanceof OrderListFragment && f.getArguments().getInt("order_state") == state
						&& f.getView() != null) {
					list[0] = (ListView) f.getView().findViewById(R.id.lv_orders);
				}
			}
			return list[0] != null && list[0].getAdapter().getCount() > 0;
		});
		return list[0];
	}

	private static List<Fragment> allFragments(List<Fragment> fragments) {
		List<Fragment> all = new ArrayList<Fragment>();
		for (Fragment f : fragments) {
			all.add(f);
			all.addAll(allFragments(f.getChildFragmentManager().getFragments()));
		}
		return all;
	}

	/** Taps a screen's row that opens a list dialog and picks the dialog's item at this index. */
	static void choose(Activity screen, int row, int index) {
		touch(screen.findViewById(row));
		MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
		dialog.onItemSelected(dialog, new View(screen), index, dialog.getItems().get(index), false);
	}

	/** Taps the button with this text on the row of an order. */
	static void tap(ListView list, String oid, String button) {
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (((MyBuy.BuyInfo) adapter.getItem(i)).getOid().equals(oid)) {
				ViewGroup buttons = (ViewGroup) adapter.getView(i, null, list).findViewById(R.id.ll_btns);
				for (int b = 0; b < buttons.getChildCount(); b++) {
					View view = buttons.getChildAt(b);
					if (((TextView) view).getText().toString().equals(button)) {
						view.performClick();
						return;
					}
				}
			}
		}
		throw new AssertionError("no " + button + " on " + oid);
	}
}
