/*
 * Moves a four-item WheelView by code and by drag, and checks the selected index and each change
 * event the listener receives.
 */
package com.shop.widget;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shop.widget.widget.OnWheelChangedListener;
import com.shop.widget.widget.WheelView;
import com.shop.widget.widget.adapters.ArrayWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelViewTest {
	private final List<String> changes = new ArrayList<String>();

	@Test
	public void selectionMovesWithinItemsAndTellsEachChange() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final WheelView wheel = new WheelView(activity);
		FrameLayout root = new FrameLayout(activity);
		root.addView(wheel);
		activity.setContentView(root);
		wheel.setViewAdapter(new ArrayWheelAdapter<String>(activity, new String[] { "北京", "上海", "广州", "深圳" }));
		wheel.setVisibleItems(5);
		wheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onWheelChanged(WheelView w, int oldValue, int newValue) {
				changes.add((w == wheel) + ":" + oldValue + ">" + newValue);
			}
		});

		// Repeating 2 fires nothing. 9 goes to the last index, 3, and -1 to the first, 0, so
		// out-of-range values are held at the ends.
		wheel.setCurrentItem(2);
		wheel.setCurrentItem(2);
		wheel.setCurrentItem(9);
		wheel.setCurrentItem(-1);
		assertEquals("[true:0>2, true:2>3, true:3>0]", changes.toString());
		assertEquals(0, wheel.getCurrentItem());

		wheel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// The wheel is measured to five visible rows, so one row's height is a fifth of the whole.
		float row = wheel.getMeasuredHeight() / 5f;
		// Dragging up 2.2 rows lands on 2. A drag of 0.4 row down stays there, and 0.6 row down
		// moves to 1, so less than half a row snaps back and more than half moves on.
		drag(wheel, -2.2f * row);
		assertEquals(2, wheel.getCurrentItem());
		drag(wheel, 0.4f * row);
		assertEquals(2, wheel.getCurrentItem());
		drag(wheel, 0.6f * row);
		assertEquals(1, wheel.getCurrentItem());
		assertEquals("[true:0>2, true:2>3, true:3>0, true:0>2, true:2>1]", changes.toString());
	}

	/**
	 * Presses, moves halfway, then the whole way, and lifts, 10 ms apart, at x 50 from y 100.
	 */
	private static void drag(View view, float dy) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 100 + dy / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 100 + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, 100 + dy, 0));
	}
}
