/*
 * Binds the eighteen views of a collocation card to the matching fields of a
 * CollocationViewHolder. inject looks up each view by resource id in source, casts it to the
 * field's type and stores it. An id that cannot be found stops the binding with an error naming
 * the field. reset sets all eighteen fields back to null, so the holder no longer refers to the
 * card's views.
 */
package com.shop.ui.collocation.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class CollocationItermediary$CollocationViewHolder$$ViewInjector<T extends CollocationItermediary.CollocationViewHolder> implements ButterKnife.Injector<T> {
  /**
   * The source is the card root handed to ButterKnife.inject in the holder's constructor, so every
   * id used here must exist in the card_collocation layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for every lookup, and each result is stored in its field
    // before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'");
    target.tvQuestion = finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tv_tag'");
    target.tv_tag = finder.castView(view, R.id.tv_tag, "field 'tv_tag'");
    // commentList is cast to ListViewForScrollView, the holder field's type, so a different widget
    // under this id makes the cast fail.
    view = finder.findRequiredView(source, R.id.comment_list, "field 'commentList'");
    target.commentList = finder.castView(view, R.id.comment_list, "field 'commentList'");
    view = finder.findRequiredView(source, R.id.ll_item_recormend, "field 'llItemsRecormend'");
    target.llItemsRecormend = finder.castView(view, R.id.ll_item_recormend, "field 'llItemsRecormend'");
    // The field tvViewMore is filled from the id tv_comment_num_count, not from an id of its own
    // name, so renaming either one must keep this pairing.
    view = finder.findRequiredView(source, R.id.tv_comment_num_count, "field 'tvViewMore'");
    target.tvViewMore = finder.castView(view, R.id.tv_comment_num_count, "field 'tvViewMore'");
    // The description strings use the field names exactly as written, such as rl_view_more and
    // tv_tag, so error messages name the real fields.
    view = finder.findRequiredView(source, R.id.rl_view_more, "field 'rl_view_more'");
    target.rl_view_more = finder.castView(view, R.id.rl_view_more, "field 'rl_view_more'");
    view = finder.findRequiredView(source, R.id.rl_like, "field 'rlLike'");
    target.rlLike = finder.castView(view, R.id.rl_like, "field 'rlLike'");
    view = finder.findRequiredView(source, R.id.tv_like_count, "field 'tvLikeCount'");
    target.tvLikeCount = finder.castView(view, R.id.tv_like_count, "field 'tvLikeCount'");
    view = finder.findRequiredView(source, R.id.iv_smile, "field 'ivSmile'");
    target.ivSmile = finder.castView(view, R.id.iv_smile, "field 'ivSmile'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment'");
    target.rlComment = finder.castView(view, R.id.rl_comment, "field 'rlComment'");
  }

  /**
   * After reset every field is null, so holder code that reads these fields must not run until
   * inject is called again.
   */
  @Override public void reset(T target) {
    target.image = null;
    target.tvTitle = null;
    target.ivLike = null;
    target.btnShare = null;
    target.tvQuestion = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tv_tag = null;
    target.commentList = null;
    target.llItemsRecormend = null;
    target.tvViewMore = null;
    target.rl_view_more = null;
    target.rlLike = null;
    target.tvLikeCount = null;
    target.ivSmile = null;
    target.tvCommentCount = null;
    target.rlComment = null;
  }
}
