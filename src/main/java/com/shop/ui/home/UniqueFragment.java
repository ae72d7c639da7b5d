/*
 * Loads one page of the home item list per call from the brands item list endpoint. Refresh setup
 * is left empty.
 */
package com.shop.ui.home;

import com.loopj.android.http.RequestParams;
import com.shop.support.net.RestClient;

public class UniqueFragment extends AbsHomeItemListFragment {
    @Override
    public void setupRefresh() {

    }

    @Override
    protected void loadData(boolean refresh) {
        if (!loading) {
            RequestParams params = new RequestParams();
            // A refresh asks for pageNum 1, otherwise page + 1. The loading flag blocks
            // overlapping requests.
            params.put("pageNum", refresh ? 1 : page + 1);
            // type is always sent as the fixed value -2.
            params.put("type", -2);
            loading = true;
            RestClient.post("http://api.shop.example:8080/shop/showBrandsItemList", params,
                    new AbsHomeItemListFragment.ItemListResponseHandler(refresh));
        }
    }
}
