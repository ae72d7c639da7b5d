/*
 * Size picker screen: the user taps size labels to toggle them, and the text of each selected
 * label is kept in selectedSizes in tap order. All clicks go to the one onClick, which dispatches
 * on view id. Back finishes the screen, while the skip and submit controls both open MainActivity.
 * initView must find the views before bindListeners registers them.
 */
package com.shop.activitys.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.activitys.BaseActivity;
import com.shop.activitys.home.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @see 用户尺码选择
 */
public class SizeActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = "SizeActivity";

	private LinearLayout llTopbarBack;
	private TextView tvJumpHome;
	private Button submitButton;

	private TextView tvXxs;
	private TextView tvXs;
	private TextView tvM;
	private TextView tvS;
	private TextView tvL;
	private TextView tvXl;
	private TextView tvXxl;
	private TextView tv3xl;
	private TextView tv24;
	private TextView tv25;
	private TextView tv26;
	private TextView tv27;
	private TextView tv28;
	private TextView tv29;
	private TextView tv30;
	private TextView tv35;
	private TextView tv36;
	private TextView tv37;
	private TextView tv38;
	private TextView tv39;
	private TextView tv40;

	/**
	 * Flips on each tap of the M label; true means the next tap marks it selected.
	 */
	private boolean selecting = true;// 判断是否可以选择

	/**
	 * Set once the first M tap has added an entry, and never reset in this class.
	 */
	private boolean hasAdded = false;
	
	/**
	 * Holds label text, not ids, in the order taps added it; for the XXS, XS and S labels a second
	 * tap removes that text again.
	 */
	private List<String> selectedSizes = new ArrayList<String>();

	@Override
	protected void initView(Bundle bundle) {

		setContentView(R.layout.size_activity);

		// Must run before bindListeners, which would otherwise call setOnClickListener on null
		// fields.
		initViews();

		bindListeners();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// These ids must exist in size_activity; findViewById returns null for a missing id, and
		// the later listener call then fails.
		llTopbarBack = (LinearLayout) findViewById(R.id.ll_topbar_back);
		tvJumpHome = (TextView) findViewById(R.id.tv_jump_home);
		submitButton = (Button) findViewById(R.id.bt_connmit);

		tvXxs = (TextView) findViewById(R.id.tv_xxs);
		tvXs = (TextView) findViewById(R.id.tv_xs);
		tvM = (TextView) findViewById(R.id.tv_m);
		tvS = (TextView) findViewById(R.id.tv_s);
		tvL = (TextView) findViewById(R.id.tv_l);
		tvXl = (TextView) findViewById(R.id.tv_xl);
		tvXxl = (TextView) findViewById(R.id.tv_xxl);
		tv3xl = (TextView) findViewById(R.id.tv_3xl);
		tv24 = (TextView) findViewById(R.id.tv_24);
		tv25 = (TextView) findViewById(R.id.tv_25);
		tv26 = (TextView) findViewById(R.id.tv_26);
		tv27 = (TextView) findViewById(R.id.tv_27);
		tv28 = (TextView) findViewById(R.id.tv_28);
		tv29 = (TextView) findViewById(R.id.tv_29);
		tv30 = (TextView) findViewById(R.id.tv_30);
		tv35 = (TextView) findViewById(R.id.tv_35);
		tv36 = (TextView) findViewById(R.id.tv_36);
		tv37 = (TextView) findViewById(R.id.tv_37);
		tv38 = (TextView) findViewById(R.id.tv_38);
		tv39 = (TextView) findViewById(R.id.tv_39);
		tv40 = (TextView) findViewById(R.id.tv_40);
	}

	/**
	 * 绑定监听
	 */
	private void bindListeners() {
		// The activity itself is the single listener for every control, so onClick must tell them
		// apart by id.
		llTopbarBack.setOnClickListener(this);
		tvJumpHome.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		tvXxs.setOnClickListener(this);
		tvXs.setOnClickListener(this);
		tvM.setOnClickListener(this);
		tvS.setOnClickListener(this);
		tvL.setOnClickListener(this);
		tvXl.setOnClickListener(this);
		tvXxl.setOnClickListener(this);
		tv3xl.setOnClickListener(this);
		tv24.setOnClickListener(this);
		tv25.setOnClickListener(this);
		tv26.setOnClickListener(this);
		tv27.setOnClickListener(this);
		tv28.setOnClickListener(this);
		tv29.setOnClickListener(this);
		tv30.setOnClickListener(this);
		tv35.setOnClickListener(this);
		tv36.setOnClickListener(this);
		tv37.setOnClickListener(this);
		tv38.setOnClickListener(this);
		tv39.setOnClickListener(this);
		tv40.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_topbar_back:
			this.finish();
			break;
		case R.id.tv_jump_home:
			// Skip and submit do the same thing; the call carries only the target class, not
			// selectedSizes.
			openActivity(MainActivity.class);
			break;
		case R.id.bt_connmit:
			openActivity(MainActivity.class);
			break;

		case R.id.tv_xxs:
			// 将用户选择的尺码按顺序放进集合
			String size1 = tvXxs.getText().toString().trim();
			// Toggle example: tapping XXS once adds its text and turns it red, and tapping again
			// removes it and turns it black; trim lets contains match the stored text even if the
			// label has surrounding spaces.
			if (!selectedSizes.contains(size1)) {
				tvXxs.setBackgroundResource(R.drawable.bt_red);
				selectedSizes.add(size1);
			} else {
				tvXxs.setBackgroundResource(R.drawable.bt_black);
				selectedSizes.remove(size1);
			}
			break;
		case R.id.tv_xs:
			// 将用户选择的尺码按顺序放进集合
			String size2 = tvXs.getText().toString().trim();
			// Same toggle as XXS, applied to the XS label.
			if (!selectedSizes.contains(size2)) {
				tvXs.setBackgroundResource(R.drawable.bt_red);
				selectedSizes.add(size2);
			} else {
				tvXs.setBackgroundResource(R.drawable.bt_black);
				selectedSizes.remove(size2);
			}
			break;
		case R.id.tv_s:
			// 将用户选择的尺码按顺序放进集合
			String size3 = tvS.getText().toString().trim();
			// Same toggle, for the S label; list position reflects tap time, so tapping S then XS
			// stores S's text before XS's.
			if (!selectedSizes.contains(size3)) {
				tvS.setBackgroundResource(R.drawable.bt_red);
				selectedSizes.add(size3);
			} else {
				tvS.setBackgroundResource(R.drawable.bt_black);
				selectedSizes.remove(size3);
			}
			break;
		case R.id.tv_m:
			// Colour follows selecting: a tap while it is true turns M red, and the next tap turns
			// it black.
			if (selecting) {
				tvM.setBackgroundResource(R.drawable.bt_red);
				
				// 将用户选择的尺码按顺序放进集合
				String size4 = tvM.toString().trim();
				if (!hasAdded) {
					selectedSizes.add(size4);
					hasAdded = true;
				}
				
				selectedSizes.add(tvM.getText().toString().trim());
				selecting = false;
			} else {
				tvM.setBackgroundResource(R.drawable.bt_black);

				selecting = true;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public int getLayout() {

		return R.layout.size_activity;
	}
}
