/*
 * Dispatches clicks on the club list screen by view id and changes the activity's shared views and
 * fields directly. Tab and date clicks switch the tab or the date and clear both sort buttons. The
 * sort buttons mark themselves selected and post what 1005 to the activity's handler. The map
 * button toggles between the list and a Baidu map whose marker overlay is rebuilt on each switch
 * to map mode. The remaining buttons close the screen or open the search screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapController;
import com.aldevel.golf.R;
import com.fenrenix.golf.entity.SiteDetail;

import java.util.List;

class ClubListClickListener implements View.OnClickListener {
    
    final GolfClubListActivity activity;
    
    ClubListClickListener(GolfClubListActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The hot tab shows the previous-day control only when lastDayVisible is set, and
            // always shows the next-day control; the history and favorite tabs below hide both.
            case R.id.btn_hotList:
                if (activity.lastDayVisible) {
                    activity.lastDayLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.lastDayLayout.setVisibility(View.INVISIBLE);
                }
                activity.nextDayLayout.setVisibility(View.VISIBLE);
                activity.selectTab(activity.hotListTab);
                activity.priceButton.setSelected(false);
                activity.distanceButton.setSelected(false);
                break;
            case R.id.btn_historyList:
                activity.lastDayLayout.setVisibility(View.INVISIBLE);
                activity.nextDayLayout.setVisibility(View.INVISIBLE);
                activity.selectTab(activity.historyListTab);
                activity.priceButton.setSelected(false);
                activity.distanceButton.setSelected(false);
                break;
            case R.id.btn_favoriteList:
                activity.lastDayLayout.setVisibility(View.INVISIBLE);
                activity.nextDayLayout.setVisibility(View.INVISIBLE);
                activity.selectTab(activity.favoriteListTab);
                activity.priceButton.setSelected(false);
                activity.distanceButton.setSelected(false);
                break;
            // changeDate(false) steps to the previous day and changeDate(true) to the next; any
            // date change drops the highlight of the chosen sort order.
            case R.id.golfClubLastDayLayout:
                activity.changeDate(false);
                activity.priceButton.setSelected(false);
                activity.distanceButton.setSelected(false);
                break;
            case R.id.golfClubNextDayLayout:
                activity.changeDate(true);
                activity.priceButton.setSelected(false);
                activity.distanceButton.setSelected(false);
                break;
            // Only one sort button is selected at a time, and arg1 carries the clicked button's id
            // so the handler can tell price from distance sorting under the same what 1005.
            case R.id.bt_order_price:
                activity.priceButton.setSelected(true);
                activity.distanceButton.setSelected(false);
                Message message1 = activity.handler.obtainMessage();
                message1.what = 1005;
                message1.arg1 = R.id.bt_order_price;
                activity.handler.sendMessage(message1);
                break;
            case R.id.bt_order_distance:
                activity.distanceButton.setSelected(true);
                activity.priceButton.setSelected(false);
                Message message2 = activity.handler.obtainMessage();
                message2.what = 1005;
                message2.arg1 = R.id.bt_order_distance;
                activity.handler.sendMessage(message2);
                break;
            case R.id.left_button:
                activity.finish();
                break;
            case R.id.right_button:
                // The button's selected state records the mode: after the flip, selected means map
                // mode and unselected means list mode.
                Button mapBtn = (Button) activity.findViewById(R.id.right_button);
                mapBtn.setSelected(!mapBtn.isSelected());
                if (mapBtn.isSelected()) {
                    mapBtn.setText(R.string.btn_list_text);
                    activity.findViewById(R.id.menuList_layout).setVisibility(View.GONE);
                    activity.findViewById(R.id.info_layout).setVisibility(View.GONE);
                    activity.listView.setVisibility(View.GONE);
                    activity.orderLayout.setVisibility(View.GONE);
                    activity.mapView.setVisibility(View.VISIBLE);
                    
                    // Fallback center, used only when no adapter site has a geo point; otherwise
                    // the first site with a point wins, e.g. sites [null, site without point, B]
                    // center on B.
                    GeoPoint centerPoint = new GeoPoint(39915000, 116404000);
                    List<SiteDetail> sites = activity.clubAdapter.getSites();
                    for (SiteDetail siteDetail : sites) {
                        if (siteDetail != null && siteDetail.getBMapGeoPoint() != null) {
                            centerPoint = siteDetail.getBMapGeoPoint();
                            break;
                        }
                    }
                    MapController mapController = activity.mapView.getController();
                    mapController.setCenter(centerPoint);
                    mapController.setZoom(12);
                    // Old overlays are cleared before a fresh SiteMarkerOverlay is added, so each
                    // switch to map mode shows the adapter's current sites with no marker
                    // selected.
                    activity.mapView.getOverlays().clear();
                    
                    Drawable defaultMarker = activity.getResources().getDrawable(R.drawable.map_position_default);
                    Drawable selectedMarker = activity.getResources().getDrawable(R.drawable.map_position_activation);
                    SiteMarkerOverlay itemOverlay = new SiteMarkerOverlay(activity, defaultMarker, selectedMarker, activity.clubAdapter.getSites());
                    activity.mapView.getOverlays().add(itemOverlay);
                    
                } else {
                    // Returning to list mode only swaps visibility back; the map keeps its overlay
                    // until the next switch to map mode.
                    mapBtn.setText(R.string.btn_map_text);
                    activity.findViewById(R.id.menuList_layout).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.info_layout).setVisibility(View.VISIBLE);
                    activity.listView.setVisibility(View.VISIBLE);
                    activity.orderLayout.setVisibility(View.VISIBLE);
                    activity.mapView.setVisibility(View.GONE);
                }
                break;
            case R.id.right_little_button:
                // Opens the search screen with the int extra TYPE set to 0; this screen is not
                // finished, so it stays underneath.
                Intent intent1 = new Intent();
                intent1.putExtra("TYPE", 0);
                intent1.setClass(activity, GolfClubSearchActivity.class);
                activity.startActivity(intent1);
                break;
            
        }
    }
    
}
