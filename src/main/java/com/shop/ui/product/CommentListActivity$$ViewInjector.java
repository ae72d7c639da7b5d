/*
 * Binds the three views of CommentListActivity: the comment list, the comment input box and the
 * send button. It works the same way as the other injectors, with inject binding inherited views
 * through the base class before its own and reset nulling the same three fields.
 */
package com.shop.ui.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class CommentListActivity$$ViewInjector<T extends CommentListActivity>
		extends BaseLeftBackActivity$$ViewInjector<T> {

	@Override
	public void inject(final butterknife.ButterKnife.Finder finder,
			T target, Object source) {
		// The inherited views are bound before this class's fields.
		super.inject(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.lv_commentlist,
				"field 'lvCommentlist'");
		target.lvCommentlist = finder.castView(view, R.id.lv_commentlist,
				"field 'lvCommentlist'");
		view = finder.findRequiredView(source, R.id.et_comment_conten,
				"field 'etCommentConten'");
		target.etCommentConten = finder.castView(view,
				R.id.et_comment_conten, "field 'etCommentConten'");
		view = finder.findRequiredView(source, R.id.et_comment_send,
				"field 'etCommentSend'");
		target.etCommentSend = finder.castView(view, R.id.et_comment_send,
				"field 'etCommentSend'");
	}

	@Override
	public void reset(T target) {
		// The base injector clears its own views before this class nulls the three fields that
		// inject set.
		super.reset(target);

		target.lvCommentlist = null;
		target.etCommentConten = null;
		target.etCommentSend = null;
	}

}
