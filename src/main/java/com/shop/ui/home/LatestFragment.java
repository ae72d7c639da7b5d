/*
 * Builds the home feed list. Four header views are added to the base class's adapter in a fixed
 * order: the banner pager, the category grid, the limited-time sale strip and an embedded web
 * page. The LatestChild rows follow them. Banner and sale data come from network calls made only
 * on the first refresh, while the category grid fetches its own data as soon as its header is
 * built. The network callbacks write into header fields that onListLaidOut creates. Links and
 * script calls from the embedded page open WebActivity or BrandListActivity.
 */
package com.shop.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.florent37.materialleanback.MaterialLeanBack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.shop.adapter.RecycleViewHeaderLoadMoreAdapter;
import com.shop.bean.home.HomeBanners;
import com.shop.bean.home.LatestChild;
import com.shop.bean.home.LimitedShop;
import com.shop.bean.sale.Category;
import com.shop.support.net.RestClient;
import com.shop.ui.home.adapter.BannerPagerAdapter;
import com.shop.ui.home.adapter.CategoryHomeAdapter;
import com.shop.ui.home.adapter.LatestItemmediary;
import com.shop.ui.home.adapter.LimitShopAdapter;
import com.shop.ui.product.ProductDetailActivity;
import com.shop.ui.salers.SalersActivity;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.ShopPreference;
import com.shop.utils.StreamToString;
import com.shop.widget.CountdownView;
import com.shop.widget.NoScrollGridView;
import com.zanlabs.widget.infiniteviewpager.InfiniteViewPager;
import com.zanlabs.widget.infiniteviewpager.indicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;


public class LatestFragment extends BaseLatesFragment {


    CategoryHomeAdapter categoryAdapter;
    BannerPagerAdapter bannerAdapter;

    NoScrollGridView categoryGrid;

    //轮播图片
    InfiniteViewPager bannerViewPager;
    CirclePageIndicator bannerIndicator;


    /**
     * Backing list for the feed rows; adapter positions are shifted by the four headers, so the
     * list index is the adapter position minus 4.
     */
    List<LatestChild> latestChildren = new ArrayList<>();

    LimitShopViewHoler limitShopHolder;
    /**
     * Kept after a successful sale response, so the tvNext toggle can switch between the current
     * and next item lists without fetching again.
     */
    LimitedShop.DataEntity limitedShopData;

    /**
     * Holds 0 while the current sale's items are shown and -1 while the next sale's items are
     * shown; the value is also passed to each LimitShopAdapter.
     */
    int limitShopPage = 0;

    /**
     * Holds the sale header's countdown, item strip and switch button; its generated injector
     * binds them in the constructor.
     */
    class LimitShopViewHoler {
        @InjectView(R.id.cv_limit)
        CountdownView cvLimit;

        @InjectView(R.id.ml_limit_items)
        MaterialLeanBack mlLimitItems;

        @InjectView(R.id.tv_next)
        TextView tvNext;

        public LimitShopViewHoler(View v) {
            ButterKnife.inject(this, v);
        }
    }

    /**
     * The call order sets the header order: banner first, then categories, sale strip and web
     * page, which is why item clicks subtract 4. Scrolling to 0 afterwards shows the list from its
     * top header.
     */
    @Override
    public void onListLaidOut() {
        super.onListLaidOut();
        setupRefresh();
        initCategory();
        initLimitShop();
        initWebView();
        mList.scrollToPosition(0);
    }

    @Override
    protected RecycleViewHeaderLoadMoreAdapter createAdapter() {
        LatestItemmediary mediary = new LatestItemmediary(latestChildren, getActivity(), new LatestItemmediary.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Example: a tap at adapter position 4 reads latestChildren index 0, the first row
                // after the four headers.
                LatestChild shop = latestChildren.get(position - 4);
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("ShopId", shop.getId());
                startActivity(intent);

            }

            @Override
            public void onItemButtonClick(View v, int position) {
                LatestChild bean = latestChildren.get(position - 4);
                // Toggles the like locally: isCollection 0 with like 5 becomes isCollection 1 with
                // like 6, and a second tap restores 0 and 5. Only the tapped row is redrawn, using
                // the adapter position rather than the list index.
                if (bean.getIsCollection() == 0) {
                    bean.setLike(bean.getLike() + 1);
                    bean.setIsCollection(1);
                } else {
                    bean.setLike(bean.getLike() - 1);
                    bean.setIsCollection(0);
                }
                adapter.notifyItemChanged(position);
            }

        });
        return new RecycleViewHeaderLoadMoreAdapter(getActivity(), layoutManager, mediary);
    }

    @Override
    protected void loadData(boolean firstRefresh) {
        // Banner and sale data load only on the first refresh; later refreshes fetch nothing here.
        if (firstRefresh) {
            getBannerData();
            getLimitedShopData();
        }
    }

    private void setupRefresh() {
        // Inflated without a parent and given to the adapter as the first header; the pager and
        // indicator are kept in fields so getBannerData can fill them later.
        View view = View.inflate(getContext(), R.layout.view_home_banner, null);
        bannerViewPager = (InfiniteViewPager) view.findViewById(R.id.viewpager);
        bannerIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
        adapter.addHeaderView(view);
    }

    private void initLimitShop() {
        View view = View.inflate(getActivity(), R.layout.view_limit_shopping, null);
        // The holder must exist before getLimitedShopData's response arrives, because that
        // callback writes straight into its views.
        limitShopHolder = new LimitShopViewHoler(view);
        adapter.addHeaderView(view);
    }

    private void initCategory() {
        View view = View.inflate(getActivity(), R.layout.view_category, null);
        adapter.addHeaderView(view);
        categoryGrid = (NoScrollGridView) view.findViewById(R.id.gv_category);
        // Sent immediately, independent of loadData; a failed request leaves the grid empty, and
        // any parse error is only printed.
        RestClient.post("http://api.mall.example:8080/shop/wantSell/getNewParentCategory", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // Only a code of 200 fills the grid; Gson parses the data field as a JSON
                    // array of Category.
                    if (object.getInt("code") == 200) {
                        String data = object.getString("data");
                        Gson gson = new Gson();
                        List<Category> categories = gson.fromJson(data, new TypeToken<List<Category>>() {
                        }.getType());
                        categoryAdapter = new CategoryHomeAdapter(categories, getActivity());
                        categoryGrid.setAdapter(categoryAdapter);
                        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Categories whose picShowType equals 10000 open SalersActivity;
                                // every other category opens its item list with its id and title.
                                if (categoryAdapter.getCategory(position).picShowType == 10000) {
                                    navigateTo(SalersActivity.class);
                                } else {
                                    CategoryMainItemListActivity.start(getActivity(), categoryAdapter.getCategory(position).id, categoryAdapter.getCategory(position).title);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });



    }


    /**
     * 添加自定义webview
     */
    private void initWebView() {
        View view = View.inflate(getActivity(), R.layout.fragment_latest_webview_view, null);
        // The WebView is created from the application context and placed inside the inflated
        // container instead of being declared in the layout.
        WebView webView = new WebView(getContext().getApplicationContext());
        LinearLayout ll_webviewgroup = (LinearLayout) view.findViewById(R.id.ll_webviewgroup);
        ll_webviewgroup.addView(webView);
        webView.loadUrl("http://www.mall.example/appbanner/");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is intercepted because the method always returns true. Native
                // links pass the text after the first 19 characters to WebActivity as Httpapi, and
                // all other URLs are reloaded in this same WebView.
                if (url.startsWith("native://")){

                    // the target follows a fixed 19-character prefix
                    String http=url.substring(19, url.length());

                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("Httpapi",http);
                    getActivity().startActivity(intent);

                }else {
                    view.loadUrl(url);
                }

                return true;
            }
        });
        //设置可以被javascript 代码调用本地的JavaScript method
        webView.addJavascriptInterface(new MyObject(), "MyObject");
        webView.setSaveEnabled(false);
        adapter.addHeaderView(view);

        /**
         * 设置加载更多的布局为空，
         * 保证当显示到最后一行的时候，不显示加载更多的view
         */
        adapter.setBottomStatus(RecycleViewHeaderLoadMoreAdapter.STATUS.NONE);
    }


    /**
     * Script bridge for the embedded home page; its method runs on a WebView thread when page
     * JavaScript calls it, not on the UI thread.
     */
    public class MyObject {
        /**
         * 定义本地javascript method, 让其可以被webview 中执行的javascript代码调用
         */
        @JavascriptInterface
        public void Viewlist(String types) {
            Bundle bundle = new Bundle();
            // types must be a decimal integer string, or NumberFormatException escapes the bridge
            // call. The parsed number goes to BrandListActivity as BannerListType, together with a
            // fixed BrandCode.
            int listtype = Integer.valueOf(types);
            bundle.putInt("BannerListType", listtype);
            bundle.putInt("BrandCode", 8);
            navigateTo(BrandListActivity.class, bundle);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Paired with ButterKnife.reset in onDestroyView, which clears the injected fields once
        // the view is gone.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private void getLimitedShopData() {
        RestClient.post("http://api.mall.example:8080/shop/h5banner/showXianshigouList?", new RequestParams(), new TextHttpResponseHandler() {

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    // A non-200 code shows a toast. An unparsable body or a null data entity ends
                    // in the catch block with nothing shown.
                    LimitedShop shop = ShopJsonParser.fromJson2(s, LimitedShop.class);
                    if (shop.code == 200) {
                        limitedShopData = shop.data;
                        // The countdown gets the absolute end time now and is started 500 ms later
                        // with the remaining milliseconds; an end 10 minutes away starts it at
                        // 600000.
                        limitShopHolder.cvLimit.setEndTime(limitedShopData.endDate);
                        // Starts with the current sale's itemDtoList and page 0.
                        limitShopHolder.mlLimitItems.setAdapter(new LimitShopAdapter(getActivity(), limitedShopData.itemDtoList, limitShopPage));
                        limitShopHolder.cvLimit.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                limitShopHolder.cvLimit.start(limitedShopData.endDate - System.currentTimeMillis());
                            }
                        }, 500);
                        limitShopHolder.tvNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Each tap flips between the two lists. From page 0 it switches to
                                // -1, nextXSGList and the 上一场 label; from -1 it goes back to 0,
                                // itemDtoList and 下一场. Each flip builds a new adapter.
                                if (limitShopPage == 0) {
                                    limitShopPage = -1;
                                    limitShopHolder.tvNext.setText("上一场");
                                    limitShopHolder.mlLimitItems.setAdapter(new LimitShopAdapter(getActivity(), limitedShopData.nextXSGList, limitShopPage));
                                } else {
                                    limitShopPage = 0;
                                    limitShopHolder.tvNext.setText("下一场");
                                    limitShopHolder.mlLimitItems.setAdapter(new LimitShopAdapter(getActivity(), limitedShopData.itemDtoList, limitShopPage));
                                }
                            }
                        });
                    } else {
                        Toast.makeText(getActivity(), "Exception", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Set only when the host context implements MainUIChangeListener; otherwise it stays null.
     */
    private MainUIChangeListener mainUiListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainUIChangeListener) {
            mainUiListener = (MainUIChangeListener) context;
        }
    }

    private void getBannerData() {
        RequestParams params = new RequestParams();
        params.put("num", 6);

        /**
         * 当获取轮播图显示的时候，判断是是否含有推送消息的url
         * 如果有，直接跳转 网页
         */
        ShopPreference preference = new ShopPreference(getActivity());
        // A stored, non-empty push-message URL opens WebActivity before the banner request is
        // sent, and the banner request still runs afterwards.
        String url = preference.getPushMsg();
        if (!StreamToString.isNullOrEmpty(url)) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("Httpapi", url);
            getActivity().startActivity(intent);
        }


        RestClient.post("http://api.mall.example:8080/shop/showBanners?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
               // The refresh spinner is stopped on both success and failure, so it does not keep
               // spinning after this request.
               sw.setRefreshing(false);
               try {
                   String str = StreamToString.bytesToString(bytes);
                   HomeBanners banners = ShopJsonParser.fromJson2(str, HomeBanners.class);
                   List<HomeBanners.Banners> bannersList = banners.data;
                   // A null data list leaves the pager unset. Otherwise the adapter is built, the
                   // pager auto-scrolls every 10 × 1000 = 10000 ms, and the indicator is bound
                   // last, once the pager has its adapter.
                   if (bannersList != null) {
                       bannerAdapter = new BannerPagerAdapter(getContext());
                       bannerAdapter.setDataList(bannersList);
                       bannerViewPager.setAdapter(bannerAdapter);
                       bannerViewPager.setAutoScrollTime(10 * 1000);
                       bannerViewPager.startAutoScroll();
                       bannerIndicator.setViewPager(bannerViewPager);
                   }

               }catch (Exception e){
                   e.printStackTrace();
               }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                sw.setRefreshing(false);
            }
        });



    }


}
