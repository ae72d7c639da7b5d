/*
 * Home screen fragment showing server-defined tabs over a pager, with bar icons for the cart and
 * for search. setUp styles the tab strip and registers the page and left-icon listeners. It then
 * posts a request for the tab list. HomePageFragment$3 fills the adapter field from the reply,
 * calling createFragment for each entry through callCreateFragment. setUp uses the injected views
 * directly, so they must be bound before it runs.
 */
package com.shop.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.calleria.shop.R;
import com.shop.adapter.MyFragmentPagerAdapter;
import com.shop.bean.home.TabResponse;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseFragment;
import com.shop.ui.cart.ShoppingCartActivity;
import com.shop.widget.SlidingTabLayout;
import com.shop.widget.floating.FloatingActionLayout;

public class HomePageFragment extends BaseToolBarFragment {

  @InjectView(R.id.pager_home)
  ViewPager pager;
  @InjectView(R.id.tabs)
  SlidingTabLayout tabs;
  @InjectView(R.id.aa)
  FloatingActionLayout floatingLayout;
  @InjectView(R.id.iv_bar_left)
  ImageView iv_bar_left;


  /**
   * An empty public constructor is kept because Android recreates fragments through it.
   * newInstance simply calls it.
   */
  public HomePageFragment() {
  }

  // Gives the tab response handler access to the private factory method
  static Fragment callCreateFragment(HomePageFragment fragment, TabResponse.DataEntity entity) {
    return fragment.createFragment(entity);
  }

  public static HomePageFragment newInstance() {
     return new HomePageFragment();
  }

  @Override
  protected View createView(LayoutInflater inflater, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_home_page, null);
  }

  /**
   * 查看搜索词
   */
  @OnClick(R.id.iv_bar_center)
  void openSearch() {
    SearchActivity.launch(getActivity());
  }

  /**
   * This is also reached from the right bar icon through the injector's debouncing listener.
   */
  @OnClick(R.id.iv_bar_right)
  void openShopCar()
  {
        ShoppingCartActivity.start(getActivity());
  }

  @Override
  protected void setUp() {
    tabs.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);
    tabs.setSelectedIndicatorColors(getResources().getColor(R.color.tab_indactor));
    tabs.setDistributeEvenly(true);
    // Keeps three pages on each side of the current one alive, so switching among nearby tabs does
    // not rebuild them.
    pager.setOffscreenPageLimit(3);

    tabs.setOnPageChangeListener(new HomePageFragment$1(this));

      iv_bar_left.setOnClickListener(new HomePageFragment$2(this));


    // The request is asynchronous, so setUp returns with an empty pager and the tabs are added
    // later in HomePageFragment$3.
    RestClient.postNoParams("http://api.shop.example:8080/shop/showIndexTab?", new HomePageFragment$3(this));
  }

  /**
   * Stays null until a successful tab response, and each successful response replaces it with a
   * new adapter.
   */
  MyFragmentPagerAdapter adapter;
private Fragment createFragment(TabResponse.DataEntity data){
 BaseFragment fragment;
  // Maps the entry type to a fragment. Type 0 and any unlisted type give a LiveShowFragment for
  // the entry's URL. Types 1, 2, 3 and 4 give LatestFragment, BrandFragment, CollocationFragment
  // and UniqueFragment. For example, type 7 falls to default and loads its URL like type 0.
  switch (data.getType()){
    case 0:
      fragment = LiveShowFragment.newInstance(data.getUrl());
      break;
    case 1:
      fragment = new LatestFragment();
      break;
    case 2:
      fragment = new BrandFragment();
      break;
    case 4:
      fragment = new UniqueFragment();
      break;
    case 3:
      fragment = CollocationFragment.newInstance();
      break;
    default:
      fragment = LiveShowFragment.newInstance(data.getUrl());
      break;
  }
  return fragment;
}
}
