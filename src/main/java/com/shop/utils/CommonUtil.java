/*
 * Static helpers for screen sizes and image URLs; the three image URL methods differ only in the
 * number they pass to StreamToString.getImageUrl.
 */
package com.shop.utils;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Sizes on screen and image URLs. */
public class CommonUtil {

	private static final Pattern RELOAD = Pattern.compile("([?&]reload=)(\\d+)");

	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 before the cast rounds to the nearest pixel; for example, 3 dip at density
		// 1.5 gives 4.5 + 0.5 = 5 px.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static String getImageUrl(String img) {
		return StreamToString.getImageUrl(img, 0);
	}

	public static String getLargeImageUrl(String img) {
		return StreamToString.getImageUrl(img, 1);
	}

	public static String getSmallImageUrl(String img) {
		return StreamToString.getImageUrl(img, 2);
	}

	/** The same image under a new URL (reload=1, 2, …), so that a failed load is not served from cache. */
	public static String getReloadUrl(String url) {
		Matcher m = RELOAD.matcher(url);
		if (m.find()) {
			// For example, "a.jpg?w=1&reload=2" becomes reload=3. Without a match, "a.jpg" gets
			// "?reload=1" and "a.jpg?w=1" gets "&reload=1".
			return m.replaceFirst("$1" + (Long.parseLong(m.group(2)) + 1));
		}
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "reload=1";
	}
}
