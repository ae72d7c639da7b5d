/*
 * Shows recommended home items in a staggered grid inside a fragment nested in a parent fragment,
 * pages through a recommendation endpoint, and opens a brand list or product detail screen on tap.
 * The first page goes from requestPage to handleResponse, which stores it in homePage and messages
 * the handler. The handler sizes padding against the parent's floating layout and installs the
 * adapter. Reaching the end while the footer is visible calls loadMore with a growing pageIndex,
 * guarded by isLoading. Pull-to-refresh calls loadRecommend and resets paging, and vertical drags
 * show or hide the floating layout, whose state onScroll reads back through the grid's top
 * padding.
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.ui.product.ProductDetailActivity;
import com.shop.ui.home.BrandListActivity;
import com.shop.ui.home.MainActivity;
import com.shop.ui.home.MainUIChangeListener;
import com.shop.adapter.home.HotDorHomeImageAdapter;
import com.shop.bean.home.HomeBanners;
import com.shop.bean.home.HotDorHomePageImage;
import com.shop.manager.LoginManager;
import com.shop.utils.CommonUtil;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;
import com.shop.widget.VerticalSwipeRefreshLayout;
import com.shop.widget.floating.FloatingActionLayout;
import com.shop.widget.staggred.StaggeredGridView;

import java.util.List;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Acts as the grid's own scroll and item-click listener, registered in onActivityCreated.
 */
public class HotDorFragment extends Fragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {


    StaggeredGridView gridView;
    List<HotDorHomePageImage.HotDor> dataList;
    private ViewPager viewPager;
    private ProgressBar footerProgress;
    private int unusedCount;
    View footerView;
    protected static final int BRAND_CODE = 9;
    /**
     * Serves both as the first-page flag and as a message code; it equals DEFAULT_STATE, so the
     * message handleResponse sends lands in the handler's DEFAULT_STATE case.
     */
    private static final int ZERO_FLAG = 0;
    HotDorHomePageImage homePage;
    private HomeBanners banners;
    private static final int DEFAULT_STATE = 0;
    FloatingActionLayout floatingLayout;
    HotDorHomeImageAdapter adapter;
    /**
     * Set in onScrollStateChanged and cleared in loadMore's onFinish, so scrolling starts at most
     * one more-page request at a time.
     */
    private boolean isLoading;
    private int pageNum = 1;
    /**
     * Starts at 2 because the first page is loaded separately; refresh sets it back to 2.
     */
    int pageIndex = 2;
    /**
     * Each move event measures its drag distance from this down position.
     */
    float touchStartY = 0f;
    VerticalSwipeRefreshLayout refreshLayout;
    public MainUIChangeListener uiListener;
    /**
     * Created with the no-argument constructor, so messages run on the Looper of the thread that
     * creates the fragment.
     */
    Handler handler = new Handler() {
        @Override
        @SuppressLint("NewApi")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DEFAULT_STATE:
                    // Pending messages are removed in onDestroyView(), and a message delivered while
                    // there is no view skips all view work.
                    if (getView() != null) {
                        // homePage is assigned in handleResponse before this message is sent.
                        dataList = homePage.data;
                        // The spinner range runs from the floating layout's height minus
                        // dipToPx(30) to its height plus dipToPx(40); for a 150px layout where
                        // those give 60 and 80, the range is 90 to 230.
                        refreshLayout.setProgressViewOffset(
                                false,
                                floatingLayout.getHeight() - CommonUtil.dipToPx(getActivity(), 30.0F),
                                floatingLayout.getHeight() + CommonUtil.dipToPx(getActivity(), 40.0F));
                        // Top padding equal to the floating layout's height keeps the first row
                        // below it; onScroll compares against this same value.
                        gridView.setPadding(0, floatingLayout.getHeight(), 0, 0);
                        // An adapter built earlier, for example by loadRecommend, is reused as is,
                        // so this path does not give it dataList.
                        if (adapter == null) {
                            adapter = new HotDorHomeImageAdapter(dataList, getActivity());
                        }
                        gridView.setAdapter(adapter);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private int listState = DEFAULT_STATE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_sgv, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views and listeners are wired each time the view is created, with or without a saved
        // state.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        gridView = (StaggeredGridView) getView().findViewById(R.id.grid_view);
        refreshLayout = (VerticalSwipeRefreshLayout) getView().findViewById(R.id.swipe_container);
        // 上拉加载更多
        footerView = inflater.inflate(R.layout.agv_foot, null);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pp);
        // Needs a parent fragment whose view already exists and contains this id; padding, spinner
        // offsets and show/hide all read this one layout.
        floatingLayout = (FloatingActionLayout) getParentFragment().getView()
                .findViewById(R.id.aa);
        // The request is asynchronous, so its result arrives after the footer is added below.
        loadFirstPage();
        initTouch();
        initRefresh();
        gridView.setOnScrollListener(this);
        gridView.setOnItemClickListener(this);
        gridView.addFooterView(footerView);

    }

    @SuppressLint("InlinedApi")
    private void initRefresh() {
        refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light
        );
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting the page and re-showing the footer lets load-more run again
                        // after a hidden footer ended paging.
                        pageIndex = 2;
                        footerView.setVisibility(View.VISIBLE);
                        loadRecommend();
                        // This notify runs before loadRecommend's response arrives, and that
                        // response notifies again; the spinner is stopped only when an adapter
                        // exists.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                            refreshLayout.setRefreshing(false);
                        }
                    }
                }, 1500);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTouch() {
        gridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float endY = event.getY();
                        float distanceY = endY - touchStartY;
                        // Distances are measured from the down point, so every move past 50px
                        // repeats the action; down at y=300 then a move at 360 gives 60 and shows,
                        // 240 gives -60 and hides, 330 does nothing.
                        if (distanceY > 0 && distanceY > 50) {
                            gridView.setPadding(0, floatingLayout.getHeight(), 0, 0);
                            uiListener.showFloatingButtons();
                            floatingLayout.show(200); // Show buttons
                            ((MainActivity) getActivity()).fabAnimationEnabled = true;

                        } else if (distanceY < 0 && distanceY < -50) {
                            gridView.setPadding(0, 0, 0, 0);
                            uiListener.hideFloatingButtons();
                            floatingLayout.hide(200);
                            ((MainActivity) getActivity()).fabAnimationEnabled = false;
                        }
                        break;
                }
                // Returning false leaves the event to the grid, so scrolling and item clicks still
                // happen.
                return false;
            }
        });
    }

    /**
     * Pull-to-refresh replaces the grid's contents with page 1 here; unlike loadMore, isLoading
     * and the response code are left alone.
     */
    final void loadRecommend() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("pageNum", 1);
        // userId is added only when a login is present; otherwise the request carries pageNum
        // alone.
        if (LoginManager.getInstance().getLoginInfo() != null) {
            params.put("userId", LoginManager.getInstance().getLoginInfo().getUser().getId());
        }
        client.setConnectTimeout(15000);
        client.post(getActivity(), "http://api.shop.example:8080/shop/showRecommend?", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, org.apache.http.Header[] headers,
                                          byte[] responseBody) {
                        try {
                            List<HotDorHomePageImage.HotDor> data = ShopJsonParser.fromJson2(StreamToString.bytesToString(responseBody),
                                    HotDorHomePageImage.class).data;
                            // With no adapter yet, one is built and installed; otherwise the
                            // current list is swapped for the new data.
                            if (adapter == null) {
                                adapter = new HotDorHomeImageAdapter(data, getActivity());
                                gridView.setAdapter(adapter);
                            } else {
                                adapter.setHotADTickets(data);
                                adapter.notifyDataSetChanged();
                            }

                        } catch (Exception e) {
                            // Hiding the footer also stops load-more until a refresh shows it
                            // again.
                            e.printStackTrace();
                            if (footerView != null)
                                footerView.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, org.apache.http.Header[] headers,
                                          byte[] responseBody, Throwable error) {
                        footerView.setVisibility(View.GONE);
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * page comes from pageIndex in onScrollStateChanged; results are appended to the existing
     * adapter.
     */
    private void loadMore(String url, int page) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("pageNum", page);
        if (LoginManager.getInstance().getLoginInfo() != null) {
            params.put("userId", LoginManager.getInstance().getLoginInfo().getUser().getId());
        }
        client.setConnectTimeout(15000);
        client.post(getActivity(), url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, org.apache.http.Header[] headers,
                                  byte[] responseBody) {
                try {
                    HotDorHomePageImage homePage = ShopJsonParser.fromJson2(
                            StreamToString.bytesToString(responseBody),
                            HotDorHomePageImage.class);
                    // Only code 200 counts as a page of data; any other code is treated as the end
                    // of the list.
                    switch (homePage.code) {
                        case 200:
                            List<HotDorHomePageImage.HotDor> data = homePage.data;
                            // Appending relies on an adapter from an earlier load; without one the
                            // call throws and the catch below handles it.
                            adapter.appendHotADTickets(data);
                            adapter.notifyDataSetChanged();
                            break;
                        default:
                            Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT)
                                    .show();
                            // onScrollStateChanged only loads while the footer is visible, so
                            // hiding it ends paging.
                            footerView.setVisibility(View.GONE);
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                    footerView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(int statusCode, org.apache.http.Header[] headers,
                                  byte[] responseBody, Throwable error) {
                footerView.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "网络超时", Toast.LENGTH_SHORT).show();
            }

            // Runs after success or failure, releasing isLoading for the next scroll to the end.
            @Override
            public void onFinish() {
                isLoading = false;
            }

        });
    }

    private void loadFirstPage() {
        requestPage("http://api.shop.example:8080/shop/showRecommend?", ZERO_FLAG);
    }

    /**
     * page never reaches the request, since pageNum is always 1; it only selects how
     * handleResponse treats the result.
     */
    private void requestPage(String url, final int page) {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("pageNum", 1);
        if (LoginManager.getInstance().getLoginInfo() != null) {
            params.put("userId", LoginManager.getInstance().getLoginInfo().getUser().getId());
        }
        client.setConnectTimeout(15000);
        client.post(getActivity(), url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, org.apache.http.Header[] headers,
                                  byte[] responseBody) {
                try {
                    String responseText = StreamToString.bytesToString(responseBody);
                    // Exceptions from parsing in handleResponse are caught below and hide the
                    // footer.
                    handleResponse(responseText, page);

                } catch (Exception e) {
                    e.printStackTrace();
                    footerView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(int statusCode, org.apache.http.Header[] headers,
                                  byte[] responseBody, Throwable error) {
                footerView.setVisibility(View.GONE);
            }

        });

    }

    /**
     * Only ZERO_FLAG is handled; other page values leave the response unused.
     */
    protected void handleResponse(String responseText, int page) {
        switch (page) {
            case ZERO_FLAG:
                homePage = ShopJsonParser.fromJson2(responseText, HotDorHomePageImage.class);
                // Going through the handler queues the view work as a message that onDestroyView
                // can cancel and that is skipped when there is no view.
                handler.sendEmptyMessage(ZERO_FLAG);
                break;
            default:
                break;
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires when scrolling stops with the last position in view, no request pending and the
        // footer visible; with 21 positions counted, a last visible position of 20 triggers it.
        if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
                && (view.getLastVisiblePosition() == (view.getCount() - 1))
                && !isLoading && footerView.getVisibility() == View.VISIBLE) {
            isLoading = true;
            // Post-increment: the first load-more asks for page 2, the next for 3, until a refresh
            // resets it.
            loadMore("http://api.shop.example:8080/shop/showRecommend?", pageIndex++);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {

        // getChildAt takes an index among attached children while firstVisibleItem is an adapter
        // position; they agree when firstVisibleItem is 0, the only case that can enable refresh.
        View topChild = gridView.getChildAt(firstVisibleItem);

        if (topChild != null) {
            // Refresh is allowed only at the top and while the padding matches the floating
            // layout's height, as set when the touch handler shows it; with no child the previous
            // setting stays.
            if (firstVisibleItem == 0
                    && (topChild == null || gridView.getPaddingTop() == floatingLayout.getHeight()))
                refreshLayout.setEnabled(true);
            else
                refreshLayout.setEnabled(false);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HotDorHomePageImage.HotDor dor = (HotDorHomePageImage.HotDor) gridView.getItemAtPosition(position);
        Intent intent = null;
        // Type 1 opens the brand list with BRAND_CODE and the id, type 2 opens product detail with
        // id and brand, and any other type leaves intent null so nothing starts.
        switch (dor.type) {
            case "1":
                intent = new Intent(getActivity(), BrandListActivity.class);
                intent.putExtra("BrandCode", BRAND_CODE);
                intent.putExtra("zhuanquType", dor.id);
                break;
            case "2":
                intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("ShopId", dor.id);
                intent.putExtra("ShopBrand", dor.brand);
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending callback and message, and doing it before super drops
        // a queued first-page message ahead of the view teardown.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // uiListener stays null when the host does not implement MainUIChangeListener.
        if(activity instanceof MainUIChangeListener)
            uiListener = (MainUIChangeListener) activity;
    }

}
