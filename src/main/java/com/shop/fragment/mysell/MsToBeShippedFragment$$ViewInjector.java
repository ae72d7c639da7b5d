/*
 * Copies the three views MsToBeShippedFragment uses from a view hierarchy into its fields, casting
 * each one to the field's type, and reset sets them back to null. initData dereferences these
 * fields, so inject has to run before it.
 */
package com.shop.fragment.mysell;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class MsToBeShippedFragment$$ViewInjector<T extends MsToBeShippedFragment> implements ButterKnife.Injector<T> {
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView stops with an error naming the field if the layout lacks this id, so a
    // missing view is never quietly left as null.
    target.eblistView_mybuyAll = (ExpandableListView) finder.castView(finder.findRequiredView(source, R.id.eblistView_mybuyAll, "field 'eblistView_mybuyAll'"), R.id.eblistView_mybuyAll, "field 'eblistView_mybuyAll'");
    target.rl_myyued_nothaveany = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_myyued_nothaveany, "field 'rl_myyued_nothaveany'"), R.id.rl_myyued_nothaveany, "field 'rl_myyued_nothaveany'");
    target.jumphome = (TextView) finder.castView(finder.findRequiredView(source, R.id.jumphome, "field 'jumphome'"), R.id.jumphome, "field 'jumphome'");
  }

  public void reset(T target) {
    target.eblistView_mybuyAll = null;
    target.rl_myyued_nothaveany = null;
    target.jumphome = null;
  }
}
