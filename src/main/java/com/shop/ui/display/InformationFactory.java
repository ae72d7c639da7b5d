/*
 * Holds the title and HTML body of each information page in two forms: a string table read by
 * index and an enum whose entries parse their own content. startInformation opens one of two
 * screens for a checked type and passes the type along as an intent extra. The public open methods
 * pass enum ordinals as that type, so the constants, the enum order and the table rows have to
 * stay in step.
 */
package com.shop.ui.display;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.Gravity;

public final class InformationFactory {
    /**
     * Equal to InformationIndex.COVER_AREA_DETAIL.ordinal(), which is 0; startInformation compares
     * the type against this value.
     */
    private static final int COVER_AREA_INDEX = 0;
    private static final int PRODUCT_OFF_SHELVES_INDEX = 1;
    /**
     * The ordinals 0 and 1 serve as type values, and the length of values(), 2, is the upper bound
     * that startInformation checks.
     */
    enum InformationIndex {COVER_AREA_DETAIL, PRODUCT_PULLED_OFF_SHELVES}

    /**
     * Each row is {title, HTML body}. There are three rows but only two InformationIndex values,
     * so row 2 is read only through getTitleAt(2) or getContentAt(2).
     */
    private static final String[][] INFORMATION_TABLE = {
            {"覆盖区域明细", "现阶段，我们<font color=#E46468>免费上门收货</font>覆盖的区域："
            + "<p>1. 上海全城"
            + "<p>2. 江苏省配送区域："
            + "<p>南京市  能配送覆盖的区域：<br>玄武区、下关区、秦淮区、建邺区、鼓楼区、白下区"
            + "<p>苏州市  能配送覆盖的区域：<br>相城区、吴中区、平江区 、金阊区、虎丘区、沧浪区 、姑苏区、工业园区、高新区"
            + "<p>无锡市  能配送覆盖的区域：<br>崇安区、南长区、北塘区、锡山区、新区、滨湖区" + "<p>3. 浙江省"
            + "<p>杭州市  能配送覆盖的区域：<br>西湖区、江干区、拱墅区、上城区、下城区"},
            {"商品下架处理", "在平台上寄卖的商品有有效期嘛？" +
                    "<p>有的。平台上寄卖商品的上架时间为90天。"
                    + "<p>您的商品如果在上架90天期间没有出售将被下架，你将有14天的时间决定是否让我们将您的衣物寄回或者选择捐赠，我们都采用到付的邮寄形式，运费由买家承担。 （或者让买家通过后台支付运费，我们再发出）。"},

            {"收件地址", "示范服饰商行"
                    + "<p>"
                    + "样例路1号 样例园1号楼101<br>邮编：000000<br>电话：000-000-0000"}
    };
    /**
     * No bounds check is made: an index below 0 or above 2 throws ArrayIndexOutOfBoundsException.
     */
    public static String getTitleAt(int index) {
        return INFORMATION_TABLE[index][0];
    }
    /**
     * Returns the raw HTML string without parsing, unlike InformationEntry.getContent, so a caller
     * that needs formatting has to run Html.fromHtml itself.
     */
    public static CharSequence getContentAt(int index) {
        return INFORMATION_TABLE[index][1];
    }

    /**
     * A null context or an out-of-range type is ignored without notice. The type picks the page's
     * screen and also travels as the "type" extra.
     */
    private static void startInformation(Context context, int type) {
        if (context == null || type < 0 || type >= InformationIndex.values().length) {
            return;
        }

        // Type 0 opens CoverAreaDetailActivity; the only other type that passes the check, 1,
        // opens ProductTimeOutProcessActivity.
        Intent it = new Intent(context, type == COVER_AREA_INDEX ? CoverAreaDetailActivity.class
                : ProductTimeOutProcessActivity.class);
        it.putExtra("type", type);
        context.startActivity(it);
    }
    public static void openCoverAreaDetail(Context context) {
        startInformation(context, InformationIndex.COVER_AREA_DETAIL.ordinal());
    }
    public static void openProductOffShelves(Context context) {
        startInformation(context, InformationIndex.PRODUCT_PULLED_OFF_SHELVES.ordinal());
    }


    /**
     * Each entry keeps its title, unparsed HTML content and text gravity.
     */
    public enum InformationEntry
    {
        COVER_AREA_DETAIL("覆盖区域明细", "现阶段，我们<font color=#E46468>免费上门收货</font>覆盖的区域："
                + "<p>1. 上海全城"
                + "<p>2. 江苏省配送区域："
                + "<p>南京市  能配送覆盖的区域：<br>玄武区、下关区、秦淮区、建邺区、鼓楼区、白下区"
                + "<p>苏州市  能配送覆盖的区域：<br>相城区、吴中区、平江区 、金阊区、虎丘区、沧浪区 、姑苏区、工业园区、高新区"
                + "<p>无锡市  能配送覆盖的区域：<br>崇安区、南长区、北塘区、锡山区、新区、滨湖区" + "<p>3. 浙江省"
                + "<p>杭州市  能配送覆盖的区域：<br>西湖区、江干区、拱墅区、上城区、下城区"),
        PRODUCT_PULLED_OFF_SHELVES("商品下架处理", "在平台上寄卖的商品有有效期嘛？" +
                "<p>有的。平台上寄卖商品的上架时间为90天。"
                + "<p>您的商品如果在上架90天期间没有出售将被下架，你将有14天的时间决定是否让我们将您的衣物寄回或者选择捐赠，我们都采用到付的邮寄形式，运费由买家承担。 （或者让买家通过后台支付运费，我们再发出）。"),
        COMPANY_ADDRESS("收件地址", "示范服饰商行"
                  + "<p>"
                  + "样例路1号 样例园1号楼101<br>邮编：000000<br>电话：000-000-0000", Gravity.CENTER_HORIZONTAL),
        SALE_PROTOCOL("卖家入驻协议", "示范服饰商行"
                + "<p>"
                + "样例路1号 样例园1号楼101<br>邮编：000000<br>电话：000-000-0000");

        private int gravity;
        private String title;
        private String content;

        InformationEntry() {
        }

        /**
         * Entries built through this constructor get Gravity.LEFT; among the declared entries,
         * only COMPANY_ADDRESS passes a different gravity, CENTER_HORIZONTAL.
         */
        InformationEntry(String t, String c) {
            this(t, c, Gravity.LEFT);
        }

        InformationEntry(String t, String c, int g) {
            title = t;
            content = c;
            gravity = g;
        }

        public CharSequence getTitle() {
            return title;
        }

        /**
         * Parses the HTML on each call and returns a new styled sequence every time.
         */
        public CharSequence getContent() {
            return Html.fromHtml(content);
        }
        public int getGravity() {
            return gravity;
        }
    }
}
