/*
 * Holds one course review for the rank_info table. fromJson fills the id, the user's overall
 * score, the comment text, the author's nickname and the date, and formats that date for display.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.annotation.Column;
import com.fenrenix.golf.annotation.Table;
import com.fenrenix.golf.util.DateUtil;

import org.json.JSONObject;

@Table(name = "rank_info")
public class RankInfo extends BaseEntity {
	private static final String REQUEST_RANDLIST_KEY_ID = "_id";
	private static final String REQUEST_RANDLIST_KEY_RANK = "rank";
	private static final String REQUEST_RANDLIST_KEY_COMMENT = "comment";
	private static final String REQUEST_RANDLIST_KEY_USER = "nick";
	private static final String REQUEST_RANDLIST_KEY_DATE = "date";
	@Column
	public String rankId;
	@Column
	public String commentAdapterName;
	@Column
	public float rank;
	@Column
	public String comment;
	@Column
	public String user;
	@Column
	public String date;
	@Column
	public long longDate;
	@Column
	public String siteId;
	@Column
	public float frank;
	@Column
	public float lrank;
	@Column
	public float hrank;
	@Column
	public float crank;
	@Column
	public float erank;
	@Column
	public int userRank;
	
	/**
	 * The JSON "rank" value goes into userRank, not rank. The float scores rank, frank, lrank,
	 * hrank, crank and erank, along with siteId, are left at their defaults.
	 */
	public static RankInfo fromJson(JSONObject object)
	{
		RankInfo rankInfo=new RankInfo();
		rankInfo.rankId = object.optString(REQUEST_RANDLIST_KEY_ID);
		rankInfo.userRank = object.optInt(REQUEST_RANDLIST_KEY_RANK);
		// Every parsed review gets the same fixed label, which means "overall impression".
		rankInfo.commentAdapterName="总体印象";
		rankInfo.comment = object.optString(REQUEST_RANDLIST_KEY_COMMENT);
		rankInfo.user=object.optString(REQUEST_RANDLIST_KEY_USER);
		rankInfo.longDate= object.optLong(REQUEST_RANDLIST_KEY_DATE);
		// longDate is in seconds; date is its formatted text, derived here so the two always
		// agree.
		rankInfo.date=DateUtil.formatDateFromSeconds(rankInfo.longDate);
		return rankInfo;
		
	}



}
