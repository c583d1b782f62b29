/*
 * Pages more consume records into the list, five at a time, each time the more button is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.aldevel.golf.R;

import java.util.List;

class ConsumeRecordMoreListener implements View.OnClickListener {
	final ConsumeRecordActivity	activity;

	ConsumeRecordMoreListener(ConsumeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.consumeActivityMoreButton :
				List records = activity.records;
				if (records != null) {
					int size = records.size();
					int count = activity.recordAdapter.getCount();
					// Grows the shown count by five while that fits. For example, with 12 records
					// and 10 shown, 15 exceeds 12, so all 12 are shown and the more bar is hidden.
					if (count + 5 <= size) {
						activity.twoDigits(count + 5);
					} else {
						activity.twoDigits(size);
						activity.moreLayout.setVisibility(View.GONE);
					}
				}
				break;
		}
	}
}
