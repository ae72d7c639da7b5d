/*
 * Shows a fixed note on how sellers should price goods. createView inflates the pricing layout,
 * and setUp renders the built-in HTML into mContentView.
 */
package com.shop.ui.salers;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.ui.BaseFragment;

public class IntroducePricingFragment extends BaseFragment {

    @InjectView(R.id.introduce_pricing_content)
    TextView mContentView;

    /**
     * The single p tag separates the question heading from the answer paragraph when Html.fromHtml
     * renders it.
     */
    private final String contentHtml = "平台建议如何给商品定价？<p>平台希望给广大买家和卖家提供一个公平，有价值的交易环境。对于商品的定价，我们希望卖家能在货品到手价后给予一个合理的定价，让我们的用户真正买到物超所值的商品，让卖家的商品价格更有竞争力。";

    @Override
    protected View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        return View.inflate(context, R.layout.fragment_introduce_pricing, null);
    }

    @Override
    protected void setUp() {
        mContentView.setText(Html.fromHtml(contentHtml));
    }
}
