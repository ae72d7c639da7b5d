/*
 * Binds EditUserZiWoJieShaoActivity's text field and finish button by id after the parent injector
 * has bound its views. reset clears both fields after the parent reset. Both ids must exist in the
 * layout that the activity inflates.
 */
package com.shop.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class EditUserZiWoJieShaoActivity$$ViewInjector<T extends EditUserZiWoJieShaoActivity> extends BaseLeftBackActivity$$ViewInjector<T>{
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source){
        super.inject(finder, target, source);
		View view;
		// If either view is missing, findRequiredView fails and names this field.
		view = finder.findRequiredView(source, R.id.ed_ziwojieshao, "field 'ed_ziwojieshao'");
		target.ed_ziwojieshao = finder.castView(view, R.id.ed_ziwojieshao, "field 'ed_ziwojieshao'");
		view = finder.findRequiredView(source, R.id.bt_ziwojieshao_finishi, "field 'bt_ziwojieshao_finishi'");
		target.bt_ziwojieshao_finishi = finder.castView(view, R.id.bt_ziwojieshao_finishi, "field 'bt_ziwojieshao_finishi'");
    }

    @Override
    public void reset(T target){
        super.reset(target);
		target.ed_ziwojieshao = null;
		target.bt_ziwojieshao_finishi = null;
    }
}
