/*
 * Shows the signed-in user's wish items in an ExpandableListView, fetched from a remote service.
 * initView sets the title, hides the group indicator and starts loadWishes. loadWishes shows a
 * progress modal and posts the user id. On success it parses the JSON body into WishInfo and feeds
 * its data list to WishInfoAdaptet; a child click opens ProductDetailActivity for that item, and
 * every group is expanded. The modal is dismissed on both success and failure.
 */
package com.shop.activitys.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseLeftBackActivity;
import com.shop.activitys.details.ProductDetailActivity;
import com.shop.adapter.user.WishInfoAdaptet;
import com.shop.bean.user.WishInfo;
import com.shop.manager.LoginManager;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import java.util.List;

import org.apache.http.Header;

/**
 * Description: 心愿单
 */
public class WishListActivity extends BaseLeftBackActivity {
    @InjectView(R.id.wishlistview)
    ExpandableListView wishlistview;

    /**
     * Both request objects are replaced with fresh instances on each loadWishes call.
     */
    private AsyncHttpClient client;
    private RequestParams params;

    @Override
    public int getLayout() {
        return R.layout.wishlist_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("心愿单");
        // Passing null removes the default expand/collapse arrow on group rows.
        wishlistview.setGroupIndicator(null);

        // The request starts here, right after the views are bound, which it needs because
        // onSuccess writes to wishlistview.
        loadWishes();
    }

    @Override
    protected void initData() {

    }

    private void loadWishes() {
        ProgressModal.getInstance().show(getWindow(), "加载中");
        client = new AsyncHttpClient();
        params = new RequestParams();
        // 30 * 1000 ms gives a 30-second timeout.
        client.setTimeout(30 * 1000);

        String url = "http://203.0.113.10:8080/shop/wish/getWishItem?";

        // Requires a logged-in user, since the uid is read from the current login info.
        params.put("uid", LoginManager.from(this).getLoginInfo().getUser().getId());
        client.post(this, url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // A parse failure lands in the catch, which only logs, so the list stays
                    // empty.
                    final WishInfo wishInfo = ShopJsonParser.parse(StreamToString.toText(responseBody), WishInfo.class);
                    final List<WishInfo.Wish> data = wishInfo.getData();
                    WishInfoAdaptet adaptet = new WishInfoAdaptet(data, WishListActivity.this);
                    wishlistview.setAdapter(adaptet);

                    wishlistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                        @Override
                        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                            Intent intent = new Intent(WishListActivity.this, ProductDetailActivity.class);
                            // groupPosition indexes the Wish in data and childPosition its entry
                            // in getListDto(); e.g. group 1, child 0 sends the tid of the first
                            // item of the second wish as the ShopId extra.
                            intent.putExtra("ShopId", data.get(groupPosition).getListDto().get(childPosition).getTid());
                            startActivity(intent);
                            // Returning false reports the click as not consumed.
                            return false;
                        }
                    });

                    // Expands every group so all children show without a tap; this must run after
                    // setAdapter so getGroupCount reflects the data.
                    for (int i = 0; i < adaptet.getGroupCount(); i++) {
                        wishlistview.expandGroup(i);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Outside the try, so the modal also closes when parsing fails.
                ProgressModal.getInstance().dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                ProgressModal.getInstance().dismiss();
            }
        });

    }
}
