/*
 * Sale item stored in t_commodity. fromJson builds it from JSON, and isWithinTheDate checks a time
 * against its sale window. Numeric fields arrive as strings and are parsed with fallbacks. The
 * start and end times stay as strings of seconds until the window is tested.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.annotation.Column;
import com.fenrenix.golf.annotation.Table;
import com.fenrenix.golf.util.DisplayUtil;

import org.json.JSONObject;

@Table(name = "t_commodity")
public class Commodity extends ContentEntity {

	@Column
	public String siteId;
	@Column
	public String shortName;
	@Column
	public String city;
	@Column
	public int recommend;
	@Column
	public String loc;
	@Column
	public String icon;

	/**
	 * 实际价格
	 */
	@Column
	public float rPrice;

	/**
	 * 原价
	 */
	@Column
	public float oPrice;
	@Column
	public int num;

	/**
	 * 开始时间：秒数
	 */
	@Column
	public String sDate;

	/**
	 * 结束时间：秒数
	 */
	@Column
	public String eDate;

	/**
	 * 商品描述信息
	 */
	@Column
	public String memo;

	public static Commodity fromJson(JSONObject jsonObject) {
		Commodity commodity = new Commodity();

		// The id is generated locally from System.nanoTime rather than read from the JSON.
		commodity.id = System.nanoTime();
		commodity.siteId = jsonObject.optString("siteId");
		commodity.shortName = jsonObject.optString("shortName");
		commodity.city = jsonObject.optString("city");
		// 0 is passed as the fallback for text that does not parse; the same applies to the prices
		// and num below.
		commodity.recommend = DisplayUtil.parseIntOrDefault(jsonObject.optString("recommend"), 0);
		commodity.loc = jsonObject.optString("loc");
		commodity.icon = jsonObject.optString("icon");
		commodity.rPrice = DisplayUtil.parseFloatOrDefault(jsonObject.optString("rPrice"), 0.0f);
		commodity.oPrice = DisplayUtil.parseFloatOrDefault(jsonObject.optString("oPrice"), 0.0f);
		commodity.num = DisplayUtil.parseIntOrDefault(jsonObject.optString("num"), 0);
		commodity.sDate = jsonObject.optString("sDate");
		commodity.eDate = jsonObject.optString("eDate");
		commodity.memo = jsonObject.optString("memo");

		return commodity;
	}

	public boolean isWithinTheDate(long time) {
		// Seconds are scaled to milliseconds, and the window is half-open: sDate "100" and eDate
		// "200" accept 100000 to 199999. An unparseable date falls back to -1, which becomes -1000
		// ms.
		long starttime = DisplayUtil.parseLongOrDefault(sDate, -1L) * 1000;
		long endtime = DisplayUtil.parseLongOrDefault(eDate, -1L) * 1000;
		if (time >= starttime && time < endtime) {
			return true;
		} else {
			return false;
		}

	}

}
