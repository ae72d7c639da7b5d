/*
 * Runs checkout for a set of orders, with two payment paths chosen through a radio group: platform
 * balance or Alipay. Order data, address and total arrive as intent extras; loadUserBonus fetches
 * the user's points cap, and a text watcher keeps payAmount in step with the points typed. The
 * balance path runs in sequence: dialog password, verifyPayPassword, postOrder, payWithPassword,
 * each step starting only from the previous one's 200 response. The Alipay path calls submitOrder,
 * hands the signed request to PayUtil, and closes the page when onPayResult reports success.
 */
package com.shop.activitys.user.mybuy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import android.annotation.SuppressLint;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseActivity;
import com.shop.activitys.cart.CartCouponActivity;
import com.shop.activitys.user.pay.PayUtil;
import com.shop.bean.user.GetUserBonus;
import com.shop.bean.user.PayPassWord;
import com.shop.bean.user.SendInfo;
import com.shop.bean.user.UserPayInfo;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;
import com.shop.utils.DeviceUtil;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.SoftInputUtil;
import com.shop.utils.StreamToString;
import com.shop.widget.niftydialog.Effectstype;
import com.shop.widget.niftydialog.PayNiftyDialog;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PayStatusListener so PayUtil can report the Alipay outcome back through onPayResult;
 * the listener is registered by PayUtil.getInstance(this).init(this) in initData.
 */
public class MyBuyPayStyleActivity extends BaseActivity implements View.OnClickListener, PayUtil.PayStatusListener {


	/**
	 * 支付方式
	 */
	@InjectView(R.id.ck_alipay) RadioButton ck_alipay;//支付宝
	@InjectView(R.id.ck_yuepay) RadioButton ck_yuepay;//平台余额

	@InjectView(R.id.rg_alipay) RadioGroup rg_alipay;
	@InjectView(R.id.et_bonus) EditText et_bonus;
	@InjectView(R.id.tv_mybuynext) TextView tv_mybuynext;//下一步
	@InjectView(R.id.ll_useyouhuiquan) LinearLayout ll_useyouhuiquan;//使用优惠券
	@InjectView(R.id.ib_topbar_icon) LinearLayout ib_topbar_icon;
	@InjectView(R.id.tv_topbar_title) TextView tv_topbar_title;
	@InjectView(R.id.tv_usecount) TextView tv_usecount;

	protected static final int REQUEST_CODE = 1;

	/** dialog */
	PayNiftyDialog payDialog;

	/** 上个页面传来的金额 */
	double total;

	/** 提交订单传来的收货地址 */
	private String addressDetail;
	private String addressMobile;
	private String addressName;
	private String addressZip;
	private String addressId;

	private String orderIds;

	/**
	 * Stays null until a coupon is returned from CartCouponActivity, and is sent as-is in the
	 * order JSON.
	 */
	private String couponId;

	/** 优惠券面值 */
	private float couponQuota;

	/**
	 * Holds the raw password typed in the dialog; only encryptedPassword is sent over the network.
	 */
	String payPassword;

	/** 实付金额 */
	double payAmount;

	/** 用户最大积分 */
	double maxBonus;

	/** 用户输入积分 */
	double inputBonus;

	/** 支付密码输入正确 的标志*/
	boolean passwordVerified;

	/** 0代表未选中，1代表平台余额支付，2代表支付宝支付*/
	int payType = 0;

	/** 加密后的密码 */
	private String encryptedPassword;

	/** 使用的积分,默认为0*/
	double bonusUsed;

	/**
	 * Keeps the last order JSON built for a balance payment, created only after the password check
	 * succeeds.
	 */
	JSONObject orderJson;


	@Override
	public int getLayout() {
		return R.layout.mybuy_paystyle;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {

		tv_topbar_title.setText("支付方式");

		// Missing extras give total 0 and null address fields, which are then sent in the order
		// JSON unchanged.
		total = getIntent().getDoubleExtra("Total", 0);
	 	addressDetail = getIntent().getStringExtra("Ra");
		addressMobile = getIntent().getStringExtra("Rm");
		addressName = getIntent().getStringExtra("Rn");
		addressZip = getIntent().getStringExtra("Rz");
		addressId = getIntent().getStringExtra("Oid");
		orderIds = getIntent().getStringExtra("OrderIds");


		tv_mybuynext.setOnClickListener(this);

		// Starts at the full total so the dialog shows the whole amount when no points are
		// entered.
		payAmount = total;

		// The request is asynchronous, and the points watcher is attached only inside its success
		// handler. Until it returns, typed points are not validated, though buildOrderJson still
		// reads them.
		loadUserBonus();

		setPayTypeListener();

	}

	/** 加载用户积分 */
	private void loadUserBonus() {

		RequestParams params = new RequestParams();
		params.put("userId", LoginManager.getInstance(this).getLoginInfo().getUser().getId());
		new AsyncHttpClient().post(this, "http://203.0.113.10:8080/shop/order/getUserBouns?", params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {

				try {
					GetUserBonus getUserBonus = ShopJsonParser.parse(StreamToString.bytesToString(arg2), GetUserBonus.class);
					String data = getUserBonus.getData();
					// An empty data string leaves maxBonus at 0, so any positive input is rejected
					// by the watcher.
					if (!StreamToString.isEmpty(data)) {
						maxBonus = Double.valueOf(data);
					}
					et_bonus.setHint(maxBonus + "可用");

					et_bonus.addTextChangedListener(new TextWatcher() {

						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
							// Example: total 100, couponQuota 10, maxBonus 50. Input 95 exceeds
							// 100 − 10 = 90 and is cleared. Input 30 passes and payAmount becomes
							// 70.
							if (!StreamToString.isEmpty(s.toString())) {
								try {
									inputBonus = Double.valueOf(s.toString());
								} catch (NumberFormatException e) {
									// Non-numeric text such as a lone "." is ignored, leaving
									// payAmount at its previous value.
									return;
								}
								// Points are capped both by the balance and by what remains after
								// the coupon, so the final amount cannot go below zero.
								if (inputBonus > maxBonus || inputBonus > total - couponQuota) {
									Toast.makeText(MyBuyPayStyleActivity.this, "您没有更多的积分", Toast.LENGTH_SHORT).show();
									payAmount = total;
									// Clearing the text re-enters the watcher with an empty
									// string, and afterTextChanged then resets payAmount and
									// bonusUsed.
									et_bonus.setText("");
								} else {
									// The coupon is not subtracted here; the dialog subtracts
									// couponQuota when it shows the amount to pay.
									payAmount = total - Double.valueOf(s.toString());
								}
							}

						}

						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after) {

						}

						@Override
						public void afterTextChanged(Editable s) {
							//如果没有输入积分，就等于没用积分
							if (StreamToString.isEmpty(s.toString())) {
								payAmount = total;
								bonusUsed = 0;
							}

						}
					});

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {

			}


		});

	}

	/** 数据初始化 */
	@Override
	protected void initData() {

		//设置控件的点击监听器
		setClickListeners();

		//支付工具初始化
		PayUtil.getInstance(this).init(this);

	}


	private void setClickListeners() {

		ib_topbar_icon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MyBuyPayStyleActivity.this.finish();
			}
		});

		//使用优惠券
		ll_useyouhuiquan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyBuyPayStyleActivity.this, CartCouponActivity.class);
				// The total is passed as a truncated int, so 99.9 is sent as 99 for coupon
				// eligibility.
				intent.putExtra("count", (int) total);
				startActivityForResult(intent, 10);
			}
		});
	}

	/**
	 * 收到返回结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any OK result is treated as a coupon choice, without checking the request code 10 used
		// when starting the coupon screen.
		if (resultCode == RESULT_OK) {
			couponQuota = data.getFloatExtra("coupon_quota", 0);
			couponId = data.getStringExtra("coupon_id");
			tv_usecount.setText("￥ "+couponQuota);
			// 已填的积分按新的优惠劵重新校验
			et_bonus.setText(et_bonus.getText().toString());
		}
	}


	/** 支付方式监听   */
	private void setPayTypeListener() {

		rg_alipay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int position) {

				// Maps the checked button to payType: 1 for balance, 2 for Alipay. Until either is
				// checked, payType stays 0 and the next button only shows a toast.
				if (position == ck_yuepay.getId()) {
					payType = 1;
				} else if (position == ck_alipay.getId()) {
					payType = 2;
				}

			}
		});
	}

	/**
	 * 构建提交订单的json参数
	 */
	private JSONObject buildOrderJson(int payMethod) {

		JSONObject json = new JSONObject();
		try {

			// bonusUsed is overwritten only when the field has text; otherwise it keeps the 0 set
			// by afterTextChanged.
			if (!StreamToString.isEmpty(et_bonus.getText().toString())) {
				bonusUsed = Double.valueOf(et_bonus.getText().toString());
			}
			// sumTotal is the original total, not reduced by points or coupon; the discounts
			// travel separately as bonus and couponid.
			json.put("sumTotal", total);
			json.put("uid", LoginManager.getInstance(this).getLoginInfo().getUser().getId());

			json.put("Did", addressId);
			json.put("addDetail", addressDetail);
			json.put("addMob", addressMobile);
			json.put("addName", addressName);
			json.put("addZip", addressZip);

			json.put("bonus",bonusUsed);

			json.put("hasInvalid", "");
			json.put("lt", "");
			json.put("ordersId", orderIds);
			// The caller chooses pm: submitOrder (Alipay) passes 1 and the balance path passes 0.
			json.put("pm", payMethod);
			json.put("couponid", couponId);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/** 提交支付宝支付的订单 */
	private void submitOrder() {

		ProgressModal.getInstance().show(getWindow(), "加载中");

		// Alipay orders are built with pm 1, even though this path is payType 2.
		JSONObject json = buildOrderJson(1);

		RequestParams params = new RequestParams();
		params.put("jsonOrderConfirm", json);

		RestClient.post("http://203.0.113.10:8080/shop/order/submission?", params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] arg1, byte[] responseBody) {

				try {
					UserPayInfo order = ShopJsonParser.parse(StreamToString.bytesToString(responseBody), UserPayInfo.class);
					// On success the progress modal stays up while PayUtil takes over; it is later
					// cleared by onPause.
					if (order.getCode() == 200) {
						PayUtil.getInstance(MyBuyPayStyleActivity.this).pay(order.getData().getReqString(), order.getData().getSign(), order.getData().getSignType());
					} else {
						ProgressModal.getInstance().dismiss();
						Toast.makeText(MyBuyPayStyleActivity.this, order.getMsg(), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
					ProgressModal.getInstance().dismiss();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] arg1, byte[] responseBody, Throwable arg3) {
				ProgressModal.getInstance().dismiss();
			}

		});

	}

	@Override
	protected void onPause() {

		// Dismisses the modal whenever the activity pauses, covering the success path that does
		// not dismiss it directly.
		ProgressModal.getInstance().dismiss();
		super.onPause();
	}


	/** 单击事件 */
	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.tv_mybuynext) {
			switch (payType) {
			case 0 :
				Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
				break;
			case 1 :
				payDialog = new PayNiftyDialog(this, R.style.dialog_untran);
				// The amount to pay shown is payAmount − couponQuota, e.g. 70 − 10 = 60 in the
				// watcher example; the server receives the total and discounts instead of this
				// figure.
				payDialog.withTitle("平台账户余额支付").withTitleColor("#363636").withEffect(Effectstype.Slidetop)
				.withDuration(700).withMessage("总金额:" + total, "积分:" + et_bonus.getText().toString(), "实付金额:" + (payAmount - couponQuota))
				.withButton1Text("取消").withButton2Text("付款").isCancelableOnTouchOutside(false)
				.setButton1Click(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						payDialog.dismiss();

					}
				}).setButton2Click(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						payPassword = payDialog.getPassword(MyBuyPayStyleActivity.this);
						// Only a six-character password triggers verification; anything shorter
						// leaves the dialog open with no message.
						if (payPassword.length() == 6) {
							verifyPayPassword(payPassword);
						}
					}
				}).show();
				break;
			case 2 :
				submitOrder();
				break;
			default :
				break;
			}
		}

	}

	/** 校验用户的支付密码 */
	private void verifyPayPassword(String payPassword) {

		//加密支付密码
		encryptedPassword = DeviceUtil.encrypt(payPassword);

		// The encrypted password is kept in a field because payWithPassword sends it again with
		// the trade number.
		RequestParams params = new RequestParams();
		params.put("userId", LoginManager.getInstance(MyBuyPayStyleActivity.this).getLoginInfo().getUser().getId());
		params.put("passwd", encryptedPassword);

		new AsyncHttpClient().post(this, "http://203.0.113.10:8080/shop/shop/inputPayPasswd?", params, new AsyncHttpResponseHandler() {

			@SuppressLint("ShowToast")
			@Override
			public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {

				try {
					PayPassWord payPassWord = ShopJsonParser.parse(StreamToString.bytesToString(arg2), PayPassWord.class);
					if (payPassWord.getCode() == 200) {
						// The flag is set before the order is posted so that payWithPassword,
						// reached only through this chain, accepts the payment.
						passwordVerified = true;
						orderJson = buildOrderJson(0);
						postOrder(orderJson);

					} else {
						Toast.makeText(MyBuyPayStyleActivity.this, "密码错误", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {

			}
		});

	}
	/** 提交余额支付的订单 */
	private void postOrder(JSONObject json) {

		RequestParams params = new RequestParams();
		// A null json sends nothing, and the dialog stays open.
		if (json != null) {
			params.put("jsonOrderConfirm", json);

			new AsyncHttpClient().post(this, "http://203.0.113.10:8080/shop/order/submission?", params, new AsyncHttpResponseHandler() {

				@Override
				public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {

					try {
						UserPayInfo order = ShopJsonParser.parse(StreamToString.bytesToString(arg2), UserPayInfo.class);
						if (order.getCode() == 200) {
							// The server's trade number from the submission response identifies
							// the order to pay from the balance.
							payWithPassword(order.getData().getTradeNo());
						} else {
							Toast.makeText(MyBuyPayStyleActivity.this, order.getMsg(), Toast.LENGTH_SHORT).show();
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {


				}
			});
		}

	}

	/**
	 * 使用支付密码完成余额支付
	 */
	private void payWithPassword (final String orderId) {

		RequestParams params = new RequestParams();
		// passwordVerified is set only in verifyPayPassword's success branch, so this else branch
		// covers calls that did not pass the check.
		if (passwordVerified) {

			params.put("oid", orderId);
			params.put("pwd", encryptedPassword);

			new AsyncHttpClient().post(MyBuyPayStyleActivity.this, "http://203.0.113.10:8080/shop/order/newpfpayment?", params, new AsyncHttpResponseHandler() {

				@Override
				public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
					SendInfo send;
					try {
						send = ShopJsonParser.parse(StreamToString.bytesToString(arg2), SendInfo.class);
						if(send.getCode()==200){
							Toast.makeText(MyBuyPayStyleActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
							// The dialog, soft keyboard and page are closed only on a 200
							// response; other codes show the server message and leave the dialog
							// open for another try.
							payDialog.dismiss();
							SoftInputUtil.hideSoftInput(MyBuyPayStyleActivity.this);
							MyBuyPayStyleActivity.this.finish();
						}
						else{
							SoftInputUtil.hideSoftInput(MyBuyPayStyleActivity.this);
							Toast.makeText(MyBuyPayStyleActivity.this, send.getMsg(), Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(int arg0, Header[] arg1, byte[] arg2,
						Throwable arg3) {
					Toast.makeText(MyBuyPayStyleActivity.this, "支付失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
				}
			});

		} else {
			Toast.makeText(MyBuyPayStyleActivity.this, "密码不正确", Toast.LENGTH_SHORT).show();
		}
	}

	/** 支付结果为9000时关闭页面 */
	@Override
	public void onPayResult(String result) {
		// Only the exact string "9000" closes the page; any other result leaves the user on this
		// screen to choose again.
		if (result.equals("9000")) {
			this.finish();
		}

	}


}
