/*
 * Fetches the course list for a city or for one site, then merges the reply with the stored sites
 * and rebuilds the commodity table. buildParams chooses its keys by which constructor was used.
 * parseResponse clears all commodities and keeps only stored sites whose stocks hold a non-empty
 * JSON array. It then updates their positive distances and inserts their commodities. getSites
 * returns the kept stored objects.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.CommodityDao;
import com.fenrenix.golf.dao.SiteDao;
import com.fenrenix.golf.entity.Commodity;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.util.DisplayUtil;
import com.fenrenix.golf.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 球场列表协议
 */
public class SiteListProtocol extends BaseRequest {

	private final static String TAG = SiteListProtocol.class.getSimpleName();

	//----------------------------------------请求字段--------------------------------------//

	private String city;
	private String siteId;
	private long date;

	/**
	 * City mode: sites starts empty, so getSites returns an empty list before a reply is parsed.
	 */
	public SiteListProtocol(String city, long date) {
		this.city = city;
		this.date = date;
		sites = new ArrayList();
	}

	/**
	 * Single-site mode; test only selects this overload and is not otherwise read. sites stays
	 * null here until a reply with a non-empty array is parsed.
	 */
	public SiteListProtocol(String siteId, long date, int test) {
		this.siteId = siteId;
		this.date = date;
	}

	//----------------------------------------声明周期--------------------------------------//

	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/api2/site_list";
	}

	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject paramsJsonObject = new JSONObject();
		// A null siteId means city mode, which sends city, date and the location when it is
		// usable. Otherwise only siteId and date are sent.
		if (siteId == null) {
			paramsJsonObject.put("city", city);
			paramsJsonObject.put("date", date);
			//设置当前定位坐标
			String latitude = GolfHousekeeper.preferences.getString("Location_Latitude", null);
			String longitude = GolfHousekeeper.preferences.getString("Location_Longitude", null);
			Double lat = DisplayUtil.parseDouble(latitude, -1.0);
			Double lon = DisplayUtil.parseDouble(longitude, -1.0);
			// -1.0 is the default passed for both coordinates, and loc is sent only when both are
			// positive, for example "31.2,121.5".
			if (lat > 0 && lon > 0)
				paramsJsonObject.put("loc", lat + "," + lon);
		} else {
			paramsJsonObject.put("siteId", siteId);
			paramsJsonObject.put("date", date);
		}
		return paramsJsonObject;
	}

	private List sites;

    @Override
    protected void parseResponse(JSONObject rspJsonObject) throws JSONException {
        // A null msg or an empty array returns before commodities are cleared, so stored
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
            SiteDetail newsite = SiteDetail.fromJson((JSONObject) jsonArraySite.get(i));
            String commodities = newsite.stocks;
            // A site with blank stocks, with stocks that do not parse as a JSON array, or with an
            // empty array is skipped and not returned.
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
            // Sites missing from the local table are dropped. The stored copy is used, and only a
            // positive distance from the reply overrides its distance and queues it for
            // batchUpdate.
            if (dbsite != null) {
                if (newsite.distance > 0) {
                    dbsite.distance = newsite.distance;
                    hascoms.add(dbsite);
                }
                sites.add(dbsite);
                for (int j = 0; j < comArr.length(); j++) {
                    // Each commodity takes its site id, short name, city, location, recommend flag
                    // and icon from the stored site.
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
        // Both batch calls run after the clear above, even when no site qualified and the lists
        // are empty.
        SiteDao.batchUpdate(hascoms, SiteDetail.class);
        CommodityDao.batchInsert(comms, Commodity.class);
    }

	public List getSites() {
		return sites;
	}
}
