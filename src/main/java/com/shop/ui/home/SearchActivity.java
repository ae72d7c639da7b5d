/*
 * Loads the hot keywords once and the user's history in initData, and shows each list in a
 * RecyclerView wrapped in a header/footer adapter. Tapping a keyword or pressing search with
 * non-empty text opens SearchResultActivity for a result. History is reloaded whenever any result
 * comes back and after a successful clear, so the list follows what the server has recorded.
 */
package com.shop.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.calleria.shop.R;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.shop.adapter.RecyclerViewHeaderFooterAdapter;
import com.shop.app.HttpApi;
import com.shop.bean.search.SearchKeyWordResponse;
import com.shop.bean.search.SearchPreResponse;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.ui.home.adapter.SearchHintIntermediary;
import com.shop.ui.home.adapter.SearchHistoryIntermediary;
import com.shop.utils.ShopJsonParser;

import org.apache.http.Header;

/** The search page: a keyword box, the hot keywords and the user's earlier searches. */
public class SearchActivity extends BaseLeftBackActivity {
    /**
     * onActivityResult does not check this code; any returning result reloads history.
     */
    public static final int REQUEST_SEARCH = 1;
    EditText etSearch;
    RecyclerView rvHot;
    RecyclerView rvHistory;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        etSearch = (EditText) findViewById(R.id.et_search);
        rvHot = (RecyclerView) findViewById(R.id.rv_hot);
        rvHistory = (RecyclerView) findViewById(R.id.rv_history);
        // Each list needs its layout manager before an adapter is set, because the header/footer
        // adapter is built from it.
        rvHot.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = etSearch.getText().toString().trim();
                // Blank or whitespace-only input does nothing.
                if (!TextUtils.isEmpty(keyword)) {
                    search(keyword);
                }
            }
        });
        findViewById(R.id.tv_clear_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // History is reloaded only after the clear succeeds; on failure the shown list
                // stays as it was.
                RestClient.post(HttpApi.clearSearchHistoryUrl, userParams(), new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        loadHistory();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        RestClient.post(HttpApi.hotSearchUrl, new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The response is captured final so a tap at position p searches getData().get(p),
                // the same entry the adapter shows in that row.
                final SearchKeyWordResponse response = ShopJsonParser.fromJson2(responseString, SearchKeyWordResponse.class);
                rvHot.setAdapter(new RecyclerViewHeaderFooterAdapter(rvHot.getLayoutManager(),
                        new SearchHintIntermediary(SearchActivity.this, response.getData(), new SearchHintIntermediary.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                search(response.getData().get(position).getTitle());
                            }
                        })));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
        // The hot and history requests run at the same time, so their replies may arrive in either
        // order.
        loadHistory();
    }

    private RequestParams userParams() {
        RequestParams params = new RequestParams();
        params.put("userId", LoginManager.getInstance(this).getCurrentUid());
        return params;
    }

    /**
     * Each call builds a fresh adapter and replaces the previous one rather than updating it.
     */
    private void loadHistory() {
        RestClient.post(HttpApi.searchHistoryUrl, userParams(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                final SearchPreResponse response = ShopJsonParser.fromJson2(responseString, SearchPreResponse.class);
                rvHistory.setAdapter(new RecyclerViewHeaderFooterAdapter(rvHistory.getLayoutManager(),
                        new SearchHistoryIntermediary(SearchActivity.this, response.getData(), new SearchHistoryIntermediary.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                search(response.getData().get(position).getContent());
                            }
                        })));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    private void search(String keyword) {
        // Only the keyword varies; the other arguments stay fixed, and REQUEST_SEARCH ties the
        // return to onActivityResult.
        SearchResultActivity.start(this, keyword, "", 0, REQUEST_SEARCH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs even on cancel, since neither resultCode nor requestCode is checked.
        loadHistory();
    }
}
