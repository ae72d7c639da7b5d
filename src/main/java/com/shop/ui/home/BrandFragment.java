/*
 * Shows the home brand feed: a paged item list inherited from AbsHomeItemListFragment, with a
 * header that holds a hot-brand list and an all-brands entry. setUp inflates that header, adds it
 * to the inherited adapter and binds it through BrandViewHolder; tapping the entry opens
 * AllBrandActivity. loadData posts the brand item request using the base class's loading flag and
 * page counter, and passes the reply to ItemListResponseHandler. On a refresh it also calls
 * loadHotBrands, which fills the header list with its own adapter.
 */
package com.shop.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.bean.home.HotBrandList;
import com.shop.support.net.RestClient;
import com.shop.ui.home.hotbrand.AllBrandActivity;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;
import com.shop.widget.ListViewForScrollView;
import com.shop.widget.widget.HotBrandListAdapter;

import java.util.List;

import org.apache.http.Header;

public class BrandFragment extends AbsHomeItemListFragment {
    BrandViewHolder headerHolder;


    @Override protected void setUp() {
        super.setUp();
        View headerView = View.inflate(getActivity(), R.layout.fragment_hotbrand_topview, null);
        adapter.addHeaderView(headerView);
        // headerHolder is what the loadHotBrands success callback writes to, so that callback
        // relies on setUp having run first.
        headerHolder = new BrandViewHolder(headerView);
        headerHolder.llAllbrand.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                navigateTo(AllBrandActivity.class);
            }
        });
    }

    /**
     * Always asks for page 1 with 10 entries, so the header list never pages. Each successful
     * response builds a new HotBrandListAdapter and replaces the header list's adapter. A parse
     * error is printed and leaves the previous adapter in place, and a failed request changes
     * nothing.
     */
    protected void loadHotBrands() {
        RequestParams params = new RequestParams();
        params.put("pageIndex", 1);
        params.put("pageSize", 10);
        RestClient.post("http://api.store.example:8080/shop/showHotBBrandList?", params, new AsyncHttpResponseHandler() {
            @Override public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String resp = StreamToString.bytesToString(responseBody);
                    HotBrandList b = ShopJsonParser.fromJson2(resp, HotBrandList.class);
                    List<HotBrandList.DataEntity> datas = b.getData();
                    HotBrandListAdapter adapter = new HotBrandListAdapter(datas, getActivity());
                    headerHolder.listBrand.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }


    @Override public void setupRefresh() {

    }

    @Override protected void loadData(boolean refresh) {
        // Drops the call while an earlier item request is still marked loading. Because the return
        // comes first, a refresh made in that window also skips the hot-brand reload.
        if(loading) return;
        // A refresh also reloads the hot brands in the header.
        if(refresh) loadHotBrands();
        RequestParams params = new RequestParams();
        // A refresh restarts at page 1; otherwise the next page is page + 1, so page 3 sends
        // pageNum 4. The type stays -1 for every request.
        params.put("pageNum", refresh ? 1 : page + 1);
        params.put("type", -1);
        loading = true;
        RestClient.post("http://api.store.example:8080/shop/showBrandsItemList", params, new ItemListResponseHandler(refresh));
    }

    /**
     * Holds the header's views, which the constructor fills through ButterKnife. The reset in
     * onDestroyView targets the fragment, not this holder.
     */
    public static class BrandViewHolder {
        @InjectView(R.id.ll_allbrand) RelativeLayout llAllbrand;
        @InjectView(R.id.list_brand) ListViewForScrollView listBrand;

        public BrandViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

    @Override public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
