/*
 * Main-thread handler for paged list results on the membership screen: 1001 carries membership
 * listings from MemberShipLoadThread and 1002 carries pole listings from PoleLoadThread. Both
 * branches work the same way. A null obj, which the loaders send when their request fails, stops
 * the load-more footer and disables pulling for more. Otherwise the page is appended to the
 * activity's list and the adapter is refreshed. Other codes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.MemberShip;
import com.fenrenix.golf.entity.Pole;

import java.util.List;

class MemberShipHandler extends Handler {
    private final MemberShipActivity activity;

    MemberShipHandler(MemberShipActivity activity) {
        this.activity = activity;
    }
    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001: {
                activity.dismissWaitDialog();
                if (msg.obj == null) {
                    activity.listView.stopLoadMore();
                    activity.listView.setPullLoadEnable(false);
                } else {
                    // Pages are appended rather than replacing the list, so the list grows page by
                    // page until the tab switch clears it.
                    activity.memberShips.addAll((List<MemberShip>) msg.obj);
                    // An empty page leaves the pull-load state and the adapter untouched.
                    if (activity.memberShips.size() > 0) {
                        activity.listView.setPullLoadEnable(true);
                        activity.memberShipAdapter.setItems(activity.memberShips);
                        activity.memberShipAdapter.notifyDataSetChanged();
                    }
                }
            }
            break;
            case 1002: {
                activity.dismissWaitDialog();
                if (msg.obj == null) {
                    activity.listView.stopLoadMore();
                    activity.listView.setPullLoadEnable(false);
                } else {
                    activity.poles.addAll((List<Pole>) msg.obj);
                    if (activity.poles.size() > 0) {
                        activity.listView.setPullLoadEnable(true);
                        activity.poleAdapter.setItems(activity.poles);
                        activity.poleAdapter.notifyDataSetChanged();
                    }
                }
            }
            break;

            default:
                break;
        }
    }
}
