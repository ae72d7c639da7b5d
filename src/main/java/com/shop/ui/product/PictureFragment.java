/*
 * Downloads one image by URL and shows it in a zoomable PhotoView, with a progress overlay while
 * it loads. onCreateView binds the views, takes the URL from saved state or arguments and starts
 * loadImage. The loader callbacks show and hide the overlay, write a percentage into tv_progress
 * and pass the bitmap to showBitmap. reloadImage swaps in a reload URL from CommonUtil and loads
 * again.
 */
package com.shop.ui.product;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.shop.utils.CommonUtil;

import uk.co.senab.photoview.PhotoView;

public class PictureFragment extends Fragment {


	/**
	 * Waits one second before each load and caches on disk but not in memory. ImageScaleType.NONE
	 * keeps the full decoded size, and ARGB_8888 costs four bytes per pixel.
	 */
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(false)
    		.delayBeforeLoading(1000).cacheInMemory(false).cacheOnDisk(true).imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.ARGB_8888)
    		.displayer(new SimpleBitmapDisplayer()).build();
	
	@InjectView(R.id.photoview)
	PhotoView photoView;
	
	@InjectView(R.id.txtFailure)
	View viewFailure;
	
	@InjectView(R.id.tv_progress)
	TextView tv_progress;
	
	@InjectView(R.id.progressbar)
	ProgressBar progressBar;
	
	
	@InjectView(R.id.view_progress)
	View view_progress;
	
	String imageUrl;
	private String initialUrl;
	private PictureStatus status;
	
	public enum PictureStatus {
		wait, downloading, success, faild;
	}
	
	public static PictureFragment newInstance(String url) {
		PictureFragment pf = new PictureFragment();
		Bundle args = new Bundle();
		args.putString("url", url);
		pf.setArguments(args);
		return pf;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_picture, null);
		ButterKnife.inject(this, view);
		
		status = PictureStatus.wait;
		// Saved state takes priority over arguments, so a recreated fragment loads the URL it
		// saved. Both use the key "url".
		initialUrl = savedInstanceState == null ? getArguments().getString("url") : savedInstanceState.getString("url");
		this.imageUrl = initialUrl;
		loadImage(imageUrl);
		return view;
	}
	
	
	public void reloadImage() {
		// Each reload builds on the current imageUrl, so repeated reloads start from the previous
		// reload URL rather than from initialUrl.
		this.imageUrl = CommonUtil.getReloadUrl(imageUrl);
		loadImage(imageUrl);
	}

	private void loadImage(String url) {
		ImageLoader.getInstance().loadImage(url, null, displayOptions, new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {
						view_progress.setVisibility(View.VISIBLE);
					}
					
					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						view_progress.setVisibility(View.GONE);
						showBitmap(imageUri, loadedImage);
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					};

				}, new ImageLoadingProgressListener() {

					@Override
					public void onProgressUpdate(String imageUri, View view, int current, int total) {
						// The float multiply comes before the division, so integer division cannot
						// truncate the result. For example, 512 of 2048 gives 100*512/2048 = 25.0,
						// shown as "25%".
						tv_progress.setText(Math.round(100.0f * current / total) + "%");
					}

				});
	}
	
	private void showBitmap(String imageUri, Bitmap loadedImage) {
		 try {
			 	photoView.setImageBitmap(loadedImage);
			 	photoView.setVisibility(View.VISIBLE);
		 } catch (OutOfMemoryError e) {
	     	 
	     } 
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves initialUrl rather than imageUrl, so a reload URL is not carried across recreation.
		outState.putString("url", initialUrl);
	}
}
