/*
 * Loads the club list for a keyword and date in the background and posts it to the list activity's
 * handler. Success posts what 1003 with the sites merged with commodities; failure posts what 1002
 * with arg1 holding the request's error message resource id. The nearby keyword with a stored
 * location uses NearSiteProtocol, and every other case uses SiteListProtocol.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.api.BaseRequest;
import com.fenrenix.golf.api.NearSiteProtocol;
import com.fenrenix.golf.api.SiteListProtocol;
import com.fenrenix.golf.dao.SiteDao;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.util.DateUtil;
import com.fenrenix.golf.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SiteListLoadThread extends Thread {
	
	
	/** 关键字 */
	private String keyword = null;
	/** 查询时间 */
	private String dateText = null;
	
	final GolfClubListActivity activity;
	
	SiteListLoadThread(GolfClubListActivity activity, String keyword, String dateText) {
		this.activity = activity;
		this.keyword = keyword;
		this.dateText = dateText;
	}
	
	@Override
	public void run() {
		String sLatitude = GolfHousekeeper.preferences.getString("Location_Latitude", null);
		String sLongitude = GolfHousekeeper.preferences.getString("Location_Longitude", null);
		// Missing or unparsable coordinates become -1, which fails the > 0 check below.
		Double latitude = DisplayUtil.parseDouble(sLatitude, -1D);
		Double longitude = DisplayUtil.parseDouble(sLongitude, -1D);

		Date date = DateUtil.parseMinute(dateText);
		BaseRequest service = new SiteListProtocol(keyword, date.getTime() / 1000);
		// The keyword is compared with the localized nearby string; nearby with both coordinates
		// positive searches by position, and otherwise it stays a keyword search, e.g. latitude -1
		// falls back to SiteListProtocol.
		if (activity.getResources().getString(R.string.nearby_str).equals(keyword)) {// 如果是附近：1、不传经纬度、2、传经纬度
			if (latitude > 0 && longitude > 0) {
				service = new NearSiteProtocol(String.valueOf(latitude), String.valueOf(longitude), date.getTime() / 1000);
			}
		}
		service.execute();

		Message message = activity.handler.obtainMessage();
		if (service.isSuccess()) {
			List<SiteDetail> allSites = new ArrayList<SiteDetail>();
			if (service instanceof NearSiteProtocol) {
				NearSiteProtocol nearSiteService = (NearSiteProtocol) service;
				allSites = nearSiteService.getSites();
			} else if (service instanceof SiteListProtocol) {
				SiteListProtocol siteListService = (SiteListProtocol) service;
				allSites = siteListService.getSites();
			}
			// The keyword takes the place that the other loaders give to the city.
			List<SiteDetail> sites = SiteDao.mergeWithCommodities(allSites, keyword, dateText);
			message.what = 1003;
			message.obj = sites;
		} else {
			message.what = 1002;
			message.arg1 = service.getErrorMsgResId();
		}
		activity.handler.sendMessage(message);
	}
	
}
