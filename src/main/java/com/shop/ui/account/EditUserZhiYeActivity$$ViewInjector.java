/*
 * Binds EditUserZhiYeActivity's job text field and finish button by id after the parent injector
 * has bound its own views. reset clears both fields after the parent reset, so the activity no
 * longer refers to the old layout.
 */
package com.shop.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class EditUserZhiYeActivity$$ViewInjector<T extends EditUserZhiYeActivity> extends BaseLeftBackActivity$$ViewInjector<T>{
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source){
        super.inject(finder, target, source);
		View view;
		// The layout must contain both ids, or the lookup fails and names the missing field.
		view = finder.findRequiredView(source, R.id.ed_job, "field 'ed_job'");
		target.ed_job = finder.castView(view, R.id.ed_job, "field 'ed_job'");
		view = finder.findRequiredView(source, R.id.bt_job_finishi, "field 'bt_job_finishi'");
		target.bt_job_finishi = finder.castView(view, R.id.bt_job_finishi, "field 'bt_job_finishi'");
    }

    @Override
    public void reset(T target){
        super.reset(target);
		target.ed_job = null;
		target.bt_job_finishi = null;
    }
}
