/*
 * Shows the logged-in user's account page. initViews registers the activity, sets the title, wires
 * the click handlers and starts loadAccount. loadAccount posts the user id and, on a 200 reply,
 * stores the parsed Account in the account field and fills the profile, coupon, bonus and balance
 * labels and the avatar. onClick reads that shared field to pass details to the edit, balance and
 * integral screens, so those taps do nothing until the request has succeeded. The shows entry is
 * wired separately through @OnClick.
 */
package com.shop.ui.account;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.app.Constans;
import com.shop.bean.user.MyAccount;
import com.shop.bean.user.MyAccount.Account;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.ui.account.mysell.MySellActivity;
import com.shop.ui.order.MyBuyActivity;
import com.shop.utils.AgentApp;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import java.math.BigDecimal;

import org.apache.http.Header;

public class MyAccountActivity extends BaseLeftBackActivity implements
		OnClickListener {
	
	@InjectView(R.id.iv_editmyac)ImageView iv_editmyac;
	
	@InjectView(R.id.myacc_yue)LinearLayout myacc_yue;
	@InjectView(R.id.myacc_coupns)LinearLayout myacc_size;
	@InjectView(R.id.myacc_integral)LinearLayout myacc_integral;
	@InjectView(R.id.myacc_zhanghu)LinearLayout myacc_zhanghu;
	@InjectView(R.id.ll_zhanghaoset)LinearLayout ll_zhanghaoset;
	
	@InjectView(R.id.tv_mybuy)TextView tvMyBuy;
	@InjectView(R.id.tv_my_sells)TextView tvMySells;
	@InjectView(R.id.tv_wishes)TextView tvWishes;
	
	@InjectView(R.id.iv_macc_myhome)ImageView iv_macc_myhome;
	
	@InjectView(R.id.tv_name)TextView tv_name;
	@InjectView(R.id.tv_tag)TextView tv_tag;
	@InjectView(R.id.tv_city) TextView tv_city;
	@InjectView(R.id.tv_zuiai)TextView tv_zuiai;
	
	@InjectView(R.id.tv_wodeyouhuiquan)TextView tv_wodeyouhuiquan;
	@InjectView(R.id.tv_wodejifen)TextView tv_wodejifen;
	@InjectView(R.id.tv_wodeyue)TextView tv_wodeyue;
	/**
	 * Holds the last Account parsed by loadAccount and stays null until a reply with code 200
	 * arrives. onClick checks it before navigating to the screens that need its values.
	 */
	Account account;
	@Override
	public int getLayout() {
		return R.layout.myaccount_activity;
	}
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		AgentApp.getInstance().addActivity(this);
		setTitle("我的账户");
		// It dereferences the injected view fields, so they must be bound before this call or it
		// throws NullPointerException.
		bindClickListeners();		
		loadAccount();
	}

	/**
	 * Does nothing when there is no login info: no spinner, no request, and account stays null.
	 * Otherwise it shows a modal progress indicator, which both the success and the failure
	 * callbacks dismiss.
	 */
	private void loadAccount(){
		RequestParams params = new RequestParams();
		if(LoginManager.getInstance(this).getLoginInfo()!=null){
			ProgressModal.getInstance().showWithTitle(getWindow(), "加载中");
			params.put("userId", LoginManager.getInstance().getCurrentUid());
	        RestClient.post( "http://api.shop.example:8080/shop/shop/showAccount?", params, 
	        new AsyncHttpResponseHandler() { 
	            @Override 
	            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) { 
	                try { 
	                	MyAccount myaccount = ShopJsonParser.fromJson2(StreamToString.bytesToString(responseBody),MyAccount.class);
	                	// A parse failure or any exception inside the switch is caught and
	                	// printed, and the dismiss after the try block still runs. Any code other
	                	// than 200 shows the server's msg as a toast.
	                	switch (myaccount.getCode()) {
						case 200://成功的
							if(myaccount!=null){
								account = myaccount.getData();
								double ye = account.getYe();
								BigDecimal bigDecimal = new BigDecimal(ye);
								// Rounds the balance to three decimal places, half up, then
								// converts it back to double for display. For example, ye 12.34567
								// becomes 12.346 and shows as "￥ 12.346", while ye 5 shows as "￥
								// 5.0" because the double drops the scale.
								double yue = bigDecimal.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
								// Each label is built as "" plus the value, so a null field shows
								// as the text "null" rather than throwing.
								tv_name.setText(""+account.getTitle());
								tv_tag.setText(""+account.getJob());
								tv_city.setText(""+account.getCity());
								tv_zuiai.setText(""+account.getDesc());
								
								// Overwrites the city set from account.getCity() above, so the
								// label ends up showing preference.getCityName().
								tv_city.setText(preference.getCityName());
								tv_wodeyouhuiquan.setText(""+account.getYouhuiquan());
								tv_wodejifen.setText(""+account.getBonus());
								tv_wodeyue.setText("￥"+" "+yue);
								ImageLoader.getInstance().displayImage(account.getPic(),iv_macc_myhome,Constans.avatarOptions);
							}
							break;
						default:
							Toast.makeText(MyAccountActivity.this, myaccount.getMsg(), Toast.LENGTH_SHORT).show();
							break;
						}
	                } catch (Exception e) { 
	                    e.printStackTrace(); 
	                } 
	                ProgressModal.getInstance().dismiss();
	            } 
	            @Override 
	            public void onFailure(int i, Header[] headers,byte[] bytes, Throwable throwable) { 
	            	ProgressModal.getInstance().dismiss();
	            } 
	        }); 
		}
	}
	
	private void bindClickListeners(){
			iv_editmyac.setOnClickListener(this);
			myacc_yue.setOnClickListener(this);
			myacc_size.setOnClickListener(this);
			myacc_integral.setOnClickListener(this);
			myacc_zhanghu.setOnClickListener(this);
			iv_macc_myhome.setOnClickListener(this);
			ll_zhanghaoset.setOnClickListener(this);
			tvMyBuy.setOnClickListener(this);
			tvMySells.setOnClickListener(this);
			tvWishes.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_macc_myhome://编辑头像
			// Only non-null account fields go into the bundle, so EditMyAccountActivity finds no
			// key for a missing value, and without an account no navigation happens. The avatar
			// and the edit icon send the same keys to the same screen.
			Bundle bundle = new Bundle();
			if(account != null){
				if(account.getTitle()!=null){
					bundle.putString("Name", account.getTitle());
				}
				if(account.getJob()!=null){
					bundle.putString("Job", account.getJob());	
				}
				if(account.getDesc()!=null){
					bundle.putString("Desc", account.getDesc());
				}
				if(account.getPic()!=null){
					bundle.putString("Pic", account.getPic());
				}
				navigateTo(EditMyAccountActivity.class,bundle);
			}
			break;
		case R.id.iv_editmyac://编辑个人信息
			Bundle params = new Bundle();
			if(account != null){
				if(account.getTitle()!=null){
					params.putString("Name", account.getTitle());
				}
				if(account.getJob()!=null){
					params.putString("Job", account.getJob());	
				}
				if(account.getDesc()!=null){
					params.putString("Desc", account.getDesc());
				}
				if(account.getPic()!=null){
					params.putString("Pic", account.getPic());
				}
				navigateTo(EditMyAccountActivity.class,params);
			}
			break;
		case R.id.tv_mybuy://我买到的
			navigateTo(MyBuyActivity.class);
			break;
		case R.id.tv_my_sells://我卖出的
			navigateTo(MySellActivity.class);
			break;
		case R.id.tv_wishes://心愿单
			navigateTo(WishListActivity.class);
			break;
			
		case R.id.myacc_yue://我的余额
			Bundle bunde = new Bundle();
			if(account!=null){
				// Passes the raw ye value, not the three-decimal figure shown in tv_wodeyue.
				bunde.putDouble("yu", account.getYe());
				navigateTo(MyYuEActivity.class,bunde);
			}
			break;
		case R.id.myacc_integral://我的积分
			Bundle bund = new Bundle();
			if(account!=null){
				// MyIntegralActivity reads this value under the same "Bonu" key and shows it as
				// the points total.
				bund.putInt("Bonu", account.getBonus());
				navigateTo(MyIntegralActivity.class,bund);
			}
			break;
		case R.id.myacc_coupns://优惠券
			navigateTo(MyCoupnsActivity.class);
			break;
		case R.id.myacc_zhanghu://账户
			navigateTo(SetPayHomePageActivity.class);
			break;
		case R.id.ll_zhanghaoset://帐号设置
			navigateTo(MyZhangHaoSetActivity.class);
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Bound by the injector to tv_my_shows with a debounced listener, not through onClick above,
	 * which has no case for that id.
	 */
	@OnClick(R.id.tv_my_shows)
    void openMyShow() {
        MySharesActivity.start(this);
    }
	@Override
	protected void initData() {
		
	}
}
