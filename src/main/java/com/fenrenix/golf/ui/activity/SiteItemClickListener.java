package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the chosen site to the caller as "sitename" and "siteid" with RESULT_OK, then closes.
 */
class SiteItemClickListener implements AdapterView.OnItemClickListener {

    final DatingGameChooseSiteActivity activity;

    SiteItemClickListener(DatingGameChooseSiteActivity act) {
        super();
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view,
                            int pos, long id) {
        String name = (String) adapterView.getItemAtPosition(pos);

        Intent intent = new Intent();
        intent.putExtra("sitename", name);
        // pos counts in the filtered drop-down, so the id is found by the name's place in the full
        // list, which is in the same order as the id list.
        intent.putExtra("siteid", (String)activity.selectedSites.get(activity.sites.indexOf(name)));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
