/*
 * Builds a fade-in NiftyDialogBuilder dialog from a title, a message, an optional custom view and
 * up to two buttons, all stored on the fragment. The setters only record values, which take effect
 * when onCreateDialog runs, so they must be called before the dialog is created.
 */
package com.shop.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.shop.widget.niftydialog.Effectstype;
import com.shop.widget.niftydialog.NiftyDialogBuilder;

public class CustomDialogFragment extends DialogFragment {
	
	private String title;
	private String message;
	
	private String positiveText;
	private String negativeText;
	
	private View.OnClickListener positiveListener;
	private View.OnClickListener negativeListener;
	
	private View customView;

	public CustomDialogFragment() {};
	
	public CustomDialogFragment(String title, String message) {
		this.title = title;
		this.message = message;
	}
	
	public void setPositiveButton(String text, android.view.View.OnClickListener listener) {
		positiveText = text;
		positiveListener = listener;
	}
	
	public void setNegativeButton(String text, android.view.View.OnClickListener listener) {
		negativeText = text;
		negativeListener = listener;
	}
	
	public void setCustomView(View customView) {
		this.customView = customView;
	}
	
	// Hook for subclasses, called before the dialog is built
	public void beforeBuild() {
	}
	
	/**
	 * beforeBuild runs first, so a subclass can still set the title, message, buttons or custom
	 * view there and have them used.
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		beforeBuild();
		
		NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(getActivity());
		dialogBuilder.withEffect(Effectstype.Fadein);

		// A null title or message is passed on as null rather than skipped, and then no color is
		// set.
		if (title != null) {
			dialogBuilder.withTitle(title).withTitleColor("#000000");
		} else {
			dialogBuilder.withTitle(null);
		}
		
		if (message != null) {
			dialogBuilder.withMessage(message).withMessageColor("#000000");
		} else {
			dialogBuilder.withMessage(null);
		}
		
		if (customView != null) {
			dialogBuilder.setCustomView(customView, getActivity());
		}
		
		// A button appears only if its listener is non-null, so text given with a null listener is
		// ignored.
		if (positiveListener != null) {
			dialogBuilder.withButton1Text(positiveText).setButton1Click(positiveListener);
		}
		
		if (negativeListener != null) {
			dialogBuilder.withButton2Text(negativeText).setButton2Click(negativeListener);
		}
		
		return dialogBuilder;
	}

}
