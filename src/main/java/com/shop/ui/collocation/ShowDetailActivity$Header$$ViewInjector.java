/*
 * Binds the ten views of the detail header layout into a ShowDetailActivity.Header holder and
 * clears them in reset. It implements the injector interface directly because Header has no
 * superclass bindings. The Header constructor reaches it through ButterKnife.inject, with the
 * inflated head view as source.
 */
package com.shop.ui.collocation;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class ShowDetailActivity$Header$$ViewInjector<T extends ShowDetailActivity.Header> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// source is the inflated header view, so each lookup searches only that subtree. A missing
		// id throws before the later fields are set.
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
		view = finder.findRequiredView(source, R.id.ll_item_recormend, "field 'llItemsRecormend'");
		target.llItemsRecormend = finder.castView(view, R.id.ll_item_recormend, "field 'llItemsRecormend'");
	}

	@Override
	public void reset(T target) {
		// reset only drops the holder's references; the views themselves are left as they are.
		target.image = null;
		target.tvTitle = null;
		target.ivLike = null;
		target.btnShare = null;
		target.tvQuestion = null;
		target.ivAvatar = null;
		target.tvName = null;
		target.tvTime = null;
		target.tv_tag = null;
		target.llItemsRecormend = null;
	}
}
