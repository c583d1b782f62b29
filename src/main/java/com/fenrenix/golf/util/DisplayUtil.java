/*
 * Number parsing that falls back to a given default, plus half-up rounding to an int, to a given
 * scale, or to distance text.
 */
package com.fenrenix.golf.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值解析与显示换算：解析失败时返回给定的默认值
 */
public class DisplayUtil {

	public static int parseIntOrDefault(String value, int defaultValue) {
		try {
			// Catching Exception covers both a null string and malformed text; for example "12a"
			// returns defaultValue.
			return Integer.parseInt(value);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static float parseFloatOrDefault(String value, float defaultValue) {
		try {
			return Float.parseFloat(value);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static long parseLongOrDefault(String value, long defaultValue) {
		try {
			return Long.parseLong(value);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static double parseDouble(String value, double defaultValue) {
		try {
			return Double.parseDouble(value);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/**
	 * 四舍五入取整
	 */
	public static int toInt(double value) {
		// Math.round rounds halves up: 2.5 gives 3, and -2.5 gives -2.
		return (int) Math.round(value);
	}

	/**
	 * 四舍五入保留 scale 位小数
	 */
	public static double round(double value, int scale) {
		// BigDecimal.valueOf starts from the double's shortest decimal text, so 2.675 at scale 2
		// becomes 2.68.
		return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * 距离文字，保留 scale 位小数
	 */
	public static String formatDistance(double distance, int scale) {
		// String.valueOf drops trailing zeros: 1.5 at scale 2 shows as "1.5", not "1.50".
		return String.valueOf(round(distance, scale));
	}
}
