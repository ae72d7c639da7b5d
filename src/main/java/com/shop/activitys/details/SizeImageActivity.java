/*
 * Shows the sizeimage_activity layout with its sizeImage view injected. Its initView and initData
 * hooks are empty, and onDestroy only defers to BaseActivity.
 */
package com.shop.activitys.details;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.activitys.BaseActivity;

public class SizeImageActivity extends BaseActivity {

	@InjectView(R.id.sizeImage)
	ImageView sizeImage;


	@Override
	public int getLayout() {
		return R.layout.sizeimage_activity;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
