/*
 * A contact entry, plus one static list shared by all callers. The add, clean and set methods
 * change that list, and getMobileNumStr reads it.
 */
package com.fenrenix.golf.entity;

import android.graphics.Bitmap;

import com.fenrenix.golf.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactInfo {

	private static List contactInfoList = new ArrayList();

	public String contactName;
	public Bitmap contactImage;
	public List contactPhone;
	public String contactId;

	public static void addContactInfo(ContactInfo contactInfo) {
		contactInfoList.add(contactInfo);
	}

	public static void addContactInfoList(List contactInfos) {
		contactInfoList.addAll(contactInfos);
	}

	public static void cleanList() {
		// Replaces the list instead of clearing it, so a list returned earlier by
		// getContactInfoList keeps its old entries.
		contactInfoList = new ArrayList();
	}

	public static List getContactInfoList() {
		return contactInfoList;
	}

	public static void setContactInfoList(List contactInfoList) {
		ContactInfo.contactInfoList = contactInfoList;
	}

	/**
	 * Joins the first phone of each contact with commas, skipping null contacts, empty phone lists
	 * and blank numbers; contacts with "123" and "" give "123".
	 */
	public static String getMobileNumStr() {
		StringBuilder mobileNum = new StringBuilder("");
		for (Object tmpContactInfo : contactInfoList) {
			ContactInfo contactInfo = (ContactInfo) tmpContactInfo;
			if (contactInfo == null || contactInfo.contactPhone == null
					|| contactInfo.contactPhone.size() == 0) {
				continue;
			}
			String phone = (String) contactInfo.contactPhone.get(0);
			if (StringUtil.isBlank(phone)) {
				continue;
			}
			if (mobileNum.length() > 0) {
				mobileNum.append(",");
			}
			mobileNum.append(phone);
		}
		return mobileNum.toString();
	}

}
