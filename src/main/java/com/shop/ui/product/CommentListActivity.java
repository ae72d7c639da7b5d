/*
 * Shows the comments for one item, lets the user post a comment or reply to another user, delete
 * their own comments, and page through older comments. The item id comes from the "itemid" intent
 * extra. loadComments fetches the first 20 comments and replaces the adapter. loadCommentPage
 * appends later pages, tracked by the page field, when the list is scrolled to the bottom. A click
 * on a list row switches replyMode, which the send button reads to choose between posting a
 * comment and posting a reply. Each request reads the logged-in user's id from LoginManager.
 */
package com.shop.ui.product;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.adapter.detalis.CommentListAdapter;
import com.shop.bean.comment.CommentInfo;
import com.shop.bean.comment.Comments;
import com.shop.bean.comment.UserCommentCallBack;
import com.shop.bean.comment.UserComments;
import com.shop.bean.comment.deleteComment;
import com.shop.manager.LoginManager;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.SoftInputUtil;
import com.shop.utils.StreamToString;
import com.shop.widget.niftydialog.Effectstype;
import com.shop.widget.niftydialog.NiftyDialogBuilder;

import org.apache.http.Header;

import java.util.List;

/**
 * 评论列表
 */
public class CommentListActivity extends BaseLeftBackActivity implements OnScrollListener {

	@InjectView(R.id.lv_commentlist)
	ListView lvCommentlist;// 评论列表
	@InjectView(R.id.et_comment_conten)
	EditText etCommentConten;// 评论内容文本框
	@InjectView(R.id.et_comment_send)
	TextView etCommentSend;// 评论按钮

	CommentListAdapter adapter;
	String itemId;
	List<UserComments> comments;
	/**
	 * Set to 1 by a click on another user's comment and back to 0 once a reply is sent.
	 */
	int replyMode = 0;// 0代表发表评论，1代表发表反馈
	/**
	 * Holds the user id of the comment being answered, and is read only when replyMode is 1.
	 */
	String replyToUserId = "";// 回复谁
	/**
	 * Starts at 2 because loadComments always fetches page 1; it holds the next page to request
	 * and is reset to 2 on every full reload.
	 */
	private int page=2;

	@Override
	public int getLayout() {
		return R.layout.comment_list_activity;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitle("评论列表");
		itemId = getIntent().getStringExtra("itemid");
		// The listeners touch the injected views, so this must run after super.initViews.
		initListeners();
	}

	@Override
	protected void initData() {
		loadComments(itemId);
	}

	/**
	 * 添加评论
	 */
	private void addComment(String commentText) {
		RequestParams params = new RequestParams();
		params.put("itemid", itemId);
		params.put("userid", LoginManager.getInstance().getLoginInfo().getUser().getId());
		params.put("comment", commentText);
		AsyncHttpClient client = new AsyncHttpClient();
		client.post("http://api.shop.example:8080/shop/item/addItemcomment?", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						try {
							String json = StreamToString.bytesToString(responseBody);
							UserCommentCallBack commentCall = ShopJsonParser
									.fromJson2(json, UserCommentCallBack.class);
							if (commentCall.getCode() == 200) {
								Toast.makeText(CommentListActivity.this,
										"提交成功", Toast.LENGTH_SHORT).show();
								etCommentConten.setText("");
								SoftInputUtil.hideSoftInput(CommentListActivity.this);
								loadComments(itemId);
								// The old adapter is notified at once, while loadComments replaces
								// the adapter only when its own reply arrives.
								adapter.notifyDataSetChanged();
							} else {
								Toast.makeText(CommentListActivity.this,
										"评论失败", Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {

					}
				});
	}

	/**
	 * 加载评论
	 */
	private void loadComments(String itemId) {
		RequestParams entity = new RequestParams();
		entity.put("itemid", itemId);
		entity.put("userid", LoginManager.getInstance().getLoginInfo().getUser().getId());
		entity.put("num", 20);
		entity.put("page", 1);
		AsyncHttpClient client = new AsyncHttpClient();
		client.post("http://api.shop.example:8080/shop/item/getItemcomment?", entity,new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
						try {
							String json = StreamToString.bytesToString(responseBody);
							CommentInfo commentInfo = ShopJsonParser.fromJson2(json,CommentInfo.class);
							if (commentInfo.getCode() == 200) {
								Comments comment = commentInfo.getData();
								comments = comment.getList();
								page = 2;
								adapter = new CommentListAdapter(CommentListActivity.this, comments);
								lvCommentlist.setAdapter(adapter);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					@Override
					public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
					}
				});
	}

	/**
	 * 点击自己的评论时确认删除
	 */
	private void showDeleteDialog(final List<UserComments> comments,
			final int position, final String id) {
		// When the user confirms, the delete request is sent, and the row is removed from the
		// shown list at once rather than after the server replies.
		final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(this);
		builder.withTitle("提示").withTitleColor("#515151").withDividerColor("#515151")
				.withMessage("确定把评论删除吗？").withMessageColor("#515151").withDuration(500)
				.withEffect(Effectstype.Flipv).withButton1Text("确定").withButton2Text("取消")
				.setButton1Click(new OnClickListener() {
					public void onClick(View v) {
						deleteComment(id);
						// position is the index of the clicked row, so it must still match the
						// same comment in comments when the user confirms.
						comments.remove(position);
						adapter.notifyDataSetChanged();
						builder.dismiss();
					}
				}).setButton2Click(new OnClickListener() {
					public void onClick(View v) {
						builder.dismiss();
					}
				}).show();
	}

	/**
	 * 删除评论
	 */
	private void deleteComment(String commentid) {
		RequestParams entity = new RequestParams();
		entity.put("commentid", commentid);
		entity.put("userid", LoginManager.getInstance().getLoginInfo().getUser().getId());
		AsyncHttpClient client = new AsyncHttpClient();
		client.post("http://api.shop.example:8080/shop/item/removeItemCom?", entity,new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
						try {
							String json = StreamToString.bytesToString(responseBody);
							deleteComment commentInfo = ShopJsonParser.fromJson2(json,deleteComment.class);
							if (commentInfo.getCode() == 200) {
								Toast.makeText(CommentListActivity.this, "删除成功",
										Toast.LENGTH_SHORT).show();
							} else {
								loadComments(itemId);
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					@Override
					public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
						loadComments(itemId);
					}
				});
	}

	/**
	 * 发送评论中的反馈
	 */
	private void addFeedback(String userId, String feedback) {
		RequestParams params = new RequestParams();
		params.put("itemid", itemId);
		params.put("userid", LoginManager.getInstance().getLoginInfo().getUser().getId());
		params.put("touserid", userId);
		params.put("comment", feedback);
		AsyncHttpClient client = new AsyncHttpClient();
		client.post("http://api.shop.example:8080/shop/item/addItemCommentFeedback?", params,new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
						try {
							String json = StreamToString.bytesToString(responseBody);
							UserCommentCallBack commentCall = ShopJsonParser.fromJson2(json,UserCommentCallBack.class);
							if (commentCall.getCode() == 200) {
								Toast.makeText(CommentListActivity.this, "提交成功",Toast.LENGTH_SHORT).show();
								etCommentConten.setText("");
								SoftInputUtil.hideSoftInput(CommentListActivity.this);
								loadComments(itemId);
								adapter.notifyDataSetChanged();
							} else {
								Toast.makeText(CommentListActivity.this, "评论失败",Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					@Override
					public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
					}
				});
	}

	/**
	 * 加载指定页的评论
	 */
	private void loadCommentPage(int page) {
		RequestParams entity = new RequestParams();
		entity.put("itemid", itemId);
		entity.put("userid", LoginManager.getInstance().getLoginInfo().getUser().getId());
		entity.put("num", 20);
		entity.put("page", page);
		AsyncHttpClient client = new AsyncHttpClient();
		client.post("http://api.shop.example:8080/shop/item/getItemcomment?", entity,new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
						try {
							String json = StreamToString.bytesToString(responseBody);
							CommentInfo commentInfo = ShopJsonParser.fromJson2(json,CommentInfo.class);
							if (commentInfo.getCode() == 200) {
								Comments comment = commentInfo.getData();
								adapter.addComments(comment.getList());
								adapter.notifyDataSetChanged();
								if (comment.getList().isEmpty()) {
									Toast.makeText(CommentListActivity.this, "没有更多了",Toast.LENGTH_SHORT).show();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					@Override
					public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
					}
				});
	}
	private void initListeners() {
		etCommentSend.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Blank input is rejected with a toast and does not change replyMode.
				if (!StreamToString.isNullOrEmpty(etCommentConten.getText().toString())) {
					if (replyMode == 0) {
						// Clears any "reply to" hint left from an earlier row click.
						etCommentConten.setHint("");
						addComment(etCommentConten.getText().toString());
					} else {
						addFeedback(replyToUserId, etCommentConten.getText()
								.toString());
						// replyMode goes back to 0 as soon as the reply is sent, whatever the
						// server answers, so the next send is a normal comment.
						replyMode = 0;
					}
				} else {
					Toast.makeText(CommentListActivity.this,"消息不能为空哦", Toast.LENGTH_SHORT).show();
				}
			}
		});
		lvCommentlist.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// The row position is used as an index into comments, the list set by the last
				// full reload.
				UserComments comment = comments.get(position);
				// A click on the user's own comment offers deletion, and a click on anyone else's
				// sets up a reply to that user.
				if (comment.getUserid().equals(LoginManager.getInstance().getLoginInfo().getUser().getId())) {
					showDeleteDialog(comments, position, comment.getId());
				} else {
					etCommentConten.setHint("回复 " + comment.getNick() + " :");
					SoftInputUtil.showSoftInput(CommentListActivity.this);
					replyToUserId = comment.getUserid();
					replyMode = 1;
				}
			}
		});
		lvCommentlist.setOnScrollListener(this);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 停止滑动且已到底部时加载下一页
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			// A load is started only when the list has stopped scrolling and its last row is
			// visible, which means the last index is count - 1.
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				// Post-increment sends the current value and then advances it, so the first load
				// at the bottom asks for page 2 and the next asks for page 3.
				loadCommentPage(page++);
			}
		}
	}
}
