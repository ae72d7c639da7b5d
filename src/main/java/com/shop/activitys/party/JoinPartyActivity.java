/*
 * Lets the user add some of his own items to another user's party. start packs the party into the
 * intent, and initViews reads it back and titles the screen with it. submitParty, an override of
 * the base class, posts the party id, the comma-joined selected item ids and the user id. A reply
 * with code 200 closes the screen; any other reply, a parse error or a network failure shows a
 * toast, and the progress dialog is dismissed in every case.
 */
package com.shop.activitys.party;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.calleria.shop.R;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.shop.bean.party.PartyBean;
import com.shop.support.net.RestClient;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.List;

/**
 * 参加派对：选几件自己的商品加到别人的派对里
 */
public class JoinPartyActivity extends SelectPartyItemsActivity {

	/**
	 * Read from the "party_bean" extra in initViews and null until then, so submitParty relies on
	 * initViews having run.
	 */
	protected PartyBean partyBean;

	/**
	 * The extra key must match the one initViews reads back.
	 */
	public static void start(Context context, PartyBean partyBean) {
		Intent intent = new Intent(context, JoinPartyActivity.class);
		intent.putExtra("party_bean", partyBean);
		context.startActivity(intent);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		partyBean = getIntent().getParcelableExtra("party_bean");
		setTitle(partyBean.title);
	}

	/**
	 * Joins the ids with commas, e.g. ["a","b"] gives "a,b"; an empty list gives an empty string.
	 */
	protected String joinItemIds(List<String> ids) {
		return TextUtils.join(",", ids);
	}

	@Override
	protected void submitParty() {
		RequestParams params = new RequestParams();
		params.put("partyid", partyBean.id);
		params.put("items", joinItemIds(selectedItemIds));
		params.put("userid", userId);
		RestClient.post("http://api.shop.example:8080/shop/party/attendParty?", params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String body) {
				try {
					JSONObject object = new JSONObject(body);
					// getInt throws when "code" is missing or not a number, which lands in the
					// catch below.
					if (object.getInt("code") == 200) {
						Toast.makeText(JoinPartyActivity.this, R.string.party_started, Toast.LENGTH_SHORT).show();
						finish();
					} else {
						Toast.makeText(JoinPartyActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					Toast.makeText(JoinPartyActivity.this, R.string.unkown_exception, Toast.LENGTH_SHORT).show();
				}
				// Placed after the try/catch so the dialog closes after a success, a server error
				// and an unreadable body alike.
				progressDialog.dismiss();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String body, Throwable e) {
				Toast.makeText(JoinPartyActivity.this, R.string.unkown_exception, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
			}
		});
	}
}
