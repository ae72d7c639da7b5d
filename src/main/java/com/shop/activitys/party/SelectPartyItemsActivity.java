/*
 * Lets a user choose goods from their own items and start a party with them. It loads the user's
 * items from the server and fills the grid, or moves to the no-goods screen when the reply is
 * empty or not 200. Taps on grid items toggle ids in selectedItemIds, and the adapter also holds
 * that list. Next posts the party name, category, the chosen ids and a tags array as JSON strings,
 * and finishes the screen once the server answers 200. The name and category come from start's
 * extras, or from the saved state when the activity is recreated.
 */
package com.shop.activitys.party;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.activitys.party.adapter.PartySellsAdapter;
import com.shop.activitys.user.mysell.NotSellGoodsActivity;
import com.shop.bean.party.Item;
import com.shop.bean.party.ItemsOfUser;
import com.shop.bean.party.NewItem;
import com.shop.bean.user.SendInfo;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;
import com.shop.utils.LogUtil;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;
import com.shop.widget.NoScrollGridView;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择派对商品
 */
public class SelectPartyItemsActivity extends BaseLeftBackActivity implements
		View.OnClickListener {
	protected int category;
	@InjectView(R.id.ll_parent)
	LinearLayout ll_parent;
	@InjectView(R.id.toolbar)
	Toolbar toolbar;

	@InjectView(R.id.child_grid)
	NoScrollGridView childGrid;

	@InjectView(R.id.btn_next)
	RelativeLayout btnNext;
	@InjectView(R.id.tv_select_count)
	TextView tvSelectCount;

	ProgressDialog progressDialog;
	PartySellsAdapter adapter;

	protected ItemsOfUser itemsOfUser;
	protected String userId;
	protected String partyName;
	/**
	 * Tids of the chosen items, shared with the adapter; a tap adds an id if absent and removes it
	 * if present, so an id appears at most once.
	 */
	protected ArrayList<String> selectedItemIds = new ArrayList<String>();
	/**
	 * Filled with the single tag "party" in initViews and sent as a JSON array.
	 */
	private ArrayList<String> tags = new ArrayList<>();

	/**
	 * Launches the screen with the name and category under the same keys that initViews and
	 * onSaveInstanceState read.
	 */
	public static void start(Context activity, String partyName, int category) {
		Intent intent = new Intent(activity, SelectPartyItemsActivity.class);
		intent.putExtra("party_name", partyName);
		intent.putExtra("party_catagory", category);
		activity.startActivity(intent);
	}

	@Override
	public int getLayout() {
		return R.layout.activity_party_item_select;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		// On a fresh start the values come from the intent; after recreation they come from the
		// bundle written by onSaveInstanceState.
		if (savedInstanceState == null) {
			partyName = getIntent().getStringExtra("party_name");
			// Category falls back to 1 when the extra is absent.
			category = getIntent().getIntExtra("party_catagory", 1);
		} else {
			partyName = savedInstanceState.getString("party_name");
			category = savedInstanceState.getInt("party_catagory", 1);
		}
		userId = LoginManager.getInstance().getLoginInfo().getUser().getId();
		childGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// adapter is only set after items load, so taps depend on the grid having been
				// filled.
				Item item = (Item)adapter.getItem(position);
				if (selectedItemIds.contains(item.getTid())) {
					selectedItemIds.remove(item.getTid());
				} else {
					selectedItemIds.add(item.getTid());
				}

				// Redraws the grid so that the adapter's view of the shared list shows the new
				// state.
				adapter.notifyDataSetChanged();
				updateSelectCount();
			}
		});
		tags.add("party");
		btnNext.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		loadItems();
		updateSelectCount();
	}

	/**
	 * Stores name and category, so that a recreated screen restores them.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("party_name", partyName);
		outState.putInt("party_catagory", category);
	}

	/**
	 * Shows a loading modal and posts the uid; the reply decides between filling the grid and
	 * leaving for NotSellGoodsActivity.
	 */
	protected void loadItems() {
		ProgressModal.getInstance().showWithTitle(getWindow(),
				getString(R.string.loadding));
		RequestParams params = new RequestParams();
		params.put("uid", userId);
		RestClient.post("http://api.shop.example:8080/shop/party"
				+ "/itemsofUser?", params,new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  byte[] responseBody) {
				try {
					final String s = StreamToString.bytesToString(responseBody);
					itemsOfUser = ShopJsonParser.fromJson2(s, ItemsOfUser.class);
					// Only code 200 with at least one item fills the grid; any other code, or an
					// empty list, opens the no-goods screen and finishes this one.
					switch (itemsOfUser.getCode()) {
						case 200:
							if (itemsOfUser.getData().size()>0) {
								adapter = new PartySellsAdapter(
										itemsOfUser.getData(), selectedItemIds);
								childGrid.setAdapter(adapter);
								onItemsLoaded();
							}else {
								navigateTo(NotSellGoodsActivity.class);
								finish();
							}
							break;
						default:
							navigateTo(NotSellGoodsActivity.class);
							finish();
							break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The modal is dismissed after the try block, so it also closes when parsing
				// throws.
				ProgressModal.getInstance().dismiss();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  byte[] responseBody, Throwable error) {
				Toast.makeText(SelectPartyItemsActivity.this,
						"网络连接超时！请检查网络", Toast.LENGTH_SHORT).show();
				ProgressModal.getInstance().dismiss();
				ProgressModal.getInstance().dismiss();
			}
		});
	}

	/**
	 * Empty hook that runs after the adapter is set; subclasses can override it.
	 */
	protected void onItemsLoaded() {

	}

	/**
	 * Builds a JSON string array by hand; for example, ids [a, b] give ["a","b"]. A null or empty
	 * list gives an empty string, not [].
	 */
	public String toJsonArray(ArrayList<String> ids) {
		String json = "";
		if (ids != null && ids.size() != 0) {
			StringBuffer sb = new StringBuffer();
			sb.append("[");
			for (int i = 0; i < ids.size(); i++) {
				sb.append("\"").append(ids.get(i)).append("\",");
			}
			json = sb.toString();
			// Replaces the trailing comma left by the loop with the closing bracket.
			json = json.substring(0, json.length() - 1) + "]";

		}

		
		return json;
	}

	protected void updateSelectCount() {
		if (selectedItemIds != null) {
			// The count is shown as plain text, for example "3".
			tvSelectCount.setText("" + selectedItemIds.size());
		}
	}

	/**
	 * Collects each item's itemId in input order; items must not be null.
	 */
	protected ArrayList<String> extractItemIds(List<NewItem> items) {
		ArrayList<String> ids = new ArrayList<String>();
		for (NewItem item : items) {
			ids.add(item.itemId);
		}
		return ids;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			// With nothing chosen, a toast is shown and no request is sent.
			if (selectedItemIds.size() == 0) {
				Toast.makeText(SelectPartyItemsActivity.this,
						R.string.party_item_empty, Toast.LENGTH_LONG).show();
			} else {
				// The dialog is built once and reused on later taps.
				if(progressDialog==null){

					progressDialog=new ProgressDialog(this);
					progressDialog.setMessage(getResources().getString(R.string.party_starting));
					progressDialog.setCancelable(false);
				}
				progressDialog.show();
				submitParty();
			}
			break;
		}

	};

	protected void submitParty() {
		RequestParams params = new RequestParams();
		params.put("sponsorid", userId);
		params.put("title", partyName);
		// Items and tags are sent as JSON text; the tags become ["party"].
		params.put("items", toJsonArray(selectedItemIds));
		params.put("category", category);
		params.put("tags", toJsonArray(tags));
		RestClient.post("http://api.shop.example:8080/shop/party"
				+ "/withitems?", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						try {
							final String content = StreamToString
									.bytesToString(responseBody);
							SendInfo sendinfo = ShopJsonParser.fromJson2(content,
									SendInfo.class);
							LogUtil.log(content);
							// Only code 200 counts as success and closes the screen; any other
							// code shows the server's message.
							if (sendinfo.getCode() == 200) {
								Toast.makeText(SelectPartyItemsActivity.this,
										R.string.party_started,
										Toast.LENGTH_SHORT).show();
								finish();
							} else {

								Toast.makeText(SelectPartyItemsActivity.this,
										sendinfo.getMsg(), Toast.LENGTH_SHORT)
										.show();

							}
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(SelectPartyItemsActivity.this, R.string.unkown_exception,
                                    Toast.LENGTH_SHORT)
                                    .show();
                        }
                        // The dialog is dismissed after success, an error code, or a parse error.
                        progressDialog.dismiss();
                    }

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						Toast.makeText(SelectPartyItemsActivity.this,
								R.string.unkown_exception,
								Toast.LENGTH_SHORT).show();
						progressDialog.dismiss();
					}
				});
	}
}
