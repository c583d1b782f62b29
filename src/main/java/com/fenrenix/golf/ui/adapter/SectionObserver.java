/*
 * Forwards both change and invalidation events to CityListAdapter.refresh, after the base class
 * has handled them.
 */
package com.fenrenix.golf.ui.adapter;

import android.database.DataSetObserver;

class SectionObserver extends DataSetObserver {
	final CityListAdapter section;

	SectionObserver(CityListAdapter adapter) {
		section = adapter;
	}

	public void onChanged() {
		super.onChanged();
		section.refresh();
	}

	public void onInvalidated() {
		super.onInvalidated();
		section.refresh();
	}
}
