/*
 * Shows a splash image and waits 2.5 seconds on a background thread. It then opens the guide
 * screen on first launch, or the main screen otherwise, and finishes itself.
 */
package com.shop.activitys;

import android.os.Bundle;
import android.os.SystemClock;
import android.widget.ImageView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.activitys.home.MainActivity;
import com.shop.activitys.login.GuideActivity;

public class SplashActivity extends BaseActivity {

	private ImageView splashImage;

	@Override
	public void initView(Bundle savedInstanceState) {
		splashImage = (ImageView) findViewById(R.id.iv_splsh);
		ImageLoader.getInstance().displayImage("drawable://2130837903", splashImage);
		
	}

	@Override
	public void initData() {
		new Thread() {
			public void run() {
				// Sleeping on a new thread keeps the main thread free to draw the splash and
				// handle back during the 2500 ms wait.
				SystemClock.sleep(2500);
				// Back during the splash has closed it: open nothing.
				if (isFinishing()) {
					return;
				}
				// 首次启动进入引导页，否则进入首页
				if(preference.isFirstLaunch()){
					openActivity(GuideActivity.class);
				}else {
					openActivity(MainActivity.class);
				}
				finish();
		}
		}.start();
	}
	
	@Override
	public int getLayout() {
		return R.layout.splash_acitivity;
	}

}
