/*
 * Binds the amount field, the confirm button and the preview label of the balance-to-points
 * screen, then clears them in reset, and the parent injector handles the inherited views first.
 */
package com.shop.activitys.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity$$ViewInjector;

public class MyYuEforIntegralActivity$$ViewInjector<T extends MyYuEforIntegralActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // The amount EditText is read by both the text watcher and the confirm click.
        view = finder.findRequiredView(source, R.id.ed_formoney_input, "field 'ed_formoney_input'");
        target.ed_formoney_input = finder.castView(view, R.id.ed_formoney_input, "field 'ed_formoney_input'");
        view = finder.findRequiredView(source, R.id.tv_formoney_ok, "field 'tv_formoney_ok'");
        target.tv_formoney_ok = finder.castView(view, R.id.tv_formoney_ok, "field 'tv_formoney_ok'");
        // The id keeps its double underscore and has to match both the layout and the field
        // tv__formoney_show exactly.
        view = finder.findRequiredView(source, R.id.tv__formoney_show, "field 'tv__formoney_show'");
        target.tv__formoney_show = finder.castView(view, R.id.tv__formoney_show, "field 'tv__formoney_show'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        // Every field bound in inject is nulled here, after the parent's reset.
        target.ed_formoney_input = null;
        target.tv_formoney_ok = null;
        target.tv__formoney_show = null;
    }
}
