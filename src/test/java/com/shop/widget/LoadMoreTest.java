/*
 * Scrolls a RecyclerView of 50 px rows in a 200 px window and records which
 * OnRecyclerViewScrollListener callbacks fire.
 */
package com.shop.widget;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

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
public class LoadMoreTest {
	private final List<String> calls = new ArrayList<String>();
	/**
	 * The adapter reads this, so changing it and notifying the adapter grows the list.
	 */
	private int count = 10;

	@Test
	public void loadsMoreOnceAtTheEndAndTellsTheDirection() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RecyclerView list = new RecyclerView(activity);
		list.setLayoutManager(new LinearLayoutManager(activity));
		RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
				View row = new View(parent.getContext());
				row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
				return new RecyclerView.ViewHolder(row) {
				};
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			}

			@Override
			public int getItemCount() {
				return count;
			}
		};
		list.setAdapter(adapter);
		activity.setContentView(list);
		list.addOnScrollListener(new OnRecyclerViewScrollListener() {
			public void onScrollUp() { calls.add("up"); }
			public void onScrollDown() { calls.add("down"); }
			public void onLoadMore() { calls.add("more"); }
			public void onScrolled(int dx, int dy) { }
		});
		layout(list);

		// 15, 15 and 200 px down report down only once, because a direction is told only when it
		// changes.
		list.scrollBy(0, 15);
		list.scrollBy(0, 15);
		list.scrollBy(0, 200);
		assertEquals("[down]", calls.toString());
		// Ten rows make 500 px, so scrolling stops at 300, and reaching the end asks for more
		// once. 30 up and 30 back report up, then down, and returning to the end without new rows
		// asks for no more.
		list.scrollBy(0, 1000);
		list.scrollBy(0, -30);
		list.scrollBy(0, 30);
		assertEquals("[down, more, up, down]", calls.toString());

		// Twenty rows reach 1000 px. From 300 the list goes on down with no new direction call,
		// and the new end asks for more once again.
		count = 20;
		adapter.notifyDataSetChanged();
		layout(list);
		list.scrollBy(0, 100);
		list.scrollBy(0, 1000);
		assertEquals("[down, more, up, down, more]", calls.toString());
	}

	/**
	 * Exact 100 by 200 measuring and layout give the list a window for scrollBy to move in.
	 */
	private static void layout(View list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 100, 200);
	}
}
