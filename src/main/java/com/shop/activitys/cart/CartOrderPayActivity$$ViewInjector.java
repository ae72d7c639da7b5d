/*
 * Binds and releases the title-bar view of CartOrderPayActivity. inject first runs the parent
 * binder, then looks up the required custom_title_bar view in source, failing if it is absent, and
 * casts it into mTopBarView. reset clears the parent's fields and then nulls that one.
 */
package com.shop.activitys.cart;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;
import com.shop.widget.CustomTitleBar;

public class CartOrderPayActivity$$ViewInjector<T extends CartOrderPayActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.custom_title_bar, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.custom_title_bar, "field 'mTopBarView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mTopBarView = null;
  }
}
