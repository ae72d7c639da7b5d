/*
 * Pays through Alipay and reports a status code to a listening screen. One instance is kept per
 * activity. init picks the listener, and pay builds the signed string and runs PayTask. A "9000"
 * answer that also has an out_trade_no in reqString is confirmed to the server. The server's reply
 * then decides between "9000" and "8000". Any other status is reported as Alipay gave it.
 */
package com.shop.ui.account.pay;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.shop.app.HttpApi;
import com.shop.support.net.RestClient;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Hands a payment that the server prepared (reqString, sign) to Alipay; a payment Alipay answers
 * paid (9000) is confirmed to the server (order/newpfpayment) before the screen hears of it.
 */
public class PayUtil {

	public interface PayStatusListener {
		void onPayResult(String resultStatus);
	}

	private static PayUtil instance;
	private final Activity activity;
	/**
	 * Null when the context given to init does not implement PayStatusListener; results are then
	 * dropped.
	 */
	private PayStatusListener listener;

	private PayUtil(Activity activity) {
		this.activity = activity;
	}

	public static PayUtil getInstance(Activity activity) {
		// A different activity gets a fresh instance with no listener, so call init after
		// getInstance.
		if (instance == null || instance.activity != activity) {
			instance = new PayUtil(activity);
		}
		return instance;
	}

	/** The screen that hears the result, when it listens. */
	public void init(Context context) {
		listener = context instanceof PayStatusListener ? (PayStatusListener) context : null;
	}

	public void pay(String reqString, String sign, String signType) {
		// For example, reqString a="1", sign S and type RSA give a="1"&sign="S"&sign_type="RSA".
		String payInfo = reqString + "&sign=\"" + sign + "\"&sign_type=\"" + signType + "\"";
		Matcher status = Pattern.compile("resultStatus=\\{(\\d+)\\}").matcher(new PayTask(activity).pay(payInfo));
		// For example, "resultStatus={6001};memo=…" gives "6001". A result with no such part
		// counts as "4000".
		String resultStatus = status.find() ? status.group(1) : "4000";
		Matcher tradeNo = Pattern.compile("out_trade_no=\"([^\"]*)\"").matcher(reqString);
		// A "9000" with no out_trade_no in reqString is reported straight away, without
		// confirmation.
		if (!resultStatus.equals("9000") || !tradeNo.find()) {
			report(resultStatus);
			return;
		}
		RequestParams params = new RequestParams();
		params.put("oid", tradeNo.group(1));
		// The trade number goes out as oid, with pm fixed at 1.
		params.put("pm", 1);
		RestClient.postToApi(HttpApi.newPfpaymentPath, params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				try {
					// A reply whose code is 200 is "9000". Any other code, unreadable JSON or HTTP
					// failure is "8000".
					report(new JSONObject(responseString).getInt("code") == 200 ? "9000" : "8000");
				} catch (Exception e) {
					report("8000");
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				report("8000");
			}
		});
	}

	private void report(String resultStatus) {
		if (listener != null) {
			listener.onPayResult(resultStatus);
		}
	}
}
