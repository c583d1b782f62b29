/*
 * Shows one court on a Baidu map. onCreate reads either a SITE_ID extra, looked up through
 * SiteDao, or an order_number extra, looked up through OrderDao. From the match it takes a geo
 * point, a short name and an address. It then initialises the map, fixes the zoom at 15 and turns
 * off zoom controls. When a location was found, it centres the map on it and places a single
 * CourtOverlay marker there.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;
import com.aldevel.golf.R;
import com.fenrenix.golf.dao.OrderDao;
import com.fenrenix.golf.dao.SiteDao;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.entity.SiteDetail;

public class CourtChooseMapActivity extends BaseMapActivity {
    /**
     * Stays null unless a lookup succeeds; a null value means no marker is drawn.
     */
    GeoPoint location = null;
    MapView mapView;
    /**
     * Set to 1 when the court comes from a site id and 2 when it comes from an order number.
     */
    private int sourceType;
    private String courtShortName;
    private String courtAddress;

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        setTitleText(getResources().getString(R.string.courtChooseTitle));
        setLeftButton(getResources().getString(R.string.courtChooseLeft), new CourtChooseBackListener(this));
        setRightButton(getResources().getString(R.string.courtChooseRight), new CourtChooseLocateListener(this));
    }

    /**
     * 注册ViewID
     */
    private void registerViewIds() {
        addPreDrawListeners(new int[]{R.id.common_title_relativeLayout
                , R.id.common_title_linearLayout, R.id.left_button
                , R.id.right_button, R.id.right_little_button});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.court_choose_map_activity);
        initTitleBar();
        registerViewIds();
        String siteIdFromSiteDetail = getIntent().getStringExtra("SITE_ID");
        String orderNumberFromOrderDetail = getIntent().getStringExtra("order_number");
        // A lookup that returns null leaves location, name and address unchanged.
        if (siteIdFromSiteDetail != null) {
            sourceType = 1;
            SiteDetail info = SiteDao.findBySiteId(siteIdFromSiteDetail);
            if (info != null) {
                location = info.getBMapGeoPoint();
                courtShortName = info.shortName;
                courtAddress = info.addr;
            }
        }
        // Checked after the site branch, so when both extras are present the order's values
        // overwrite the site's and sourceType ends as 2.
        if (orderNumberFromOrderDetail != null) {
            sourceType = 2;
            OrderInfo info = OrderDao.findByOrderNum(orderNumberFromOrderDetail);
            if (info != null) {
                location = info.getBMapGeoPoint();
                courtShortName = info.courtShortName;
                courtAddress = info.courtAddress;
            }
        }
        // Map initialisation runs with the inherited mapManager before the MapView is looked up
        // and configured.
        super.initMapActivity(mapManager);
        mapView = (MapView) findViewById(R.id.court_choose_map_view);
        mapView.getController().setZoom(15);
        // Both built-in zoom buttons and double-tap zoom are turned off, leaving the view at the
        // zoom level set just above.
        mapView.setBuiltInZoomControls(false);
        mapView.setDoubleClickZooming(false);
        // If neither extra was given or both lookups returned null, the map shows at zoom 15 with
        // no animation and no marker.
        if (location != null) {
            mapView.getController().animateTo(location);
            // Clearing first leaves the court marker as the only overlay.
            mapView.getOverlays().clear();
            Drawable drawable = getResources().getDrawable(R.drawable.map_address_bg);
            // A Drawable starts with empty bounds; setting them to its intrinsic width and height
            // lets the overlay draw it at full size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CourtOverlay courtOverlay = new CourtOverlay(this, drawable, location, courtShortName, courtAddress);
            mapView.getOverlays().add(courtOverlay);
        }
    }
}
