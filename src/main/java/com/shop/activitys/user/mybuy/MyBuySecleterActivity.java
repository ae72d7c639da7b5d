/*
 * Shows a list of reason texts and hands the tapped one back to the calling screen. The caller's
 * whatStyle extra decides which of two groups, ll_tuih or ll_tuiktuih, is visible, and all reason
 * texts share one click handler. A tap on a reason puts its visible text under the "selecter"
 * extra, sets result code 1 and closes the screen; the back control closes it without setting a
 * result.
 */
package com.shop.activitys.user.mybuy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.activitys.BaseActivity;

/**选择
 */
public class MyBuySecleterActivity extends BaseActivity implements OnClickListener {

	@InjectView(R.id.tv_secleter_a)
	TextView tv_secleter_a;

	@InjectView(R.id.tv_secleter_b)
	TextView tv_secleter_b;

	@InjectView(R.id.tv_secleter_c)
	TextView tv_secleter_c;

	@InjectView(R.id.tv_secleter_d)
	TextView tv_secleter_d;

	@InjectView(R.id.tv_secleter_e)
	TextView tv_secleter_e;

	@InjectView(R.id.tv_secleter_f)
	TextView tv_secleter_f;

	@InjectView(R.id.tv_secleter_g)
	TextView tv_secleter_g;

	@InjectView(R.id.ib_topbar_icon)
	LinearLayout ll_topbar_back;

	@InjectView(R.id.tv_topbar_title)
	TextView tv_topbar_title;

	@InjectView(R.id.ll_tuih)
	LinearLayout ll_tuih;

	@InjectView(R.id.ll_tuiktuih)
	LinearLayout ll_tuiktuih;

	@InjectView(R.id.tv_secleter_1)
	TextView tv_secleter_1;

	@InjectView(R.id.tv_secleter_2)
	TextView tv_secleter_2;

	@InjectView(R.id.tv_secleter_3)
	TextView tv_secleter_3;

	/**
	 * Layout for this screen; it must contain every id bound by the view injector, or binding
	 * fails before initView runs.
	 */
	@Override
	public int getLayout() {
		return R.layout.mybuy_secleter_activity;
	}

	/**
	 * Copy of the whatStyle extra, read once in initView: 0 shows ll_tuih and hides ll_tuiktuih,
	 * any other value does the reverse.
	 */
	private int style;

	@Override
	protected void initView(Bundle savedInstanceState) {

		tv_topbar_title.setText("退款原因");

		tv_secleter_a.setOnClickListener(this);
		tv_secleter_b.setOnClickListener(this);
		tv_secleter_c.setOnClickListener(this);
		tv_secleter_d.setOnClickListener(this);
		tv_secleter_e.setOnClickListener(this);
		tv_secleter_f.setOnClickListener(this);
		tv_secleter_g.setOnClickListener(this);
		ll_topbar_back.setOnClickListener(this);

		tv_secleter_1.setOnClickListener(this);
		tv_secleter_2.setOnClickListener(this);
		tv_secleter_3.setOnClickListener(this);

		// Defaults to 0 when the caller passes no extra, so the ll_tuih group is shown.
		// RefundActivity passes its refundType here, which is 0 or 1.
		style = getIntent().getIntExtra("whatStyle", 0);

		if (style == 0) {
			ll_tuih.setVisibility(View.VISIBLE);
			ll_tuiktuih.setVisibility(View.GONE);
		} else {
			ll_tuih.setVisibility(View.GONE);
			ll_tuiktuih.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected void initData() {

	}

	/**
	 * Result code 1 is the value RefundActivity tests before reading "selecter", so changing it
	 * here means changing that check too.
	 */
	@Override
	public void onClick(View v) {

		Intent intent = new Intent();

		switch (v.getId()) {
		case R.id.tv_secleter_a:

			// The returned reason is the view's visible text itself, so whatever the layout shows
			// is what the refund form later submits.
			setResult(1, intent.putExtra("selecter", tv_secleter_a.getText().toString()));

			break;
		case R.id.tv_secleter_b:

			setResult(1, intent.putExtra("selecter", tv_secleter_b.getText().toString()));

			break;
		case R.id.tv_secleter_c:

			setResult(1, intent.putExtra("selecter", tv_secleter_c.getText().toString()));

			break;

		case R.id.tv_secleter_d:

			setResult(1, intent.putExtra("selecter", tv_secleter_d.getText().toString()));

			break;

		case R.id.tv_secleter_e:

			setResult(1, intent.putExtra("selecter", tv_secleter_e.getText().toString()));

			break;
		case R.id.tv_secleter_f:

			setResult(1, intent.putExtra("selecter", tv_secleter_f.getText().toString()));

			break;
		case R.id.tv_secleter_g:

			setResult(1, intent.putExtra("selecter", tv_secleter_g.getText().toString()));

			break;
		case R.id.tv_secleter_1:

			setResult(1, intent.putExtra("selecter", tv_secleter_1.getText().toString()));

			break;
		case R.id.tv_secleter_2:

			setResult(1, intent.putExtra("selecter", tv_secleter_2.getText().toString()));

			break;

		case R.id.tv_secleter_3:

			setResult(1, intent.putExtra("selecter", tv_secleter_3.getText().toString()));

			break;
		case R.id.ll_topbar_back://标题栏的返回

			finish();

			break;
		default:
			break;
		}

		// Runs after every branch, the default one included, so any tap on a registered view
		// closes the screen right after its result is set.
		finish();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

}
