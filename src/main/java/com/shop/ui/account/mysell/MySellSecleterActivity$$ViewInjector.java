/*
 * Binds the eleven courier option labels, plus the top bar's back area and title, to the picker
 * activity's fields, and nulls them in reset. It implements the injector interface directly and
 * has no parent injector to call first. It registers no click handlers; the activity attaches its
 * own listener to these views in initViews.
 */
package com.shop.ui.account.mysell;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class MySellSecleterActivity$$ViewInjector<T extends MySellSecleterActivity>
        implements ButterKnife.Injector<T> {
    /**
     * Each lookup goes through findRequiredView, so injection fails at the first id absent from
     * the layout, naming that field in the failure.
     */
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        target.tv_secleter_a = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_secleter_a, "field 'tv_secleter_a'"), R.id.tv_secleter_a, "field 'tv_secleter_a'"));
        target.tv_secleter_b = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_secleter_b, "field 'tv_secleter_b'"), R.id.tv_secleter_b, "field 'tv_secleter_b'"));
        target.tv_secleter_c = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_secleter_c, "field 'tv_secleter_c'"), R.id.tv_secleter_c, "field 'tv_secleter_c'"));
        target.tv_secleter_d = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_secleter_d, "field 'tv_secleter_d'"), R.id.tv_secleter_d, "field 'tv_secleter_d'"));
        target.tv_secleter_e = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_secleter_e, "field 'tv_secleter_e'"), R.id.tv_secleter_e, "field 'tv_secleter_e'"));
        target.tv_secleter_f = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_secleter_f, "field 'tv_secleter_f'"), R.id.tv_secleter_f, "field 'tv_secleter_f'"));
        target.tv_secleter_g = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_secleter_g, "field 'tv_secleter_g'"), R.id.tv_secleter_g, "field 'tv_secleter_g'"));
        target.tv_secleter_h = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_secleter_h, "field 'tv_secleter_h'"), R.id.tv_secleter_h, "field 'tv_secleter_h'"));
        target.tv_secleter_i = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_secleter_i, "field 'tv_secleter_i'"), R.id.tv_secleter_i, "field 'tv_secleter_i'"));
        target.tv_secleter_j = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_secleter_j, "field 'tv_secleter_j'"), R.id.tv_secleter_j, "field 'tv_secleter_j'"));
        target.tv_secleter_k = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_secleter_k, "field 'tv_secleter_k'"), R.id.tv_secleter_k, "field 'tv_secleter_k'"));
        // castView checks the found view against LinearLayout, so the view with this id must be a
        // LinearLayout or injection fails here.
        target.ib_topbar_icon = ((LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ib_topbar_icon, "field 'ib_topbar_icon'"), R.id.ib_topbar_icon, "field 'ib_topbar_icon'"));
        target.tv_topbar_title = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_topbar_title, "field 'tv_topbar_title'"), R.id.tv_topbar_title, "field 'tv_topbar_title'"));
    }

    /**
     * Only the thirteen field references are cleared; listeners the activity set on these views
     * stay attached to them.
     */
    public void reset(T target) {
        target.tv_secleter_a = null;
        target.tv_secleter_b = null;
        target.tv_secleter_c = null;
        target.tv_secleter_d = null;
        target.tv_secleter_e = null;
        target.tv_secleter_f = null;
        target.tv_secleter_g = null;
        target.tv_secleter_h = null;
        target.tv_secleter_i = null;
        target.tv_secleter_j = null;
        target.tv_secleter_k = null;
        target.ib_topbar_icon = null;
        target.tv_topbar_title = null;
    }
}
