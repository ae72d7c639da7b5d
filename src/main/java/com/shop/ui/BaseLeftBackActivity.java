/*
 * Activity base whose toolbar serves as the action bar, with an Up arrow that behaves like the
 * back key.
 */
package com.shop.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.InjectView;

import com.calleria.shop.R;

public abstract class BaseLeftBackActivity extends BaseActivity {
    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // toolbar is already bound here, because BaseActivity injects views before calling
        // initViews.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Calls onBackPressed instead of the parent's finish, so any back handling in a
                // subclass also applies to Up.
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
