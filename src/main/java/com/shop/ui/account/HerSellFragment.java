/*
 * Lists the items one shop has on sale. The shop id comes from the fragment arguments, and pages
 * of ten are fetched through the base list fragment's paging and response handler.
 */
package com.shop.ui.account;

import android.os.Bundle;

import com.loopj.android.http.RequestParams;
import com.shop.support.net.RestClient;
import com.shop.ui.AbsItemListFragment;

/**
 * 他卖的
 * 
 *
 */
public class HerSellFragment extends AbsItemListFragment {

	public static final int PAGE_SIZE = 10;

	public String shopId;

	/**
	 * Use this factory so the shop id is stored in the arguments, which setUp reads.
	 */
	public static HerSellFragment newInstance(String shopId) {

		HerSellFragment fragment = new HerSellFragment();
		Bundle args = new Bundle();
		args.putString("shopId", shopId);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	protected void setUp() {
		// The arguments are read before super.setUp, so shopId is set before the base setup runs.
		readArguments(getArguments());
		super.setUp();
	}

	public void readArguments(Bundle data) {
		shopId = getArguments().getString("shopId");
	}

	@Override
	protected void loadData(final boolean loadDataByPage) {
		// While a request is in flight, a new one is skipped; the flag is set before posting.
		if (loading) {
			return;
		}
		RequestParams params = new RequestParams();
		// True starts again at page 1; otherwise the next page is requested. For example, when
		// page is 3, page 4 is fetched.
		int p = loadDataByPage ? 1 : page + 1;
		params.put("page", p);
		params.put("rows", PAGE_SIZE);
		params.put("shopId", shopId);

		loading = true;

		RestClient.post("http://api.shop.example:8080/shop/item/showOnSale?", params, new ItemListResponseHandler(
				loadDataByPage));
	}

	@Override
	public void onItemsLoaded() {

	}

}
