/*
 * Shows the hot brand list inside a parent fragment, loading page one of ten brands at setup and
 * again on each pull-to-refresh. Scrolling down collapses a floating layer found in the parent
 * fragment's view and hides the host's floating buttons. Scrolling up expands the layer, pads the
 * list top by its height and shows the buttons again. A header row at the top opens
 * AllBrandActivity. The scroll, refresh and load callbacks share the floating layer, the host
 * listener and the adapter field.
 */
package com.shop.ui.home.hotbrand;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.bean.home.HotBrandList;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseFragment;
import com.shop.ui.home.MainActivity;
import com.shop.ui.home.MainUIChangeListener;
import com.shop.utils.CommonUtil;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;
import com.shop.widget.VerticalSwipeRefreshLayout;
import com.shop.widget.floating.FloatingActionLayout;
import com.shop.widget.widget.HotBrandListAdapter;

import java.util.List;

import org.apache.http.Header;

public class HotBrandListFragment extends BaseFragment {

    @InjectView(R.id.hot_listView)
    ListView hot_listView;
    @InjectView(R.id.vsw_hotbrand)
    VerticalSwipeRefreshLayout vsw_hotbrand;
    /**
     * Looked up in the parent fragment's view, so that view must already exist when createView
     * runs. Its height sets the list's top padding and the refresh spinner's offset.
     */
    FloatingActionLayout floatingLayout;
    HotBrandListAdapter adapter;
    /**
     * First visible row at the previous scroll callback; comparing against it gives the scroll
     * direction.
     */
    int lastFirstVisibleItem = 0;
    private RelativeLayout allBrandLayout;//查看所有品牌
    /**
     * Set in onAttach only when the host implements the interface, yet onScroll calls it without a
     * check.
     */
    public MainUIChangeListener mainUIChangeListener;


    @Override
    protected View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        //加载xml布局
        View view = View.inflate(getActivity(), R.layout.fragment_hotbrand_listview, null);
        //寻找折叠层（用于隐藏查看更多）
        floatingLayout = (FloatingActionLayout) getParentFragment().getView().findViewById(R.id.aa);

        return view;
    }

    @Override
    protected void setUp() {
        //启用下拉刷新
        vsw_hotbrand.setEnabled(true);
        // 加载顶部的所有品牌布局
        View topView = View.inflate(getActivity(), R.layout.fragment_hotbrand_topview, null);
        //查看所有品牌
        allBrandLayout = (RelativeLayout) topView.findViewById(R.id.ll_allbrand);
        //添加到listView中去
        hot_listView.addHeaderView(topView);
        //设置监听
        setListeners();

        // The header is added before this request sets the adapter, so it is row 0 and brand rows
        // start at position 1.
        getHotBrandListData();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is guarded, so a host without the interface leaves the field null.
        if (context instanceof MainUIChangeListener) {
            mainUIChangeListener = (MainUIChangeListener) context;
        }
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        //滑动时让加载按钮隐藏或者显示
        hot_listView.setOnScrollListener(new AbsListView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //滑到底时调用（非刷新时不加载）
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    // Runs when scrolling stops with the last row in view. With false,
                    // refreshBrands starts no request.
                    refreshBrands(false);
                }
            }

            // Called on every scroll step. A rising first visible row means the user is scrolling
            // down, which calls collapse(200) and hides the buttons. A falling one restores the
            // top padding, calls expand(200) and shows them again. Both branches cast the host to
            // MainActivity, which it must be.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 下拉把加载按钮隐藏
                if (firstVisibleItem > lastFirstVisibleItem) {
                    //去掉listview顶部的留白
                    hot_listView.setPadding(0, 0, 0, 0);
                    //把商场名字隐藏
                    mainUIChangeListener.hideFloatingButtons();
                    //折叠高度
                    floatingLayout.collapse(200);
                    ((MainActivity) getActivity()).fabAnimationEnabled = false;
                } else if (firstVisibleItem < lastFirstVisibleItem) {
                    //显示加载按钮
                    hot_listView.setPadding(0, floatingLayout.getHeight(), 0, 0);
                    // The top padding matches the floating layer's height, the same value set when
                    // the first page loads.
                    hot_listView.setPadding(0, floatingLayout.getHeight(), 0, 0);
                    //设置折叠高度
                    floatingLayout.expand(200);
                    //显示加载按钮
                    mainUIChangeListener.showFloatingButtons();
                    ((MainActivity) getActivity()).fabAnimationEnabled = true;
                }
                // Stored after handling so the next callback compares against this position. Equal
                // positions change nothing.
                lastFirstVisibleItem = firstVisibleItem;
            }
        });

        //------------SwipeRefreshLayout下拉刷新--------------
        /**
         * 第1步：设置刷新的按钮圆圈的颜色：显示主题库的颜色
         */
        vsw_hotbrand.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        /**
         * 第2步：设置刷新圆圈的位置
         */
        vsw_hotbrand.postDelayed(new Runnable() {
            @Override
            public void run() {
                // getHeight() is 0 until the layer has been laid out, so the offset is read one
                // second later. The spinner runs from 30dp less to 40dp more than the layer's
                // height; e.g. a 300px layer at 2x density gives 240px to 380px.
                vsw_hotbrand.setProgressViewOffset(
                        false,
                        floatingLayout.getHeight() - CommonUtil.dipToPx(getActivity(), 30),
                        floatingLayout.getHeight() + CommonUtil.dipToPx(getActivity(), 40));
            }
        }, 1000);
        /**
         * 第3步：设置触发器
         */
        vsw_hotbrand.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always reloads page one and replaces the adapter.
                refreshBrands(true);
            }
        });
        /**
         * 第4步：查看所有品牌
         */
        allBrandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(AllBrandActivity.class);
            }
        });
    }

    //刷新分页
    private void refreshBrands(boolean refresh) {
        // Only a true flag loads, and it always asks for page 1.
        if (refresh) {
            loadBrandPage(refresh, 1);
        }
    }

    /**
     * 获取热卖品牌list数据
     */
    private void getHotBrandListData() {
        RequestParams params = new RequestParams();
        // The first page is 10 brands at index 1, the same request a pull-to-refresh sends.
        params.put("pageIndex", 1);
        params.put("pageSize", 10);
        RestClient.post("http://api.shop.example:8080/shop/showHotBBrandList?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // The padding is set before parsing, so it applies even when the parse fails.
                    hot_listView.setPadding(0, floatingLayout.getHeight(), 0, 0);
                    String result = StreamToString.bytesToString(responseBody);
                    HotBrandList hotBrandList = ShopJsonParser.fromJson2(result, HotBrandList.class);
                    // A null parse result makes this throw. The exception is only printed, which
                    // leaves the list without an adapter.
                    List<HotBrandList.DataEntity> dataEntityList = hotBrandList.getData();
                    adapter = new HotBrandListAdapter(dataEntityList, getActivity());
                    hot_listView.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed first load leaves the list unchanged and shows no message.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });

    }

    /**
     * 加载网络数据.
     *
     * @param refresh
     * @param number
     */
    private void loadBrandPage(final boolean refresh, int number) {
        RequestParams params = new RequestParams();
        params.put("pageIndex", number);
        params.put("pageSize", 10);
        RestClient.post("http://api.shop.example:8080/shop/showHotBBrandList?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = StreamToString.bytesToString(responseBody);
                    HotBrandList hotBrandList = ShopJsonParser.fromJson2(result, HotBrandList.class);
                    List<HotBrandList.DataEntity> dataEntityList = hotBrandList.getData();
                    // A refresh stops the spinner and swaps in a new adapter holding only the new
                    // page.
                    if (refresh) {
                        vsw_hotbrand.setRefreshing(false);
                        // 每次新加载数据然后adapter一定要刷新，改变数据源
                        adapter = new HotBrandListAdapter(dataEntityList, getActivity());
                        hot_listView.setAdapter(adapter);
                    } else {
                        dataEntityList.addAll(dataEntityList);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The spinner is stopped on failure too, so a failed pull does not leave it
                // running.
                vsw_hotbrand.setRefreshing(false);
            }
        });

    }
}
