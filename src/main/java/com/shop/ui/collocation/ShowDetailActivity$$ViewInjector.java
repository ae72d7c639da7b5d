/*
 * Binds the five like and comment bar views of ShowDetailActivity into its fields and clears them
 * again. inject and reset each run the superclass step first, so the base list activity's views
 * are bound and cleared along with these.
 */
package com.shop.ui.collocation;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseListActivity$$ViewInjector;

public class ShowDetailActivity$$ViewInjector<T extends ShowDetailActivity> extends BaseListActivity$$ViewInjector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		super.inject(finder, target, source);
		View view;
		// findRequiredView throws with the given field description if the id is absent, so the
		// layout must hold every id here; castView then casts to the field's declared type.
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

	@Override
	public void reset(T target) {
		super.reset(target);
		target.rlLike = null;
		target.tvLikeCount = null;
		target.ivSmile = null;
		target.tvCommentCount = null;
		target.rlComment = null;
	}
}
