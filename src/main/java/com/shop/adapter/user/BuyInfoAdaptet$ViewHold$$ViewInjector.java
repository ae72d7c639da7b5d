/*
 * Binds the widgets of one order-item row to the fields of a BuyInfoAdaptet.ViewHold and clears
 * those fields again. ButterKnife.inject, called from the holder's constructor, runs inject. After
 * that the adapter reads the fields directly. reset sets every reference back to null, so the
 * holder no longer points at the row's widgets.
 */
package com.shop.adapter.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.widget.staggred.DynamicHeightImageView;

public class BuyInfoAdaptet$ViewHold$$ViewInjector<T extends BuyInfoAdaptet.ViewHold>
    implements ButterKnife.Injector<T>
{
  /**
   * Each field is found with findRequiredView, which fails and reports the quoted field
   * description if the id is missing from the row view. castView then converts the view to the
   * field's declared type. Every id listed here must therefore exist in the view the holder is
   * built from.
   */
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // buyImage is the only binding to a custom view class, and the adapter calls setHeightRatio on
    // it. The view with id iv_buyImage must be a DynamicHeightImageView, or castView fails here.
    target.buyImage = ((DynamicHeightImageView)finder.castView(finder.findRequiredView(source, R.id.iv_buyImage, "field 'buyImage'"), R.id.iv_buyImage, "field 'buyImage'"));
    target.buyBrandName = ((TextView)finder.castView(finder.findRequiredView(source, R.id.buyBrandName, "field 'buyBrandName'"), R.id.buyBrandName, "field 'buyBrandName'"));
    target.buyColor = ((TextView)finder.castView(finder.findRequiredView(source, R.id.buyColor, "field 'buyColor'"), R.id.buyColor, "field 'buyColor'"));
    target.buyMoney = ((TextView)finder.castView(finder.findRequiredView(source, R.id.buyMoney, "field 'buyMoney'"), R.id.buyMoney, "field 'buyMoney'"));
    target.buyCount = ((TextView)finder.castView(finder.findRequiredView(source, R.id.buyCount, "field 'buyCount'"), R.id.buyCount, "field 'buyCount'"));
    target.buyShopCount = ((TextView)finder.castView(finder.findRequiredView(source, R.id.buyShopCount, "field 'buyShopCount'"), R.id.buyShopCount, "field 'buyShopCount'"));
    target.ll_bottom = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'"));
    target.ll_info = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.ll_info, "field 'll_info'"), R.id.ll_info, "field 'll_info'"));
    target.tv_refund = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_refund, "field 'tv_refund'"), R.id.tv_refund, "field 'tv_refund'"));
    target.tv_remind = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_remind, "field 'tv_remind'"), R.id.tv_remind, "field 'tv_remind'"));
    target.tv_delete = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'"), R.id.tv_delete, "field 'tv_delete'"));
    target.tv_query = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_query, "field 'tv_query'"), R.id.tv_query, "field 'tv_query'"));
    target.buySize = ((TextView)finder.castView(finder.findRequiredView(source, R.id.buySize, "field 'buySize'"), R.id.buySize, "field 'buySize'"));
    target.tv_buyShopmoney = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_buyShopmoney, "field 'tv_buyShopmoney'"), R.id.tv_buyShopmoney, "field 'tv_buyShopmoney'"));
    target.mybuy_line = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.mybuy_line, "field 'mybuy_line'"), R.id.mybuy_line, "field 'mybuy_line'"));
  }

  /**
   * Clears exactly the fields that inject fills. A field added to ViewHold needs a line in both
   * inject and reset, or it is left unset or keeps its widget.
   */
  public void reset(T target)
  {
    target.buyImage = null;
    target.buyBrandName = null;
    target.buyColor = null;
    target.buyMoney = null;
    target.buyCount = null;
    target.buyShopCount = null;
    target.ll_bottom = null;
    target.ll_info = null;
    target.tv_refund = null;
    target.tv_remind = null;
    target.tv_delete = null;
    target.tv_query = null;
    target.buySize = null;
    target.tv_buyShopmoney = null;
    target.mybuy_line = null;
  }
}
