/*
 * Supplies the text of each wheel row from an integer range, optionally passed through a format
 * string and followed by a per-row label.
 */
package com.fenrenix.golf.util.widget;

/**
 * 数字滚轮的数据: minValue到maxValue, 可带格式和每项后缀文字; 带后缀文字时第i项是i+1杆, 显示minValue+i+1
 */
public class NumericWheelAdapter {

	private final int minValue;
	private final int maxValue;
	private final String format;
	private final String[] labels;

	public NumericWheelAdapter(int minValue, int maxValue) {
		this(minValue, maxValue, null, null);
	}

	public NumericWheelAdapter(int minValue, int maxValue, String format, String[] labels) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
		this.labels = labels;
	}

	int getItemsCount() {
		// Inclusive count: a range of 1 to 12 gives 12 rows.
		return maxValue - minValue + 1;
	}

	String getItem(int index) {
		int value = minValue + index + (labels != null ? 1 : 0);
		// A null or empty format falls back to the plain number; otherwise String.format is used,
		// e.g. "%02d" turns 5 into 05.
		String text = (format == null || format.length() == 0) ? Integer.toString(value) : String.format(format, value);
		if (labels != null && index < labels.length) {
			text += labels[index];
		}
		return text;
	}
}
