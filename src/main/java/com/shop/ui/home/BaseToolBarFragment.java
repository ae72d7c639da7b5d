/*
 * Base for fragments with a toolbar whose left image toggles the host's drawer. onAttach captures
 * the host as MainUIChangeListener, and onActivityCreated later attaches the click listener that
 * calls it.
 */
package com.shop.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.ui.BaseFragment;

public abstract class BaseToolBarFragment extends BaseFragment
{
	@InjectView(R.id.iv_bar_left)
	ImageView iv_bar_left;
	MainUIChangeListener uiChangeListener;

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Listeners are bound here in onActivityCreated, so iv_bar_left must already be injected.
		bindListeners();
	}

	/**
	 * Subclasses that override this should call super to keep the drawer toggle.
	 */
	protected void bindListeners()
	{
		iv_bar_left.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				uiChangeListener.toggleDrawer();
			}
		});
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// Left null when the host does not implement MainUIChangeListener.
		if (context instanceof MainUIChangeListener)
		{
			uiChangeListener = (MainUIChangeListener) context;
		}
	}
}
