/*
 * Inflates its two buttons into itself and offers setters for their colours, texts and leading
 * icons. Each setter touches only what it names, so colours, icons and texts can be set in any
 * order.
 */
package com.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.calleria.shop.R;

/**
 * The bottom bar of the cart screens: a left button (the total) and a right button (the action).
 * Their clicks go to the activity's onClickTwoButtonBottomBarLeftButton and
 * onClickTwoButtonBottomBarRightButton.
 */
public class TwoButtonBottomBar extends LinearLayout {
    private final Button left, right;

    public TwoButtonBottomBar(Context context) {
        this(context, null);
    }

    public TwoButtonBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this makes the layout's views children of the bar; the layout must contain
        // two Buttons with the ids read next.
        LayoutInflater.from(context).inflate(R.layout.widget_two_button_bottom_bar, this);
        left = (Button) findViewById(R.id.two_button_bottom_bar_left);
        right = (Button) findViewById(R.id.two_button_bottom_bar_right);
    }

    public void setLeftButtonColors(int backgroundColor, int textColor) {
        // A plain colour background replaces any drawable background the layout gave the button.
        left.setBackgroundColor(backgroundColor);
        left.setTextColor(textColor);
    }

    public void setRightButtonColors(int backgroundColor, int textColor) {
        right.setBackgroundColor(backgroundColor);
        right.setTextColor(textColor);
    }

    /** icon: a drawable shown before the text; a colour value, which is no drawable id, shows none. */
    public void setLeftButton(int icon, String text) {
        setButton(left, icon, text);
    }

    public void setRightButton(int icon, String text) {
        setButton(right, icon, text);
    }

    private static void setButton(Button button, int icon, String text) {
        // Resource id 0 clears the left drawable, so any non-positive value removes an earlier
        // icon; the top, right and bottom drawables are always cleared.
        button.setCompoundDrawablesWithIntrinsicBounds(icon > 0 ? icon : 0, 0, 0, 0);
        button.setText(text);
    }

    public void setButtonTexts(String leftText, String rightText) {
        // Sets the texts only; the icons stay as they are.
        left.setText(leftText);
        right.setText(rightText);
    }
}
