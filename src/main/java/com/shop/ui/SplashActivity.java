/*
 * Shows a splash image, starts an automatic login, then waits on a background thread and opens the
 * guide screen if the first-install flag is set or the main screen otherwise, closing itself
 * afterwards.
 */
package com.shop.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.widget.ImageView;

import com.calleria.shop.R;
import com.shop.manager.LoginManager;
import com.shop.ui.home.MainActivity;
import com.shop.ui.login.GuideActivity;

/**
 * Splash screen
 */
public class SplashActivity extends BaseActivity {
    protected static final int MSG_SPLASH = 0;
    private ImageView splashImage;

    @Override
    public int getLayout() {
        return R.layout.splash_acitivity;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        splashImage = (ImageView) findViewById(R.id.iv_splsh);
    }

    @Override
    public void initData() {
        LoginManager.getInstance(this).autoLogin();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The 2.5 second pause runs on its own thread so the wait does not block the UI
                // thread.
                SystemClock.sleep(2500);
                // If the activity is already closing during the wait, for example after a back
                // press, no next screen is opened.
                if (isFinishing()) {
                    return;
                }
                if (preference.isFirstInstall()) {
                    navigateTo(GuideActivity.class);
                } else {
                    navigateTo(MainActivity.class);
                }
                finish();
            }
        });
        thread.start();
    }
}
