/*
 * A click listener that starts the given activity with the fixed BrandCode 8, the list type and
 * the page url passed to the constructor; each click builds a fresh intent from the same stored
 * values.
 */
package com.shop.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/** Opens an activity's item list (BrandListActivity's code 8) for a type, with its page url. */
public class IntOnclicker implements View.OnClickListener {

	private final Context context;
	private final Class<?> target;
	private final int type;
	private final String url;

	public IntOnclicker(Context context, Class<?> target, int type, String url) {
		this.context = context;
		this.target = target;
		this.type = type;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context, target);
		intent.putExtra("BrandCode", 8);
		intent.putExtra("BannerListType", type);
		intent.putExtra("Httpapi", url);
		context.startActivity(intent);
	}
}
