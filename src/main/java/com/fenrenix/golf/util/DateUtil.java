/*
 * Formats and parses dates in fixed patterns held as shared static formatters, converting between
 * strings, Date, Calendar and epoch values. Methods whose long argument or result is in seconds
 * multiply or divide by 1000 at the boundary, while formatChineseDateTimeFromMillis and
 * getDateFromMillis take milliseconds. Parse failures never throw: the seconds parsers return 0,
 * the Date and String parsers return null. Formatters without an explicit locale, and every
 * Calendar here, use the device's default locale and time zone.
 */
package com.fenrenix.golf.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	private static final DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static final DateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private static final DateFormat commaMinuteFormat = new SimpleDateFormat("yyyy-MM-dd，HH:mm");
	private static final DateFormat hourFormat = new SimpleDateFormat("yyyy-MM-dd HH");
	private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private static final DateFormat monthDayFormat = new SimpleDateFormat("MM月dd日");
	/**
	 * Locale.CHINA makes the E field print the weekday in Chinese whatever the device locale.
	 */
	private static final DateFormat weekdayFormat = new SimpleDateFormat("MM月dd日 E", Locale.CHINA);

	/**
	 * Locale.US gives AM/PM markers for the a field, which formatAmPm then lowercases.
	 */
	private static final DateFormat amPmFormat = new SimpleDateFormat(
			"HH:mma", Locale.US);
	private static final DateFormat compactFormat = new SimpleDateFormat(
			"yyyyMMddHHmmss");
	private static final DateFormat chineseMinuteFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
	private static final DateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");

	public static long currentTimeMillis() {
		return new Date().getTime();
	}

	/**
	 * 将格式为 yyyy年MM月dd日 HH:mm 的字符串转为秒
	 */
	public static long parseChineseMinuteToSeconds(String chineseMinuteTime) {
		long dateSeconds = 0;
		try {
			// The millisecond result is truncated to whole seconds; parse reads from the start of
			// the text and may leave trailing characters unread.
			dateSeconds = chineseMinuteFormat.parse(chineseMinuteTime).getTime()/1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Stays 0 when parsing fails.
		return dateSeconds;
	}

	/**
	 * 格式为 yyyy-MM-dd HH:mm
	 *
	 * @param time 秒
	 */
	public static String formatMinuteFromSeconds(long time) {
		// time is in seconds, e.g. 60 formats as one minute past the epoch in the local time zone.
		return minuteFormat.format(new Date(time*1000));
	}

	/**
	 * 格式为 yyyy-MM-dd HH:mm:ss
	 */
	public static String formatDateTime(Date date) {
		return dateTimeFormat.format(date);
	}

	/**
	 * 获取指定日期（或其次日）5 点整的 Calendar
	 *
	 * @param isToday
	 *            为 false 时日期加一天
	 */
	public static Calendar getMorningCalendar(Date date, boolean isToday) {
		Calendar cal = Calendar.getInstance();

		cal.setTime(date);
		if (!isToday) {
			// Adding to DAY_OF_MONTH rolls over month and year ends.
			cal.add(Calendar.DAY_OF_MONTH, 1);
		}
		// Sets 05:00 on the chosen day in the default time zone.
		cal.set(Calendar.HOUR_OF_DAY, 5);
		cal.set(Calendar.MINUTE, 0);

		return cal;

	}

	/**
	 * 将格式为 yyyy-MM-dd HH:mm 的字符串转为秒
	 */
	public static long parseMinuteToSeconds(String dateText) {
		long dateSeconds = 0;

		try {
			dateSeconds = minuteFormat.parse(dateText).getTime()/1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateSeconds;
	}

	public static String formatCommaMinute(long time) {
		// Same as formatMinuteFromSeconds but with a full-width comma between date and time.
		return commaMinuteFormat.format(new Date(time*1000));
	}

	/**
	 * 格式为 yyyy年MM月dd日
	 */
	public static String formatChineseDate(Date date) {
		String ret = "";
		try {
			ret = chineseDateFormat.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}

	public static String getAmPm(Date date, boolean isLowerCase) {
		String ret = "am";
		// Hours 12 through 23 count as pm, 0 through 11 as am.
		if (getHour(date) >= 12) {
			ret = "pm";
		}
		if (isLowerCase) {
			ret = ret.toLowerCase();
		}
		return ret;
	}

	public static Calendar getCalendar() {
		return Calendar.getInstance();
	}

	public static String formatChineseDateFromSeconds(long date) {
		return chineseDateFormat.format(new Date(date*1000));
	}

	public static String formatDate(Date date) {
		return date == null ? "" : dateFormat.format(date);
	}

	public static Date getTodayStart() {
		Calendar cal = getCalendar();

		// Midnight at the start of the current day in the default time zone.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);

		return cal.getTime();
	}

	/**
	 * 将格式为 yyyy-MM-dd 的字符串转为日期
	 */
	public static Date parseDate(String dateText) {
		Date date = null;

		try {
			// Any exception, including one from a null argument, is swallowed and yields null.
			date = dateFormat.parse(dateText);
		} catch (Exception ex) {
		}

		return date;
	}

	public static String formatDateFromSeconds(long date) {
		return dateFormat.format(new Date(date*1000));
	}

	/**
	 * 格式为 yyyy-MM-dd HH:mm
	 */
	public static String formatMinute(Date date) {
		return date == null ? "" : minuteFormat.format(date);
	}

	/**
	 * 将格式为 yyyy-MM-dd HH:mm 的字符串转为日期
	 */
	public static Date parseMinute(String dateText) {
		Date date = null;

		try {
			date = minuteFormat.parse(dateText);
		} catch (Exception ex) {
		}

		return date;
	}

	public static int yearDifference(long date) {

		Date dateNow = new  Date();
		Date pastDate = new Date(date*1000);

		// Difference of calendar years, not of full elapsed years: a time in the last days of the
		// previous year already gives 1. Date.getYear counts from 1900, which cancels out in the
		// subtraction.
		return dateNow.getYear() - pastDate.getYear();
	}

	/**
	 * 将格式为 yyyy-MM-dd 的字符串转为秒
	 */
	public static long parseDateToSeconds(String dateText) {
		long dateSeconds = 0;
		try {
			dateSeconds = dateFormat.parse(dateText).getTime()/1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateSeconds;
	}

	public static String formatChineseMonthDay(Date date) {
		String ret = "";

		if (date == null) {
			ret = "";
		} else {
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);

			// Calendar.MONTH is zero-based; the result has no leading zeros, unlike
			// monthDayFormat.
			int month = cal.get(Calendar.MONTH) + 1;
			int day = cal.get(Calendar.DAY_OF_MONTH);

			ret = month + "月" + day + "日";
		}

		return ret;
	}

	public static String formatChineseDateTimeFromMillis(long time) {
		// Unlike the seconds-based formatters, time here is already in milliseconds.
		Date date = new Date(time);
		return chineseMinuteFormat.format(date);
	}

	/**
	 * 将格式为 yyyy-MM-dd 的字符串转为 yyyy年MM月dd日，解析失败返回 null
	 */
	public static String toChineseDate(String dateText) {
		String ret = null;
		try {
			// Round-trips through seconds; the text parses to local midnight, so the division
			// loses nothing.
			long dateSeconds = dateFormat.parse(dateText).getTime()/1000;
			ret = chineseDateFormat.format(new Date(dateSeconds*1000));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return ret;
	}

	public static String formatAmPm(Date date) {
		return date == null ? "" : amPmFormat.format(date).toLowerCase();
	}

	public static int getYear(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);

		return cal.get(Calendar.YEAR);
	}

	public static String getWeekdayName(String dateStr) {
		// Indexed by DAY_OF_WEEK minus one, Calendar.SUNDAY being 1.
		String[] weekdayNames = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五",
				"星期六" };
		String ret = null;
		try {
			// Expects yyyy-MM-dd HH:mm; a date-only string fails to parse and the method returns
			// null.
			long millis = minuteFormat.parse(dateStr).getTime();
			Calendar calendar = Calendar.getInstance();
			Date date1 = new Date(millis);
			calendar.setTime(date1);
			int index = calendar.get(Calendar.DAY_OF_WEEK);
			if (index >= 1 && index <= 7) {
				ret = weekdayNames[index - 1];
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return ret;
	}

	public static Date getDateFromMillis(long millis) {
		Calendar cal = getCalendar();
		cal.setTimeInMillis(millis);

		return cal.getTime();
	}

	public static int getHour(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);

		int ret = cal.get(Calendar.HOUR_OF_DAY);

		return ret;
	}

	public static Date parseDayStart(String dateStr) {
		Date ret = null;
		try {
			long millis = minuteFormat.parse(dateStr).getTime();
			Calendar calendar = Calendar.getInstance();
			Date date1 = new Date(millis);
			calendar.setTime(date1);

			// Clears the time of day so the result is local midnight of the parsed date.
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);

			ret = calendar.getTime();

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return ret;
	}

	public static int getDayOfWeek(Date date) {
		int ret = -1;

		try {
			Calendar cal = getCalendar();
			cal.setTime(date);

			// 1 for Sunday through 7 for Saturday; ret stays -1 if setTime throws, as with a null
			// date.
			ret = cal.get(Calendar.DAY_OF_WEEK);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}

	public static Date parseTomorrow(String dateStr) {
		Date ret = null;
		try {
			long millis = minuteFormat.parse(dateStr).getTime();
			Calendar calendar = Calendar.getInstance();
			Date date1 = new Date(millis);
			calendar.setTime(date1);

			// Moves one calendar day forward, keeping the parsed hour and minute.
			calendar.add(Calendar.DATE, 1);

			ret = calendar.getTime();

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return ret;
	}

	public static String formatMonthDay(Date date) {
		String ret = "";

		try {
			// Pads month and day to two digits; a null date is caught and gives "".
			ret = monthDayFormat.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}

	public static Date parseYesterday(String dateStr) {
		Date ret = null;
		try {
			long millis = minuteFormat.parse(dateStr).getTime();
			Calendar calendar = Calendar.getInstance();
			Date date1 = new Date(millis);
			calendar.setTime(date1);

			// Moves one calendar day back, keeping the parsed hour and minute.
			calendar.add(Calendar.DATE, -1);

			ret = calendar.getTime();

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return ret;
	}

}
