/*
 * Takes location fixes from the Baidu location SDK and saves a usable latitude and longitude to
 * the shared preferences held by GolfHousekeeper. Once a fix is saved, it stops the host
 * activity's location client, so later fixes stop arriving.
 */
package com.fenrenix.golf;

import android.content.SharedPreferences;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class BaiduLocationListener implements BDLocationListener {
    final GolfHousekeeper homeActivity;

    BaiduLocationListener(GolfHousekeeper active) {
        this.homeActivity = active;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            return;
        }

        String setTime = location.getTime();

        int locationType = location.getLocType();
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        Log.d("", "----Baidu Location Listener Result Time:" + setTime + "" + locationType + "--Latitude:" + latitude + "--Longitude:" + longitude);
        // A fix is kept only if both coordinates are strictly positive. A latitude of 0.0, or any
        // negative coordinate, returns here with nothing saved, and the client is left running.
        if (!(latitude > 0 && longitude > 0)) {
            return;
        }

        SharedPreferences.Editor editor = GolfHousekeeper.preferences.edit();
        editor.putString("Location_Latitude", String.valueOf(location.getLatitude()));
        editor.putString("Location_Longitude", String.valueOf(location.getLongitude()));
        // commit() writes synchronously, so both values are stored before the client is stopped
        // below.
        editor.commit();

        Log.d("", "----Baidu Location Client isStart:" + homeActivity.locationClient.isStarted());
        if (homeActivity.locationClient.isStarted()) {
            homeActivity.locationClient.stop();
        }
    }

    @Override
    public void onReceivePoi(BDLocation poiLocation) {
        //Nothing to do here.
    }
}
