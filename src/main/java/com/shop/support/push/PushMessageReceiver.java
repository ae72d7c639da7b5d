/*
 * Handles taps on push notifications. The JSON in the "property" extra is parsed into a push bean,
 * its URL string is saved in ShopPreference, and the splash screen is launched so the app starts
 * from its normal entry path. A notification with no extras at all just launches the splash
 * screen.
 */
package com.shop.support.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.shop.bean.push;
import com.shop.ui.SplashActivity;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.ShopPreference;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.Iterator;
import java.util.Map;

public class PushMessageReceiver extends com.xiaomi.mipush.sdk.PushMessageReceiver {

	@Override
	public void onNotificationMessageClicked(Context context, MiPushMessage message) {

		Map<String, String> extras = message.getExtra();
		if (null != extras && !extras.isEmpty()) {
			Iterator<Map.Entry<String, String>> it = extras.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, String> entry = it.next();

				// Only this key is acted on; if there are extras but none is "property", no screen
				// is opened.
				if ("property".equals(entry.getKey())) {
					// 处理业务逻辑
					push o = ShopJsonParser.fromJson2(entry.getValue(),
							com.shop.bean.push.class);
					new ShopPreference(context).setPushMsg(o.getUrlStr());
					openActivity(context);

				}
			}
		} else {
			openActivity(context);
		}

	}

	private void openActivity(Context context){
		// NEW_TASK is required because the context handed to a receiver is not an Activity.
		Intent i = new Intent(context, SplashActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}

	@Override
	public void onNotificationMessageArrived(Context context, MiPushMessage message) {
		Bundle bundle = message.toBundle();
		String extraBusinessString = bundle.getString("");

	}
}
