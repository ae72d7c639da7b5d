package com.xiaomi.mipush.sdk;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for MiPush's message: the extras a push carries, read from the broadcast's extras. */
public class MiPushMessage {

	private final Map<String, String> extra = new HashMap<String, String>();

	/**
	 * Keeps only the extras; the SDK's message also carries content, title and message id.
	 */
	public static MiPushMessage fromBundle(Bundle bundle) {
		MiPushMessage message = new MiPushMessage();
		if (bundle != null) {
			for (String key : bundle.keySet()) {
				Object value = bundle.get(key);
				if (value != null) {
					message.extra.put(key, value.toString());
				}
			}
		}
		return message;
	}

	public Map<String, String> getExtra() {
		return extra;
	}

	public Bundle toBundle() {
		Bundle bundle = new Bundle();
		for (Map.Entry<String, String> entry : extra.entrySet()) {
			bundle.putString(entry.getKey(), entry.getValue());
		}
		return bundle;
	}
}
