/*
 * Handles the wish-list reply. The parsed WishInfo data becomes the list's WishInfoAdaptet. A
 * child-click listener is built over the same list, so its indices match the adapter's, and every
 * group is expanded. The progress modal that loadWishList shows is dismissed on both success and
 * failure.
 */
package com.shop.ui.account;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.adapter.user.WishInfoAdaptet;
import com.shop.bean.user.WishInfo;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import java.util.List;

import org.apache.http.Header;

class WishListActivity$1 extends AsyncHttpResponseHandler {

    final WishListActivity activity;

    WishListActivity$1(WishListActivity wishListActivity) {
        activity = wishListActivity;
    }

    @Override
    public void onSuccess(int arg0, Header arg1[], byte arg2[]) {
        try {
            WishInfo wishinfo = ShopJsonParser.fromJson2(StreamToString.bytesToString(arg2), WishInfo.class);
            List<WishInfo.Wish> list = wishinfo.getData();
            activity.wishlistview.setAdapter(new WishInfoAdaptet(list, activity));
            activity.wishlistview.setOnChildClickListener(new WishListActivity$1$1(this, list));
            // The group count comes from the adapter just set, so three groups expand indices 0 to
            // 2 and every item shows at once.
            for (int i = 0; i < activity.wishlistview.getExpandableListAdapter().getGroupCount(); i++) {
                activity.wishlistview.expandGroup(i);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // This sits outside the try, so the modal closes even when parsing or binding throws.
        ProgressModal.getInstance().dismiss();
    }

    @Override
    public void onFailure(int arg0, Header arg1[], byte arg2[], Throwable arg3) {
        ProgressModal.getInstance().dismiss();
    }
}
