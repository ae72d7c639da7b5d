/*
 * A TextView subclass with no behaviour of its own: both constructors pass straight to TextView,
 * so it measures and draws exactly as one.
 */
package com.shop.widget.staggred;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text views of the staggered grid's cells; they measure to their text.
 */
public class DynamicHeightTextView extends TextView {

    public DynamicHeightTextView(Context context) {
        super(context);
    }

    public DynamicHeightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
