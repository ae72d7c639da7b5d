/*
 * Connects an order row holder to its views: inject looks up each of the six views by resource id
 * in the source, casts it to the field's type and stores it in the target. reset sets the same six
 * fields back to null so the holder stops referencing the row.
 */
package com.shop.ui.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.widget.ListViewForScrollView;

public class OrderAdapter$OrderViewHolder$$ViewInjector<T extends OrderAdapter.OrderViewHolder>implements ButterKnife.Injector<T>{
	@Override
	public void inject(ButterKnife.Finder finder,T target,Object source){
		// The quoted field name is used only in ButterKnife's error message when the view is
		// missing or has the wrong type, so a required lookup never leaves a field null.
		target.tvShopName=(TextView)finder.castView(finder.findRequiredView(source,R.id.tv_shop_name,"field 'tvShopName'"),R.id.tv_shop_name,"field 'tvShopName'");
		target.tvOrderState=(TextView)finder.castView(finder.findRequiredView(source,R.id.tv_order_state,"field 'tvOrderState'"),R.id.tv_order_state,"field 'tvOrderState'");
		target.listItem=(ListViewForScrollView)finder.castView(finder.findRequiredView(source,R.id.list_item,"field 'listItem'"),R.id.list_item,"field 'listItem'");
		target.tvItemCount=(TextView)finder.castView(finder.findRequiredView(source,R.id.tv_item_count,"field 'tvItemCount'"),R.id.tv_item_count,"field 'tvItemCount'");
		target.tvPriceCount=(TextView)finder.castView(finder.findRequiredView(source,R.id.tv_price_count,"field 'tvPriceCount'"),R.id.tv_price_count,"field 'tvPriceCount'");
		target.llBtns=(LinearLayout)finder.castView(finder.findRequiredView(source,R.id.ll_btns,"field 'llBtns'"),R.id.ll_btns,"field 'llBtns'");
	}
	@Override
	public void reset(T target){
		// reset only drops the holder's references; it does not change the views themselves.
		target.tvShopName=null;
		target.tvOrderState=null;
		target.listItem=null;
		target.tvItemCount=null;
		target.tvPriceCount=null;
		target.llBtns=null;
	}
}
