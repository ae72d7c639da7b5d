/*
 * Converts JSON strings into objects with Gson. A list is first parsed into generic maps, and each
 * map is re-serialized and parsed again as the requested class, since a Class<T> alone cannot give
 * Gson the element type of a List<T>.
 */
package com.shop.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopJsonParser {

	/**
	 * parse json into generic object
	 * 
	 * @param jsonString
	 *            json string to parse
	 * @return return an object by json string
	 */
	public static <T> T fromJson2(String jsonString, Class<T> class1) {
		// A null string or class returns null instead of calling Gson.
		if (jsonString == null || class1 == null) {
			return null;
		}
		Gson gson = new Gson();
		return gson.fromJson(jsonString, class1);
	}

	/**
	 * parse json into List<T>
	 * 
	 * @param jsonString
	 *            json string to parse
	 * @param class1
	 *            which T class you want to transfer
	 * @return return a list by json string
	 */
	public static <T, U> List<T> fromJsonList(String jsonString, Class<T> class1) {
		if (jsonString == null || class1 == null) {
			return null;
		}
		Gson gson = new Gson();

		// Each array element becomes a map whose value type U is left unresolved, so Gson fills it
		// with its default types. For example, [{"a":1}] gives a map holding a number under "a".
		List<Map<String, U>> list = gson.fromJson(jsonString, new TypeToken<List<Map<String, U>>>() {
		}.getType());

		List<T> backList = new ArrayList<T>();
		for (int i = 0; i < list.size(); i++) {
			Map<String, U> dataMap = list.get(i);
			// Each map is turned back into JSON text and parsed as class1 through fromJson2, so
			// the result list keeps the array's order.
			String value = gson.toJson(dataMap); // 把集合转换为json字符串
			// JSON到JAVA的反序列化
			T vo2 = fromJson2(value, class1); // 把json字符串重新转换成java对象
			backList.add(vo2);
		}

		return backList;
	}
}
