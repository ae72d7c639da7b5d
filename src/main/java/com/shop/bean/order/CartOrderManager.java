/*
 * Drives checkout: it fetches an order confirmation for chosen cart items, submits it, and pays
 * from the account balance or through Alipay, reporting each step to a listener with a
 * CART_STATUS_ code. requestCartOrderList posts the items, and CarOrderResponseHandler stores the
 * parsed CartOrder and starts the payment clock. submitCartOrderList sends that order back;
 * CarOrderSubmitResponseHandler then records the trade number for balance payment or launches
 * Alipay. payYE pays the recorded trade number, and PaymentResponseHandler turns the result code
 * into success or failure. The Context passed in must implement CartOrderListener, and for Alipay
 * it must also be an Activity.
 */
package com.shop.bean.order;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.loopj.android.http.RequestParams;
import com.shop.manager.LoginManager;
import com.shop.ui.account.pay.PayUtil;
import com.shop.utils.DeviceUtil;
import com.shop.utils.HttpClientUtil;
import com.shop.utils.ShopPreference;

import java.io.IOException;

import org.apache.http.Header;

public class CartOrderManager {

	private static final String TAG = "CartOrderManager";

	/**
	 * Status codes handed to CartOrderListener.notifyDataChanged, one per checkout outcome.
	 */
	public static final int CART_STATUS_NO_ITEM_REQUESTED = 1;
	public static final int CART_STATUS_ITEMS_UPDATED = 2;
	public static final int CART_STATUS_ORDER_READY_YE = 3;
	public static final int CART_STATUS_PAID_YE_SUCCESS = 4;
	public static final int CART_STATUS_PAID_YE_FAILED = 5;
	public static final int CART_STATUS_PAID_ALIPAY_SUCCESS = 6;

	public static interface CartOrderListener {
		void notifyDataChanged(int carOrderstatus);
	}

	private Context context;
	private ShopPreference mPreference;

	private CartOrderListener mListener;

	public CartOrderManager(Context context) {
		this.context = context;
		mPreference = new ShopPreference(context);
		mListener = (CartOrderListener) context;
		// Empty rather than null, so getOrderID and getError return a string before any response
		// arrives.
		mOrderID = "";
		mErrorMSG = "";

	}

	private void notifyDataChanged(int carOrderstatus) {
		mListener.notifyDataChanged(carOrderstatus);
	}

	private CartOrder mCartOrder;

	/**
	 * Wall-clock time at which the current order arrived; isTimeOut and getLeftTime both measure
	 * from here.
	 */
	private long mStartTime;

	public CartOrder getCartOrder() {
		return mCartOrder;
	}

	public void setCartOrderBounds(int bonus) {
		if (mCartOrder != null) {
			mCartOrder.setBonus(bonus);
		}
	}

	/**
	 * Replaces the order, with null too when the response held no object, and restarts the payment
	 * clock.
	 */
	private void updateCardOrder(CartOrder order) {
		mCartOrder = order;
		mStartTime = System.currentTimeMillis();
		notifyDataChanged(CART_STATUS_ITEMS_UPDATED);
	}

	/**
	 * With no order this reports timed out. A left time of 0 means the default of 600000 ms; e.g.
	 * with left time 300000 and 301 s elapsed, 301000 > 300000, so the order has timed out.
	 */
	public boolean isTimeOut() {
		boolean isTimeOut = true;
		if (mCartOrder != null) {
			long timeout = mCartOrder.getLeftTime();
			if (timeout == 0) {
				timeout = 10 * 60 * 1000l;
			}
			isTimeOut = (System.currentTimeMillis() - mStartTime) > timeout;
		}
		return isTimeOut;
	}

	/**
	 * Milliseconds until payment expires, negative once past it, and 0 with no order; e.g. left
	 * time 0 uses 600000, so 120 s after arrival this returns 480000.
	 */
	public long getLeftTime() {
		long leftTime = 0;
		if (mCartOrder == null) {
			leftTime = 0;
		} else {
			long timeout = mCartOrder.getLeftTime();
			if (timeout == 0) {
				timeout = 10 * 60 * 1000l;
			}
			leftTime = mStartTime + timeout - System.currentTimeMillis();
		}

		return leftTime;
	}

	private String mOrderID;

	public String  getOrderID() {
		return mOrderID ;
	}

	/**
	 * Pays the trade number saved from submission (mOrderID), with pm 0 for the balance and the
	 * password encoded by DeviceUtil.
	 */
	public void payYE(String CardOrderID, String passWord) {
		RequestParams params = new RequestParams();
		params.put("sign", "");
		String encryPassword = DeviceUtil.encodePassword(passWord);
		params.put("oid", mOrderID);
		params.put("pm", 0);
		params.put("pwd", encryPassword);
		params.put("ist", true);
		HttpClientUtil.postWithParams("order/newpfpayment?",
				params, new PaymentResponseHandler());
	}

	private String mErrorMSG;

	public String getError() {
		return mErrorMSG;
	}

	/**
	 * Saves the trade number that payYE sends later and signals that balance payment can go ahead.
	 */
	private void PostCardOrderNo(String mID) {
		mOrderID = mID;
		Log.d(TAG, "orderID:" + mOrderID);

		notifyDataChanged(CART_STATUS_ORDER_READY_YE);
	}

	/**
	 * Code 200 means paid; any other code stores the message for getError before signalling
	 * failure.
	 */
	public void postMessage(int code, String Msg) {
		if (code == 200) {
			notifyDataChanged(CART_STATUS_PAID_YE_SUCCESS);
		} else {
			mErrorMSG = Msg;
			notifyDataChanged(CART_STATUS_PAID_YE_FAILED);
		}
	}

	/**
	 * Both PayUtil calls cast the listener to Activity, so this path needs the listener context to
	 * be an Activity.
	 */
	private void PostZhiFuBaoParam(String reqString, String sign,
			String connector) {
		Log.d(TAG, "返回支付宝支付必要参数:" + reqString + "," + sign + "," + connector);
		// 调用支付接口
		PayUtil.getInstance((Activity) mListener).init(context);
		PayUtil.getInstance((Activity) mListener).pay(reqString, sign, connector);

	}

	/**
	 * A null item list sends no request and reports CART_STATUS_NO_ITEM_REQUESTED at once.
	 */
	public void requestCartOrderList(String cart_item_data) {
		/*
		 * newCaritemids - 包含有：caritemid,quantity
		 */
		if (cart_item_data == null) {
			notifyDataChanged(CART_STATUS_NO_ITEM_REQUESTED);
			return;
		}

		RequestParams params = new RequestParams();
		params.put("uid", LoginManager.getInstance().getLoginInfo().getUser()
				.getId());
		params.put("newCaritemids", cart_item_data);
		HttpClientUtil.postWithParams("car/order?", params,
				new CarOrderResponseHandler());
	}

	/**
	 * Sends the order fetched by requestCartOrderList back as JSON, including any bonus, coupon,
	 * address or payment method changes made since. canPay only decides whether the Alipay
	 * parameters are logged.
	 */
	public void submitCartOrderList(boolean canPay, float maxCount) {
		String jsonOrderConfirm = new Gson().toJson(mCartOrder);
		RequestParams params = new RequestParams();
		params.put("uid", LoginManager.getInstance().getLoginInfo().getUser()
				.getId());
		params.put("jsonOrderConfirm", jsonOrderConfirm);
		HttpClientUtil.postWithParams("order/submission?",
				params, new CarOrderSubmitResponseHandler(canPay, maxCount));
	}

	class CarOrderSubmitResponseHandler extends HttpClientUtil.BaseJsonResponseHandler {

		/**
		 * Start as empty strings, so postResult has values even when the response lacks these
		 * fields.
		 */
		private String tradeNo = "";
		private String reqString = "";
		private String sign = "";
		private String type = "";

		private boolean canPay;
		private float maxCount;

		public CarOrderSubmitResponseHandler(boolean canPay, float maxCount) {
			this.canPay = canPay;
			this.maxCount = maxCount;

		}

		@Override
		protected void parseDataValue(JsonReader reader) throws IOException {

			reader.beginObject();
			// The order's payment method picks the response shape: for balance (0) only the first
			// field is read and is expected to be tradeNo; for Alipay (1) every field is scanned
			// and unknown ones are skipped.
			if (mCartOrder.getPaymentMethod() == 0) {
				String key = reader.nextName();
				if (key.equals("tradeNo")) {
					tradeNo = reader.nextString();
				} else {
					tradeNo = "";
					Log.d(TAG, "reading error" + reader.nextName());
				}
			} else if (mCartOrder.getPaymentMethod() == 1) {
				String key = null;
				while (reader.hasNext()) {
					key = reader.nextName();
					if (key.equals("reqString")) {
						reqString = reader.nextString();
					} else if (key.equals("sign")) {
						sign = reader.nextString();
					} else if (key.equals("signType")) {
						type = reader.nextString();
					} else {
						reader.skipValue();
					}
				}
			}
		}

		@Override
		protected void postResult() {

			if (mCartOrder.getPaymentMethod() == 0) {
				PostCardOrderNo(tradeNo);
			} else if (mCartOrder.getPaymentMethod() == 1) {
				// A maxCount of exactly 0 means nothing is left to pay, so Alipay is not launched
				// and a message is shown instead.
				if (maxCount == 0) {
					Toast.makeText(context, "待付金额0元，请选择平台支付", Toast.LENGTH_SHORT).show();
				} else {
					if (canPay) {
						Log.e("canpay", "reqString:" + reqString + ",sign:"
								+ sign + ",type:" + type);
					}
					PostZhiFuBaoParam(reqString, sign, type);
				}

			} else {
				Log.d(TAG, "pay type is not supported!");
			}

		}

		@Override
		protected void postFailResult() {
			Toast.makeText(context, "无法支付", Toast.LENGTH_SHORT).show();
		}
	}

	class CarOrderResponseHandler extends HttpClientUtil.BaseJsonResponseHandler {

		/**
		 * Shadows the outer mCartOrder; it is parsed here and handed over in postResult.
		 */
		private CartOrder mCartOrder;

		@Override
		protected void parseDataValue(JsonReader reader) throws IOException {
			JsonToken token = reader.peek();
			if (token == JsonToken.BEGIN_OBJECT) {
				mCartOrder = new Gson().fromJson(reader,
						TypeToken.get(CartOrder.class).getType());
				// A fetched order starts on Alipay (1), on the order and on each of its shops,
				// matching the pm note in CartOrderShop.
				mCartOrder.setPaymentMethod(1);

				if (mCartOrder != null && mCartOrder.getOrderList() != null) {
					for (CartOrderShop shop : mCartOrder.getOrderList()) {
						shop.pm = 1;
					}
				}

				Log.d(TAG, mCartOrder.toString());

			}
		}

		@Override
		protected void postResult() {
			updateCardOrder(mCartOrder);
		}
	}

	class PaymentResponseHandler extends HttpClientUtil.BaseJsonResponseHandler {
		/**
		 * Starts at 200, so a reply without a code field counts as a successful payment.
		 */
		private int code = 200;
		private String msg = "";

		@Override
		protected void parseCodeValue(JsonReader reader) throws IOException {
			// Also stores the code in mCode, which this class inherits from
			// BaseJsonResponseHandler.
			mCode = reader.nextInt();
			code = mCode;
		}

		@Override
		protected void parseMsgValue(JsonReader reader) throws IOException {
			msg = reader.nextString();
		}

		@Override
		protected void postFailResult() {
			postMessage(code, msg);
		}

		@Override
		protected void postResult() {
			postMessage(code, msg);
		}

		/**
		 * On a transport failure the HTTP status code is passed on, so anything but 200 is
		 * reported as a failed balance payment, with the response body as the message.
		 */
		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString,
				Throwable throwable) {
			postMessage(statusCode, responseString);
		}

	}
}
