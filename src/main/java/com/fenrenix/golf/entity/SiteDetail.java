/*
 * Holds one golf course record for the table t_site_detail, built from a server JSON object by
 * fromJson. Coordinates, stock periods and image lists are kept as raw text and parsed each time a
 * getter reads them. loc is a two-element JSON array that getLatitude and getLongitude read, and
 * getBMapGeoPoint combines them into a map point. stocks is a JSON array whose elements hasNum and
 * getValidStockBean wrap one at a time in SiteStock. contentOverwrite replaces the price and
 * period fields from a Commodity, and the three comparators order lists by price, distance or
 * pinyin initial.
 */
package com.fenrenix.golf.entity;

import android.util.Log;

import com.baidu.mapapi.GeoPoint;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.annotation.Column;
import com.fenrenix.golf.annotation.Table;
import com.fenrenix.golf.util.DateUtil;
import com.fenrenix.golf.util.DisplayUtil;
import com.fenrenix.golf.util.PinyinUtil;
import com.fenrenix.golf.util.StringUtil;

import java.util.Comparator;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name="t_site_detail")
public class SiteDetail extends ContentEntity
{
    /**
     * Values for the favorite and recommend columns; fromJson passes 0, the NO value, as the
     * default when parsing either field.
     */
    public static final int FAVORITE_TYPE_NO = 0;
    public static final int RECOMMEND_TYPE_NO = 0;
    public static final int FAVORITE_TYPE_YES = 1;
    public static final int RECOMMEND_TYPE_YES = 1;

	@Column
	public String siteId; 

	@Column
	public String name; 

	@Column
	public String first; 

	@Column
	public String shortName; 

	@Column 
	public String city; 
	
	@Column
	public int recommend;

	/**
	 * Real price; isDiscount compares it with oPrice as raw floats, while getrPrice and the price
	 * comparator use its int conversion.
	 */
	@Column
	public float rPrice;

	@Column
	public float oPrice;

	/**
	 * JSON array text: element 0 is read as latitude and element 1 as longitude.
	 */
	@Column
	public String loc;

	/**
	 * Not a column and not assigned by fromJson; the coordinate getters parse loc instead of
	 * reading this field or latitude.
	 */
	public String longitude;

	public String latitude;

    @Column
	public String icon;

	/**
	 * JSON array of stock objects; each element is read by SiteStock for its sDate, eDate, rPrice,
	 * oPrice and num keys.
	 */
	@Column
	public String stocks;

	@Column
	public float rank;

	@Column
	public String imgs;

	@Column
	public String type;

	@Column
	public String area;

	@Column
	public String designer;

	@Column
	public String length;

	/**
	 * Seconds; getcDate multiplies by 1000 to return milliseconds.
	 */
	@Column
	public long cDate;

	@Column
	public String fSeed;

	@Column
	public String sData;

	@Column
	public String rSeed;

	@Column
	public String addr;

	/**
	 * Filled from the JSON key "route", not "drive".
	 */
	@Column
	public String drive;

	@Column
	public String sIntro;

	@Column
	public String rIntro;

	@Column
	public String rImgs;

	@Column
	public String facility;

	@Column
	public String receptPhone; 

	@Column
	public String sitePhone; 

	/**
	 * Filled from the JSON key "count", the same key that fills count.
	 */
	@Column
	public int commentNum; 

	@Column
	public String hole;

	@Column
	public String memo;

	@Column
	public int num;

	/**
	 * Second timestamps kept as strings; isWithin parses them and converts them to milliseconds.
	 */
	@Column
	public String sDate;

	@Column
	public String eDate;

	@Column
	public String car;

	@Column
	public String miniGolf;

	@Column
	public int count;

	/**
	 * Filled from the JSON key "dis".
	 */
	@Column
	public float distance;

	@Column
	public int favorite;

	/**
	 * Not a column; only contentOverwrite sets it, from the commodity's id.
	 */
	public long commodityId;

    /**
     * Orders ascending by the int values from getrPrice, so two prices that convert to the same
     * int compare equal; a null on either side also compares equal.
     */
    public static final class ComparatorByRealPrice implements Comparator<SiteDetail>
	{
		@Override
		public int compare(SiteDetail lhs, SiteDetail rhs) 
		{
			if(lhs == null || rhs == null)
				return 0;

			if (lhs.getrPrice() > rhs.getrPrice())
				return 1;

			else if(lhs.getrPrice() < rhs.getrPrice())
				return -1;
			else 
				return 0;
		}
	}
	
	/**
	 * Orders ascending by distance; a null on either side compares equal.
	 */
	public static final class ComparatorByDistance implements Comparator<SiteDetail>
	{
		@Override
		public int compare(SiteDetail lhs, SiteDetail rhs) 
		{
			if(lhs == null || rhs == null)
				return 0;

			if (lhs.getDistance() > rhs.getDistance())
				return 1;

			else if(lhs.getDistance() < rhs.getDistance())
				return -1;
			else 
				return 0;
		}
		
	}
	
	/**
	 * Compares only the first character of each name's pinyin, so "A…" and "An…" compare equal.
	 * Any exception, such as substring on an empty pinyin result, is logged and gives 0.
	 */
	public static final class ComparatorByNamePinYin implements Comparator<SiteDetail>
	{
		@Override
		public int compare(SiteDetail lhs, SiteDetail rhs) 
		{
			if(lhs == null || rhs == null)
				return 0;

			try
			{
				String str1 = PinyinUtil.getCityPinyin(lhs.name);
				String str2 = PinyinUtil.getCityPinyin(rhs.name);

				String str12 = str1.substring(0,1);
				String str22 = str2.substring(0,1);

				return str12.compareTo(str22);
			}
			catch(Exception e)
			{
				Log.d(SiteDetail.class.getSimpleName(),"Compare The siteDetail's name by PinYin Error!");
			}

			return 0;
		}
		
	}
	
	/**
	 * Reads every value with optString, so a missing key yields an empty string. Numeric fields
	 * are parsed from those strings with 0 as the default, and some fields come from keys that
	 * differ from their names.
	 */
	public static SiteDetail fromJson(JSONObject json)
	{
		SiteDetail site = new SiteDetail();

		site.siteId = json.optString("siteId");
		site.name = json.optString("name");
		site.first = json.optString("first");
		site.shortName = json.optString("shortName");
		site.city = json.optString("city");
		site.recommend = DisplayUtil.parseIntOrDefault(json.optString("recommend"), 0);
		site.rPrice = DisplayUtil.parseFloatOrDefault(json.optString("rPrice"), 0);
		site.oPrice = DisplayUtil.parseFloatOrDefault(json.optString("oPrice"), 0);
		site.loc = json.optString("loc");
		site.favorite = DisplayUtil.parseIntOrDefault(json.optString("favorite"), 0);
		site.icon = json.optString("icon");
		site.stocks = json.optString("stocks");
		site.rank = DisplayUtil.parseFloatOrDefault(json.optString("rank"), 0);
		site.imgs = json.optString("imgs");
		site.type = json.optString("type");
		site.area = json.optString("area");
		site.designer = json.optString("designer");
		site.length= json.optString("length");
		site.cDate = DisplayUtil.parseLongOrDefault(json.optString("cDate"), 0);
		site.fSeed = json.optString("fSeed");
		site.sData = json.optString("sData");
		site.rSeed = json.optString("rSeed");
		site.addr = json.optString("addr");
		site.drive = json.optString("route");
		site.sIntro = json.optString("sIntro");
		site.rIntro = json.optString("rIntro");
		site.rImgs = json.optString("rImgs");
		site.facility = json.optString("facility");
		site.receptPhone = json.optString("receptPhone");
		site.sitePhone = json.optString("sitePhone");
		site.commentNum = DisplayUtil.parseIntOrDefault(json.optString("count"), 0);
		site.hole = json.optString("hole");
		site.memo = json.optString("memo");
		site.num = DisplayUtil.parseIntOrDefault(json.optString("num"), 0);
		site.sDate = json.optString("sDate");
		site.eDate = json.optString("eDate");
		site.car = json.optString("car");
		site.miniGolf = json.optString("miniGolf");
		site.count = DisplayUtil.parseIntOrDefault(json.optString("count"), 0);
		site.distance = DisplayUtil.parseFloatOrDefault(json.optString("dis"), 0);

		return site;

	}
	
	/**
	 * Returns null when loc is blank or either coordinate is the -1 failure value, so a coordinate
	 * of exactly -1 also counts as missing. Otherwise it converts degrees to integer microdegrees;
	 * for example, loc "[31.2,121.5]" gives GeoPoint(31200000, 121500000).
	 */
	public GeoPoint getBMapGeoPoint()
	{
		GeoPoint point = null;
		
		if(StringUtil.isBlank(loc))
		    return point;
		
		if((getLatitude() != -1) && (getLongitude() != -1))
		{
			point = new GeoPoint(DisplayUtil.toInt(getLatitude() * 1E6), DisplayUtil.toInt(getLongitude() * 1E6));
		}
		return point;
	}
	
	/**
	 * Parses loc on each call and returns -1 when parsing fails or the array does not have exactly
	 * two elements.
	 */
	public double getLatitude()
	{
		double lat = -1;

		try
		{
			JSONArray array = new JSONArray(loc);
			int len = array.length();

			if(len != 2)
				return lat;

			lat = array.getDouble(0);
		}
		catch (JSONException e) 
		{
			Log.d(SiteDetail.class.getSimpleName(), "getLatitude Exception!", e);
		}

		return lat;
	}

	/**
	 * Works the same way as getLatitude, but reads element 1 of the array.
	 */
	public double getLongitude()
	{
		double lon = -1;

		try
		{
			JSONArray array = new JSONArray(loc);

			int len = array.length();
			if(len != 2)
				return lon;
			lon = array.getDouble(1);
		}
		catch (JSONException e) 
		{
			Log.d(SiteDetail.class.getSimpleName(), "getLatitude Exception!", e);
		}

		return lon;
	}
	
	/**
	 * Compares the raw floats, so prices that differ only in their fractions still count as
	 * discounted.
	 */
	public boolean isDiscount()
	{
		return rPrice != oPrice;
	}

	/**
	 * Splits imgs on commas, so "a.jpg,b.jpg" gives two entries; returns null rather than an empty
	 * array when imgs is blank.
	 */
	public String[] getTopImageArr()
	{
		if(!StringUtil.isBlank(imgs))
		{
			return imgs.split(",");
		}

		return null;
	}

	/**
	 * Splits rImgs on commas, returning null when it is blank.
	 */
	public String[] getRouteImageArr()
	{
		if(!StringUtil.isBlank(rImgs))
		{
			return rImgs.split(",");
		}

		return null;
	}
	
	/**
	 * Returns true at the first stock entry whose SiteStock.overlapsRange accepts the arguments.
	 * Returns false when stocks is blank, is an empty array or fails to parse, and logs the parse
	 * failure.
	 */
	public boolean hasNum(long date,long sTime,long eTime)
	{
		boolean ret = false;
		
		if(StringUtil.isBlank(stocks))
			return ret;
		
		try 
		{
			JSONArray array = new JSONArray(stocks);

			if(array.length() == 0)
				return ret;

			for(int i = 0 ; i < array.length() ; i++)
			{
				JSONObject stock = (JSONObject) array.get(i);

				SiteStock stockBean = new SiteStock(this,stock);

				if(stockBean.overlapsRange(date, sTime, eTime))
				{
					ret = true;
					break;	
				}
			}

		} 
		catch (JSONException e) 
		{
		    Log.e("SiteDetail.class", "hasNum Parse Stocks Json Error!", e);
		}
		
		return ret;
	}
	
	/**
	 * Returns the first stock entry, in array order, whose period contains date. Returns null when
	 * stocks is blank, empty or unparsable, or when no entry matches.
	 */
	public SiteStock getValidStockBean(long date)
	{
		SiteStock ret = null;
		
		if(StringUtil.isBlank(stocks))
			return ret;
		
		try 
		{
			JSONArray array = new JSONArray(stocks);

			if(array.length() == 0)
				return ret;

			for(int i = 0 ; i < array.length() ; i++)
			{
				JSONObject stock = (JSONObject) array.get(i);

				SiteStock stockBean = new SiteStock(this,stock);

				if(stockBean.isWithinPeriod(date))
				{
					ret = stockBean;
					break;	
				}
			}

		} 
		catch (JSONException e) 
		{
		    Log.e("SiteDetail.class", "getValidStockBean Parse Stocks Json Error!", e);
		}
		
		return ret;
	}

	/**
	 * The reference time comes from the stored "Result_DateTime" preference, parsed by DateUtil.
	 * sDate and eDate are seconds, so "1000" becomes 1000000 ms, and both bounds are exclusive. An
	 * unparsable eDate falls back to 0, which makes the result false.
	 */
	public boolean isWithin()
	{
	    Date now = DateUtil.parseMinute(GolfHousekeeper.preferences.getString("Result_DateTime", null));
		long start = DisplayUtil.parseLongOrDefault(sDate, 0) * 1000;
		long end = DisplayUtil.parseLongOrDefault(eDate, 0) * 1000;
		return now.getTime() > start && now.getTime() < end;
	}
	
	public long getcDate() {
		return cDate * 1000;
	}

	public int getNum() {
		return num;
	}

	/**
	 * Converts the float price with DisplayUtil.toInt; ComparatorByRealPrice sorts on this value.
	 */
	public int getrPrice() {
		return DisplayUtil.toInt(rPrice);
	}

	public int getoPrice() {
		return DisplayUtil.toInt(oPrice);
	}

	public double getDistance() {
		return distance;
	}

	/**
	 * Maps full-width Chinese punctuation to ASCII. In replaceAll replacements a backslash only
	 * escapes the next character, so "\\," writes a plain comma. txt must be non-null because
	 * replaceAll is called on it directly.
	 */
	private String replaceTxt(String txt)
	{
    	String ret = txt.replaceAll("，", "\\,");
    	ret = ret.replaceAll("。","\\.");
    	ret = ret.replaceAll("！","\\!");
    	ret = ret.replaceAll("？","\\?");
    	ret = ret.replaceAll("“","\"");
    	ret = ret.replaceAll("”","\"");
    	ret = ret.replaceAll("、",",");
    	ret = ret.replaceAll("《","<<");
    	ret = ret.replaceAll("》", ">>");
	    	
    	return ret;
	}
	
	/**
	 * Returns converted text and leaves the stored field unchanged.
	 */
	public String getDrive() {
		return replaceTxt(drive);
	}

	public String getsIntro() {
		return replaceTxt(sIntro);
	}

	public String getrIntro() {
		return replaceTxt(rIntro);
	}

	public String getFacility() {
		return replaceTxt(facility);
	}

	/**
	 * Ignores a null commodity; otherwise it replaces the price, count and period fields. This
	 * changes what isDiscount and isWithin later report, and the commodity's id is recorded in
	 * commodityId.
	 */
	public void contentOverwrite(Commodity commodity)
	{
		if(commodity == null)
			return;

		this.rPrice = commodity.rPrice;
	    this.oPrice = commodity.oPrice;
	    this.num = commodity.num;
	    this.sDate = commodity.sDate;
	    this.eDate = commodity.eDate;

	    this.commodityId = commodity.id;
	}

    /**
     * Builds a new instance and assigns the inherited ContentEntity fields and this class's fields
     * one by one; string and other reference fields are shared with the source, not cloned.
     */
    public SiteDetail copy()
    {
        SiteDetail ret = new SiteDetail();

        ret.id = id;
        ret.identity = identity;
        ret.thumb = thumb;
        ret.content = content;
        ret.title = title;
        ret.description = description;
        ret.longitude = longitude;

        ret.siteId = siteId;
        ret.name = name;
        ret.first = first;
        ret.shortName = shortName;

        ret.city = city;
        ret.recommend =recommend;
        ret.rPrice = rPrice;
        ret.oPrice = oPrice;
        ret.loc = loc;
        ret.favorite = favorite;
        ret.icon = icon;
        ret.stocks = stocks;
        ret.rank = rank;
        ret.imgs = imgs;
        ret.type = type;
        ret.area = area;

        ret.designer = designer;
        ret.length = length;
        ret.cDate = cDate;
        ret.fSeed = fSeed;
        ret.sData = sData;
        ret.rSeed = rSeed;
        ret.addr = addr;
        ret.drive = drive;
        ret.sIntro = sIntro;
        ret.rIntro = rIntro;
        ret.rImgs = rImgs;
        ret.facility = facility;
        ret.receptPhone = receptPhone;
        ret.sitePhone = sitePhone;
        ret.commentNum = commentNum;
        ret.hole = hole;
        ret.memo = memo;
        ret.num = num;
        ret.sDate = sDate;
        ret.eDate = eDate;
        ret.car =car;
        ret.miniGolf = miniGolf;
        ret.count = count;
        ret.distance = distance;

        ret.commodityId = commodityId;

        return ret;
    }
}
