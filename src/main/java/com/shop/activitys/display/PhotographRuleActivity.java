/*
 * Shows a full-width photo-guideline example image and closes on back; initView sizes the image
 * from the screen width.
 */
package com.shop.activitys.display;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.calleria.shop.R;
import com.shop.activitys.BaseActivity;
import com.shop.utils.CommonUtil;

public class PhotographRuleActivity extends BaseActivity {
	@InjectView(R.id.img)
	ImageView img;

	@Override
	protected void initView(Bundle savedInstanceState) {
		// The cast requires img's parent to be a FrameLayout; any other parent type throws
		// ClassCastException.
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) img
				.getLayoutParams();
		lp.width = CommonUtil.getScreenWidth(this);
		// Keep the example image's aspect ratio at full width
		lp.height = (int) (lp.width * 3.2734375);
		// With a width of 1080 the height becomes 1080 × 3.2734375 = 3535.3125, which the int cast
		// truncates to 3535.
		img.setLayoutParams(lp);
	}

	@Override
	protected void initData() {

	}

	@Override
	public int getLayout() {
		return R.layout.photograph_rule_example;
	}

	@OnClick(R.id.back)
	void back() {
		this.finish();
	}
}
