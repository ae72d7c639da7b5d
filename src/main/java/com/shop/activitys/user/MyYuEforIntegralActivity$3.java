/*
 * Dialog listener that only dismisses the dialog it was built with, leaving the entered amount and
 * the converted points as they are.
 */
package com.shop.activitys.user;

import android.view.View;

import com.shop.widget.niftydialog.NiftyDialogBuilder;

class MyYuEforIntegralActivity$3 implements android.view.View.OnClickListener {

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		return;
	}

	 /**
	  * It receives the same builder instance that showConvertDialog configures, so dismiss closes
	  * that dialog.
	  */
	 MyYuEforIntegralActivity$3(MyYuEforIntegralActivity activity, NiftyDialogBuilder dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	final MyYuEforIntegralActivity activity;
	final NiftyDialogBuilder dialog;
}
