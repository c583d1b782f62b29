/*
 * Row click handler that opens MemberShipInfoActivity for the tapped item. It passes the current
 * mode as ISMEMBERSHIP and, as MEMBERSHIPID, either a membership id or a pole id depending on that
 * mode.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.entity.MemberShip;
import com.fenrenix.golf.entity.Pole;

class MemberShipItemClickListener implements AdapterView.OnItemClickListener {
    private final MemberShipActivity activity;

    MemberShipItemClickListener(MemberShipActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(activity, MemberShipInfoActivity.class);
        intent.putExtra("ISMEMBERSHIP", activity.isMemberShipMode);
        if (activity.isMemberShipMode) {
            // List positions run one ahead of the data, so tapping position 3 reads index 2;
            // position 0 would give index -1.
            intent.putExtra("MEMBERSHIPID",
                    ((MemberShip) activity.memberShips.get(position - 1)).membershipId);
        } else {
            intent.putExtra("MEMBERSHIPID",
                    ((Pole) activity.poles.get(position - 1)).poleId);
        }
        activity.startActivity(intent);
    }
}
