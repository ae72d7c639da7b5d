/*
 * Third page of the home pager. It fetches a URL from the server, loads it into a WebView, and
 * lets the page call back through MyObject to open products or share. Pulling to refresh waits 1.5
 * s and then re-fetches. Every outcome of a fetch stops the refresh spinner. The top of the page
 * is padded by the height of the parent fragment's floating layout so content starts beneath it.
 */
package com.shop.activitys.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.activitys.BaseFragment;
import com.shop.activitys.details.ProductDetailActivity;
import com.shop.bean.ShareBean;
import com.shop.bean.home.LiveShow;
import com.shop.manager.SocialShareManager;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;
import com.shop.widget.VerticalSwipeRefreshLayout;
import com.shop.widget.floating.FloatingActionLayout;

import java.net.URLDecoder;

import org.apache.http.Header;

public class LiveShowFragment extends BaseFragment {
    @InjectView(R.id.webview_liveshow)
    WebView webviewLiveshow;
    @InjectView(R.id.webview_ll_top)
    LinearLayout webview_ll_top;
    @InjectView(R.id.webview_sw)
    VerticalSwipeRefreshLayout webview_sw;
    /**
     * Belongs to the parent fragment's view, not this one.
     */
    private FloatingActionLayout floatingLayout;
    public MainUIChangeListener mainUIChangeListener;

    @Override
    protected View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_liveshow, null);
        // Needs this fragment to be a child of a fragment whose view already exists and contains
        // R.id.aa. Otherwise this line throws.
        floatingLayout = (FloatingActionLayout) getParentFragment().getView().findViewById(R.id.aa);
        return view;
    }

    @Override
    protected void setupViews() {
        // The first load starts here. setupRefresh only affects later pulls.
        loadLiveShow();
        setupRefresh();

    }

    final void loadLiveShow() {
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        asyncHttpClient.post("http://203.0.113.10:8080/shop/liveshow?", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String str = null;
                try {
                    str = StreamToString.fromBytes(bytes);
                    // If the parse yields null, getData throws; the catch below still stops the
                    // spinner.
                    LiveShow localLiveShow = (LiveShow) ShopJsonParser.parse(str, LiveShow.class);
                    // Runs on every successful load, so settings, the client and a new MyObject
                    // bridge are reapplied on each refresh.
                    setupWebView();
                    webviewLiveshow.loadUrl(localLiveShow.getData());
                    webview_sw.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    webview_sw.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                webview_sw.setRefreshing(false);
            }
        });
    }

    final synchronized void setupWebView() {
        // Top padding equals the floating layout's current height. If it has not been laid out
        // yet, the height is 0 and no padding is added.
        webview_ll_top.setPadding(0, floatingLayout.getHeight(), 0, 0);
        webviewLiveshow.getSettings().setJavaScriptEnabled(true);
        // Always fetches from the network, so a refresh never shows a cached copy.
        webviewLiveshow.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webviewLiveshow.getSettings().setDomStorageEnabled(true);
        webviewLiveshow.getSettings().setSupportZoom(false);
        webviewLiveshow.getSettings().setBuiltInZoomControls(false);
        webviewLiveshow.getSettings().setDisplayZoomControls(false);
        webviewLiveshow.getSettings().setUseWideViewPort(true);
        webviewLiveshow.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webviewLiveshow.getSettings().setPluginState(WebSettings.PluginState.ON);
        webviewLiveshow.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // native:// links are ignored, plain http links open in a separate WebActivity
                if (url.startsWith("native://")) {
                    return true;
                }
                if (url.startsWith("http://")) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("Httpapi", url);
                    getActivity().startActivity(intent);
                    return true;
                }
                // Other schemes, such as https, load inside this same WebView. Returning true
                // marks the URL as handled here.
                view.loadUrl(url);
                return true;
            }
        });
        // Exposes MyObject to page script under the name MyObject. On API 17 and later only its
        // @JavascriptInterface methods are callable.
        webviewLiveshow.addJavascriptInterface(new MyObject(), "MyObject");
        webviewLiveshow.setSaveEnabled(false);
    }

    /**
     * WebView invokes these methods on its own background thread, not the main thread.
     */
    public class MyObject {
        @android.webkit.JavascriptInterface
        public void openProduct(String paramString) {
            Bundle localBundle = new Bundle();
            // The id string from the page is passed unchanged under the key "ShopId".
            localBundle.putString("ShopId", paramString);
            openActivity(ProductDetailActivity.class, localBundle);
        }

        @android.webkit.JavascriptInterface
        public void share(String jsonData) {
            try {
                // The page sends URL-encoded JSON, which is decoded as UTF-8 before parsing. Any
                // error is printed and the share is skipped.
                ShareBean shareBean = ShopJsonParser.parse(URLDecoder.decode(jsonData, "UTF-8"), ShareBean.class);
                SocialShareManager share = new SocialShareManager(getActivity());
                share.share(shareBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("InlinedApi")
    private void setupRefresh() {
        webview_sw.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        webview_sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the main thread, so the reload runs there 1500 ms
                // later. The spinner keeps showing until the load callback clears it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadLiveShow();
                    }
                }, 1500);
            }
        });
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The listener is set only when the host activity implements MainUIChangeListener;
        // otherwise it stays null.
        if (activity instanceof MainUIChangeListener) {
            this.mainUIChangeListener = (MainUIChangeListener) activity;
        }
    }
}
