/*
 * Turns a JSON string into an instance of the given class using one shared Gson.
 */
package com.fenrenix.golf.api;

import com.google.gson.Gson;

/**
 * JSON 字符串转实体
 */
public class JsonUtils {

	private static final Gson gson = new Gson();

	public static Object fromJson(String json, Class clazz) {
		return gson.fromJson(json, clazz);
	}
}
