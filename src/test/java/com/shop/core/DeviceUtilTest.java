/*
 * Checks DeviceUtil.isMobileNumber. Four 11-digit numbers starting 13, 15, 18 and 17 pass. A 12
 * prefix, ten or twelve digits, a trailing letter, a leading space and the empty string all fail.
 */
package com.shop.core;

import com.shop.utils.DeviceUtil;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DeviceUtilTest {

	@Test
	public void mobileNumbersAcceptedAndRefused() {
		for (String ok : new String[] { "13800000001", "15912345678", "18612345678", "17712345678" }) {
			assertTrue(ok, DeviceUtil.isMobileNumber(ok));
		}
		for (String bad : new String[] { "12800000001", "1380000000", "138000000012", "1380000000a", " 13800000001", "" }) {
			assertFalse(bad, DeviceUtil.isMobileNumber(bad));
		}
	}
}
