/*
 * Shows one web page inside the app, with a toolbar title that follows the page title and a
 * progress bar that tracks loading. start() passes the address in the "Httpapi" extra, and
 * initViews configures the web view, installs its clients and a JavaScript bridge, then loads that
 * address. Links on the same host stay in the view, and links to other hosts go to an external
 * app. The shared shareBean takes its link from the start address and its title from the page,
 * page script may replace it, and the share menu item sends whatever it holds at that moment.
 */
package com.shop.ui.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.bean.ShareBean;
import com.shop.manager.LoginManager;
import com.shop.manager.SocialShareManager;
import com.shop.ui.BaseActivity;
import com.shop.ui.product.ProductDetailActivity;
import com.shop.utils.ShopJsonParser;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.sso.UMSsoHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class WebActivity extends BaseActivity {
    private static final String TAG = WebActivity.class.getSimpleName();

    @InjectView(R.id.webProbar)
    ProgressBar webProbar;


    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.webView)
    WebView webView;

    String title;
    private String url;

    ShareBean shareBean;
    SocialShareManager socialShareManager;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("Httpapi", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        shareBean = new ShareBean();
        preference.setPushMsg("");
        Bundle bundle = getIntent().getExtras();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        // Always returns true, so the web view never follows a link on its own and every
        // navigation is decided here.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // native:// links are swallowed instead of being loaded
                if (!url.startsWith("native://")) {
                    // A link on the same host as the start address loads in place. Any other host
                    // goes to whichever app handles ACTION_VIEW. If no app does, the failure is
                    // only logged and the page stays where it is.
                    if (isSameHost(url)) {
                        view.loadUrl(url);
                    } else {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            Log.w(TAG, e);
                        }
                    }
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title is kept in the field, the share data and the action bar. These
                // callbacks arrive after initViews has returned, when setSupportActionBar has
                // already installed the toolbar.
                WebActivity.this.title = title;
                shareBean.setTitle(title);
                getSupportActionBar().setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Example: progress 40 shows the bar if it is hidden and sets it to 40. Progress
                // 100 hides it, and the next update below 100 shows it again.
                if (newProgress == 100) {
                    webProbar.setVisibility(View.GONE);
                } else {
                    if (webProbar.getVisibility() == View.GONE) {
                        webProbar.setVisibility(View.VISIBLE);
                    }
                    webProbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // Page script reaches the MyObject methods under the global name MyObject.
        webView.addJavascriptInterface(new MyObject(), "MyObject");
        webView.setSaveEnabled(false);
        // Only the "Httpapi" extra is loaded, and that same value becomes both the url that
        // isSameHost compares against and the default share link.
        if (bundle != null) {
            String httpapi = getIntent().getStringExtra("Httpapi");
            url = httpapi;
            webView.loadUrl(httpapi);
            shareBean.setSharelink(httpapi);

        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void initData() {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up first walks back through the web view's history. Only when there is none does
                // it leave the screen, and the call still falls through to the superclass.
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                onBackPressed();
                break;
            case R.id.action_share:
                // The manager is created on the first share and then reused. The bean it shares is
                // the current one, which share4a may have replaced.
                if (socialShareManager == null) {
                    socialShareManager = new SocialShareManager(this);
                }
                socialShareManager.share(shareBean);
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_web, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from social login flows go to the SSO handler registered for this request code;
        // codes with no handler are ignored here.
        UMSsoHandler ssoHandler = SocializeConfig.getSocializeConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onDestroy() {
        // The clients are detached before destroy so no further page callbacks reach this
        // activity. Views are unbound before the superclass finishes teardown.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.destroy();
        ButterKnife.reset(this);
        super.onDestroy();
    }

    /**
     * Compares hosts ignoring case. Returns false when no start address was loaded or either host
     * is missing, so in those cases every link opens externally.
     */
    private boolean isSameHost(String link) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(link).getHost());
    }

    public class MyObject {
        @JavascriptInterface
        public void viewGood(String itemid) {
            Bundle bundle = new Bundle();
            bundle.putString("ShopId", itemid);
            navigateTo(ProductDetailActivity.class, bundle);

        }

        @JavascriptInterface
        public void share(String msg) {
            try {
                // Expects URL-encoded JSON, which is decoded, parsed into a ShareBean and shared
                // at once with a fresh manager. Any failure, bad JSON included, is only printed.
                msg = URLDecoder.decode(msg, "UTF-8");
                ShareBean shareBean = ShopJsonParser.fromJson2(msg, ShareBean.class);
                SocialShareManager socialShareManager = new SocialShareManager(WebActivity.this);
                socialShareManager.share(shareBean);
                Log.d(TAG, msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public String getCookie() {
            return LoginManager.getInstance().getCookiesValue();
        }

        @JavascriptInterface
        public String getToken() {
            // Returns an empty string when no login info exists.
            return LoginManager.getInstance().getLoginInfo() != null ? LoginManager.getInstance().getLoginInfo().getToken() : "";
        }

        @JavascriptInterface
        public void share4a(String msg) {
            try {
                // Does not share anything. It only replaces the bean that the menu's share action
                // will use, and keeps the old bean when parsing yields null.
                msg = URLDecoder.decode(msg, "UTF-8");
                ShareBean shareBean = ShopJsonParser.fromJson2(msg, ShareBean.class);
                if (shareBean != null) {
                    WebActivity.this.shareBean = shareBean;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }


        }

    }

}
