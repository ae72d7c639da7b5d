/*
 * Shows one blocking progress overlay at a time. It inflates a layout straight into a window's
 * decor view and swallows the back key while the overlay is up. Both show methods call dismiss
 * first, so a new overlay replaces the previous one. All show and dismiss calls go through one
 * shared instance and are synchronized on it.
 */
package com.shop.utils;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.calleria.shop.R;

public class ProgressModal {

	private static ProgressModal instance = new ProgressModal();

	public static ProgressModal getInstance() {
		return instance;
	}

	private ViewGroup decorView;

	private View contentView;

	public synchronized void showWithTitleRes(Window window, int titleRes) {
		dismiss();
		decorView = (ViewGroup) window.getDecorView();
		// inflate with a root attaches the layout to decorView and returns the root, so
		// findViewById locates the overlay inside it.
		contentView = window.getLayoutInflater().inflate(R.layout.progress_modal, decorView)
				.findViewById(R.id.progress_modal);
		TextView title = (TextView) contentView.findViewById(R.id.progress_modal_title);
		// A titleRes of 0 keeps whatever title text the layout defines.
		if (titleRes != 0) {
			title.setText(titleRes);
		}
		
		decorView.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event) {
				// Returns true for both key-down and key-up of the back key, so the window never
				// acts on back while the overlay is shown.
				if (KeyEvent.KEYCODE_BACK == keyCode) {
					return true;
				}
				return false;
			}
		});
	}

	public synchronized void showWithTitle(Window window, String titleStr) {
		dismiss();
		decorView = (ViewGroup) window.getDecorView();
		contentView = window.getLayoutInflater().inflate(R.layout.progress_modal, decorView)
				.findViewById(R.id.progress_modal);
		final TextView title = (TextView) contentView.findViewById(R.id.progress_modal_title);
		title.setText(titleStr);
		
		decorView.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event) {
				if (KeyEvent.KEYCODE_BACK == keyCode) {
					return true;
				}
				return false;
			}
		});
	}

	public synchronized void dismiss() {
		try {
			if (decorView != null && contentView != null) {
				// Removes the overlay and restores normal back handling. The fields keep their
				// last values, so getmContentView still returns the removed view.
				decorView.removeView(contentView);
				decorView.setOnKeyListener(null);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public View getmContentView() {
		return contentView;
	}
}
