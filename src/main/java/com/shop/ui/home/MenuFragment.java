/*
 * Shows the account side menu. createView inflates the layout. setUp then requests the signed-in
 * user's account and fills the avatar, name, credit and coupon labels. When there is no login, or
 * the response parses to null, it shows the not-logged-in panel instead. The loaded account is
 * kept in a field so openCredit can pass its bonus on. Click handlers either open a screen
 * directly or first pass through LoginManager.ensureLoggedIn, and call shows a dialog before
 * dialing.
 */
package com.shop.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.app.Constans;
import com.shop.bean.user.MyAccount;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseFragment;
import com.shop.ui.account.MyAccountActivity;
import com.shop.ui.account.MyCoupnsActivity;
import com.shop.ui.account.MyIntegralActivity;
import com.shop.ui.account.MySharesActivity;
import com.shop.ui.account.WishListActivity;
import com.shop.ui.account.mysell.MySellActivity;
import com.shop.ui.login.LoginActivity;
import com.shop.ui.login.RegisterActivity;
import com.shop.ui.order.MyBuyActivity;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

public class MenuFragment extends BaseFragment {

    /**
     * These fields are filled by the matching injector and set to null by its reset, so they are
     * only usable while the view exists.
     */
    @InjectView(R.id.iv_avatar)
    ImageView ivAvatar;
    @InjectView(R.id.tv_login_username)
    TextView tvLoginUsername;
    @InjectView(R.id.tv_credit)
    TextView tvCredit;
    @InjectView(R.id.tv_coupon)
    TextView tvCoupon;
    @InjectView(R.id.ll_not_login)
    LinearLayout llNotLogin;
    /**
     * This value is appended after the tel: scheme when the user confirms the call dialog.
     * Changing it changes the dialed number.
     */
    String servicePhone = "4000000000";

    @Override
    protected View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so its root gets no layout params from a
        // container. The same layout serves both the logged-in and logged-out states, which are
        // switched through llNotLogin visibility.
        return inflater.inflate(R.layout.leftmenu_notlogin, null);
    }

    @Override
    protected void setUp() {
        // 获取账户数据
        loadAccount();
    }

    private void loadAccount() {
        RequestParams params = new RequestParams();
        // A null login info is the logged-out case. With a login present, the user's id is the
        // only request parameter.
        if (LoginManager.getInstance().getLoginInfo() != null) {
            params.put("userId", LoginManager.getInstance().getLoginInfo().getUser().getId());
            // The response arrives asynchronously through the handler below, so the labels are
            // filled later, not by the time loadAccount returns.
            RestClient.post("http://api.shop.example:8080/shop/shop/showAccount?", params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        // Any exception from decoding, parsing or reading the account fields is
                        // caught below and only printed. The views stay as they were.
                        String json = StreamToString.bytesToString(responseBody);
                        MyAccount myAccount = ShopJsonParser.fromJson2(json, MyAccount.class);
                        if (myAccount != null) {
                            // account is stored before the labels are set, so openCredit can still
                            // read it if a later line throws.
                            account = myAccount.getData();
                            llNotLogin.setVisibility(View.GONE);
                            tvLoginUsername.setText(account.getTitle());
                            // The bonus gets a currency sign prefix and the coupon count a unit
                            // suffix. For a bonus of 20 and 3 coupons the labels read ￥20 and 3张.
                            tvCredit.setText("￥" + account.getBonus());
                            tvCoupon.setText(account.getYouhuiquan() + "张");
                            // The avatar URL loads into ivAvatar asynchronously, using the shared
                            // avatarOptions from Constans.
                            ImageLoader.getInstance().displayImage(account.getPic(), ivAvatar, Constans.avatarOptions);
                        } else { // 未登录状态
                            llNotLogin.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A failed request changes nothing. account keeps its earlier value, which is null
                // on first load, and llNotLogin keeps its current visibility.
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                }
            });
        } else { // 未登录
            llNotLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null until a successful account response arrives; read by openCredit.
     */
    MyAccount.Account account;

    @OnClick(R.id.iv_login)
    public void openLogin() {
        // Login and register open with no session check.
        LoginActivity.start(getActivity());
    }

    @OnClick(R.id.iv_regist)
    public void openRegist() {
        RegisterActivity.start(getActivity());
    }

    @OnClick(R.id.rl_my_buy)
    public void openMyBuy() {
        // ensureLoggedIn gates the screen. When it returns false, nothing is opened here, and any
        // handling of a logged-out user happens inside LoginManager.
        if (LoginManager.getInstance().ensureLoggedIn(getContext())) {
            navigateTo(MyBuyActivity.class);
        }
    }

    @OnClick(R.id.rl_my_sells)
    public void openMySells() {
        if (LoginManager.getInstance().ensureLoggedIn(getContext())) {
            navigateTo(MySellActivity.class);
        }
    }

    @OnClick(R.id.rl_my_qa)
    public void openQa() {
        // The question screen here and the feedback screen below open without a login check.
        navigateTo(CommonquestionActivity.class);
    }

    @OnClick(R.id.rl_my_likes)
    public void openMyLikes() {
        if (LoginManager.getInstance().ensureLoggedIn(getContext())) {
            navigateTo(WishListActivity.class);
        }
    }

    @OnClick(R.id.rl_feedback)
    public void openFeedback() {
        navigateTo(FeedBackActivity.class);
    }

    /**
     * Reads account.getBonus(), so this does nothing if account has not been loaded yet, for
     * example right after login or when the account request failed.
     */
    @OnClick(R.id.rl_credit)
    public void openCredit() {
        // Both checks must pass. The bonus travels to MyIntegralActivity in a Bundle under the key
        // Bonu, so that screen must read it with the same spelling.
        if (LoginManager.getInstance().ensureLoggedIn(getContext()) && account != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("Bonu", account.getBonus());
            navigateTo(MyIntegralActivity.class, bundle);
        }
    }

    @OnClick(R.id.rl_coupon)
    public void openCoupon() {
        if (LoginManager.getInstance().ensureLoggedIn(getContext()))
            navigateTo(MyCoupnsActivity.class);
    }

    @OnClick(R.id.rl_account)
    public void openAccount() {
        if (LoginManager.getInstance().ensureLoggedIn(getContext()))
            navigateTo(MyAccountActivity.class);
    }

    @OnClick(R.id.rl_my_shows)
    void openMyShow() {
        // This row uses the activity's static start helper instead of navigateTo.
        if (LoginManager.getInstance().ensureLoggedIn(getContext()))
            MySharesActivity.start(getActivity());
    }

    @OnClick(R.id.rl_phone)
    public void call() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // The title, message and button labels are fixed strings. Only the positive button leads
        // to dialing.
        builder.title("客服电话").content("客服只有周一至周五 9.30~18.30在线哦 确定拨打吗").positiveText("拨打").negativeText("取消").callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                // Dismissing before startActivity closes the dialog so it is not left showing
                // behind the dialer.
                dialog.dismiss();

                Intent intent = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + servicePhone));
                startActivity(intent);
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                dialog.dismiss();
            }
        });
        // show builds and displays the dialog, and the callback set above handles both buttons.
        builder.show();
    }

}
