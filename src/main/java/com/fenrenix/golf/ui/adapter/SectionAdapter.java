/*
 * Wraps an array of SectionItem in an ArrayAdapter that displays each item with the given
 * resource. It keeps the array in a public field and a link to the CityListAdapter that owns it.
 */
package com.fenrenix.golf.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.fenrenix.golf.util.sectionlist.SectionItem;

class SectionAdapter extends ArrayAdapter {
	final CityListAdapter owner;
	public final SectionItem[] sections;

	public SectionAdapter(CityListAdapter adapter, Context context, int resource,
			SectionItem[] sections) {
		super(context, resource, sections);
		owner = adapter;
		this.sections = sections;
	}
}
