/*
 * Binds the fourteen views of RefundActivity into its package-private fields and clears them
 * again. inject runs once the layout is set and reset when the bindings are dropped; both must
 * cover the same fields. Each id matches the @InjectView annotation on the activity, so renaming
 * one side requires renaming the other.
 */
package com.shop.activitys.user.mybuy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

/**
 * Restricted to RefundActivity and its subtypes so the fields can be assigned directly from the
 * same package.
 */
public class RefundActivity$$ViewInjector<T extends RefundActivity> implements ButterKnife.Injector<T>{

	/**
	 * For each id, findRequiredView fails with the quoted field description if the view is absent,
	 * and castView fails if it is not the declared type. Binding stops at the first failure, with
	 * earlier fields already set.
	 */
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		
		target.ll_tuik=(LinearLayout)finder.castView(finder.findRequiredView(source,R.id.ll_tuik,"field 'll_tuik'"),R.id.ll_tuik,"field 'll_tuik'");
		
		target.iv_isChoes=(ImageView)finder.castView(finder.findRequiredView(source,R.id.iv_isChoes,"field 'iv_isChoes'"),R.id.iv_isChoes,"field 'iv_isChoes'");
		
		target.ll_tuiktuih=(LinearLayout)finder.castView(finder.findRequiredView(source,R.id.ll_tuiktuih,"field 'll_tuiktuih'")
				,R.id.ll_tuiktuih,"field 'll_tuiktuih'");
		
		target.iv_isnoChoes=(ImageView)finder.castView(finder.findRequiredView(source,R.id.iv_isnoChoes,"field 'iv_isnoChoes'"),R.id.iv_isnoChoes,"field 'iv_isnoChoes'");
		
		target.ll_Refund=(LinearLayout)finder.castView(finder.findRequiredView(source,R.id.ll_Refund,"field 'll_Refund'"),R.id.ll_Refund,"field 'll_Refund'");
		
		target.tv_tuikyy=(TextView)finder.castView(finder.findRequiredView(source,R.id.tv_tuikyy,"field 'tv_tuikyy'"),R.id.tv_tuikyy,"field 'tv_tuikyy'");
		
		target.ed_Refundmoney=(EditText)finder.castView(finder.findRequiredView(source,R.id.ed_Refundmoney,"field 'ed_Refundmoney'"),R.id.ed_Refundmoney,"field 'ed_Refundmoney'");
		
		target.ed_Refundshuoming=(EditText)finder.castView(finder.findRequiredView(source,R.id.ed_Refundshuoming,"field 'ed_Refundshuoming'"),R.id.ed_Refundshuoming,"field 'ed_Refundshuoming'");
		
		// Named after its id, but the view behind ib_topbar_icon must be a LinearLayout in this
		// layout for the cast to pass.
		target.ib_topbar_icon=(LinearLayout)finder.castView(finder.findRequiredView(source,R.id.ib_topbar_icon,
				"field 'ib_topbar_icon'"),R.id.ib_topbar_icon,"field 'ib_topbar_icon'");
		
		target.tv_topbar_title=(TextView)finder.castView(finder.findRequiredView(source,R.id.tv_topbar_title,"field 'tv_topbar_title'"),R.id.tv_topbar_title,"field 'tv_topbar_title'");
		
		target.tv_mybuynext=(TextView)finder.castView(finder.findRequiredView(source,R.id.tv_mybuynext,"field 'tv_mybuynext'")
				,R.id.tv_mybuynext,"field 'tv_mybuynext'");
		
		
		target.iv_submitpica=(ImageView)finder.castView(finder.findRequiredView(source,R.id.iv_submitpica,"field 'iv_submitpica'")
				,R.id.iv_submitpica,"field 'iv_submitpica'");
		
		target.iv_submitpicb=(ImageView)finder.castView(finder.findRequiredView(source,R.id.iv_submitpicb,"field 'iv_submitpicb'")
				,R.id.iv_submitpicb,"field 'iv_submitpicb'");
		
		target.iv_submitpicc=(ImageView)finder.castView(finder.findRequiredView(source,R.id.iv_submitpicc,"field 'iv_submitpicc'")
				,R.id.iv_submitpicc,"field 'iv_submitpicc'");
		
	}

	/**
	 * Nulls every field bound in inject so the activity holds no views after teardown; keep it in
	 * step with inject.
	 */
	@Override
	public void reset(T target) {
		
		target.ll_tuik=null;
		
		target.iv_isChoes=null;
		
		target.ll_tuiktuih=null;
		
		target.iv_isnoChoes=null;
		
		target.ll_Refund=null;
		
		target.tv_tuikyy=null;
		
		target.ed_Refundmoney=null;
		
		target.ed_Refundshuoming=null;
		
		target.ib_topbar_icon=null;
		
		target.tv_topbar_title=null;
		
		target.tv_mybuynext=null;
		
		target.iv_submitpica=null;
		
		target.iv_submitpicb=null;
		
		target.iv_submitpicc=null;
		
	}
	
}
