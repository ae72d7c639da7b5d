/*
 * Tests the sign-in flows that start from the login screen against the stub server: registering a
 * phone and then logging out and in again, resetting a forgotten password with an SMS code, and
 * refusals. The refusals cover a wrong password, an unknown phone, an existing phone, a wrong
 * code, a reused code and a non-JSON login reply. Codes are read from the server, and server state
 * is checked after each job.
 */
package com.shop.account;

import android.app.Activity;
import android.content.Intent;

import com.calleria.shop.R;
import com.shop.ShopTestBase;
import com.shop.manager.LoginManager;
import com.shop.stubserver.ShopServer;
import com.shop.ui.account.EditUserPassWord2Activity;
import com.shop.ui.account.MyZhangHaoSetActivity;
import com.shop.ui.login.LoginActivity;
import com.shop.ui.login.MissPassWordActivity;
import com.shop.ui.login.MissSetWordActivity;
import com.shop.ui.login.Register2Activity;
import com.shop.ui.login.RegisterActivity;
import com.shop.utils.DeviceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in jobs from the login screen: register, log out and in, forgotten password. */
public class SignInTest extends ShopTestBase {

	/**
	 * Shorthand for SignIn.type on a field of the given screen.
	 */
	static void type(Activity activity, int id, String text) {
		SignIn.type(activity, id, text);
	}

	static <T extends Activity> T next(Activity from, Class<T> type) {
		return SignIn.next(from, type, ShopTestBase::waitFor);
	}

	@Test
	public void registersNewPhoneThenLogsOutAndIn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_regester).performClick();
		RegisterActivity register = next(login, RegisterActivity.class);
		type(register, R.id.et_phonenumber, "13900000077");
		register.findViewById(R.id.jump_next).performClick();
		Register2Activity verify = next(register, Register2Activity.class);
		// Types the code the stub server issued for this phone, as if it came by SMS.
		type(verify, R.id.ed_yanzhenma, server.smsCode("13900000077"));
		type(verify, R.id.dt_loginpassword, "secret77");
		verify.findViewById(R.id.bt_register_submit).performClick();
		next(verify, LoginActivity.class);
		// The new user's password is stored in encoded form.
		assertEquals(DeviceUtil.encodePassword("secret77"), server.state.userByPhone("13900000077").get("password"));

		SignIn.as("13900000077", "secret77", ShopTestBase::waitFor);
		MyZhangHaoSetActivity settings = Robolectric.buildActivity(MyZhangHaoSetActivity.class).setup().get();
		settings.findViewById(R.id.zhanghaoset_qujian).performClick();
		// Tapping log out clears the login info right away, before the login screen is checked.
		assertNull(LoginManager.getInstance().getLoginInfo());
		next(settings, LoginActivity.class);
		// The server still holds the old session: the app logs it out and signs in again.
		SignIn.as("13900000077", "secret77", ShopTestBase::waitFor);
	}

	@Test
	public void resetsForgottenPasswordAndLogsInWithIt() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_misspassword).performClick();
		MissPassWordActivity miss = next(login, MissPassWordActivity.class);
		type(miss, R.id.et_missphonenumber, "13800000003");
		miss.findViewById(R.id.jump_next).performClick();
		MissSetWordActivity code = next(miss, MissSetWordActivity.class);
		// The code is kept so it can be tried again below, where it is refused once used.
		String sms = server.smsCode("13800000003");
		type(code, R.id.verify_password, sms);
		code.findViewById(R.id.jump_next).performClick();
		EditUserPassWord2Activity reset = next(code, EditUserPassWord2Activity.class);
		type(reset, R.id.ed_password1, "newpass3");
		type(reset, R.id.ed_password2, "newpass3");
		reset.findViewById(R.id.tv_ok).performClick();
		waitFor(reset::isFinishing);
		SignIn.as("13800000003", "newpass3", ShopTestBase::waitFor);

		// Built directly, with the phone passed through the Number extra.
		MissSetWordActivity again = Robolectric.buildActivity(MissSetWordActivity.class,
				new Intent().putExtra("Number", "13800000003")).setup().get();
		type(again, R.id.verify_password, sms);
		again.findViewById(R.id.jump_next).performClick();
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void refusesWrongPasswordUnknownPhoneAndUsedCode() throws Exception {
		// This two-argument SignIn.type returns the login screen it typed into.
		LoginActivity login = SignIn.type("13800000002", "wrong1");
		waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(login).getNextStartedActivity());
		SignIn.type("13911111111", "123456");
		waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(register, R.id.et_phonenumber, "13800000001");
		register.findViewById(R.id.jump_next).performClick();
		waitFor(() -> "手机号码已经存在".equals(ShadowToast.getTextOfLatestToast()));

		// A code is issued for the phone so that registration has one to compare, and then the
		// wrong 000000 is typed.
		server.newSmsCode("13900000088");
		Register2Activity verify = Robolectric.buildActivity(Register2Activity.class,
				new Intent().putExtra("Number", "13900000088")).setup().get();
		type(verify, R.id.ed_yanzhenma, "000000");
		type(verify, R.id.dt_loginpassword, "secret88");
		verify.findViewById(R.id.bt_register_submit).performClick();
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A refused code creates no user.
		assertNull(server.state.userByPhone("13900000088"));

		// a network's sign-in page answers instead of the shop: the login screen stays, its progress closed
		server.route("/shop/user/login", req -> "<html>请先登录网络</html>");
		LoginActivity portal = SignIn.type("13800000002", "123456");
		// The progress view is gone and nothing is started when the reply is not the shop's JSON.
		waitFor(() -> portal.findViewById(R.id.progress_modal) == null);
		assertNull(shadowOf(portal).getNextStartedActivity());
		server.stop();
		// A new server drops the HTML route.
		server = ShopServer.start();
	}
}
