/*
 * Gives BaseActivity the sizeimage_activity layout and declares a single injected ImageView. Its
 * initViews and initData hooks do nothing, and onDestroy only calls super.
 */
package com.shop.ui.product;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.ui.BaseActivity;

public class SizeImageActivity extends BaseActivity {
	
	@InjectView(R.id.sizeImage)
	ImageView sizeImage;
	
	@Override
	public int getLayout() {
		return R.layout.sizeimage_activity;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
	}

	@Override
	protected void initData() {
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
