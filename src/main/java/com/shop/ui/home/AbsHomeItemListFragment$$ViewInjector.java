/*
 * Binds the empty-state view for AbsHomeItemListFragment after the parent injector binds the list
 * and refresh views, and clears it again on reset.
 */
package com.shop.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class AbsHomeItemListFragment$$ViewInjector<T extends com.shop.ui.home.AbsHomeItemListFragment>
		extends com.shop.ui.home.BaseHomeListFragment$$ViewInjector<T>
{
	@Override
	public void inject(
			final ButterKnife.Finder finder,
			final T target,
			Object source)
	{
		// Runs first so mList and sw are bound before this class adds emptyView.
		super.inject(
				finder, target, source);
		View view;
		// Fails when the layout has no R.id.empty_view.
		view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
		target.emptyView = finder.castView(
				view, R.id.empty_view, "field 'emptyView'");
	}

	@Override
	public void reset(T target)
	{
		super.reset(target);

		target.emptyView = null;
	}
}
