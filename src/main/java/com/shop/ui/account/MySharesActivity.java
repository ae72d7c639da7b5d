/*
 * Hosts the user's own collocation list fragment in R.id.fl_content, and start opens the screen
 * only when LoginManager confirms a login.
 */
package com.shop.ui.account;

import android.content.Context;
import android.content.Intent;

import com.calleria.shop.R;
import com.shop.manager.LoginManager;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.ui.collocation.CollocationMineListFragment;

/**
 * 我的晒货
 */
public class MySharesActivity extends BaseLeftBackActivity {

	CollocationMineListFragment collocationFragment;

	public static void start(Context context) {
		if (LoginManager.getInstance().ensureLoggedIn(context)) {
			context.startActivity(new Intent(context, MySharesActivity.class));
		}
	}

	@Override
	public int getLayout() {
		return R.layout.activity_user_shares;
	}

	@Override
	protected void initData() {
		// The tag lookup comes first so that after a recreate the fragment the manager restored is
		// reused, rather than a second copy being added on top of it.
		collocationFragment = (CollocationMineListFragment) getSupportFragmentManager().findFragmentByTag("collocation_list");
		if (collocationFragment == null) {
			collocationFragment = CollocationMineListFragment.newInstance();
			getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, collocationFragment, "collocation_list").commit();
		}
	}
}
