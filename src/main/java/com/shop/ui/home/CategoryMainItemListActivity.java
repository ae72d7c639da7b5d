/*
 * Lists the items of one category under a title. start launches the activity with both values as
 * extras. initViews takes them from the saved state when the activity is recreated, otherwise from
 * the intent, and onSaveInstanceState writes them back. loadItems posts the category request with
 * the inherited userId, page and loading flag, and ItemListResponseHandler handles the reply.
 */
package com.shop.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.loopj.android.http.RequestParams;
import com.shop.support.net.RestClient;
import com.shop.ui.collocation.AbsItemListActivity;

public class CategoryMainItemListActivity extends AbsItemListActivity {

    public String categoryId;
    public String title;

    public static void start(Activity activity, String categoryId, String title) {
        Intent intent = new Intent(activity, CategoryMainItemListActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override protected void initViews(Bundle savedInstanceState) {

        // The fields are set before super.initViews, so they already hold the category and title
        // when the base setup runs.
        if(savedInstanceState == null) {
            this.categoryId = getIntent().getStringExtra("categoryId");
            this.title = getIntent().getStringExtra("title");
        } else {
            this.categoryId = savedInstanceState.getString("categoryId");
            this.title = savedInstanceState.getString("title");
        }
        super.initViews(savedInstanceState);
        setTitle(title);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("categoryId", categoryId);
        outState.putString("title", title);
    }

    @Override public void onDataLoaded() {

    }

    @Override protected void loadItems(boolean refresh) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("categoryId", categoryId);
        // A refresh asks for page 1; otherwise it asks for page + 1, so after page 2 it sends 3.
        params.put("pageNum", refresh ? 1 : page + 1);
        loading = true;
        RestClient.post("http://api.store.example:8080/shop/item/showItemByCategory?", params, new ItemListResponseHandler(refresh));
    }
}
