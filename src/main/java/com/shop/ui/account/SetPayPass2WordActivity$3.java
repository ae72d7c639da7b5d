/*
 * Handler held by the activity as handler2 that performs the final submit on MSG_SUBMIT. It
 * encodes the password with DeviceUtil, adds the user id and the encoded value to the activity's
 * params, and posts them with the activity's client.
 */
package com.shop.ui.account;

import android.os.Handler;
import android.os.Message;

import com.shop.manager.LoginManager;
import com.shop.utils.DeviceUtil;

class SetPayPass2WordActivity$3 extends Handler{
final SetPayPass2WordActivity activity;
	
	SetPayPass2WordActivity$3(SetPayPass2WordActivity activity2){
		this.activity = activity2;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 提交密码
		case SetPayPass2WordActivity.MSG_SUBMIT:
			String payPass = DeviceUtil.encodePassword(activity.password);
			// requestParams and httpClient are created in checkPasswordExists, so this message
			// must come after that call.
			activity.requestParams.put("userId", LoginManager
					.getInstance(activity).getLoginInfo()
					.getUser().getId());
			activity.requestParams.put("passwd", payPass);
			activity.httpClient.post(activity,
					"http://api.mall.example:8080/shop/shop/setPayPasswd?",
					activity.requestParams, new SetPayPass2WordActivity$3$1(this));
			break;
		default:
			break;
		}
	}
}
