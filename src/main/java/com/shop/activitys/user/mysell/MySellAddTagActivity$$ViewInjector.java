/*
 * Binds the seven view fields of MySellAddTagActivity to views found by id in a layout source, and
 * clears them again in reset. inject must run before the activity reads or wires any of those
 * fields, and reset clears exactly the set that inject assigns.
 */
package com.shop.activitys.user.mysell;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.widget.FlowLayout;

public class MySellAddTagActivity$$ViewInjector<T extends com.shop.activitys.user.mysell.MySellAddTagActivity>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// findRequiredView fails with an error naming the quoted field when the id is absent from
		// the source. A layout missing any of these ids therefore stops injection instead of
		// leaving a null field behind.
		view = finder.findRequiredView(source, R.id.et_lunchparty_text,
				"field 'et_lunchparty_text'");
		// castView checks the found view against the declared field type. The same description
		// string is passed again so that both a missing view and a wrong type report the same
		// field name.
		target.et_lunchparty_text = (EditText) finder.castView(view, R.id.et_lunchparty_text,
				"field 'et_lunchparty_text'");
		view = finder.findRequiredView(source, R.id.tv_lunchparty_next,
				"field 'tv_lunchparty_next'");
		target.tv_lunchparty_next = (TextView) finder.castView(view, R.id.tv_lunchparty_next,
				"field 'tv_lunchparty_next'");
		view = finder.findRequiredView(source, R.id.ib_topbar_icon,
				"field 'ib_topbar_icon'");
		target.ib_topbar_icon = (LinearLayout) finder.castView(view, R.id.ib_topbar_icon,
				"field 'ib_topbar_icon'");
		view = finder.findRequiredView(source, R.id.tv_topbar_title,
				"field 'tv_topbar_title'");
		target.tv_topbar_title = (TextView) finder.castView(view, R.id.tv_topbar_title,
				"field 'tv_topbar_title'");
		view = finder.findRequiredView(source, R.id.add_tag_reminder,
				"field 'mAddTagReminderView'");
		target.mAddTagReminderView = (TextView) finder.castView(view, R.id.add_tag_reminder,
				"field 'mAddTagReminderView'");
		view = finder.findRequiredView(source, R.id.added_tag_container,
				"field 'mAddedTagContainer'");
		target.mAddedTagContainer = (FlowLayout) finder.castView(view, R.id.added_tag_container,
				"field 'mAddedTagContainer'");
		view = finder.findRequiredView(source, R.id.add_tag_button,
				"field 'add_tag_button'");
		target.add_tag_button = (TextView) finder.castView(view, R.id.add_tag_button,
				"field 'add_tag_button'");
	}

	@Override
	public void reset(T target) {

		// Every field set in inject is nulled here, so the target stops referencing the views
		// after reset.
		target.et_lunchparty_text = null;
		target.tv_lunchparty_next = null;
		target.ib_topbar_icon = null;
		target.tv_topbar_title = null;
		target.mAddTagReminderView = null;
		target.mAddedTagContainer = null;
		target.add_tag_button = null;
	}
}
