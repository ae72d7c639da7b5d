/*
 * Binds BrandChoiceAcitivity's title bar, search field and brand list fields to views found by id
 * through ButterKnife's Finder, after the superclass injector has bound its own fields.
 */
package com.shop.ui.salers.choice;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;
import com.shop.widget.CustomTitleBar;

public class BrandChoiceAcitivity$$ViewInjector<T extends BrandChoiceAcitivity> extends BaseLeftBackActivity$$ViewInjector<T> {
	@Override public void inject(ButterKnife.Finder finder, T target, Object source) {
		super.inject(finder, target, source);
		// Each lookup fails when its id is missing or the view has another type, so the layout
		// must contain all three.
		target.mTopBarView = (CustomTitleBar) finder.castView(finder.findRequiredView(source, R.id.custom_title_bar, "field 'mTopBarView'"), R.id.custom_title_bar, "field 'mTopBarView'");
		target.mSearchView = (EditText) finder.castView(finder.findRequiredView(source, R.id.brand_choice_search, "field 'mSearchView'"), R.id.brand_choice_search, "field 'mSearchView'");
		target.mBrandListView = (ListView) finder.castView(finder.findRequiredView(source, R.id.brand_choice_list, "field 'mBrandListView'"), R.id.brand_choice_list, "field 'mBrandListView'");
	}

	/**
	 * Nulls the same three fields after the superclass reset, undoing inject.
	 */
	@Override public void reset(T target) {
		super.reset(target);
		target.mTopBarView = null;
		target.mSearchView = null;
		target.mBrandListView = null;
	}
}
