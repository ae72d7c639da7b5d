/*
 * A LinearLayout tab strip that links to a ViewPager by adding its own page-change listener to it.
 */
package com.shop.widget.pagertab;
public class PagerSlidingTabStrip extends android.widget.LinearLayout {
	public PagerSlidingTabStrip(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
	public void setViewPager(android.support.v4.view.ViewPager p) { p.addOnPageChangeListener(l); }
	/**
	 * SimpleOnPageChangeListener's callbacks are all empty, so paging through the pager causes
	 * nothing in this strip.
	 */
	android.support.v4.view.ViewPager.OnPageChangeListener l = new android.support.v4.view.ViewPager.SimpleOnPageChangeListener();
	public void setOnPageChangeListener(android.support.v4.view.ViewPager.OnPageChangeListener l) { }
	public void setTextSize(int s) { }
}
