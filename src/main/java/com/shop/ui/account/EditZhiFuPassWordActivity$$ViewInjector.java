/*
 * Binds the six text fields et1 to et6 of EditZhiFuPassWordActivity after the parent injector has
 * bound the inherited views, each one looked up by id and cast to the field's type. reset clears
 * all six after the parent reset. Every id must exist in the layout, or injection fails and names
 * the missing field.
 */
package com.shop.ui.account;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class EditZhiFuPassWordActivity$$ViewInjector<T extends EditZhiFuPassWordActivity> extends BaseLeftBackActivity$$ViewInjector<T>{
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source){
        super.inject(finder, target, source);
		View view;
		// The fields are bound in order et1 to et6, matching the order in which the activity
		// checks them.
		view = finder.findRequiredView(source, R.id.et1, "field 'et1'");
		target.et1 = finder.castView(view, R.id.et1, "field 'et1'");
		view = finder.findRequiredView(source, R.id.et2, "field 'et2'");
		target.et2 = finder.castView(view, R.id.et2, "field 'et2'");
		view = finder.findRequiredView(source, R.id.et3, "field 'et3'");
		target.et3 = finder.castView(view, R.id.et3, "field 'et3'");
		view = finder.findRequiredView(source, R.id.et4, "field 'et4'");
		target.et4 = finder.castView(view, R.id.et4, "field 'et4'");
		view = finder.findRequiredView(source, R.id.et5, "field 'et5'");
		target.et5 = finder.castView(view, R.id.et5, "field 'et5'");
		view = finder.findRequiredView(source, R.id.et6, "field 'et6'");
		target.et6 = finder.castView(view, R.id.et6, "field 'et6'");
    }

    @Override
    public void reset(T target){
        super.reset(target);
		// The activity must not touch et1 to et6 after reset, because they are then null.
		target.et1 = null;
		target.et2 = null;
		target.et3 = null;
		target.et4 = null;
		target.et5 = null;
		target.et6 = null;
    }
}
