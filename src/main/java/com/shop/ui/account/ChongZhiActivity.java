/*
 * Lets the user pick or type an amount and request a charge for it, then confirm payment in a
 * dialog. Each preset TextView copies its own trimmed text into the amount field, and the confirm
 * button checks that field before calling requestCharge. requestCharge posts the amount and the
 * logged-in user's id. On a 200 reply that carries data, it stores the payload in userPay and
 * opens showConfirmDialog. The dialog's pay button reads userPay, so it depends on that reply
 * having arrived first.
 */
package com.shop.ui.account;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.bean.user.UserPayInfo;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.ui.account.pay.PayUtil;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;
import com.shop.widget.niftydialog.Effectstype;
import com.shop.widget.niftydialog.NiftyDialogBuilder;

import org.apache.http.Header;

import java.math.BigDecimal;

public class ChongZhiActivity extends BaseLeftBackActivity implements
		OnClickListener {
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
	 * Set only by a 200 reply with non-null data; read by the confirm dialog's pay button.
	 */
	UserPayInfo.UserPay userPay;

	@Override
	public int getLayout() {
		return R.layout.chongzhi_activity;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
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
		// onStart runs each time the activity becomes visible; setOnClickListener replaces any
		// earlier listener, so each view keeps exactly one.
		initListeners();
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_100:
			// Drops any pending input-method composition so the preset amount fully replaces the
			// field's text.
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
			String amount = et_moneysum.getText().toString();
			// Only a blank entry or a lone "." is stopped here; any other text goes to
			// requestCharge, where it is parsed as a BigDecimal.
			if ("".equals(amount.trim()) || ".".equals(amount.trim())) {
				StreamToString.showToast(this, "");
			} else {
				requestCharge(amount);
			}
			break;
		// A click on the top-bar icon closes the screen.
		case R.id.ib_topbar_icon:
			finish();
			break;
		}
	}

	private void requestCharge(String price) {
		RequestParams params = new RequestParams();
		// BigDecimal keeps the typed decimal exactly, e.g. "100.50" is sent as 100.50. It throws
		// NumberFormatException for text it cannot parse.
		params.put("amount", new BigDecimal(price));
		// Requires a logged-in user, since the id comes from the stored login info.
		params.put("uid",LoginManager.getInstance(this).getLoginInfo().getUser().getId());
		RestClient.post("http://api.shop.example:8080/shop/order/charge?", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
						try {
							String info = StreamToString.bytesToString(arg2);
							UserPayInfo data = ShopJsonParser.fromJson2(info,UserPayInfo.class);
							// A 200 reply with data asks the user to confirm, code 201 does
							// nothing, and any other code shows the server's message as a toast.
							switch (data.getCode()) {
							case 200:
								if (data.getData()!=null) {
									userPay=data.getData();
									showConfirmDialog("", "" + userPay.getAmount()
											+ "");
								} 
									
								break;
							case 201:
							    
							    break;
							default:
								Toast.makeText(ChongZhiActivity.this,
										data.getMsg(), Toast.LENGTH_SHORT)
										.show();
								break;
							}
						} catch (Exception e) {
							// Parse or dispatch errors are only printed; the screen stays as it
							// is.
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int arg0, Header[] arg1, byte[] arg2,
							Throwable arg3) {

					}
				});
	}

	public void showConfirmDialog(String texttitle, String textContent) {
		final NiftyDialogBuilder builder = NiftyDialogBuilder
				.getInstance(ChongZhiActivity.this);

		// The effect duration evaluates to 1400 / 2 = 700.
		builder.withTitle(texttitle)
				.withTitleColor("")
				.withDividerColor("")
				.withMessage(textContent)
				.withMessageColor("")
				.withDuration(1400 / 2)
				.withEffect(Effectstype.Slidetop)
				.withButton1Text("")
				.withButton2Text("")
				.isCancelableOnTouchOutside(true)
				.setButton1Click(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Hands the stored request string, sign and sign type to PayUtil, then
						// closes the dialog.
						PayUtil payUtil = PayUtil.getInstance(ChongZhiActivity.this);
						payUtil.pay(userPay.getReqString(), userPay.getSign(), userPay.getSignType());
						builder.dismiss();
					}

				}).setButton2Click(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The second button closes the dialog without starting payment.
						builder.cancel();
					}
				}).show();
	}
}
