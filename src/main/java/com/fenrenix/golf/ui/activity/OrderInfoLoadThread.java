/*
 * Builds the confirmation-order summary off the UI thread from three sources: the activity's
 * chosen date and isSeckill fields, the logged-in member, and the site record. Each text field
 * starts as a placeholder and keeps it when its source is missing. The finished
 * ConfirmationOrderInfo goes to the activity's handler as message 10001. The isSeckill flag
 * switches the person count, price, site lookup and the values written back to the activity.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.MemberDao;
import com.fenrenix.golf.dao.SiteDao;
import com.fenrenix.golf.entity.ConfirmationOrderInfo;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.util.DateUtil;

class OrderInfoLoadThread extends Thread {
	final ConfirmationOrderActivity	activity;

	OrderInfoLoadThread(ConfirmationOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String shortImage = "";
		String shortText = "--";
		String courtPhoneNum = "--";
		String balkDate = "--:--";
		String reserveDate = "--年--月--日";
		String reservePerson = "--";
		String phoneNum = "--";
		String reservePrice = "--";
		String reserveAllPrice = "--";
		String reservePersonNum;
		// With isSeckill, the count comes from seckillNum. Otherwise it comes from the stored
		// Result_People_Num preference, which is empty if it was never saved.
		if (activity.isSeckill){
			reservePersonNum = String.valueOf(activity.seckillNum);
		}else{
			reservePersonNum = GolfHousekeeper.preferences.getString("Result_People_Num", "");
		}
		// finalDateTime must hold a date and a time separated by one space. The first piece is
		// formatted by DateUtil and the second is used as the time; any other piece count keeps
		// both placeholders.
		String[] reserveDateAndBalkDate = activity.finalDateTime.split(" ");
		if (reserveDateAndBalkDate != null && reserveDateAndBalkDate.length == 2) {
			reserveDate = DateUtil.toChineseDate(reserveDateAndBalkDate[0]);
			balkDate = reserveDateAndBalkDate[1];
		}
		String auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
		MemberInfo member = MemberDao.findByAuth(auth);
		if (null != member) {
			String memberSex = "";
			// memberSex must not be null here. Any value other than the two recognised ones gets
			// the combined form of address.
			if (member.memberSex.equals("男")) {
				memberSex = "先生";
			} else if (member.memberSex.equals("女")) {
				memberSex = "女士";
			} else {
				memberSex = "先生/女士";
			}
			reservePerson = member.name + " " + memberSex;
			phoneNum = member.memberPhoneNum;
		}
		SiteDetail site = null;
		// With isSeckill, the site is read by id alone; otherwise the commodity id is passed as
		// well.
		if(activity.isSeckill){
			site = SiteDao.findBySiteId(activity.siteId);
		}else{
			site = SiteDao.findBySiteIdWithContent(activity.siteId, activity.commodityId);
		}
		if (null != site) {
			// Concatenating with an empty string turns a null field into the text null instead of
			// throwing.
			shortImage = "" + site.icon;
			shortText = "" + site.name;
			courtPhoneNum = "" + site.receptPhone;
			// With isSeckill, the unit price is seckillPrice. Otherwise it is rPrice truncated to
			// an int, so 380.9 becomes 380.
			reservePrice = String.valueOf(activity.isSeckill? activity.seckillPrice:(int)site.rPrice);
			// With isSeckill, the total is seckillPrice times seckillNum. Otherwise the unit price
			// and person count are parsed as floats and multiplied, e.g. 380 × 4 = 1520. An empty
			// or non-numeric person count makes parseFloat throw NumberFormatException, which ends
			// this thread with no message sent.
			reserveAllPrice = String
					.valueOf(activity.isSeckill?activity.seckillPrice * activity.seckillNum:(int)(Float.parseFloat(reservePrice)
							* Float.parseFloat(reservePersonNum)));
			// Both branches set extraDateTime to the site short name. isSeckill fills courtAddress
			// and courtName with the activity date; otherwise they get the site's sDate and eDate.
			// All three are set before the message is sent.
			if(activity.isSeckill){
				activity.extraDateTime = site.shortName;
				activity.courtAddress = String.valueOf(activity.seckillActDate);
				activity.courtName = String.valueOf(activity.seckillActDate);
			}else{
				activity.extraDateTime = site.shortName;
				activity.courtAddress = site.sDate;
				activity.courtName = site.eDate;
			}
		}

		ConfirmationOrderInfo info = new ConfirmationOrderInfo();
		info.confirmationOrderReserveDate = reserveDate;
		info.confirmationOrderBalkDate = balkDate;
		info.confirmationOrderShortImage = shortImage;
		info.confirmationOrderShortText = shortText;
		info.confirmationOrderCourtPhoneNum = courtPhoneNum;
		info.confirmationOrderReservePerson = reservePerson;
		info.confirmationOrderPhoneNum = phoneNum;
		info.confirmationOrderUnitPrice = reservePrice;
		info.confirmationOrderReservePersonNum = reservePersonNum;
		// On-site payment is fixed at zero, so the reserve price, advance deduction and total all
		// carry the same computed amount.
		info.confirmationOrderSitePay = "0";
		info.confirmationOrderReservePrice = reserveAllPrice;
		info.confirmationOrderBuckleAdvance = reserveAllPrice;
		info.confirmationOrderReserveAllPrice = reserveAllPrice;

		Message msg = new Message();
		msg.what = 10001;
		msg.obj = info;
		activity.handler.sendMessage(msg);
	}
}
