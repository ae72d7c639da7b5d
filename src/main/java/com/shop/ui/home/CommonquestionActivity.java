/*
 * Shows a list of common-question rows, each of which opens a web page with its own heading.
 * initViews attaches a JumpWeb listener to every row, built from a title and an address. A click
 * passes both to WebActivity as Intent extras. The rows are bound by
 * CommonquestionActivity$$ViewInjector before initViews reads them, and initData does nothing.
 */
package com.shop.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity;

public class CommonquestionActivity extends BaseLeftBackActivity {

    /**
     * Every row field is set by CommonquestionActivity$$ViewInjector, which throws if the layout
     * lacks any of these ids.
     */
    @InjectView(R.id.ll_question_buy)
    LinearLayout ll_question_buy;//关于买
    @InjectView(R.id.ll_question_sell)
    LinearLayout ll_question_sell;//关于卖
    @InjectView(R.id.ll_question_counnps)
    LinearLayout ll_question_counnps;
    @InjectView(R.id.ll_question_returnGoods)
    LinearLayout ll_question_returnGoods;//關於退貨
    @InjectView(R.id.ll_question_dispute)
    LinearLayout ll_question_dispute;//糾紛問題
    @InjectView(R.id.ll_question_other)
    LinearLayout ll_question_other;//其他問題
    @InjectView(R.id.ll_question_whatIsyirg)
    LinearLayout ll_question_whatIsyirg;//什麽是本平台
    @InjectView(R.id.ll_question_whatMakeSeller)
    LinearLayout ll_question_whatMakeSeller;//平台的賣家有什麽
    @InjectView(R.id.ll_question_whatIsStandard)
    LinearLayout ll_question_whatIsStandard;
    @InjectView(R.id.ll_question_OverseasSeller)
    LinearLayout ll_question_OverseasSeller;
    @InjectView(R.id.ll_question_whatIsReturngoods)
    LinearLayout ll_question_whatIsReturngoods;//退貨政策

    @Override
    public int getLayout() {
        // The layout must contain all eleven row ids, because the injector requires every one of
        // them.
        return R.layout.commonquestion_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitle("常见问题");
        // Each row gets its own listener instance holding a fixed title and address. The calls are
        // independent, so their order does not matter.
        ll_question_whatIsyirg.setOnClickListener(new JumpWeb("“示例优选”是什么？", " http://www.shop.example/static/p1.html"));
        ll_question_whatMakeSeller.setOnClickListener(new JumpWeb("平台的卖家是谁？有怎样的认证标准？", "http://www.shop.example/static/p9.html"));
        ll_question_whatIsStandard.setOnClickListener(new JumpWeb("海外卖家0佣金？0运费？"," http://www.shop.example/static/p7.html"));
        ll_question_whatIsReturngoods.setOnClickListener(new JumpWeb("平台的退货政策是什么？"," http://www.shop.example/static/p6.html"));
        ll_question_counnps.setOnClickListener(new JumpWeb("平台的物流方式和时间？"," http://www.shop.example/static/p12.html"));
        ll_question_OverseasSeller.setOnClickListener(new JumpWeb("平台的积分：1积分=1元现金？"," http://www.shop.example/static/p5.html"));
        ll_question_buy.setOnClickListener(new JumpWeb("关于买"," http://www.shop.example/static/p2.html"));
        ll_question_sell.setOnClickListener(new JumpWeb("关于卖"," http://www.shop.example/static/p3.html"));
        ll_question_returnGoods.setOnClickListener(new JumpWeb("关于退货"," http://www.shop.example/static/p4.html"));
        ll_question_dispute.setOnClickListener(new JumpWeb("纠纷处理"," http://www.shop.example/static/p11.html"));
        ll_question_other.setOnClickListener(new JumpWeb("其他问题"," http://www.shop.example/static/p8.html"));
    }

    @Override
    protected void initData() {

    }

    /**
     * Inner rather than static, so onClick can use the enclosing activity as the Intent context
     * and call its startActivity.
     */
    class JumpWeb implements View.OnClickListener{
        private String title;
        private String url;
        public JumpWeb(String tit,String httpapi){
            title=tit;
            url=httpapi;
        }
        @Override
        public void onClick(View v) {
            // The keys "Httpapi" and "title" are all that the opened page receives from this
            // screen, so both sides must use the same names.
            Intent my = new Intent(CommonquestionActivity.this, WebActivity.class);
            my.putExtra("Httpapi", url);
            my.putExtra("title", title);
            startActivity(my);
        }
    }
}
