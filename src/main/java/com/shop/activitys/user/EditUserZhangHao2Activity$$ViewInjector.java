/*
 * Binds the four views of the change-mobile screen: the new-number input, the code input, the
 * get-code button and the confirm button. inject runs the parent binder first so inherited views
 * are set too, then looks up each id in source and casts it. reset clears the same four fields
 * after the parent's reset, leaving them null until the next inject.
 */
package com.shop.activitys.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity$$ViewInjector;

public class EditUserZhangHao2Activity$$ViewInjector<T extends EditUserZhangHao2Activity>
    extends BaseLeftBackActivity$$ViewInjector<T>
{

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        super.inject(finder, target, source);
        target.new_numbers = (EditText)finder.castView(finder.findRequiredView(source, R.id.new_numbers, "field 'new_numbers'"), R.id.new_numbers, "field 'new_numbers'");
        target.inputcode = (EditText)finder.castView(finder.findRequiredView(source, R.id.inputcode, "field 'inputcode'"), R.id.inputcode, "field 'inputcode'");
        target.new_getyanzhenma = (TextView)finder.castView(finder.findRequiredView(source, R.id.new_getyanzhenma, "field 'new_getyanzhenma'"), R.id.new_getyanzhenma, "field 'new_getyanzhenma'");
        target.new_ok = (TextView)finder.castView(finder.findRequiredView(source, R.id.new_ok, "field 'new_ok'"), R.id.new_ok, "field 'new_ok'");
    }

    @Override
    public void reset(T target)
    {
        super.reset(target);
        target.new_numbers = null;
        target.inputcode = null;
        target.new_getyanzhenma = null;
        target.new_ok = null;
    }
}
