/*
 * Converts Chinese text to uppercase toneless pinyin with pinyin4j, for whole strings, city names
 * with fixed readings, and first letters. One static output format, set up once in the class
 * initializer, is shared by every conversion.
 */
package com.fenrenix.golf.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {

	/**
	 * Uppercase, no tone marks, and ü written as v, e.g. 女 becomes NV.
	 */
	static HanyuPinyinOutputFormat format;
	static {
		try {
			format = new HanyuPinyinOutputFormat();

			format.setVCharType(HanyuPinyinVCharType.WITH_V);
			format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
			format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 汉字转拼音，非汉字会忽略
	 */
	public static String toPinyin(String input) {
		StringBuilder sb = new StringBuilder();

		if (input.length() > 0) {
			for (int index = 0; index < input.length(); index++) {
				try {
					// A character with several readings contributes only its first, and characters
					// with none, such as letters, digits and spaces, return null and are skipped;
					// e.g. 北京 gives BEIJING.
					String[] pinyinStrings = PinyinHelper
							.toHanyuPinyinStringArray(input.charAt(index),
									format);
					if (pinyinStrings != null && pinyinStrings.length > 0) {
						sb.append(pinyinStrings[0]);
					}
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			}
		}

		return sb.toString();
	}

	public static String getCityPinyin(String name) {
		String pinyin = toPinyin(name);

		if (StringUtil.isBlank(pinyin)) {
			// Blank output, from empty input or text with no Chinese characters, falls back to
			// "Z".
			pinyin = "Z";
		} else {
			// 重庆的读音为ZHONGQING
			if ("ZHONGQING".equals(pinyin)) {
				pinyin = "CHONGQING";
			}

			// 长春的读音为ZHANGCHUN
			if ("ZHANGCHUN".equals(pinyin)) {
				pinyin = "CHANGCHUN";
			}

			// 长沙的读音为ZHANGSHA
			if ("ZHANGSHA".equals(pinyin)) {
				pinyin = "CHANGSHA";
			}
		}

		return pinyin;
	}

	/**
	 * 获取拼音首字母，是数字会输出#
	 * 
	 * @param input
	 */
	public static String getFirstLetter(String input) {
		// "#" covers empty input and any first character that is neither an ASCII letter nor
		// convertible, digits included. A Chinese first character gives the initial letter of its
		// syllable, e.g. 北京 gives "B". A letter keeps its case.
		String ret = "#";

		if (input.length() > 0) {
			if (isLetter(input)) {
				ret = String.valueOf(input.charAt(0));
			} else {
				try {
					String[] pinyinStrings = PinyinHelper
							.toHanyuPinyinStringArray(input.charAt(0), format);
					if (pinyinStrings != null && pinyinStrings.length > 0) {
						ret = pinyinStrings[0].substring(0, 1);
					}
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			}
		}

		return ret;
	}

	public static boolean isLetter(String src) {
		// Looks only at the first character; an empty string throws, which is why getFirstLetter
		// checks the length first.
		char c = src.charAt(0);
		if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
			return true;
		}
		return false;
	}
}
