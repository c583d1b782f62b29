/*
 * Draws a Baidu map marker for each club that has a geo point and lets the user pick one: a first
 * tap selects a marker, and a second tap on it opens that club's detail. overlayItems and
 * markedSites are parallel lists that share an index, and selectedIndex marks the chosen item,
 * with -1 meaning none. After the base class draws the markers, draw paints the selected club's
 * name and address in black over its marker.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;
import com.baidu.mapapi.Projection;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.util.DensityUtil;
import com.fenrenix.golf.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

class SiteMarkerOverlay extends ItemizedOverlay {
    
    final GolfClubListActivity activity;
    
    private List<SiteDetail> sites = new ArrayList<SiteDetail>();
    private Drawable normalMarker;
    private Drawable selectedMarker;
    private List<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
    private List<SiteDetail> markedSites = new ArrayList<SiteDetail>();
    private int selectedIndex = -1;
    
    public SiteMarkerOverlay(GolfClubListActivity activity, Drawable defaultMarker, Drawable selectedMarker, List<SiteDetail> sites) {
        // boundCenterBottom anchors the marker's bottom center on the point, which draw relies on
        // to find the marker's corner.
        super(boundCenterBottom(defaultMarker));
        this.activity = activity;
        this.normalMarker = defaultMarker;
        this.selectedMarker = selectedMarker;
        this.sites = sites;
        
        // Sites without a geo point get no item; markedSites keeps the site of each item by index.
        for (SiteDetail siteDetail : sites) {
            GeoPoint point = siteDetail.getBMapGeoPoint();
            if (point != null) {
                overlayItems.add(new OverlayItem(point, siteDetail.shortName, siteDetail.addr));
                markedSites.add(siteDetail);
            }
        }
        // populate reads size() and createItem(i), so it must run after both lists are filled.
        this.populate();
    }
    
    @Override
    protected OverlayItem createItem(int i) {
        return overlayItems.get(i);
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        super.draw(canvas, mapView, shadow);
        
        if (selectedIndex != -1) {
            Projection projection = mapView.getProjection();
            OverlayItem item = this.getItem(selectedIndex);
            
            // Text offsets are scaled from a 359 by 159 layout to the marker's real size: a 718 by
            // 318 marker gives scales of 2, so the name starts 62 px right of and 96 px below its
            // top-left corner, and the address 150 px below it.
            float widthScale = selectedMarker.getIntrinsicWidth() / 359f;
            float heightScale = selectedMarker.getIntrinsicHeight() / 159f;
            
            int nameOffsetX = DisplayUtil.toInt(31 * widthScale);
            int nameOffsetY = DisplayUtil.toInt(48 * heightScale);
            int addrOffsetY = DisplayUtil.toInt(75 * heightScale);
            
            Point itemPoint = projection.toPixels(item.getPoint(), null);
            // itemPoint is the marker's bottom center, so subtracting half the width gives its
            // left edge and subtracting the height gives its top.
            int baseX = itemPoint.x - selectedMarker.getIntrinsicWidth() / 2;
            
            int nameX = baseX + nameOffsetX;
            int nameY = nameOffsetY + (itemPoint.y - selectedMarker.getIntrinsicHeight());
            int addrY = addrOffsetY + (itemPoint.y - selectedMarker.getIntrinsicHeight());
            
            float nameTextSize = DensityUtil.dp2px(20f);
            float addrTextSize = DensityUtil.dp2px(13f);
            
            Paint namePaint = new Paint();
            namePaint.setColor(Color.BLACK);
            namePaint.setTextSize(nameTextSize);
            Paint addrPaint = new Paint();
            addrPaint.setColor(Color.BLACK);
            addrPaint.setTextSize(addrTextSize);
            
            String name = item.getTitle();
            String addr = item.getSnippet();
            
            // Long text is cut to fit the marker: a 20-character address keeps its first 14
            // characters, and a name keeps at most 9.
            name = name.length() >= 9 ? name.substring(0, 9) : name;
            addr = addr.length() >= 14 ? addr.substring(0, 14) : addr;
            canvas.drawText(name, nameX, nameY, namePaint);
            canvas.drawText(addr, nameX, addrY, addrPaint);
        }
        
    }

    @Override
    protected boolean onTap(int index) {
        // index is an overlay item index, so the site comes from markedSites.
        if (selectedIndex == index) {
            // A second tap on the selected item opens its detail; e.g. sites [A without point, B,
            // C] give items [B, C], so index 1 is C.
            SiteDetail siteDetail = markedSites.get(index);
            activity.openSiteDetail(siteDetail);
        } else {
            selectedIndex = index;
            // Every item's marker is reset so only the tapped one shows the selected drawable, and
            // populate then refreshes the overlay.
            for (int i = 0; i < overlayItems.size(); i++) {
                OverlayItem item = overlayItems.get(i);
                if (i == index) {
                    item.setMarker(boundCenterBottom(selectedMarker));
                } else {
                    item.setMarker(boundCenterBottom(normalMarker));
                }
            }
            this.populate();
        }
        return true;
    }
    

    @Override
    public int size() {
        return overlayItems.size();
    }
    
}
