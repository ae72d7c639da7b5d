/*
 * Runs the pay step for an existing order. It loads the user's spendable bonus points, lets the
 * user enter points and pick a coupon, then pays either from the platform balance or through
 * Alipay via PayUtil. Bonus input is checked against the available points and against the total
 * minus the coupon quota, and payAmount is kept in step with it. Balance payment is a chain of
 * three requests that must run in order: password check, order submission with pm 0, then payment
 * by trade number. The Alipay path submits with pm 1 and hands the returned signed request to
 * PayUtil, and onPayResult finishes the screen only on status 9000.
 */
package com.shop.ui.account.mybuy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.bean.user.GetUserBonus;
import com.shop.bean.user.PayPassWord;
import com.shop.bean.user.SendInfo;
import com.shop.bean.user.UserPayInfo;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.ui.account.pay.PayUtil;
import com.shop.ui.cart.CartCouponActivity;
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
 * Implements PayUtil.PayStatusListener so that onPayResult can close this screen once the Alipay
 * result arrives.
 */
public class MyBuyPayStyleActivity extends BaseLeftBackActivity implements
		View.OnClickListener, PayUtil.PayStatusListener {
	protected static final int REQUEST_CODE = 1;
	@InjectView(R.id.ck_alipay)
	RadioButton ck_alipay;
	@InjectView(R.id.ck_yuepay)
	RadioButton ck_yuepay;
	@InjectView(R.id.rg_alipay)
	RadioGroup rg_alipay;
	@InjectView(R.id.et_bonus)
	EditText et_bonus;
	@InjectView(R.id.tv_mybuynext)
	TextView tv_mybuynext;
	@InjectView(R.id.rl_coupon)
	RelativeLayout rlCoupon;
	@InjectView(R.id.tv_usecount)
	TextView tv_usecount;
	@InjectView(R.id.tv_credit_remain)
	TextView tvCreditRemain;
	/**
	 * Points sent as bonus in the order. buildOrderParams refreshes it from the text field, and it
	 * is reset to 0 only when the field is emptied.
	 */
	double usedBonus;
	/**
	 * Points the server reports as spendable. It stays 0 if the response data is empty or the
	 * request fails, and then any positive entry is rejected.
	 */
	double availableBonus;
	double inputBonus;
	/**
	 * Order total from the Total extra, or 0 if the extra is missing. It is not changed after
	 * initViews.
	 */
	double totalAmount;
	/**
	 * Total minus the accepted bonus points, without the coupon. The coupon is subtracted only
	 * when the balance dialog shows the amount to pay.
	 */
	double payAmount;
	private String addDetail;
	private String addMobile;
	private String addName;
	private String addZip;
	private String orderId;
	private String orderIds;
	/**
	 * Order JSON for the balance path, built after the password check. buildOrderParams has a
	 * local variable of the same name and does not write this field.
	 */
	JSONObject orderParams;
	private String couponId;
	String payPassword;
	/**
	 * 0 until a radio button is picked, 1 for balance and 2 for Alipay. These are not the pm
	 * values sent to the server.
	 */
	int payType = 0;
	PayNiftyDialog payDialog;
	/**
	 * Encoded password kept from verifyPayPassword so that startPayment can send it again as pwd.
	 */
	private String encryptedPassword;
	/**
	 * Coupon amount, which stays 0 until a coupon comes back from CartCouponActivity.
	 */
	private float couponQuota;
	/**
	 * Set only when the password request returns code 200, and startPayment refuses to pay without
	 * it.
	 */
	boolean passwordVerified = false;

	@Override
	public int getLayout() {
		return R.layout.mybuy_paystyle;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitle("付款");
		totalAmount = getIntent().getDoubleExtra("Total", 0);
		addDetail = getIntent().getStringExtra("Ra");
		addMobile = getIntent().getStringExtra("Rm");
		addName = getIntent().getStringExtra("Rn");
		addZip = getIntent().getStringExtra("Rz");
		orderId = getIntent().getStringExtra("Oid");
		orderIds = getIntent().getStringExtra("OrderIds");
		// 下一步监听
		tv_mybuynext.setOnClickListener(this);
		// 用户输入积分减少支付金额
		payAmount = totalAmount;
		// The request is asynchronous, so the bonus field has no effect on payAmount until the
		// response arrives.
		loadUserBonus();
		// 支付方式监听
		bindPayStyleListener();
	}

	/**
	 * 连网取得用户可用的积分
	 */
	private void loadUserBonus() {
		RequestParams params = new RequestParams();
		params.put(
				"userId",
				LoginManager.getInstance(MyBuyPayStyleActivity.this)
						.getLoginInfo().getUser().getId());
		new AsyncHttpClient().post(this,
				"http://api.shop.example:8080/shop/order/getUserBouns?", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						try {
							String json = StreamToString.bytesToString(responseBody);
							GetUserBonus bonus = ShopJsonParser.fromJson2(json,
									GetUserBonus.class);
							String data = bonus.getData();
							if (!StreamToString.isNullOrEmpty(data)) {
								availableBonus = Double.valueOf(data);
							}
							tvCreditRemain.setText("(可用积分:" + availableBonus + ")");
							// The watcher is attached only after the bonus request succeeds. Text
							// typed earlier, or after a failed request, never updates payAmount.
							et_bonus.addTextChangedListener(new TextWatcher() {

								@Override
								public void onTextChanged(CharSequence s,
										int start, int before, int count) {
									if (!StreamToString.isNullOrEmpty(s.toString())) {
										inputBonus = Double.valueOf(s
												.toString());
										// Example: total 100, coupon 20, available 50. Entering 30
										// passes (30 ≤ 50 and 30 ≤ 80) and payAmount becomes 70,
										// while entering 60 fails the first test and is rejected.
										if (inputBonus > availableBonus || inputBonus > totalAmount - couponQuota) {
											Toast.makeText(
													MyBuyPayStyleActivity.this,
													"您没有更多的积分",
													Toast.LENGTH_SHORT).show();
											payAmount = totalAmount;
											// Clearing the field runs the watcher again with empty
											// text, so afterTextChanged resets payAmount and
											// usedBonus.
											et_bonus.setText("");
										} else {
											payAmount = totalAmount
													- Double.valueOf(s
															.toString());
										}
									}
								}

								@Override
								public void beforeTextChanged(CharSequence s,
										int start, int count, int after) {
								}

								@Override
								public void afterTextChanged(Editable s) {
									if (StreamToString.isNullOrEmpty(s.toString())) {
										payAmount = totalAmount;
										usedBonus = 0;
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
					}
				});
	}

	@Override
	protected void initData() {
		bindCouponClick();
		// Passes this activity, which implements PayUtil.PayStatusListener.
		PayUtil.getInstance(this).init(this);
	}

	/**
	 * 绑定选择优惠劵监听
	 */
	private void bindCouponClick() {

		rlCoupon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The total is cast to int, so 99.9 is passed as 99.
				CartCouponActivity.start(MyBuyPayStyleActivity.this,
						(int) (totalAmount), 1);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 获取优惠劵返回数据
		if (resultCode == -1 && requestCode == requestCode) {
			couponQuota = data.getFloatExtra("coupon_quota", 0);
			couponId = data.getStringExtra("coupon_id");
			tv_usecount.setText("￥ " + couponQuota);
			// 已填的积分按新的优惠劵重新校验
			et_bonus.setText(et_bonus.getText().toString());
		}
	}

	/**
	 * 选择支付方式
	 */
	private void bindPayStyleListener() {
		rg_alipay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == ck_yuepay.getId()) {
					payType = 1;
				} else if (checkedId == ck_alipay.getId()) {
					payType = 2;
				}
			}
		});
	}

	/**
	 * 添加提交的数据
	 */
	private JSONObject buildOrderParams(int payMode) {
		JSONObject orderParams = new JSONObject();
		try {
			// 输入积分
			if (!StreamToString.isNullOrEmpty(et_bonus.getText().toString())) {
				usedBonus = Double.valueOf(et_bonus.getText().toString());
			}
			orderParams.put("sumTotal", totalAmount);
			orderParams.put("uid", LoginManager
					.getInstance(MyBuyPayStyleActivity.this).getLoginInfo()
					.getUser().getId());
			orderParams.put("Did", orderId);
			orderParams.put("addDetail", addDetail);
			orderParams.put("addMob", addMobile);
			orderParams.put("addName", addName);
			orderParams.put("addZip", addZip);
			orderParams.put("bonus", usedBonus);
			orderParams.put("hasInvalid", "");
			orderParams.put("lt", "");
			orderParams.put("ordersId", orderIds);
			orderParams.put("pm", payMode);
			// org.json's put removes the key when the value is null. So couponid, like the other
			// null string fields, is left out when no coupon was chosen.
			orderParams.put("couponid", couponId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return orderParams;
	}

	/**
	 * 提交订单
	 */
	private void submitOrder() {
		// On success the modal stays up. Only a non-200 code, an exception, onFailure or onPause
		// dismisses it.
		ProgressModal.getInstance().showWithTitle(getWindow(), "加载中");
		// pm 1 marks the Alipay path, while the balance path sends pm 0.
		JSONObject jOrder = buildOrderParams(1);
		RequestParams params = new RequestParams();
		params.put("jsonOrderConfirm", jOrder);
		RestClient.post("http://api.shop.example:8080/shop/order/submission?", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] response) {
						try {
							String s = StreamToString.bytesToString(response);
							UserPayInfo info = ShopJsonParser.fromJson2(s,
									UserPayInfo.class);
							int code = info.getCode();
							if (code == 200) {
								// The signed request string, signature and sign type from the
								// server go straight to PayUtil, and the outcome returns through
								// onPayResult.
								PayUtil.getInstance(MyBuyPayStyleActivity.this).pay(
										info.getData().getReqString(),
										info.getData().getSign(),
										info.getData().getSignType());
							} else {
								ProgressModal.getInstance().dismiss();
								Toast.makeText(MyBuyPayStyleActivity.this,
										info.getMsg(), Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
							ProgressModal.getInstance().dismiss();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						ProgressModal.getInstance().dismiss();
					}
				});
	}

	@Override
	protected void onPause() {
		// Dismissed before super so that the shared modal does not stay on screen after this
		// activity leaves the foreground.
		ProgressModal.getInstance().dismiss();
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_mybuynext) {
			// Case 1 opens the password dialog for a balance payment, and case 2 submits the order
			// straight away for Alipay.
			switch (payType) {
			case 0:
				Toast.makeText(MyBuyPayStyleActivity.this, "请选择支付方式",
						Toast.LENGTH_SHORT).show();
				break;
			case 1:
				// 平台账户余额
				payDialog = new PayNiftyDialog(MyBuyPayStyleActivity.this,
						R.style.dialog_untran);
				// The amount to pay is shown as payAmount minus couponQuota. For example, a total
				// of 100 with 30 points and a 20 coupon shows 50.
				payDialog
						.withTitle("平台账户余额支付")
						.withTitleColor("#363636")
						.withEffect(Effectstype.Slidetop)
						.withDuration(700)
						.withPayInfo("总金额:" + totalAmount,
								"积分:" + et_bonus.getText().toString(),
								"实付金额:" + (payAmount - couponQuota))
						.withButton1Text("取消").withButton2Text("付款")
						.isCancelableOnTouchOutside(false)
						.setButton1Click(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								payDialog.dismiss();
							}
						})
						.setButton2Click(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								payPassword = payDialog
										.getPassword(MyBuyPayStyleActivity.this);
								// A password of any other length is ignored with no message, and
								// the dialog stays open.
								if (payPassword.length() == 6) {
									verifyPayPassword(payPassword);
								}
							}
						}).show();
				break;
			case 2:
				// 支付宝支付
				submitOrder();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 验证支付密码
	 */
	private void verifyPayPassword(String payPassword) {
		encryptedPassword = DeviceUtil.encodePassword(payPassword);
		RequestParams params = new RequestParams();
		// The user id here comes from getCurrentUid, while the order JSON uses the login info's
		// user id.
		params.put("userId", LoginManager.getInstance().getCurrentUid());
		params.put("passwd", encryptedPassword);
		RestClient.post("http://api.shop.example:8080/shop/shop/inputPayPasswd?", params,
				new AsyncHttpResponseHandler() {

					@SuppressLint("ShowToast")
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] response) {
						try {
							String json = StreamToString.bytesToString(response);
							PayPassWord payPassWord = ShopJsonParser
									.fromJson2(json, PayPassWord.class);
							int code = payPassWord.getCode();
							if (code == 200) {
								passwordVerified = true;
								// The order is submitted only after the password passes, and it
								// uses pm 0 for the balance path.
								orderParams = buildOrderParams(0);
								submitOrderConfirm(orderParams);
							} else {
								Toast.makeText(MyBuyPayStyleActivity.this,
										"密码错误", Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
					}
				});
	}

	/**
	 * 密码验证通过后提交订单
	 */
	private void submitOrderConfirm(JSONObject orderParams2) {
		RequestParams params = new RequestParams();
		// With null params nothing is posted and no message is shown.
		if (orderParams2 != null) {
			params.put("jsonOrderConfirm", orderParams2);
			RestClient.post("http://api.shop.example:8080/shop/order/submission?", params,
					new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								byte[] response) {
							try {
								String s = StreamToString.bytesToString(response);
								UserPayInfo info = ShopJsonParser.fromJson2(s,
										UserPayInfo.class);
								int code = info.getCode();
								if (code == 200) {
									// The trade number from the submission response is the oid for
									// the balance payment request.
									startPayment(info.getData().getTradeNo());
								} else {
									Toast.makeText(MyBuyPayStyleActivity.this,
											info.getMsg(), Toast.LENGTH_SHORT).show();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								byte[] responseBody, Throwable error) {
						}
					});
		}
	}

	/**
	 * 平台端支付订单
	 */
	private void startPayment(String orderNo) {
		RequestParams params = new RequestParams();
		// The flag is set only by a successful password check, so calling this without one shows
		// the wrong-password toast.
		if (passwordVerified) {
			params.put("oid", orderNo);
			params.put("pwd", encryptedPassword);
			AsyncHttpClient client = new AsyncHttpClient();
			client.post(MyBuyPayStyleActivity.this,
					"http://api.shop.example:8080/shop/order/newpfpayment?",
					params, new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								byte[] response) {
							try {
								String s = StreamToString.bytesToString(response);
								SendInfo info = ShopJsonParser.fromJson2(s,
										SendInfo.class);
								if (info.getCode() == 200) {
									Toast.makeText(MyBuyPayStyleActivity.this,
											"支付成功", Toast.LENGTH_SHORT).show();
									// The dialog is dismissed only on success, so after a server
									// error the user can retry from it.
									payDialog.dismiss();
									SoftInputUtil.hideSoftInput(MyBuyPayStyleActivity.this);
									finish();
								} else {
									SoftInputUtil.hideSoftInput(MyBuyPayStyleActivity.this);
									Toast.makeText(MyBuyPayStyleActivity.this,
											info.getMsg(), Toast.LENGTH_SHORT).show();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								byte[] responseBody, Throwable error) {
						}
					});
		} else {
			Toast.makeText(MyBuyPayStyleActivity.this, "密码不正确",
					Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onPayResult(String resultStatus) {
		// Any other status leaves the screen open for another attempt.
		if (resultStatus.equals("9000")) {
			finish();
		}
	}
}
