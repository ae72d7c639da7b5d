/*
 * Extends EditText with a right-hand compound drawable that the class's own TextWatcher shows
 * while the text is non-empty and hides when it is empty. A touch released over that drawable's
 * area clears the text, which fires onTextChanged and hides the mark again.
 */
package com.shop.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.calleria.shop.R;

/**
 * An EditText that shows a clear mark at its right end while it holds text; a tap on the mark
 * empties it.
 */
public class ClearEditText extends EditText implements TextWatcher {
    private final Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle as the default style keeps the look and behaviour of a plain
        // EditText.
        super(context, attrs, android.R.attr.editTextStyle);
        clearDrawable = getResources().getDrawable(R.drawable.widget_clear);
        // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to its
        // intrinsic size first.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        showClear(false);
        addTextChangedListener(this);
    }

    private void showClear(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        // Keeps the left, top and bottom drawables already set and swaps only the right one.
        setCompoundDrawables(d[0], d[1], visible ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null right drawable means the clear mark is showing. The hit area runs from the
        // right padding edge to the end: with width 600 and total right padding 80, taps at x 520
        // or more count.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            // Consuming the release keeps it from reaching EditText's own touch handling.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        showClear(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
