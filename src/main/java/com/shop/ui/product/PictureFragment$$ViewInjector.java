/*
 * Binds the five view fields of a PictureFragment from an inflated hierarchy and clears them
 * again. inject looks each view up by resource id through the ButterKnife finder, which fails with
 * the quoted field name if a required view is absent, and casts the typed ones; reset nulls all
 * five fields.
 */
package com.shop.ui.product;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

import uk.co.senab.photoview.PhotoView;

public class PictureFragment$$ViewInjector<T extends PictureFragment> implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		target.photoView = (PhotoView) finder.castView(finder.findRequiredView(source, R.id.photoview, "field 'photoView'"),
				R.id.photoview, "field 'photoView'");
		// viewFailure and view_progress are declared as plain View, so they need no cast.
		target.viewFailure = finder.findRequiredView(source, R.id.txtFailure, "field 'viewFailure'");
		target.tv_progress = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_progress, "field 'tv_progress'"),
				R.id.tv_progress, "field 'tv_progress'");
		target.progressBar = (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'"),
				R.id.progressbar, "field 'progressBar'");
		target.view_progress = finder.findRequiredView(source, R.id.view_progress, "field 'view_progress'");
	}

	@Override
	public void reset(T target) {
		target.photoView = null;
		target.viewFailure = null;
		target.tv_progress = null;
		target.progressBar = null;
		target.view_progress = null;
	}
}
