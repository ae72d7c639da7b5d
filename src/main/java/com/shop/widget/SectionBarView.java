/*
 * Draws 27 labels in equal horizontal bands down the view's height and maps each touch's y to a
 * band index. The chosen index serves as the highlight in onDraw and keeps the listener from
 * hearing the same letter twice in a row. A release or cancel clears it.
 */
package com.shop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter bar beside a list sorted by initial letter: touching or sliding over a letter tells
 * the listener that letter and shows it large in the given text view until the touch ends.
 */
public class SectionBarView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    /**
     * The index of the touched letter, or -1 while nothing is touched.
     */
    private int choose = -1;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    public SectionBarView(Context context) {
        this(context, null);
    }

    public SectionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp converted to pixels with the scaled density, so the size follows the user's font
        // size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.rgb(0xDA, 0x52, 0x88) : Color.rgb(0x51, 0x51, 0x51));
            // Subtracting half of ascent plus descent puts the text's vertical middle on the
            // band's centre: on a bar 540 high each band is 20 pixels, and letter i is centred at
            // 20i + 10.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Uses the same banding as onDraw: y 100 on a 540-pixel bar gives 100 / 540 * 27 = 5, the
        // letter "F".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textView != null) {
                textView.setText(LETTERS[index]);
                textView.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Returning true takes every event, so the bar keeps receiving the whole gesture until the
        // release.
        return true;
    }
}
