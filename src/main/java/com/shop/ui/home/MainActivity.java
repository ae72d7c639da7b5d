/*
 * Runs the main screen: a left drawer holding a menu fragment, and three floating buttons, where
 * two switch between the home and closet page fragments in one container and the third opens
 * another activity. Page fragments are created once, found again by tag, and hidden or shown
 * rather than replaced. currentPage and lastPage are saved with the instance state and read back
 * in initViews, and initData shows whichever page currentPage names. Drawer movement hides the
 * buttons and a drawer that settles closed shows them, but only while fabAnimationEnabled is true.
 */
package com.shop.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.ui.BaseActivity;
import com.shop.ui.collocation.CollocationMainFragment;
import com.shop.ui.salers.SalersActivity;
import com.shop.utils.AgentApp;
import com.shop.widget.floating.FloatingActionButton2;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateConfig;

public class MainActivity extends BaseActivity implements View.OnClickListener,MainUIChangeListener
{
	private final String TAG="MainActivity";
	@InjectView(R.id.drawer_layout)
	DrawerLayout drawer_layout;

	@InjectView(R.id.iv_home_a)
	FloatingActionButton2 fa;
	@InjectView(R.id.iv_yichupai_b)
	FloatingActionButton2 fb;
	@InjectView(R.id.iv_xiangmai_c)
	FloatingActionButton2 fl;

	MenuFragment menuFragment;

	private final int PAGE_HOME=0;
	private final int PAGE_CLOSET=1;

	public static final int ANIM_DELAY_HOME=200;
	public static final int ANIM_DELAY_YICHUPAI=300;
	public static final int ANIM_DELAY_XIANGMAI=400;

	public boolean fabAnimationEnabled=true;

	private static final String KEY_CURRENT_PAGE_INDEX="page_current_index";
	private static final String KEY_LAST_PAGE_INDEX="page_last_index";
	/**
	 * Tags are indexed by page number, and createPageFragment only builds pages 0 and 1.
	 */
	private String []pageTags={"home_page", "closet_party", "category"};
	private int currentPage=PAGE_HOME;
	private int lastPage=PAGE_HOME;
	@Override
	public int getLayout() {
		return R.layout.activity_main;
	}

	@Override
	protected void initViews(Bundle savedInstanceState){

		AgentApp.getInstance().addActivity(this);

		//友盟更新
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setDeltaUpdate(false);
		UmengUpdateAgent.update(this);
		UpdateConfig.setDebug(false);

		bindListeners();

		// On a fresh start both indices stay PAGE_HOME; after recreation the saved values replace
		// them.
		if(savedInstanceState!=null){
			currentPage=savedInstanceState.getInt(KEY_CURRENT_PAGE_INDEX);
			lastPage=savedInstanceState.getInt(KEY_LAST_PAGE_INDEX);
		}
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// menuFragment is assigned only in initData, so it can still be null here.
		if(menuFragment!=null){
			menuFragment.setUp();
		}
	}

	private void bindListeners(){
		fa.setOnClickListener(this);
		fb.setOnClickListener(this);
		fl.setOnClickListener(this);

		drawer_layout.setDrawerListener(new DrawerLayout.DrawerListener()
		{

			@Override
			public void onDrawerStateChanged(int newState)
			{
				// Acts only once the drawer has settled, so a drag released halfway still leaves
				// the buttons matching the final open or closed state.
				if(newState==DrawerLayout.STATE_IDLE){
					if(drawer_layout.isDrawerOpen(Gravity.LEFT)){
						hideFabsIfEnabled();
					}else{
						showFabsIfEnabled();
					}
				}
			}

			@Override
			public void onDrawerSlide(View drawerView, float slideOffset)
			{
				hideFabsIfEnabled();
			}

			@Override
			public void onDrawerOpened(View drawerView)
			{
				hideFabsIfEnabled();
			}

			@Override
			public void onDrawerClosed(View drawerView)
			{
				showFabsIfEnabled();
			}

		});
	}

	@Override
	protected void initData()
	{
		// After recreation the fragment manager already holds the menu under tag "menu", so it is
		// reused rather than added twice.
		menuFragment=(MenuFragment)getSupportFragmentManager().findFragmentByTag("menu");
		if(menuFragment==null){
			menuFragment=new MenuFragment();
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fl_left_menu,menuFragment,"menu")
					.commit();
		}

		switchPage(currentPage);
		updateTabSelection();
	}

	private void updateTabSelection(){
		// Only pages 0 and 1 have tab buttons, and fl is never marked selected because it opens an
		// activity instead of a page.
		boolean aSelected=currentPage==0;
		fa.setSelected(aSelected);
		fb.setSelected(!aSelected);
	}


	final void showFabsIfEnabled()
	{
		if (fabAnimationEnabled)
		{
			showFloatingButtons();
		}
	}

	final void hideFabsIfEnabled()
	{
		if (fabAnimationEnabled)
		{
			hideFloatingButtons();
		}
	}


	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.iv_home_a:
				if(currentPage!=PAGE_HOME){
					switchPage(PAGE_HOME);
				}
				// Runs even on a repeat tap, so the tapped button stays selected.
				updateTabSelection();
				break;

			case R.id.iv_yichupai_b:
				if(currentPage!=PAGE_CLOSET){
					switchPage(PAGE_CLOSET);
				}
				updateTabSelection();
				break;

			case R.id.iv_xiangmai_c:
				navigateTo(SalersActivity.class);
				// currentPage is unchanged here, so this keeps the selection on the page that is
				// still shown.
				updateTabSelection();
				break;
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	/**
	 * 切换page
	 */
	private void switchPage(int index){
		FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
		// The current fragment is looked up before currentPage changes. When index equals
		// currentPage, both lookups return the same fragment, which is hidden and then shown in
		// one transaction. On a first start both are null, and only the new fragment is added.
		Fragment curFragment=getSupportFragmentManager().findFragmentByTag(pageTags[currentPage]);
		Fragment nextFragment=getSupportFragmentManager().findFragmentByTag(pageTags[index]);
		if(nextFragment==null){
			nextFragment=createPageFragment(index);
			ft.add(R.id.container,nextFragment,pageTags[index]);
		}
		lastPage=currentPage;
		currentPage=index;
		if(curFragment!=null){
			ft.hide(curFragment);
		}
		ft.show(nextFragment).commit();
	}

	private Fragment createPageFragment(int page){
		// For any page other than PAGE_HOME or PAGE_CLOSET, this returns null.
		BaseToolBarFragment fragment=null;
		switch (page)
		{
			case PAGE_HOME:
				fragment = HomePageFragment.newInstance();
				break;
			case PAGE_CLOSET:
				fragment= CollocationMainFragment.newInstance();
				break;

		}
		return fragment;
	}


	//====================MainUIChangeListener=====================//
	@Override
	public void showFloatingButtons(){
		// The delays stagger the buttons as home (200), closet (300), then fl (400), whatever
		// order the calls run in.
		fl.showDelayed(ANIM_DELAY_XIANGMAI);
		fa.showDelayed(ANIM_DELAY_HOME);
		fb.showDelayed(ANIM_DELAY_YICHUPAI);
	}

	@Override
	public void hideFloatingButtons(){
		fl.hideDelayed(ANIM_DELAY_XIANGMAI);
		fa.hideDelayed(ANIM_DELAY_HOME);
		fb.hideDelayed(ANIM_DELAY_YICHUPAI);
	}

	@Override
	public void toggleDrawer(){
		if (isDrawerOpen())
		{
			drawer_layout.closeDrawer(Gravity.LEFT);
		}
		else
		{
			drawer_layout.openDrawer(Gravity.LEFT);
		}
	}

	public boolean isDrawerOpen(){
		// The null check lets this be called before drawer_layout has been injected.
		return drawer_layout!=null&&drawer_layout.isDrawerOpen(Gravity.LEFT);
	}


	private long lastBackPressTime;

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// These are read back in initViews when the activity is recreated.
		outState.putInt(KEY_CURRENT_PAGE_INDEX,currentPage);
		outState.putInt(KEY_LAST_PAGE_INDEX,lastPage);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// lastBackPressTime starts at 0, so the first press always shows the hint. A press
			// more than 2000 ms after the last one shows the hint and restarts the window, and a
			// press inside the window finishes: presses at t=0 and t=1500 exit, but t=0 and t=2500
			// only show the hint twice.
			if(System.currentTimeMillis() - lastBackPressTime > 2000){
				Toast.makeText(this,R.string.exit_hint,Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			}
			else{
				finish();
			}
			// Back is consumed in both branches, so super never sees it.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}


}
