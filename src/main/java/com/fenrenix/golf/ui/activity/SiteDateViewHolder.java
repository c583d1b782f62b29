/*
 * Holds the date TextView of one sticky header view so getHeaderView can reuse it through the
 * view's tag.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.TextView;

class SiteDateViewHolder {
	
	final SiteListAdapter adapter;
	
	SiteDateViewHolder(SiteListAdapter adapter) {
		this.adapter = adapter;
	}
	
	TextView dateText;
}
