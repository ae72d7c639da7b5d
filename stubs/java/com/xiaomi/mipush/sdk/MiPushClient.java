package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for the MiPush client (not served by any registry): registering succeeds and the
 * push service delivers nothing by itself; a broadcast sent to the app's receiver is handled by
 * {@link PushMessageReceiver}.
 */
public class MiPushClient {

	/**
	 * Empty here, while MiPush's call registers the app with Xiaomi's push service.
	 */
	public static void registerPush(Context context, String appId, String appKey) {
	}
}
