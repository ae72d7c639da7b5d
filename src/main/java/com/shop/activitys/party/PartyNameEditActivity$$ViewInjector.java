/*
 * Binds the views PartyNameEditActivity needs, the name field and the Next button, after the base
 * activity's own bindings have run. inject looks each view up by id and casts it to the field's
 * type; reset clears the same fields after the base reset.
 */
package com.shop.activitys.party;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class PartyNameEditActivity$$ViewInjector<T extends PartyNameEditActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the field when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.et_party_name, "field 'etPartyName'");
    target.etPartyName = finder.castView(view, R.id.et_party_name, "field 'etPartyName'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.etPartyName = null;
    target.btnNext = null;
  }
}
