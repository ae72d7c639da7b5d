/*
 * Binds tv_pass and mypasswords into EditUserPassWordActivity after the parent binder has run,
 * each by a required lookup and cast. reset nulls both fields after the parent's reset.
 */
package com.shop.activitys.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity$$ViewInjector;

public class EditUserPassWordActivity$$ViewInjector<T extends EditUserPassWordActivity>
    extends BaseLeftBackActivity$$ViewInjector<T>
{

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        super.inject(finder, target, source);
        // source must already hold the inflated layout that contains both ids.
        target.tv_pass = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_pass, "field 'tv_pass'"), R.id.tv_pass, "field 'tv_pass'");
        target.mypasswords = (EditText)finder.castView(finder.findRequiredView(source, R.id.mypasswords, "field 'mypasswords'"), R.id.mypasswords, "field 'mypasswords'");
    }

    @Override
    public void reset(T target)
    {
        super.reset(target);
        target.tv_pass = null;
        target.mypasswords = null;
    }
}
