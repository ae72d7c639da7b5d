/*
 * Binds the goods list, back layout and title of a MySellingGoodsActivity through ButterKnife's
 * finder. inject fails if any id is missing from the layout or has a different view type. reset
 * nulls the same three fields.
 */
package com.shop.ui.account.mysell;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class MySellingGoodsActivity$$ViewInjector<T extends MySellingGoodsActivity>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // The layout must hold this id as a ListView, since the activity sets an adapter, a scroll
    // listener and an item-click listener on it.
    target.listview_myselling = ((ListView)finder.castView(finder.findRequiredView(source, R.id.listview_myselling, "field 'listview_myselling'"), R.id.listview_myselling, "field 'listview_myselling'"));
    target.ib_topbar_icon = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.ib_topbar_icon, "field 'ib_topbar_icon'"), R.id.ib_topbar_icon, "field 'ib_topbar_icon'"));
    target.tv_topbar_title = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_topbar_title, "field 'tv_topbar_title'"), R.id.tv_topbar_title, "field 'tv_topbar_title'"));
  }

  public void reset(T target)
  {
    target.listview_myselling = null;
    target.ib_topbar_icon = null;
    target.tv_topbar_title = null;
  }
}
