/*
 * Shows one web page inside a pull-to-refresh layout. The URL comes from the arguments or from
 * saved state, and it is written back on save so a recreated fragment loads the same page. The top
 * padding copies the height of a floating layout found in the parent fragment's view, so the
 * fragment needs a parent whose view contains that layout. Page links open WebActivity, and the
 * page's scripts can open a product or start a share through a bridge object.
 */
package com.shop.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.bean.ShareBean;
import com.shop.manager.SocialShareManager;
import com.shop.ui.BaseFragment;
import com.shop.ui.product.ProductDetailActivity;
import com.shop.utils.ShopJsonParser;
import com.shop.widget.ObservableWebView;
import com.shop.widget.VerticalSwipeRefreshLayout;
import com.shop.widget.floating.FloatingActionLayout;

import java.net.URLDecoder;

public class LiveShowFragment extends BaseFragment {


    @InjectView(R.id.webview_liveshow)
    ObservableWebView webviewLiveshow;

    @InjectView(R.id.webview_ll_top)
    LinearLayout webview_ll_top;

    @InjectView(R.id.webview_sw)
    VerticalSwipeRefreshLayout webview_sw;

    public MainUIChangeListener mainUiListener;

    private String url;
    FloatingActionLayout floatingLayout;

    /**
     * Stores the URL in the arguments under url; createView reads it back from there when there is
     * no saved state.
     */
    public static LiveShowFragment newInstance(String url) {
        LiveShowFragment fragment = new LiveShowFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Saved state takes priority over the arguments, so a restored fragment keeps the URL
        // written in onSaveInstanceState.
        url = (savedInstanceState != null) ? savedInstanceState.getString("url") : getArguments().getString("url");
        View view = View.inflate(getActivity(), R.layout.fragment_liveshow, null);
        /**
         * 给webview设置顶部距离
         */
        floatingLayout=(FloatingActionLayout)getParentFragment().getView().findViewById(R.id.aa);

        return view;
    }

    @Override
    protected void setUp() {


        // Settings and the client are applied before loadUrl, so the first page load already uses
        // them.
        configureWebView();
        //在fragment中获取组件的尺寸
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int padding_top=floatingLayout.getHeight();
                webview_ll_top.setPadding(0,padding_top,0,0);
            }
        },500);
        webviewLiveshow.loadUrl(url);
        initRefresh();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
    }



    /**
     * 添加自定义webview
     */
    private void configureWebView() {
        // Caching is off, so each load fetches the page again.
        webviewLiveshow.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webviewLiveshow.getSettings().setDomStorageEnabled(true);
        webviewLiveshow.getSettings().setSupportZoom(false);
        webviewLiveshow.getSettings().setBuiltInZoomControls(false);
        webviewLiveshow.getSettings().setDisplayZoomControls(false);
        webviewLiveshow.getSettings().setUseWideViewPort(true);
        webviewLiveshow.getSettings().setJavaScriptEnabled(true);
        webviewLiveshow.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webviewLiveshow.getSettings().setPluginState(WebSettings.PluginState.ON);
        webviewLiveshow.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Always returns true. Native links pass the text after the first 19 characters to
                // WebActivity, plain http links open WebActivity with the full URL, and anything
                // else, including https, reloads in this WebView.
                if (url.startsWith("native://")){
                    // the target follows a fixed 19-character prefix
                    String http=url.substring(19, url.length());
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("Httpapi",http);
                    getActivity().startActivity(intent);

                }else if (url.startsWith("http://")){
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("Httpapi",url);
                    getActivity().startActivity(intent);
                }else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        //设置可以被javascript 代码调用本地的JavaScript method
        webviewLiveshow.addJavascriptInterface(new MyObject(), "MyObject");
        webviewLiveshow.setSaveEnabled(false);
    }

    public class MyObject {
        /**
         * 定义本地javascript method, 让其可以被webview 中执行的javascript代码调用
         */
        @JavascriptInterface
        public void openProduct(String id) {
            Bundle bundle = new Bundle();
            bundle.putString("ShopId", id);
            navigateTo(ProductDetailActivity.class, bundle);

        }
        @JavascriptInterface
        public void share(String data) {
            try {
                String dates=URLDecoder.decode(data, "UTF-8");
                ShareBean shareBean= ShopJsonParser.fromJson2(dates, ShareBean.class);
                SocialShareManager shareManager=new SocialShareManager(getActivity());
                shareManager.share(shareBean);

            }catch (Exception e){
                e.printStackTrace();
            }


        }

    }

    @SuppressLint("InlinedApi")
    private void initRefresh() {
        webview_sw.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light
        );
        // Pulling does not reload the page; the spinner is only hidden after 1500 ms.
        webview_sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The field may already be null if the injector's reset ran during the
                        // delay.
                        if (webview_sw != null)
                            webview_sw.setRefreshing(false);
                    }
                }, 1500);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stays null when the host does not implement MainUIChangeListener.
        if (context instanceof MainUIChangeListener) {
            mainUiListener = (MainUIChangeListener) context;
        }
    }
}
