/*
 * Looks up the four views of InformationDisplayActivity by resource id and stores them in its
 * fields, and clears those fields again on reset.
 */
package com.shop.ui.display;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class InformationDisplayActivity$$ViewInjector<T extends InformationDisplayActivity> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The quoted field description is used in the error ButterKnife raises when the id is missing
    // from the layout.
    target.mBackView = finder.findRequiredView(source, R.id.back, "field 'mBackView'");
    // castView converts the found View to the field's declared type, ViewGroup here and TextView
    // for the next two fields.
    target.mContentView = finder.castView(finder.findRequiredView(source, R.id.content_container, "field 'mContentView'"), R.id.content_container, "field 'mContentView'");
    target.mTitleView = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitleView'"), R.id.title, "field 'mTitleView'");
    target.mTextContentView = finder.castView(finder.findRequiredView(source, R.id.text_content, "field 'mTextContentView'"), R.id.text_content, "field 'mTextContentView'");
  }

  /**
   * Nulls every field that inject set, so the activity stops holding view references.
   */
  @Override public void reset(T target) {
    target.mBackView = null;
    target.mContentView = null;
    target.mTitleView = null;
    target.mTextContentView = null;
  }
}
