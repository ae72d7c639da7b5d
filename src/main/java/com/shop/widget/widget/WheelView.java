/*
 * Draws a column of item texts centred on the current item and moves it by hand with touch events.
 * While the user drags, only the drawing offset changes. On release, the offset is rounded to
 * whole items and passed to setCurrentItem, which clamps the index, tells the listeners and
 * redraws. The adapter returns null past either end, so those rows stay blank.
 */
package com.shop.widget.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.shop.widget.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: the current item stands in the middle between lines, its neighbours above and
 * below. Dragging turns it; on release it settles on the nearest item. Each change of the current
 * item, by drag or by setCurrentItem, is told to the changing listeners.
 */
public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    /**
     * The item height is twice the text size in pixels; for example, 16 sp at a scaled density of
     * 2 gives 32 px text and 64 px items.
     */
    private final float itemHeight;
    private ArrayWheelAdapter<?> adapter;
    private int visibleItems = 5;
    private int currentItem;
    private float dragOffset, lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        itemHeight = paint.getTextSize() * 2;
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // The current index is kept as it was, so a new adapter is shown around the old index.
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to index, kept within the items; nothing happens while the wheel has no items. */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        // For example, with 10 items, index 12 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(adapter.getItemsCount() - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onWheelChanged(this, old, index);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * visibleItems), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        paint.setColor(Color.rgb(0xCC, 0xCC, 0xCC));
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, paint);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, paint);
        if (adapter == null) {
            return;
        }
        // One more row is drawn on each side than half the visible count. For example, 5 visible
        // items draw 3 above and 3 below, so texts sliding in during a drag are already there.
        int half = visibleItems / 2 + 1;
        // Shifting the baseline by half of ascent plus descent centres the text vertically between
        // the two lines.
        float baseline = center - (paint.ascent() + paint.descent()) / 2;
        for (int i = -half; i <= half; i++) {
            CharSequence text = adapter.getItemText(currentItem + i);
            if (text != null) {
                // The middle text gets its own colour only at rest; during a drag all texts share
                // the other colour.
                paint.setColor(i == 0 && dragOffset == 0 ? Color.rgb(0x36, 0x36, 0x36) : Color.rgb(0x9E, 0x9E, 0x9E));
                canvas.drawText(text.toString(), getWidth() / 2f, baseline + i * itemHeight + dragOffset, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps parents such as a scrolling container from taking the drag away once it
                // starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging down moves to earlier items. With 64 px items, a drag of +100 px gives
                // round(-1.5625) = -2, so the index drops by two.
                int steps = Math.round(-dragOffset / itemHeight);
                dragOffset = 0;
                setCurrentItem(currentItem + steps);
                invalidate();
                break;
        }
        return true;
    }
}
