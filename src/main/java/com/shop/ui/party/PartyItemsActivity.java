/*
 * Shows a party's items in a two-column staggered grid and opens ProductDetailActivity for a
 * tapped item. Every row comes from the PartyBean passed in the intent; nothing is fetched over
 * the network, and swipe refresh is turned off.
 */
package com.shop.ui.party;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.shop.adapter.RecyclerViewHeaderFooterAdapter;
import com.shop.bean.party.NewItem;
import com.shop.bean.party.PartyBean;
import com.shop.ui.BaseListActivity;
import com.shop.ui.party.adapter.DividerGridItemDecoration;
import com.shop.ui.party.adapter.PartyItemIntermediary;
import com.shop.ui.product.ProductDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class PartyItemsActivity extends BaseListActivity {

    PartyBean party;

    private List<NewItem> items = new ArrayList<>();

    RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

    public static void start(Context packageContext, PartyBean party) {
        Intent intent = new Intent(packageContext, PartyItemsActivity.class);
        intent.putExtra("party", party);
        packageContext.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Read before super.init, so party is set if anything reached from there uses it, and
        // before setTitle reads party.title.
        party = getIntent().getParcelableExtra("party");
        super.init(savedInstanceState);
        mList.setLayoutManager(layoutManager);
        mList.addItemDecoration(new DividerGridItemDecoration(this));
        setTitle(party.title);
        // With sw disabled the user cannot pull to refresh; the list only changes when loadData
        // runs with refresh true.
        sw.setEnabled(false);
    }

    @Override
    protected RecyclerViewHeaderFooterAdapter createAdapter() {
        PartyItemIntermediary intermediary = new PartyItemIntermediary(items, this, new PartyItemIntermediary.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                NewItem item = items.get(position);
                Intent intent = new Intent(PartyItemsActivity.this, ProductDetailActivity.class);
                // The tapped item's itemId is passed under the "ShopId" extra.
                intent.putExtra("ShopId", item.itemId);
                startActivity(intent);
            }
        });
        return new RecyclerViewHeaderFooterAdapter(layoutManager, intermediary);
    }

    @Override
    protected void loadData(boolean refresh) {
        // Calls with refresh false do nothing, so this list never pages.
        if (refresh) {
            items.clear();
            items.addAll(party.items);
            // the first item is not listed here
            if (items.size() > 0) {
                // Dropping index 0 shows one row fewer than the party holds, e.g. 5 items give 4
                // rows; an empty list is left as it is.
                items.remove(0);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
