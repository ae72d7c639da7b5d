/*
 * Wraps the "ShopConfig" private SharedPreferences with typed getters and setters. These cover
 * install status, version, selected city, several brand ids, a push message and a reminder flag.
 * Every setter writes with commit, so the value is on disk before it returns.
 */
package com.shop.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.shop.bean.user.City;

public class ShopPreference{

	/**
	 * Static, so each new ShopPreference replaces it for all instances, and a ShopPreference must
	 * be constructed before any getter is used.
	 */
	private static SharedPreferences preferences;

	public ShopPreference(Context context) {
		preferences = context.getSharedPreferences("ShopConfig", Context.MODE_PRIVATE);
	}

	public boolean isFirstInstall() {
		return preferences.getBoolean("isFirstInstall", true);
	}

	public void setInstallStatus(boolean isFirstInstall) {
		preferences.edit().putBoolean("isFirstInstall", isFirstInstall).commit();
	}

	public void setVersion(String version) {
		preferences.edit().putString("version", version).commit();
	}

	public String getVersion() {
		// Returns this fixed default string until setVersion has stored a value.
		return preferences.getString("version", "40700");
	}
	
	public void setCheckCity(City city){
		SharedPreferences.Editor edit = preferences.edit();
		// City id and name are written in one commit, so they are always updated together.
		edit.putInt("cityId", city.getI());
		edit.putString("cityName", city.getN());
		edit.commit();
	}
	
	public String getCityName(){
		// Before any setCheckCity, the name defaults to "全国" and the id to 0.
		return preferences.getString("cityName", "全国");
	}
	
	public int getCityId(){
		return preferences.getInt("cityId", 0);
	}
	
	/**
	 * Each brand getter returns an empty string when its key was never written.
	 */
	public String getBrandQunId(){
		return preferences.getString("QunId", "");
	}
	public String getBrandShangZhuangId(){
		return preferences.getString("ShangZhuangId", "");
	}
	public String getBrandKuId(){
		return preferences.getString("KuId", "");
	}
	public String getBrandXieId(){
		return preferences.getString("XieId", "");
	}
	public String getBrandBaoId(){
		return preferences.getString("BaoId", "");
	}
	public String getBrandShipinId(){
		return preferences.getString("ShipinId", "");
	}
	public String getBrandOtherId(){
		return preferences.getString("OtherId", "");
	}
	
	public void setPushMsg(String pushMsg){
		preferences.edit().putString("PushMsg", pushMsg).commit();
	}
	
	public String getPushMsg(){
		return preferences.getString("PushMsg", "");
	}

	public void setInitPartRemind(boolean remind){
		preferences.edit().putBoolean("InitPartRemind", remind).commit();
	}
}
