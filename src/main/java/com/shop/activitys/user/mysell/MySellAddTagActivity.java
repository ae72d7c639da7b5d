/*
 * Lets a user build up to ten party tags from a text box, shown as removable chips in a flow
 * layout. The tags are then posted together with the party title and item list that the starting
 * intent passed in. The chips exist only as child views of the container; submitParty reads their
 * text back into tagList, which getTagString then serializes. Tags and items are both sent as
 * hand-built JSON string arrays, along with the logged-in user's id, and the screen closes once a
 * reply body parses.
 */
package com.shop.activitys.user.mysell;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.ui.BaseActivity;
import com.shop.bean.user.SendInfo;
import com.shop.manager.LoginManager;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;
import com.shop.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 
 * 标签选择功能
 * 
 */

public class MySellAddTagActivity extends BaseActivity {

	@InjectView(R.id.et_lunchparty_text)
	EditText et_lunchparty_text;
	@InjectView(R.id.tv_lunchparty_next)
	TextView tv_lunchparty_next;
	@InjectView(R.id.ib_topbar_icon)
	LinearLayout ib_topbar_icon;
	@InjectView(R.id.tv_topbar_title)
	TextView tv_topbar_title;
	@InjectView(R.id.add_tag_reminder)
	TextView mAddTagReminderView;
	@InjectView(R.id.added_tag_container)
	FlowLayout mAddedTagContainer;
	@InjectView(R.id.add_tag_button)
	TextView add_tag_button;
	/**
	 * Item names from the intent extra "partydata". When the extra is missing this is null, and
	 * the items parameter is sent as an empty string.
	 */
	private List<String> partyItems;
	/**
	 * Upper bound on the number of chips. addTagFromInput compares the child count against it for
	 * equality, and updateReminder shows how many slots remain.
	 */
	private final int maxTagCount = 10;
	/**
	 * Filled only by submitParty from the chip texts, just before the request is built.
	 */
	private List<String> tagList;

	@Override
	public int getLayout() {
		return R.layout.mysell_addtags_activity;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		tv_topbar_title.setText("添加派对标签");
		// partyItems and partyName are read once here and are used only when the party is
		// submitted.
		partyItems = getIntent().getStringArrayListExtra("partydata");
		partyName = getIntent().getStringExtra("partyName");
		add_tag_button.setOnClickListener(addTagClickListener);
		ib_topbar_icon.setOnClickListener(backClickListener);
		tv_lunchparty_next.setOnClickListener(nextClickListener);
	}

	@Override
	protected void initData() {

	}

	/**
	 * Returns the tags as a JSON array of strings, or an empty string when tagList is null or
	 * empty. Example: the tags a"b and c give ["a\"b","c"] once the trailing comma is cut.
	 */
	public String getTagString() {
		String tagString = "";
		if (tagList != null && tagList.size() != 0) {
			StringBuffer sb = new StringBuffer();
			sb.append("[");
			for (int i = 0; i < tagList.size(); i++) {
				// 转义引号和反斜杠，保证生成合法的 JSON
				sb.append("\"")
						.append(tagList.get(i).replace("\\", "\\\\")
								.replace("\"", "\\\"")).append("\",");
			}
			tagString = sb.toString();
			// Every element ends with a comma, so the last character is always that extra comma.
			// It is replaced with the closing bracket; the loop has run at least once because size
			// is non-zero.
			tagString = tagString.substring(0, tagString.length() - 1) + "]";
		}
		return tagString;
	}

	/**
	 * Applies the same JSON-array encoding as getTagString to the item names from the intent.
	 */
	public String getPartyItemstring() {
		String partyItemsString = "";
		if (partyItems != null && partyItems.size() != 0) {
			StringBuffer sb = new StringBuffer();
			sb.append("[");
			for (int i = 0; i < partyItems.size(); i++) {
				String item = partyItems.get(i);
				// 转义引号和反斜杠，保证生成合法的 JSON
				sb.append("\"")
						.append(item == null ? null : item.replace("\\", "\\\\")
								.replace("\"", "\\\"")).append("\",");
			}
			partyItemsString = sb.toString();
			partyItemsString = partyItemsString.substring(0,
					partyItemsString.length() - 1)
					+ "]";
		}
		return partyItemsString;
	}

	final void submitParty() {
		// At least one chip is required. Otherwise a toast asks the user to add a tag and nothing
		// is sent.
		if (mAddedTagContainer.getChildCount() <= 0) {
			Toast.makeText(MySellAddTagActivity.this, "请添加至少一个派对标签",
					Toast.LENGTH_SHORT).show();
			return;
		}
		tagList = new ArrayList<String>();
		for (int i = 0; i < mAddedTagContainer.getChildCount(); i++) {
			// Each chip is cast as a RelativeLayout whose first child is the tag TextView,
			// matching the item layout inflated in addTagView. A different item layout would make
			// these casts throw ClassCastException.
			RelativeLayout rl = (RelativeLayout) mAddedTagContainer
					.getChildAt(i);
			TextView tv = (TextView) rl.getChildAt(0);
			String tag = tv.getText().toString();
			tagList.add(tag);
		}
		RequestParams params = new RequestParams();
		// The sponsor id comes from the current login session.
		params.put("sponsorid", LoginManager.getInstance(MySellAddTagActivity.this)
				.getLoginInfo().getUser().getId());
		params.put("title", partyName);
		params.put("items", getPartyItemstring());
		params.put("tags", getTagString());
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(MySellAddTagActivity.this,
				"http://api.shop.example:8080/shop/party/withitems?", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						try {
							SendInfo sd = ShopJsonParser.fromJson2(
									StreamToString.bytesToString(responseBody), SendInfo.class);
							// The screen closes once the body parses. If parsing throws, the
							// exception is printed and the screen stays open.
							finish();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
							Throwable error) {

					}
				});

	}

	/**
	 * 标签个数
	 */
	@SuppressLint("DefaultLocale")
	private void updateReminder() {
		// Shows the remaining capacity. For example, with 3 chips, 10 - 3 gives "还可以添加7个标签" ("7
		// more tags can be added").
		String reminder = String.format("还可以添加%d个标签", maxTagCount
				- mAddedTagContainer.getChildCount());
		mAddTagReminderView.setText(reminder);
	}

	/**
	 * 删除标签
	 * 
	 * @param view
	 */
	private void removeTagView(View view) {
		// The view passed in is the tapped chip itself, so exactly that chip is removed, and the
		// reminder then counts the freed slot.
		mAddedTagContainer.removeView(view);
		mAddedTagContainer.invalidate();
		updateReminder();
	}

	/**
	 * 把输入框中的文字添加为一个标签
	 */
	final void addTagFromInput() {
		// Ignores the tap when the container already holds maxTagCount chips or the box is empty.
		// Whitespace-only text still passes TextUtils.isEmpty and becomes a tag.
		if (mAddedTagContainer.getChildCount() == maxTagCount
				|| TextUtils.isEmpty(et_lunchparty_text.getText().toString()))
			return;
		addTagView(et_lunchparty_text.getText().toString());
		// Clearing the box after adding keeps a second tap from adding the same text again.
		et_lunchparty_text.getText().clear();
		updateReminder();
	}

	/**
	 * 添加标签按钮
	 */
	private View.OnClickListener addTagClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			addTagFromInput();
		}
	};

	private void addTagView(String tag) {
		LayoutInflater inflater = getLayoutInflater();
		// Inflating with the container as parent but attachToRoot false gives the chip the
		// container's layout params without attaching it; addView below does the attaching.
		View addedTagView = inflater.inflate(
				R.layout.sale_tag_item_view_with_delete, mAddedTagContainer,
				false);
		TextView tv = (TextView) addedTagView.findViewById(R.id.tag_text);
		tv.setText(tag);
		// A tap anywhere on the chip removes it through tagDeleteClickListener.
		addedTagView.setOnClickListener(tagDeleteClickListener);
		mAddedTagContainer.addView(addedTagView);
		mAddedTagContainer.invalidate();
	}

	/**
	 * 标签点击事件
	 */
	private View.OnClickListener tagDeleteClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			removeTagView(v);
		}
	};

	private View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	private String partyName;

	private View.OnClickListener nextClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The next button is the only path that starts the upload.
			submitParty();
		}
	};

}
