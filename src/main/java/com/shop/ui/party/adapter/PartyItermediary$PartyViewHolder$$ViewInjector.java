/*
 * Binds the party view holder's fields to views in a given source. inject looks up each required
 * id through the Finder, casts the view to the field's type and assigns it, and reset sets every
 * field back to null. The string passed with each id names the field in the error raised when that
 * view is missing. Callers must run inject before the holder reads these fields, and after reset
 * the fields can no longer be used.
 */
package com.shop.ui.party.adapter;

import butterknife.ButterKnife;

import com.calleria.shop.R;

/**
 * Generic in T so the same binder serves PartyViewHolder and its subclasses.
 */
public class PartyItermediary$PartyViewHolder$$ViewInjector<T extends PartyItermediary.PartyViewHolder>
    implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws when the id is absent instead of returning null, and castView casts
    // the view to the field's declared type.
    target.partyViewpagerNavleft = finder.castView(finder.findRequiredView(source, R.id.party_viewpager_navleft, "field 'partyViewpagerNavleft'"), R.id.party_viewpager_navleft, "field 'partyViewpagerNavleft'");
    target.partyViewpagerNavright = finder.castView(finder.findRequiredView(source, R.id.party_viewpager_navright, "field 'partyViewpagerNavright'"), R.id.party_viewpager_navright, "field 'partyViewpagerNavright'");
    target.txtPartyCount = finder.castView(finder.findRequiredView(source, R.id.txt_party_count, "field 'txtPartyCount'"), R.id.txt_party_count, "field 'txtPartyCount'");
    target.itemList = finder.castView(finder.findRequiredView(source, R.id.item_list, "field 'itemList'"), R.id.item_list, "field 'itemList'");
    target.itemSmallList = finder.castView(finder.findRequiredView(source, R.id.item_small_list, "field 'itemSmallList'"), R.id.item_small_list, "field 'itemSmallList'");
    target.llComments = finder.castView(finder.findRequiredView(source, R.id.ll_comments, "field 'llComments'"), R.id.ll_comments, "field 'llComments'");
    target.tvCommentCount = finder.castView(finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'"), R.id.tv_comment_count, "field 'tvCommentCount'");
    target.rlComment = finder.castView(finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment'"), R.id.rl_comment, "field 'rlComment'");
    // Each lookup is independent, so their order does not matter, but every id listed must exist
    // in the source layout.
    target.ivDisplay = finder.castView(finder.findRequiredView(source, R.id.iv_display, "field 'ivDisplay'"), R.id.iv_display, "field 'ivDisplay'");
    target.tvPartyName = finder.castView(finder.findRequiredView(source, R.id.tv_party_name, "field 'tvPartyName'"), R.id.tv_party_name, "field 'tvPartyName'");
    target.rlLike = finder.castView(finder.findRequiredView(source, R.id.rl_like, "field 'rlLike'"), R.id.rl_like, "field 'rlLike'");
    target.tvLikeCount = finder.castView(finder.findRequiredView(source, R.id.tv_like_count, "field 'tvLikeCount'"), R.id.tv_like_count, "field 'tvLikeCount'");
    target.ivSmile = finder.castView(finder.findRequiredView(source, R.id.iv_smile, "field 'ivSmile'"), R.id.iv_smile, "field 'ivSmile'");
  }

  /**
   * Dropping the references lets the holder be kept without holding on to its views.
   */
  @Override public void reset(T target) {
    target.partyViewpagerNavleft = null;
    target.partyViewpagerNavright = null;
    target.txtPartyCount = null;
    target.itemList = null;
    target.itemSmallList = null;
    target.llComments = null;
    target.tvCommentCount = null;
    target.rlComment = null;
    target.ivDisplay = null;
    target.tvPartyName = null;
    target.rlLike = null;
    target.tvLikeCount = null;
    target.ivSmile = null;
  }
}
