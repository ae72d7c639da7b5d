/*
 * Binds MissPassWordActivity's phone-number field and next button by id, failing at injection if
 * either is missing or of another type, and sets both to null on reset. The click listener and the
 * response handlers all read these two fields.
 */
package com.shop.activitys.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class MissPassWordActivity$$ViewInjector<T extends MissPassWordActivity>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		target.et_missphonenumber = ((EditText) finder.castView(
				(View) finder.findRequiredView(source, R.id.et_missphonenumber,
						"field 'et_missphonenumber'"),
				R.id.et_missphonenumber, "field 'et_missphonenumber'"));
		target.jump_next = ((Button) finder.castView(
				(View) finder.findRequiredView(source, R.id.jump_next,
						"field 'jump_next'"), R.id.jump_next, "field 'jump_next'"));
	}

	@Override
	public void reset(T target) {
		target.et_missphonenumber = null;
		target.jump_next = null;
	}
}
