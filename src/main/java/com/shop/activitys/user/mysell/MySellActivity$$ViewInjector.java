/*
 * Binds MySellActivity's views by resource id: the tab strip and pager for the order lists, the
 * selling and sell labels, the row that holds thumbnail images, and the three party labels. It
 * extends the base left-back injector, so the base class's views are bound and cleared first. Each
 * view is cast to the type its field declares in the activity.
 */
package com.shop.activitys.user.mysell;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity$$ViewInjector;
import com.shop.widget.pagertab.MyBuyAndSellPageSlidingTabStrip;

public class MySellActivity$$ViewInjector<T extends MySellActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Delegates to the base injector so the views declared by BaseLeftBackActivity are bound as
    // well; without this call they would stay null.
    super.inject(finder, target, source);

    // Each lookup uses findRequiredView, so the layout must contain every one of these ids.
    target.tab_strip = finder.castView(finder.findRequiredView(source, R.id.tab_strip, "field 'tab_strip'"), R.id.tab_strip, "field 'tab_strip'");
    target.vp_pager = finder.castView(finder.findRequiredView(source, R.id.vp_pager, "field 'vp_pager'"), R.id.vp_pager, "field 'vp_pager'");
    target.tv_mysell_selling = finder.castView(finder.findRequiredView(source, R.id.tv_mysell_selling, "field 'tv_mysell_selling'"), R.id.tv_mysell_selling, "field 'tv_mysell_selling'");
    target.tv_mysell_sell = finder.castView(finder.findRequiredView(source, R.id.tv_mysell_sell, "field 'tv_mysell_sell'"), R.id.tv_mysell_sell, "field 'tv_mysell_sell'");
    target.ll_mysell_imgss = finder.castView(finder.findRequiredView(source, R.id.ll_mysell_imgss, "field 'll_mysell_imgss'"), R.id.ll_mysell_imgss, "field 'll_mysell_imgss'");
    target.tv_mysell_fireparty = finder.castView(finder.findRequiredView(source, R.id.tv_mysell_fireparty, "field 'tv_mysell_fireparty'"), R.id.tv_mysell_fireparty, "field 'tv_mysell_fireparty'");
    target.tv_mysell_joinparty = finder.castView(finder.findRequiredView(source, R.id.tv_mysell_joinparty, "field 'tv_mysell_joinparty'"), R.id.tv_mysell_joinparty, "field 'tv_mysell_joinparty'");
    target.tv_mysell_goparty = finder.castView(finder.findRequiredView(source, R.id.tv_mysell_goparty, "field 'tv_mysell_goparty'"), R.id.tv_mysell_goparty, "field 'tv_mysell_goparty'");
  }

  @Override public void reset(T target) {
    // Clears the inherited fields too, in the same order inject bound them.
    super.reset(target);

    target.tab_strip = null;
    target.vp_pager = null;
    target.tv_mysell_selling = null;
    target.tv_mysell_sell = null;
    target.ll_mysell_imgss = null;
    target.tv_mysell_fireparty = null;
    target.tv_mysell_joinparty = null;
    target.tv_mysell_goparty = null;
  }
}
