/*
 * Row for a single user comment. bindComment inflates comment_item_view into this view, fills in
 * the name, text, date and avatar, and wires two click handlers. Tapping the comment area opens
 * CommentListActivity with the item id from setItemid. Tapping the picture opens the commenter's
 * UserHomeActivity. The first listener reads itemId only when clicked, so setItemid only has to be
 * called before the tap.
 */
package com.shop.ui.product;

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
import com.shop.ui.account.UserHomeActivity;
import com.shop.utils.StreamToString;

public class ProductCommentItemView extends RelativeLayout {

	private ImageView picView;
	private TextView contentView;
	private TextView nameView;
	private TextView dateView;
	private LinearLayout commentLayout;
	
	String itemId;
	
	public void setItemid(String itemId) {
		this.itemId = itemId;
	}
	
	public ProductCommentItemView(Context context) {
		super(context);
	}

	public ProductCommentItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ProductCommentItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Each call inflates a fresh copy of the layout, appends it and repoints the fields, so
	 * calling bindComment twice on one view leaves two stacked rows.
	 */
	private synchronized void initViews() {
		View commentView = LayoutInflater.from(getContext()).inflate(R.layout.comment_item_view, null);
		picView = (ImageView)commentView.findViewById(R.id.iv_comment_pic);
		contentView = (TextView)commentView.findViewById(R.id.tv_comment_content);
		nameView = (TextView)commentView.findViewById(R.id.tv_comment_name);
		dateView = (TextView)commentView.findViewById(R.id.tv_comment_date);
		commentLayout = (LinearLayout)commentView.findViewById(R.id.ll_comment);
		addView(commentView);
	}
	
	public void bindComment(final UserComments comment) {
		initViews();
		
		commentLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getContext(), CommentListActivity.class);
				intent.putExtra("itemid",itemId);
				getContext().startActivity(intent);
			}
		});
		
		picView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UserHomeActivity.start(getContext(), comment.getUserid());
			}
		});
		
		// Types 1 and 6 show only the commenter's nick. Every other type shows the nick, the reply
		// marker and the shop owner's nick.
		if(comment.getType() == 1 || comment.getType() == 6) {
			nameView.setText(comment.getNick());
		} else {
			nameView.setText(comment.getNick() + " 回复 " + comment.getShopernick());
		}
		contentView.setText(comment.getComment() + "");
		dateView.setText(StreamToString.formatDate(comment.getCreatedate()) + "");
		
		// The options show the pic drawable while loading, for an empty URI and on failure. They
		// round the avatar with a 100 px corner radius and cache it in memory and on disk.
		ImageLoader.getInstance().displayImage(comment.getCommentImg(), picView, createDisplayOptions());
	}
	
	private DisplayImageOptions createDisplayOptions() {
		return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.pic).showImageForEmptyUri(R.drawable.pic).showImageOnFail(R.drawable.pic)
				.displayer(new RoundedBitmapDisplayer(100)).cacheInMemory(true).cacheOnDisk(true).build();
	}
}
