/*
 * Gathers constants shared across the app: three integer type codes, three sell-page URLs, two
 * page URLs built on HttpApi.baseUrl, and four Universal Image Loader option sets. Each option set
 * is built once, when the class loads, and passed to display calls to choose placeholders, caching
 * and shape for one kind of image. The avatar and profile sets fall back to the profile drawable,
 * the others to the default image.
 */
package com.shop.app;

import android.graphics.Bitmap;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class Constans {
	public static final int typeOne=1;
	public static final int typeTwo=2;
	public static final int typeThree=3;
	public static final String sellUrlOne="http://www.shop.example/isell/1";
	public static final String sellUrlTwo="http://www.shop.example/isell/2";
	public static final String sellUrlThree="http://www.shop.example/isell/3";
	/**
	 * Both operands are compile-time constants, so the concatenation is folded and inlined into
	 * callers. A change to HttpApi.baseUrl reaches them only after they are recompiled.
	 */
	public static final String buyerPageUrl=HttpApi.baseUrl+"vintage/showTeyaoBuyerPage";//特卖商家买家版
	public static final String sellerPageUrl=HttpApi.baseUrl+"vintage/showTeSeSellerPage";//特卖商家卖家版
	/**
	 * A corner radius of 1000 is more than half the side of any bitmap under 2000 pixels, so
	 * square avatars come out round. IN_SAMPLE_POWER_OF_2 decodes at a power-of-two size; for
	 * example, a 1600-pixel image shown in a 400-pixel view is decoded at a quarter size.
	 */
	public static final DisplayImageOptions avatarOptions = new DisplayImageOptions.Builder()
			.resetViewBeforeLoading(true).cacheInMemory(true)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
			.bitmapConfig(Bitmap.Config.ARGB_8888)
			.displayer(new RoundedBitmapDisplayer(1000))
			.showImageOnLoading(R.drawable.profilepic)
			.showImageForEmptyUri(R.drawable.profilepic)
			.showImageOnFail(R.drawable.profilepic)
			.build();
	public static final DisplayImageOptions defaultImageOptions = new DisplayImageOptions.Builder()
			.resetViewBeforeLoading(true).cacheInMemory(true)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
			.bitmapConfig(Bitmap.Config.ARGB_8888)
			.showImageOnLoading(R.drawable.defult_img)
			.showImageForEmptyUri(R.drawable.defult_img)
			.showImageOnFail(R.drawable.defult_img)
			.displayer(new SimpleBitmapDisplayer())
			.build();
	public static final DisplayImageOptions roundedProfileOptions = new DisplayImageOptions.Builder()
			.resetViewBeforeLoading(true).cacheInMemory(true)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
			.bitmapConfig(Bitmap.Config.ARGB_8888)
			.showImageOnLoading(R.drawable.profilepic)
			.showImageForEmptyUri(R.drawable.profilepic)
			.showImageOnFail(R.drawable.profilepic)
			.displayer(new RoundedBitmapDisplayer(10))
			.build();
	/**
	 * Settings not set here take the builder's defaults, not the application-wide options. Those
	 * apply only when no options object is passed at all.
	 */
	public static final DisplayImageOptions fadeInOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.defult_img)
			.showImageForEmptyUri(R.drawable.defult_img)
			.showImageOnFail(R.drawable.defult_img)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.displayer(new FadeInBitmapDisplayer(600))
			.build();
}
