/*
 * Binds the five views of a comment row to the matching fields of a
 * ShowListCommentAdapter.CommentHolder, and clears them again. ButterKnife runs inject when the
 * holder's constructor calls ButterKnife.inject, looking up each id in the source view. reset sets
 * every field back to null so the holder no longer holds the row's views.
 */
package com.shop.ui.collocation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class ShowListCommentAdapter$CommentHolder$$ViewInjector<T extends ShowListCommentAdapter.CommentHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name in its message if the layout lacks the
        // id, so a missing view shows up at binding time rather than later as a null field.
        target.ivAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
        target.tvUsername = finder.castView(finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'"), R.id.tv_username, "field 'tvUsername'");
        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.llItems = finder.castView(finder.findRequiredView(source, R.id.ll_items, "field 'llItems'"), R.id.ll_items, "field 'llItems'");
    }

    @Override public void reset(T target) {
        target.ivAvatar = null;
        target.tvUsername = null;
        target.tvTime = null;
        target.tvContent = null;
        target.llItems = null;
    }
}
