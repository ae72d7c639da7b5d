/*
 * The reply of a charge request: code and msg report the result. data carries the amount, the
 * trade number, the request string, its signature and the signature type, all read-only.
 */
package com.shop.bean.user;

/** A payment to hand to PayUtil: order/charge and the order payments. */
public class UserPayInfo {
	private int code;
	private String msg;
	private UserPay data;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public UserPay getData() {
		return data;
	}

	public static class UserPay {
		private double amount;
		private String tradeNo;
		private String reqString;
		private String sign;
		private String signType;

		public double getAmount() {
			return amount;
		}

		public String getTradeNo() {
			return tradeNo;
		}

		public String getReqString() {
			return reqString;
		}

		public String getSign() {
			return sign;
		}

		public String getSignType() {
			return signType;
		}
	}
}
