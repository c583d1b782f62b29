/*
 * Account history entry stored in consume_record. fromJson maps one JSON record, stamps it with
 * the stored login auth and preformats its date. getConsumeProjectName and getMemo then branch on
 * the type string, where "charge" and "spent" are the known kinds. The balance, total and
 * currBalance columns are not set by fromJson and stay at 0.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.annotation.Column;
import com.fenrenix.golf.annotation.Table;
import com.fenrenix.golf.util.DateUtil;
import com.fenrenix.golf.util.StringUtil;

import org.json.JSONObject;

@Table(name = "consume_record")
public class ConsumeRecordInfo extends BaseEntity {
	private static final String REQUEST_ACCOUNTLIST_KEY_SUM = "sum";
	private static final String REQUEST_ACCOUNTLIST_KEY_MEMO = "memo";
	private static final String REQUEST_ACCOUNTLIST_KEY_TYPE = "type";
	private static final String REQUEST_ACCOUNTLIST_KEY_DATE = "date";
	private static final String REQUEST_ACCOUNTLIST_KEY_ID = "_id";

	private static final String REQUEST_ACCOUNTLIST_KEY_SITE = "siteName";

	/**
	 * Values of the type key: CHANGE holds "charge" and marks a top-up, and SPENT marks a booking
	 * payment.
	 */
	private static final String CHANGE = "charge";
	private static final String SPENT = "spent";
	
	@Column
	public String memo;
	@Column
	public String auth;
	@Column
	public String cId;
	@Column
	public long date;
	@Column
	public String consumeDate;
	@Column
	public String consumeMoney;
	@Column
	public String consumeProject;
	@Column
	public int balance;
	
	@Column
	public int total;
	
	@Column
	public String consumeDetails;
	
	@Column
	public int currBalance;

	public static ConsumeRecordInfo fromJson(JSONObject jsonObject) {
		ConsumeRecordInfo recordInfo = new ConsumeRecordInfo();

		// Each parsed row carries the auth stored at parse time, or an empty string if none is
		// stored.
		recordInfo.auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
		recordInfo.cId = jsonObject.optString(REQUEST_ACCOUNTLIST_KEY_ID);
		// optLong gives 0 for a missing date, and that 0 is still formatted.
		recordInfo.date = jsonObject.optLong(REQUEST_ACCOUNTLIST_KEY_DATE);
		recordInfo.consumeDate = DateUtil.formatDateFromSeconds(recordInfo.date);
		recordInfo.consumeProject = jsonObject.optString(REQUEST_ACCOUNTLIST_KEY_TYPE);
		recordInfo.consumeMoney = jsonObject.optString(REQUEST_ACCOUNTLIST_KEY_SUM);
		recordInfo.consumeDetails= jsonObject.optString(REQUEST_ACCOUNTLIST_KEY_SITE);
		recordInfo.memo = jsonObject.optString(REQUEST_ACCOUNTLIST_KEY_MEMO);

		return recordInfo;
	}
	
	/**
	 * Any type besides the two known ones yields an empty label.
	 */
	public String getConsumeProjectName(){
		if(CHANGE.equals(consumeProject)){
			return "充值";
		}
		if(SPENT.equals(consumeProject)){
			return "订场";
		}
		return "";
	}
	
	/**
	 * A charge shows its memo and a spent entry shows the site name; blank values and unknown
	 * types give an empty string.
	 */
	public String getMemo(){
		
		if(CHANGE.equals(consumeProject)){
			if(!StringUtil.isBlank(memo)){
				return memo;
			}
		}
		if(SPENT.equals(consumeProject)){
			if(!StringUtil.isBlank(consumeDetails)){
				return consumeDetails;
				
			}
		}
		
		return "";
	}
	

}
