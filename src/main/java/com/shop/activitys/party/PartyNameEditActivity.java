/*
 * Edits a party's name, either as the first step of creating a party or, when a PartyBean is
 * passed, to rename an existing one. The name comes from the saved state or the launch intent, and
 * an existing party's title wins over a passed name. Next validates the text, hands the name and
 * party on to PartyCatagoryEdit and closes this screen. The save menu item, shown only for an
 * existing party, posts the new title to the server and reports the outcome in a toast. Back asks
 * for confirmation whenever the field is not empty.
 */
package com.shop.activitys.party;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.bean.party.PartyBean;
import com.shop.support.net.RestClient;

import org.apache.http.Header;

/**
 * 设置派对名字的界面编辑
 * 
 * 
 */
public class PartyNameEditActivity extends BaseLeftBackActivity implements
		View.OnClickListener {
	protected static final String TAG = "PartyNameEditActivity";
	/**
	 * Longest accepted name in characters: a 20-character name passes, and 21 is rejected by
	 * isValidName.
	 */
	public final static int MAX_NAME_LENGTH = 20;
	private String partyName;
	public static final String EXTRA_PARTY_BEAN = "party_bean";

	@InjectView(R.id.et_party_name)
	EditText etPartyName;
	@InjectView(R.id.btn_next)
	Button btnNext;
	private PartyBean party;

	public static void start(Context context, String partyName, PartyBean Party) {
		Intent intent = new Intent(context, PartyNameEditActivity.class);
		intent.putExtra("party_name", partyName);
		intent.putExtra(EXTRA_PARTY_BEAN, Party);
		context.startActivity(intent);
	}

	@Override
	public int getLayout() {
		return R.layout.activity_party_name_edit;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		btnNext.setOnClickListener(this);

		// A restored instance reads the same two keys the intent uses; otherwise the values come
		// from the extras that start put in.
		if (savedInstanceState != null) {
			partyName = savedInstanceState.getString("party_name");
			party = savedInstanceState.getParcelable(EXTRA_PARTY_BEAN);
		} else {
			partyName = getIntent().getStringExtra("party_name");
			party = getIntent().getParcelableExtra(EXTRA_PARTY_BEAN);
		}

		if (!TextUtils.isEmpty(partyName)) {
			etPartyName.setText(partyName);
		}
		// This runs after the name check, so an existing party's title replaces any party_name
		// text.
		if (party != null) {
			etPartyName.setText(party.title);
		}
	}

	@Override
	protected void initData() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			onNextClick();
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean result = true;
		// The save action exists only for an existing party, which is what lets updatePartyTitle
		// read party.id without a null check.
		if (party != null) {
			getMenuInflater().inflate(R.menu.menu_save, menu);
		} else {
			result = super.onCreateOptionsMenu(menu);
		}
		return result;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		if (item.getItemId() == R.id.action_save) {
			updatePartyTitle();
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * 点击下一步
	 */
	protected void onNextClick() {
		// The field is assigned before validation because isValidName checks this.partyName, not
		// its argument.
		partyName = etPartyName.getText().toString();
		if (isValidName(partyName)) {
			PartyCatagoryEdit.start(this, partyName, party);
			// finish removes this screen from the back stack, so pressing back on the category
			// step does not return here.
			finish();
		}
	}

	/**
	 * Shows a toast for the first rule that fails, empty text (null or length 0) first and then
	 * length over MAX_NAME_LENGTH; it returns true only when both pass.
	 */
	private boolean isValidName(String partyName) {
		boolean result = false;
		if (TextUtils.isEmpty(this.partyName)) {
			Toast.makeText(this, R.string.error_empty_content,
					Toast.LENGTH_SHORT).show();

		} else if (this.partyName.length() > MAX_NAME_LENGTH) {
			Toast.makeText(this, R.string.party_name_max_lenght,
					Toast.LENGTH_SHORT).show();
		} else {
			result = true;
		}
		return result;
	}

	@Override
	public void onBackPressed() {
		partyName = etPartyName.getText().toString();
		// An empty field has nothing to lose, so the screen closes at once.
		if (TextUtils.isEmpty(partyName)) {
			super.onBackPressed();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.quit_party_edit);
			builder.setPositiveButton(R.string.btn_commfire,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// This calls the superclass's onBackPressed directly; going through
							// this class's override would re-read the field and show the dialog
							// again.
							PartyNameEditActivity.super.onBackPressed();
							dialog.dismiss();
						}
					});
			builder.setNegativeButton(R.string.btn_cancle,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.create().show();
		}
	}
	
	
	private void updatePartyTitle() {
		partyName = etPartyName.getText().toString();
		if(isValidName(partyName)){
			RequestParams params = new RequestParams();
			// Sends the party id and the new title as request parameters; each callback only shows
			// a toast and writes a debug log.
			params.put("id", party.id);
			params.put("title", partyName);
			RestClient.post("http://api.shop.example:8080/shop/party/updatePartyTitle?", params, new AsyncHttpResponseHandler(){

				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					Toast.makeText(PartyNameEditActivity.this, R.string.edit_success, Toast.LENGTH_SHORT).show();
					Log.d(TAG, "onSuccess");
				}

				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					Toast.makeText(PartyNameEditActivity.this, R.string.unkown_exception, Toast.LENGTH_SHORT).show();
					Log.d(TAG, "onFailure");
				}
				
			});
		}

	}
}
