/*
 * Fills and clears the single tvContent field of a SearchHintIntermediary.SearchViewHolder. inject
 * fails with the field name if tv_content is absent or is not a TextView, and reset nulls the
 * field.
 */
package com.shop.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class SearchHintIntermediary$SearchViewHolder$$ViewInjector<T extends SearchHintIntermediary.SearchViewHolder> implements ButterKnife.Injector<T> {

    public void inject(ButterKnife.Finder finder, T target, Object source) {

        target.tvContent = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'"));
    }

    @Override
    public void reset(T holder) {
        holder.tvContent = null;
    }
}
