/*
 * Sets its measured height from the width it is offered and a ratio the caller supplies, so its
 * height does not depend on the image's own size.
 */
package com.shop.widget.staggred;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose height follows its width times the height ratio; a ratio of 0 measures as usual.
 */
public class DynamicHeightImageView extends ImageView {
    private double heightRatio;

    public DynamicHeightImageView(Context context) {
        super(context);
    }

    public DynamicHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeightRatio(double ratio) {
        // Only a changed ratio asks for layout; refreshHeight forces a layout when the ratio stays
        // the same.
        if (ratio != heightRatio) {
            heightRatio = ratio;
            requestLayout();
        }
    }

    /** Measures again with the ratio it holds, e.g. when it shows the same image anew. */
    public void refreshHeight() {
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightRatio > 0.0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height spec is ignored here: width 500 with ratio 0.4 measures 500 by 200
            // whatever the parent allows. A ratio of 0 or less takes the usual measuring.
            setMeasuredDimension(width, (int) (width * heightRatio));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
