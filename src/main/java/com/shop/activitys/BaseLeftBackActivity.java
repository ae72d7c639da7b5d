/*
 * Base activity that installs an injected toolbar as the action bar with an up arrow, where
 * pressing the arrow runs the same path as the back key.
 */
package com.shop.activitys;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.InjectView;

import com.calleria.shop.R;

public abstract class BaseLeftBackActivity extends BaseActivity {
	@InjectView(R.id.toolbar)
	Toolbar toolbar;
	@Override
	public void initView(Bundle savedInstanceState) {
		// toolbar is non-null here because BaseActivity injects views before it calls initView.
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				result = true;
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}
}
