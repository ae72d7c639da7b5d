/*
 * A static intro page: createView inflates the layout, and setUp fills its text view with the
 * fixed HTML below. Html.fromHtml renders that HTML, so the paragraph tags become separate
 * paragraphs.
 */
package com.shop.fragment.sale;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.ui.BaseFragment;

/**
 * 了解：平台上可以卖什么、怎么卖
 */
public class IntroduceProductFragment extends BaseFragment {

    /**
     * Uses only paragraph tags, which Html.fromHtml turns into spaced blocks of text.
     */
    private final String contentHtml = "平台可以卖什么？<p>女装、包、鞋、饰品及其它正品商品，全新或二手均可。</p><p>点击下一步，填写宝贝信息、上传照片并定价，提交后即可上架出售。</p>";

    @Override
    protected View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        return View.inflate(context, R.layout.fragment_introduce_product, null);
    }

    @Override
    protected void setUp() {
        ((TextView) getView().findViewById(R.id.introduce_product_content)).setText(Html.fromHtml(contentHtml));
    }
}
