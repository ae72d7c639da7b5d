/*
 * Base list adapter for feed items that can be added to or removed from a wish list. Subclasses
 * set tags on the like button and use likeClickListener as its click handler. A click reads the
 * user id, item id, like count, collection flag and position from those tags, sends an add or
 * remove POST, and calls toggleLike at once without waiting for the reply. position and likeCount
 * are shared between the click handler and the add request's response, where a failure code calls
 * resetLike. No network request is made when the user is not logged in; the login screen is opened
 * instead.
 */
package com.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.bean.user.SendInfo;
import com.shop.manager.LoginManager;
import com.shop.ui.login.LoginActivity;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.ShopPreference;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

public abstract class BaseFeedAdapter extends BaseAdapter {
    /**
     * Used for HTTP requests, toasts and starting the login screen; it must be set through
     * setBaseContext before any click.
     */
    Context context;
    private ShopPreference preference;

    public void setBaseContext(final Context context) {
        this.context = context;
    }

    public Context getBaseContext() {
        return context;
    }

    /**
     * Written by each click and read by the add response, so a reply uses the position of the
     * latest click.
     */
    Integer position;
    Integer likeCount;

    /**
     * 添加喜欢的内容
     */
    final void addWish(String uid, String tid, final int like, int position, final int isCollection) {
        if (!StreamToString.isNullOrEmpty(LoginManager.getInstance().getLoginInfo().getUser().getId())) {

        }
        // Sent as form parameters; like carries the like count taken from the view's tag.
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("tid", tid);
        params.put("like", like);
        AsyncHttpClient postClient = new AsyncHttpClient();
        postClient.post(
                context,
                "http://api.shop.example:8080/shop/wish/addWishItem?",
                params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          byte[] responseBody) {
                        try {
                            SendInfo info = ShopJsonParser.fromJson2(
                                    StreamToString.bytesToString(responseBody),
                                    SendInfo.class);
                            // 200 means the item was added; any other code shows the server's
                            // message and asks the subclass to undo the toggle.
                            if (info.getCode() == 200) {
                                Toast.makeText(context, "加入心愿单成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, info.getMsg(), Toast.LENGTH_SHORT).show();
                                // Passes the position field from the most recent click, not this
                                // call's position parameter.
                                resetLike(BaseFeedAdapter.this.position, like);
                            }
                        } catch (Exception e) {
                            // Parse errors, including a null info from the parser, are printed and
                            // produce no toast.
                            e.printStackTrace();
                        }
                    }

                    // A failed request shows nothing and leaves the toggle that the click already
                    // applied.
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          byte[] responseBody, Throwable error) {
                    }
                });
    }

    /**
     * Empty by default; subclasses override it to restore an item's like state after a rejected
     * add.
     */
    public void resetLike(int position, int count) {

    }

    /**
     * 取消喜欢的内容
     */
    final void removeWish(String uid, String tid, final int like, int position, final int isCollection) {
        RequestParams params = new RequestParams();
        // This request names the user parameter userId, while addWish sends it as uid.
        params.put("userId", uid);
        params.put("tid", tid);
        params.put("like", like);
        AsyncHttpClient postClient = new AsyncHttpClient();
        postClient.post(
                context,
                "http://api.shop.example:8080/shop/wish/removeWishItem?",
                params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          byte[] responseBody) {
                        try {
                            SendInfo info = ShopJsonParser.fromJson2(
                                    StreamToString.bytesToString(responseBody),
                                    SendInfo.class);
                            // 200 and 201 each show a toast; any other code is silent, and no undo
                            // is done on this path.
                            switch (info.getCode()) {
                                case 200:
                                    Toast.makeText(context, "取消成功",
                                            Toast.LENGTH_SHORT).show();
                                    break;
                                case 201:
                                    Toast.makeText(context, "取消失败",
                                            Toast.LENGTH_SHORT).show();
                                    break;

                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          byte[] responseBody, Throwable error) {
                    }
                });
    }

    /**
     * The clicked view must carry all five tags; a missing collection flag or position would throw
     * when unboxed.
     */
    public View.OnClickListener likeClickListener = new View.OnClickListener() {


        @Override
        public void onClick(View arg0) {
            if (LoginManager.getInstance(context).getLoginInfo() == null) {
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("jumpWay", 1);
                context.startActivity(intent);
            } else {
                String uid = (String) arg0.getTag(R.id.adp_uid);
                String tid = (String) arg0.getTag(R.id.adp_tid);
                likeCount = (Integer) arg0.getTag(R.id.adp_like_count);
                Integer isCollection = (Integer) arg0.getTag(R.id.adp_isCollection);
                position = (Integer) arg0.getTag(R.id.adp_position);
                // Both ids are checked and the request runs only when neither is empty.
                if (!(TextUtils.isEmpty(uid) | TextUtils.isEmpty(tid))) {
                    // A flag of 0 means the item is not collected yet, so it is added; any other
                    // value removes it.
                    if (isCollection == 0) {
                        addWish(uid, tid, likeCount, position, isCollection);
                    } else {
                        removeWish(uid, tid, likeCount, position, isCollection);
                    }
                    // The toggle is applied straight away, before the server replies.
                    toggleLike(isCollection, likeCount, position);
                }
            }
        }
    };

    /**
     * Called with the flag and count as they were before the click, so implementations flip them.
     */
    public abstract void toggleLike(int isChanged, int count,
                                            int position);

}
