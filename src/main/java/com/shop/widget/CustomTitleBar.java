/*
 * Wraps a LinearLayout title bar whose inflated children supply a title text and a right image
 * button. onFinishInflate looks both up by id, so setTitle and setRightButton work only after the
 * layout has been inflated with those children.
 */
package com.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleria.shop.R;

public class CustomTitleBar extends LinearLayout {
	private TextView titleView;
	private ImageButton rightButton;

	public CustomTitleBar(Context context) {
		super(context);
	}

	public CustomTitleBar(Context context, AttributeSet set) {
		super(context, set, 0);
	}

	public CustomTitleBar(Context context, AttributeSet set, int defStyle) {
		super(context, set, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		titleView = (TextView) findViewById(R.id.custom_title_bar_title);
		rightButton = (ImageButton) findViewById(R.id.custom_title_bar_right_btn);
	}
	
	public void setTitle(String title) {
		titleView.setText(title);
	}
	
	public void setRightButton(int resId) {
		// The button is made visible only here, and nothing in this class hides it again.
		rightButton.setImageResource(resId);
		rightButton.setVisibility(View.VISIBLE);
	}

}
