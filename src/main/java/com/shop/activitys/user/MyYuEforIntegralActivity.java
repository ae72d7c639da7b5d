/*
 * Converts account balance into points. The user types an amount, and a text watcher previews it
 * at a rate of 1.1. The confirm button opens a dialog with the rounded points, and that dialog's
 * listener posts the user id and the amount to the server. The numbered listener classes share
 * state through this activity's package-private fields: the watcher writes amount and
 * scoreWithRate, and either the watcher or the click writes convertedScore.
 */
package com.shop.activitys.user;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseLeftBackActivity;
import com.shop.manager.LoginManager;
import com.shop.widget.niftydialog.Effectstype;
import com.shop.widget.niftydialog.NiftyDialogBuilder;

//余额转换积分
public class MyYuEforIntegralActivity extends BaseLeftBackActivity {
	/**
	 * These are the points shown to the user, rounded to one decimal, and they are never posted;
	 * only amount is.
	 */
	double convertedScore;//转换成的积分
	@InjectView(R.id.ed_formoney_input)
	EditText ed_formoney_input;//填写的金额
	@InjectView(R.id.tv_formoney_ok)
	TextView tv_formoney_ok;//确定
	@InjectView(R.id.tv__formoney_show)
	TextView tv__formoney_show;//转换的积分
	@Override
	public int getLayout() {
		return R.layout.myyue_format_activity;
	}	
	/**
	 * The unrounded amount times 1.1, written only by the text watcher.
	 */
	Double  scoreWithRate;//带费率的积分
	
	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setTitle("余额转积分");
		// The watcher has to be attached here, before any typing, so that amount is set before
		// submitConvert can run.
		ed_formoney_input.addTextChangedListener(new MyYuEforIntegralActivity$1(this));
		tv_formoney_ok.setOnClickListener(new MyYuEforIntegralActivity$2(this));
		
	}
	
	/**
	 * type and show are passed to the builder as its first and second texts, and
	 * MyYuEforIntegralActivity$4 and $3 each hold this same dialog so they can dismiss it.
	 */
	public void showConvertDialog(String type,String  show){
		final NiftyDialogBuilder dialog = NiftyDialogBuilder.a(this);
		dialog.a((CharSequence) type).b("#515151").a("#515151")
		.b((CharSequence) show).c("#515151").g(700)
		.a(Effectstype.Slidetop)
		.c((CharSequence) "确定").d((CharSequence) "取消").a(true)
		.a(new MyYuEforIntegralActivity$4(this, dialog))
		.b(new MyYuEforIntegralActivity$3(this, dialog)).show();
	}
	/**
	 * The raw amount from the last edit that parsed, posted as ye.
	 */
	double amount;
	final void submitConvert(){
		//提交转换积分
		RequestParams params = new RequestParams();
		// This requires a logged-in user, because the id comes from the stored login info.
		params.put("userId", LoginManager.getInstance(this).getLoginInfo().getUser().getId());
		params.put("ye", amount);
		AsyncHttpClient client = new AsyncHttpClient();
		// The post runs asynchronously, and MyYuEforIntegralActivity$5 handles the reply.
		client.post(MyYuEforIntegralActivity.this, "http://203.0.113.10:8080/shop/shop/convertBonus?", params, new MyYuEforIntegralActivity$5(this));
	}

	@Override
	protected void initData() {
	}
	

}
