/*
 * Binds the three views of a LatestFragment.LimitShopViewHoler to its annotated fields. inject
 * looks up each id in the source view, throws if the view is absent, and casts it to the field's
 * type. reset clears the same three fields. The quoted field names appear only in the error
 * messages.
 */
package com.shop.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.florent37.materialleanback.MaterialLeanBack;
import com.calleria.shop.R;
import com.shop.widget.CountdownView;

public class LatestFragment$LimitShopViewHoler$$ViewInjector<T extends LatestFragment.LimitShopViewHoler> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cv_limit, "field 'cvLimit'");
    target.cvLimit = finder.castView(view, R.id.cv_limit, "field 'cvLimit'");
    view = finder.findRequiredView(source, R.id.ml_limit_items, "field 'mlLimitItems'");
    target.mlLimitItems = finder.castView(view, R.id.ml_limit_items, "field 'mlLimitItems'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
  }

  @Override public void reset(T target) {
    target.cvLimit = null;
    target.mlLimitItems = null;
    target.tvNext = null;
  }
}
