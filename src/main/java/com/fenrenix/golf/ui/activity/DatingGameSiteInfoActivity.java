/*
 * Displays a golf course information screen with a fixed title. onCreate sets the layout, then
 * sets the title and back button, passes the title bar view ids to addPreDrawListeners, and
 * finally makes each site detail row visible and looks up its text view.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aldevel.golf.R;

/**
 * 球场信息显示活动
 */

public class DatingGameSiteInfoActivity extends BaseActivity {
    /**
     * Sets the top bar: the title text is constant and the left button gets a
     * ReturnToastFinishListener bound to this activity.
     */
    private void saveResultDateTime() {
        this.setTitleText("XXX高尔夫球场");
        this.setLeftButton("返回", new ReturnToastFinishListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come first, since every following helper looks up views in
        // yq_siteinfo.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yq_siteinfo);
        this.saveResultDateTime();
        this.formatDateTime();
        this.showSiteLayouts();
    }

    private void formatDateTime() {
        this.addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button});
    }

    /**
     * All thirteen detail rows are switched to VISIBLE unconditionally, so none of them depends on
     * any site data.
     */
    private void showSiteLayouts (){
    	this.findViewById(R.id.activity_site_detail_site_type_layout).setVisibility(View.VISIBLE);
    	this.findViewById(R.id.activity_site_detail_site_area_layout).setVisibility(View.VISIBLE);
    	this.findViewById(R.id.activity_site_detail_site_route_layout).setVisibility(View.VISIBLE);
    	this.findViewById(R.id.activity_site_detail_recept_phone_layout).setVisibility(View.VISIBLE);
    	this.findViewById(R.id.activity_site_detail_site_phone_layout).setVisibility(View.VISIBLE);
    	this.findViewById(R.id.activity_site_detail_site_hole_layout).setVisibility(View.VISIBLE);
    	this.findViewById(R.id.activity_site_detail_site_facility_layout).setVisibility(View.VISIBLE);
    	this.findViewById(R.id.activity_site_detail_site_fseed_layout).setVisibility(View.VISIBLE);
    	this.findViewById(R.id.activity_site_detail_site_rseed_layout).setVisibility(View.VISIBLE);
    	this.findViewById(R.id.activity_site_detail_site_car_layout).setVisibility(View.VISIBLE);
    	this.findViewById(R.id.activity_site_detail_site_minigolf_layout).setVisibility(View.VISIBLE);
    	this.findViewById(R.id.activity_site_detail_site_designer_layout).setVisibility(View.VISIBLE);
    	this.findViewById(R.id.activity_site_detail_site_intro_layout).setVisibility(View.VISIBLE);
    	
    	TextView siteType = (TextView) this.findViewById(R.id.site_type);
        TextView siteArea = (TextView) this.findViewById(R.id.site_area);
        TextView siteRoute = (TextView) this.findViewById(R.id.site_route);
        TextView receptPhone = (TextView) this.findViewById(R.id.recept_phone);
        TextView sitePhone = (TextView) this.findViewById(R.id.site_phone);
        TextView siteHole = (TextView) this.findViewById(R.id.site_hole);
        TextView siteFacility = (TextView) this.findViewById(R.id.site_facility);
        TextView siteFSeed = (TextView) this.findViewById(R.id.site_fSeed);
        TextView siteRSeed = (TextView) this.findViewById(R.id.site_rSeed);
        TextView siteCar = (TextView) this.findViewById(R.id.site_car);
        TextView siteMiniGolf = (TextView) this.findViewById(R.id.site_miniGolf);
        TextView siteDesigner = (TextView) this.findViewById(R.id.site_designer);
        TextView siteIntro = (TextView) this.findViewById(R.id.site_sIntro);
    }
}
