/*
 * Gathers the filter screen's choices into one comma-separated string and returns it to the
 * calling activity under the extra "testData" with result code 10, then closes the screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class FiltrateConfirmListener implements View.OnClickListener {
	
	final DatingGameFiltrateSiteActivity activity;
	
	FiltrateConfirmListener(DatingGameFiltrateSiteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// filterValues positions are fixed: 0 requirement, 1 cost, 2 car, 3 gamble, 4 people
		// count; remapFilterCodes turns them into the codes that are sent.
		activity.filterValues[0] = activity.requirementIndex;
        activity.filterValues[1] = activity.costIndex;
        activity.filterValues[2] = activity.carIndex;
        activity.filterValues[3] = activity.gambleIndex;
        activity.filterValues[4] = activity.peopleCountIndex;
        int[] codes = activity.remapFilterCodes(activity.filterValues);
        if (activity.siteName.equals("") || activity.siteName.equals("不限"))
            activity.siteName = "-1";
        String siteType = "-1";
        if (activity.typeIndex == 1)
            siteType = "course";
        if (activity.typeIndex == 2)
            siteType = "drivingRange";

        if (activity.timeIndex == 0)
            activity.timeIndex = -1;
        // Eight fields in order: type, codes 0 and 1, site name, codes 2 to 4, time. With
        // typeIndex 1, codes 1,2,3,4,5, an empty siteName and timeIndex 0 the string is
        // course,1,2,-1,3,4,5,-1.
        String backInfo = siteType + "," + codes[0] + "," + codes[1] + "," + activity.siteName + "," + codes[2] + "," + codes[3] + "," + codes[4] + "," + activity.timeIndex;
        Intent it = new Intent();
        it.putExtra("testData", backInfo);
        activity.setResult(10, it);
        activity.finish();
	}
}
