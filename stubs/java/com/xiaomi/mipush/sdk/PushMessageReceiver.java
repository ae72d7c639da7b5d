package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for MiPush's receiver base: turns the broadcast that the push service would send
 * into the callbacks the app overrides.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

	public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
	public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";

	@Override
	public final void onReceive(Context context, Intent intent) {
		MiPushMessage message = MiPushMessage.fromBundle(intent.getExtras());
		if (ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
			onNotificationMessageArrived(context, message);
		} else {
			onNotificationMessageClicked(context, message);
		}
	}

	public void onNotificationMessageClicked(Context context, MiPushMessage message) {
	}

	public void onNotificationMessageArrived(Context context, MiPushMessage message) {
	}
}
