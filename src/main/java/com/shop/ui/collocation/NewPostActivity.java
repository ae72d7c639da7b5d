/*
 * Collects a title, a question, an optional photo and a list of picked items, then sends them to
 * the server as one share. The photo tile opens an image picker. The grid's add button opens a
 * dialog offering bought items or the wish list, and both lists return through onActivityResult
 * under REQUEST_ITEM. The photo Uri and the items list are the state that post reads later. post
 * joins the item ids into one comma list and switches to the photo upload URL only when the image
 * stream opens.
 */
package com.shop.ui.collocation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.calleria.shop.R;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.shop.app.HttpApi;
import com.shop.bean.ItemBean;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.ui.collocation.adapter.CollocatonItemAdapter;

import org.apache.http.Header;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 发晒货：标题、想问的话、一张照片和最多五件搭配单品
 */
public class NewPostActivity extends BaseLeftBackActivity implements CollocatonItemAdapter.OnAddItemCliklistener {

	/**
	 * Request codes let onActivityResult tell a returned photo apart from a returned item.
	 */
	static final int REQUEST_PHOTO = 1;
	static final int REQUEST_ITEM = 2;

	/**
	 * The page opens only when ensureLoggedIn returns true; itemId may be null or empty and is
	 * then left out of itemids.
	 */
	public static void start(Context context, String itemId) {
		if (LoginManager.getInstance().ensureLoggedIn(context)) {
			context.startActivity(new Intent(context, NewPostActivity.class).putExtra("itemid", itemId));
		}
	}

	/**
	 * When not empty, this id is always placed first in itemids, ahead of the picked items.
	 */
	String itemId;
	Uri photo;
	/**
	 * The adapter holds this same list, so additions show only after notifyDataSetChanged is
	 * called on the adapter.
	 */
	List<ItemBean> items = new ArrayList<>();
	CollocatonItemAdapter itemAdapter;
	EditText etTitle, etQuestion;
	ImageView ivPhoto;

	@Override
	public int getLayout() {
		return R.layout.activity_new_post;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitle("发布晒货");
		itemId = getIntent().getStringExtra("itemid");
		etTitle = (EditText) findViewById(R.id.et_title);
		etQuestion = (EditText) findViewById(R.id.et_question);
		ivPhoto = (ImageView) findViewById(R.id.iv_photo);
		ivPhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PHOTO);
			}
		});
		// The second this is the add-click listener, which routes the grid's add button to
		// onAddItemClick.
		itemAdapter = new CollocatonItemAdapter(items, this, this);
		((GridView) findViewById(R.id.gv_items)).setAdapter(itemAdapter);
		findViewById(R.id.btn_post).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				post(etTitle.getText().toString().trim(), etQuestion.getText().toString().trim());
			}
		});
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onAddItemClick(View view) {
		new AlertDialog.Builder(this).setItems(new String[] { "我买到的", "我的心愿单" },
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							MyBuyItemListActivity.start3(NewPostActivity.this, REQUEST_ITEM);
						} else {
							WishItemListActivity.start3(NewPostActivity.this, REQUEST_ITEM);
						}
					}
				}).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or a result without data leaves the photo and the items unchanged.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == REQUEST_PHOTO) {
			photo = data.getData();
			ivPhoto.setImageURI(photo);
		} else if (requestCode == REQUEST_ITEM) {
			// No duplicate check is made, so picking the same item twice puts its id twice into
			// itemids.
			items.add((ItemBean) data.getParcelableExtra("item"));
			itemAdapter.notifyDataSetChanged();
		}
	}

	private void post(String title, String question) {
		// Both fields are checked after trimming, so whitespace-only text counts as empty.
		if (TextUtils.isEmpty(title) || TextUtils.isEmpty(question)) {
			Toast.makeText(this, "标题和内容不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		RequestParams params = new RequestParams();
		params.put("userid", LoginManager.getInstance().getCurrentUid());
		params.put("title", title);
		params.put("question", question);
		// The separator is added only when the builder already has text. For example, itemId "7"
		// with items 12 and 15 gives "7,12,15", while an empty itemId with item 12 gives "12".
		StringBuilder itemIds = new StringBuilder(TextUtils.isEmpty(itemId) ? "" : itemId);
		for (ItemBean item : items) {
			itemIds.append(itemIds.length() > 0 ? "," : "").append(item.itemId);
		}
		params.put("itemids", itemIds.toString());
		String url = HttpApi.baseUrl + HttpApi.addClothesSharePath;
		// If opening the stream throws, url stays the plain path and the share is posted without a
		// photo.
		if (photo != null) {
			try {
				InputStream in = getContentResolver().openInputStream(photo);
				params.put("photo", in, "photo.jpg", "image/jpeg");
				// The photo endpoint is a complete URL, unlike the base-plus-path URL used above.
				url = HttpApi.addCsWithPhotoUrl;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		RestClient.post(url, params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String json) {
				try {
					JSONObject object = new JSONObject(json);
					// Only code 200 closes the page; any other code shows the server's msg, and
					// unparsable JSON is only printed.
					if (object.getInt("code") == 200) {
						Toast.makeText(NewPostActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
						finish();
					} else {
						Toast.makeText(NewPostActivity.this, object.optString("msg"), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String json, Throwable e) {
				// Network or HTTP errors leave the form filled so it can be sent again.
				Toast.makeText(NewPostActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
