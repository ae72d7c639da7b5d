/*
 * Binds the two password inputs and the confirm button of EditUserPassWord2Activity. inject lets
 * the parent binder bind its own views first, then looks up each id in source and casts the view
 * into the target's field. reset clears the same three fields after the parent's reset.
 */
package com.shop.activitys.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity$$ViewInjector;

public class EditUserPassWord2Activity$$ViewInjector<T extends EditUserPassWord2Activity>
    extends BaseLeftBackActivity$$ViewInjector<T>
{

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        super.inject(finder, target, source);
        // The string names the field in the error that findRequiredView raises when the id is
        // absent from source.
        target.ed_password1 = (EditText)finder.castView(finder.findRequiredView(source, R.id.ed_password1, "field 'ed_password1'"), R.id.ed_password1, "field 'ed_password1'");
        target.ed_password2 = (EditText)finder.castView(finder.findRequiredView(source, R.id.ed_password2, "field 'ed_password2'"), R.id.ed_password2, "field 'ed_password2'");
        target.tv_ok = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok'"), R.id.tv_ok, "field 'tv_ok'");
    }

    @Override
    public void reset(T target)
    {
        super.reset(target);
        target.ed_password1 = null;
        target.ed_password2 = null;
        target.tv_ok = null;
    }
}
