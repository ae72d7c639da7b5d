/*
 * Binds the eleven view fields of MySellDeliverGoodsActivity to views located by id in the source,
 * and nulls them again in reset. The fields cover six address text rows, the courier picker label,
 * the number input, the title bar and the finish button. inject must run before the activity reads
 * or wires any of those fields.
 */
package com.shop.activitys.user.mysell;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class MySellDeliverGoodsActivity$$ViewInjector<T extends com.shop.activitys.user.mysell.MySellDeliverGoodsActivity>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// Each lookup fails with an error naming the quoted field if the id is missing from the
		// layout, so all eleven views are required.
		view = finder.findRequiredView(source, R.id.tv_deliver_shoujianMan,
				"field 'tv_deliver_shoujianMan'");
		// castView verifies that the found view matches the declared field type. Most fields are
		// TextViews; the exceptions are the EditText number input and the LinearLayout top-bar
		// icon.
		target.tv_deliver_shoujianMan = (TextView) finder.castView(view,
				R.id.tv_deliver_shoujianMan, "field 'tv_deliver_shoujianMan'");
		view = finder.findRequiredView(source, R.id.tv_deliver_shoujianNumber,
				"field 'tv_deliver_shoujianNumber'");
		target.tv_deliver_shoujianNumber = (TextView) finder.castView(view,
				R.id.tv_deliver_shoujianNumber, "field 'tv_deliver_shoujianNumber'");
		view = finder.findRequiredView(source, R.id.tv_deliver_shoujian,
				"field 'tv_deliver_shoujian'");
		target.tv_deliver_shoujian = (TextView) finder.castView(view, R.id.tv_deliver_shoujian,
				"field 'tv_deliver_shoujian'");
		view = finder.findRequiredView(source, R.id.tv_deliver_man,
				"field 'tv_deliver_man'");
		target.tv_deliver_man = (TextView) finder.castView(view, R.id.tv_deliver_man,
				"field 'tv_deliver_man'");
		view = finder.findRequiredView(source, R.id.tv_deliver_number,
				"field 'tv_deliver_number'");
		target.tv_deliver_number = (TextView) finder.castView(view, R.id.tv_deliver_number,
				"field 'tv_deliver_number'");
		view = finder.findRequiredView(source, R.id.tv_deliver_daddress,
				"field 'tv_deliver_daddress'");
		target.tv_deliver_daddress = (TextView) finder.castView(view, R.id.tv_deliver_daddress,
				"field 'tv_deliver_daddress'");
		view = finder.findRequiredView(source, R.id.tv_deliver_selecter,
				"field 'tv_deliver_selecter'");
		target.tv_deliver_selecter = (TextView) finder.castView(view, R.id.tv_deliver_selecter,
				"field 'tv_deliver_selecter'");
		view = finder.findRequiredView(source, R.id.ed_deliver_inputNumber,
				"field 'ed_deliver_inputNumber'");
		// This is the only EditText in the binding, and the activity reads the typed number from
		// it when submitting.
		target.ed_deliver_inputNumber = (EditText) finder.castView(view,
				R.id.ed_deliver_inputNumber, "field 'ed_deliver_inputNumber'");
		view = finder.findRequiredView(source, R.id.ib_topbar_icon,
				"field 'ib_topbar_icon'");
		target.ib_topbar_icon = (LinearLayout) finder.castView(view, R.id.ib_topbar_icon,
				"field 'ib_topbar_icon'");
		view = finder.findRequiredView(source, R.id.tv_topbar_title,
				"field 'tv_topbar_title'");
		target.tv_topbar_title = (TextView) finder.castView(view, R.id.tv_topbar_title,
				"field 'tv_topbar_title'");
		view = finder.findRequiredView(source, R.id.tv_deliver_finish,
				"field 'tv_deliver_finish'");
		target.tv_deliver_finish = (TextView) finder.castView(view, R.id.tv_deliver_finish,
				"field 'tv_deliver_finish'");
	}

	@Override
	public void reset(T target) {

		// Every field assigned in inject is cleared here, so the target no longer references the
		// views after reset.
		target.tv_deliver_shoujianMan = null;
		target.tv_deliver_shoujianNumber = null;
		target.tv_deliver_shoujian = null;
		target.tv_deliver_man = null;
		target.tv_deliver_number = null;
		target.tv_deliver_daddress = null;
		target.tv_deliver_selecter = null;
		target.ed_deliver_inputNumber = null;

		target.ib_topbar_icon = null;
		target.tv_topbar_title = null;
		target.tv_deliver_finish = null;
	}
}
