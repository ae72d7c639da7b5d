/*
 * Static helpers with no state of their own: UTF-8 decoding of response bytes, null-or-empty
 * checks, short toasts, sized image URLs, date formatting and list-to-array conversion.
 */
package com.shop.utils;

import android.content.Context;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The server's answers as text, and the small text helpers the screens share. */
public class StreamToString {

	public static String bytesToString(byte[] bytes) {
		return new String(bytes, StandardCharsets.UTF_8);
	}

	public static boolean isNullOrEmpty(String text) {
		return text == null || text.length() == 0;
	}

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/** An image URL in one of its sizes (1 large, 2 small; 0 the image as uploaded); "" for none. */
	public static String getImageUrl(String img, int size) {
		if (img == null) {
			return "";
		}
		// The size goes in as a query parameter joined with "?" or "&", depending on whether the
		// URL already has a query: "a.jpg" with size 2 gives "a.jpg?size=2", and "a.jpg?v=1" with
		// size 1 gives "a.jpg?v=1&size=1".
		return size == 0 ? img : img + (img.indexOf('?') < 0 ? "?" : "&") + "size=" + size;
	}

	public static String formatDate(long time) {
		// A new formatter per call means no SimpleDateFormat instance is shared between threads,
		// which that class does not support; it formats in the default time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
	}

	public static String[] toStringArray(List<String> list) {
		// A null list gives null, not an empty array.
		return list == null ? null : list.toArray(new String[list.size()]);
	}
}
