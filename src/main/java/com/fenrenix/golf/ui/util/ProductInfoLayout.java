/*
 * Adds a name view and a value view for each map entry, in the map's iteration order, all into one
 * horizontal row.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Map;

/**
 * 商品详情的属性行: 每对名称(已带冒号)和值
 */
public class ProductInfoLayout extends LinearLayout {

	public ProductInfoLayout(Context context) {
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);
	}

	public void setData(Context context, Map data) {
		Iterator it = data.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			TextView nameText = new TextView(context);
			// String.valueOf turns a null key or value into the text "null" instead of throwing.
			nameText.setText(String.valueOf(entry.getKey()));
			TextView valueText = new TextView(context);
			valueText.setText(String.valueOf(entry.getValue()));
			addView(nameText);
			addView(valueText);
		}
	}
}
