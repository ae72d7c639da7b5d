/*
 * Hosts a single TabStrip, a LinearLayout of tab views, inside a horizontal scroll view.
 * setViewPager builds one tab per adapter page and registers PageListener. On every pager
 * callback, PageListener moves the strip's bar, scrolls the selected tab towards the centre and
 * then passes the callback to the optional outside listener. Tabs are built only in setViewPager,
 * so setCustomTabView and setDistributeEvenly must be called before it; the bar colours may change
 * at any time.
 */
package com.shop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page title of a ViewPager, with a bar under the selected tab that follows
 * the pager as it scrolls. A tab click turns the pager to that page.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final TabStrip strip;
    /**
     * A layout id of zero means the built-in TextView tab is used.
     */
    private int tabViewLayoutId, tabViewTextViewId;
    private boolean distributeEvenly;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private final PageListener pageListener = new PageListener();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to at least the visible width, which weighted tabs
        // need in order to share it.
        setFillViewport(true);
        strip = new TabStrip(context);
        addView(strip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /** The bar's colour; with several colours tab i takes colour i modulo their number. */
    public void setSelectedIndicatorColors(int... colors) {
        // The array is stored as given, not copied, and must hold at least one colour, since
        // onDraw takes the position modulo its length.
        strip.colors = colors;
        strip.invalidate();
    }

    /**
     * Replaces the single outside listener rather than adding another; it receives each pager
     * callback after the tabs have reacted.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            // Detaches from the previous pager so its scrolling no longer drives this strip.
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        strip.removeAllViews();
        if (viewPager == null) {
            // A null pager leaves the layout with no tabs.
            return;
        }
        viewPager.addOnPageChangeListener(pageListener);
        // The pager must already have its adapter. The tab count and titles are read from it only
        // here, so changes to the adapter show only after setViewPager runs again.
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab;
            TextView title;
            if (tabViewLayoutId != 0) {
                // Inflating with the strip as parent, but not attached, gives the tab LinearLayout
                // params from its layout file; tabViewTextViewId must name a TextView in that
                // layout.
                tab = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, strip, false);
                title = (TextView) tab.findViewById(tabViewTextViewId);
            } else {
                title = new TextView(getContext());
                title.setGravity(Gravity.CENTER);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // 12dp of padding, converted with the display density.
                int pad = (int) (12 * getResources().getDisplayMetrics().density);
                title.setPadding(pad, pad, pad, pad);
                tab = title;
            }
            title.setText(adapter.getPageTitle(i));
            if (distributeEvenly) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
                if (lp == null) {
                    lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
                }
                // Zero width with weight 1 gives every tab an equal share of the strip's width.
                lp.width = 0;
                lp.weight = 1;
                tab.setLayoutParams(lp);
            }
            final int page = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turning the pager fires PageListener, which moves the bar and updates the
                    // selected states.
                    SlidingTabLayout.this.viewPager.setCurrentItem(page);
                }
            });
            tab.setSelected(i == viewPager.getCurrentItem());
            strip.addView(tab);
        }
        // Places the bar under the current page before any scrolling happens.
        strip.onPageScrolled(viewPager.getCurrentItem(), 0);
    }

    private void scrollToTab(int position, float offset) {
        View tab = strip.getChildAt(position);
        if (tab != null) {
            // Centres the tab, shifted by the fraction scrolled towards the next one. A tab at
            // left 300 and width 100 in a view 400 wide gives 300 - 150 = 150, so the tab sits at
            // 150..250 around the centre, 200. HorizontalScrollView keeps the result within its
            // scroll range.
            scrollTo(tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        /**
         * The last scroll state, used to tell a direct jump from a drag or settle.
         */
        private int state;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            strip.onPageScrolled(position, positionOffset);
            scrollToTab(position, positionOffset);
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            this.state = state;
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // While the pager is dragging or settling, onPageScrolled already moves the bar; only
            // when it is idle is the bar placed here directly.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                strip.onPageScrolled(position, 0);
                scrollToTab(position, 0);
            }
            for (int i = 0; i < strip.getChildCount(); i++) {
                strip.getChildAt(i).setSelected(i == position);
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }
    }

    private static class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        private final int thickness;
        private int[] colors = {0xFF33B5E5};
        private int position;
        private float offset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw when it has no background, so drawing must be enabled for
            // the bar to appear.
            setWillNotDraw(false);
            // 3dp in pixels.
            thickness = (int) (3 * getResources().getDisplayMetrics().density);
        }

        void onPageScrolled(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            View tab = getChildAt(position);
            if (tab == null) {
                return;
            }
            float left = tab.getLeft(), right = tab.getRight();
            View next = getChildAt(position + 1);
            if (offset > 0 && next != null) {
                // Blends both edges towards the next tab: with tab 0 at 0..100, tab 1 at 100..250
                // and offset 0.4, the bar runs from 40 to 160.
                left += offset * (next.getLeft() - left);
                right += offset * (next.getRight() - right);
            }
            // The colour follows the left page, with position modulo the number of colours cycling
            // through them.
            paint.setColor(colors[position % colors.length]);
            canvas.drawRect(left, getHeight() - thickness, right, getHeight(), paint);
        }
    }
}
