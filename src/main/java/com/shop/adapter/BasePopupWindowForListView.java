/*
 * Base popup window for list-style content tied to an anchor view. The constructors chain down to
 * the last one, which stores the anchor, its context and the optional items, hands any extra
 * params to applyParams, sets up dismissal on outside touches, and then calls initViews, initData
 * and initListeners in that order. These hooks run inside the superclass constructor, so subclass
 * fields not yet assigned in the subclass constructor are still unset there.
 */
package com.shop.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

public abstract class BasePopupWindowForListView<T> extends PopupWindow {
    protected Context context;
    protected List<T> items;
    protected View anchor;

    public BasePopupWindowForListView(View anchor, int width, int height, boolean focusable) {
        // Chains with null items, so items stays null until a subclass sets it.
        this(anchor, width, height, focusable, null);
    }

    public BasePopupWindowForListView(View anchor, int width, int height, boolean focusable,
                                      List<T> items) {
        this(anchor, width, height, focusable, items, new Object[0]);
    }

    public BasePopupWindowForListView(View anchor, int width, int height, boolean focusable,
                                      List<T> items, Object... params) {
        super(anchor, width, height, focusable);
        this.anchor = anchor;
        context = anchor.getContext();
        // A null list leaves items untouched, so it stays null.
        if (items != null) {
            this.items = items;
        }

        // applyParams runs before the init hooks, so they can use the values it stores.
        if (params != null && params.length > 0) {
            applyParams(params);
        }

        setBackgroundDrawable(new BitmapDrawable());

        setTouchable(true);
        setOutsideTouchable(true);
        // An outside touch dismisses the popup and consumes the event; other touches pass through.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        initViews();
        initData();
        initListeners();
    }

    /**
     * Searches the anchor's view tree, not the popup's own content view.
     */
    public View findViewById(int id) {
        return this.anchor.findViewById(id);
    }

    protected abstract void applyParams(Object... params);

    /**
     * Rounds to the nearest pixel: 10 dp at density 1.5 gives 10 × 1.5 + 0.5 = 15.5, truncated to
     * 15, and 3 dp gives 5.
     */
    protected static int dpToPx(Context context, int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void initData();

}
