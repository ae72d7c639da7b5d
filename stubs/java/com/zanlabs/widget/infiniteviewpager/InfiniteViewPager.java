package com.zanlabs.widget.infiniteviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Stand-in for InfiniteViewPager (com.zanlabs:infiniteviewpager is not served): a ViewPager that,
 * once started, turns to the next page every auto-scroll time, the last page wrapping to the first.
 */
public class InfiniteViewPager extends ViewPager {
	private long autoScrollTime;
	private final Runnable turn = new Runnable() {
		@Override
		public void run() {
			int count = getAdapter() == null ? 0 : getAdapter().getCount();
			if (count > 1) {
				setCurrentItem((getCurrentItem() + 1) % count);
			}
			postDelayed(this, autoScrollTime);
		}
	};

	public InfiniteViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAutoScrollTime(long autoScrollTime) {
		this.autoScrollTime = autoScrollTime;
	}

	public void startAutoScroll() {
		removeCallbacks(turn);
		postDelayed(turn, autoScrollTime);
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(turn);
		super.onDetachedFromWindow();
	}
}
