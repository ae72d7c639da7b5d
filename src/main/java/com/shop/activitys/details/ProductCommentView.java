/*
 * Fetches up to three comments for a product and shows each one as a ProductCommentItemView.
 * loadComments posts the item id, and also the user id when someone is logged in. When the
 * response code is 200, it clears this view and inflates one comment_view block per comment, then
 * updates a summary label or reveals an empty-state container that belongs to the activity.
 * setActivity must be called before a response arrives, because inflateView looks up those two
 * views through the activity.
 */
package com.shop.activitys.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.bean.comment.CommentInfo;
import com.shop.bean.comment.Comments;
import com.shop.bean.comment.UserComments;
import com.shop.manager.LoginManager;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import java.util.List;

import org.apache.http.Header;

public class ProductCommentView extends LinearLayout {
	private ProductDetailActivity activity;
	TextView lastCommentView;
	LinearLayout commentsContainer;
	/**
	 * Item view from the most recently inflated block; it is reassigned on every pass of the loop.
	 */
	ProductCommentItemView itemView;

	public void setActivity(ProductDetailActivity activity) {
		this.activity = activity;
	}

	public ProductCommentView(Context context) {
		this(context, null);
	}

	public ProductCommentView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProductCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	final void inflateView() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.comment_view, null);
		itemView = (ProductCommentItemView) view.findViewById(R.id.comment_item);
		// These two views come from the activity's layout, not from the inflated block, so every
		// call finds the same two views.
		commentsContainer = (LinearLayout) activity.findViewById(R.id.ll_comments);
		lastCommentView = (TextView) activity.findViewById(R.id.tv_lastcomment);
		addView(view);
	}

	public void loadComments(final String itemId) {
		RequestParams params = new RequestParams();
		params.put("itemid", itemId);
		if(LoginManager.getInstance().getLoginInfo()!=null){
			params.put("userid", LoginManager.getInstance().getLoginInfo().getUser().getId());
		}
		params.put("num", 3);
		params.put("page", 1);
		new AsyncHttpClient().post("http://203.0.113.68:8080/shop/item/getItemcomment?", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					CommentInfo commentInfo = ShopJsonParser.fromJson(StreamToString.bytesToString(responseBody), CommentInfo.class);
					if (commentInfo.getCode() == 200) {
						// Clearing first keeps a repeated load from stacking the old rows under
						// the new ones.
						ProductCommentView.this.removeAllViews();
						Comments comments = commentInfo.getData();
						List<UserComments> usercomments = comments.getList();
						// With an empty list no block is inflated, so commentsContainer is only
						// looked up if setActivity has already supplied the activity; otherwise it
						// stays null here.
						if (usercomments.size() > 0) {
							for (int i = 0; i < usercomments.size(); i++) {
								ProductCommentView.this.inflateView();
								commentsContainer.setVisibility(View.GONE);
								itemView.setItemid(itemId);
								itemView.bindComment(usercomments.get(i));
							}
							// Shows "view all N comments...", where N is comments.getNum().
							lastCommentView.setText("查看全部" + comments.getNum() + "评论...");
						} else {
							commentsContainer.setVisibility(View.VISIBLE);
						}
					}
				} catch (Exception e) {
					// Any parse or field error is only printed, so nothing on screen changes from
					// that point on.
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

			}
		});

	}
}
