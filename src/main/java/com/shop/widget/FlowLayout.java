/*
 * Places children in lines that wrap along one axis, like text: each child follows the previous
 * one until it would pass the available size, or until its LayoutParams asks for a new line. A new
 * line then starts past the thickest child of the previous one. onMeasure measures the children
 * and stores each one's top-left corner in its LayoutParams. onLayout only reads those corners
 * back, so it depends on a measure pass having run first. Gaps come from a child's own
 * LayoutParams when set, otherwise from the layout-wide XML values.
 */
package com.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.calleria.shop.R;

public class FlowLayout extends ViewGroup {
	/**
	 * In HORIZONTAL, children fill rows left to right and the rows stack downward; in VERTICAL,
	 * children fill columns top to bottom and the columns stack to the right.
	 */
	public final static int HORIZONTAL = 0;
	public final static int VERTICAL = 1;
	
	// from xml attrs
	private int horizontalSpacing = 0;
	/**
	 * These are layout-wide gaps in pixels, used for any child whose LayoutParams leaves its own
	 * gap unset; these four fields are set only by readStyleAttributes.
	 */
	private int verticalSpacing = 0;
	private int orientation = 0;
	private boolean debugDraw = false;
	
	public FlowLayout(Context context) {
		super(context);
		readStyleAttributes(context, null);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readStyleAttributes(context, attrs);
	}

	public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readStyleAttributes(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
		int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
		int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
		int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
		
		int sizeNeeded = 0; // max of estimated needed layout width
		int sizeBorder;
		int mode;
		
		// sizeBorder is the content size along the axis that lines fill; a child that would pass
		// it is moved to the next line.
		if (orientation == HORIZONTAL) {
			sizeBorder = sizeWidth;
			mode = modeWidth;
		} else {
			sizeBorder = sizeHeight;
			mode = modeHeight;
		}
		
		int rowSize = 0; // size sum of views and spacings on the current line
		int columnSize = 0; // offset of the current line
		int sizeRow = 0; // maximal size of views on the current line
		int sizeRowWithSpacing = 0; // maximal size of views plus line spacing on the current line
		int sizeColumn = 0; // size needed across all lines
		
		int count = getChildCount();
		
		int spacing = 0;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			// GONE children take no space and get no new position.
			if (child.getVisibility() == View.GONE) continue;
			
			LayoutParams flowLayoutLayoutParams = (LayoutParams) child.getLayoutParams();
			
			// getChildMeasureSpec removes the padding and turns the child's width or height into a
			// spec, so MATCH_PARENT children are sized to the content area.
			int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), flowLayoutLayoutParams.width);
			int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), flowLayoutLayoutParams.height);
			child.measure(childWidthSpec, childHeightSpec);
			
			// A child's own gaps win over the layout-wide ones.
			int horizontalSpacing = getHorizontalSpacing(flowLayoutLayoutParams);
			int verticalSpacing = getVerticalSpacing(flowLayoutLayoutParams);
			
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();

			int childSize;
			int childSizeMax;
			int lineSpacing;

			// childSize runs along the line and childSizeMax across it, so the rest of the loop is
			// written once for both orientations.
			if (orientation == HORIZONTAL) {
				childSize = childWidth;
				childSizeMax = childHeight;

				spacing = horizontalSpacing;
				lineSpacing = verticalSpacing;
			} else {
				childSize = childHeight;
				childSizeMax = childWidth;

				spacing = verticalSpacing;
				lineSpacing = horizontalSpacing;
			}

			// end of the child on the current line, without its trailing spacing
			int rowEnd = rowSize + childSize;
			rowSize = rowEnd + spacing;

			// A child wraps when its far edge, not counting its trailing gap, passes sizeBorder;
			// in UNSPECIFIED mode only newLine wraps. Example, HORIZONTAL, width 100, no padding,
			// gap 10, three children each 40 wide: the first ends at 40, the second starts at 50
			// and ends at 90, and the third would end at 140, so it starts a new line at 0.
			if (flowLayoutLayoutParams.newLine || ((mode != MeasureSpec.UNSPECIFIED) && (rowEnd > sizeBorder))) {
				sizeRow = childSizeMax;
				rowSize = childSize + spacing;
				
				// The new line's offset grows by the previous line's thickness plus its line gap,
				// and the tracked thickness restarts from this child.
				columnSize += sizeRowWithSpacing;
				sizeRowWithSpacing = childSizeMax + lineSpacing;
				rowEnd = childSize;
			}

			sizeRowWithSpacing = Math.max(sizeRowWithSpacing, childSizeMax + lineSpacing);
			sizeRow = Math.max(sizeRow, childSizeMax);
			
			int left;
			int top;
			
			if (orientation == HORIZONTAL) {
				// rowEnd is the child's far edge, so subtracting childSize gives its near edge.
				left = getPaddingLeft() + rowEnd - childSize;
				top = getPaddingTop() + columnSize;
			} else {
				left = getPaddingLeft() + columnSize;
				top = getPaddingTop() + rowEnd - childSize;
			}
			flowLayoutLayoutParams.setPosition(left, top);

			sizeNeeded = Math.max(sizeNeeded, rowEnd);
			// The total cross size is the current line's offset plus its thickness, leaving out
			// the gap after the last line. In the example, with heights of 20 and a vertical gap
			// of 5, the second line sits at 25 and the total is 45.
			sizeColumn = columnSize + sizeRow;
		}
		int needHorizontalBorder;
		int needVerticalBorder;
		
		if (orientation == HORIZONTAL) {
			needHorizontalBorder = getPaddingLeft() + getPaddingRight() + sizeNeeded;
			needVerticalBorder = getPaddingBottom() + getPaddingTop() + sizeColumn;
		} else {
			needHorizontalBorder = getPaddingBottom() + getPaddingTop() + sizeNeeded;
			needVerticalBorder = getPaddingLeft() + getPaddingRight() + sizeColumn;
		}
		
		if (orientation == HORIZONTAL) {
			// resolveSize takes the needed size unless the spec is EXACTLY, or AT_MOST with a
			// smaller limit, in which case the spec size wins.
			int width = resolveSize(needHorizontalBorder, widthMeasureSpec);
			int height = resolveSize(needVerticalBorder, heightMeasureSpec);
			setMeasuredDimension(width, height);
		} else {
			int width = resolveSize(needVerticalBorder, widthMeasureSpec);
			int height = resolveSize(needHorizontalBorder, heightMeasureSpec);
			setMeasuredDimension(width, height);
		}
		
	}
	
	/**
	 * Returns the child's own vertical gap when its LayoutParams sets one, else the layout-wide
	 * value; getHorizontalSpacing does the same for the other axis.
	 */
	private int getVerticalSpacing(FlowLayout.LayoutParams flowLayoutLayoutParams) {
		if (flowLayoutLayoutParams.hasVerticalSpacing()) {
			return flowLayoutLayoutParams.verticalSpacing;
		} else {
			return verticalSpacing;
		}
	}

	private int getHorizontalSpacing(FlowLayout.LayoutParams flowLayoutLayoutParams) {
		if (flowLayoutLayoutParams.hasHorizontalSpacing()) {
			return flowLayoutLayoutParams.horizontalSpacing;
		} else {
			return horizontalSpacing;
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			LayoutParams flowLayoutLayoutParams = (LayoutParams) child.getLayoutParams();
			child.layout(flowLayoutLayoutParams.x, flowLayoutLayoutParams.y, flowLayoutLayoutParams.x + child.getMeasuredWidth(), flowLayoutLayoutParams.y + child.getMeasuredHeight());
		}
	}
	
	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		boolean result = super.drawChild(canvas, child, drawingTime);
		drawDebugMarks(canvas, child);
		return result;
	}
	
	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// Any other params type is rejected, and ViewGroup then converts it through
		// generateLayoutParams(ViewGroup.LayoutParams), which carries over only the width and
		// height.
		return p instanceof LayoutParams;
	}
	
	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return createDefaultLayoutParams();
	}
	
	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return createLayoutParams(attrs);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return createLayoutParams(p);
	}
	
	protected LayoutParams createDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	public LayoutParams createLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	protected LayoutParams createLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(p);
	}
	
	private void readStyleAttributes(Context context, AttributeSet attrs) {
		// Attributes are read by position in R.styleable.FlowLayout, so indices 0 to 3 must follow
		// the order that styleable declares; recycle runs even if a read throws.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
		try {
			horizontalSpacing = typedArray.getDimensionPixelSize(0, 0);
			verticalSpacing = typedArray.getDimensionPixelSize(1, 0);
			orientation = typedArray.getInteger(2, HORIZONTAL);
			debugDraw = typedArray.getBoolean(3, false);
		} finally {
			typedArray.recycle();
		}
	}
	
	private void drawDebugMarks(Canvas canvas, View view) {
		// Yellow arrows show a child's own gap and green arrows the layout-wide gap. Each is drawn
		// from the child's right or bottom edge across the gap, with a 4-pixel head. A red tick
		// marks a child that forces a new line.
		if (debugDraw) {
			Paint yellowPaint = createPaint(Color.YELLOW);
			Paint greenPaint = createPaint(Color.GREEN);
			Paint redPaint = createPaint(Color.RED);

			FlowLayout.LayoutParams flowLayoutLayoutParams = (LayoutParams) view.getLayoutParams();
			if (flowLayoutLayoutParams.horizontalSpacing > 0) {
				float x = view.getRight();
				float y = view.getTop() + (view.getHeight() / 2.0F);

				canvas.drawLine(x, y, x + flowLayoutLayoutParams.horizontalSpacing, y, yellowPaint);
				canvas.drawLine(x + flowLayoutLayoutParams.horizontalSpacing - 4, y - 4, x + flowLayoutLayoutParams.horizontalSpacing, y, yellowPaint);
				canvas.drawLine(x + flowLayoutLayoutParams.horizontalSpacing - 4, y + 4, x + flowLayoutLayoutParams.horizontalSpacing, y, yellowPaint);
			} else if (horizontalSpacing > 0) {
				float x = view.getRight();
				float y = view.getTop() + (view.getHeight() / 2.0F);

				canvas.drawLine(x, y, x + horizontalSpacing, y, greenPaint);
				canvas.drawLine(x + horizontalSpacing - 4, y - 4, x + horizontalSpacing, y, greenPaint);
				canvas.drawLine(x + horizontalSpacing - 4, y + 4, x + horizontalSpacing, y, greenPaint);
			}

			if (flowLayoutLayoutParams.verticalSpacing > 0) {
				float x = view.getLeft() + (view.getWidth() / 2.0F);
				float y = view.getBottom();

				canvas.drawLine(x, y, x, y + flowLayoutLayoutParams.verticalSpacing, yellowPaint);
				canvas.drawLine(x - 4, y + flowLayoutLayoutParams.verticalSpacing - 4, x , y + flowLayoutLayoutParams.verticalSpacing, yellowPaint);
				canvas.drawLine(x + 4, y + flowLayoutLayoutParams.verticalSpacing - 4, x , y + flowLayoutLayoutParams.verticalSpacing, yellowPaint);
			} else if (verticalSpacing > 0) {
				float x = view.getLeft() + (view.getWidth() / 2.0F);
				float y = view.getBottom();

				canvas.drawLine(x, y, x, y + verticalSpacing, greenPaint);
				canvas.drawLine(x - 4, y + verticalSpacing - 4, x, y + verticalSpacing, greenPaint);
				canvas.drawLine(x + 4, y + verticalSpacing - 4, x, y + verticalSpacing, greenPaint);
			}

			if (flowLayoutLayoutParams.newLine) {
				if (orientation == HORIZONTAL) {
					float x = view.getLeft();
					float y = view.getTop() + (view.getHeight() / 2.0F);

					canvas.drawLine(x, y - 6, x, y + 6, redPaint);
				} else {
					float x = view.getLeft() + (view.getWidth() / 2.0F);
					float y = view.getTop();

					canvas.drawLine(x - 6, y, x + 6, y, redPaint);
				}
			}
		}
	}
	
	private Paint createPaint(int color) {
		Paint result = new Paint();
		result.setAntiAlias(true);
		result.setColor(color);
		result.setStrokeWidth(2.0F);

		return result;
	}
	
	@Override
	public void removeAllViews() {
		super.removeAllViews();
	}
	
	public static class LayoutParams extends ViewGroup.LayoutParams {
		/**
		 * -1 marks a gap as unset; any other value, including 0, counts as set and overrides the
		 * layout-wide gap.
		 */
		private static int NO_VALUE = -1;
		
		private int horizontalSpacing = NO_VALUE;
		private int verticalSpacing = NO_VALUE;
		/**
		 * When true, this child always begins a new line in onMeasure, whatever room is left.
		 */
		private boolean newLine = false;
		/**
		 * These hold the child's top-left corner, written by onMeasure through setPosition and
		 * read by onLayout.
		 */
		private int x;
		private int y;
		
		/**
		 * This constructor and the copying one leave both gaps unset and newLine false; only the
		 * XML constructor reads them.
		 */
		public LayoutParams(int width, int height) {
			super(width, height);
		}

		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
			readAttributes(context, attrs);
		}
		
		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}
		
		public boolean hasHorizontalSpacing() {
			return horizontalSpacing != NO_VALUE;
		}

		public boolean hasVerticalSpacing() {
			return verticalSpacing != NO_VALUE;
		}
		
		public void setPosition(int x, int y) {
			this.x = x;
			this.y = y;
		}
		
		private void readAttributes(Context context, AttributeSet attrs) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);
			try {
				// Absent attributes keep the NO_VALUE default, so the layout-wide gap applies.
				horizontalSpacing = typedArray.getDimensionPixelSize(1, NO_VALUE);
				verticalSpacing = typedArray.getDimensionPixelSize(2, NO_VALUE);
				newLine = typedArray.getBoolean(0, false);
			} finally {
				typedArray.recycle();
			}
		}
	}
	
}
