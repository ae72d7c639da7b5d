/*
 * Stateless except for getUuid, which keeps its value in the "device" preferences file;
 * getDeviceId falls back to that value when the system's ANDROID_ID is missing or empty.
 */
package com.shop.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/** The phone number rule, password encoding, device identity and the soft keyboard. */
public class DeviceUtil {

	public static boolean isMobileNumber(String number) {
		// Eleven digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more. matches() needs the
		// whole string, so spaces or a +86 prefix fail.
		return number != null && number.matches("1[34578]\\d{9}");
	}

	/** A password as the server keeps it: the MD5 of its UTF-8 bytes, in lower-case hex. */
	public static String encodePassword(String password) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8))) {
				// & 0xff turns negative bytes into 0–255, so %02x gives two digits each; the
				// 16-byte digest becomes 32 characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The system's id for this device; the app's own uuid where the system gives none. */
	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null || id.isEmpty() ? getUuid(context) : id;
	}

	/** A uuid made on first use and kept for the install's life. */
	public static String getUuid(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("device", Context.MODE_PRIVATE);
		String uuid = preferences.getString("uuid", null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			// commit writes synchronously, so the uuid is stored before it is returned.
			preferences.edit().putString("uuid", uuid).commit();
		}
		return uuid;
	}

	public static void hideSoftInput(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
