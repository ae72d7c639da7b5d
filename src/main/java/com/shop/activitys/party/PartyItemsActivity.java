/*
 * Shows every product of one party in a two-column staggered grid and lets the user open a product
 * or join the party. start packs the PartyBean into the intent, and initView reads it back.
 * fillItems copies the party's items into the list the adapter draws, and does so only on refresh,
 * since the whole list arrives with the party. Item clicks open ProductDetailActivity with the
 * product's itemId. When the party's ptype is 0 the menu offers joining, which shows a reminder
 * screen first if the preference asks for it.
 */
package com.shop.activitys.party;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.calleria.shop.R;
import com.shop.activitys.details.ProductDetailActivity;
import com.shop.activitys.party.adapter.DividerGridItemDecoration;
import com.shop.activitys.party.adapter.PartyItemIntermediary;
import com.shop.adapter.RecyclerViewHeaderFooterAdapter;
import com.shop.bean.party.NewItem;
import com.shop.bean.party.PartyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 整个派对里面的产品
 * 
 */
public class PartyItemsActivity extends BaseListActivity {

	
	PartyBean party;
	private List<NewItem> items = new ArrayList<NewItem>();
	RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(2,
			StaggeredGridLayoutManager.VERTICAL);

	public static void start(Context context, PartyBean party) {
		Intent intent = new Intent(context, PartyItemsActivity.class);
		intent.putExtra("party", party);
		context.startActivity(intent);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// The party is read before the base setup and before setTitle below; a launch without the
		// "party" extra leaves party null, and setTitle then throws.
		party = getIntent().getParcelableExtra("party");
		super.initView(savedInstanceState);
		mList.setLayoutManager(layoutManager);
		mList.a(new DividerGridItemDecoration(this));
		setTitle(party.title);
		sw.setEnabled(false);
	}

	@Override
	protected RecyclerViewHeaderFooterAdapter createAdapter() {
		PartyItemIntermediary partyListIntermediary = new PartyItemIntermediary(
				items, this, new PartyItemIntermediary.OnItemClickListener() {

					@Override
					public void onItemClick(View view, int position) {
						// The position indexes party.items rather than items; the two hold the
						// same order once fillItems has copied the party's list.
						NewItem newItem = party.items.get(position);
						Intent intent = new Intent(PartyItemsActivity.this,ProductDetailActivity.class);
						intent.putExtra("ShopId", newItem.itemId);
						startActivity(intent);
					}

				});
		return new RecyclerViewHeaderFooterAdapter(layoutManager,
				partyListIntermediary);
	}

	@Override
	protected void fillItems(boolean refresh) {
		// Non-refresh calls add nothing, because the party already carries its full item list and
		// there is no further page to append.
		if (refresh) {
			items.clear();
			items.addAll(party.items);
			adapter.c();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean result = true;
		// Only ptype 0 gets the join menu; any other value falls back to the base menu.
		if (party.ptype == 0) {
			getMenuInflater().inflate(R.menu.menu_dislay, menu);
		} else {
			result = super.onCreateOptionsMenu(menu);
		}
		return result;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		if (item.getItemId() == R.id.action_join) {
			// The preference decides whether joining goes through the reminder screen or straight
			// to JoinPartyActivity; both receive the same party.
			if (preference.shouldShowPartyRemind()) {
				InitPatyRemindActivity.start(this, party);
			} else {
				JoinPartyActivity.start(this, party);
			}
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
}
