/*
 * A RecyclerView that always gets a huge AT_MOST height limit in place of its parent's, so it
 * takes the full height of its content instead of scrolling it.
 */
package com.shop.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class NoScrollRecyclerView extends RecyclerView {

	public NoScrollRecyclerView(Context context) {
		super(context);
	}

	public NoScrollRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		// The size is shifted right by two so it stays below the two high bits that MeasureSpec
		// reserves for the mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthSpec, expandSpec);
	}
}
