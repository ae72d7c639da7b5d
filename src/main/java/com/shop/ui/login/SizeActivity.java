/*
 * Shows a set of size labels, lets the user toggle sizes on and off, and leaves for the main
 * screen. initViews(Bundle) sets the content view, looks up every view by id, and then registers
 * this activity as the one click listener for all of them, so onClick branches on the clicked
 * view's id. Selection state lives in selectedSizes together with each view's background, where
 * red means selected and black means not. The back bar closes the screen, while jump home and
 * submit both go to MainActivity.
 */
package com.shop.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.ui.BaseActivity;
import com.shop.ui.home.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class SizeActivity extends BaseActivity implements View.OnClickListener{
	private static final String TAG = "SizeActivity";
	
	private LinearLayout topbarBackLayout;
	private TextView jumpHomeView;
	private Button submitButton;
	
	
	private TextView sizeXxs;
	private TextView sizeXs;
	private TextView sizeM;
	private TextView sizeS;
	private TextView sizeL;
	private TextView sizeXl;
	private TextView sizeXxl;
	private TextView size3xl;
	
	private TextView size24;
	private TextView size25;
	private TextView size26;
	private TextView size27;
	private TextView size28;
	private TextView size29;
	private TextView size30;
	
	private TextView size35;
	private TextView size36;
	private TextView size37;
	private TextView size38;
	private TextView size39;
	private TextView size40;
	
	/**
	 * Read only by the tv_m case: true means the next tap selects, false means it deselects.
	 */
	private boolean expectingSelect = true;
	/**
	 * Read only by the tv_m case; it is set the first time tv_m is selected and never cleared.
	 */
	private boolean sizeAdded = false;
	/**
	 * Trimmed label text of the selected sizes. For the xxs, xs and s views, whether the label is
	 * in this list decides if a tap selects or deselects.
	 */
	private List<String> selectedSizes = new ArrayList<>();
	
	@Override
	public int getLayout() {
		return R.layout.size_activity;
	}
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.size_activity);
		// Must run before setListeners, which dereferences every field assigned here; in the other
		// order the calls throw NullPointerException.
		initViews();
		setListeners();
		
	}

	@Override
	protected void initData() {
		
	}
	/**
	 * findViewById returns null for an id that is not in size_activity, and the cast throws if a
	 * view is not of the cast type.
	 */
	private void initViews(){
		topbarBackLayout = (LinearLayout) findViewById(R.id.ll_topbar_back);
		jumpHomeView = (TextView) findViewById(R.id.tv_jump_home);
		submitButton = (Button) findViewById(R.id.bt_connmit);
		
		sizeXxs = (TextView) findViewById(R.id.tv_xxs);
		sizeXs = (TextView) findViewById(R.id.tv_xs);
		sizeM = (TextView) findViewById(R.id.tv_m);
		sizeS = (TextView) findViewById(R.id.tv_s);
		sizeL = (TextView) findViewById(R.id.tv_l);
		sizeXl = (TextView) findViewById(R.id.tv_xl);
		sizeXxl = (TextView) findViewById(R.id.tv_xxl);
		size3xl = (TextView) findViewById(R.id.tv_3xl);
		
		size24 = (TextView) findViewById(R.id.tv_24);
		size25 = (TextView) findViewById(R.id.tv_25);
		size26 = (TextView) findViewById(R.id.tv_26);
		size27 = (TextView) findViewById(R.id.tv_27);
		size28 = (TextView) findViewById(R.id.tv_28);
		size29 = (TextView) findViewById(R.id.tv_29);
		size30 = (TextView) findViewById(R.id.tv_30);
		
		size35 = (TextView) findViewById(R.id.tv_35);
		size36 = (TextView) findViewById(R.id.tv_36);
		size37 = (TextView) findViewById(R.id.tv_37);
		size38 = (TextView) findViewById(R.id.tv_38);
		size39 = (TextView) findViewById(R.id.tv_39);
		size40 = (TextView) findViewById(R.id.tv_40);
	}
	
	private void setListeners(){
		topbarBackLayout.setOnClickListener(this);
		jumpHomeView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		 sizeXxs.setOnClickListener(this);
		 sizeXs.setOnClickListener(this);
		 sizeM.setOnClickListener(this);
		 sizeS.setOnClickListener(this);
		 sizeL.setOnClickListener(this);
		 sizeXl.setOnClickListener(this);
		 sizeXxl.setOnClickListener(this);
		 size3xl.setOnClickListener(this);
		
		 size24.setOnClickListener(this);
		 size25.setOnClickListener(this);
		 size26.setOnClickListener(this);
		 size27.setOnClickListener(this);
		 size28.setOnClickListener(this);
		 size29.setOnClickListener(this);
		 size30.setOnClickListener(this);
		
		 size35.setOnClickListener(this);
		 size36.setOnClickListener(this);
		 size37.setOnClickListener(this);
		 size38.setOnClickListener(this);
		 size39.setOnClickListener(this);
		 size40.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// All views share this listener, so the id picks the action; ids with no case here do
		// nothing when clicked.
		switch (v.getId()) {
		case R.id.ll_topbar_back:{
			SizeActivity.this.finish();
		}break;
	
		case R.id.tv_jump_home:{//跳转到主页面
			navigateTo(MainActivity.class);
		}break;
		case R.id.tv_xxs:{
			// The first tap finds the trimmed label absent, paints the view red and adds the
			// label; a second tap finds it, paints the view black and removes it. Trimming keeps
			// stray spaces from making the same size look different.
			String size = sizeXxs.getText().toString().trim();
			if(!selectedSizes.contains(size)){
				sizeXxs.setBackgroundResource(R.drawable.bt_red);
				selectedSizes.add(size);
			}else {
				sizeXxs.setBackgroundResource(R.drawable.bt_black);
				selectedSizes.remove(size);
			}
		}break;
		case R.id.tv_xs:{
			String size = sizeXs.getText().toString().trim();
			if(!selectedSizes.contains(size)){
				sizeXs.setBackgroundResource(R.drawable.bt_red);
				selectedSizes.add(size);
			}else {
				sizeXs.setBackgroundResource(R.drawable.bt_black);
				selectedSizes.remove(size);
			}
		}break;
		case R.id.tv_m:{
			// Unlike the other sizes, this branch depends on expectingSelect rather than list
			// membership, and a deselect only repaints the view without changing selectedSizes.
			if(expectingSelect){
				sizeM.setBackgroundResource(R.drawable.bt_red);
				String size = sizeM.getText().toString().trim();
				if(!sizeAdded){
					selectedSizes.add(size);
					sizeAdded = true;
				}
				selectedSizes.add(sizeM.getText().toString().trim());
				expectingSelect = false;
			}else {
				sizeM.setBackgroundResource(R.drawable.bt_black);
				expectingSelect = true;
			}
		}break;
		case R.id.tv_s:{
			String size = sizeS.getText().toString().trim();
			if(!selectedSizes.contains(size)){
				sizeS.setBackgroundResource(R.drawable.bt_red);
				selectedSizes.add(size);
			}else {
				sizeS.setBackgroundResource(R.drawable.bt_black);
				selectedSizes.remove(size);
			}
		}break;
		
		
		// Goes to MainActivity exactly as tv_jump_home does; selectedSizes is not passed on.
		case R.id.bt_connmit:{//跳转到主页面
			navigateTo(MainActivity.class);
		}break;
		}
		
		
	}

}
