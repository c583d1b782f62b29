/*
 * Click handler that opens MemberShipReleaseActivity, passing whether the screen is in membership
 * or pole mode as the ISMEMBERSHIP extra.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ReleaseClickListener implements View.OnClickListener {
    private final MemberShipActivity activity;

    ReleaseClickListener(MemberShipActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MemberShipReleaseActivity.class);
        intent.putExtra("ISMEMBERSHIP", activity.isMemberShipMode);
        activity.startActivity(intent);
    }
}
