/*
 * Checkout screen for the cart: it lists the order's items under an address header and above a
 * footer for coupon, bonus points, payment method and price, then submits the order for payment.
 * initData asks CartOrderManager for the order using the intent's "data" extra. The manager's
 * notifyDataChanged codes swap in the loaded order, record the order id, or report payment success
 * or an error, and every call ends by redrawing header, prices and bottom bar. The address, coupon
 * and payment-method screens answer through onActivityResult by request code. cartOrder, bonus,
 * payTotal and the used-bonus field are the shared state that every redraw and submit reads.
 */
package com.shop.ui.cart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.ui.address.AddressChoiceActivity;
import com.shop.ui.account.pay.PayUtil;
import com.shop.activitys.cart.CartPaymentSelectionActivity;
import com.shop.activitys.cart.PaySucessActivity;
import com.shop.adapter.cart.CartOrderListAdapter;
import com.shop.bean.address.Address;
import com.shop.bean.address.AddressManager;
import com.shop.bean.order.CartOrder;
import com.shop.bean.order.CartOrderManager;
import com.shop.bean.order.CartOrderUtils;
import com.shop.ui.CustomDialogFragment;
import com.shop.manager.LoginManager;
import com.shop.utils.SoftInputUtil;
import com.shop.widget.TwoButtonBottomBar;
import com.shop.widget.niftydialog.Effectstype;
import com.shop.widget.niftydialog.NiftyDialogBuilder;
import com.shop.widget.niftydialog.PayNiftyDialog;

/**
 * Every price shown is built from cartOrder's totals, the bonus balance and the number typed in
 * usedBonusInput. Each read of that field parses it afresh and treats unparsable text as 0.
 */
public class CartOrderActivity extends BaseLeftBackActivity implements
		PayUtil.PayStatusListener, CartOrderManager.CartOrderListener {
	@InjectView(R.id.two_button_bottom_bar)
	TwoButtonBottomBar mBottomBarView;

	@InjectView(R.id.cart_order_list)
	ListView mOrderListView;

	private View addressHintView;
	private View addressContainerView;
	private TextView addressNameView;
	private TextView addressMobileView;

	private TextView addressDetailView;
	private TextView couponContentView;
	private TextView bonusCountView;
	private TextView paymentMethodView;
	private TextView priceView;

	private CartOrderListAdapter orderListAdapter;

	CartOrderManager cartOrderManager;
	private static final int requestCodeBase = 100;
	private static final int requestCodeAddress = 1;
	private static final int requestCodeCoupon = 3;
	private static final int requestCodePayment = 2;
	/**
	 * Request codes matched in onActivityResult. The password case is also reached without a round
	 * trip, because the password dialog calls handlePasswordResult directly.
	 */
	private static final int requestCodePassword = 4;
	CartOrder cartOrder;
	/**
	 * Set from the manager in notifyDataChanged case 3 and sent with the password to payYE; it is
	 * null until that callback.
	 */
	private String orderId;
	 CustomDialogFragment warningDialog;
	 /**
	  * Amount left to pay, meaning sum minus coupon minus used bonus, truncated. refreshPayTotal
	  * keeps it current, and it goes to submitCartOrderList, the coupon picker and the coupon
	  * guard.
	  */
	 int payTotal;
	 private final String tag = "CartOrderActivity";

	/**
	 * Opens checkout only when ensureLoggedIn returns true; otherwise nothing is started from
	 * here.
	 */
	public static void launch(Context context) {
		if(LoginManager.getInstance().ensureLoggedIn(context)){
			context.startActivity(new Intent(context, CartOrderActivity.class));
		}

	}

	@Override
	public int getLayout() {
		return R.layout.activity_cart_order;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setupTitleBar();
		setupBottomBar();
		setupHeaderView();
		setupFooterView();
		// Header and footer are added first, since older ListView versions accept them only before
		// an adapter is set. The real adapter arrives in notifyDataChanged case 2.
		mOrderListView.setAdapter(null);
		 // Empty placeholder order, with no address or prices, so the refresh methods have a
		 // non-null cartOrder before the real one arrives in notifyDataChanged case 2.
		 cartOrder = new  CartOrder(0, 0, 0, null,
				0, true, 0, null, null, null, null, null,
				null);
	}

	private void setupTitleBar() {

		setTitle("确认订单");
	}

	private void setupBottomBar() {
		mBottomBarView.setLeftButtonColors(-1, Color.rgb(0xda, 0x52, 0x88));
		mBottomBarView.setRightButtonColors(Color.rgb(0xe4, 0x64, 0x68), -1);
		mBottomBarView.setButtonTexts("合计", "确认");
	}

	private void setupHeaderView() {
		View view = getLayoutInflater().inflate(R.layout.cart_order_header,
				mOrderListView, false);
		addressHintView = view.findViewById(R.id.cart_order_address_hint);
		addressContainerView = view
				.findViewById(R.id.cart_order_address_container);
		addressNameView = (TextView) view
				.findViewById(R.id.cart_order_address_name);
		addressMobileView = (TextView) view
				.findViewById(R.id.cart_order_address_mobile);

		addressDetailView = (TextView) view
				.findViewById(R.id.cart_order_address_detail);
		mOrderListView.addHeaderView(view);
	}

	/**
	 * Shows either the hint (no address) or the filled container, never both. Null detail or
	 * street parts become empty strings, so the line never prints "null".
	 */
	private void updateAddressHeader() {
		Log.d(tag,"updateListViewHeader");
       if(cartOrder.hasAddress()){
    	   addressHintView.setVisibility(View.GONE);
    	   addressContainerView.setVisibility(View.VISIBLE);
    	   addressNameView.setText(String.format("收货人:%s",cartOrder.getAddressName()));
    	   addressMobileView.setText(cartOrder.getAddressMobile());
    	   addressDetailView.setText(String.format("收货地址:%s", (cartOrder.getAddressDetail()==null?"":cartOrder.getAddressDetail()) + (cartOrder.getStreet()==null?"":cartOrder.getStreet())));
       }else{
    	   addressHintView.setVisibility(View.VISIBLE);
    	   addressContainerView.setVisibility(View.GONE);
       }
	}

	private void setupFooterView() {
		View view = getLayoutInflater().inflate(R.layout.cart_order_footer,
				mOrderListView, false);
		couponContentView = (TextView) view
				.findViewById(R.id.cart_order_coupon_content);
		bonusCountView = (TextView) view
				.findViewById(R.id.cart_order_count_bonus);
		usedBonusInput = (EditText) view
				.findViewById(R.id.cart_order_used_bonus);
		paymentMethodView = (TextView) view
				.findViewById(R.id.cart_order_payment_method_content);
		priceView = (TextView) view.findViewById(R.id.cart_order_count_price);

		usedBonusInput.addTextChangedListener(new TextWatcher() {
			String previousText;
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Cap is min(bonus, sumTotal) minus the coupon fee, floored at 0. With bonus 50,
				// sum 30.5 and coupon 10, mma is (int)30.5 = 30 and max is 20, so typing 25
				// becomes 20.
				int max = 0;
				int mma = (int) (bonus > cartOrder.getSumTotal() ? cartOrder
						.getSumTotal() : bonus);
				if(mma-cartOrder.getCouponFee()>=0){
					max = mma - (int) cartOrder.getCouponFee();
				}
				//如果优惠券优惠金额大于需要付款金额
				try {
					// Empty or non-numeric text throws and is replaced by "0", and a value above
					// max is cut down to max. Either setText re-enters this watcher, which then
					// finds the text in range and only refreshes.
					int num = Integer.valueOf(Integer.parseInt(s.toString()));
					if (num > max) {
						usedBonusInput.setText("" + max);
						usedBonusInput.setSelection(usedBonusInput.getText()
								.toString().length());
					}
				} catch (Exception e) {
					e.printStackTrace();
					usedBonusInput.setText("0");
					try {
						// Selection at the text length places the cursor after the last digit.
						usedBonusInput.setSelection(usedBonusInput.getText()
								.toString().length());
					} catch (Exception e2) {
						e2.printStackTrace();
					}

				}

				// Every change, kept or rewritten, redraws the price line and the bottom-bar
				// total.
				refreshPriceDisplay();
				refreshPayTotal();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				previousText = usedBonusInput.getText().toString();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		mOrderListView.addFooterView(view);
	}
EditText usedBonusInput;
	/**
	 * Redraws coupon, bonus balance, payment method and price from cartOrder and the bonus field,
	 * truncating the order's amounts to int before formatting.
	 */
	final void refreshPriceDisplay() {
		int totalPrice = (int) cartOrder.getSumTotal();
		int couponFee = (int) cartOrder.getCouponFee();
		int countBonus = bonus;

		couponContentView.setText(CartOrderUtils.formatCouponFee(couponFee));
		bonusCountView.setText(CartOrderUtils.formatCountBonus(countBonus));
		// An empty field is seeded with min(bonus, sumTotal). That setText runs the watcher, which
		// may lower it further by the coupon fee and redraws before this call goes on.
		if (TextUtils.isEmpty(usedBonusInput.getText())) {
			usedBonusInput
					.setText(String.valueOf((int) (bonus > cartOrder
							.getSumTotal() ? cartOrder.getSumTotal() : bonus)));
		}
		refreshPaymentMethod();
		int usedBonus = 0;
		try {
			usedBonus = Integer.parseInt(usedBonusInput.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		priceView.setText(CartOrderUtils.formatPrice(totalPrice, couponFee,
				usedBonus));
	}

	private void refreshPaymentMethod() {
		paymentMethodView.setText(CartOrderUtils.formatPaymentMethod(cartOrder
				.getPaymentMethod()));
	}

	/**
	 * Subtracts first and truncates once. With sum 120.8, coupon 10 and 20 used, payTotal is
	 * (int)90.8 = 90, and the left button shows that figure.
	 */
	final void refreshPayTotal() {
		int usedBounds = 0;
		try {
			usedBounds = Integer.valueOf(usedBonusInput.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
			usedBounds = 0;
		}
		payTotal = (int) (cartOrder.getSumTotal() - cartOrder.getCouponFee()
				- usedBounds);
		String desc = String.format("合计：\n¥%d", payTotal);
		mBottomBarView.setLeftButton(Color.WHITE, desc);
	}

	/**
	 * Needs cartOrderManager, which initData creates. The right button is reset to the confirm
	 * label on every resume and after every manager callback.
	 */
	private void refreshLeftTime() {
		String leftTime = CartOrderUtils.formatLeftTime(cartOrderManager
				.getLeftTime());
		mBottomBarView.setRightButton(Color.WHITE, "确认");
	}

	/**
	 * 请求订单数据
	 */
	@Override
	protected void initData() {
		cartOrderManager = new CartOrderManager(this);
		// getStringExtra yields null when the launching intent carries no "data" extra, and that
		// null is passed on as is.
		cartOrderManager.requestCartOrderList(getIntent().getStringExtra(
				"data"));
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshLeftTime();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Canceled results are dropped, so backing out of a sub-screen leaves the order unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case requestCodeAddress:
				handleAddressResult(data);
				break;
			case requestCodeCoupon:
				handleCouponResult(data);
				break;
			case requestCodePayment:
				handlePaymentResult(data);
				break;
			case requestCodePassword:
				handlePasswordResult(data);
				break;
			}
		}
	}

	private void handlePasswordResult(Intent data) {
		// A missing status reads as -1. The used bonus is pushed to the manager whatever the
		// status, but only status 1 calls payYE.
		int passwdStatus = data.getIntExtra("passwd_status", -1);
		String password = data.getStringExtra("passwd_input");
		// 提交订单
		int usedBounds = 0;
		try {
			usedBounds = Integer.parseInt(usedBonusInput.getText().toString());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		cartOrderManager.setCartOrderBounds(usedBounds);
		if (passwdStatus == 1) {
			cartOrderManager.payYE(orderId, password);
		}
	}

	private void handleCouponResult(Intent data) {
		// With nothing left to pay, a picked coupon is refused and the order keeps its previous
		// coupon.
		if (payTotal == 0) {
			Toast.makeText(this, "不能使用优惠卷了哦", Toast.LENGTH_SHORT).show();
		} else {
			// A missing coupon_quota counts as a fee of 0.
			float fee = data.getFloatExtra("coupon_quota", 0);
			String couponId = data.getStringExtra("coupon_id");
			cartOrder.setCouponId(couponId);
			cartOrder.setCouponFee(fee);
			// This text is replaced right away, because refreshPriceDisplay rewrites the coupon
			// line through formatCouponFee.
			couponContentView.setText(fee + "元");
			refreshPriceDisplay();
			refreshPayTotal();

		}
	}

	private String addressId;

	private void handleAddressResult(Intent data) {
		// The local shadows the field. The field and header change only when AddressManager knows
		// the id, so an unknown id leaves the previous choice in place.
		String addressId = data.getStringExtra("address_id");
		Address address = AddressManager.getInstance(this).getAddress(
				addressId);
		if (address != null) {
			this.addressId = addressId;
			if (cartOrder != null) {
				// The stored detail joins province, city, district and detail with no separator.
				// Street stays separate, and updateAddressHeader appends it after the detail.
				cartOrder
						.setAddress(address.getName(), address.getPhone(),
								address.getProvience() + address.getCity()
										+ address.getDistrict()
										+ address.getAddressDetail(),
								address.getPostcode(), address.getStreet());
			}

			updateAddressHeader();
		}
	}

	private void handlePaymentResult(Intent data) {
		String value = data.getStringExtra("result");
		// The "result" extra must be a decimal integer string; null or other text throws here.
		cartOrder.setPaymentMethod(Integer.valueOf(value));
		refreshPaymentMethod();
	}

	@Override
	public void notifyDataChanged(int what) {
		// Codes from the manager: 1 nothing to settle, 2 order loaded, 3 order id ready, 4 paid, 5
		// error. Any other value only triggers the redraw below.
		switch (what) {
		case 1:
			Toast.makeText(this, "您还没有商品需要结算", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			 cartOrder = cartOrderManager.getCartOrder();
			// The loaded order's bonus balance becomes the cap the used-bonus watcher enforces.
			bonus = cartOrder.getBonus();
			orderListAdapter = new CartOrderListAdapter(this,
					cartOrder.getOrderList());
			mOrderListView.setAdapter(orderListAdapter);
			break;
		case 3:
			orderId = cartOrderManager.getOrderID();
			break;
		case 4:
			Toast.makeText(this, "支付成功！", Toast.LENGTH_SHORT).show();
			// 跳转充值成功。。。。。
			openPaySuccess();
			break;
		case 5:
			Toast.makeText(this, cartOrderManager.getError(), Toast.LENGTH_SHORT).show();
			onPayFailed();
			break;

		}
		// Runs for every code, so even error codes redraw from whatever cartOrder holds, which is
		// the placeholder until case 2 arrives.
		updateAddressHeader();
		refreshPriceDisplay();
		refreshPayTotal();
		refreshLeftTime();
	}

	// 优惠卷item点击事件（我的优惠卷）
	public void onClickCouponItem(View v) {
		// The coupon picker gets the current payTotal and replies under requestCodeCoupon.
		CartCouponActivity.start(this, payTotal, requestCodeCoupon);
	}

	// 收货地址
	public void onClickAddressItem(View v) {
		Intent intent = new Intent(this, AddressChoiceActivity.class);
		// The current choice is passed only once one exists, so the first time the picker opens
		// with nothing preselected.
		if (this.addressId != null) {
			intent.putExtra("address_id", this.addressId);
		}
		startActivityForResult(intent, requestCodeAddress);
	}

	public void onClickPaymentMethodItem(View v) {
		Intent intent = new Intent(this,
				CartPaymentSelectionActivity.class);

		startActivityForResult(intent, requestCodePayment);
	}

	/**
	 * 点击左上角返回按钮时触发
	 */
	public void onClickTitleBarBackButton(View v) {
		confirmExit();
	}

	/**
	 * 点击左下角 合计 时触发
	 */
	public void onClickTwoButtonBottomBarLeftButton(View v) {
	}

	/**
	 * 点击右下角 确认 时触发
	 */
	public void onClickTwoButtonBottomBarRightButton(View v) {
		// Confirm flow: check the address, push the used bonus, submit with true and payTotal,
		// then ask for the password unless the payment method is 1.
		if (validateAddress()) {
			// 提交订单
			int usedBounds = 0;
			try {
				usedBounds = Integer.parseInt(usedBonusInput.getText()
						.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			cartOrderManager.setCartOrderBounds(usedBounds);
			cartOrderManager.submitCartOrderList(true, payTotal);
			// Payment method 1 ends here after submitting. Any other method opens the password
			// dialog, whose confirm path leads to payYE.
			if (cartOrder.getPaymentMethod() != 1) {
				showPasswordDialog();
			}
		}
	}

	/**
	 * Returns false and shows a one-button warning when cartOrder has no address; nothing is
	 * submitted in that case.
	 */
	private boolean validateAddress() {
		boolean passed = true;
		if (!cartOrder.hasAddress()) {
			passed = false;

			warningDialog = new CustomDialogFragment("提示",
					"\"收货地址\"不能为空。");
			warningDialog.setNegativeButton("确认", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					warningDialog.dismiss();
					// Clearing the reference lets the next failed check build a fresh dialog.
					warningDialog = null;
				}
			});
			warningDialog.show(getSupportFragmentManager(),
					"warning_dialog");
		}
		return passed;
	}

	/**
	 * Bonus balance of the loaded order, 0 until notifyDataChanged case 2. It caps the used-bonus
	 * field.
	 */
	int bonus = 0;

	@Override
	public void onPayResult(String status) {
		// Only status "9000" opens the success screen; "8000" and every other status go to
		// onPayFailed.
		if (status.equals("9000")) {
			openPaySuccess();
		} else if (status.equals("8000")) {
			onPayFailed();	
		} else {
			onPayFailed();
		}
	}
	private void onPayFailed(){
		//支付失败
		
	}

	private void openPaySuccess() {
		// 跳转充值成功。。。。。
		// 将软键盘隐藏
		SoftInputUtil.hideSoftInput(this);
		int usedBounds = 0;
		try {
			usedBounds = Integer.parseInt(usedBonusInput.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 交易成功，跳转成功画面
		Intent intent = new Intent(this, PaySucessActivity.class);
		intent.putExtra("ADDRESS", cartOrder.getAddressDetail());
		// Recomputed from the field rather than taken from payTotal. With sum 100.5, coupon 10 and
		// 20 used, it gives (int)70.5 = 70.
		int totalPrice = (int) (cartOrder.getSumTotal() - usedBounds
				- cartOrder.getCouponFee());
		intent.putExtra("PAY", "" + totalPrice);
		intent.putExtra("PHONE", cartOrder.getAddressMobile());
		intent.putExtra("NAME", cartOrder.getAddressName());
		startActivity(intent);
		// finish removes checkout from the back stack, so leaving the success screen does not
		// return here.
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the exit prompt. Returning false leaves every key event, back included,
		// unconsumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			confirmExit();
		}
		return false;
	}

	@Override
	public void onBackPressed() { // 点击返回按钮触发
		confirmExit();
	}

	private void confirmExit() {
		final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder
				.getInstance(this);
		dialogBuilder.withTitle("提示").withTitleColor("#515151").withDividerColor("#515151")
				.withMessage("确定放弃订单吗?").withMessageColor("#515151").withButton1Text("确定")
				.withButton2Text("取消").isCancelableOnTouchOutside(true)
				.setButton1Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Confirming exit submits with false and the current payTotal before
						// finishing. The null check lets exit proceed even without a manager.
						if (cartOrderManager != null) {
							cartOrderManager.submitCartOrderList(false,
									payTotal);
						}
						finish();
						dialogBuilder.cancel();
					}
				})
				.setButton2Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogBuilder.cancel();
					}
				}).show();
	}

	// 快捷支付弹出框
	private void showPasswordDialog() {
		int usedBounds = 0;
		try {
			usedBounds = Integer.parseInt(usedBonusInput.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The bonus is sent to the manager here and again on confirm through handlePasswordResult.
		cartOrderManager.setCartOrderBounds(usedBounds);
		final PayNiftyDialog dialogBuilder = new PayNiftyDialog(
				this, R.style.dialog_untran);
		dialogBuilder.withTitle("确认").withTitleColor("#363636").withEffect(Effectstype.Flipv)
				.withDuration(700)
				.withPayInfo("总金额:" + cartOrder.getSumTotal(),
						"积分:" + usedBounds + "\n" + " \n" + "优惠券:"
								+ cartOrder.getCouponFee(), "实付金额:"
								+ (cartOrder.getSumTotal() - usedBounds - cartOrder
										.getCouponFee()))
				.withButton1Text("取消")
				.withButton2Text("确认")
				.setButton1Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogBuilder.cancel();
						// 将软键盘隐藏
						SoftInputUtil.hideSoftInput(CartOrderActivity.this);
					}
				})
				.setButton2Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						SoftInputUtil.hideSoftInput(CartOrderActivity.this);
						String password = dialogBuilder
								.getPassword(CartOrderActivity.this);
						// Only a six-character password goes ahead. Anything else leaves the
						// dialog open with no message.
						if (password.length() == 6) {
							Intent intent = new Intent();
							intent.putExtra("passwd_status", 1);
							intent.putExtra("passwd_input", password);
							// Calls the activity-result handler directly with the same extras a
							// password screen returns, so status 1 leads to payYE.
							handlePasswordResult(intent);
							dialogBuilder.cancel();
						}
					}
				}).show();
	}

}
