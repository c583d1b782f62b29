/*
 * Updates GolfClubListActivity from loader messages. It closes the wait dialog, shows error
 * toasts, fills the club adapter with history or favourite sites, re-sorts the current sites and
 * runs map setup. The history result (1003) and the map result (10055) each set a flag, and the
 * wait dialog closes only if canLoad then returns true. Every list given to the adapter goes
 * through removeZeroPriceSites first.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.SiteDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class GolfClubListHandler extends Handler {

	final GolfClubListActivity activity;

	GolfClubListHandler(GolfClubListActivity activity) {
		this.activity = activity;
	}

	private void showEmptyMessage() {
		// Chooses the empty-list text by the selected tab: history first, then favourites,
		// otherwise the default message.
		if (activity.historyListTab.isSelected()) {
			activity.messageText.setText(activity.getResources().getString(
					R.string.golf_club_history_empty_message_str));
		} else if (activity.favoriteListTab.isSelected()) {
			activity.messageText.setText(activity.getResources().getString(
					R.string.golf_club_favorite_empty_message_str));
		} else {
			activity.messageText.setText(activity.getResources().getString(
					R.string.golf_club_message_str));
		}
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:
			activity.dismissWaitDialog();
			break;
		case 1002:
			activity.dismissWaitDialog();
			// arg1 goes to the int overload of makeText, so it must be a string resource id.
			Toast.makeText(activity, msg.arg1, Toast.LENGTH_SHORT).show();
			break;
		case 1003:
			// hasHistoryData is set before canLoad is called, and the wait dialog stays open if
			// canLoad returns false.
			activity.hasHistoryData = true;
			if (activity.canLoad()) {
				activity.dismissWaitDialog();
			}
			List<SiteDetail> history = (List<SiteDetail>) msg.obj;
			// A null or empty result shows the empty message and swaps in an empty list, so the
			// adapter always receives a non-null list.
			if (history == null || history.size() == 0) {
				activity.messageText.setVisibility(View.VISIBLE);
				showEmptyMessage();
				history = new ArrayList<SiteDetail>();
			} else {
				activity.messageText.setVisibility(View.INVISIBLE);
			}
			// This passes true for history, while the favourites case passes false; the adapter
			// interprets the flag.
			activity.clubAdapter.setSites(
					activity.removeZeroPriceSites(history), true);
			activity.clubAdapter.notifyDataSetChanged();
			break;
		case 1004:
			activity.dismissWaitDialog();
			List<SiteDetail> favorite = (List<SiteDetail>) msg.obj;
			if (favorite == null || favorite.size() == 0) {
				activity.messageText.setVisibility(View.VISIBLE);
				showEmptyMessage();
				favorite = new ArrayList<SiteDetail>();
			} else {
					activity.messageText.setVisibility(View.INVISIBLE);
			}
			activity.clubAdapter.setSites(
					activity.removeZeroPriceSites(favorite), false);
			activity.clubAdapter.notifyDataSetChanged();
			break;
		case 1005:
			List<SiteDetail> currentList = activity.clubAdapter.getSites();
			// arg1 holds the view id of the pressed sort button. Any id other than price or
			// distance leaves the order unchanged, but the list is still filtered and refreshed.
			if (msg.arg1 == R.id.bt_order_price) {
				// The adapter's own list is sorted in place before being filtered and set back.
				Collections.sort(currentList, new SiteDetail.ComparatorByRealPrice());
			} else if (msg.arg1 == R.id.bt_order_distance) {
				Collections.sort(currentList, new SiteDetail.ComparatorByDistance());
			}
			activity.clubAdapter.setSites(
					activity.removeZeroPriceSites(currentList), true);
			activity.clubAdapter.notifyDataSetChanged();
			break;
		case 10055:
			// Map setup runs with mapManager and then hasDateLoaded is set, and the wait dialog
			// closes only if canLoad returns true afterwards.
			activity.initMapActivity(activity.mapManager);
			activity.hasDateLoaded = true;
			if (activity.canLoad()) {
				activity.dismissWaitDialog();
			}
			break;
		default:
			// Unmatched codes close the dialog and go to the activity's shared message handling.
			activity.dismissWaitDialog();
			activity.handleCommonMessage(activity, msg);
			break;
		}
	}
};
