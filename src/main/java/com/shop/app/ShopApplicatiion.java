/*
 * Application subclass that Android creates once per process before any activity runs. Its
 * onCreate stores the instance for getInstance, registers for push messages, configures the shared
 * image loader and calls AddressManager.getInstance with itself. getInstance returns null until
 * onCreate has run.
 */
package com.shop.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.shop.bean.address.AddressManager;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class ShopApplicatiion extends Application {
	private final String tag = ShopApplicatiion.class.getSimpleName();

	private static ShopApplicatiion instance;
	private static final String miPushAppId = "YOUR_MIPUSH_APP_ID";
	private static final String miPushAppKey = "YOUR_MIPUSH_APP_KEY";

	public static ShopApplicatiion getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, so anything reached from the later steps can already call getInstance.
		instance = this;
		MiPushClient.registerPush(this, miPushAppId, miPushAppKey);
		initImageLoader();
		// The returned manager is discarded; only the call's own effects matter here.
		AddressManager.getInstance(this);
	}

	private boolean isMainProcess() {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
		String mainProcessName = getPackageName();
		int myPid = android.os.Process.myPid();
		for (ActivityManager.RunningAppProcessInfo info : processInfos) {
			if (info.pid == myPid && mainProcessName.equals(info.processName)) {
				return true;
			}
		}
		return false;
	}

	private void initImageLoader() {

		StorageUtils.getOwnCacheDirectory(getApplicationContext(), "imageloader/Cache");

		// Used whenever a display call passes no options of its own. RGB_565 takes 2 bytes per
		// pixel instead of 4, so a 400x400 bitmap needs 320,000 bytes rather than 640,000. EXIF
		// orientation is applied while decoding.
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.resetViewBeforeLoading(true).cacheInMemory(true)
				.cacheOnDisk(true)
				.displayer(new FadeInBitmapDisplayer(600))
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.build();
		// Five loader threads and a memory cache of 60 percent of the app's memory limit. The disk
		// cache is capped at both 200 files and 31457280 bytes, which is 30 x 1024 x 1024.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.threadPoolSize(5)
				.memoryCacheSizePercentage(60)
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheFileCount(200)
				.diskCacheSize(31457280)
				.defaultDisplayImageOptions(defaultOptions)
				.defaultDisplayImageOptions(defaultOptions)
				.build();
		// The loader must be initialised before any display call, and onCreate places this ahead
		// of every activity.
		ImageLoader.getInstance().init(config);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
