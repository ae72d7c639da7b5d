/*
 * Shows a home tab: a staggered product grid topped by a looping banner pager and a row of four
 * activity images, with a loading footer at the end. When the activity is created, it wires the
 * views and sends three independent async POSTs, for feed page 1, banners and the activity list.
 * Their callbacks either fill the grid adapter directly or pass parsed data to a main-thread
 * Handler through message codes 0 and 2. Scrolling to the end requests further pages using
 * nextPage and the loading flag, while swipe-to-refresh resets nextPage and reloads page one. A
 * Timer sends a message every five seconds to advance the banner; its code is 3 while resumed and
 * 4 while paused. Vertical drags show or hide a floating layout owned by the parent fragment.
 */
package com.shop.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.shop.ui.product.ProductDetailActivity;
import com.shop.ui.home.BrandListActivity;
import com.shop.ui.home.MainActivity;
import com.shop.ui.home.MainUIChangeListener;
import com.shop.ui.home.WebActivity;
import com.shop.adapter.home.ImagePagerAdapter;
import com.shop.adapter.home.PrereleaseHomeImageAdapter;
import com.shop.bean.home.HomeBanners;
import com.shop.bean.home.HomeBanners.Banners;
import com.shop.bean.home.HomeBannersBottom;
import com.shop.bean.home.PrereleaseHomePageImage;
import com.shop.manager.LoginManager;
import com.shop.utils.CommonUtil;
import com.shop.utils.IntOnclicker;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.ShopPreference;
import com.shop.utils.StreamToString;
import com.shop.widget.VerticalSwipeRefreshLayout;
import com.shop.widget.floating.FloatingActionLayout;
import com.shop.widget.staggred.DynamicHeightImageView;
import com.shop.widget.staggred.StaggeredGridView;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Acts as its own scroll and item-click listener for the grid, so the load-more trigger, the
 * refresh enabling and product navigation all live here, next to the network callbacks that fill
 * the adapter.
 */
public class PrereleaseFragment extends Fragment implements OnScrollListener,
        OnItemClickListener {

    /**
     * typeFeeds and typeHeader are both zero, so parseResponse treats a request of either type the
     * same way: it parses feed data and posts message 0.
     */
    private static final int typeFeeds = 0x000000;
    private static final int typeHeader = 0x0000000;
    /**
     * Banner requests pass this value to parseResponse, which parses HomeBanners and posts message
     * 2 to build the pager.
     */
    private static final int typeBanners = 1;
    private static final int typeBottom = 2;
    private static final int typeActivity = 3;
    private static final int typeMore = 4;
    StaggeredGridView gridView;
    FloatingActionLayout floatingLayout;
    VerticalSwipeRefreshLayout swipeRefresh;
    PrereleaseHomeImageAdapter feedAdapter;
    private View headerView;
    View footerView; // 底部显示的容器
    private ProgressBar footerProgress;// 底部正在加载容器
    /**
     * Page number for the next load-more request. Page 1 comes from the initial and refresh
     * requests, so this starts at 2 and grows by one after each page answered with code 200.
     */
    private int nextPage = 2;
    /**
     * 接口地址
     */
    private String lastUrl;

    /**
     * 数据源
     */
    PrereleaseHomePageImage homePageImage;
    HomeBanners homeBanners;
    List<PrereleaseHomePageImage.Data> products;
    /**
     * 控件
     */
    private LinearLayout dotsLayout;
    ViewPager bannerPager;
    /**
     * 一些参数, 辅助类
     */
    DisplayImageOptions imageOptions;
    public MainUIChangeListener mainUiListener;
    /**
     * The message code the banner timer sends on each tick. onResume sets it to 3, which advances
     * the pager, and onPause sets it to 4, which no handler case matches.
     */
    int timerMessage;
    private int pendingPage;
    /**
     * Set when a load-more request is sent and cleared in both its callbacks, so
     * onScrollStateChanged never starts a second page request while one is in flight.
     */
    private boolean loading = false;
    private int refreshCount = 0;
    private List<ImageView> dotViews;
    private Timer bannerTimer;

    /**
     * Y position of the last ACTION_DOWN on the grid; every ACTION_MOVE distance is measured from
     * it, not from the previous move.
     */
    float touchStartY = 0.f;
    /**
     * Becomes true only after the activity list returns code 200 and its four images are
     * requested. Until then setBottomBannerClicks does nothing.
     */
    boolean bottomBannersLoaded = false;
    DynamicHeightImageView bottomBanner1, bottomBanner2, bottomBanner3, bottomBanner4;
    /**
     * Read by index 0 to 3, so the activity list response must hold at least four entries for the
     * images and clicks to be set up.
     */
    List<HomeBannersBottom.Bottom> bottomBanners;
    /*
     * 一些 常规 definition 变量
     */
    int bannerPosition = 1;
    protected static final int pageSize = 9;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_sgv, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // 绑定控件
        gridView = (StaggeredGridView) getView().findViewById(R.id.grid_view);
        swipeRefresh = (VerticalSwipeRefreshLayout) getView().findViewById(R.id.swipe_container);
        // The floating layout is looked up in the parent fragment's view, so this fragment must be
        // nested in a parent whose view already exists at this point.
        floatingLayout = (FloatingActionLayout) getParentFragment().getView().findViewById(R.id.aa);

        // Header, footer and activity views are inflated and attached only on a fresh start. When
        // restoring from saved state, those fields stay null, which is why later code checks
        // footerView and headerView for null.
        if (savedInstanceState == null) {
            // add headerView
            LayoutInflater inflater = getActivity()
                    .getLayoutInflater();
            // 加载头和尾布局
            headerView = inflater.inflate(
                    com.calleria.shop.R.layout.list_item_header_footer, null);
            // This row holds the four activity images and, being the second header, sits at
            // adapter position 1, which onItemClick relies on.
            View bottomBanner = inflater.inflate(
                    com.calleria.shop.R.layout.list_item_header_bottom, null);
            footerView = inflater.inflate(com.calleria.shop.R.layout.agv_foot,
                    null);

            // 绑定底部显示组件
            footerProgress = (ProgressBar) footerView
                    .findViewById(com.calleria.shop.R.id.pp);

            // 绑定头布局中控件
            dotsLayout = (LinearLayout) headerView.findViewById(R.id.ll_dots);
            bannerPager = (ViewPager) headerView
                    .findViewById(R.id.fragment_pager);
            android.view.ViewGroup.LayoutParams lp = bannerPager
                    .getLayoutParams();
            // The banner height follows the screen width at a fixed ratio. For example, a 1080 px
            // wide screen gives 1080 / 1.56097561 ≈ 691.9, truncated to 691 px.
            lp.height = (int) (CommonUtil.getScreenWidth(getActivity()) / 1.56097561);
            bannerPager.setLayoutParams(lp);

            //bind底部控件
            bottomBanner1 = (DynamicHeightImageView) bottomBanner.findViewById(R.id.BannerBottom1);
            bottomBanner2 = (DynamicHeightImageView) bottomBanner.findViewById(R.id.BannerBottom2);
            bottomBanner3 = (DynamicHeightImageView) bottomBanner.findViewById(R.id.BannerBottom3);
            bottomBanner4 = (DynamicHeightImageView) bottomBanner.findViewById(R.id.BannerBottom4);

            // Only the first two activity images get a height ratio of 0.85; the other two keep
            // whatever their layout gives them.
            bottomBanner1.setHeightRatio(0.85);
            bottomBanner2.setHeightRatio(0.85);

            // The order of these calls fixes the banner header at position 0 and the activity row
            // at position 1, ahead of the product items.
            gridView.addHeaderView(headerView);
            gridView.addHeaderView(bottomBanner);
            gridView.addFooterView(footerView);
        }

        // bind the display options
        initDisplayOptions();
        // bind any listeners

        bindListeners();
        // 和 SwipeRefreshLayout 相关的参数。
        setupRefresh();
        // 下载数据
        loadInitialData();

        // The listeners are attached after the requests are sent; this is harmless because the
        // responses arrive asynchronously, after this method returns.
        gridView.setOnScrollListener(this);
        gridView.setOnItemClickListener(this);

    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners(){
        // control the footerView
        if (footerView != null) {
            // Gives the footer an empty click action, so tapping it does nothing.
            footerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        if (gridView != null) {

            // 监听列表 touch 事件
            gridView.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Only the start point is stored; the move branch below compares each
                            // later position with it.
                            touchStartY = event.getY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float move = event.getY() - touchStartY;
                            // A drag of more than 50 px either way toggles the floating layout.
                            // For example, down at y=300 and moving to 360 gives 60, which shows
                            // it; moving to 340 gives 40, which does nothing; moving to 230 gives
                            // -70, which hides it.
                            if (move > 0 && move > 50) {
                                // Padding the grid by the floating layout's height keeps the first
                                // row from sitting under the shown layout; the hide branch resets
                                // it to 0.
                                gridView.setPadding(0, floatingLayout.getHeight(), 0, 0);
                                floatingLayout.show(200);
                                // mainUiListener is assigned in onAttach only when the host
                                // activity implements MainUIChangeListener.
                                mainUiListener.showFloatingButtons();
                                ((MainActivity) getActivity()).fabAnimationEnabled = true;
                            } else if (move < 0 && move < -50) {
                                gridView.setPadding(0, 0, 0, 0);
                                mainUiListener.hideFloatingButtons();
                                floatingLayout.hide(200);
                                ((MainActivity) getActivity()).fabAnimationEnabled = false;
                            }
                            break;

                        default:
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the grid still scrolls and
                    // handles clicks normally.
                    return false;
                }
            });

        }

    }

    @SuppressLint("InlinedApi")
    private void setupRefresh() {
		/*
		 * Sets up a SwipeRefreshLayout.OnRefreshListener that is invoked when
		 * the user performs a swipe-to-refresh gesture.
		 */
        swipeRefresh
                .setColorSchemeResources(android.R.color.holo_blue_light,
                        android.R.color.holo_red_light,
                        android.R.color.holo_orange_light,
                        android.R.color.holo_green_light);

        // On a pull gesture, waits 500 ms, then reloads page one and restarts paging from page 2.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is created inside the refresh callback on the main thread, so the
                // Runnable runs there and can touch views.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nextPage = 2;
                        loadFeeds();
                        // The spinner stops right after the request is sent, not when its response
                        // arrives, and only once an adapter exists.
                        if (feedAdapter != null) {
                            feedAdapter.notifyDataSetChanged();
                            swipeRefresh.setRefreshing(false);
                        }

                    }
                }, 500);
            }
        });

    }

    /*
     * 获取预发商品数据,只获取第一页数据,显示请求首页的界面
     */
    final void loadFeeds() {

        // Always asks for page 1. On success it either creates the adapter or swaps its whole list
        // through setHotADTickets, so any pages appended before a refresh are replaced.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("pageNum", 1);
        // userId is sent only when a login record exists; anonymous requests carry just the page
        // number.
        if (LoginManager.getInstance(getActivity()).getLoginInfo() != null)
            params.put("userId",
                    LoginManager.getInstance().getLoginInfo().getUser()
                            .getId());
        // 15 second connect timeout, the same as the other requests in this class.
        client.setConnectTimeout(15 * 1000);
        client.post(getActivity(), "http://api.shop.example:8080/shop/showfeeds?",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int arg0, Header[] arg1,
                                          byte[] responseBody) {
                        List<PrereleaseHomePageImage.Data> rs;
                        try {
                            // Any exception while decoding or parsing, including a response whose
                            // data is missing, ends up in the catch below: it shows a busy toast
                            // and hides the footer.
                            String parasResults = StreamToString.bytesToString(responseBody);
                            PrereleaseHomePageImage page = ShopJsonParser.fromJson2(
                                    parasResults, PrereleaseHomePageImage.class);
                            rs = page.data;
                            // The adapter may already exist from messageHandler case 0; in that
                            // case the data is replaced in place instead of setting a new adapter.
                            if (feedAdapter == null) {
                                feedAdapter = new PrereleaseHomeImageAdapter(rs,
                                        getActivity());
                                gridView.setAdapter(feedAdapter);
                            } else {
                                feedAdapter.setHotADTickets(rs);
                                feedAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT)
                                    .show();
                            footerView.setVisibility(View.GONE);
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(int arg0, Header[] arg1,
                                          byte[] arg2, Throwable arg3) {
                        // A network failure only hides the footer; the grid keeps whatever it
                        // showed before.
                        if (footerView != null) {
                            footerView.setVisibility(View.GONE);
                        }

                    }
                });

    }

    /***
     * 请求后面几页数据
     */
    private void loadFeedsPage(String url, int page) {
        // Requests one further page at the given URL and appends its items to the adapter.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("pageNum", page);
        if (LoginManager.getInstance().getLoginInfo() != null)
            params.put("userId",
                    LoginManager.getInstance().getLoginInfo().getUser()
                            .getId());
        client.setConnectTimeout(15 * 1000);
        // loading must be set before the post so that a quick second idle scroll at the end does
        // not queue the same page twice.
        loading = true;
        client.post(getActivity(), url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, byte[] responseBody) {
                loading = false;
                try {
                    String parasResults = StreamToString.bytesToString(responseBody);
                    PrereleaseHomePageImage homePageImage = ShopJsonParser.fromJson2(
                            parasResults, PrereleaseHomePageImage.class);
                    // Code 200 appends the page and advances nextPage. Any other code is treated
                    // as the end of the list: it shows a toast and hides the footer. nextPage
                    // stays the same, so a later scroll to the end asks for that page again.
                    switch (homePageImage.code) {
                        case 200:
                            List<PrereleaseHomePageImage.Data> feeds = homePageImage.data;
                            feedAdapter.addItems(feeds);
                            nextPage++;
                            feedAdapter.notifyDataSetChanged();
                            break;
                        default:
                            Toast.makeText(getActivity(), "没有更多了",
                                    Toast.LENGTH_SHORT).show();
                            footerView.setVisibility(View.GONE);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    // A parse failure hides the footer but leaves nextPage unchanged.
                    if (footerView != null) {
                        footerView.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onFailure(int arg0, Header[] arg1, byte[] arg2,
                                  Throwable arg3) {
                loading = false;
                if (footerView != null) {
                    footerView.setVisibility(View.GONE);
                    // The toast is shown only while the fragment still has an activity, because
                    // the response can arrive after it is detached.
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), "网络超时", Toast.LENGTH_SHORT)
                                .show();
                }

            }

        });
    }

    /**
     * Parses the response for the given type and posts a message, so the view work happens in
     * messageHandler. Messages are posted only while the fragment's view exists; other types are
     * ignored.
     */
    protected void parseResponse(String response, int type) {
        switch (type) {
            case typeHeader:
                homePageImage = ShopJsonParser.fromJson2(response,
                        PrereleaseHomePageImage.class);
                if (getView() != null) {
                    // Message 0 makes the handler install the feed adapter and check for a stored
                    // push message.
                    messageHandler.sendEmptyMessage(0);
                }
                break;

            case typeBanners:
                homeBanners = ShopJsonParser.fromJson2(response, HomeBanners.class);
                if (getView() != null) {
                    messageHandler.sendEmptyMessage(2);
                }
                break;

            default:
                break;

        }
    }

    /**
     * Creates one indicator per real banner, red for the first and white for the rest. The views
     * always go into dotViews but are added to dotsLayout only when the header was inflated, so
     * selectDot works either way.
     */
    protected void createDots(int count) {
        dotViews = new ArrayList<ImageView>();
        for (int i = 0; i < count; i++) {
            ImageView dotView = new ImageView(getActivity());
            if (i == 0) {
                dotView.setImageResource(R.drawable.red);
            } else {
                dotView.setImageResource(R.drawable.white);
            }
            dotViews.add(dotView);

            if (dotsLayout != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins are in raw pixels: 10 on each side and 20 below.
                params.setMargins(10, 0, 10, 20);
                dotView.setLayoutParams(params);

                dotsLayout.addView(dotView);
            }
        }
    }

    /**
     * Created when the fragment instance is built, so it runs on that thread's looper. Code 0
     * installs the feed, 2 builds the banner pager and 3 advances it; other codes, such as 4 while
     * paused, are ignored.
     */
    Handler messageHandler = new Handler() {
        // Reused by every banner click; each click builds a new Intent here before starting it.
        Intent pendingIntent;
        // Pager pages including the two wrap copies. Case 3 and onPageSelected read its size, so
        // it must be built by case 2 first.
        List<ImageView> bannerViews;

        @SuppressLint("NewApi")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Feed data comes from homePageImage, parsed in parseResponse. An existing
                    // adapter is set again as it is, without the new list.
                    products = homePageImage.data;
                    if (feedAdapter == null) {
                        feedAdapter = new PrereleaseHomeImageAdapter(products, getActivity());
                    }
                    gridView.setAdapter(feedAdapter);
                    ShopPreference shopPreference = new ShopPreference(
                            getActivity());
                    // A non-empty push URL saved in preferences opens WebActivity once the feed is
                    // shown, passing the URL under the key Httpapi.
                    String pushApi = shopPreference.getPushMsg();
                    if (!(StreamToString.isNullOrEmpty(pushApi))) {
                        Intent intent = new Intent(getActivity(),
                                WebActivity.class);
                        intent.putExtra("Httpapi", pushApi);
                        getActivity().startActivity(intent);
                    }
                    break;

                case 2:
                    // Builds the list [copy of last, banner 0 … banner n-1, copy of first] so
                    // swiping past either end can wrap. For 3 banners that is 5 pages: c2, b0, b1,
                    // b2, c0.
                    if (homeBanners != null) {

                        bannerViews = new ArrayList<ImageView>();

                        final List<Banners> banners = homeBanners.data;

                        if (banners != null && banners.size() > 0) {

                            // 多增添一个View
                            addBannerView(banners.get(banners.size() - 1),
                                    bannerViews);

                            // Each real banner gets a center-cropped image view loaded with the
                            // shared display options and a click action.
                            for (int i = 0; i < banners.size(); i++) {
                                final Banners banner = banners.get(i);
                                ImageView imageView = new ImageView(
                                        getActivity());
                                imageView
                                        .setScaleType(ImageView.ScaleType.CENTER_CROP);
                                ImageLoader.getInstance().displayImage(
                                        banner.pic, imageView,
                                        imageOptions);
                                imageView
                                        .setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                // Type 0 opens BrandListActivity with BrandCode 7
                                                // and the banner's bannerType; types 1 and 999 open
                                                // WebActivity with the banner's URL under Httpapi.
                                                // Any other type does nothing.
                                                switch (banner.type) {
                                                    case 0:
                                                        pendingIntent = new Intent(
                                                                getActivity(),
                                                                BrandListActivity.class);
                                                        pendingIntent
                                                                .putExtra(
                                                                        "BrandCode",
                                                                        7);
                                                        pendingIntent.putExtra("BannerType", banner.bannerType);
                                                        startActivity(pendingIntent);
                                                        break;

                                                    case 1:
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("Httpapi", banner.url);
                                                        pendingIntent = new Intent(
                                                                getActivity(), WebActivity.class);
                                                        pendingIntent.putExtras(bundle);
                                                        startActivity(pendingIntent);
                                                        break;
                                                    case 999:
                                                        Bundle bundle11 = new Bundle();
                                                        if(banner.url.equals("")) {
                                                            bundle11.putString("Httpapi", banner.url);
                                                            pendingIntent = new Intent(
                                                                    getActivity(),
                                                                    WebActivity.class);
                                                            pendingIntent.putExtras(bundle11);
                                                            startActivity(pendingIntent);
                                                        }else {
                                                            bundle11.putString(
                                                                    "Httpapi",
                                                                    banner.url);
                                                            pendingIntent = new Intent(
                                                                    getActivity(),
                                                                    WebActivity.class);
                                                            pendingIntent.putExtras(bundle11);
                                                            startActivity(pendingIntent);
                                                        }
                                                        break;
                                                }
                                            }
                                        });
                                bannerViews.add(imageView);
                            }

                            if (bannerViews.size() != 0) {
                                // At this point the list holds the leading copy plus the n real
                                // banners, so size minus 1 gives exactly n dots. For 3 banners, 4
                                // - 1 = 3.
                                createDots(bannerViews.size() - 1);
                            }


                            // Moves the refresh spinner below the floating layout: it starts 30 dp
                            // above that layout's bottom edge and ends 40 dp below it. For
                            // example, with a 150 px layout and 3 px per dp, the offsets are 60
                            // and 270 px.
                            swipeRefresh.setProgressViewOffset(
                                    false,
                                    floatingLayout.getHeight()
                                            - CommonUtil.dipToPx(getActivity(),
                                            30.f), floatingLayout
                                            .getHeight()
                                            + CommonUtil.dipToPx(getActivity(),
                                            40.f));
                            // Pads the grid top to match the shown floating layout, the same as a
                            // downward drag does.
                            gridView.setPadding(0, floatingLayout.getHeight(),
                                    0, 0);


                            // 多增添一个View
                            addBannerView(banners.get(0), bannerViews);

                            // The adapter receives the full list, now including the trailing copy
                            // of the first banner, so the pager has n + 2 pages.
                            ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(
                                    bannerViews);
                            if (bannerPager != null && pagerAdapter != null) {
                                bannerPager.setAdapter(pagerAdapter);
                                // Opens on bannerPosition, which is 1 at first, the first real
                                // banner rather than the leading copy.
                                bannerPager.setCurrentItem(bannerPosition);
                                bannerPager
                                        .setOnPageChangeListener(new OnPageChangeListener() {

                                            @Override
                                            public void onPageSelected(
                                                    int position) {
                                                // Maps the wrap copies to the real pages they show.
                                                // With 5 pages, position 0 becomes 3 (b2) and
                                                // position 4 becomes 1 (b0); positions 1 to 3 stay
                                                // as they are.
                                                int newPosition = position;
                                                if (position == 0) {
                                                    newPosition = bannerViews
                                                            .size() - 2;
                                                } else if (position == bannerViews
                                                        .size() - 1) {
                                                    newPosition = 1;
                                                }
                                                bannerPosition = newPosition;
                                                // Subtracts one to turn the pager index into a
                                                // 0-based dot index, so page 1 lights dot 0.
                                                selectDot(newPosition - 1);
                                            }

                                            @Override
                                            public void onPageScrolled(
                                                    int arg0, float arg1,
                                                    int arg2) {
                                            }

                                            @Override
                                            public void onPageScrollStateChanged(
                                                    int arg0) {
                                                // Once the swipe settles, it jumps without animation
                                                // from a copy to its real page, so the loop looks
                                                // seamless.
                                                if (arg0 == ViewPager.SCROLL_STATE_IDLE) {
                                                    bannerPager
                                                            .setCurrentItem(bannerPosition,
                                                                    false);
                                                }
                                            }
                                        });

                                // Auto-advance starts only after the pager has an adapter and its
                                // change listener.
                                startBannerTimer();
                            }

                        }
                    }
                    break;

                // Each timer tick moves one page forward with animation and wraps from the last
                // index to 0. For example, with 5 pages, 3 goes to 4; onPageSelected maps 4 to 1,
                // and the idle jump lands on page 1.
                case 3:
                    if (bannerPager != null) {
                        int position = bannerPager.getCurrentItem();
                        if (position != bannerViews.size() - 1) {
                            position++;
                        } else {
                            position = 0;
                        }
                        bannerPager.setCurrentItem(position, true);
                    }
                    break;

            }

        }

    };
    private void initDisplayOptions() {
        // The same placeholder image is used while loading, for an empty URI and on failure, and
        // each loaded image fades in over 600 ms.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defult_img).showImageForEmptyUri(R.drawable.defult_img)
                .showImageOnFail(R.drawable.defult_img).displayer(new FadeInBitmapDisplayer(600)).build();
    }

    /**
     * Adds a wrap-copy page showing the banner's image only; unlike the real pages, it gets no
     * click listener.
     */
    protected void addBannerView(final Banners banner, List<ImageView> bannerViews) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().displayImage(banner.pic,imageView,imageOptions);
        bannerViews.add(imageView);

    }

    protected void startBannerTimer() {
        // Timer(true) runs on a daemon thread. The first tick comes after 5 seconds, then one
        // every 5 seconds.
        bannerTimer = new  Timer(true);
        bannerTimer.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                if (messageHandler != null) {
                    // Sends whatever code timerMessage holds at tick time, so onPause and onResume
                    // switch auto-advance off and on without stopping the timer.
                    messageHandler.sendEmptyMessage(timerMessage);
                }
            }
        }, 5 * 1000, 5 * 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // No handler case matches 4, so the ticks are ignored while the fragment is paused.
        timerMessage = 4;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 3 is the handler's auto-advance case.
        timerMessage = 3;
    }

    /**
     * Resets every dot to white, then paints the one at position red.
     */
    private void selectDot(int position) {
        for (int i = 0; i < dotViews.size(); i++) {
            dotViews.get(i).setImageResource(R.drawable.white);
        }
        try {
            // An out-of-range index, such as -1 or a dot count of zero, throws here and is
            // swallowed, so all dots are left white.
            dotViews.get(position).setImageResource(R.drawable.red);
        } catch (Exception e) {
        }
    }

    /**
     * 滑到底部时加载下一页
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 判断是否为底部
        if (scrollState == SCROLL_STATE_IDLE) {
            // Loads more only when scrolling stops on the last adapter position, which is the
            // footer. For example, with two headers, nine items and the footer, the count is 12,
            // so the trigger is last visible position 11.
            if (!loading && view.getLastVisiblePosition() == view.getCount() - 1) {
                loadFeedsPage(
                        "http://api.shop.example:8080/shop/showfeeds?",
                        this.nextPage);


            }
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Swipe-to-refresh is enabled only while the list sits at its very top: the first visible
        // item is 0 and the header's top equals the grid's top padding.
        if (gridView.getChildAt(firstVisibleItem) != null && headerView != null) {
            if (firstVisibleItem == 0
                    && headerView.getTop() == gridView.getPaddingTop()) {
                swipeRefresh.setEnabled(true);
            } else {
                swipeRefresh.setEnabled(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Removes pending handler messages and stops the timer, so no message reaches views that
        // are being destroyed.
        messageHandler.removeCallbacksAndMessages(null);
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Position 0 is the banner header and is ignored. Tapping position 1, the activity row,
        // only installs the click listeners on its four images; later taps on the images go to
        // those listeners.
        if (position == 1) {
            setBottomBannerClicks();
        } else if (position > 1) {
            // Positions after the two headers map to product data; its id is passed to
            // ProductDetailActivity as ShopId.
            PrereleaseHomePageImage.Data temp = (PrereleaseHomePageImage.Data) gridView
                    .getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);

            intent.putExtra("ShopId", temp.id);
            startActivity(intent);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If parent activity implements our callback, set it
        if (context instanceof MainUIChangeListener) {
            // If the host does not implement the interface, mainUiListener stays null.
            mainUiListener = (MainUIChangeListener) context;
        }
    }

    private void setBottomBannerClicks() {
        // 活动图片还没加载成功时不处理
        if (!bottomBannersLoaded)
            return;
        // Each image gets an IntOnclicker built from the type and URL of the matching entry, index
        // 0 to 3.
        if (bottomBanner1 != null)
            bottomBanner1.setOnClickListener(new IntOnclicker(getActivity(), BrandListActivity.class,
                    bottomBanners.get(0).getType(),bottomBanners.get(0).getUrl()));
        if (bottomBanner2 != null)
            bottomBanner2.setOnClickListener(new IntOnclicker(getActivity(), BrandListActivity.class,
                    bottomBanners.get(1).getType(),bottomBanners.get(1).getUrl()));
        if (bottomBanner3 != null)
            bottomBanner3.setOnClickListener(new IntOnclicker(getActivity(), BrandListActivity.class,
                    bottomBanners.get(2).getType(),bottomBanners.get(2).getUrl()));
        if (bottomBanner4 != null)
            bottomBanner4.setOnClickListener(new IntOnclicker(getActivity(), BrandListActivity.class,
                    bottomBanners.get(3).getType(),bottomBanners.get(3).getUrl()));

    }


    /**
     * 加载数据
     */
    private void loadInitialData() {

        // The initial feed and the load-more requests use the same feed endpoint; only pageNum
        // tells them apart.
        String homeUrl = "http://api.shop.example:8080/shop/showfeeds?";
        String bannerUrl = "http://api.shop.example:8080/shop/showBanners?";

        /**
         * 加载网络图片
         */
        loadHomeImages(homeUrl, typeHeader);
        // The three requests run independently, so their responses can arrive in any order and
        // each one fills its own part of the screen.
        loadBanners(bannerUrl, typeBanners);
        loadActivityList();

    }

    /**
     * 加载预发商品数据
     */
    private void loadHomeImages(String url, final int type) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // The loading modal is shown before the post and dismissed in both callbacks.
        ProgressModal.getInstance().showWithTitle(getActivity().getWindow(), "加载中");
        params.put("pageNum", 1);
        if (LoginManager.getInstance().getLoginInfo() != null)
            params.put("userId", LoginManager.getInstance().getLoginInfo()
                    .getUser().getId());
        client.setConnectTimeout(15 * 1000);
        client.post(getActivity(), url, params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int i, Header[] h,
                                          byte[] response) {
                        try {
                            String stringEntity = StreamToString.bytesToString(response);
                            // With typeHeader, parseResponse parses feed data and posts message 0.
                            parseResponse(stringEntity, type);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), "网络繁忙",
                                    Toast.LENGTH_SHORT).show();
                            // On a parse or handling error, the footer is hidden, as in the other
                            // feed requests.
                            footerView.setVisibility(View.GONE);
                        }
                        ProgressModal.getInstance().dismiss();
                    }

                    @Override
                    public void onFailure(int i, Header[] h,
                                          byte[] response, Throwable e) {
                        ProgressModal.getInstance().dismiss();
                    }
                });

    }

    /*
     * 获取Banner 图片数据
     */
    private void loadBanners(String url, final int type) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // Sends num=10 with the banner request; no login data is included.
        params.put("num", 10);
        client.setConnectTimeout(15 * 1000);
        client.post(getActivity(), url, params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int i, Header[] h,
                                          byte[] response) {
                        try {
                            String stringEntity = StreamToString.bytesToString(response);
                            parseResponse(stringEntity, type);
                        } catch (Exception e) {
                            // Parse errors are only logged, and the failure callback does nothing,
                            // so a failed banner load leaves the pager empty.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(int i, Header[] h,
                                          byte[] response, Throwable e) {

                    }
                });
    }

    private void loadActivityList() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        client.setConnectTimeout(15 * 1000);
        client.post(getActivity(), "http://api.shop.example:8080/shop/vintage/showActivityList?", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int i, Header[] h,
                                          byte[] response) {
                        try {
                            String stringEntity = StreamToString.bytesToString(response);
                            // The activity list response uses its own bean, HomeBannersBottom, and
                            // a null parse result is skipped without a message.
                            HomeBannersBottom bottomBannersin = ShopJsonParser.fromJson2(stringEntity, HomeBannersBottom.class);
                            if (!(bottomBannersin == null)) {
                                switch (bottomBannersin.getCode()) {
                                    case 200:
                                        bottomBanners = bottomBannersin.getData();
                                        // Fills the four activity images from entries 0 to 3 in
                                        // order.
                                        ImageLoader.getInstance().displayImage(bottomBanners.get(0).getImg(), bottomBanner1, imageOptions);
                                        ImageLoader.getInstance().displayImage(bottomBanners.get(1).getImg(), bottomBanner2, imageOptions);
                                        ImageLoader.getInstance().displayImage(bottomBanners.get(2).getImg(), bottomBanner3, imageOptions);
                                        ImageLoader.getInstance().displayImage(bottomBanners.get(3).getImg(), bottomBanner4, imageOptions);
                                        // Set only after all four images are requested, so a click
                                        // on position 1 before this is ignored.
                                        bottomBannersLoaded = true;
                                        break;
                                    default:
                                        // Any code other than 200 leaves the images on their
                                        // placeholders and shows a toast.
                                        Toast.makeText(getActivity(), "活动图片丢失", Toast.LENGTH_SHORT).show();
                                        break;
                                }
                            }



                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(int i, Header[] h,
                                          byte[] response, Throwable e) {

                    }
                });
    }

}
