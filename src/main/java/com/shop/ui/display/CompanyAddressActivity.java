/*
 * Shows a fixed shipping address, with company name, street, postcode and phone, as HTML through
 * the shared display screen, then centers the body text.
 */
package com.shop.ui.display;

import android.text.Html;
import android.view.Gravity;

public class CompanyAddressActivity extends InformationDisplayActivity {
    private final String title = "收件地址";
    private final String content = "示范服饰商行"
            + "<p>"
            + "样例路1号 样例园1号楼101<br>邮编：000000<br>电话：000-000-0000";

    @Override
    protected CharSequence getDisplayTitle() {
        return title;
    }

    @Override
    protected CharSequence getDisplayContent() {
        return Html.fromHtml(content);
    }

    @Override
    protected void bindContent() {
        super.bindContent();
        // This runs after super.bindContent() has set the text, so it changes only the alignment
        // of content already bound.
        mTextContentView.setGravity(Gravity.CENTER_HORIZONTAL);
    }
}
