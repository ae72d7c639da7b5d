/*
 * Lists search results page by page on top of AbsItemListActivity. start passes the keyword, type,
 * title and request code as extras and starts the screen for a result. init restores those values
 * from the extras on first launch, or from the saved state after recreation. loadItems posts a
 * search request for one page at a time. onSaveInstanceState writes the same three values back
 * under the same keys, so both branches of init read matching data.
 */
package com.shop.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.loopj.android.http.RequestParams;
import com.shop.support.net.RestClient;
import com.shop.ui.collocation.AbsItemListActivity;

public class SearchResultActivity extends AbsItemListActivity {


    public static final String TAG2 = SearchResultActivity.class.getSimpleName();

    /**
     * The number of results requested per page, sent as rows.
     */
    public static final int PAGE_SIZE = 10;

    private String keyword;

    private int searchType;
    private String searchTitle;

    public static void start(Activity activity, String content, String title, int type, int requestCode) {

        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("type",type);
        intent.putExtra("request_code", requestCode);
        intent.putExtra("title",title);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onDataLoaded() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            keyword = getIntent().getStringExtra("content");
            searchType = getIntent().getIntExtra("type",0);
            searchTitle = getIntent().getStringExtra("title");
        } else {
            keyword = savedInstanceState.getString("content");
            searchType = savedInstanceState.getInt("type",0);
            searchTitle = savedInstanceState.getString("title");
        }
        // The three fields are set before super.init, so any loadItems call made during the base
        // init already sees them.
        super.init(savedInstanceState);
        // The keyword becomes the screen title. A missing content extra makes it null.
        setTitle(keyword);
    }

    @Override
    protected void loadItems(final boolean refresh) {
        // The loading flag prevents a second request while one is in flight; it is set just before
        // posting.
        if (!loading) {
            RequestParams params = new RequestParams();
            params.put("userId",userId);
            params.put("rows", PAGE_SIZE);
            // A refresh always asks for page 1. Otherwise it asks for the page after the current
            // one, so with page 2 loaded the request sends page 3.
            params.put("page", refresh ? 1 : page + 1);
            params.put("content", keyword);
            params.put("type", searchType);
            params.put("title", searchTitle);
            loading = true;
            RestClient.post("http://api.shop.example:8080/shop/search/SearchSelectionItem", params,
                    new ItemListResponseHandler(refresh));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("content", keyword);
        outState.putInt("type",searchType);
        outState.putString("title", searchTitle);
    }
}
