/*
 * Binds the five views that MissSetWordActivity marks with @InjectView. inject finds each required
 * view by resource id in the source and casts it into the matching target field. reset clears the
 * same five fields.
 */
package com.shop.activitys.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class MissSetWordActivity$$ViewInjector<T extends MissSetWordActivity> implements ButterKnife.Injector<T> {
    /**
     * Each lookup goes through findRequiredView, so a layout that lacks one of these ids stops
     * injection with an error naming the quoted field. The cast then checks that the view fits the
     * field's declared widget type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_verify_number, "field 'tv_verify_number'");
        target.tv_verify_number = finder.castView(view, R.id.tv_verify_number, "field 'tv_verify_number'");
        view = finder.findRequiredView(source, R.id.verify_password, "field 'verify_password'");
        target.verify_password = finder.castView(view, R.id.verify_password, "field 'verify_password'");
        view = finder.findRequiredView(source, R.id.tv_verifynumbe, "field 'tv_verifynumbe'");
        target.tv_verifynumbe = finder.castView(view, R.id.tv_verifynumbe, "field 'tv_verifynumbe'");
        view = finder.findRequiredView(source, R.id.jump_next, "field 'jump_next'");
        target.jump_next = finder.castView(view, R.id.jump_next, "field 'jump_next'");
        view = finder.findRequiredView(source, R.id.iv_password_verify_back, "field 'iv_password_verify_back'");
        target.iv_password_verify_back = finder.castView(view, R.id.iv_password_verify_back, "field 'iv_password_verify_back'");
    }

    /**
     * Nulls every reference that inject set, so the target no longer points at views from the
     * layout it was bound to.
     */
    @Override public void reset(T target) {
        target.tv_verify_number = null;
        target.verify_password = null;
        target.tv_verifynumbe = null;
        target.jump_next = null;
        target.iv_password_verify_back = null;
    }
}
