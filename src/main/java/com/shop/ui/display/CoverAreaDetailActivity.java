/*
 * Fills the shared display screen with a fixed title and an HTML list of service areas grouped by
 * province and city.
 */
package com.shop.ui.display;

import android.text.Html;

public class CoverAreaDetailActivity extends InformationDisplayActivity {
    private final String title = "覆盖区域明细";
    /**
     * The font tag colours one phrase and each <p> starts a new block; these show as formatting
     * only because getDisplayContent parses the string.
     */
    private final String content = "现阶段，我们<font color=#E46468>免费上门收货</font>覆盖的区域："
            + "<p>1. 上海全城"
            + "<p>2. 江苏省配送区域："
            + "<p>南京市  能配送覆盖的区域：<br>玄武区、下关区、秦淮区、建邺区、鼓楼区、白下区"
            + "<p>苏州市  能配送覆盖的区域：<br>相城区、吴中区、平江区 、金阊区、虎丘区、沧浪区 、姑苏区、工业园区、高新区"
            + "<p>无锡市  能配送覆盖的区域：<br>崇安区、南长区、北塘区、锡山区、新区、滨湖区" + "<p>3. 浙江省"
            + "<p>杭州市  能配送覆盖的区域：<br>西湖区、江干区、拱墅区、上城区、下城区";

    @Override
    protected CharSequence getDisplayTitle() {
        return title;
    }

    @Override
    protected CharSequence getDisplayContent() {
        String html = content;
        // Html.fromHtml turns the tags into styled spans, so the TextView shows the formatting
        // instead of raw markup.
        return Html.fromHtml(html);
    }
}
