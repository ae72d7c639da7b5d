/*
 * Binds the four view fields of a CommentListAdapter.ViewHolder for ButterKnife. inject looks up
 * each required view in the source by resource id and casts it to the field's type; the field name
 * is passed for the error message if the view is missing. reset clears all four fields so the
 * holder no longer refers to the views.
 */
package com.shop.adapter.detalis;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class CommentListAdapter$ViewHolder$$ViewInjector<T extends CommentListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.ivCommentPic = finder.castView(finder.findRequiredView(source, R.id.iv_comment_pic, "field 'ivCommentPic'"), R.id.iv_comment_pic, "field 'ivCommentPic'");
    target.tvCommentName = finder.castView(finder.findRequiredView(source, R.id.tv_comment_name, "field 'tvCommentName'"), R.id.tv_comment_name, "field 'tvCommentName'");
    target.tvCommentContent = finder.castView(finder.findRequiredView(source, R.id.tv_comment_content, "field 'tvCommentContent'"), R.id.tv_comment_content, "field 'tvCommentContent'");
    target.tvCommentDate = finder.castView(finder.findRequiredView(source, R.id.tv_comment_date, "field 'tvCommentDate'"), R.id.tv_comment_date, "field 'tvCommentDate'");
  }

  @Override public void reset(T target) {
    target.ivCommentPic = null;
    target.tvCommentName = null;
    target.tvCommentContent = null;
    target.tvCommentDate = null;
  }
}
