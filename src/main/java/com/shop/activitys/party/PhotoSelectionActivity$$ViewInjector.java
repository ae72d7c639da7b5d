/*
 * Binds PhotoSelectionActivity's title bar, the bottom button's text and number views, and the
 * photo grid to their fields. It implements the injector interface directly rather than extending
 * a base injector, so only these four fields are set and cleared.
 */
package com.shop.activitys.party;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.widget.CustomTitleBar;

public class PhotoSelectionActivity$$ViewInjector<T extends PhotoSelectionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with an error naming the field if the layout lacks that id, so all four
    // views must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.custom_title_bar, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.custom_title_bar, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.bottom_button_text, "field 'mButtonTextView'");
    target.mButtonTextView = finder.castView(view, R.id.bottom_button_text, "field 'mButtonTextView'");
    view = finder.findRequiredView(source, R.id.bottom_button_number, "field 'mButtonNumberView'");
    target.mButtonNumberView = finder.castView(view, R.id.bottom_button_number, "field 'mButtonNumberView'");
    view = finder.findRequiredView(source, R.id.select_grid_view, "field 'mPhotoGridView'");
    target.mPhotoGridView = finder.castView(view, R.id.select_grid_view, "field 'mPhotoGridView'");
  }

  @Override public void reset(T target) {
    // reset nulls the same four fields, so the activity keeps no references to the unbound views.
    target.mTopBarView = null;
    target.mButtonTextView = null;
    target.mButtonNumberView = null;
    target.mPhotoGridView = null;
  }
}
