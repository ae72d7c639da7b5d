package com.umeng.socialize.controller;

/** Stand-in for Umeng's social share factory (not served): hands out the share service below. */
public class UMServiceFactory {

	public static UMSocialService getUMSocialService(String descriptor) {
		return new UMSocialService();
	}
}
