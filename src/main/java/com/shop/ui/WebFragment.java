/*
 * Loads the URL given to newInstance in a WebView. Links to the same host stay inside the view,
 * and links to other hosts are handed to an external app. Page scripts can call into the app
 * through the object registered as MyObject to open a product detail screen or a user's home
 * screen.
 */
package com.shop.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.ui.account.UserHomeActivity;
import com.shop.ui.product.ProductDetailActivity;

public class WebFragment extends BaseFragment {

    @InjectView(R.id.webView)
    WebView webView;
    private String url;

    public WebFragment() {
    }

    /**
     * Stores the URL in the arguments bundle under the key url, where setUp reads it back, so it
     * is kept when the fragment is recreated.
     */
    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_web, null);
        return view;
    }

    @Override
    public void setUp() {
        url = getArguments().getString("url");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setPluginState(WebSettings.PluginState.ON);


        // Page scripts see this object as MyObject, and only its methods marked
        // @JavascriptInterface can be called from them.
        webView.addJavascriptInterface(new MyObject(), "MyObject");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String requestUrl) {
                if (!requestUrl.startsWith("native://")) {
                    String host = Uri.parse(url).getHost();
                    // Hosts are compared case-insensitively, so a start host of shop and a link
                    // host of SHOP stay in the view. A null start host sends every link to
                    // ACTION_VIEW.
                    if (host != null && host.equalsIgnoreCase(Uri.parse(requestUrl).getHost())) {
                        webView.getSettings().setDomStorageEnabled(true);
                        view.loadUrl(requestUrl);
                    } else {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl)));
                        } catch (ActivityNotFoundException e) {
                            Log.w("WebFragment", e);
                        }
                    }
                }
                return true;
            }
        });

        webView.loadUrl(url);
    }

    public class MyObject {

        @JavascriptInterface
        public void viewGood(String ShopId) {
            Bundle bundle = new Bundle();
            bundle.putString("ShopId", ShopId);
            navigateTo(ProductDetailActivity.class, bundle);
        }

        @JavascriptInterface
        public void viewProfile(String userId) {
            UserHomeActivity.start(getActivity(), userId);
        }
    }
}
