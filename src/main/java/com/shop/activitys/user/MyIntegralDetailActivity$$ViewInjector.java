/*
 * Binds the five TextViews of the entry-detail screen to their layout ids once the parent injector
 * has bound its own views, and nulls them again in reset so the activity no longer holds those
 * views.
 */
package com.shop.activitys.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity$$ViewInjector;

public class MyIntegralDetailActivity$$ViewInjector<T extends MyIntegralDetailActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        // The parent injector runs first, so views declared by BaseLeftBackActivity are bound
        // before these.
        super.inject(finder, target, source);

        View view;
        // findRequiredView fails with the quoted field description when the layout lacks the id,
        // and castView narrows the view to the field's TextView type.
        view = finder.findRequiredView(source, R.id.tv_getjifen, "field 'tv_getjifen'");
        target.tv_getjifen = finder.castView(view, R.id.tv_getjifen, "field 'tv_getjifen'");
        view = finder.findRequiredView(source, R.id.tv_outin, "field 'tv_outin'");
        target.tv_outin = finder.castView(view, R.id.tv_outin, "field 'tv_outin'");
        view = finder.findRequiredView(source, R.id.tv_deta, "field 'tv_deta'");
        target.tv_deta = finder.castView(view, R.id.tv_deta, "field 'tv_deta'");
        view = finder.findRequiredView(source, R.id.tv_rest, "field 'tv_rest'");
        target.tv_rest = finder.castView(view, R.id.tv_rest, "field 'tv_rest'");
        view = finder.findRequiredView(source, R.id.tv_jumptype, "field 'tv_jumptype'");
        target.tv_jumptype = finder.castView(view, R.id.tv_jumptype, "field 'tv_jumptype'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        // The fields cleared here mirror those bound in inject, so a field added there must also
        // be nulled here.
        target.tv_getjifen = null;
        target.tv_outin = null;
        target.tv_deta = null;
        target.tv_rest = null;
        target.tv_jumptype = null;
    }
}
