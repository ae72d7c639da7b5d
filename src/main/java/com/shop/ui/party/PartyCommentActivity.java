/*
 * Shows a party's comments in a paged list and lets the user post a new comment or a reply.
 * loadData posts the party id, page size and page number, parses the JSON reply with Gson into the
 * shared comments list, and sets the load-more footer to finish, loading or fail. sendComment
 * posts the typed text with the current replyId and, on success, puts the returned comment at the
 * top of the list. Tapping a comment goes through onItemClick to setReplyTarget, which holds
 * replyId until the next successful send.
 */
package com.shop.ui.party;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.adapter.RecycleViewHeaderLoadMoreAdapter;
import com.shop.adapter.RecyclerViewHeaderFooterAdapter;
import com.shop.bean.party.PartyBean;
import com.shop.bean.party.PartyComment;
import com.shop.manager.LoginManager;
import com.shop.ui.BaseListActivity;
import com.shop.ui.party.adapter.PartyCommentIntermediary;
import com.shop.utils.DeviceUtil;
import com.shop.utils.StreamToString;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class PartyCommentActivity extends BaseListActivity implements View.OnClickListener, PartyCommentIntermediary.onItemClickListener {

    /**
     * Rows asked for per page; a page that comes back with fewer rows than this is treated as the
     * last one.
     */
    public static final int PAGE_SIZE = 20;
    public static final String TAG = PartyCommentActivity.class.getSimpleName();

    /**
     * Created lazily by whichever of loadData or sendComment runs first, then shared by both.
     */
    AsyncHttpClient client;
    private PartyBean party;
    @InjectView(R.id.btn_send)
    Button btnSend;
    @InjectView(R.id.et_content)
    EditText etCcontent;

    /**
     * Backs the adapter built in createAdapter; loadData replaces or appends to it, sendComment
     * prepends to it, and onItemClick indexes into it.
     */
    List<PartyComment> comments = new ArrayList<PartyComment>();

    /**
     * Last page loaded successfully; it changes only after a code-200 reply, so a failed load-more
     * asks for the same page again.
     */
    protected int page = 1;
    /**
     * Keeps loadData from starting a second request while one is in flight; both response
     * callbacks set it back to false.
     */
    protected boolean loading = false;

    /**
     * Stays empty unless initData finds login info, and is sent as it is either way.
     */
    private String userId = "";


    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

    /**
     * Stores the party under the "party" extra, the key init reads it back from.
     */
    public static void start(Context packageContext, PartyBean product) {
        Intent intent = new Intent(packageContext, PartyCommentActivity.class);
        intent.putExtra("party", product);
        packageContext.startActivity(intent);
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // Read before super.init, so party is already set if anything reached from there uses it.
        party = getIntent().getParcelableExtra("party");
        super.init(savedInstanceState);
        mList.setLayoutManager(layoutManager);
        btnSend.setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_party_comment;
    }

    @Override
    protected void initData() {
        super.initData();

        if (LoginManager.getInstance().getLoginInfo() != null) {
            userId = LoginManager.getInstance().getLoginInfo().getUser().getId();
        }
    }

    @Override
    protected RecyclerViewHeaderFooterAdapter createAdapter() {
        // The intermediary is handed the comments list itself, so list changes show once the
        // adapter is notified.
        PartyCommentIntermediary intermediary = new PartyCommentIntermediary(comments, this);
        intermediary.setListener(this);
        return new RecycleViewHeaderLoadMoreAdapter(this, layoutManager, intermediary);
    }


    @Override
    protected void loadData(final boolean refresh) {
        if (!loading) {
            if (client == null) {
                client = new AsyncHttpClient();
            }
            RequestParams requestParams = new RequestParams();
            requestParams.put("userId", userId);
            requestParams.put("rows", PAGE_SIZE);
            requestParams.put("partyid", party.id);
            // A refresh always asks for page 1; otherwise it asks for the next page, e.g. page 3
            // after page 2 has loaded.
            requestParams.put("page", refresh ? 1 : page + 1);
            loading = true;

            client.post("http://api.shop.example:8080/shop/groupbuy/getPartyCommentList", requestParams, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // The refresh spinner stops on every successful HTTP reply, before the code
                    // field is checked.
                    sw.setRefreshing(false);
                    try {
                        String resultString = StreamToString.bytesToString(responseBody);
                        JSONObject resultJson = new JSONObject(resultString);
                        Log.d(TAG, resultString);

                        if (resultJson.getInt("code") == 200) {
                            if (refresh) {
                                // page and the list change only here, after a code-200 answer, so
                                // a failed reply leaves both as they were.
                                page = 1;
                                comments.clear();
                            } else {
                                page++;
                            }
                            JSONObject dataJson = resultJson.getJSONObject("data");
                            String commentusString = dataJson.getString("partycomments");
                            Gson gson = new Gson();
                            List<PartyComment> data = gson.fromJson(commentusString, new TypeToken<List<PartyComment>>() {
                            }.getType());
                            comments.addAll(data);
                            if (comments.size() <= 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                            // A short page ends paging: with PAGE_SIZE 20, a reply of 12 rows sets
                            // FINISH, while exactly 20 keeps LOADING and allows another request,
                            // which may come back empty.
                            if (data.size() < PAGE_SIZE) {
                                ((RecycleViewHeaderLoadMoreAdapter) adapter).setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.FINISH);
                            } else {
                                ((RecycleViewHeaderLoadMoreAdapter) adapter).setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.LOADING);
                            }
                        } else {
                            ((RecycleViewHeaderLoadMoreAdapter) adapter).setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.FAIL);
                            Log.d(TAG, "load data failure ");
                        }

                    } catch (Exception e) {
                        // Parse errors, such as a missing field, end in the same FAIL footer as a
                        // non-200 code.
                        e.printStackTrace();
                        ((RecycleViewHeaderLoadMoreAdapter) adapter).setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.FAIL);
                    }
                    // Reset after both the 200 branch and the error branches, so the next loadData
                    // call can proceed.
                    loading = false;
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Log.d(TAG, "load data failure");
                    sw.setRefreshing(false);
                    loading = false;
                    ((RecycleViewHeaderLoadMoreAdapter) adapter).setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.FAIL);
                }
            });
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                sendComment();
                break;
        }
    }

    /**
     * Id of the user being replied to; empty means a plain comment. setReplyTarget sets it and a
     * successful send clears it.
     */
    private String replyId = "";

    private void setReplyTarget(PartyComment comment) {
        // Tapping one's own comment leaves the hint and the reply target unchanged.
        if(!comment.userid.equals(userId)){
            etCcontent.setHint(getString(R.string.reply)+":"+comment.nick);
            replyId = comment.userid;
        }

    }

    private void sendComment() {
        String content = etCcontent.getText().toString();
        // Empty text is refused with a toast and nothing is sent; text of only spaces is not empty
        // and is sent.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, R.string.error_empty_content, Toast.LENGTH_SHORT).show();
        } else {
            if (client == null) {
                client = new AsyncHttpClient();
            }
            RequestParams requestParams = new RequestParams();
            requestParams.put("userid", userId);
            requestParams.put("replyid", replyId);
            requestParams.put("partyid", party.id);
            requestParams.put("comment", content);

            client.post("http://api.shop.example:8080/shop/groupbuy/addPartyComment", requestParams, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                    try {
                        String resultString = StreamToString.bytesToString(responseBody);
                        JSONObject resultJson = new JSONObject(resultString);
                        Log.d(TAG, resultString);

                        // Only a code-200 reply changes the screen; other codes and parse errors
                        // leave the typed text and the reply target in place.
                        if (resultJson.getInt("code") == 200) {
                            JSONObject dataJson = resultJson.getJSONObject("data");
                            String dataString = dataJson.getString("partycomment");
                            Gson gson = new Gson();
                            PartyComment data = gson.fromJson(dataString, PartyComment.class);
                            etCcontent.setText("");
                            etCcontent.setHint(R.string.commment_hint);
                            replyId = "";
                            etCcontent.clearFocus();
                            DeviceUtil.hideSoftInput(PartyCommentActivity.this,etCcontent);
                            // The new comment goes in at index 0 and the whole adapter is redrawn;
                            // page is left as it was.
                            comments.add(0,data);
                            adapter.notifyDataSetChanged();
                            Toast.makeText(PartyCommentActivity.this,R.string.commment_succeess,Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                }
            });

        }

    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is used directly as an index into comments.
        setReplyTarget(comments.get(position));
    }
}
