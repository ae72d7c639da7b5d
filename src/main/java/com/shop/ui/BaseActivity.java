/*
 * Base for the app's activities. onCreate inflates the subclass layout, binds annotated views,
 * creates the preference helper and reads the screen size, and only then calls initViews followed
 * by initData, so subclasses can rely on all of these. The class also provides toast error
 * reporting through a Handler, Up-button handling that finishes the activity, navigation helpers,
 * and analytics session calls on resume and pause.
 */
package com.shop.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.shop.utils.ShopPreference;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {
    protected ActionBar actionBar;
    /**
     * manipulation of preference
     */
    public ShopPreference preference;
    /**
     * screen height in pixels
     */
    protected int screenHeight;
    /**
     * screen width in pixels
     */
    protected int screenWidth;
    protected static final int MSG_ERROR = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayout();
        // The content view must be set before injection, because injection looks up views inside
        // it.
        setContentView(layoutId);
        ButterKnife.inject(this);
        preference = new ShopPreference(this);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // initViews runs before initData, and both run after the preference helper and screen size
        // are ready.
        initViews(savedInstanceState);
        initData();
    }

    /**
     * Posts through handler so the toast is shown on the thread that created the activity, which
     * lets background threads report errors.
     */
    public void setErrorMessage(String message) {
        Message m = new Message();
        m.obj = message;
        m.what = MSG_ERROR;
        handler.sendMessage(m);
    }

    /**
     * handler of UI thread
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ERROR:
                    String message = (String) msg.obj;
                    Toast.makeText(BaseActivity.this, message, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    public abstract int getLayout();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    public void navigateTo(Class target) {
        navigateTo(target, null, -1);
    }

    public void navigateTo(Class target, Bundle bundle) {
        navigateTo(target, bundle, -1);
    }

    public void navigateTo(Class target, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, target);
        if (bundle != null)
            intent.putExtras(bundle);
        // -1 means a plain start; any other value, such as 5, starts for a result that returns to
        // onActivityResult with that code.
        if (requestCode == -1) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before the superclass tears the activity down.
        ButterKnife.reset(this);
        super.onDestroy();
    }
}
