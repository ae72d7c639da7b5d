/*
 * Dialog listener that starts the conversion request and then dismisses the dialog.
 */
package com.shop.activitys.user;

import android.view.View;

import com.shop.widget.niftydialog.NiftyDialogBuilder;

class MyYuEforIntegralActivity$4 implements android.view.View.OnClickListener {

	@Override
	public void onClick(View v) {
		//提交数据库
		activity.submitConvert();
		// submitConvert only starts an asynchronous post, so the dialog closes before the server
		// answers, and the reply is handled by MyYuEforIntegralActivity$5.
		dialog.dismiss();
	}

	 MyYuEforIntegralActivity$4(MyYuEforIntegralActivity activity, NiftyDialogBuilder dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	final MyYuEforIntegralActivity activity;
	final NiftyDialogBuilder dialog;
}
