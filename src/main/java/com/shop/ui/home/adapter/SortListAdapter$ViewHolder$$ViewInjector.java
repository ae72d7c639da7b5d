/*
 * Binds the two text views of a SortListAdapter row holder. inject looks up each id in the source
 * as a required view, casts it and stores it in the holder's field. reset sets both fields back to
 * null.
 */
package com.shop.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

/**
 * Finder 查找器 注入 清除
 */
public class SortListAdapter$ViewHolder$$ViewInjector<T extends SortListAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.tvSection = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvSection, "field 'tvSection'"), R.id.tvSection, "field 'tvSection'");
        target.tvName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    }

    @Override
    public void reset(T target) {
        target.tvSection = null;
        target.tvName = null;
    }
}
