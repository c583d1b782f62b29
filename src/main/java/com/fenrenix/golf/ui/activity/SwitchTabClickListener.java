/*
 * Tab toggle that flips the activity between membership and pole listings. It installs a fresh
 * adapter over the chosen list, sets the title and relabels the button with the other tab's name,
 * then clears both lists and reloads.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Button;

import com.aldevel.golf.R;

class SwitchTabClickListener implements View.OnClickListener {
    private final MemberShipActivity activity;

    SwitchTabClickListener(MemberShipActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View button) {
        activity.isMemberShipMode = !activity.isMemberShipMode;
        Button switchBtn = (Button)button;
        if (activity.isMemberShipMode) {
            // Pull-to-load is enabled only when more than four items are cached, for example five.
            // Because the lists are cleared just below, the handler re-enables it once a page
            // arrives.
            boolean visible = activity.memberShips.size() > 4;
            activity.listView.setPullLoadEnable(visible);
            activity.memberShipAdapter = new MemberShipAdapter(activity, activity.memberShips);
            activity.listView.setAdapter(activity.memberShipAdapter);
            activity.setTitleText(activity.getResources().getString(R.string.member_ship_list));
            switchBtn.setText("球杆交易");
        } else {
            boolean visible = activity.poles.size() > 4;
            activity.listView.setPullLoadEnable(visible);
            activity.poleAdapter = new PoleAdapter(activity, activity.poles);
            activity.listView.setAdapter(activity.poleAdapter);
            activity.setTitleText(activity.getResources().getString(R.string.pole_list));
            switchBtn.setText("会籍交易");
        }
        // The new adapter holds this same list object, so it shows empty until loadData's results
        // are appended, and loading starts from an empty list.
        activity.memberShips.clear();
        activity.poles.clear();
        activity.loadData();
    }
}
