/*
 * Runs Robolectric tests of the account screens against the stub ShopServer from ShopTestBase.
 * Each test signs in a seed user, moves between screens with the open, next and launch helpers,
 * and checks both the screen text and the server's stored state. smsRefused swaps in a refusing
 * SMS route and then replaces the server. Tests that change a seed user's password or mobile put
 * the seed value back in server state, so later sign-ins as that user still work.
 */
package com.shop.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.ShopTestBase;
import com.alipay.sdk.app.PayTask;
import com.shop.ui.account.ChongZhiActivity;
import com.shop.ui.account.CityListActivity;
import com.shop.ui.account.EditMyAccountActivity;
import com.shop.ui.account.EditUserNameActivity;
import com.shop.ui.account.EditUserPassWord2Activity;
import com.shop.ui.account.EditUserPassWordActivity;
import com.shop.ui.account.EditUserZhangHao2Activity;
import com.shop.ui.account.EditUserZhangHaoActivity;
import com.shop.ui.account.EditUserZhiYeActivity;
import com.shop.ui.account.EditUserZiWoJieShaoActivity;
import com.shop.ui.account.HerSellFragment;
import com.shop.ui.account.MyAccountActivity;
import com.shop.ui.account.MySharesActivity;
import com.shop.ui.account.UserCollocationListFragment;
import com.shop.ui.collocation.CollocationMineListFragment;
import com.shop.ui.account.MyCoupnsActivity;
import com.shop.ui.account.MyYuEActivity;
import com.shop.ui.account.MyYuEforIntegralActivity;
import com.shop.ui.account.MyYueDetailsActivity;
import com.shop.ui.account.MyZhangHaoSetActivity;
import com.shop.ui.account.ReSetPayPassWordActivity;
import com.shop.ui.account.SetPayHomePageActivity;
import com.shop.ui.account.SetPayMissPassWord2Activity;
import com.shop.ui.account.SetPayMissPassWordActivity;
import com.shop.ui.account.SetPayPass2WordActivity;
import com.shop.ui.account.SetPayPassWordActivity;
import com.shop.ui.account.UserHomeActivity;
import com.shop.selling.SaleForm;
import com.shop.stubserver.ShopServer;
import com.shop.utils.DeviceUtil;
import com.shop.utils.ShopPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, from the account screen of a signed-in seed user. */
public class AccountTest extends ShopTestBase {

	/**
	 * Delegates to SignIn, passing ShopTestBase's waitFor as the polling step; from and viewId
	 * name the screen and the view that is tapped.
	 */
	static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
		return SignIn.open(from, viewId, type, ShopTestBase::waitFor);
	}

	/**
	 * Like open, but for a screen that an earlier click has already started.
	 */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		return SignIn.next(from, type, ShopTestBase::waitFor);
	}

	/** Launches the screen that the tap started and keeps its controller, to destroy it later. */
	static <T extends Activity> ActivityController<T> launch(Activity from, Class<T> type) {
		// Builds the activity from the Intent that SignIn.started returns for from. setup() brings
		// it to the resumed state, and the controller is returned so destroyAndWait can end it.
		return Robolectric.buildActivity(type, SignIn.started(from, type, ShopTestBase::waitFor)).setup();
	}

	/** Destroys a finished screen, as Android does, and lets its countdown's next ticks come due. */
	static void destroyAndWait(ActivityController<?> screen) {
		// Runs the lifecycle steps in Android's order; destroying before the clock moves lets the
		// screen react to its own teardown.
		screen.pause().stop().destroy();
		// Advances the main looper's clock by 2 seconds, so messages posted with delays in that
		// window run now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static MyAccountActivity account(String mobile) {
		SignIn.as(mobile, "123456", ShopTestBase::waitFor);
		MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
		// Returns only after tv_name is filled, so callers see a loaded account screen.
		waitFor(() -> !text(account, R.id.tv_name).isEmpty());
		return account;
	}

	/** The server refuses to send the code that the tap asks for: the screen shows its reason. Then it starts again from its seed. */
	static void smsRefused(View button) throws Exception {
		// Only the send-SMS path answers, with code 201 and the message that the toast check below
		// expects.
		server.route("/shop/user/sendsms", req -> "{\"code\":201,\"msg\":\"短信发送失败\"}");
		button.performClick();
		waitFor(() -> "短信发送失败".equals(ShadowToast.getTextOfLatestToast()));
		// Stopping and starting assigns a new server to the shared field, which drops the refusing
		// route.
		server.stop();
		server = ShopServer.start();
	}

	static void clickDialog(int id) {
		// Clicks a button in the most recent dialog; the tests confirm with nifty_button1 or
		// nifty_button2.
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	static Map<String, Object> user(String id) {
		// The map is the server's own user record: tests read from it and also put seed values
		// back into it.
		return server.state.user(id);
	}

	@Test
	public void showsAccountAndChangesAvatarNameJobAndIntroduction() {
		// Seed user 1 is shown as 小美 with 2 coupons.
		MyAccountActivity account = account("13800000001");
		assertEquals("小美", text(account, R.id.tv_name));
		assertEquals("2", text(account, R.id.tv_wodeyouhuiquan));
		EditMyAccountActivity edit = open(account, R.id.iv_editmyac, EditMyAccountActivity.class);
		waitFor(() -> "小美".equals(text(edit, R.id.tv_small_name)));
		// Registers SaleForm.Gallery as the provider for MediaStore.AUTHORITY, so the content URI
		// handed back below can be read.
		Robolectric.setupContentProvider(SaleForm.Gallery.class, MediaStore.AUTHORITY);
		edit.findViewById(R.id.ll_header).performClick();
		clickDialog(R.id.nifty_button2);
		// Answers the activity started by the dialog button with RESULT_OK and the picked image,
		// as a gallery would.
		shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

		// Each editor is opened from the same edit screen, and the test waits for it to finish
		// before opening the next.
		EditUserNameActivity name = open(edit, R.id.ll_name, EditUserNameActivity.class);
		SignIn.type(name, R.id.ed_name, "小美美");
		name.findViewById(R.id.bt_name_finishi).performClick();
		waitFor(name::isFinishing);
		EditUserZhiYeActivity job = open(edit, R.id.ll_zhiye, EditUserZhiYeActivity.class);
		SignIn.type(job, R.id.ed_job, "插画师");
		job.findViewById(R.id.bt_job_finishi).performClick();
		waitFor(job::isFinishing);
		EditUserZiWoJieShaoActivity sign = open(edit, R.id.ll_sign, EditUserZiWoJieShaoActivity.class);
		SignIn.type(sign, R.id.ed_ziwojieshao, "喜欢古着");
		sign.findViewById(R.id.bt_ziwojieshao_finishi).performClick();
		waitFor(sign::isFinishing);

		// A fresh account screen reloads the profile, so the checks read saved values rather than
		// the edited fields.
		MyAccountActivity again = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
		waitFor(() -> "小美美".equals(text(again, R.id.tv_name)));
		assertEquals("插画师", text(again, R.id.tv_tag));
		assertEquals("喜欢古着", text(again, R.id.tv_zuiai));
	}

	@Test
	public void changesLoginPassword() {
		MyZhangHaoSetActivity settings = open(account("13800000002"), R.id.ll_zhanghaoset, MyZhangHaoSetActivity.class);
		open(settings, R.id.zhanghaoset_zhifuset, SetPayHomePageActivity.class);
		EditUserPassWordActivity old = open(settings, R.id.zhanghaoset_userpassword, EditUserPassWordActivity.class);
		SignIn.type(old, R.id.mypasswords, "123456");
		old.findViewById(R.id.tv_pass).performClick();
		EditUserPassWord2Activity change = next(old, EditUserPassWord2Activity.class);
		SignIn.type(change, R.id.ed_password1, "654321");
		SignIn.type(change, R.id.ed_password2, "654321");
		change.findViewById(R.id.tv_ok).performClick();
		waitFor(change::isFinishing);
		// The server stores the encoded form, so the new password is compared through
		// DeviceUtil.encodePassword.
		assertEquals(DeviceUtil.encodePassword("654321"), user("2").get("password"));
		// Puts back the seed password, so other tests can still sign in as user 2 with 123456.
		user("2").put("password", DeviceUtil.encodePassword("123456"));
	}

	@Test
	public void setsPayPasswordThenResetsItBySmsCode() throws Exception {
		SetPayHomePageActivity pay = open(account("13800000003"), R.id.myacc_zhanghu, SetPayHomePageActivity.class);
		SetPayPassWordActivity first = open(pay, R.id.zhanghaoset_paypassword, SetPayPassWordActivity.class);
		// The screen's toast tells apart a user with no pay password (可以修改) from one that has one
		// (已有密码, below).
		waitFor(() -> "可以修改".equals(ShadowToast.getTextOfLatestToast()));
		SignIn.type(first, R.id.etPassward, "112233");
		first.findViewById(R.id.tv_next).performClick();
		confirmPayPassword(next(first, SetPayPass2WordActivity.class), "112233");

		SetPayPassWordActivity again = open(pay, R.id.zhanghaoset_paypassword, SetPayPassWordActivity.class);
		waitFor(() -> "已有密码".equals(ShadowToast.getTextOfLatestToast()));
		SetPayMissPassWordActivity miss = open(again, R.id.misspassword, SetPayMissPassWordActivity.class);
		SignIn.type(miss, R.id.et_usernumberm, "13800000003");
		smsRefused(miss.findViewById(R.id.tv_okm));
		// After the refusal the screen starts nothing; the second click, on the normal route, goes
		// ahead.
		assertNull(shadowOf(miss).getNextStartedActivity());
		miss.findViewById(R.id.tv_okm).performClick();
		// launch keeps the controller, so this screen can be destroyed after the reset screen
		// appears.
		ActivityController<SetPayMissPassWord2Activity> codeScreen = launch(miss, SetPayMissPassWord2Activity.class);
		SetPayMissPassWord2Activity code = codeScreen.get();
		// smsCode reads the code the stub server issued for this phone.
		SignIn.type(code, R.id.new_usernumberm, server.smsCode("13800000003"));
		code.findViewById(R.id.bt_next).performClick();
		ReSetPayPassWordActivity reset = next(code, ReSetPayPassWordActivity.class);
		// The code screen is destroyed only after the reset screen has come up.
		destroyAndWait(codeScreen);
		SignIn.type(reset, R.id.etPassward, "445566");
		reset.findViewById(R.id.tv_next).performClick();
		confirmPayPassword(next(reset, SetPayPass2WordActivity.class), "445566");
	}

	static void confirmPayPassword(SetPayPass2WordActivity confirm, String password) {
		SignIn.type(confirm, R.id.etPasswor, password);
		confirm.findViewById(R.id.tv_finish).performClick();
		waitFor(confirm::isFinishing);
		assertEquals("支付密码:" + password + ",设置成功", ShadowToast.getTextOfLatestToast());
		assertEquals(DeviceUtil.encodePassword(password), user("3").get("payPassword"));
	}

	@Test
	public void movesBalanceToPoints() {
		MyYuEActivity balance = open(account("13800000001"), R.id.myacc_yue, MyYuEActivity.class);
		MyYuEforIntegralActivity convert = open(balance, R.id.tv_myyue_for_integral, MyYuEforIntegralActivity.class);
		// Balance and points are read before the conversion, so the checks compare changes and not
		// seed values.
		double before = (Double) user("1").get("balance");
		double points = (Double) user("1").get("points");
		// A lone dot is typed and submitted first, then the field is cleared; the checks at the
		// end require that only the conversion of 10 moved money.
		SignIn.type(convert, R.id.ed_formoney_input, ".");
		convert.findViewById(R.id.tv_formoney_ok).performClick();
		SignIn.type(convert, R.id.ed_formoney_input, "");
		SignIn.type(convert, R.id.ed_formoney_input, "10");
		// Typing 10 shows 11.0 points, and the server check below expects the same 11 added to
		// points and 10 taken from balance.
		assertEquals("转换后的积分: 11.0", text(convert, R.id.tv__formoney_show));
		convert.findViewById(R.id.tv_formoney_ok).performClick();
		clickDialog(R.id.nifty_button1);
		waitFor(convert::isFinishing);
		// Balances are doubles, so they are compared within 0.001.
		assertEquals(before - 10, (Double) user("1").get("balance"), 0.001);
		assertEquals(points + 11, (Double) user("1").get("points"), 0.001);
	}

	@Test
	public void topsUpOnlyWhenTheBillingAnswersPaid() {
		MyYuEActivity balance = open(account("13800000001"), R.id.myacc_yue, MyYuEActivity.class);
		ChongZhiActivity topUp = open(balance, R.id.tv_myyue_chongzhi, ChongZhiActivity.class);
		double before = (Double) user("1").get("balance");
		SignIn.type(topUp, R.id.et_moneysum, ".");
		topUp.findViewById(R.id.chongzhi_ok).performClick();
		SignIn.type(topUp, R.id.et_moneysum, "100");
		topUp.findViewById(R.id.chongzhi_ok).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		// Without a paid answer, confirming leaves the balance as it was.
		clickDialog(R.id.nifty_button1);
		assertEquals(before, (Double) user("1").get("balance"), 0.001);
		// The refused dialog is kept so the next wait can tell when a new dialog appears.
		android.app.Dialog refused = ShadowDialog.getLatestDialog();
		// The paid flag is static, so the finally block resets it even if a wait fails; otherwise
		// it would carry over to other tests.
		PayTask.setPaid(true);
		try {
			topUp.findViewById(R.id.chongzhi_ok).performClick();
			waitFor(() -> ShadowDialog.getLatestDialog() != refused);
			clickDialog(R.id.nifty_button1);
			// Polls until the server balance has risen by exactly 100.
			waitFor(() -> (Double) user("1").get("balance") == before + 100);
		} finally {
			PayTask.setPaid(false);
		}
		MyYueDetailsActivity details = open(balance, R.id.tv_myyue_details, MyYueDetailsActivity.class);
		ListView log = details.findViewById(R.id.lv_myyued);
		waitFor(() -> log.getAdapter() != null);
		// Builds row 0 straight from the adapter; it must be the 100.0 income from this top-up.
		View row = log.getAdapter().getView(0, null, log);
		assertEquals("收入 100.0", ((TextView) row.findViewById(R.id.tv_outorin)).getText() + " "
				+ ((TextView) row.findViewById(R.id.tv_moneycount)).getText());
	}

	@Test
	public void changesTheLoginPhoneBySmsCodes() throws Exception {
		MyZhangHaoSetActivity settings = open(account("13800000003"), R.id.ll_zhanghaoset, MyZhangHaoSetActivity.class);
		settings.findViewById(R.id.zhanghaoset_editzhanghao).performClick();
		// This screen is launched through its controller so it can be destroyed once the next
		// screen is up.
		ActivityController<EditUserZhangHaoActivity> oldScreen = launch(settings, EditUserZhangHaoActivity.class);
		EditUserZhangHaoActivity old = oldScreen.get();
		// The send is refused first, then tried again on the normal route until the server holds a
		// code.
		smsRefused(old.findViewById(R.id.tv_getyanzhenma));
		old.findViewById(R.id.tv_getyanzhenma).performClick();
		waitFor(() -> server.smsCode("13800000003") != null);
		SignIn.type(old, R.id.et_usernumber, server.smsCode("13800000003"));
		old.findViewById(R.id.tv_ok1).performClick();
		EditUserZhangHao2Activity change = next(old, EditUserZhangHao2Activity.class);
		destroyAndWait(oldScreen);
		SignIn.type(change, R.id.new_numbers, "13900000009");
		// The new phone goes through the same refusal and retry before its code is typed.
		smsRefused(change.findViewById(R.id.new_getyanzhenma));
		change.findViewById(R.id.new_getyanzhenma).performClick();
		waitFor(() -> server.smsCode("13900000009") != null);
		SignIn.type(change, R.id.inputcode, server.smsCode("13900000009"));
		change.findViewById(R.id.new_ok).performClick();
		clickDialog(R.id.nifty_button1);
		waitFor(change::isFinishing);
		assertEquals("13900000009", user("3").get("mobile"));
		// Restores the seed mobile, so other tests can sign in as 13800000003.
		user("3").put("mobile", "13800000003");
	}

	@Test
	public void listsCoupons() {
		MyCoupnsActivity coupons = open(account("13800000001"), R.id.myacc_coupns, MyCoupnsActivity.class);
		ListView list = coupons.findViewById(R.id.listview_myintegal);
		// Waits for the two coupons seeded for user 1, the same count the account screen shows.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
	}

	@Test
	public void showsAnotherUsersPage() {
		SignIn.as("13800000001", "123456", ShopTestBase::waitFor);
		UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class,
				new Intent().putExtra("userId", "2")).setup().get();
		waitFor(() -> "阿杰".equals(text(home, R.id.tv_username)));
		assertEquals("摄影师 上海", text(home, R.id.tv_info));
		// Idling the main looper lets the fragments attach before they are read by index.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Fragment 0 is the seller's goods list, and fragment 1, read below, is the shares list.
		HerSellFragment sells = (HerSellFragment) home.getSupportFragmentManager().getFragments().get(0);
		waitFor(() -> sells.mList.getAdapter() != null && sells.mList.getAdapter().getItemCount() >= 4
				&& sells.mList.getChildCount() > 0);
		View card = sells.mList.getChildAt(0);
		assertEquals("￥290.0", ((TextView) card.findViewById(R.id.tv_price)).getText().toString());
		card.performClick();
		// Tapping a goods card starts a screen whose ShopId is the viewed user's id, 2.
		assertEquals("2", shadowOf(home).getNextStartedActivity().getStringExtra("ShopId"));
		UserCollocationListFragment shares = (UserCollocationListFragment) home.getSupportFragmentManager()
				.getFragments().get(1);
		waitFor(() -> shares.mList.getAdapter() != null && shares.mList.getAdapter().getItemCount() >= 2);
	}

	@Test
	public void listsMyShares() {
		MySharesActivity mine = open(account("13800000002"), R.id.tv_my_shows, MySharesActivity.class);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		CollocationMineListFragment list = (CollocationMineListFragment) mine.getSupportFragmentManager()
				.findFragmentByTag("collocation_list");
		waitFor(() -> list.mList.getAdapter() != null && list.mList.getAdapter().getItemCount() >= 2);
	}

	@Test
	public void picksCity() {
		EditMyAccountActivity edit = open(account("13800000002"), R.id.iv_editmyac, EditMyAccountActivity.class);
		CityListActivity cities = open(edit, R.id.ll_city, CityListActivity.class);
		ListView list = cities.findViewById(R.id.lv_cites);
		waitFor(() -> list.getAdapter().getCount() > 3);
		// The last row is a footer; tapping it must leave the screen open.
		int footer = list.getCount() - 1;
		list.performItemClick(null, footer, list.getItemIdAtPosition(footer));
		assertFalse(cities.isFinishing());
		// Position 3 picks 广州, which returns to the edit screen.
		list.performItemClick(null, 3, list.getItemIdAtPosition(3));
		next(cities, EditMyAccountActivity.class);
		assertEquals("广州", new ShopPreference(cities).getCityName());
		// The city is saved both in local preferences and on the server.
		waitFor(() -> "广州".equals(user("2").get("city")));
	}

	@Test
	public void refusesWrongPasswordsAndOverdrawnBalance() {
		// Signs in only; the screens below are built directly instead of being opened by taps.
		account("13800000002");
		EditUserPassWordActivity old = Robolectric.buildActivity(EditUserPassWordActivity.class).setup().get();
		SignIn.type(old, R.id.mypasswords, "999999");
		old.findViewById(R.id.tv_pass).performClick();
		waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

		// Gives user 2 a pay password in server state, so the pay screen checks the typed one and
		// refuses 000000.
		user("2").put("payPassword", DeviceUtil.encodePassword("135790"));
		SetPayPassWordActivity pay = Robolectric.buildActivity(SetPayPassWordActivity.class).setup().get();
		waitFor(() -> "已有密码".equals(ShadowToast.getTextOfLatestToast()));
		SignIn.type(pay, R.id.etPassward, "000000");
		pay.findViewById(R.id.tv_next).performClick();
		waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));

		MyYuEforIntegralActivity convert = Robolectric.buildActivity(MyYuEforIntegralActivity.class).setup().get();
		// 100000 is more than user 2's seed balance of 80.5, so the server refuses it and the
		// balance stays 80.5.
		SignIn.type(convert, R.id.ed_formoney_input, "100000");
		convert.findViewById(R.id.tv_formoney_ok).performClick();
		clickDialog(R.id.nifty_button1);
		waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(80.5, (Double) user("2").get("balance"), 0.001);
	}
}
