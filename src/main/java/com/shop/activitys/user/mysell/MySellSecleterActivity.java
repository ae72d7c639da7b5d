/*
 * Shows eleven selectable text options and hands the tapped one back to the activity that started
 * this screen. initView sets the title and routes every option and the back layout to the single
 * onClick. onClick puts the tapped option's text under the "selecter" key, sets result code 1 and
 * closes the screen. initView relies on the views already being bound, since any null field there
 * throws.
 */
package com.shop.activitys.user.mysell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.activitys.BaseActivity;

public class MySellSecleterActivity extends BaseActivity implements
		View.OnClickListener {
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
	@InjectView(R.id.tv_secleter_h)
	TextView tv_secleter_h;
	@InjectView(R.id.tv_secleter_i)
	TextView tv_secleter_i;
	@InjectView(R.id.tv_secleter_j)
	TextView tv_secleter_j;
	@InjectView(R.id.tv_secleter_k)
	TextView tv_secleter_k;
	@InjectView(R.id.ib_topbar_icon)LinearLayout ib_topbar_icon;
	@InjectView(R.id.tv_topbar_title)TextView tv_topbar_title;

	@Override
	public int getLayout() {
		return R.layout.mysell_secleter_activity;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		tv_topbar_title.setText("选择快递");
		tv_secleter_a.setOnClickListener(this);
		tv_secleter_b.setOnClickListener(this);
		tv_secleter_c.setOnClickListener(this);
		tv_secleter_d.setOnClickListener(this);
		tv_secleter_e.setOnClickListener(this);
		tv_secleter_f.setOnClickListener(this);
		tv_secleter_g.setOnClickListener(this);
		tv_secleter_h.setOnClickListener(this);
		tv_secleter_i.setOnClickListener(this);
		tv_secleter_j.setOnClickListener(this);
		tv_secleter_k.setOnClickListener(this);
		ib_topbar_icon.setOnClickListener(this);
	}

	@Override
	protected void initData() {
	}
	@Override
	public void onClick(View v) {
		// A new Intent is made per click, and only the option cases add the "selecter" extra. For
		// example, tapping tv_secleter_c returns result code 1 carrying whatever text that view
		// currently shows.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.tv_secleter_a:
			setResult(1,intent.putExtra("selecter", tv_secleter_a.getText().toString()));
			break;
		case R.id.tv_secleter_b:
			setResult(1,intent.putExtra("selecter", tv_secleter_b.getText().toString()));
			break;
		case R.id.tv_secleter_c:
			setResult(1,intent.putExtra("selecter", tv_secleter_c.getText().toString()));
			break;
		case R.id.tv_secleter_d:
			setResult(1,intent.putExtra("selecter", tv_secleter_d.getText().toString()));
			break;
			case R.id.tv_secleter_e:
				setResult(1,intent.putExtra("selecter", tv_secleter_e.getText().toString()));
			break;
		case R.id.tv_secleter_f:
			setResult(1,intent.putExtra("selecter", tv_secleter_f.getText().toString()));
			break;
		case R.id.tv_secleter_g:
			setResult(1,intent.putExtra("selecter", tv_secleter_g.getText().toString()));
			break;
		case R.id.tv_secleter_h:
			setResult(1,intent.putExtra("selecter", tv_secleter_h.getText().toString()));
			break;
		case R.id.tv_secleter_i:
			setResult(1,intent.putExtra("selecter", tv_secleter_i.getText().toString()));
			break;
		case R.id.tv_secleter_j:
			setResult(1,intent.putExtra("selecter", tv_secleter_j.getText().toString()));
			break;
		case R.id.tv_secleter_k:
			setResult(1,intent.putExtra("selecter", tv_secleter_k.getText().toString()));
			break;
		// The back layout sets no result, so under standard Activity behaviour the caller receives
		// RESULT_CANCELED and no extra.
		case R.id.ib_topbar_icon:
			finish();
			break;
		default:
			break;
		}
		// This runs after every case, including default, so any click closes the screen once the
		// result has been set.
		finish();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}
}
