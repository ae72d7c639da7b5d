/*
 * Shows a help screen of eleven question rows, each opening a web page. initView sets the title
 * and gives every row its own JumpWeb listener holding a title and a page address. A click starts
 * WebActivity with those two values as extras. The row views come from the layout returned by
 * getLayout, so they must be bound before initView attaches listeners.
 */
package com.shop.activitys.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity;

public class CommonquestionActivity extends BaseLeftBackActivity
{

	@InjectView(R.id.ll_question_buy)
	LinearLayout ll_question_buy;
	@InjectView(R.id.ll_question_sell)
	LinearLayout ll_question_sell;
	@InjectView(R.id.ll_question_counnps)
	LinearLayout ll_question_counnps;
	@InjectView(R.id.ll_question_returnGoods)
	LinearLayout ll_question_returnGoods;
	@InjectView(R.id.ll_question_dispute)
	LinearLayout ll_question_dispute;
	@InjectView(R.id.ll_question_other)
	LinearLayout ll_question_other;
	
	@InjectView(R.id.ll_question_whatIsyirg)
	LinearLayout ll_question_whatIsyirg;
	@InjectView(R.id.ll_question_whatMakeSeller)
	LinearLayout ll_question_whatMakeSeller;
	@InjectView(R.id.ll_question_whatIsStandard )
	LinearLayout ll_question_whatIsStandard;
	@InjectView(R.id.ll_question_OverseasSeller )
	LinearLayout ll_question_OverseasSeller;
	@InjectView(R.id.ll_question_whatIsReturngoods)
	LinearLayout ll_question_whatIsReturngoods;
	
	/**
	 * Layout resource id supplied to the base activity; it must contain all eleven row ids.
	 */
	@Override
	public int getLayout()
	{
		return R.layout.commonquestion_activity;
	}

	@Override
	protected void initView(Bundle state)
	{
		// The base setup runs before the rows are used.
		super.initView(state);
		
		setTitle("常见问题");

		// Each row gets a separate listener instance carrying that row's title text and page
		// address; no state is shared between listeners.
		ll_question_whatIsyirg.setOnClickListener(new JumpWeb("“悦享优品”是什么？",  "" +
				" http://www.help-pages.example/static/p1.html"));
		ll_question_whatMakeSeller.setOnClickListener(new JumpWeb("我如何在“悦享优品”做卖家？", "http://www.help-pages.example/static/p9.html"));
		ll_question_whatIsStandard.setOnClickListener(new JumpWeb("平台售卖的衣物有什么标准？", " http://www.help-pages.example/static/p7.html"));
		ll_question_whatIsReturngoods.setOnClickListener(new JumpWeb("平台的退货政策是什么？", " http://www.help-pages.example/static/p6.html"));
		ll_question_counnps.setOnClickListener(new JumpWeb("平台的积分如何获得和使用？", " http://www.help-pages.example/static/p5.html"));
		ll_question_OverseasSeller.setOnClickListener(new JumpWeb("海外卖家0佣金？0运费？", " http://www.help-pages.example/static/p12.html"));
		ll_question_buy.setOnClickListener(new JumpWeb("关于买", " http://www.help-pages.example/static/p2.html"));
		ll_question_sell.setOnClickListener(new JumpWeb("关于卖", " http://www.help-pages.example/static/p3.html"));
		ll_question_returnGoods.setOnClickListener(new JumpWeb("关于退货", " http://www.help-pages.example/static/p4.html"));
		ll_question_dispute.setOnClickListener(new JumpWeb("纠纷处理", " http://www.help-pages.example/static/p11.html"));
		ll_question_other.setOnClickListener(new JumpWeb("其他问题", " http://www.help-pages.example/static/p8.html"));
	}
	
	/**
	 * This is an inner, non-static class because onClick starts the activity through
	 * CommonquestionActivity.this.
	 */
	class JumpWeb implements View.OnClickListener {
		private String title;
		private String url;

		public JumpWeb(String title, String url) {
			this.title = title;
			this.url = url;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(CommonquestionActivity.this, WebActivity.class);
			// The address goes under the key "Httpapi" and the title under "title"; a receiver
			// must read these exact keys.
			intent.putExtra("Httpapi", url);
			intent.putExtra("title", title);
			startActivity(intent);
		}
	}
	
	/**
	 * Nothing to load here, since all content is fixed in initView.
	 */
	@Override
	protected void initData()
	{
		
	}
	
}
