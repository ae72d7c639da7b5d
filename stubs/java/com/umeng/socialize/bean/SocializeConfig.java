package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

/** Stand-in for Umeng's social settings (not served): no sign-on handler is registered. */
public class SocializeConfig {

	private static final SocializeConfig config = new SocializeConfig();

	public static SocializeConfig getSocializeConfig() {
		return config;
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		return null;
	}
}
