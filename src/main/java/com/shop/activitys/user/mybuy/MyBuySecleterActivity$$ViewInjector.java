/*
 * Binds the fourteen views of MyBuySecleterActivity from a view hierarchy into its package-private
 * fields, and clears them again. ButterKnife calls inject once the layout is in place and reset
 * when the bindings are dropped, so both methods must cover the same fields. Each id here matches
 * the @InjectView annotation on the activity, so a rename on one side must be made on the other.
 */
package com.shop.activitys.user.mybuy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

/**
 * Bounded to MyBuySecleterActivity so the fields can be assigned directly; this works only because
 * the class shares the activity's package and the fields have no access modifier.
 */
public class MyBuySecleterActivity$$ViewInjector<T extends MyBuySecleterActivity> implements ButterKnife.Injector<T>{

	/**
	 * Looks up each id in source with findRequiredView, which fails with the quoted field
	 * description if the layout lacks that id, then castView checks the declared widget type.
	 * Binding runs in order and stops at the first failure, leaving the earlier fields already
	 * set.
	 */
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		
		target.tv_secleter_a=(TextView)finder.castView(finder.findRequiredView(source,R.id.tv_secleter_a,"field 'tv_secleter_a'"),R.id.tv_secleter_a,"field 'tv_secleter_a'");
		
		target.tv_secleter_b=(TextView)finder.castView(finder.findRequiredView(source,R.id.tv_secleter_b,"field 'tv_secleter_b'"),R.id.tv_secleter_b,"field 'tv_secleter_b'");
		
		target.tv_secleter_c=(TextView)finder.castView(finder.findRequiredView(source,R.id.tv_secleter_c,"field 'tv_secleter_c'"),R.id.tv_secleter_c,"field 'tv_secleter_c'");
		
		target.tv_secleter_d=(TextView)finder.castView(finder.findRequiredView(source,R.id.tv_secleter_d,"field 'tv_secleter_d'"),R.id.tv_secleter_d,"field 'tv_secleter_d'");
		
		target.tv_secleter_e=(TextView)finder.castView(finder.findRequiredView(source,R.id.tv_secleter_e,"field 'tv_secleter_e'"),R.id.tv_secleter_e,"field 'tv_secleter_e'");
		
		target.tv_secleter_f=(TextView)finder.castView(finder.findRequiredView(source,R.id.tv_secleter_f,"field 'tv_secleter_f'"),R.id.tv_secleter_f,"field 'tv_secleter_f'");
		
		target.tv_secleter_g=(TextView)finder.castView(finder.findRequiredView(source,R.id.tv_secleter_g,"field 'tv_secleter_g'"),R.id.tv_secleter_g,"field 'tv_secleter_g'");
		
		// The back control is stored in ll_topbar_back but looked up by the ib_topbar_icon id, and
		// the view must be a LinearLayout for the cast to pass.
		target.ll_topbar_back=(LinearLayout)finder.castView(finder.findRequiredView(source,R.id.ib_topbar_icon,"field 'll_topbar_back'"),R.id.ib_topbar_icon,"field 'll_topbar_back'");
		 
		target.tv_topbar_title=(TextView)finder.castView(finder.findRequiredView(source,R.id.tv_topbar_title,"field 'tv_topbar_title'"),R.id.tv_topbar_title,"field 'tv_topbar_title'");
		
		target.ll_tuih=(LinearLayout)finder.castView(finder.findRequiredView(source,R.id.ll_tuih,"field 'll_tuih'"),R.id.ll_tuih,"field 'll_tuih'");
		
		target.ll_tuiktuih=(LinearLayout)finder.castView(finder.findRequiredView(source,R.id.ll_tuiktuih,"field 'll_tuiktuih'"),R.id.ll_tuiktuih,"field 'll_tuiktuih'");
		
		target.tv_secleter_1=(TextView)finder.castView(finder.findRequiredView(source,R.id.tv_secleter_1,"field 'tv_secleter_1'"),R.id.tv_secleter_1,"field 'tv_secleter_1'");
		
		target.tv_secleter_2=(TextView)finder.castView(finder.findRequiredView(source,R.id.tv_secleter_2,"field 'tv_secleter_2'"),R.id.tv_secleter_2,"field 'tv_secleter_2'");
		
		target.tv_secleter_3=(TextView)finder.castView(finder.findRequiredView(source,R.id.tv_secleter_3,"field 'tv_secleter_3'"),R.id.tv_secleter_3,"field 'tv_secleter_3'");
	}

	/**
	 * Nulls every field set in inject so the activity keeps no reference to views that are gone;
	 * keep this list in step with inject.
	 */
	@Override
	public void reset(T target) {
		
		target.tv_secleter_a=null;
		
		target.tv_secleter_b=null;
		
		target.tv_secleter_c=null;
		
		target.tv_secleter_d=null;
		
		target.tv_secleter_e=null;
		
		target.tv_secleter_f=null;
		
		target.tv_secleter_g=null;
		
		target.ll_topbar_back=null;
		
		target.tv_topbar_title=null;
		
		target.ll_tuih=null;
		
		target.ll_tuiktuih=null;
		
		target.tv_secleter_1=null;
		
		target.tv_secleter_2=null;
		
		target.tv_secleter_3=null;
	}
	
}
