/*
 * Shows a party's header above a paged list of its comments and lets the user post a comment or
 * reply to a tapped one. Comments live in the shared comments list, which the adapter from
 * createAdapter reads. loadComments fills that list page by page, and sendComment inserts new
 * comments at the top; both call notifyDataSetChanged afterwards. The loading flag stops list
 * requests from overlapping, page records the last page that loaded successfully, and replyId
 * holds the current reply target between a tap and a successful post.
 */
package com.shop.activitys.party;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.activitys.party.adapter.PartyCommentIntermediary;
import com.shop.adapter.RecyclerViewHeaderFooterAdapter;
import com.shop.app.Constans;
import com.shop.bean.party.PartyBean;
import com.shop.bean.party.PartyComment;
import com.shop.manager.LoginManager;
import com.shop.utils.DeviceUtil;
import com.shop.utils.StreamToString;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class PartyCommentActivity extends BaseListActivity
		implements View.OnClickListener, PartyCommentIntermediary.onItemClickListener {
	
	
	@InjectView(R.id.iv_party_starter) ImageView ivPartyStarter;
	@InjectView(R.id.tv_party_name) TextView tvPartyName;
	@InjectView(R.id.tv_starter) TextView tvStarter;
	@InjectView(R.id.tv_party_info) TextView tvPartyInfo;
	@InjectView(R.id.btn_send) Button btnSend;
	@InjectView(R.id.et_content) EditText etCcontent;
	
	
	private PartyBean party;

	/**
	 * Rows requested per page from the comment list endpoint.
	 */
	public static final int PAGE_SIZE = 20;
	AsyncHttpClient httpClient;
	List<PartyComment> comments = new ArrayList<>();
	/**
	 * Starts at 1 and is reset to 1 by a refresh; it only moves forward after a response with code
	 * 200.
	 */
	protected int page = 1;
	protected boolean loading = false;
	/**
	 * Stays empty when no one is logged in, and that empty value is then sent as the user id.
	 */
	private String userId = "";
	public static final String TAG = PartyCommentActivity.class.getSimpleName();
	/**
	 * The same manager instance is given to the RecyclerView and to the header/footer adapter.
	 */
	RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

	public static void start(Context context, PartyBean partyBean) {
		Intent intent = new Intent(context, PartyCommentActivity.class);
		intent.putExtra("party", partyBean);
		context.startActivity(intent);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		this.party = getIntent().getParcelableExtra("party");
		super.initView(savedInstanceState);
		
		mList.setLayoutManager(layoutManager);
		tvPartyName.setText(party.title);
		tvStarter.setText(party.nick);
		// Fills the info line with the item count and the attendee count, in that order.
		tvPartyInfo.setText(String.format(getString(R.string.goods_salers),party.itemcount,party.attusercount));
		String tag = StreamToString.formatImageUrl(party.userImg, 2);
		if (!party.userImg.equals(ivPartyStarter.getTag())) {
			ImageLoader.getInstance().displayImage(party.userImg, ivPartyStarter,Constans.imageOptions);
			ivPartyStarter.setTag(tag);
		}
		btnSend.setOnClickListener(this);

	}


	@Override
	public int getLayout() {
		return R.layout.activity_party_comment;
	}

	@Override
	protected void initData() {
		super.initData();
		
		if (LoginManager.getInstance().getLoginInfo() != null) {
			userId = LoginManager.getInstance().getLoginInfo().getUser().getId();
		}
	}

	@Override
	protected RecyclerViewHeaderFooterAdapter createAdapter() {
		PartyCommentIntermediary intermediary = new PartyCommentIntermediary(comments, this);
		intermediary.setListener(this);
		RecyclerViewHeaderFooterAdapter adapter = new RecyclerViewHeaderFooterAdapter(layoutManager, intermediary);
		return adapter;
	}


	/**
	 * A refresh asks for page 1, and a normal load asks for page + 1. For example, after pages 1
	 * and 2 have loaded, page is 2, so the next call requests 3. If that request fails, page stays
	 * 2 and the same page is asked for again.
	 */
	@Override
	protected void loadComments(final boolean refresh) {
		if (!loading) {
			if (httpClient == null) {
				httpClient = new AsyncHttpClient();
			}
			RequestParams params = new RequestParams();
			params.put("userId", userId);
			params.put("rows", PAGE_SIZE);
			params.put("partyid", party.id);
			params.put("page", refresh ? 1 : page + 1);
			// Set before posting and cleared in both callbacks, so any call made while a request
			// is pending does nothing.
			loading = true;
			httpClient.post("http://203.0.113.1:8080/shop/party/getPartyCommentList?", params, new AsyncHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					sw.setRefreshing(false);
					try {
						String stringBody = StreamToString.bytesToString(responseBody);
						JSONObject object = new JSONObject(stringBody);
						Log.d(TAG, stringBody);
						if (object.getInt("code") == 200) {
							// Old comments are only cleared once the fresh first page arrives, so
							// a failed refresh keeps the current list on screen.
							if (refresh) {
								page = 1;
								comments.clear();
							} else {
								page += 1;
							}
							String jsonData = object.getJSONObject("data").getString("partycomments");
							List<PartyComment> list = new Gson().fromJson(jsonData, new TypeToken<List<PartyComment>>() {
							}.getType());
							comments.addAll(list);
							// Checks the combined list, not just this page, so an empty later page
							// leaves the empty view hidden.
							if (comments.size() <= 0) {
								emptyView.setVisibility(View.VISIBLE);
							} else {
								emptyView.setVisibility(View.GONE);
							}
							adapter.notifyDataSetChanged();
						} else {
							Log.d(TAG, "load data failure ");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Reached even when parsing throws, because the catch only logs the error; the
					// flag is always released.
					loading = false;
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					Log.d(TAG, "load data failure");
					sw.setRefreshing(false);
					loading = false;
				}
			});
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.inject(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_send:
				sendComment();
				break;
		}
	}

	/**
	 * Id of the comment being replied to; empty means a top-level comment. A list tap sets it and
	 * a successful post clears it.
	 */
	private String replyId = "";

	private void setReplyTarget(PartyComment comment) {
		etCcontent.setHint(getString(R.string.reply) + ":" + comment.nick);
		replyId = comment.id;
	}

	/**
	 * Empty input only shows a toast. A non-200 code, a parse error or a network failure leaves
	 * the text and reply target in place with no message.
	 */
	private void sendComment() {
		String content = etCcontent.getText().toString();
		if (TextUtils.isEmpty(content)) {
			Toast.makeText(this, R.string.error_empty_content, Toast.LENGTH_SHORT).show();
		} else {
			if (httpClient == null) {
				httpClient = new AsyncHttpClient();
			}
			RequestParams params = new RequestParams();
			params.put("userid", userId);
			params.put("replyid", replyId);
			params.put("partyid", party.id);
			params.put("comment", content);
			httpClient.post("http://203.0.113.1:8080/shop/party/addPartyComment?", params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					try {
						String stringBody = StreamToString.bytesToString(responseBody);
						JSONObject object = new JSONObject(stringBody);
						Log.d(TAG, stringBody);
						if (object.getInt("code") == 200) {
							String jsonData = object.getJSONObject("data").getString("partycomment");
							PartyComment comment = new Gson().fromJson(jsonData, PartyComment.class);
							etCcontent.setText("");
							etCcontent.setHint(R.string.commment_hint);
							replyId = "";
							etCcontent.clearFocus();
							DeviceUtil.hideSoftInput(PartyCommentActivity.this, etCcontent);
							// Inserting at index 0 shows the new comment first without reloading;
							// page and the server paging are not adjusted.
							comments.add(0, comment);
							adapter.notifyDataSetChanged();
							Toast.makeText(PartyCommentActivity.this, R.string.commment_succeess, Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

				}
			});

		}
	}

	/**
	 * The position is used directly as an index into comments, and the tapped comment becomes the
	 * reply target.
	 */
	@Override
	public void onItemClick(View view, int position) {
		setReplyTarget(comments.get(position));
	}
}
