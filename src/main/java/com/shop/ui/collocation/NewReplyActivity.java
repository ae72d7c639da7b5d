/*
 * Posts a comment on one share. start passes the share bean after a login check, and initViews
 * reads it back and wires the send button. send posts the share id, the user id and the trimmed
 * comment. On code 200 the page sets RESULT_OK and finishes, so a caller that started it for a
 * result can refresh.
 */
package com.shop.ui.collocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calleria.shop.R;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.shop.app.HttpApi;
import com.shop.bean.collocation.CollocationItemBean;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseLeftBackActivity;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 评论一条晒货
 */
public class NewReplyActivity extends BaseLeftBackActivity {

	public static void start(Context context, CollocationItemBean item) {
		if (LoginManager.getInstance().ensureLoggedIn(context)) {
			context.startActivity(new Intent(context, NewReplyActivity.class).putExtra("bean", item));
		}
	}

	/**
	 * Read from the "bean" extra; send dereferences item.id, so the page depends on start having
	 * put one in.
	 */
	CollocationItemBean item;
	EditText etComment;

	@Override
	public int getLayout() {
		return R.layout.activity_new_reply;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitle("评论");
		item = getIntent().getParcelableExtra("bean");
		etComment = (EditText) findViewById(R.id.et_comment);
		findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send(etComment.getText().toString().trim());
			}
		});
	}

	@Override
	protected void initData() {
	}

	private void send(String comment) {
		// Text is trimmed before this check, so a comment of only spaces is refused.
		if (TextUtils.isEmpty(comment)) {
			Toast.makeText(this, "评论不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		RequestParams params = new RequestParams();
		params.put("clothesShareId", item.id);
		params.put("userid", LoginManager.getInstance().getCurrentUid());
		params.put("comment", comment);
		RestClient.post(HttpApi.addClothshaCommentUrl, params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String json) {
				try {
					// A non-200 code shows nothing and keeps the page open, and a parse error is
					// only printed.
					if (new JSONObject(json).getInt("code") == 200) {
						Toast.makeText(NewReplyActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
						setResult(RESULT_OK);
						finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String json, Throwable e) {
				// Failure keeps the typed comment so the user can retry.
				Toast.makeText(NewReplyActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
