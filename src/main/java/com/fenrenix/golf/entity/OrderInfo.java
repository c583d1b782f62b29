/*
 * Represents a course booking order read from the server, with derived display values for dates,
 * price total, cancel rule and distance. fromJSON copies the JSON fields and attaches the booker's
 * name and phone from a MemberInfo. The coordinate helpers all parse orderLoc, a two-element JSON
 * array, on each call; getBMapGeoPoint and getCourtDistance build on them. actDate and date hold
 * seconds, so time methods multiply by 1000 before comparing with milliseconds.
 */
package com.fenrenix.golf.entity;

import android.util.Log;

import com.baidu.mapapi.GeoPoint;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.annotation.Column;
import com.fenrenix.golf.annotation.Table;
import com.fenrenix.golf.util.DateUtil;
import com.fenrenix.golf.util.DisplayUtil;
import com.fenrenix.golf.util.StringUtil;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "order_info")
public class OrderInfo extends ContentEntity {
	private static final String GET_ORDERID = "orderId";
	private static final String GET_STATUS = "status";
	private static final String GET_CITY = "city";
	private static final String GET_SITEID = "siteId";
	private static final String GET_SITEIMAGE = "siteImage";
	private static final String GET_SITENAME = "siteName";
	private static final String GET_ACTDATE = "actDate";
	private static final String GET_NUM = "num";
	private static final String GET_OPAYMENT = "oPayment";
	private static final String GET_AORICE = "aPrice";
	private static final String GET_AMOUNT = "aMount";
	private static final String GET_NAME = "name";
	private static final String GET_SHORTNAME = "shortName";
	private static final String GET_DATE = "date";
	private static final String GET_LOC="loc";
	private static final String GET_ADDR="addr";
	private static final String GET_DEPOSIT="bDeposit";
	/**
	 * Order status codes compared against orderState, which fromJSON fills from the "status" key.
	 */
	public static final int SUBMIT = 0;
	public static final int UNUSED = 1;
	public static final int USED = 2;
	public static final int TYPE_WAIT_FOR_PAY=5;//约球并且待支付
	public static final int TYPE_ALREADY_PAY=6;//约球并且已完成支付
	
	public static final int TYPE_GOODS_SUBMIT=7;//商品待确认
	public static final int TYPE_GOODS_WAIT_FOR_PAY=8;//商品待支付
	public static final int TYPE_GOODS_ALLREADY_PAY=9;//商品已支付
	
	@Column
	public String siteId;
	@Column
	public String courtShortName;
	@Column
	public String courtLongName;
	@Column
	public String orderNum;
	@Column
	public int orderState;
	@Column
	public String orderReservePerson;
	@Column
	public String orderPhoneNum;
	@Column
	public int orderUnitPrice;
	@Column
	public int orderReservePrice;
	@Column
	public int orderReservePersonNum;
	@Column
	public String orderReserveDate;
	@Column
	public String orderInputReserveDate;
	@Column
	public int orderSitePay;
	@Column
	public int orderBuckleAdvance;
	@Column
	public int orderReserveAllPrice;
	@Column
	public String courtAddress;
	@Column
	public String courtShortImage;
	@Column
	public String courtDistance;
	@Column
	public String city;
	@Column
	public String orderBalkDate;
	@Column
	public String orderLoc;
	@Column
	public long date;
	@Column
	public long actDate;
	
	
	/**
	 * Missing keys read as "" or 0. A null memberInfo leaves orderReservePerson and orderPhoneNum
	 * null.
	 */
	public static OrderInfo fromJSON(JSONObject order,MemberInfo memberInfo){
		OrderInfo o=new OrderInfo();
		o.orderNum=order.optString(GET_ORDERID);
		o.orderState=order.optInt(GET_STATUS);
		o.city=order.optString(GET_CITY);
		o.siteId=order.optString(GET_SITEID);
		o.courtShortImage=order.optString(GET_SITEIMAGE);
		o.courtShortName=order.optString(GET_SHORTNAME);
		o.courtLongName=order.optString(GET_SITENAME);
		o.courtAddress=order.optString(GET_ADDR);
		o.orderLoc=order.optString(GET_LOC);
		// Set to a placeholder here; getCourtDistance computes the value on demand.
		o.courtDistance = "--";
		o.date=order.optLong(GET_DATE);
		o.actDate=order.optLong(GET_ACTDATE);
		// actDate is in seconds and is formatted twice: once as a Chinese-style date for display
		// and once in the plain date format.
		o.orderReserveDate=DateUtil.formatChineseDateFromSeconds(o.actDate);
		o.orderInputReserveDate=DateUtil.formatDateFromSeconds(o.actDate);
		if (memberInfo != null) {
			o.orderReservePerson=memberInfo.name;
			o.orderPhoneNum=memberInfo.memberPhoneNum;
		}
		o.orderUnitPrice=order.optInt(GET_AORICE);
		o.orderReservePersonNum=order.optInt(GET_NUM);
		o.orderReservePrice=order.optInt(GET_AMOUNT);
		o.orderBuckleAdvance=order.optInt(GET_DEPOSIT);
		o.orderSitePay=order.optInt(GET_OPAYMENT);
		// The total is computed locally, not read from JSON. For example, a unit price of 300 with
		// 4 people gives 1200. A large product can overflow int.
		o.orderReserveAllPrice = o.orderUnitPrice* o.orderReservePersonNum;
		return o;
	}
	
	/**
	 * Returns true only when the play time is more than 48 hours (172,800,000 ms) ahead. A game in
	 * three days can be cancelled; a game in one day, or one already past, cannot.
	 */
	public boolean canICancelOrder() {
		long passedTime = actDate * 1000L - DateUtil.currentTimeMillis();
		if (passedTime > 0) {
			long twoDayTime = 2 * 24 * 3600 * 1000L;
			if (passedTime > twoDayTime)
				return true;
		}
		return false;
	}
	/**
	 * Turns degrees into the integer microdegrees GeoPoint expects; for example, 39.9 becomes
	 * 39,900,000. Returns null if either coordinate is the -1 sentinel.
	 */
	public GeoPoint getBMapGeoPoint(){
		GeoPoint geoPoint=null;
		if(getLatitude()!=-1&&getLongitude()!=-1){
			double latitudeMicro=getLatitude()*1e6;
			double logitudeMicro=getLongitude()*1e6;
			geoPoint=new GeoPoint(DisplayUtil.toInt(latitudeMicro),DisplayUtil.toInt(logitudeMicro));
		}
		return geoPoint;
	}
	
	/**
	 * 计算场馆与用户的距离字符串，如果用户与场馆的坐标有一个未拿到则返回--
	 */
	public String getCourtDistance() {
		// The user's position comes from preference strings. A missing or unparsable value becomes
		// -1, which counts as "no position".
		String ulat = GolfHousekeeper.preferences.getString(
				"Location_Latitude", null);
		String ulon = GolfHousekeeper.preferences.getString(
				"Location_Longitude", null);
		Double ulatitude = DisplayUtil.parseDouble(ulat, -1d);
		Double ulongitude = DisplayUtil.parseDouble(ulon, -1d);
		String retVal = "--";
		if (ulatitude != -1d && ulongitude != -1d) {// 用户坐标已经获得
			Double latitude = getLatitude();
			Double longitude = getLongitude();
			if (latitude != -1d && longitude != -1d) {// 场馆坐标已经获得
				double m = gps2m(ulatitude, ulongitude, latitude, longitude);
				// The gps2m result is divided by 1000 and converted to an int, so the fraction is
				// dropped before it becomes text.
				retVal = String.valueOf(DisplayUtil.toInt(m / 1000));
			}
		}
		return retVal;
	}

	/*
	 * 纬度
	 */
	public double getLatitude() {
		// orderLoc must be a JSON array of exactly two numbers, latitude first. A blank value, a
		// different length or a parse error returns -1, so a real coordinate of -1 cannot be told
		// apart from a missing one.
		if (!StringUtil.isBlank(orderLoc)) {
			try {
				JSONArray jsonArray = new JSONArray(orderLoc);
				if (jsonArray.length() == 2) {
					return jsonArray.getDouble(0);
				}
			} catch (JSONException e) {
				Log.d(OrderInfo.class.getSimpleName(),
						"getLatitude Exception!", e);
			}
		}
		return -1;
	}

	/*
	 * 经度
	 */
	public double getLongitude() {
		// Same parsing as getLatitude, but reads index 1. On failure it logs under the same
		// "getLatitude" message.
		if (!StringUtil.isBlank(orderLoc)) {
			try {
				JSONArray jsonArray = new JSONArray(orderLoc);
				if (jsonArray.length() == 2) {
					return jsonArray.getDouble(1);
				}
			} catch (JSONException e) {
				Log.d(OrderInfo.class.getSimpleName(),
						"getLatitude Exception!", e);
			}
		}
		return -1;
	}
	
	/**
	 * actDate is in seconds, so it is scaled to milliseconds before the Date is built.
	 */
	public String getPlayTimeForHHmmAmPm(){
		Date date=new Date(actDate*1000L);
		return DateUtil.formatAmPm(date);
	}
}
