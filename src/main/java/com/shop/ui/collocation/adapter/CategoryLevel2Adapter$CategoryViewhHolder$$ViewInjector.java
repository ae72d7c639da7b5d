/*
 * Looks up the view with id tv_content in the source and stores it in the holder's tvContent
 * field, failing if it is absent; reset clears that field again.
 */
package com.shop.ui.collocation.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class CategoryLevel2Adapter$CategoryViewhHolder$$ViewInjector<T extends CategoryLevel2Adapter.CategoryViewhHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void reset(T target) {
    target.tvContent = null;
  }
}
