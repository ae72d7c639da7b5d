/*
 * Binds the view with id custom_title_bar to the activity's mCustomBar on inject, and clears the
 * field on reset.
 */
package com.shop.activitys.party;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.widget.CustomTitleBar;

public class SelectPartyActivity$$ViewInjector<T extends SelectPartyActivity>
		implements ButterKnife.Injector<T> {

	public void inject(ButterKnife.Finder finder, T target, Object source) {
		// findRequiredView fails if the layout has no such id, and castView checks that the view
		// is a CustomTitleBar.
		target.mCustomBar = (CustomTitleBar) finder.castView(
				(View) finder.findRequiredView(source, R.id.custom_title_bar,
						"field 'mCustomBar'"), R.id.custom_title_bar,
				"field 'mCustomBar'");
	}

	public void reset(T target) {
		target.mCustomBar = null;
	}
}
