/*
 * Shows a review screen with a list, an input box and a send button under a top bar titled "用户评论"
 * (user comments). Of these views, only the top bar's back area responds to taps, and it closes
 * the screen.
 */
package com.shop.activitys.details;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.ui.BaseActivity;

public class UserReviewsActivity extends BaseActivity {

	@InjectView(R.id.lv_userreview)
	ListView lv_userreview;

	@InjectView(R.id.et_userreviews_input)
	EditText et_userreviews_input;

	@InjectView(R.id.tv_userreviews_send)
	TextView tv_userreviews_send;

	@InjectView(R.id.ib_topbar_icon)
	LinearLayout ib_topbar_icon;

	@InjectView(R.id.tv_topbar_title)
	TextView tv_topbar_title;

	@Override
	public int getLayout() {
		return R.layout.userreview_activity;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		tv_topbar_title.setText("用户评论");
		ib_topbar_icon.setOnClickListener(backClickListener);
	}

	@Override
	protected void initData() {
		
	
	}

	/**
	 * Field initializers run when the activity is constructed, before initViews, so this listener
	 * already exists when initViews attaches it.
	 */
	private View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

}
