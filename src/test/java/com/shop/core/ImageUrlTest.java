/*
 * Checks the image URL helpers. A null URL gives an empty string. The large and small forms add
 * size=1 or size=2, starting the query with ? or joining it with &, whichever the URL needs.
 */
package com.shop.core;

import com.shop.utils.CommonUtil;
import com.shop.utils.StreamToString;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ImageUrlTest {

	@Test
	public void sizesAndReloadsGiveDistinctUrls() {
		assertEquals("", StreamToString.getImageUrl(null, 1));
		assertEquals("http://h/img/a.png?size=1", CommonUtil.getLargeImageUrl("http://h/img/a.png"));
		assertEquals("http://h/img/a.png?v=3&size=2", CommonUtil.getSmallImageUrl("http://h/img/a.png?v=3"));
		// A URL without a reload count gets reload=1 appended. Reloading that result gives
		// reload=2 instead of adding a second reload parameter.
		String once = CommonUtil.getReloadUrl("http://h/img/a.png?size=2");
		assertEquals("http://h/img/a.png?size=2&reload=1", once);
		assertEquals("http://h/img/a.png?size=2&reload=2", CommonUtil.getReloadUrl(once));
	}
}
