/*
 * Binds the load-more footer holder's progress bar and text view by id through ButterKnife's
 * required-view lookup, which fails when either view is missing, and clears both references in
 * reset.
 */
package com.shop.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class RecycleViewHeaderLoadMoreAdapter$BottomViewHolder$$ViewInjector<T extends RecycleViewHeaderLoadMoreAdapter.BottomViewHolder> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Each field is found as a required view and then cast; the description string names the
        // field in any error.
        target.progressBar = (ProgressBar)((View)finder.castView(finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'"), R.id.progressbar, "field 'progressBar'"));
        target.tv_loading_bottom = (TextView)((View)finder.castView(finder.findRequiredView(source, R.id.tv_loading_bottom, "field 'tv_loading_bottom'"), R.id.tv_loading_bottom, "field 'tv_loading_bottom'"));
    }

    /**
     * Drops both view references so the holder no longer points at the views.
     */
    public void reset(T target) {
        target.progressBar = null;
        target.tv_loading_bottom = null;
    }
}
