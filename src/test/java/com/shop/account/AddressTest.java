/*
 * Tests the address screens against the stub server: adding through the three area wheels,
 * editing, making default and deleting, picking an address at checkout, the older account address
 * form, and refusing an incomplete form. management signs in and walks from the account screen to
 * address management, add fills and saves a new address, and addresses reads the user's list from
 * server state. After each test the AddressManager singleton is cleared.
 */
package com.shop.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.ShopTestBase;
import com.shop.bean.address.AddressManager;
import com.shop.stubserver.ShopServer;
import com.shop.ui.account.AddShouHuoAddressActivity;
import com.shop.ui.account.MyAccountActivity;
import com.shop.ui.account.MyZhangHaoSetActivity;
import com.shop.ui.address.AddressChoiceActivity;
import com.shop.ui.address.AddressManagementActivity;
import com.shop.ui.address.EditAddressActivity;
import com.shop.ui.address.NewAddressActivity;
import com.shop.widget.widget.WheelView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses from the account settings, picked through the area wheels, and checkout's choice. */
public class AddressTest extends ShopTestBase {

	/** AddressManager is one per process; each test's app is a new process. */
	@After
	public void endProcess() throws Exception {
		// Setting the static sInstance to null makes the next test build a new AddressManager
		// instead of reusing this test's instance.
		Field instance = AddressManager.class.getDeclaredField("sInstance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> addresses(String userId) {
		Object list = server.state.user(userId).get("addresses");
		// A user with no addresses key gives an empty list, so the size() counts work for any seed
		// user.
		return list == null ? java.util.Collections.emptyList() : (List<Map<String, Object>>) list;
	}

	static AddressManagementActivity management(String mobile) {
		SignIn.as(mobile, "123456", ShopTestBase::waitFor);
		MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
		MyZhangHaoSetActivity settings = SignIn.open(account, R.id.ll_zhanghaoset, MyZhangHaoSetActivity.class,
				ShopTestBase::waitFor);
		return SignIn.open(settings, R.id.zhanghaoset_shouhuo, AddressManagementActivity.class, ShopTestBase::waitFor);
	}

	/** Fills the form, picks an area on the three wheels and saves. */
	static void add(Activity list, String name, int province, int city, int district) {
		// The new-address form is opened from the list screen's bottom button.
		NewAddressActivity form = SignIn.open(list, R.id.custom_bottom_button, NewAddressActivity.class,
				ShopTestBase::waitFor);
		SignIn.type(form, R.id.edit_name, name);
		SignIn.type(form, R.id.edit_phone, "13700000000");
		SignIn.type(form, R.id.edit_address_detail, "幸福路1号");
		pickArea(form, province, city, district);
		form.findViewById(R.id.custom_bottom_button).performClick();
		// Checked right after the click, with no wait; callers wait for the server's list to grow.
		assertTrue(form.isFinishing());
	}

	static void pickArea(Activity form, int province, int city, int district) {
		form.findViewById(R.id.choice_address_area_text).performClick();
		// Idling shows the area dialog, so getLatestDialog returns it.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		((WheelView) dialog.findViewById(R.id.id_province)).setCurrentItem(province);
		((WheelView) dialog.findViewById(R.id.id_city)).setCurrentItem(city);
		((WheelView) dialog.findViewById(R.id.id_district)).setCurrentItem(district);
		// Confirms with nifty_button2 after the three wheels are set to the given province, city
		// and district indexes.
		dialog.findViewById(R.id.nifty_button2).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static ListView list(Activity activity, int count) {
		ListView list = activity.findViewById(R.id.address_list);
		// Waits until the adapter shows exactly count rows.
		waitFor(() -> list.getAdapter().getCount() == count);
		return list;
	}

	static <T extends Activity> T tap(ListView list, int position, Class<T> type) {
		// The position is also passed as the row id.
		list.performItemClick(null, position, position);
		return SignIn.next((Activity) list.getContext(), type, ShopTestBase::waitFor);
	}

	@Test
	public void addsTwoAddressesThroughTheWheels() {
		AddressManagementActivity management = management("13800000001");
		// New addresses land at indexes before and before + 1, whatever the seed list holds.
		int before = addresses("1").size();
		add(management, "张三", 2, 1, 1);
		waitFor(() -> addresses("1").size() == before + 1);
		add(management, "李四", 0, 0, 2);
		waitFor(() -> addresses("1").size() == before + 2);
		Map<String, Object> first = addresses("1").get(before);
		// Wheel indexes 2, 1, 1 give 广东省深圳市南山区 with postal code 518051; indexes 0, 0, 2 give the
		// district 朝阳区.
		assertEquals("广东省深圳市南山区", "" + first.get("provience") + first.get("city") + first.get("district"));
		assertEquals("518051", first.get("code"));
		assertEquals("朝阳区", addresses("1").get(before + 1).get("district"));
	}

	@Test
	public void editsMakesDefaultAndDeletes() {
		AddressManagementActivity management = management("13800000002");
		add(management, "王五", 1, 0, 0);
		add(management, "赵六", 3, 1, 0);
		waitFor(() -> addresses("2").size() == 2);
		// A freshly built management screen reloads the list from the server, which now holds both
		// addresses.
		ListView list = list(Robolectric.buildActivity(AddressManagementActivity.class).setup().get(), 2);

		EditAddressActivity edit = tap(list, 0, EditAddressActivity.class);
		assertEquals("王五", ((TextView) edit.findViewById(R.id.edit_name)).getText().toString());
		SignIn.type(edit, R.id.edit_name, "王小五");
		edit.findViewById(R.id.custom_bottom_button).performClick();
		waitFor(() -> "王小五".equals(addresses("2").get(0).get("name")));

		tap(list, 0, EditAddressActivity.class).findViewById(R.id.setting_default_address).performClick();
		// The server stores the default flag as the Integer 1.
		waitFor(() -> Integer.valueOf(1).equals(addresses("2").get(0).get("def")));

		EditAddressActivity other = tap(list, 1, EditAddressActivity.class);
		other.findViewById(R.id.delete_address).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Confirms the delete in the dialog with nifty_button2.
		ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button2).performClick();
		waitFor(() -> addresses("2").size() == 1);
		assertEquals("王小五", addresses("2").get(0).get("name"));
	}

	@Test
	public void checkoutPicksAnAddress() {
		AddressManagementActivity management = management("13800000003");
		add(management, "钱七", 0, 0, 0);
		add(management, "孙八", 2, 0, 1);
		waitFor(() -> addresses("3").size() == 2);
		AddressChoiceActivity choice = Robolectric.buildActivity(AddressChoiceActivity.class,
				new Intent().putExtra("address_id", "")).setup().get();
		list(choice, 2).performItemClick(null, 1, 1);
		// Tapping row 1 returns that address's server id in the result Intent.
		assertEquals(addresses("3").get(1).get("id"), shadowOf(choice).getResultIntent().getStringExtra("address_id"));
	}

	@Test
	public void accountFormPostsAnAddress() throws Exception {
		SignIn.as("13800000001", "123456", ShopTestBase::waitFor);
		AddShouHuoAddressActivity form = Robolectric.buildActivity(AddShouHuoAddressActivity.class).setup().get();
		int[] fields = { R.id.ed_shouhuoname, R.id.ed_phonenumbers, R.id.ed_youbiannumber, R.id.ed_sheng, R.id.ed_shi,
				R.id.ed_qu, R.id.ed_xiangxidizhi };
		String[] values = { "周九", "13700000009", "310013", "浙江省", "杭州市", "西湖区", "湖滨路9号" };
		for (int i = 0; i < fields.length; i++) {
			SignIn.type(form, fields[i], values[i]);
		}
		// A failed save shows the server's message and keeps the form open.
		server.route("/shop/address/addAddress", req -> "{\"code\":201,\"msg\":\"保存失败\"}");
		form.findViewById(R.id.tv_save).performClick();
		waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(form.isFinishing());
		server.stop();
		// A new server drops the failing route before the second save.
		server = ShopServer.start();
		// Counted after the restart, so the saved address is found at index before.
		int before = addresses("1").size();
		form.findViewById(R.id.tv_save).performClick();
		waitFor(form::isFinishing);
		assertEquals("湖滨路9号", addresses("1").get(before).get("street"));
	}

	@Test
	public void refusesIncompleteAddress() {
		AddressManagementActivity management = management("13800000001");
		NewAddressActivity form = SignIn.open(management, R.id.custom_bottom_button, NewAddressActivity.class,
				ShopTestBase::waitFor);
		SignIn.type(form, R.id.edit_phone, "13700000000");
		SignIn.type(form, R.id.edit_address_detail, "幸福路1号");
		// Every field except the name is filled, so the form refuses the save.
		pickArea(form, 0, 0, 0);
		form.findViewById(R.id.custom_bottom_button).performClick();
		// Read without a wait: the toast appears during the click.
		assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
		assertTrue(!form.isFinishing());
	}
}
