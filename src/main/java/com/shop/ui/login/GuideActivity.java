/*
 * Shows a five-page intro pager of drawable images with a row of dot indicators underneath.
 * initData builds the page views and the dots and then sets the adapter. initViews registers this
 * activity as the click and page-change listener. The page callbacks read pageViews and dotViews,
 * so both lists must exist before any page event arrives. On the last page, the login and register
 * icons and the home text appear; each leads to another screen and finishes this one.
 */
package com.shop.ui.login;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.adapter.home.GuidePagerAdpater;
import com.shop.ui.BaseActivity;
import com.shop.ui.home.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener{
	  
	@InjectView(R.id.page)
	ViewPager pager;
	@InjectView(R.id.jump_login) ImageView jump_login;
	@InjectView(R.id.jump_regist) ImageView jump_regist;
	@InjectView(R.id.jump_home) TextView jump_home;
	/**
	 * One page per entry, so this array's length sets both the page count and the dot count.
	 */
	private int[] pageResIds = new int[] { R.drawable.pic1,
			R.drawable.pic2, R.drawable.pic3, R.drawable.pic4,
			R.drawable.pic5 };// 引导图片资源
	@InjectView(R.id.rl_icon) RelativeLayout rl_icon;
	@InjectView(R.id.ll_dots) LinearLayout ll_dots;
	// 定义的五个指示点
	private List<ImageView> dotViews;
	private List<ImageView> pageViews;

	/**
	 * 根据页面的个数添加底部小圆点(功能模块)
	 */
	private void addDots(int size) {
		// Dot 0 starts grey and every other dot white. Each dot is circle_size square with
		// 13-pixel side margins, so five pages give five dots in ll_dots.
		dotViews = new ArrayList<ImageView>();
		for (int i = 0; i < size; i++) {
			ImageView view = new ImageView(this);
			if (i == 0) {
				view.setImageResource(R.drawable.grey_circle);// grey_circle
			} else {
				view.setImageResource(R.drawable.white_circle);// white_circle
			}
			dotViews.add(view);
			int dimension = (int) getResources().getDimension(R.dimen.circle_size);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dimension, dimension);
			params.setMargins(13, 0, 13, 0);
			view.setLayoutParams(params);
			ll_dots.addView(view);
		}
	}

	/**
	 * 选择相对应index的小圆点
	 * 
	 * @param index
	 */
	private void selectDot(int index) {
		// Every dot is set to grey, then the dot at index is set to white, so exactly one dot
		// differs. index must be below dotViews.size().
		for (int i = 0; i < dotViews.size(); i++) {
			dotViews.get(i).setImageResource(R.drawable.grey_circle);
		}
		dotViews.get(index).setImageResource(R.drawable.white_circle);
	}


	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// arg0 is the position of the leftmost visible page while scrolling. The dot therefore
		// follows the drag, not only the settled page.
		selectDot(arg0);
	}

	@Override
	public void onPageSelected(int arg0) {
		// 最后一页才显示跳转按钮
		if(arg0==pageViews.size()-1){  
			rl_icon.setVisibility(View.VISIBLE);
			jump_home.setVisibility(View.VISIBLE);
		}else{  
			rl_icon.setVisibility(View.GONE); 
			jump_home.setVisibility(View.GONE);
		}   
		// Runs on every page selection, so a single swipe already sets the install status to
		// false.
		preference.setInstallStatus(false);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onClick(View v) {
		// Login and home both set the install status to false before finishing. The register path
		// only navigates and finishes.
		switch (v.getId()) {
		case R.id.jump_login:
			navigateTo(LoginActivity.class);
		    preference.setInstallStatus(false);
		    finish();
			break;
		case R.id.jump_regist:
			navigateTo(RegisterActivity.class);
			finish();
			break;
		case R.id.jump_home:
			navigateTo(MainActivity.class);
		    preference.setInstallStatus(false);
		    finish();
			break;

		default:
			break;
		}
	}

	@Override
	public int getLayout() {
		return R.layout.guide_activity;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
         jump_login.setOnClickListener(this);
         jump_regist.setOnClickListener(this);
         jump_home.setOnClickListener(this);
         pager.setOnPageChangeListener(this);
	}

	@Override
	protected void initData() {
		pageViews = new ArrayList<ImageView>();
		for (int i = 0; i < pageResIds.length; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			String url = "drawable://" + pageResIds[i];
			ImageLoader.getInstance().displayImage(url, imageView);
			pageViews.add(imageView);
		}
		// When the array is empty, no dots are added and dotViews stays null.
		if (pageViews.size() != 0) {
			addDots(pageViews.size());
		}
		// 开始图片
		GuidePagerAdpater pagerAdapter = new GuidePagerAdpater(pageViews);
		pager.setAdapter(pagerAdapter);
	}

	

}
