/*
 * Binds mContentView to the required text view with id introduce_pricing_content, the same id the
 * pricing screen uses, failing if it is absent, and reset sets the field to null.
 */
package com.shop.ui.salers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class IntroduceCommissionFragment$$ViewInjector<T extends IntroduceCommissionFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.introduce_pricing_content, "field 'mContentView'");
        target.mContentView = finder.castView(view, R.id.introduce_pricing_content, "field 'mContentView'");
    }

    @Override public void reset(T target) {
        target.mContentView = null;
    }
}
