/*
 * Holds references to the views of one order row, tied to the OrderListAdapter passed in. Every
 * view field is package-private and starts null, so code must fill the fields before reading them.
 */
package com.fenrenix.golf.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewHolder {
	final OrderListAdapter owner;

	RelativeLayout headerLayout;
	TextView amountText;
	TextView bookText;
	TextView cancelText;
	TextView countText;
	LinearLayout bottomLayout;
	RelativeLayout panelLayout;
	ImageView iconView;
	TextView courseText;
	TextView dateText;
	TextView detailBannerText;
	TextView distanceText;
	TextView footerText;
	LinearLayout detailLayout;
	TextView hintText;
	TextView labelText1;
	LinearLayout extraLayout;
	LinearLayout buttonLayout;
	TextView labelText2;
	TextView labelText3;
	TextView labelText4;
	TextView memberText;
	RelativeLayout rowLayout;
	TextView numberText;
	TextView teeText;
	TextView holeText;
	TextView panelShadedText1;
	TextView panelShadedText2;
	TextView panelText1;
	TextView panelText2;
	LinearLayout footerLayout;
	TextView panelText3;
	TextView panelText4;
	TextView titleText;
	TextView subtitleText;
	TextView statusText;
	TextView payText;
	TextView ratingText;
	TextView noteText;
	TextView valueText1;
	TextView valueText2;
	TextView timeText;
	TextView priceText;
	/**
	 * Declared as a TextView despite its name, so whatever is assigned here must be a TextView.
	 */
	TextView courseLayout;

	ViewHolder(OrderListAdapter adapter) {
		owner = adapter;
	}
}
