/*
 * Measures every child against the parent's specs and takes the widest and tallest as the cell
 * size. It then derives the column count from the inner width. onLayout reuses the cellWidth,
 * cellHeight and columns stored by the last onMeasure, so it depends on that pass having run.
 */
package com.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in a grid of equal cells, each as large as the largest child, as many
 * cells to a row as the width takes.
 */
public class FixGridLayout extends ViewGroup {
    private int cellWidth, cellHeight, columns;

    public FixGridLayout(Context context) {
        super(context);
    }

    public FixGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        cellWidth = 0;
        cellHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            cellWidth = Math.max(cellWidth, child.getMeasuredWidth());
            cellHeight = Math.max(cellHeight, child.getMeasuredHeight());
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        // There is always at least one column, even when a child is wider than the inner width.
        // With no children or only zero-width ones, cellWidth is 0, and one column avoids dividing
        // by zero.
        columns = Math.max(1, cellWidth == 0 ? 1 : inner / cellWidth);
        // Ceiling division: an inner width of 720 with 200-wide cells gives 3 columns, and 7
        // children need 3 rows, 600 pixels plus padding.
        int rows = (count + columns - 1) / columns;
        int height = rows * cellHeight + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no width limit the layout asks only for the cells of one row, never more than
            // the number of children.
            width = Math.min(count, columns) * cellWidth + getPaddingLeft() + getPaddingRight();
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + i % columns * cellWidth;
            int top = getPaddingTop() + i / columns * cellHeight;
            // Each child keeps its own measured size at its cell's top-left corner, so a smaller
            // child leaves space to its right and bottom.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
