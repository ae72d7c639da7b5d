/*
 * Binds the three views that EditUserZhangHaoActivity uses. inject first lets the parent injector
 * bind the inherited views. It then finds each required view by id in source, casts it, and stores
 * it in the matching activity field. reset clears the parent's fields and then these three, so the
 * activity stops holding the old views.
 */
package com.shop.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class EditUserZhangHaoActivity$$ViewInjector<T extends EditUserZhangHaoActivity> extends BaseLeftBackActivity$$ViewInjector<T>{
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source){
        super.inject(finder, target, source);
		View view;
		// findRequiredView fails, naming the field in its message, if the layout has no view with
		// this id.
		view = finder.findRequiredView(source, R.id.et_usernumber, "field 'et_usernumber'");
		target.et_usernumber = finder.castView(view, R.id.et_usernumber, "field 'et_usernumber'");
		view = finder.findRequiredView(source, R.id.tv_getyanzhenma, "field 'tv_getyanzhenma'");
		target.tv_getyanzhenma = finder.castView(view, R.id.tv_getyanzhenma, "field 'tv_getyanzhenma'");
		view = finder.findRequiredView(source, R.id.tv_ok1, "field 'tv_ok1'");
		target.tv_ok1 = finder.castView(view, R.id.tv_ok1, "field 'tv_ok1'");
    }

    @Override
    public void reset(T target){
        super.reset(target);
		target.et_usernumber = null;
		target.tv_getyanzhenma = null;
		target.tv_ok1 = null;
    }
}
