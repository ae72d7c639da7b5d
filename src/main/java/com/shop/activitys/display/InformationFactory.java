/*
 * Holds the static page texts in two forms, an index-based string table and the InformationEntry
 * enum, and starts the matching display screen from a Context. The start methods turn an
 * InformationIndex ordinal into an Intent that carries the index as an int extra. getTitle2 and
 * getContent2 read the table by raw row number, while InformationEntry returns parsed content
 * together with a text gravity.
 */
package com.shop.activitys.display;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.Gravity;

public final class InformationFactory {
    /**
     * Ordinals double as row numbers in entries: COVER_AREA_DETAIL is 0 and
     * PRODUCT_PULLED_OFF_SHELVES is 1.
     */
    enum InformationIndex {
        COVER_AREA_DETAIL, PRODUCT_PULLED_OFF_SHELVES
    }

    /**
     * Column positions inside each row of entries.
     */
    private static final int TITLE_INDEX = 0;
    private static final int CONTENT_INDEX = 1;
    // Each entry holds {title, content}
    private static final String[][] entries = {
            new String[]{
                    "覆盖区域明细",
                    "现阶段，我们<font color=#E46468>免费上门收货</font>覆盖的区域：" + "<p>" + "1. 上海全城" + "<p>" + "2. 江苏省配送区域：" + "<p>" + "南京市  能配送覆盖的区域：" + "<br>"
                            + "玄武区、下关区、秦淮区、建邺区、鼓楼区、白下区" + "<p>" + "苏州市  能配送覆盖的区域：" + "<br>"
                            + "相城区、吴中区、平江区 、金阊区、虎丘区、沧浪区 、姑苏区、工业园区、高新区" + "<p>" + "无锡市  能配送覆盖的区域：" + "<br>"
                            + "崇安区、南长区、北塘区、锡山区、新区、滨湖区" + "<p>" + "3. 浙江省" + "<p>" + "杭州市  能配送覆盖的区域：" + "<br>" + "西湖区、江干区、拱墅区、上城区、下城区"},
            new String[]{
                    "商品下架处理",
                    "在平台上寄卖的商品有有效期嘛？" + "<p>" + "有的。平台上寄卖商品的上架时间为90天。" + "<p>"
                            + "您的商品如果在上架90天期间没有出售将被下架，你将有14天的时间决定是否让我们将您的衣物寄回或者选择捐赠，我们都采用到付的邮寄形式，运费由买家承担。 （或者让买家通过后台支付运费，我们再发出）。"},
            new String[]{
                    "收件地址",
                    "示例集团" + "<p>" + "示例路1号 示例园B座3楼101" + "<br>" + "邮编：000000" + "<br>"
                            + "电话：400-000-0000"},};

    public static void startCoverAreaDetail(Context context) {
        startInformation(context, InformationIndex.COVER_AREA_DETAIL.ordinal());
    }

    public static void startProductPulledOffShelves(Context context) {
        startInformation(context,
                InformationIndex.PRODUCT_PULLED_OFF_SHELVES.ordinal());
    }

    /**
     * Does nothing for a null context or an index outside InformationIndex; the index picks the
     * page's screen and also travels as the "type" extra.
     */
    private static void startInformation(Context context, int index) {
        if (context == null) {
            return;
        }

        if (index < 0 || index >= InformationIndex.values().length) {
            return;
        }

        // Index 0 opens CoverAreaDetailActivity; index 1, the only other value that passes the
        // range check, opens ProductTimeOutProcessActivity.
        Intent intent = new Intent(context, index == InformationIndex.COVER_AREA_DETAIL.ordinal()
                ? CoverAreaDetailActivity.class : ProductTimeOutProcessActivity.class);
        intent.putExtra("type", index);
        context.startActivity(intent);
    }

    /**
     * No bounds check here: an index below 0 or above 2 throws ArrayIndexOutOfBoundsException.
     */
    public static String getTitle2(int index) {
        return entries[index][TITLE_INDEX];
    }

    /**
     * Returns the raw HTML markup unparsed; to get styled text it has to go through Html.fromHtml.
     */
    public static CharSequence getContent2(int index) {
        return entries[index][CONTENT_INDEX];
    }

    /**
     * Each constant bundles a title, HTML content and a gravity for the body text; COMPANY_ADDRESS
     * is the only one given CENTER_HORIZONTAL.
     */
    public enum InformationEntry {
        COVER_AREA_DETAIL("覆盖区域明细",
                "现阶段，我们<font color=#E46468>免费上门收货</font>覆盖的区域："
                        + "<p>" + "1. 上海全城"
                        + "<p>"
                        + "2. 江苏省配送区域："
                        + "<p>"
                        + "南京市  能配送覆盖的区域："
                        + "<br>"
                        + "玄武区、下关区、秦淮区、建邺区、鼓楼区、白下区"
                        + "<p>"
                        + "苏州市  能配送覆盖的区域："
                        + "<br>"
                        + "相城区、吴中区、平江区 、金阊区、虎丘区、沧浪区 、姑苏区、工业园区、高新区"
                        + "<p>"
                        + "无锡市  能配送覆盖的区域："
                        + "<br>"
                        + "崇安区、南长区、北塘区、锡山区、新区、滨湖区"
                        + "<p>" + "3. 浙江省" + "<p>" + "杭州市  能配送覆盖的区域：" + "<br>"
                        + "西湖区、江干区、拱墅区、上城区、下城区"),
        PRODUCT_PULLED_OFF_SHELVES(
                "商品下架处理",
                "在平台上寄卖的商品有有效期嘛？"
                        + "<p>"
                        + "有的。平台上寄卖商品的上架时间为90天。"
                        + "<p>"
                        + "您的商品如果在上架90天期间没有出售将被下架，你将有14天的时间决定是否让我们将您的衣物寄回或者选择捐赠，我们都采用到付的邮寄形式，运费由买家承担。 （或者让买家通过后台支付运费，我们再发出）。"),
        COMPANY_ADDRESS("收件地址", "示例集团" + "<p>"
                + "示例路1号 示例园B座3楼101" + "<br>" + "邮编：000000" + "<br>"
                + "电话：400-000-0000", Gravity.CENTER_HORIZONTAL), SALE_PROTOCOL(
                "卖家入驻协议", "示例集团" + "<p>" + "示例路1号 示例园B座3楼101"
                + "<br>" + "邮编：000000" + "<br>" + "电话：400-000-0000");

        private String title;
        private String content;
        private int gravity;

        InformationEntry() {
        }

        InformationEntry(String title, String content) {
            // Defaults gravity to Gravity.LEFT, which is what COVER_AREA_DETAIL,
            // PRODUCT_PULLED_OFF_SHELVES and SALE_PROTOCOL receive.
            this(title, content, Gravity.LEFT);
        }

        InformationEntry(String title, String content, int gravity) {
            this.title = title;
            this.content = content;
            this.gravity = gravity;
        }

        public CharSequence getTitle() {
            return title;
        }

        public CharSequence getContent() {
            // Parses on every call, unlike getContent2, which hands back the markup string itself.
            return Html.fromHtml(content);
        }

        public int getGravity() {
            return gravity;
        }
    }
}
