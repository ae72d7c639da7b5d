/*
 * Fetches up to three comments for an item and shows one ProductCommentItemView per comment.
 * loadComments posts the item id, the current user id, page 1 and size 3, then parses the reply
 * into CommentInfo. On code 200 it clears its children and rebuilds them. setActivity must be
 * called first, because inflateViews looks up ll_comments and tv_lastcomment in that activity.
 */
package com.shop.ui.product;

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

	ProductCommentItemView commentItemView;
	LinearLayout commentsLayout;
	TextView lastCommentView;
	private ProductDetailActivity activity;
	
	public ProductCommentView(Context context) {
		this(context, null);
	}
	
	public void setActivity(ProductDetailActivity activity) {
		this.activity = activity;
	}

	public ProductCommentView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProductCommentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Each call appends a new comment_view and repoints commentItemView at the item view inside
	 * it. This lets the loop in loadComments bind each comment to its own row.
	 */
	final void inflateViews() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.comment_view, null);
		commentItemView = (ProductCommentItemView)view.findViewById(R.id.comment_item);
		commentsLayout = (LinearLayout)activity.findViewById(R.id.ll_comments);
		lastCommentView = (TextView)activity.findViewById(R.id.tv_lastcomment);
		addView(view);
	}
	
	/**
	 * 初始化评论数据
	 */
	public void loadComments(final String itemId) {
		RequestParams params = new RequestParams();
		params.put("itemid", itemId);
		params.put("userid", LoginManager.getInstance().getCurrentUid());
		params.put("num", 3);
		params.put("page", 1);
		AsyncHttpClient client = new AsyncHttpClient();
		client.post("http://api.shop.example:8080/shop/item/getItemcomment?",
				params, new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int status, Header[] headers, byte[] responseBody) {
						try {
								final CommentInfo info = ShopJsonParser.fromJson2(StreamToString.bytesToString(responseBody), CommentInfo.class);
								if (info.getCode() == 200) {
									// Clearing first means a repeated load replaces the earlier
									// rows instead of adding to them.
									removeAllViews();
									final Comments comments = info.getData();
									List<UserComments> list = comments.getList();
									if (list.size() > 0) {
										for (int i = 0; i < list.size(); i++) {
											inflateViews();
											// ll_comments is hidden as soon as any comment exists
											// and is shown only when the list is empty.
											commentsLayout.setVisibility(View.GONE);
											commentItemView.setItemid(itemId);
											commentItemView.bindComment(list.get(i));
										}
										// The text uses the server's total count, not the number
										// of rows shown. For example, 3 rows with a total of 12
										// read as "view all 12 comments".
										lastCommentView.setText("查看全部" + comments.getNum() + "评论...");
									} else {
										activity.findViewById(R.id.ll_comments).setVisibility(View.VISIBLE);
									}
								}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int status, Header[] headers, byte[] responseBody, Throwable error) {}
					
				});
	}
}
