/*
 * User-settings screen: tapping the header image opens the system content picker for any image
 * type, and tapping the password row navigates to SizeActivity. Both listeners are attached in
 * initViews and rely on the two injected views.
 */
package com.shop.activitys.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.ui.BaseActivity;
import com.shop.ui.login.SizeActivity;

public class SettingInfoActivity extends BaseActivity {

@InjectView(value=R.id.iv_header)
ImageView iv_header;
@InjectView(value=R.id.tv_pass)
TextView tv_pass;

@Override
protected void initViews(Bundle savedInstanceState) {
	tv_pass.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			navigateTo(SizeActivity.class);
		}
	});
	iv_header.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			openImagePicker();
		}
	});
}

/**
 * Requests any image through ACTION_GET_CONTENT; the chosen image comes back to onActivityResult
 * under request code 0.
 */
final void openImagePicker(){
	Intent intent = new Intent();
	intent.setType("image/*");				
	intent.setAction(Intent.ACTION_GET_CONTENT);
	startActivityForResult(intent, 0);
}
	
@Override
public int getLayout() {
	return R.layout.userinfo_activity;
}

@Override
protected void initData() {
}
}
