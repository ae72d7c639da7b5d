/*
 * Shows the signed-in user's account summary and routes taps to related screens. initView makes
 * this activity the single click listener for twelve views, and every onStart posts the user id to
 * the server. A reply with code 200 is parsed into account, written into the text and image views,
 * and kept for onClick. onClick forwards parts of account to the edit, balance and points screens.
 * Until such a reply arrives account is null, so those taps do nothing, while the plain navigation
 * taps always work.
 */
package com.shop.activitys.user;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.shop.activitys.BaseLeftBackActivity;
import com.shop.activitys.login.SizeActivity;
import com.shop.activitys.user.mybuy.MyBuyActivity;
import com.shop.activitys.user.mysell.MySellActivity;
import com.shop.bean.user.MyAccount;
import com.shop.bean.user.MyAccount.Account;
import com.shop.manager.LoginManager;
import com.shop.utils.AgentApp;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import java.math.BigDecimal;

import org.apache.http.Header;

public class MyAccountActivity extends BaseLeftBackActivity implements
		OnClickListener {
	@InjectView(R.id.iv_editmyac)
	ImageView iv_editmyac;
	@InjectView(R.id.myacc_yue)
	LinearLayout myacc_yue;
	@InjectView(R.id.myacc_coupns)
	LinearLayout myacc_coupns;
	@InjectView(R.id.myacc_shouc)
	LinearLayout myacc_shouc;
	@InjectView(R.id.myacc_size)
	LinearLayout myacc_size;
	@InjectView(R.id.myacc_integral)
	LinearLayout myacc_integral;
	@InjectView(R.id.myacc_zhanghu)
	LinearLayout myacc_zhanghu;
	@InjectView(R.id.ll_zhanghaoset)
	LinearLayout ll_zhanghaoset;

	@InjectView(R.id.mybuyOpen)
	LinearLayout mybuyOpen;
	@InjectView(R.id.mysellOpen)
	LinearLayout mysellOpen;
	@InjectView(R.id.wishOpen)
	LinearLayout wishOpen;
	@InjectView(R.id.iv_macc_myhome)
	ImageView iv_macc_myhome;
	@InjectView(R.id.tv_name)
	TextView tv_name;
	@InjectView(R.id.tv_tag)
	TextView tv_tag;
	@InjectView(R.id.tv_city)
	TextView tv_city;
	@InjectView(R.id.tv_zuiai)
	TextView tv_zuiai;
	@InjectView(R.id.tv_wodeyouhuiquan)
	TextView tv_wodeyouhuiquan;
	@InjectView(R.id.tv_wodejifen)
	TextView tv_wodejifen;
	@InjectView(R.id.tv_wodeyue)
	TextView tv_wodeyue;

	/**
	 * Holds the last data received with code 200. It is null before then, and a failed reload
	 * leaves the previous value in place.
	 */
	Account account;

	@Override
	public int getLayout() {
		return R.layout.myaccount_activity;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		AgentApp.getInstance().addActivity(this);
		setTitle("我的账户");
		// The views are dereferenced directly by bindClickListeners, so they must already be bound
		// when initView runs.
		bindClickListeners();
	}

	@Override
	protected void onStart() {// 显示当前账户信息
		// This runs on every start, not only at creation, so the summary is reloaded whenever the
		// user returns from the edit, balance or points screens.
		loadAccount();
		super.onStart();
	}

	@Override
	protected void initData() {

	}

	/**
	 * 连接服务器显示当前账户信息(头像,昵称,签名,城市)
	 */
	private void loadAccount() {
		AsyncHttpClient httpClient = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		if (LoginManager.from(this).getLoginInfo() != null) {// 当已经登录才加载
			// The modal is shown only inside this branch, and both onSuccess and onFailure dismiss
			// it, so every show is paired with a dismiss.
			ProgressModal.getInstance().show(getWindow(), "加载中");
			params.put("userId", LoginManager.from(this).getLoginInfo().getUser()
					.getId());
			// The 1000-pixel corner radius is larger than half of a normally sized avatar, so a
			// square picture is drawn fully rounded.
			final DisplayImageOptions options = new DisplayImageOptions.Builder()
					.displayer(new RoundedBitmapDisplayer(1000)).build();
			// The handler is created on the main thread, so its callbacks are delivered there and
			// may update views directly.
			httpClient.post(this, "http://203.0.113.10:8080/shop/shop/showAccount?", params,
					new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								byte[] responseBody) {
							// Any exception while converting, parsing or updating views is printed
							// and swallowed, and the modal is still dismissed below.
							try {
								String message = StreamToString
										.convert(responseBody);
								MyAccount response = ShopJsonParser.parse(message,
										MyAccount.class);
								// Only code 200 updates the screen. Any other code shows the
								// server's msg as a short toast and leaves account unchanged.
								switch (response.getCode()) {
								case 200:
									if (response != null) {
										account = response.getData();
										double yu = account.getYe();
										// The balance is rounded half-up to three decimals for
										// display, so 1.0625 becomes 1.063. doubleValue drops
										// trailing zeros, so 2.5 is shown as 2.5, not 2.500.
										BigDecimal b = new BigDecimal(yu);
										double yuer = b.setScale(3,
												BigDecimal.ROUND_HALF_UP)
												.doubleValue();

										// Each text is set only when its value is non-null, so a
										// missing value keeps whatever the layout or an earlier
										// load put there.
										if (account.getTitle() != null) {
											tv_name.setText(""
													+ account.getTitle());
										}
										if (account.getJob() != null) {
											tv_tag.setText(""
													+ account.getJob());
										}
										if (account.getCity() != null) {
											tv_city.setText(""
													+ account.getCity());
										}
										if (account.getDesc() != null) {
											tv_zuiai.setText(""
													+ account.getDesc());
										}
										// 采用本地储存的city
										if (preference.getCityName() != null) {
											// This runs after the server city is written, so a
											// non-null stored city name always wins.
											tv_city.setText(preference
													.getCityName());
										}
										// Zero coupons or zero points leave the text unchanged
										// instead of writing 0.
										if (account.getYouhuiquan() != 0) {
											tv_wodeyouhuiquan.setText(""
													+ account.getYouhuiquan());
										}
										if (account.getBonus() != 0) {
											tv_wodejifen.setText(""
													+ account.getBonus());
										}
										// A zero balance gets a fixed two-decimal text. A non-zero
										// balance uses the rounded value, which can show one to
										// three decimals, for example 3.0 for a balance of 3.
										if (account.getYe() != 0) {
											tv_wodeyue.setText("￥ " + yuer);
										} else {
											tv_wodeyue.setText("￥  0.00");
										}
										// The avatar loads asynchronously into iv_macc_myhome,
										// using the rounded display options built above.
										if (account.getPic() != null) {
											ImageLoader.getInstance()
													.displayImage(account.getPic(),
															iv_macc_myhome,
															options);
										}
									}
									break;
								default:
									Toast.makeText(MyAccountActivity.this,
											response.getMsg(),
											Toast.LENGTH_SHORT).show();
									break;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							// This is reached both after success and after a swallowed exception,
							// so the modal closes in either case.
							ProgressModal.getInstance().dismiss();
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								byte[] responseBody, Throwable error) {
							// A network or HTTP failure only closes the modal; account and the
							// views keep their previous state.
							ProgressModal.getInstance().dismiss();
						}
					});
		}
	}

	/**
	 * 绑定点击事件
	 */
	private void bindClickListeners() {
		// Every view uses this activity as its listener, so onClick tells them apart by id. A view
		// added here needs a matching case there.
		iv_editmyac.setOnClickListener(this);
		myacc_yue.setOnClickListener(this);
		myacc_coupns.setOnClickListener(this);
		myacc_shouc.setOnClickListener(this);
		myacc_size.setOnClickListener(this);
		myacc_integral.setOnClickListener(this);
		myacc_zhanghu.setOnClickListener(this);
		iv_macc_myhome.setOnClickListener(this);
		ll_zhanghaoset.setOnClickListener(this);
		wishOpen.setOnClickListener(this);
		mybuyOpen.setOnClickListener(this);
		mysellOpen.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Ids without a case fall to default and do nothing.
		switch (v.getId()) {
		case R.id.iv_macc_myhome:// 跳转到我的首页=》可编辑头像,昵称,签名
			// The avatar and the edit icon open the same screen with the same bundle. A key is
			// present only when its value is non-null, so the receiver must handle a missing Name,
			// Job, Desc or Pic.
			Bundle mybundle = new Bundle();
			// Nothing opens while account is null, that is, before the first 200 reply or when no
			// one is logged in.
			if (account != null) {
				if (account.getTitle() != null) {
					mybundle.putString("Name", account.getTitle());
				}
				if (account.getJob() != null) {
					mybundle.putString("Job", account.getJob());
				}
				if (account.getDesc() != null) {
					mybundle.putString("Desc", account.getDesc());
				}
				if (account.getPic() != null) {
					mybundle.putString("Pic", account.getPic());
				}
				openActivity(EditMyAccountActivity.class, mybundle);
			}
			break;
		case R.id.iv_editmyac:
			Bundle bundle = new Bundle();
			if (account != null) {
				if (account.getTitle() != null) {
					bundle.putString("Name", account.getTitle());
				}
				if (account.getJob() != null) {
					bundle.putString("Job", account.getJob());
				}
				if (account.getDesc() != null) {
					bundle.putString("Desc", account.getDesc());
				}
				if (account.getPic() != null) {
					bundle.putString("Pic", account.getPic());
				}
				openActivity(EditMyAccountActivity.class, bundle);
			}
			break;
		case R.id.mybuyOpen:
			openActivity(MyBuyActivity.class);
			break;
		case R.id.mysellOpen:
			openActivity(MySellActivity.class);
			break;
		case R.id.wishOpen:
			openActivity(WishListActivity.class);
			break;
		case R.id.myacc_yue:
			if (account != null) {
				Bundle bundle1 = new Bundle();
				// This passes the raw, unrounded balance under yu, not the three-decimal value
				// shown on screen.
				bundle1.putDouble("yu", account.getYe());
				openActivity(MyYuEActivity.class, bundle1);
			}
			break;
		case R.id.myacc_integral:
			if (account != null) {
				Bundle bundle3 = new Bundle();
				// MyIntegralActivity reads the key Bonu in its initView to fill in its total.
				bundle3.putInt("Bonu", account.getBonus());
				openActivity(MyIntegralActivity.class, bundle3);
			}
			break;
		// The coupons, size, pay and settings screens open without any account data, so they work
		// even before loading finishes.
		case R.id.myacc_coupns:
			openActivity(MyCoupnsActivity.class);
			break;
		case R.id.myacc_size:
			openActivity(SizeActivity.class);
			break;
		case R.id.myacc_zhanghu:
			openActivity(SetPayHomePageActivity.class);
			break;
		case R.id.ll_zhanghaoset:// 设置
			openActivity(MyZhangHaoSetActivity.class);
			break;
		default:
			break;
		}
	}
}
