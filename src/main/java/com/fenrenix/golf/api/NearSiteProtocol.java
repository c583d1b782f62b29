/*
 * Fetches the courses near a coordinate, merges them with their stored copies and rebuilds the
 * commodity table from the reply. buildParams sends the location, date and search radius.
 * parseResponse clears all commodities and keeps only sites that are stored locally and whose
 * stocks hold a non-empty JSON array. It then updates their distances and inserts their
 * commodities in two batch calls. getSites returns the stored site objects collected during
 * parsing.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.CommodityDao;
import com.fenrenix.golf.dao.SiteDao;
import com.fenrenix.golf.entity.Commodity;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附近球场协议
 */
public class NearSiteProtocol extends BaseRequest {

	private final static String TAG = NearSiteProtocol.class.getSimpleName();

	//----------------------------------------请求字段--------------------------------------//

	private String latitude;   //纬度
	private String longitude;  //经度
	private long date;

	public NearSiteProtocol(String latitude, String longitude, long date) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.date = date;
		// Starts empty so getSites returns an empty list, not null, before a reply is parsed.
		sites = new ArrayList();
	}

	//----------------------------------------声明周期--------------------------------------//

	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/api2/site_near";
	}

	@Override
	protected JSONObject buildParams() {
		try {
			JSONObject paramsJsonObject = new JSONObject();
			if (!StringUtil.isBlank(latitude) && !StringUtil.isBlank(longitude)) {
				// Sent as "latitude,longitude", for example "31.2,121.5".
				paramsJsonObject.put("loc", "" + latitude + "," + longitude);
			} else {
				// Both coordinates are required; a blank one aborts building the request.
				throw new Exception("Params loc is invalid!");
			}
			paramsJsonObject.put("date", date);
			// The search radius comes from the "nearby_site_value" preference and falls back to
			// 150.
			paramsJsonObject.put("dis", GolfHousekeeper.preferences.getInt("nearby_site_value", 150)); //默认150
			return paramsJsonObject;
		} catch (Throwable e) {
			// The original exception is rethrown unchanged, although buildParams declares no
			// checked exception.
			throw sneakyThrow(e);
		}
	}

	private List sites;

    @Override
    protected void parseResponse(JSONObject rspJsonObject) throws JSONException {
        // A null msg or an empty array returns before the commodity table is cleared, so stored
        // commodities survive such a reply.
        if (rspJsonObject.isNull("msg"))
            return;
        JSONArray jsonArraySite = rspJsonObject.optJSONArray("msg");
        /**
         * 返回球场列表为空时退出
         */
        if (jsonArraySite == null || jsonArraySite.length() == 0)
            return;
        CommodityDao.clearAll();
        sites = new ArrayList();
        /**
         * 需要更新距离的球场
         */
        List<SiteDetail> hascoms = new ArrayList<SiteDetail>();
        List<Commodity> comms = new ArrayList<Commodity>();
        for (int i = 0; i < jsonArraySite.length(); i++) {
            // A site with blank stocks, with stocks that are not a JSON array, or with an empty
            // array is skipped and not added to sites.
            SiteDetail newsite = SiteDetail.fromJson((JSONObject) jsonArraySite.get(i));
            String commodities = newsite.stocks;
            if (StringUtil.isBlank(commodities))
                continue;
            JSONArray comArr = null;
            try {
                comArr = new JSONArray(commodities);
            } catch (JSONException e) {
                continue;
            }
            if (comArr.length() == 0)
                continue;
            //从数据库获得当前球场信息，合并数据
            SiteDetail dbsite = SiteDao.findBySiteId(newsite.siteId);
            // Only sites already stored locally are kept, and the stored copy is used so its
            // fields survive. A positive distance from the reply is copied in and queues the site
            // for batchUpdate.
            if (dbsite != null) {
                if (newsite.distance > 0) {
                    dbsite.distance = newsite.distance;
                    hascoms.add(dbsite);
                }
                sites.add(dbsite);
                for (int j = 0; j < comArr.length(); j++) {
                    // Each commodity is stamped with its site's id, short name, city, location,
                    // recommend flag and icon, all taken from the stored site.
                    Commodity com = Commodity.fromJson((JSONObject) comArr.get(j));
                    com.siteId = dbsite.siteId;
                    com.shortName = dbsite.shortName;
                    com.city = dbsite.city;
                    com.loc = dbsite.loc;
                    com.recommend = dbsite.recommend;
                    com.icon = dbsite.icon;
                    comms.add(com);
                }
            }
        }
        SiteDao.batchUpdate(hascoms, SiteDetail.class);
        CommodityDao.batchInsert(comms, Commodity.class);
    }

	public List getSites() {
		return sites;
	}

	// 不声明受检异常，原样抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked, so a checked Throwable escapes without a throws clause. The
		// RuntimeException return type lets callers write throw.
		throw (T) thrown;
	}
}
