/*
 * Shows a fixed recipient-address page on the shared display screen, supplying a title and an HTML
 * body and centering the body text horizontally.
 */
package com.shop.activitys.display;

import android.text.Html;
import android.view.Gravity;

public class CompanyAddressActivity extends InformationDisplayActivity {
	private final String displayTitle = "收件地址";
	private final String displayContent = "示例集团" + "<p>" + "示例路1号 示例园B座3楼101"
			+ "<br>" + "邮编：000000" + "<br>" + "电话：400-000-0000";

	@Override
	protected CharSequence getDisplayTitle() {
		return displayTitle;
	}

	@Override
	protected CharSequence getDisplayContent() {
		return Html.fromHtml(displayContent);
	}

	@Override
	protected void bindContent() {
		super.bindContent();
		// Runs after super.bindContent() has already set the text, so only the alignment changes
		// here.
		mTextContentView.setGravity(Gravity.CENTER_HORIZONTAL);
	}

}
