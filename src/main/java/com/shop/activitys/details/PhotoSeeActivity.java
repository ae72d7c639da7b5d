/*
 * Shows a pageable set of images whose URLs come from the launching intent, with left and right
 * arrows that page through them. initViews reads the URLs and wires the arrows, then loadImages
 * builds one ImageView per URL and hands the list to the pager adapter. Tapping any image flips
 * controlsVisible and shows or hides both arrows together.
 */
package com.shop.activitys.details;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.ui.BaseActivity;
import com.shop.adapter.home.ProductPagerAdpater;
import com.shop.widget.aviewpager.JellyViewPager;

import java.util.ArrayList;
import java.util.List;

public class PhotoSeeActivity extends BaseActivity implements View.OnClickListener {

	@InjectView(R.id.jellypager)
	JellyViewPager jellypager;

	@InjectView(R.id.ll_photo)
	RelativeLayout ll_photo;

	@InjectView(R.id.iv_right)
	ImageView iv_right;

	@InjectView(R.id.iv_left)
	ImageView iv_left;

	/**
	 * Tracks whether the arrows are shown; it starts true, so the first tap on an image hides
	 * them.
	 */
	boolean controlsVisible = true;

	@Override
	public int getLayout() {
		return R.layout.userdetalis_photo_activity;
	}

	private String[] imageUrls;

	@Override
	protected void initViews(Bundle savedInstanceState) {
		// Null when the intent has no "ImageData" extra; loadImages then gives the pager an empty
		// list.
		imageUrls = getIntent().getStringArrayExtra("ImageData");
		iv_left.setOnClickListener(this);
		iv_right.setOnClickListener(this);
		loadImages();
	}

	private void loadImages() {
		List<ImageView> list = new ArrayList<ImageView>();
		if (imageUrls != null) {
			for (int i = 0; i < imageUrls.length; i++) {
				ImageView image = new ImageView(PhotoSeeActivity.this);
				ImageLoader.getInstance().displayImage(imageUrls[i], image);
				// Tapping an image toggles the left/right paging arrows
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!controlsVisible) {
							controlsVisible = true;
							iv_left.setVisibility(View.VISIBLE);
							iv_right.setVisibility(View.VISIBLE);
						} else {
							controlsVisible = false;
							iv_left.setVisibility(View.INVISIBLE);
							iv_right.setVisibility(View.INVISIBLE);
						}

					}
				});
				list.add(image);
			}
		}
		ProductPagerAdpater adapter = new ProductPagerAdpater(list);
		jellypager.setAdapter(adapter);
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		// Arrow clicks page the pager one step: iv_right calls showNext and iv_left calls showPre.
		// Any other id is ignored.
		switch (v.getId()) {
		case R.id.iv_right:
			jellypager.showNext();
			break;

		case R.id.iv_left:
			jellypager.showPre();
			break;
		}
	}

}
