/*
 * Handles the order-list reply for MsToBeEvaluatedFragment, acting only when the parsed MyBuy has
 * code 200. An empty list shows the placeholder and returns early. Otherwise it hides the
 * placeholder, sets a SellInfoAdaptet and a child-click listener over one shared list, and expands
 * all groups. It writes the fragment's package-private fields, so it must stay in that package. No
 * progress modal is involved.
 */
package com.shop.fragment.mysell;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.adapter.user.SellInfoAdaptet;
import com.shop.bean.user.MyBuy;
import com.shop.bean.user.MyBuy.BuyInfo;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import java.util.List;

import org.apache.http.Header;

class MsToBeEvaluatedFragment$2 extends AsyncHttpResponseHandler {
    final MsToBeEvaluatedFragment fragment;

    MsToBeEvaluatedFragment$2(final MsToBeEvaluatedFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            MyBuy ob = ShopJsonParser.fromJson2(StreamToString.bytesToString(responseBody), MyBuy.class);
            // Any other code leaves the views as they were, and the placeholder stays in its
            // earlier state.
            if (ob.getCode() == 200) {
                if (ob.getData().isEmpty()) {
                    fragment.rl_myyued_nothaveany.setVisibility(View.VISIBLE);
                    // Returns before the adapter setup, so an adapter from an earlier load remains
                    // attached.
                    return;
                }
                fragment.rl_myyued_nothaveany.setVisibility(View.GONE);
                List<BuyInfo> data = ob.getData();
                fragment.eblistView_mybuyAll.setAdapter(new SellInfoAdaptet(data, fragment.getActivity()));
                fragment.eblistView_mybuyAll.setOnChildClickListener(new MsToBeEvaluatedFragment$2$1(this, data));
                // Expands each group after the adapter is set; with three groups, 0, 1 and 2.
                for (int i = 0; i < fragment.eblistView_mybuyAll.getExpandableListAdapter().getGroupCount(); i++) {
                    fragment.eblistView_mybuyAll.expandGroup(i);
                }
            }
        } catch (Exception e) {
            // A null data list or a view nulled by reset lands here and is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Failures are ignored, so the list and placeholder keep their earlier state.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }
}
