/*
 * Binds BaseListActivity's view fields after the parent's bindings. list and sw must exist in the
 * layout or binding fails. empty_view may be absent and then stays null. reset clears the same
 * three fields after the parent's.
 */
package com.shop.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class BaseListActivity$$ViewInjector<T extends BaseListActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = finder.castView(view, R.id.list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.sw, "field 'sw'");
    target.sw = finder.castView(view, R.id.sw, "field 'sw'");
    target.emptyView = finder.findOptionalView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override public void reset(T target) {
    super.reset(target);
    target.mList = null;
    target.sw = null;
    target.emptyView = null;
  }
}
