/*
 * Binds MySellActivity's views on top of the base class's bindings. super.inject runs first, then
 * four fields are looked up by id and cast. The tv_show view gets a listener that calls
 * openNewPost but is not stored in any field. reset clears the base fields first and then the four
 * fields set here.
 */
package com.shop.ui.account.mysell;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class MySellActivity$$ViewInjector<T extends MySellActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        super.inject(finder, target, source);
        target.tv_mysell_selling = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_mysell_selling, "field 'tv_mysell_selling'"), R.id.tv_mysell_selling, "field 'tv_mysell_selling'"));
        target.tv_mysell_sell = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_mysell_sell, "field 'tv_mysell_sell'"), R.id.tv_mysell_sell, "field 'tv_mysell_sell'"));
        target.ll_mysell_imgss = ((LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_mysell_imgss, "field 'll_mysell_imgss'"), R.id.ll_mysell_imgss, "field 'll_mysell_imgss'"));
        target.tvMyShares = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_my_shares, "field 'tvMyShares'"), R.id.tv_my_shares, "field 'tvMyShares'"));
        ((View) finder.findRequiredView(source, R.id.tv_show, "method 'openNewPost'")).setOnClickListener(new MySellActivity$$ViewInjector$1(this, target));
    }

    public void reset(T target) {
        super.reset(target);
        target.tv_mysell_selling = null;
        target.tv_mysell_sell = null;
        target.ll_mysell_imgss = null;
        target.tvMyShares = null;
    }
}
