/*
 * Lets the user pick one of three party categories and then moves on to the next step. A new party
 * goes to item selection with its name and category, while an existing party (a non-null bean)
 * goes to item editing. For an existing party, a save menu action also posts the chosen category
 * to the server. The name and bean come from the start intent, or from the saved bundle after
 * recreation, and onSaveInstanceState writes them back. categoryId is the shared state: row clicks
 * set it through selectCategory, which keeps exactly one row highlighted, and goNext refuses to
 * continue while it is still 0.
 */
package com.shop.activitys.party;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.bean.party.PartyBean;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;

import org.apache.http.Header;

public class PartyCatagoryEdit extends BaseLeftBackActivity implements View.OnClickListener {

	/**
	 * Keys for the intent extras and saved state; the bean is stored separately under the literal
	 * "party_bean" key.
	 */
	public static final String EXTRA_PARTY_CATAGORY = "party_catagory";
	public static final String EXTRA_PARTY_NAME = "party_name";
	@InjectView(R.id.rl_brand)
	RelativeLayout rlBrand;
	@InjectView(R.id.rl_people)
	RelativeLayout rlPeople;
	@InjectView(R.id.rl_stlye)
	RelativeLayout rlStlye;

	/**
	 * Passing a null bean selects the new-party path in goNext and leaves the save menu hidden.
	 */
	public static void start(Context context, String partyName, PartyBean partyBean) {
		Intent starter = new Intent(context, PartyCatagoryEdit.class);
		starter.putExtra(EXTRA_PARTY_NAME, partyName);
		starter.putExtra("party_bean", partyBean);
		context.startActivity(starter);
	}

	@InjectView(R.id.btn_next)
	Button btnNext;

	// catogary of party,1means brand,2means people,3means atlys
	private int categoryId = 0;
	/**
	 * Only passed on when no bean exists, to the item-selection step.
	 */
	private String partyName;
	// only for edit catgory of party
	private PartyBean party;

	@Override
	public int getLayout() {
		return R.layout.activity_party_catagory_edit;
	}

	/**
	 * The saved bundle is checked before the intent, so a recreated activity keeps what
	 * onSaveInstanceState stored.
	 */
	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		if (savedInstanceState != null) {
			partyName = savedInstanceState.getString(EXTRA_PARTY_NAME);
			party = savedInstanceState.getParcelable("party_bean");
		} else {
			partyName = getIntent().getStringExtra(EXTRA_PARTY_NAME);
			party = getIntent().getParcelableExtra("party_bean");
		}
		rlBrand.setOnClickListener(this);
		rlPeople.setOnClickListener(this);
		rlStlye.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		// Preselects the party's stored category. For example, category 2 highlights the people
		// row and sets categoryId to 2. A value outside 1 to 3 leaves nothing selected and
		// categoryId at 0.
		if (party != null) {
			selectCategory(party.category);
		}

	}

	@Override
	protected void initData() {
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(EXTRA_PARTY_NAME, partyName);
		outState.putParcelable("party_bean", party);
	}

	/**
	 * Rows map to 1 (brand), 2 (people) and 3 (style); ids not listed here are ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_brand:
				categoryId = 1;
				selectCategory(categoryId);
				break;
			case R.id.rl_people:
				categoryId = 2;
				selectCategory(categoryId);
				break;
			case R.id.rl_stlye:
				categoryId = 3;
				selectCategory(categoryId);
				break;
			case R.id.btn_next:
				goNext();
				break;
		}

	}

	/**
	 * Sets the selected flag on one row, clears the other two and stores the matching id. Any
	 * other value changes nothing, so the previous highlight and categoryId remain.
	 */
	private void selectCategory(int category) {
		switch (category) {
			case 1:
				rlBrand.setSelected(true);
				rlPeople.setSelected(false);
				rlStlye.setSelected(false);
				categoryId = 1;
				break;
			case 2:
				rlBrand.setSelected(false);
				rlPeople.setSelected(true);
				rlStlye.setSelected(false);
				categoryId = 2;
				break;
			case 3:
				rlBrand.setSelected(false);
				rlPeople.setSelected(false);
				rlStlye.setSelected(true);
				categoryId = 3;
				break;
		}
	}

	/**
	 * The party bean is checked before the category is used. With a bean, only the bean is passed
	 * on, so the chosen category travels only through a separate save. In both branches finish()
	 * removes this screen, so back from the next screen does not return here.
	 */
	private void goNext() {
		if (categoryId == 0) {
			// no choose

			Toast.makeText(this, R.string.party_catagory_not_selected, Toast.LENGTH_LONG).show();
		} else {
			if (party != null) {
				PartyItemEditActivity.start2(this, party);
			} else {
				SelectPartyItemsActivity.start(this, partyName, categoryId);
			}
			// choosed ,go to next step
			finish();
		}

	}

	/**
	 * Back asks for confirmation first. Only the positive button runs the inherited back handling;
	 * cancel just closes the dialog.
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.quit_party_edit);
		builder.setPositiveButton(R.string.btn_commfire, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// do nothing ,just finish
				PartyCatagoryEdit.super.onBackPressed();
				dialog.dismiss();
			}
		});
		builder.setNegativeButton(R.string.btn_cancle, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

			}
		});
		builder.create().show();

	}

	/**
	 * The save menu exists only when editing an existing party. updateCategory reads party.id, so
	 * this is the only path that reaches it.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (party != null) {
			getMenuInflater().inflate(R.menu.menu_save, menu);
			return true;
		} else {
			return super.onCreateOptionsMenu(menu);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_save) {
			updateCategory();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Posts the current categoryId with the party and user ids. The response body is never read,
	 * so any success status shows the success toast, and the local party.category is not changed.
	 * The user id chain is dereferenced directly, so a logged-in user is required.
	 */
	private void updateCategory() {
		RequestParams params = new RequestParams();
		params.put("partyid", party.id);
		params.put("category", categoryId);
		params.put("userid", LoginManager.getInstance(this).getLoginInfo().getUser().getId());
		RestClient.post("http://api.shop.example:8080/shop/party/editPartyCategory?",
				params, new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						Toast.makeText(PartyCatagoryEdit.this, R.string.edit_success, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
						Toast.makeText(PartyCatagoryEdit.this, R.string.unkown_exception, Toast.LENGTH_SHORT).show();
					}
				});
	}

}
