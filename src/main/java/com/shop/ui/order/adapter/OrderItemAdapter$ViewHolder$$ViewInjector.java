/*
 * Fills an item row holder's image and five text fields from views looked up by id, casting each
 * to its field type, and clears all six back to null in reset.
 */
package com.shop.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class OrderItemAdapter$ViewHolder$$ViewInjector<T extends OrderItemAdapter.ViewHolder>implements ButterKnife.Injector<T>{
	@Override
	public void inject(ButterKnife.Finder finder,T target,Object source){
		// A missing id or wrong view type makes ButterKnife throw with the quoted field name
		// instead of leaving the field null.
		target.image=(ImageView)finder.castView(finder.findRequiredView(source,R.id.image,"field 'image'"),R.id.image,"field 'image'");
		target.tvPrice=(TextView)finder.castView(finder.findRequiredView(source,R.id.tv_price,"field 'tvPrice'"),R.id.tv_price,"field 'tvPrice'");
		target.tvTitle=(TextView)finder.castView(finder.findRequiredView(source,R.id.tv_title,"field 'tvTitle'"),R.id.tv_title,"field 'tvTitle'");
		target.tvSize=(TextView)finder.castView(finder.findRequiredView(source,R.id.tv_size,"field 'tvSize'"),R.id.tv_size,"field 'tvSize'");
		target.tvColor=(TextView)finder.castView(finder.findRequiredView(source,R.id.tv_color,"field 'tvColor'"),R.id.tv_color,"field 'tvColor'");
		target.tvCount=(TextView)finder.castView(finder.findRequiredView(source,R.id.tv_count,"field 'tvCount'"),R.id.tv_count,"field 'tvCount'");
	}
	@Override
	public void reset(T target){
		// reset only drops the holder's references; the views themselves are left as they are.
		target.image=null;
		target.tvPrice=null;
		target.tvTitle=null;
		target.tvSize=null;
		target.tvColor=null;
		target.tvCount=null;
	}
}
