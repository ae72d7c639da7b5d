/*
 * Binds SizeChoiceActivity's title bar, category label and size-list container fields to views
 * found by id through ButterKnife's Finder, on top of whatever the superclass injector binds.
 */
package com.shop.activitys.newSale.choice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;
import com.shop.widget.CustomTitleBar;

public class SizeChoiceActivity$$ViewInjector<T extends SizeChoiceActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
	@Override public void inject(ButterKnife.Finder finder, T target, Object source) {
		super.inject(finder, target, source);
		// Each lookup fails when its id is missing from source or the view has another type, so
		// all three views are required in the layout.
		target.mTopBarView = (CustomTitleBar) finder.castView(finder.findRequiredView(source, R.id.custom_title_bar, "field 'mTopBarView'"), R.id.custom_title_bar, "field 'mTopBarView'");
		target.mCategoryView = (TextView) finder.castView(finder.findRequiredView(source, R.id.category_information, "field 'mCategoryView'"), R.id.category_information, "field 'mCategoryView'");
		target.mSizeChoiceContainer = (ViewGroup) finder.castView(finder.findRequiredView(source, R.id.size_choice_container, "field 'mSizeChoiceContainer'"), R.id.size_choice_container, "field 'mSizeChoiceContainer'");
	}

	/**
	 * Nulls the three fields after the superclass reset so the activity holds no views once
	 * unbound.
	 */
	@Override public void reset(T target) {
		super.reset(target);
		target.mTopBarView = null;
		target.mCategoryView = null;
		target.mSizeChoiceContainer = null;
	}
}
