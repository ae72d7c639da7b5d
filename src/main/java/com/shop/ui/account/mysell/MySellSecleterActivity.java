/*
 * Courier picker: shows a fixed set of eleven courier labels and returns the tapped label's text
 * to the caller as the "selecter" extra with result code 1, then closes. One onClick serves all
 * twelve clickable views, choosing the action by view id. The top bar's back area closes the
 * screen without setting a result.
 */
package com.shop.ui.account.mysell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.ui.BaseActivity;

public class MySellSecleterActivity extends BaseActivity implements View.OnClickListener {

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
    @InjectView(R.id.ib_topbar_icon)
    LinearLayout ib_topbar_icon;
    @InjectView(R.id.tv_topbar_title)
    TextView tv_topbar_title;

    @Override
    public int getLayout() {
        return R.layout.mysell_secleter_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // The title and back area belong to this layout's own top bar, bound by the injector along
        // with the eleven labels.
        tv_topbar_title.setText("选择快递");

        // Every option and the back area share this activity as listener, so onClick must tell
        // them apart by id.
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
        // A fresh Intent per click carries only the one "selecter" extra for the chosen option.
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.tv_secleter_a:
                // The label's visible text is what the caller stores as courierName and later
                // sends as "co", e.g. tapping a label reading "X" makes the delivery request carry
                // co=X.
                setResult(1,intent.putExtra("selecter",tv_secleter_a.getText().toString()));
                break;
            case R.id.tv_secleter_b:
                setResult(1,intent.putExtra("selecter",tv_secleter_b.getText().toString()));
                break;
            case R.id.tv_secleter_c:
                setResult(1,intent.putExtra("selecter",tv_secleter_c.getText().toString()));
                break;
            case R.id.tv_secleter_d:
                setResult(1,intent.putExtra("selecter",tv_secleter_d.getText().toString()));
                break;
            case R.id.tv_secleter_e:
                setResult(1,intent.putExtra("selecter",tv_secleter_e.getText().toString()));
                break;
            case R.id.tv_secleter_f:
                setResult(1,intent.putExtra("selecter",tv_secleter_f.getText().toString()));
                break;
            case R.id.tv_secleter_g:
                setResult(1,intent.putExtra("selecter",tv_secleter_g.getText().toString()));
                break;
            case R.id.tv_secleter_h:
                setResult(1,intent.putExtra("selecter",tv_secleter_h.getText().toString()));
                break;
            case R.id.tv_secleter_i:
                setResult(1,intent.putExtra("selecter",tv_secleter_i.getText().toString()));
                break;
            case R.id.tv_secleter_j:
                setResult(1,intent.putExtra("selecter",tv_secleter_j.getText().toString()));
                break;
            case R.id.tv_secleter_k:
                setResult(1,intent.putExtra("selecter",tv_secleter_k.getText().toString()));
                break;
            // No setResult here, so the caller receives RESULT_CANCELED with null data and keeps
            // its previous courier choice.
            case R.id.ib_topbar_icon:
                this.finish();
                break;
        }
        // Reached after every case, so any option tap both sets its result and closes the picker;
        // setResult has to run before finish for the result to reach the caller.
        this.finish();
    }

    /**
     * Adds nothing beyond the base class's own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
