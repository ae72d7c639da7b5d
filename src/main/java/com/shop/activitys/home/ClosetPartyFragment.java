/*
 * Sets up a three-page pager screen with a sliding tab strip, a toolbar button and a floating
 * layout. The injected view fields are used in initViews, so they must be bound before it runs.
 * initViews builds the three page fragments and registers them in an adapter backed by the child
 * fragment manager. It then hands the pager to the tab strip and hooks up page changes and the
 * toolbar button.
 */
package com.shop.activitys.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.activitys.party.BrandFragment;
import com.shop.activitys.party.MyPartyAcitivity;
import com.shop.activitys.party.PeopleFragment;
import com.shop.activitys.party.StyleFragment;
import com.shop.adapter.MyFragmentPagerAdapter;
import com.shop.widget.SlidingTabLayout;
import com.shop.widget.floating.FloatingActionLayout;

public class ClosetPartyFragment extends BaseToolBarFragment {
    @InjectView(R.id.tabs)
    SlidingTabLayout tabs;
    @InjectView(R.id.pager_party)
    ViewPager viewPager;
    @InjectView(R.id.iv_bar_right)
    ImageView ivBarRight;
    MyFragmentPagerAdapter pagerAdapter;

    PeopleFragment peopleFragment;
    BrandFragment brandFragment;
    StyleFragment styleFragment;
    @InjectView(R.id.aa)
    FloatingActionLayout floatingLayout;


    public static ClosetPartyFragment newInstance() {

        return new ClosetPartyFragment();
    }

    @Override
    protected View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        // With a null root, no parent is given, so the layout root's layout_ attributes are not
        // resolved against a container here.
        return inflater.inflate(R.layout.fragment_closet_party, null);
    }

    @Override
    protected void initViews() {
        // 4dp gap between pages
        int interval = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                .getDisplayMetrics());
        tabs.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);
        tabs.setSelectedIndicatorColors(getResources().getColor(R.color.tab_indactor));
        tabs.setDistributeEvenly(true);
        // interval holds the 4dp value in pixels, truncated by the int cast; at density 2.0 that
        // is 8 px.
        viewPager.setPageMargin(interval);
        // A limit of 3 is more than the distance of two pages any page can have from another among
        // three. Once created, all three page fragments are kept rather than destroyed on swipe.
        viewPager.setOffscreenPageLimit(3);
        peopleFragment = PeopleFragment.newInstance();
        brandFragment = BrandFragment.newInstance();
        styleFragment = StyleFragment.newInstance();
        // The pages are nested inside this fragment, so the child fragment manager owns them.
        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        // The add order fixes the page index and tab order: brand is 0, people is 1, style is 2.
        pagerAdapter.addFragment(brandFragment, getResString(R.string.party_brand));
        pagerAdapter.addFragment(peopleFragment, getResString(R.string.party_people));
        pagerAdapter.addFragment(styleFragment, getResString(R.string.party_style));
        viewPager.setAdapter(pagerAdapter);
        // The adapter is set on the pager before the pager is passed to the tab strip.
        tabs.setViewPager(viewPager);
        // Only onPageSelected does work; the other two callbacks are empty but required by the
        // interface.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Whenever a page is selected, the floating layout is shown again, with
                // 200 passed to show.
                floatingLayout.show(200);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ivBarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MyPartyAcitivity from the host activity.
                MyPartyAcitivity.start(getActivity());
            }
        });
    }
}
