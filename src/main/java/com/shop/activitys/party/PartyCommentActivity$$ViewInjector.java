/*
 * Binds the comment screen's header views (starter avatar, party name, starter, party info) and
 * the send button and input field after the base list binder has bound its own views. Each lookup
 * is required, so a layout lacking an id fails at injection with the quoted field name. reset
 * clears the same six fields after the parent reset.
 */
package com.shop.activitys.party;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class PartyCommentActivity$$ViewInjector<T extends com.shop.activitys.party.PartyCommentActivity> extends com.shop.activitys.party.BaseListActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_party_starter, "field 'ivPartyStarter'");
    target.ivPartyStarter = finder.castView(view, R.id.iv_party_starter, "field 'ivPartyStarter'");
    view = finder.findRequiredView(source, R.id.tv_party_name, "field 'tvPartyName'");
    target.tvPartyName = finder.castView(view, R.id.tv_party_name, "field 'tvPartyName'");
    view = finder.findRequiredView(source, R.id.tv_starter, "field 'tvStarter'");
    target.tvStarter = finder.castView(view, R.id.tv_starter, "field 'tvStarter'");
    view = finder.findRequiredView(source, R.id.tv_party_info, "field 'tvPartyInfo'");
    target.tvPartyInfo = finder.castView(view, R.id.tv_party_info, "field 'tvPartyInfo'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    // The field is spelled etCcontent to match the activity's declaration; the message uses that
    // same name.
    view = finder.findRequiredView(source, R.id.et_content, "field 'etCcontent'");
    target.etCcontent = finder.castView(view, R.id.et_content, "field 'etCcontent'");
  }

  /**
   * Nulls only the fields set in inject; inherited fields are cleared by the parent reset.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.ivPartyStarter = null;
    target.tvPartyName = null;
    target.tvStarter = null;
    target.tvPartyInfo = null;
    target.btnSend = null;
    target.etCcontent = null;
  }
}
