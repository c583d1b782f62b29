/*
 * Maps one member's profile between a server JSON object and a table-annotated entity, and builds
 * file paths for the member's head images. formJson fills the fields from JSON keys, derives
 * memberAge from the birth value and turns the numeric gender code into a text label. toJson
 * writes most of those fields back and maps the label back to a code. Both photo-path methods rely
 * on mId, so they are meant to be called after formJson or after mId is set.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.annotation.Column;
import com.fenrenix.golf.annotation.Table;
import com.fenrenix.golf.util.DateUtil;
import com.fenrenix.golf.util.FileUtil;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "member_info")
public class MemberInfo extends ContentEntity {
	/**
	 * JSON key names used by both formJson and toJson, so a key change here affects reading and
	 * writing alike.
	 */
	private static final String REQUEST_MEMBERINFO_KEY_ID = "_id";
	private static final String REQUEST_MEMBERINFO_KEY_NAME = "name";
	private static final String REQUEST_MEMBERINFO_KEY_ICON = "icon";
	private static final String REQUEST_MEMBERINFO_KEY_NICK = "nick";
	private static final String REQUEST_MEMBERINFO_KEY_MOBILE = "mobile";
	private static final String REQUEST_MEMBERINFO_KEY_EMAIL = "email";
	private static final String REQUEST_MEMBERINFO_KEY_TITLE = "title";
	private static final String REQUEST_MEMBERINFO_KEY_CITY = "city";
	private static final String REQUEST_MEMBERINFO_KEY_CREDIT = "credit";
	private static final String REQUEST_MEMBERINFO_KEY_ALMOST = "almost";
	private static final String REQUEST_MEMBERINFO_KEY_BIRTH = "birth";
	private static final String REQUEST_MEMBERINFO_KEY_BUSINESS = "business";
	private static final String REQUEST_MEMBERINFO_KEY_DEGREE = "degree";
	private static final String REQUEST_MEMBERINFO_KEY_GENDER = "gender";

	@Column
	public String mId;
	@Column
	public String name;
	@Column
	public String icon;
	@Column
	public String memberNickName;
	@Column
	public String memberPhoneNum;
	@Column
	public int memberAge;
	@Column
	public String memberIndustry;
	@Column
	public String memberPosition;
	@Column
	public String memberEducation;
	@Column
	public String memberArea;
	@Column
	public String memberMailbox;
	@Column
	public String memberVantages;
	@Column
	public String memberDifferencePoint;
	@Column
	public String memberSex;
	public String memberMicroblogging;
	public String memberPhoto;
	@Column
	public String auth;
	@Column
	public long memberBirth;
	public String memberName;
	public long memberReservedBalance;
	public long memberConsumeTotal;

	/**
	 * optString yields an empty string for a missing key, and optLong and optInt yield 0. A
	 * payload without "birth" therefore gets memberBirth 0, and an age computed from that.
	 */
	public static MemberInfo formJson(JSONObject memberjsonObject) {
		MemberInfo memberInfo = new MemberInfo();
		memberInfo.mId = memberjsonObject
				.optString(REQUEST_MEMBERINFO_KEY_ID);
		memberInfo.name = memberjsonObject.optString(REQUEST_MEMBERINFO_KEY_NAME);
		memberInfo.icon = memberjsonObject.optString(REQUEST_MEMBERINFO_KEY_ICON);
		memberInfo.memberNickName = memberjsonObject
				.optString(REQUEST_MEMBERINFO_KEY_NICK);
		memberInfo.memberPhoneNum = memberjsonObject
				.optString(REQUEST_MEMBERINFO_KEY_MOBILE);
		memberInfo.memberIndustry = memberjsonObject
				.optString(REQUEST_MEMBERINFO_KEY_BUSINESS);
		memberInfo.memberPosition = memberjsonObject
				.optString(REQUEST_MEMBERINFO_KEY_TITLE);
		memberInfo.memberEducation = memberjsonObject
				.optString(REQUEST_MEMBERINFO_KEY_DEGREE);
		memberInfo.memberMailbox = memberjsonObject
				.optString(REQUEST_MEMBERINFO_KEY_EMAIL);
		memberInfo.memberArea = memberjsonObject
				.optString(REQUEST_MEMBERINFO_KEY_CITY);
		memberInfo.memberVantages = memberjsonObject
				.optString(REQUEST_MEMBERINFO_KEY_CREDIT);
		memberInfo.memberDifferencePoint = memberjsonObject
				.optString(REQUEST_MEMBERINFO_KEY_ALMOST);
		memberInfo.memberBirth = memberjsonObject
				.optLong(REQUEST_MEMBERINFO_KEY_BIRTH);
		// The age is derived from the birth value just read, so this line must stay after the
		// birth assignment.
		memberInfo.memberAge = DateUtil.yearDifference(memberInfo.memberBirth);
		int gender = memberjsonObject
				.optInt(REQUEST_MEMBERINFO_KEY_GENDER);
		// Codes 0, 1 and 2 become the labels for male, female and unknown. Any other code, such as
		// 5, leaves memberSex null.
		switch (gender) {
		case 0:
			memberInfo.memberSex = "男";
			break;
		case 1:
			memberInfo.memberSex = "女";
			break;
		case 2:
			memberInfo.memberSex = "未知";
			break;

		default:
			break;
		}
		return memberInfo;
	}

	/**
	 * Returns null for a null member. Otherwise it builds a new object; mId and icon are not
	 * written.
	 */
	public static JSONObject toJson(MemberInfo memberInfo)
			throws JSONException {

		if (memberInfo == null) {
			return null;
		}
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(REQUEST_MEMBERINFO_KEY_NAME, memberInfo.name);
		jsonObject.put(REQUEST_MEMBERINFO_KEY_NICK,
				memberInfo.memberNickName);
		jsonObject.put(REQUEST_MEMBERINFO_KEY_MOBILE,
				memberInfo.memberPhoneNum);
		jsonObject.put(REQUEST_MEMBERINFO_KEY_BUSINESS,
				memberInfo.memberIndustry);
		jsonObject.put(REQUEST_MEMBERINFO_KEY_TITLE,
				memberInfo.memberPosition);
		jsonObject.put(REQUEST_MEMBERINFO_KEY_DEGREE,
				memberInfo.memberEducation);
		jsonObject.put(REQUEST_MEMBERINFO_KEY_CITY,
				memberInfo.memberArea);
		jsonObject.put(REQUEST_MEMBERINFO_KEY_EMAIL,
				memberInfo.memberMailbox);
		jsonObject.put(REQUEST_MEMBERINFO_KEY_CREDIT,
				memberInfo.memberVantages);
		jsonObject.put(REQUEST_MEMBERINFO_KEY_ALMOST,
				memberInfo.memberDifferencePoint);
		jsonObject.put(REQUEST_MEMBERINFO_KEY_BIRTH,
				memberInfo.memberBirth);
		// Reverse of the gender switch in formJson: "男" gives 0, "女" gives 1, and anything else,
		// including null, gives 2. So a member read with code 5 is written back as 2.
		int gen = "男".equals(memberInfo.memberSex) ? 0 : ("女"
				.equals(memberInfo.memberSex) ? 1 : 2);
		jsonObject.put(REQUEST_MEMBERINFO_KEY_GENDER, gen);

		return jsonObject;
	}

	/**
	 * Builds root + "/content/images/head_" + mId. For mId "abc" the result ends in
	 * "/content/images/head_abc". A null mId gives "head_null".
	 */
	public String getMemberPhotoAbsolutePath() {
		String root = FileUtil.getExternalFolder();
		String path = root + "/content/images/";
		String name = "head_" + mId;
		return path + name;
	}
	
	/**
	 * Same folder as getMemberPhotoAbsolutePath but with prefix "head_2_", so mId "abc" gives
	 * ".../content/images/head_2_abc" and the two images never share a name.
	 */
	public String getMemberPhotoAbsolutePath_2() {
		String root = FileUtil.getExternalFolder();
		String path = root + "/content/images/";
		String name = "head_2_" + mId;
		return path + name;
	}
}
