/*
 * Binds the four views of the information screen to their fields on the target activity, and sets
 * those fields back to null on reset.
 */
package com.shop.activitys.display;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class InformationDisplayActivity$$ViewInjector<T extends InformationDisplayActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description if the id is absent from the
    // inflated layout, so that layout must contain all four ids.
    target.mBackView = finder.findRequiredView(source, R.id.back, "field 'mBackView'");
    // castView converts the found View to the field's declared type, here ViewGroup, before
    // assignment.
    target.mContentView = finder.castView(finder.findRequiredView(source, R.id.content_container, "field 'mContentView'"), R.id.content_container, "field 'mContentView'");
    target.mTitleView = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitleView'"), R.id.title, "field 'mTitleView'");
    target.mTextContentView = finder.castView(finder.findRequiredView(source, R.id.text_content, "field 'mTextContentView'"), R.id.text_content, "field 'mTextContentView'");
  }

  @Override public void reset(T target) {
    target.mBackView = null;
    target.mContentView = null;
    target.mTitleView = null;
    target.mTextContentView = null;
  }
}
