/*
 * Supplies a fixed title and an HTML-marked explanation of the 90-day listing takedown policy for
 * the InformationDisplayActivity base to show.
 */
package com.shop.activitys.display;

import android.text.Html;

public class ProductTimeOutProcessActivity extends InformationDisplayActivity {
	private final String takedownTitle = "商品下架处理";
	private final String takedownContent = "在平台上寄卖的商品有有效期嘛？<p>有的。平台上寄卖商品的上架时间为90天。<p>您的商品如果在上架90天期间没有出售将被下架，你将有14天的时间决定是否让我们将您的衣物寄回或者选择捐赠，我们都采用到付的邮寄形式，运费由买家承担。（或者让买家通过后台支付运费，我们再发出）。";

	@Override
	protected CharSequence getDisplayTitle() {
		return takedownTitle;
	}

	@Override
	protected CharSequence getDisplayContent() {
		// Html.fromHtml turns the <p> tags into paragraph breaks; the plain title needs no
		// conversion.
		return Html.fromHtml(takedownContent);
	}
}
