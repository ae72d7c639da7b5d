/*
 * Binds the six views that Register2Activity marks with @InjectView. inject finds each one by
 * resource id in the source and casts it into the target field of the same name. reset clears
 * those fields again.
 */
package com.shop.activitys.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class Register2Activity$$ViewInjector<T extends Register2Activity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails with the quoted field description if the layout lacks any of these
     * ids, so all six must exist in regist_verify_activity. Each castView then checks the view
     * against the field's declared type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_verify_number, "field 'tv_verify_number'");
        target.tv_verify_number = finder.castView(view, R.id.tv_verify_number, "field 'tv_verify_number'");
        view = finder.findRequiredView(source, R.id.ed_yanzhenma, "field 'ed_yanzhenma'");
        target.ed_yanzhenma = finder.castView(view, R.id.ed_yanzhenma, "field 'ed_yanzhenma'");
        view = finder.findRequiredView(source, R.id.dt_loginpassword, "field 'dt_loginpassword'");
        target.dt_loginpassword = finder.castView(view, R.id.dt_loginpassword, "field 'dt_loginpassword'");
        view = finder.findRequiredView(source, R.id.tv_verifynumber, "field 'tv_verifynumber'");
        target.tv_verifynumber = finder.castView(view, R.id.tv_verifynumber, "field 'tv_verifynumber'");
        view = finder.findRequiredView(source, R.id.tv_verifynumberDaojishi, "field 'tv_verifynumberDaojishi'");
        target.tv_verifynumberDaojishi = finder.castView(view, R.id.tv_verifynumberDaojishi, "field 'tv_verifynumberDaojishi'");
        view = finder.findRequiredView(source, R.id.back2, "field 'back2'");
        target.back2 = finder.castView(view, R.id.back2, "field 'back2'");
    }

    /**
     * Clears exactly the six fields inject assigned, leaving no reference to views from the bound
     * layout.
     */
    @Override public void reset(T target) {
        target.tv_verify_number = null;
        target.ed_yanzhenma = null;
        target.dt_loginpassword = null;
        target.tv_verifynumber = null;
        target.tv_verifynumberDaojishi = null;
        target.back2 = null;
    }
}
