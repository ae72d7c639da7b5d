/*
 * Shows one user comment as a row with avatar, name, text and date. bindComment inflates the row
 * layout into this view, fills it from a UserComments object and wires two taps. Tapping the
 * comment area opens CommentListActivity for the item id given through setItemid, and tapping the
 * avatar opens HisHomePageActivity for the commenter's user id. The comment-area listener reads
 * itemId at click time, so setItemid only has to run before that tap.
 */
package com.shop.activitys.details;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.shop.bean.comment.UserComments;
import com.shop.utils.StreamToString;

public class ProductCommentItemView extends RelativeLayout {
	private ImageView picView;
	private TextView nameView;
	private TextView contentView;
	private TextView dateView;
	private LinearLayout commentLayout;
	/**
	 * Sent as the "itemid" extra to CommentListActivity; it stays null until setItemid is called.
	 */
	String itemId;

	public void setItemid(String itemid) {
		this.itemId = itemid;
	}

	public ProductCommentItemView(Context context) {
		super(context);
	}

	public ProductCommentItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ProductCommentItemView(Context context, AttributeSet attrs,int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Inflates without a parent and adds the result as a child, so each call appends another row.
	 * The fields then point at the newest row.
	 */
	private synchronized void inflateItemView() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.comment_item_view, null);
		picView = (ImageView) view.findViewById(R.id.iv_comment_pic);
		contentView = (TextView) view.findViewById(R.id.tv_comment_content);
		nameView = (TextView) view.findViewById(R.id.tv_comment_name);
		dateView = (TextView) view.findViewById(R.id.tv_comment_date);
		commentLayout = (LinearLayout) view.findViewById(R.id.ll_comment);
		addView(view);
	}

	public void bindComment(final UserComments comments) {
		inflateItemView();
		commentLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), CommentListActivity.class);
				intent.putExtra("itemid",itemId);
				getContext().startActivity(intent);
			}
		});
		picView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), HisHomePageActivity.class);
				intent.putExtra("userId", comments.getUserid());
				getContext().startActivity(intent);
			}
		});
		// Types 1 and 6 show only the nickname. Any other type shows "nick 回复 shopernick", which
		// reads as the commenter replying to that user.
		if(comments.getType() == 1 || comments.getType() == 6){
			nameView.setText(comments.getNick());
		}else {
			nameView.setText(comments.getNick() + " 回复 " + comments.getShopernick());
		}
		// Concatenating with an empty string turns a null comment into the text "null" instead of
		// throwing.
		contentView.setText("" + comments.getComment());
		dateView.setText("" + StreamToString.formatDate(comments.getCreatedate()));
		ImageLoader.getInstance().displayImage(comments.getCommentImg(), picView, buildImageOptions());
	}

	private DisplayImageOptions buildImageOptions() {
		DisplayImageOptions options = new DisplayImageOptions.Builder().b(R.drawable.pic).c(R.drawable.pic)
				.d(R.drawable.pic).a(new RoundedBitmapDisplayer(100)).b(true).d(true).d();
		return options;
	}

}
