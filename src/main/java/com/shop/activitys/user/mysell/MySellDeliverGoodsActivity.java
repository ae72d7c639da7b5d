/*
 * Shows the ship-to and ship-from contact details of one order, lets the seller pick a courier in
 * a separate screen, and posts the courier and tracking number to confirm shipment. The order id
 * from the intent extra "oid" is shared by both requests. initData fetches the two address
 * records, onActivityResult stores the chosen courier in courierName, and the finish button
 * validates courier and number before deliverGoods posts them. A reply code of 200 closes the
 * screen; any other code shows the server's message.
 */
package com.shop.activitys.user.mysell;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseActivity;
import com.shop.bean.user.MySellAddress;
import com.shop.bean.user.SendInfo;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import java.util.List;

import org.apache.http.Header;

/**
 * 
 * 我卖出的——发货界面
 * 
 */
public class MySellDeliverGoodsActivity extends BaseActivity {

	@InjectView(R.id.tv_deliver_shoujianMan)
	TextView tv_deliver_shoujianMan;
	@InjectView(R.id.tv_deliver_shoujianNumber)
	TextView tv_deliver_shoujianNumber;
	@InjectView(R.id.tv_deliver_shoujian)
	TextView tv_deliver_shoujian;
	@InjectView(R.id.tv_deliver_man)
	TextView tv_deliver_man;
	@InjectView(R.id.tv_deliver_number)
	TextView tv_deliver_number;
	@InjectView(R.id.tv_deliver_daddress)
	TextView tv_deliver_daddress;
	@InjectView(R.id.tv_deliver_selecter)
	TextView tv_deliver_selecter;
	@InjectView(R.id.ed_deliver_inputNumber)
	EditText ed_deliver_inputNumber;

	@InjectView(R.id.ib_topbar_icon)
	LinearLayout ib_topbar_icon;
	@InjectView(R.id.tv_topbar_title)
	TextView tv_topbar_title;
	@InjectView(R.id.tv_deliver_finish)
	TextView tv_deliver_finish;
	/**
	 * Set only from the picker result. It stays null until a courier is chosen, which blocks
	 * submission.
	 */
	String courierName;
	private String orderId;

	@Override
	public int getLayout() {
		return R.layout.mysell_delivergoods_activity;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		ib_topbar_icon.setOnClickListener(backClickListener);
		tv_deliver_selecter.setOnClickListener(courierSelectClickListener);
		tv_deliver_finish.setOnClickListener(finishClickListener);
		tv_topbar_title.setText("发货");
		// The order id read here is reused by both the address lookup and the delivery request.
		orderId = getIntent().getStringExtra("oid");
	}

	@Override
	protected void initData() {
		getDeliverGoodAndShouHuoInfo();
	}

	/**
	 * 
	 * 选择快递公司
	 * 
	 */
	private View.OnClickListener courierSelectClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Opens the picker with request code 1. onActivityResult decides by resultCode, not by
			// this request code.
			openActivity(MySellSecleterActivity.class, null, 1);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only a result code of 1 counts as a courier choice, so the picker must set that code and
		// put the name under "selecter".
		if (resultCode == 1) {
			if (data != null) {
				courierName = data.getStringExtra("selecter");
				if (!TextUtils.isEmpty(courierName)) {
					tv_deliver_selecter.setText(courierName);
					// The name is written, read back and written again with a prefix, so the label
					// shows "快递名称: " (courier name) followed by the choice. courierName itself
					// keeps the bare name for the request.
					String name = tv_deliver_selecter.getText().toString();
					tv_deliver_selecter.setText("快递名称: " + name);
				}
			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	/**
	 * 需要验证快递单号
	 */
	private View.OnClickListener finishClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Checks the courier first, then the tracking number, and shows one toast for the
			// first value that is missing. The request is sent only when both are non-empty.
			if (TextUtils.isEmpty(courierName)) {
				Toast.makeText(MySellDeliverGoodsActivity.this, "请选择快递",
						Toast.LENGTH_SHORT).show();
			} else {
				String mynumber = ed_deliver_inputNumber.getText().toString();
				if (TextUtils.isEmpty(mynumber)) {
					Toast.makeText(MySellDeliverGoodsActivity.this, "请输入快递单号",
							Toast.LENGTH_SHORT).show();
				} else {
					deliverGoods(courierName, mynumber);
				}
			}
		}
	};

	private void getDeliverGoodAndShouHuoInfo() {
		RequestParams params = new RequestParams();
		params.put("oid", orderId);
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(MySellDeliverGoodsActivity.this,
				"http://203.0.113.10:8080/shop/order/shipadd?",
				params, new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						try {
							MySellAddress sd = ShopJsonParser.parse(
									StreamToString.convert(responseBody), MySellAddress.class);
							// Going by the labels, entry 0 fills the recipient rows (收货人) and
							// entry 1 the sender rows (发货人). With fewer than two entries, get
							// throws inside the try, the exception is printed, and the rows
							// already set keep their new text.
							List<MySellAddress.Address> list = sd.getData();
							// TextUtils.isEmpty is used as the empty test, so empty values show only
							// the label.
							tv_deliver_shoujianMan
									.setText("收货人:"
											+ (TextUtils.isEmpty(list.get(0)
													.getName()) ? "" : list
													.get(0).getName()));
							tv_deliver_shoujianNumber
									.setText("手机号码:"
											+ (TextUtils.isEmpty(list.get(0)
													.getMobile()) ? ""
													: list.get(0).getMobile()));
							tv_deliver_shoujian
									.setText("地址:"
											+ (TextUtils.isEmpty(list.get(0)
													.getDetail()) ? "" : list
													.get(0).getDetail()));
							tv_deliver_man
									.setText("发货人:"
											+ (TextUtils.isEmpty(list.get(1)
													.getName()) ? "" : list
													.get(1).getName()));
							tv_deliver_number
									.setText("手机号码:"
											+ (TextUtils.isEmpty(list.get(1)
													.getMobile()) ? ""
													: list.get(1).getMobile()));
							tv_deliver_daddress
									.setText("地址:"
											+ (TextUtils.isEmpty(list.get(1)
													.getDetail()) ? "" : list
													.get(1).getDetail()));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
							Throwable error) {

					}
				});

	}

	/**
	 * 
	 * 确认发货
	 * 
	 * @param co
	 * @param no
	 */
	private void deliverGoods(String co, String no) {
		// co and no carry the courier name and the tracking number exactly as entered, and orderId
		// identifies the order.
		RequestParams params = new RequestParams();
		params.put("oid", orderId);
		params.put("co", co);
		params.put("no", no);
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(this, "http://203.0.113.10:8080/shop/order/delivery?", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						try {
							SendInfo sd = ShopJsonParser.parse(
									StreamToString.convert(responseBody), SendInfo.class);
							// Code 200 counts as success: a toast confirms shipment and the screen
							// closes. Any other code shows the server message and leaves the
							// screen open, so the user can submit again.
							if (sd.getCode() == 200) {
								Toast.makeText(MySellDeliverGoodsActivity.this,
										"发货成功", Toast.LENGTH_SHORT).show();
								finish();
							} else {
								Toast.makeText(MySellDeliverGoodsActivity.this,
										sd.getMsg(), Toast.LENGTH_SHORT).show();
							}

						} catch (Exception e) {
							// A body that fails to parse is only logged, and the screen stays open
							// with no toast.
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
							Throwable error) {

					}
				});
	}

}
