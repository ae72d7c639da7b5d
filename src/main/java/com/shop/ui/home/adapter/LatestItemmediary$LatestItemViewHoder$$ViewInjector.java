package com.shop.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.widget.staggred.DynamicHeightImageView;
import com.shop.widget.staggred.DynamicHeightTextView;

/**
 * Binds each annotated field of the holder to its view by id; findRequiredView fails if a layout
 * lacks any of these ids.
 */
public class LatestItemmediary$LatestItemViewHoder$$ViewInjector<T extends LatestItemmediary.LatestItemViewHoder> implements ButterKnife.Injector<T> {


    /**
     * paramObject is the view or source the finder searches; every field is required, so the
     * layout must contain all twelve ids with these view types.
     */
    public void inject(ButterKnife.Finder paramFinder, T paramT, Object paramObject) {

        paramT.ivLoad = ((DynamicHeightImageView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.iv_load, "field 'ivLoad'"), R.id.iv_load, "field 'ivLoad'"));
        paramT.txtPrice = ((DynamicHeightTextView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.txt_price, "field 'txtPrice'"), R.id.txt_price, "field 'txtPrice'"));
        paramT.ivSendlike = ((DynamicHeightImageView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.iv_sendlike, "field 'ivSendlike'"), R.id.iv_sendlike, "field 'ivSendlike'"));
        paramT.txtLike = ((DynamicHeightTextView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.txt_like, "field 'txtLike'"), R.id.txt_like, "field 'txtLike'"));
        paramT.llLike = ((LinearLayout) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.ll_like, "field 'llLike'"), R.id.ll_like, "field 'llLike'"));
        paramT.llDown = ((LinearLayout) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.ll_down, "field 'llDown'"), R.id.ll_down, "field 'llDown'"));
        paramT.txtLine1 = ((DynamicHeightTextView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.txt_line1, "field 'txtLine1'"), R.id.txt_line1, "field 'txtLine1'"));
        paramT.txtSize = ((DynamicHeightTextView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.txt_size, "field 'txtSize'"), R.id.txt_size, "field 'txtSize'"));
        paramT.llUp = ((LinearLayout) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.ll_up, "field 'llUp'"), R.id.ll_up, "field 'llUp'"));
        paramT.tvPrereleaseIde = ((DynamicHeightTextView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.tv_prerelease_ide, "field 'tvPrereleaseIde'"), R.id.tv_prerelease_ide, "field 'tvPrereleaseIde'"));
        paramT.ivNewodl = ((DynamicHeightImageView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.iv_newodl, "field 'ivNewodl'"), R.id.iv_newodl, "field 'ivNewodl'"));
        paramT.panelContent = ((RelativeLayout) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.panel_content, "field 'panelContent'"), R.id.panel_content, "field 'panelContent'"));

    }

    /**
     * Clears every bound field so the holder no longer references its views; fields must be
     * injected again before use.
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
