/*
 * Lists the signed-in user's orders, requested with state 4, in an expandable list, and shows a
 * placeholder with a jump-home link when there are none. initData wires the link and calls
 * loadOrders. The response handler renders the reply only when its code is 200: it fills the list
 * through SellInfoAdaptet and expands every group. Tapping any child opens MyBuyDetailsActivity
 * with that group's BuyInfo. Unlike MsAllFragment, no progress modal is shown.
 */
package com.shop.fragment.mysell;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseFragment;
import com.shop.activitys.details.MyBuyDetailsActivity;
import com.shop.activitys.home.MainActivity;
import com.shop.adapter.user.SellInfoAdaptet;
import com.shop.bean.user.MyBuy;
import com.shop.bean.user.MyBuy.BuyInfo;
import com.shop.manager.LoginManager;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import java.io.Serializable;
import java.util.List;

import org.apache.http.Header;

public class MsRefundAfterSaleFragment extends BaseFragment {

    /**
     * Assigned by the injector; it is package-private so the injector and the handler classes in
     * this package can read and write it.
     */
    @InjectView(R.id.eblistView_mybuyAll)
    ExpandableListView eblistView_mybuyAll;
    @InjectView(R.id.rl_myyued_nothaveany)
    RelativeLayout     rl_myyued_nothaveany;
    @InjectView(R.id.jumphome)
    TextView           jumphome;

    @Override
    protected View createView(LayoutInflater inflater, Bundle savedInstanceState) {

        // Inflated without a parent, so layout parameters on the layout's root are not applied.
        return inflater.inflate(R.layout.mybuy_all_fragment, null);
    }

    @Override
    protected void initData() {
        // A null indicator hides the default expand arrow; groups are expanded in code after
        // loading instead.
        eblistView_mybuyAll.setGroupIndicator(null);
        jumphome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                openActivity(intent);
            }
        });
        // The request starts as soon as the views are wired, with no loading modal shown first.
        loadOrders();
    }

    /**
     * Sends one request for page 1 only, using a new client on each call.
     */
    private void loadOrders() {
        final AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // The chain is dereferenced without null checks and outside any try, so a null step throws
        // here, before the request is sent.
        params.put("sid", LoginManager.getInstance(getActivity()).getLoginInfo().getUser().getId());
        // This state value is the only parameter that differs from MsAllFragment (-1) and
        // MsToBeEvaluatedFragment (3).
        params.put("state", 4);
        params.put("pagenum", 1);
        client.post(getActivity(), "http://203.0.113.1:8080/shop/order/bys?", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String s = StreamToString.bytesToString(responseBody);
                    MyBuy ob = ShopJsonParser.fromJson2(s, MyBuy.class);
                    // Any code other than 200 leaves the list and placeholder untouched.
                    if (ob.getCode() == 200) {
                        if (!ob.getData().isEmpty()) {
                            rl_myyued_nothaveany.setVisibility(View.GONE);
                            // The final local is captured by the click listener below and shared
                            // with the adapter, so the click code indexes the same list object.
                            final List<BuyInfo> data = ob.getData();
                            eblistView_mybuyAll.setAdapter(new SellInfoAdaptet(data, getActivity()));
                            eblistView_mybuyAll.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                                @Override
                                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                                    Intent intent = new Intent(getActivity(), MyBuyDetailsActivity.class);
                                    // Only groupPosition is used, so every child of group 1 sends
                                    // data.get(1). The cast needs the element to be Serializable
                                    // at runtime.
                                    intent.putExtra("com.shop.bean.user.MyBuy.BuyInfo", (Serializable) data.get(groupPosition));
                                    openActivity(intent);
                                    // Returning false leaves the click unconsumed for the list's
                                    // default handling.
                                    return false;
                                }
                            });
                            // The group count is read from the new adapter on each pass; with four
                            // groups, 0 through 3 are expanded.
                            for (int i = 0; i <eblistView_mybuyAll.getExpandableListAdapter().getGroupCount(); i++){
                                eblistView_mybuyAll.expandGroup(i);
                            }
                        }else{
                            // An empty list only shows the placeholder; an adapter set by an
                            // earlier load stays attached.
                            rl_myyued_nothaveany.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Parse failures, a null data list or views nulled by reset only print a stack
                    // trace.
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the screen keeps its earlier state.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

}
