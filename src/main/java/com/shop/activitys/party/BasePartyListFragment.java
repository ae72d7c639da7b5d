/*
 * Party list fragment that loads a category's parties page by page from the server and handles the
 * actions on each row. refreshData fetches page 1 and replaces partyList, while loadNextPage
 * fetches the next page and appends to it; the loading flag lets only one of them run at a time.
 * partyList is the same list the PartyItermediary draws from, so every change is made in place and
 * then followed by notifyDataSetChanged. The row callbacks send follow and attitude requests, or
 * open the detail, comment, join and starter screens, and getType from each subclass picks the
 * category.
 */
package com.shop.activitys.party;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.details.HisHomePageActivity;
import com.shop.activitys.party.adapter.PartyItermediary;
import com.shop.adapter.IRecyclerViewIntermediary;
import com.shop.bean.party.PartyAttitudeResponse;
import com.shop.bean.party.PartyBean;
import com.shop.bean.party.PartyResponse;
import com.shop.bean.user.SendInfo;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePartyListFragment extends BaseListFragment implements PartyItermediary.PartyOperatorListener {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    /**
     * Sent as "rows" with every list request, together with the page number.
     */
    public static final int ROWS_PER_PAGE = 2;
    public static final String TAG = BasePartyListFragment.class.getSimpleName();
    private int currentPage = 1;
    /**
     * Created in createIntermediary and shared with the intermediary, so it is never reassigned,
     * only cleared or added to.
     */
    List<PartyBean> partyList;

    /**
     * Set when a list request starts and cleared in every callback, so load calls made in between
     * are dropped, not queued.
     */
    boolean loading = false;
    /**
     * Filled from the login info when there is one; otherwise it is sent as it stands.
     */
    private String userId = "";


    @Override
    protected IRecyclerViewIntermediary createIntermediary() {
        partyList = new ArrayList<>();
        PartyItermediary itermediary = new PartyItermediary(partyList,getActivity());
        itermediary.setPartyOperatorListener(this);
        return itermediary;
    }

    @Override
    protected void initData() {
        // userId is set before super.initData, which triggers the first request, so that request
        // already carries it.
        if (LoginManager.getInstance().getLoginInfo() != null)
            userId = LoginManager.getInstance().getLoginInfo().getUser().getId();
        super.initData();
    }

    @Override
    protected void loadData(boolean refresh) {
        if (!loading) {
            if (refresh) {
                refreshData();
            } else {
                loadNextPage();
            }
        }
    }


    private void refreshData() {
        loading = true;
        // A refresh always restarts at page 1, so its failure path has no page to roll back.
        currentPage = 1;
        RequestParams params = new RequestParams();
        params.put("userid", userId);
        params.put("rows", ROWS_PER_PAGE);
        params.put("page", currentPage);
        params.put("category", getType());

        RestClient.post("http://203.0.113.10:8080/shop/party/getPartyInfoList?", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // The spinner stops on any reply, whatever code it holds.
                        sw.setRefreshing(false);

                        try {
                            PartyResponse partyResponse = ShopJsonParser.fromJson(StreamToString.fromBytes(responseBody), PartyResponse.class);
                            // Only code 200 replaces the list; any other code leaves the current
                            // rows as they are.
                            switch (partyResponse.code) {
                                case 200:
                                    partyList.clear();
                                    partyList.addAll(partyResponse.data);
                                    adapter.notifyDataSetChanged();
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Cleared after parsing, including when parsing throws, so the next load
                        // is not blocked.
                        loading = false;
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          byte[] responseBody, Throwable error) {
                        Log.d(TAG, "load data failure");
                        sw.setRefreshing(false);
                        loading = false;
                    }
                }
        );
    }

    private void loadNextPage() {
        loading = true;
        // The page counter grows before the request and is rolled back on failure or a non-200
        // code, so a failed page is asked for again next time.
        currentPage++;
        RequestParams params = new RequestParams();
        params.put("userid", userId);
        params.put("rows", ROWS_PER_PAGE);
        // For example, after a refresh currentPage is 1, so this asks for page 2; if that fails it
        // drops back to 1, and the next load-more asks for 2 again.
        params.put("page", currentPage);
        params.put("category", getType());

        RestClient.post("http://203.0.113.10:8080/shop/party/getPartyInfoList?", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                        try {
                            PartyResponse partyResponse = ShopJsonParser.fromJson(StreamToString.fromBytes(responseBody), PartyResponse.class);
                            switch (partyResponse.code) {
                                case 200:
                                    // The new page is appended after the rows already shown.
                                    partyList.addAll(partyResponse.data);
                                    adapter.notifyDataSetChanged();
                                    break;
                                default:
                                    currentPage--;
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            currentPage--;
                        }
                        loading = false;
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          byte[] responseBody, Throwable error) {
                        Log.d(TAG, "load data failure");
                        currentPage--;
                        loading = false;
                    }
                }
        );
    }


    @Override
    public void onFollowChanged(String partyId, boolean follow) {
        // checkLogin gates the request; the userId is read again here because the user may have
        // logged in after initData.
        if (LoginManager.getInstance().checkLogin(getActivity())) {
            if (LoginManager.getInstance().getLoginInfo() != null)
                userId = LoginManager.getInstance().getLoginInfo().getUser().getId();
            String url;
            RequestParams params = new RequestParams();
            params.put("tid", partyId);
            params.put("like", 1);
            // Following calls addWishItem with the user under "uid", while unfollowing calls
            // removeWishItem with it under "userId"; both send like=1.
            if (follow) {
                url = "http://203.0.113.10:8080/shop/wish/addWishItem?";
                params.put("uid", userId);
            } else {
                url = "http://203.0.113.10:8080/shop/wish/removeWishItem?";
                params.put("userId", userId);
            }

            RestClient.post(url, params,
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            try {
                                String s = StreamToString.fromBytes(responseBody);
                                // Only the outcome is logged; the row in partyList is not changed
                                // after a follow or unfollow.
                                Log.d(TAG, s);
                                SendInfo sendInfo = ShopJsonParser.fromJson(s, SendInfo.class);
                                int code = sendInfo.getCode();
                                switch (code) {
                                    case 200:
                                        Log.d(TAG, "add wish sucess");
                                        break;
                                    default:
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.d(TAG, "add wish failed");
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              byte[] responseBody, Throwable error) {
                            Log.d(TAG, "add wish failed");
                        }
                    });
        }
    }
    @Override
    public void onPartyClicked(PartyBean party) {
        PartyItemsActivity.start(getActivity(), party);
    }

    @Override
    public void onJoinClicked(PartyBean party) {
        if (LoginManager.getInstance().checkLogin(getActivity())) {
            // Only parties with ptype 0 open a join flow; any other type makes a tap do nothing.
            if (party.ptype == 0) {

                // show the reminder screen first unless the user turned it off
                if (preference.isInitPartRemind()) {
                    // The reminder screen can switch this preference off, and after that the tap
                    // goes straight to JoinPartyActivity.
                    InitPatyRemindActivity.start(getActivity(), party);
                } else {
                    JoinPartyActivity.start(getActivity(), party);
                }

            }
        }
    }

    @Override
    public void onCommentClicked(PartyBean party) {
        PartyCommentActivity.start(getActivity(), party);
    }
    @Override
    public void onAttitudeChanged(final PartyBean party, int attitude, final int position) {
        if (LoginManager.getInstance().checkLogin(getActivity())) {
            if (LoginManager.getInstance().getLoginInfo() != null)
                userId = LoginManager.getInstance().getLoginInfo().getUser().getId();
            RequestParams params = new RequestParams();
            // The body carries the party id, the chosen attitude and the current user.
            params.put("partyid", party.id);
            params.put("attitude", attitude);
            params.put("userid", userId);
            RestClient.post("http://203.0.113.10:8080/shop/party/addPartyAttitude?",
                    params,
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                            try {
                                String s = StreamToString.fromBytes(responseBody);
                                Log.d(TAG, s);

                                PartyAttitudeResponse response = ShopJsonParser.fromJson(s,
                                        PartyAttitudeResponse.class);
                                switch (response.getCode()) {
                                    case 200:
                                        // On code 200 the four counters and attitude from the
                                        // reply are copied into the row at position, then the list
                                        // is redrawn; other codes change nothing.
                                        partyList.get(position).attitude = response.getData().getAttitude();
                                        partyList.get(position).justsoso = response.getData().getJustsoso();
                                        partyList.get(position).insentience = response.getData().getInsentience();
                                        partyList.get(position).mystyle = response.getData().getMystyle();
                                        adapter.notifyDataSetChanged();
                                        break;
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.d(TAG, "failed");
                            }



                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[]
                                responseBody, Throwable error) {
                            Log.d(TAG, "failed");
                        }
                    });
        }
    }

    @Override
    public void onStarterClicked(String starterId) {
        HisHomePageActivity.start(getActivity(), starterId);
    }
    /**
     * Sent as "category" in both the refresh and the next-page request.
     */
    public abstract int getType();
}
