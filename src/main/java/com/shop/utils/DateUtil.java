/*
 * Time helpers that use the current clock. They format a past timestamp as a relative label, check
 * whether a "yyyy.MM.dd" date has passed, pad minutes to two digits, and test whether two
 * millisecond times are at least three minutes apart.
 */
package com.shop.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	@SuppressWarnings("deprecation")
	public static String formatRelativeTime(long timeMillis) {
		StringBuilder timeStr = new StringBuilder();
		// 距今的秒数
		long seconds = (System.currentTimeMillis() - timeMillis) / 1000;
		// 当前小时
		Date now = new Date();
		int hourOfDay = now.getHours();
		// At 14:30 hourOfDay is 14, so this is 15. Times between one and fifteen hours ago print
		// as whole hours. For example, 7500 s gives 7500/3600 = 2, so "2小时前".
		int hoursBegunToday = hourOfDay >= 1 ? hourOfDay + 1 : 1;
		if (seconds < 60) {
			timeStr.append("刚刚");
		} else if (seconds < 60 * 60) {// 一小时以内
			timeStr.append(seconds / 60 + "分钟前");
		} else if (seconds < hoursBegunToday * 3600) {
			timeStr.append(seconds / 3600 + "小时前");
		} else if (seconds < (24 + hourOfDay) * 3600 + now.getMinutes() * 60 + now.getSeconds()) {
			Date time = new Date(timeMillis);
			timeStr.append("昨天 " + time.getHours() + ":" + padZero("" + time.getMinutes()));
		} else {
			Date time = new Date(timeMillis);
			// getYear counts from 1900 and getMonth from 0, hence the offsets. Month, day and hour
			// are not padded; only minutes are.
			timeStr.append((time.getYear() + 1900) + "-" + (time.getMonth() + 1) + "-" + time.getDate() + " " + time.getHours() + ":"
					+ padZero("" + time.getMinutes()));
		}
		return timeStr.toString();
	}

	public static Long getCurrentTime() {
		return System.currentTimeMillis();
	}

	/**
	 * 判断日期是否是过去的时间
	 */
	public static boolean isPastDate(String queueDateString) {
		// The parsed Date is midnight at the start of that day, local time. A string with today's
		// date therefore already counts as past.
		SimpleDateFormat dp = new SimpleDateFormat("yyyy.MM.dd");

		try {
			Date queueDate = dp.parse(queueDateString);
			if (queueDate.getTime() < System.currentTimeMillis()) {
				return true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static String padZero(String time) {
		// Pads only one-character input, so "5" becomes "05" and "12" stays as it is.
		return time.length() == 1 ? "0" + time : time;
	}

	/**
	 * 是否相差至少3分钟
	 * @param updateTime 修改时间
	 * @param createTime 创建时间
	 */
	public static Boolean isOverThreeMinutesApart(Long updateTime, Long createTime) {
		// Milliseconds are truncated to whole seconds first. A gap of 179999 ms gives 179 and
		// false, and 180000 ms gives true.
		return (updateTime - createTime) / 1000 < 180 ? false : true;
	}
}
