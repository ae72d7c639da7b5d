/*
 * Measures with the width spec for both dimensions.
 */
package com.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image of a photo grid cell: as tall as it is wide.
 */
public class MyImageView extends ImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height gets the same constraint as the width, so an exact width of 200 also fixes
        // the height at 200.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
