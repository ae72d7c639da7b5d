/*
 * Shows a fixed set of reason options for a refund or return and hands the chosen text back to the
 * calling screen as the activity result. initViews sets the title, makes this activity the click
 * listener of every option and of the back view, and uses the whatStyle extra to pick which of two
 * option groups is visible. onClick turns a tap on any option into result code 1, with the
 * option's text under the selecter key, and closes the screen.
 */
package com.shop.ui.account.mybuy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.ui.BaseActivity;

/*
* 退款或退款退货 原因
* */
public class MyBuySecleterActivity extends BaseActivity implements
        OnClickListener {
    /**
     * Group selector read from the whatStyle extra: 0 shows ll_tuih and any other value shows
     * ll_tuiktuih.
     */
    private int style;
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

    @Override
    public int getLayout() {
        return R.layout.mybuy_secleter_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        this.tv_topbar_title.setText("退款原因");
        // The ten option views and the back view all share this activity as their listener, so
        // onClick tells them apart only by the clicked view's id.
        this.tv_secleter_a.setOnClickListener(this);
        this.tv_secleter_b.setOnClickListener(this);
        this.tv_secleter_c.setOnClickListener(this);
        this.tv_secleter_d.setOnClickListener(this);
        this.tv_secleter_e.setOnClickListener(this);
        this.tv_secleter_f.setOnClickListener(this);
        this.tv_secleter_g.setOnClickListener(this);
        this.ll_topbar_back.setOnClickListener(this);

        this.tv_secleter_1.setOnClickListener(this);
        this.tv_secleter_2.setOnClickListener(this);
        this.tv_secleter_3.setOnClickListener(this);

//获得传过来的值
        style = getIntent().getIntExtra("whatStyle", 0);
        // A caller that sends no whatStyle extra gets the default 0, so the ll_tuih group is
        // shown. A value of 1 or -1 hides it and shows ll_tuiktuih instead. Options in both groups
        // keep their listeners; only visibility changes.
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


    @Override
    public void onClick(View v) {
        // One Intent is built per click and filled only when an option is hit. For example,
        // tapping tv_secleter_c puts that view's current text under selecter and sets result code
        // 1.
        Intent intent = new Intent();

        // A click whose id matches no option case sets no result, so the caller gets Android's
        // default cancelled result when the screen closes.
        switch (v.getId()) {
            case R.id.ll_topbar_back:
                this.finish();
                break;
            case R.id.tv_secleter_a:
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
        }

        // Runs after every click, so a single tap on an option both records the result and closes
        // the screen.
        this.finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
