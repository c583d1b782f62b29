/*
 * Fetches one course's details and merges them into the locally stored copy. buildParams sends the
 * siteId and, when the member is logged in, the auth token. parseResponse copies the detail fields
 * from the reply onto the stored SiteDetail and saves it.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.SiteDao;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 球场基本信息协议
 */
public class SiteInfoProtocol extends BaseRequest {

	//----------------------------------------请求字段--------------------------------------//

	private String siteId;

	public SiteInfoProtocol(String siteId) {
		this.siteId = siteId;
	}

	//----------------------------------------声明周期--------------------------------------//

	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/api/site_info";
	}

	@Override
	protected void parseResponse(JSONObject rspJsonObject) {
		if (rspJsonObject != null && !rspJsonObject.isNull("msg")) {
			JSONObject jsonObjectSite = rspJsonObject.optJSONObject("msg");
			SiteDetail siteInfo = SiteDetail.fromJson(jsonObjectSite);
			// The site is looked up by the id in the reply, not by the requested siteId. A site
			// that is not stored locally is ignored, so this request never creates a row.
			SiteDetail siteDetail = SiteDao.findBySiteId(siteInfo.siteId);
			if (siteDetail != null) {
				// Only the fields assigned below are overwritten; all other stored fields, such as
				// shortName, city and loc, keep their local values.
				siteDetail.stocks = siteInfo.stocks;
				siteDetail.car = siteInfo.car;
				siteDetail.cDate = siteInfo.cDate;
				siteDetail.designer = siteInfo.designer;
				siteDetail.type = siteInfo.type;
				siteDetail.rSeed = siteInfo.rSeed;
				siteDetail.oPrice = siteInfo.oPrice;
				siteDetail.miniGolf = siteInfo.miniGolf;
				siteDetail.area = siteInfo.area;
				siteDetail.receptPhone = siteInfo.receptPhone;
				siteDetail.rPrice = siteInfo.rPrice;
				siteDetail.length = siteInfo.length;
				siteDetail.fSeed = siteInfo.fSeed;
				siteDetail.hole = siteInfo.hole;
				siteDetail.favorite = siteInfo.favorite;
				siteDetail.count = siteInfo.count;
				siteDetail.commentNum = siteInfo.commentNum;
				siteDetail.rank = siteInfo.rank;
				siteDetail.facility = siteInfo.facility;
				siteDetail.sIntro = siteInfo.sIntro;
				siteDetail.imgs = siteInfo.imgs;
				siteDetail.rImgs = siteInfo.rImgs;
				siteDetail.drive = siteInfo.drive;
				siteDetail.memo = siteInfo.memo;
				SiteDao.saveSite(siteDetail);
			}
		}
	}

	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject paramsJsonObject = new JSONObject();
		paramsJsonObject.put("siteId", siteId);
		//设置登录信息
		String auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", null);
		// Without a stored token the request carries no auth key.
		if (!StringUtil.isBlank(auth))
			paramsJsonObject.put("auth", auth);
		return paramsJsonObject;
	}
}
