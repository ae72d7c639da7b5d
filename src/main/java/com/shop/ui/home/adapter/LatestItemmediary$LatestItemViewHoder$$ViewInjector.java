/*
 * Binds the twelve view fields of a LatestItemmediary.LatestItemViewHoder to the views with
 * matching ids under a source, and clears them again. inject looks up each id through the
 * ButterKnife finder, casts the view to the field's declared type and stores it on the target.
 * reset sets the same twelve fields back to null. The holder's constructor calls
 * ButterKnife.inject, which reaches this inject, so the fields are filled before its click
 * listeners or any bind code use them.
 */
package com.shop.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.widget.staggred.DynamicHeightImageView;
import com.shop.widget.staggred.DynamicHeightTextView;

/**
 * ButterKnife finds this injector by the holder's class name, so the class name must keep this
 * exact form for ButterKnife.inject on the holder to reach it.
 */
public class LatestItemmediary$LatestItemViewHoder$$ViewInjector<T extends LatestItemmediary.LatestItemViewHoder> implements ButterKnife.Injector<T> {


    /**
     * source is the view or source the finder searches; every field is required, so the
     * layout must contain all twelve ids with these view types.
     */
    public void inject(ButterKnife.Finder finder, T target, Object source) {

        // The quoted field description goes into the finder's error message. A missing id, or a
        // view of another class, therefore fails here at injection with the field named, rather
        // than later in binding.
        target.ivLoad = ((DynamicHeightImageView) finder.castView(finder.findRequiredView(source, R.id.iv_load, "field 'ivLoad'"), R.id.iv_load, "field 'ivLoad'"));
        target.txtPrice = ((DynamicHeightTextView) finder.castView(finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'"), R.id.txt_price, "field 'txtPrice'"));
        target.ivSendlike = ((DynamicHeightImageView) finder.castView(finder.findRequiredView(source, R.id.iv_sendlike, "field 'ivSendlike'"), R.id.iv_sendlike, "field 'ivSendlike'"));
        target.txtLike = ((DynamicHeightTextView) finder.castView(finder.findRequiredView(source, R.id.txt_like, "field 'txtLike'"), R.id.txt_like, "field 'txtLike'"));
        target.llLike = ((LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_like, "field 'llLike'"), R.id.ll_like, "field 'llLike'"));
        target.llDown = ((LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_down, "field 'llDown'"), R.id.ll_down, "field 'llDown'"));
        target.txtLine1 = ((DynamicHeightTextView) finder.castView(finder.findRequiredView(source, R.id.txt_line1, "field 'txtLine1'"), R.id.txt_line1, "field 'txtLine1'"));
        target.txtSize = ((DynamicHeightTextView) finder.castView(finder.findRequiredView(source, R.id.txt_size, "field 'txtSize'"), R.id.txt_size, "field 'txtSize'"));
        target.llUp = ((LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_up, "field 'llUp'"), R.id.ll_up, "field 'llUp'"));
        target.tvPrereleaseIde = ((DynamicHeightTextView) finder.castView(finder.findRequiredView(source, R.id.tv_prerelease_ide, "field 'tvPrereleaseIde'"), R.id.tv_prerelease_ide, "field 'tvPrereleaseIde'"));
        target.ivNewodl = ((DynamicHeightImageView) finder.castView(finder.findRequiredView(source, R.id.iv_newodl, "field 'ivNewodl'"), R.id.iv_newodl, "field 'ivNewodl'"));
        target.panelContent = ((RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.panel_content, "field 'panelContent'"), R.id.panel_content, "field 'panelContent'"));

    }

    /**
     * Nulls every field that inject filled, in the same order, so a holder kept after its views
     * are dropped no longer refers to them. Any field added to inject needs a matching line here.
     */
    public void reset(T view) {

        view.ivLoad = null;
        view.txtPrice = null;
        view.ivSendlike = null;
        view.txtLike = null;
        view.llLike = null;
        view.llDown = null;
        view.txtLine1 = null;
        view.txtSize = null;
        view.llUp = null;
        view.tvPrereleaseIde = null;
        view.ivNewodl = null;
        view.panelContent = null;

    }
}
