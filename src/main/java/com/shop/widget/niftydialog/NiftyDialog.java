/*
 * Builds a Dialog around an inflated layout and finds its views by fixed ids, so every layout
 * passed in must carry those ids. Subclasses chain the with and set calls, each of which returns
 * the subclass through self, and then show the dialog. On show, the listener plays the chosen
 * entry effect on the whole panel. The texts decide visibility as they are set.
 */
package com.shop.widget.niftydialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calleria.shop.R;

/**
 * The animated dialog the nifty builders share: a title with a divider, a message, an optional
 * custom view and two buttons, each shown only once it is given. Every setter returns the builder;
 * an empty colour keeps the default one.
 */
abstract class NiftyDialog<T extends NiftyDialog<T>> extends Dialog {
    private final View panel;
    private final TextView title, message, button1, button2;
    private final View top, divider;
    /**
     * These are the default entry effect and its length in milliseconds. Both are read only when
     * the dialog shows, so withEffect and withDuration work at any time before show.
     */
    private Effectstype effect = Effectstype.Slidetop;
    private int duration = 700;

    NiftyDialog(Context context, int theme, int layout) {
        super(context, theme);
        // The layout is inflated without a parent, so its root's layout size attributes are left
        // to the dialog window.
        panel = LayoutInflater.from(context).inflate(layout, null);
        setContentView(panel);
        top = panel.findViewById(R.id.nifty_top);
        title = (TextView) panel.findViewById(R.id.nifty_title);
        divider = panel.findViewById(R.id.nifty_divider);
        message = (TextView) panel.findViewById(R.id.nifty_message);
        button1 = (TextView) panel.findViewById(R.id.nifty_button1);
        button2 = (TextView) panel.findViewById(R.id.nifty_button2);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // This plays on every show, not just the first, since the listener stays set.
                effect.start(panel, duration);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private T self() {
        // T is the class that extends NiftyDialog<T>, as each builder declares, so this cast gives
        // back the builder type the chain goes on with.
        return (T) this;
    }

    /** An empty text keeps the layout's own (a button's default word). */
    private static void showText(View holder, TextView view, CharSequence text) {
        // Null still reaches setText before the holder below is hidden; for example,
        // withButton2Text(null) clears the second button and hides it.
        if (text == null || text.length() > 0) {
            view.setText(text);
        }
        holder.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public T withTitle(CharSequence text) {
        // The holder here is the whole top view, so a null title hides all of it, not just the
        // title text.
        showText(top, title, text);
        return self();
    }

    public T withTitleColor(String color) {
        // The string goes to Color.parseColor, which throws IllegalArgumentException on a colour
        // it can't read. The string must not be null, since isEmpty is called on it.
        if (!color.isEmpty()) {
            title.setTextColor(Color.parseColor(color));
        }
        return self();
    }

    public T withDividerColor(String color) {
        if (!color.isEmpty()) {
            divider.setBackgroundColor(Color.parseColor(color));
        }
        return self();
    }

    public T withMessage(CharSequence text) {
        showText(message, message, text);
        return self();
    }

    public T withMessageColor(String color) {
        if (!color.isEmpty()) {
            message.setTextColor(Color.parseColor(color));
        }
        return self();
    }

    public T withDuration(int duration) {
        this.duration = duration;
        return self();
    }

    public T withEffect(Effectstype effect) {
        this.effect = effect;
        return self();
    }

    public T withButton1Text(CharSequence text) {
        showText(button1, button1, text);
        return self();
    }

    public T withButton2Text(CharSequence text) {
        showText(button2, button2, text);
        return self();
    }

    public T setButton1Click(View.OnClickListener listener) {
        button1.setOnClickListener(listener);
        return self();
    }

    public T setButton2Click(View.OnClickListener listener) {
        button2.setOnClickListener(listener);
        return self();
    }

    public T setCustomView(View view, Context context) {
        FrameLayout custom = (FrameLayout) panel.findViewById(R.id.nifty_custom);
        // Clearing first means a second call replaces the earlier custom view instead of adding a
        // second one.
        custom.removeAllViews();
        custom.addView(view);
        custom.setVisibility(View.VISIBLE);
        return self();
    }

    public T isCancelableOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return self();
    }

    public T withCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return self();
    }
}
