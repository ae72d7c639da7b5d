/*
 * Converts an entered balance amount into points at 1.1 points per unit, rounded to one decimal
 * place. As the user types, the text watcher keeps money and points current and shows a preview.
 * The confirm button recomputes the points and opens a confirmation dialog. Only that dialog's
 * confirm button calls submitConversion, which posts the user id and amount and closes the screen
 * when the server returns code 200.
 */
package com.shop.ui.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.bean.user.SendInfo;
import com.shop.manager.LoginManager;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;
import com.shop.widget.niftydialog.Effectstype;
import com.shop.widget.niftydialog.NiftyDialogBuilder;

import java.math.BigDecimal;

import org.apache.http.Header;

/**
 * 实现余额转积分功能
 */
public class MyYuEforIntegralActivity extends BaseLeftBackActivity {

	@InjectView(R.id.ed_formoney_input)
	EditText ed_formoney_input;// 转换金额的输入

	@InjectView(R.id.tv_formoney_ok)
	TextView tv_formoney_ok;

	@InjectView(R.id.tv__formoney_show)
	TextView tv__formoney_show;// 输入金额下面显示的信息
	/**
	 * pointsExact holds the unrounded product, points holds it rounded to one decimal, and money
	 * holds the last parsed input, which submitConversion sends.
	 */
	Double pointsExact;
	double points;
	double money;

	@Override
	public int getLayout() {
		return R.layout.myyue_format_activity;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitle("余额转积分");
		ed_formoney_input.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String content = ed_formoney_input.getText().toString();
				// Skips empty input and a lone dot, which Double.parseDouble would reject; text
				// such as "1." still parses as 1.0.
				if (!StreamToString.isNullOrEmpty(content) && !".".equals(content)) {
					pointsExact = Double.parseDouble(s.toString()) * 1.1;
                    money = Double.parseDouble(s.toString());
					// Example: input 3 gives 3.3000000000000003 as a double. BigDecimal(double)
					// keeps that exact binary value, and HALF_UP at one place yields 3.3.
					BigDecimal decimal = new BigDecimal(pointsExact);
					points = decimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
					// 显示转换后的积分
					tv__formoney_show.setText("转换后的积分: " + points);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// The preview is cleared only when the field becomes empty, so reducing the text
				// to a lone dot leaves the previous preview showing.
				if (StreamToString.isNullOrEmpty(s.toString())) {
					tv__formoney_show.setText("");
				}
			}
		});
		tv_formoney_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String content = ed_formoney_input.getText().toString();
				if (!StreamToString.isNullOrEmpty(content) && !".".equals(content)) {
					// Recomputes points from the current text with the same rounding as the
					// watcher, so the dialog matches the preview.
					double exact = Double.parseDouble(ed_formoney_input.getText().toString()) * 1.1;
					BigDecimal decimal = new BigDecimal(exact);
					points = decimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
					showConvertDialog("金额转积分", "您转换后的积分为" + points);
				}
			}
		});
	}

	@Override
	protected void initData() {
	}

  public void showConvertDialog(String title, String msgContent) {
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(MyYuEforIntegralActivity.this);
        dialogBuilder.withTitle(title).withTitleColor("#515151").withDividerColor("#515151").withMessage(msgContent).withMessageColor("#515151").withDuration(700)
                .withEffect(Effectstype.Slidetop).withButton1Text("确定").withButton2Text("取消").isCancelableOnTouchOutside(true).setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request is started before the dialog is dismissed, and its response
                        // arrives later on the handler.
                        submitConversion();
                        dialogBuilder.dismiss();
                    }
                }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        }).show();
    }
    final void submitConversion(){
		RequestParams params = new RequestParams();
		params.put("userId", LoginManager.getInstance(MyYuEforIntegralActivity.this).getLoginInfo().getUser().getId());
		// Only the entered amount and the user id are sent; the computed points are not part of
		// the request.
		params.put("ye", Double.valueOf(money));
		AsyncHttpClient httpClient = new AsyncHttpClient();
		httpClient.post(MyYuEforIntegralActivity.this, "http://api.shop.example:8080/shop/shop/convertBonus?", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						try {
							String result = StreamToString.bytesToString(responseBody);
							SendInfo send = ShopJsonParser.fromJson2(result,
                                    SendInfo.class);
							// Code 200 toasts success and finishes the activity, while any other
							// code shows the server's message and keeps the screen open. Parse
							// errors are caught and only printed.
							switch (send.getCode()) {
							case 200:
								Toast.makeText(MyYuEforIntegralActivity.this, "转换成功", Toast.LENGTH_SHORT).show();
								finish();
								break;
							default:
								Toast.makeText(MyYuEforIntegralActivity.this, send.getMsg(),Toast.LENGTH_SHORT).show();
								break;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// A failed request shows nothing on screen.
					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					}
		});
	}
}
