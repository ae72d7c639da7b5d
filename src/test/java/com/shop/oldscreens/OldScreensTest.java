/*
 * Launches older activities on their own, mostly from an intent carrying only the extras each one
 * reads, and checks their toasts, views, results and the intents they start. launch sets the
 * intent's class and runs the activity through setup. Tests that touch the stub server sign in
 * first and read what was stored back with post. Started activities are taken from the shadow and
 * never built.
 */
package com.shop.oldscreens;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.ShopTestBase;
import com.shop.account.SignIn;
import com.shop.activitys.cart.CartOrderPayActivity;
import com.shop.activitys.details.PhotoSeeActivity;
import com.shop.activitys.details.UserReviewsActivity;
import com.shop.activitys.party.InitPatyRemindActivity;
import com.shop.activitys.party.JoinPartyActivity;
import com.shop.activitys.party.PhotoSelectionActivity;
import com.shop.activitys.party.SelectPartyActivity;
import com.shop.activitys.user.SettingInfoActivity;
import com.shop.activitys.user.SignActivity;
import com.shop.activitys.user.mysell.MySellAddTagActivity;
import com.shop.bean.party.PartyBean;
import com.shop.ui.account.MyCoupnsActivity;
import com.shop.ui.cart.CartMainActivity;
import com.shop.ui.cart.CartOrderActivity;
import com.shop.ui.home.MainActivity;
import com.shop.ui.login.SizeActivity;
import com.shop.widget.aviewpager.JellyViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old version's screens that nothing in the built program opens, launched through their manifest entries. */
public class OldScreensTest extends ShopTestBase {

	/**
	 * Sets the component on the intent passed in, so extras put on a bare new Intent() reach the
	 * right activity; setClass changes and returns that same intent.
	 */
	static <T extends Activity> T launch(Class<T> type, Intent extras) {
		return Robolectric.buildActivity(type, extras.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void partyReminderGoesOnToJoinTheParty() {
		PartyBean party = new PartyBean();
		party.id = "p2";
		party.title = "名牌包包派对";
		InitPatyRemindActivity remind = launch(InitPatyRemindActivity.class, new Intent().putExtra("party_bean", party));
		remind.findViewById(R.id.txt_dispear).performClick();
		// Tapping the dismiss text shows this toast.
		assertEquals("下次参加派对不再提醒了哦", ShadowToast.getTextOfLatestToast());
		// Runs anything queued on the main looper before next is tapped.
		shadowOf(Looper.getMainLooper()).idle();
		remind.findViewById(R.id.btn_next).performClick();
		Intent join = shadowOf(remind).getNextStartedActivity();
		assertEquals(JoinPartyActivity.class.getName(), join.getComponent().getClassName());
		// The same party_bean reaches JoinPartyActivity, checked by its id p2, and the reminder
		// closes.
		assertEquals("p2", ((PartyBean) join.getParcelableExtra("party_bean")).id);
		assertTrue(remind.isFinishing());
	}

	@Test
	public void addsTagsAndStartsPartyOfChosenItems() {
		SignIn.as("13800000001", "123456", ShopTestBase::waitFor);
		// Item ids 4 and 7 go in as partydata and must come back as the saved party's itemids.
		ArrayList<String> items = new ArrayList<String>(List.of("4", "7"));
		MySellAddTagActivity tags = launch(MySellAddTagActivity.class, new Intent().putStringArrayListExtra("partydata", items)
				.putExtra("partyName", "配饰派对"));
		tags.findViewById(R.id.tv_lunchparty_next).performClick();
		// Next is refused until at least one tag is added.
		assertEquals("请添加至少一个派对标签", ShadowToast.getTextOfLatestToast());
		for (String tag : new String[] {"通勤", "秋装"}) {
			((EditText) tags.findViewById(R.id.et_lunchparty_text)).setText(tag);
			tags.findViewById(R.id.add_tag_button).performClick();
		}
		// After two tags the screen allows 8 more, ten in all.
		assertEquals("还可以添加8个标签", text(tags, R.id.add_tag_reminder));
		tags.findViewById(R.id.tv_lunchparty_next).performClick();
		waitFor(tags::isFinishing);
		// rows=1 reads only the first party of page 1, which must be the one just made with its
		// title, both tags and both items.
		String parties = post("groupbuy/getGroupBuyInfoList", "rows=1&page=1");
		assertTrue(parties, parties.contains("\"title\":\"配饰派对\"") && parties.contains("\"tags\":[\"通勤\",\"秋装\"]")
				&& parties.contains("\"itemids\":[\"4\",\"7\"]"));
	}

	@Test
	public void photoSelectionCountsPickedPhotosAndReturnsHome() {
		PhotoSelectionActivity photos = launch(PhotoSelectionActivity.class, new Intent());
		GridView grid = photos.findViewById(R.id.select_grid_view);
		// Taps 0, 4, 0 again and 6; the second tap on 0 unpicks it, leaving 4 and 6, so the count
		// reads 2.
		grid.performItemClick(null, 0, 0);
		grid.performItemClick(null, 4, 4);
		grid.performItemClick(null, 0, 0);
		grid.performItemClick(null, 6, 6);
		assertEquals("2", text(photos, R.id.bottom_button_number));
		((View) photos.findViewById(R.id.bottom_button_text).getParent()).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(photos).getNextStartedActivity().getComponent().getClassName());
		photos.findViewById(R.id.custom_title_bar_right_btn).performClick();
		assertTrue(photos.isFinishing());
	}

	@Test
	public void selectPartyShowsFoldersAndClosesToTheClosetPage() {
		SignIn.as("13800000002", "123456", ShopTestBase::waitFor);
		// The screen toasts its title and id joined by a comma and a space.
		SelectPartyActivity select = launch(SelectPartyActivity.class, new Intent().putExtra("party_id", "p1").putExtra("party_title", "春日派对"));
		assertEquals("春日派对, p1", ShadowToast.getTextOfLatestToast());
		// Waits for the exact log line of the items request for uid 2, the user signed in above.
		waitFor(() -> server.log.contains("/shop/party/itemsofUser {uid=2}"));
		select.findViewById(R.id.id_bottom_ly).performClick();
		// Tapping the bottom bar shows the folder popup.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		select.findViewById(R.id.custom_title_bar_right_btn).performClick();
		Intent main = shadowOf(select).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// MainActivity is asked for page 1; the default 0 would mean the extra was missing.
		assertEquals(1, main.getIntExtra("pageID", 0));
	}

	@Test
	public void photoPagerPagesWithArrowsAndTapHidesThem() {
		String[] urls = {"http://img.shop.example/a.png", "http://img.shop.example/b.png", "http://img.shop.example/c.png"};
		PhotoSeeActivity see = launch(PhotoSeeActivity.class, new Intent().putExtra("ImageData", urls));
		JellyViewPager pager = see.findViewById(R.id.jellypager);
		// Three urls give three pages; right, right, left moves 0 to 1 to 2 and back to 1.
		assertEquals(3, pager.getAdapter().getCount());
		see.findViewById(R.id.iv_right).performClick();
		see.findViewById(R.id.iv_right).performClick();
		see.findViewById(R.id.iv_left).performClick();
		assertEquals(1, pager.getCurrentItem());
		// A tap on a page hides the arrows; a second tap shows them again.
		pager.getChildAt(0).performClick();
		assertEquals(View.INVISIBLE, see.findViewById(R.id.iv_left).getVisibility());
		pager.getChildAt(0).performClick();
		assertEquals(View.VISIBLE, see.findViewById(R.id.iv_right).getVisibility());
	}

	@Test
	public void userScreensOpenSizesPhotoPickerAndGoBack() {
		SettingInfoActivity info = launch(SettingInfoActivity.class, new Intent());
		info.findViewById(R.id.tv_pass).performClick();
		// tv_pass opens SizeActivity.
		assertEquals(SizeActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
		info.findViewById(R.id.iv_header).performClick();
		Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		UserReviewsActivity reviews = launch(UserReviewsActivity.class, new Intent());
		assertEquals("用户评论", text(reviews, R.id.tv_topbar_title));
		reviews.findViewById(R.id.ib_topbar_icon).performClick();
		assertTrue(reviews.isFinishing());
		// SignActivity only has to stay open after setup.
		assertTrue(!launch(SignActivity.class, new Intent()).isFinishing());
	}

	@Test
	public void cartPageOpensCouponsAndOrder() {
		SignIn.as("13800000001", "123456", ShopTestBase::waitFor);
		CartMainActivity cart = launch(CartMainActivity.class, new Intent());
		// The order total reads ￥0 when the cart opens.
		assertEquals("￥0", text(cart, R.id.tv_order_sum));
		cart.findViewById(R.id.tv_coupon_list).performClick();
		assertEquals(MyCoupnsActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
		cart.findViewById(R.id.tv_cart_order_main).performClick();
		assertEquals(CartOrderActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void payScreenReturnsTypedPasswordOrCancel() {
		ActivityController<CartOrderPayActivity> screen = Robolectric.buildActivity(CartOrderPayActivity.class).setup();
		// turning the phone keeps the one dialog, with its buttons
		screen.recreate();
		CartOrderPayActivity pay = screen.get();
		assertEquals(1, pay.getSupportFragmentManager().getFragments().size());
		assertEquals("支付", text(pay, R.id.custom_title_bar_title));
		// The dialog is found by its tag payment_fragment.
		View dialog = pay.getSupportFragmentManager().findFragmentByTag("payment_fragment").getView();
		((EditText) dialog.findViewById(R.id.et_payment_password)).setText("123456");
		// Confirm finishes with RESULT_OK, passwd_status 1 and the typed password as passwd_input.
		dialog.findViewById(R.id.btn_payment_confirm).performClick();
		assertTrue(pay.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
		assertEquals(1, shadowOf(pay).getResultIntent().getIntExtra("passwd_status", 0));
		assertEquals("123456", shadowOf(pay).getResultIntent().getStringExtra("passwd_input"));
		CartOrderPayActivity cancel = launch(CartOrderPayActivity.class, new Intent());
		cancel.getSupportFragmentManager().findFragmentByTag("payment_fragment").getView().findViewById(R.id.btn_payment_cancel).performClick();
		// Cancel sets passwd_status to 0; the default -1 would mean the extra was never set.
		assertEquals(0, shadowOf(cancel).getResultIntent().getIntExtra("passwd_status", -1));
	}
}
