/*
 * Binds the three views MyPartyActionActivity uses (the party list, the top-bar icon area and the
 * title) by looking each one up by resource id and casting it to the field's type. reset clears
 * them again.
 */
package com.shop.activitys.user.mysell;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class MyPartyActionActivity$$ViewInjector<T extends MyPartyActionActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails for a missing id instead of returning null, so the activity's layout
   * must contain all three ids.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.listview_mesellparty = finder.castView(finder.findRequiredView(source, R.id.listview_mesellparty, "field 'listview_mesellparty'"), R.id.listview_mesellparty, "field 'listview_mesellparty'");
    target.ib_topbar_icon = finder.castView(finder.findRequiredView(source, R.id.ib_topbar_icon, "field 'ib_topbar_icon'"), R.id.ib_topbar_icon, "field 'ib_topbar_icon'");
    target.tv_topbar_title = finder.castView(finder.findRequiredView(source, R.id.tv_topbar_title, "field 'tv_topbar_title'"), R.id.tv_topbar_title, "field 'tv_topbar_title'");
  }

  /**
   * Nulls every field that inject set, so the activity stops holding the views.
   */
  @Override public void reset(T target) {
    target.listview_mesellparty = null;
    target.ib_topbar_icon = null;
    target.tv_topbar_title = null;
  }
}
