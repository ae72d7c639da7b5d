/*
 * Sorts brand names with PinyinComparator, feeds them to SortListAdapter and drags a finger along
 * SectionBarView. It checks the letter the bar shows and the list position each new letter maps
 * to.
 */
package com.shop.widget;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shop.bean.home.TypeShowItem;
import com.shop.ui.home.adapter.SortListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitialLetterTest {

	@Test
	@SuppressWarnings("unchecked")
	public void brandsGroupByInitialAndTheBarJumpsToALetter() {
		List<TypeShowItem.Type> brands = new ArrayList<TypeShowItem.Type>();
		for (String name : new String[] { "Zara", "#Tag", "Chanel", "Armani", "@Home", "Coach", "Burberry", "Adidas" }) {
			TypeShowItem.Type type = new TypeShowItem().new Type();
			type.setName(name);
			brands.add(type);
		}
		// Names are ordered by their first letter only, with @ first and # last. Collections.sort
		// is stable, so Armani stays ahead of Adidas and Chanel ahead of Coach, as they were
		// given.
		Collections.sort(brands, new PinyinComparator());
		List<String> names = new ArrayList<String>();
		for (TypeShowItem.Type type : brands) {
			names.add(type.getName());
		}
		assertEquals("[@Home, Armani, Adidas, Burberry, Chanel, Coach, Zara, #Tag]", names.toString());

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final SortListAdapter adapter = new SortListAdapter(activity, brands);
		final List<Integer> jumps = new ArrayList<Integer>();
		SectionBarView bar = new SectionBarView(activity);
		TextView shown = new TextView(activity);
		FrameLayout root = new FrameLayout(activity);
		root.addView(bar);
		activity.setContentView(root);
		// The bar needs a size before touches map to letters. At 270 px high, y 25 falls on C.
		bar.layout(0, 0, 40, 270);
		bar.setTextView(shown);
		bar.setOnTouchingLetterChangedListener(new SectionBarView.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String letter) {
				// getPositionForSection gives the first row for the letter, or -1 when no name
				// starts with it. C gives 4, where Chanel sits.
				jumps.add(adapter.getPositionForSection(letter.charAt(0)));
			}
		});
		long t = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 25, 0));
		assertEquals("C", shown.getText().toString());
		assertEquals(View.VISIBLE, shown.getVisibility());
		// y 28 is still C and adds no jump. y 35 reaches a letter no brand starts with, giving -1,
		// and y 5 gives A and position 1, Armani.
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 20, 28, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 20, 35, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 20, 5, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20, 5, 0));
		assertEquals("[4, -1, 1]", jumps.toString());
		// Lifting the finger hides the letter again.
		assertEquals(View.INVISIBLE, shown.getVisibility());
	}
}
