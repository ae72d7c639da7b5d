/*
 * Binds ChoiceInformationActivity's root layout, title bar and list view fields to views found by
 * id through ButterKnife's Finder, after the superclass injector has bound its own fields; reset
 * clears the same three fields once the superclass reset has run.
 */
package com.shop.activitys.newSale.choice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;
import com.shop.widget.CustomTitleBar;

public class ChoiceInformationActivity$$ViewInjector<T extends ChoiceInformationActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
	@Override public void inject(ButterKnife.Finder finder, T target, Object source) {
		super.inject(finder, target, source);
		// findRequiredView fails when the id is absent from source, and castView fails when the
		// found view is not of the field's type, so the layout must contain all three views.
		target.mRootView = (ViewGroup) finder.castView(finder.findRequiredView(source, R.id.choice_information_root, "field 'mRootView'"), R.id.choice_information_root, "field 'mRootView'");
		target.mTopBarView = (CustomTitleBar) finder.castView(finder.findRequiredView(source, R.id.custom_title_bar, "field 'mTopBarView'"), R.id.custom_title_bar, "field 'mTopBarView'");
		target.mChoiceListView = (ListView) finder.castView(finder.findRequiredView(source, R.id.choice_information_list, "field 'mChoiceListView'"), R.id.choice_information_list, "field 'mChoiceListView'");
	}

	@Override public void reset(T target) {
		super.reset(target);
		target.mRootView = null;
		target.mTopBarView = null;
		target.mChoiceListView = null;
	}
}
