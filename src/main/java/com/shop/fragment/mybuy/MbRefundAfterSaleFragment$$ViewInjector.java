/*
 * Binds the three view fields of MbRefundAfterSaleFragment. inject finds each required id in the
 * source and casts it into the target field of the same name. reset nulls those fields again. The
 * ids are the same as the all-orders tab's, because both fragments inflate one layout.
 */
package com.shop.fragment.mybuy;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class MbRefundAfterSaleFragment$$ViewInjector<T extends com.shop.fragment.mybuy.MbRefundAfterSaleFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.eblistView_mybuyAll, "field 'eblistView_mybuyAll'");
        target.eblistView_mybuyAll = finder.castView(view, R.id.eblistView_mybuyAll, "field 'eblistView_mybuyAll'");
        view = finder.findRequiredView(source, R.id.rl_myyued_nothaveany, "field 'rl_myyued_nothaveany'");
        target.rl_myyued_nothaveany = finder.castView(view, R.id.rl_myyued_nothaveany, "field 'rl_myyued_nothaveany'");
        view = finder.findRequiredView(source, R.id.jumphome, "field 'jumphome'");
        target.jumphome = finder.castView(view, R.id.jumphome, "field 'jumphome'");
    }

    /**
     * This undoes inject field by field, so views are not held after the fragment lets them go.
     */
    @Override public void reset(T target) {
        target.eblistView_mybuyAll = null;
        target.rl_myyued_nothaveany = null;
        target.jumphome = null;
    }
}
