/*
 * Recharge screen where four preset labels copy their own text into the amount field, and the
 * confirm button sends the entered amount with the logged-in user's id to the charge endpoint. A
 * 200 reply carrying data is kept in userPay and shown in a confirmation dialog. That dialog's
 * confirm listener hands userPay's request string, signature and signature type to PayUtil.
 */
package com.shop.activitys.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseLeftBackActivity;
import com.shop.activitys.user.pay.PayUtil;
import com.shop.bean.user.UserPayInfo;
import com.shop.manager.LoginManager;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;
import com.shop.widget.niftydialog.Effectstype;
import com.shop.widget.niftydialog.NiftyDialogBuilder;

import org.apache.http.Header;

import java.math.BigDecimal;

/**
 * 充值界面
 */
public class ChongZhiActivity extends BaseLeftBackActivity implements
		View.OnClickListener {

	@InjectView(R.id.tv_100)
	TextView tv_100;
	@InjectView(R.id.tv_500)
	TextView tv_500;
	@InjectView(R.id.tv_1000)
	TextView tv_1000;
	@InjectView(R.id.tv_3000)
	TextView tv_3000;
	@InjectView(R.id.et_moneysum)
	EditText et_moneysum;
	@InjectView(R.id.chongzhi_ok)
	TextView chongzhi_ok;

	/**
	 * Set only in the 200 branch of submitCharge, just before the dialog opens, so the pay
	 * listener always reads the order from the latest successful reply.
	 */
	UserPayInfo.UserPay userPay;

	@Override
	public int getLayout() {
		return R.layout.chongzhi_activity;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setTitle("");
	}

	private void initListeners() {
		tv_100.setOnClickListener(this);
		tv_500.setOnClickListener(this);
		tv_1000.setOnClickListener(this);
		tv_3000.setOnClickListener(this);
		chongzhi_ok.setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every return to the foreground; setOnClickListener replaces the previous
		// listener, so a click still fires once.
		initListeners();
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_topbar_icon:
			finish();
			break;
		case R.id.tv_100:
			// Each preset branch drops any pending input-method composition, then overwrites the
			// field with the label's trimmed text, so a label reading " 500 " fills in "500".
			et_moneysum.clearComposingText();
			et_moneysum.setText(tv_100.getText().toString().trim());
			break;
		case R.id.tv_500:
			et_moneysum.clearComposingText();
			et_moneysum.setText(tv_500.getText().toString().trim());
			break;
		case R.id.tv_1000:
			et_moneysum.clearComposingText();
			et_moneysum.setText(tv_1000.getText().toString().trim());
			break;
		case R.id.tv_3000:
			et_moneysum.clearComposingText();
			et_moneysum.setText(tv_3000.getText().toString().trim());
			break;
		case R.id.chongzhi_ok:

			String moneysum = et_moneysum.getText().toString();
			// Blank text and a lone "." are stopped here, before reaching BigDecimal, which cannot
			// parse either of them.
			if ("".equals(moneysum.trim()) || ".".equals(moneysum.trim())) {
				StreamToString.showMessage(this, "");
			}else {
				submitCharge(moneysum);
			}
			break;
		}
	}

	private void submitCharge(String moneysum) {
		AsyncHttpClient mClient = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		// BigDecimal keeps the typed digits exactly, so "12.50" is sent as 12.50 with no float
		// rounding.
		BigDecimal bigDecimal = new BigDecimal(moneysum);
		params.put("amount", bigDecimal);
		params.put("uid", LoginManager.getInstance(this).getLoginInfo()
				.getUser().getId());
		mClient.post(this, "http://203.0.113.10:8080/shop/order/charge?", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int i, Header[] headers,
							byte[] bytes) {
						try {
							String json = StreamToString.bytesToString(bytes);
							UserPayInfo userInfo = ShopJsonParser.parse(json,
									UserPayInfo.class);
							// Only code 200 with non-null data opens the dialog. 201 is ignored,
							// and any other code shows the server's msg as a toast. Parse errors
							// land in the catch and only print a stack trace.
							switch (userInfo.getCode()) {
							case 200:
								if (userInfo.getData() != null) {
									userPay = userInfo.getData();
									showConfirmDialog(
											"",
											""+userPay.getAmount()+"");
								}
								break;
							case 201:
								break;

							default:
								Toast.makeText(ChongZhiActivity.this,
										userInfo.getMsg(), Toast.LENGTH_SHORT)
										.show();
								break;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						}
					

					@SuppressWarnings("deprecation")
					@Override
					public void onFailure(int i, Header[] headers,
							byte[] bytes, Throwable throwable) {
					}
				});
	}
	
	public void showConfirmDialog(String str,String message){
		
        final NiftyDialogBuilder builder = NiftyDialogBuilder.a((Context)this);
        builder.a((CharSequence) str)
                .b("")
                .a("")
                .b((CharSequence) message)
                .c("")
                .g(700)
                .a(Effectstype.Slidetop)
                .c((CharSequence) "")
                .d((CharSequence) "")
                .a(true)
                .a(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reads the userPay stored by submitCharge, and dismisses the dialog after the
				// payment call returns.
				PayUtil.getInstance(ChongZhiActivity.this).pay(userPay.getReqString(),
						userPay.getSign(), userPay.getSignType());
    			builder.dismiss();
			}
		}).b(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This listener only cancels, so no payment starts from this path.
				builder.cancel();
			}
		}).show();	
	}
}
