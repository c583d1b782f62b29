/*
 * Holds the values of an order confirmation as display strings with no parsing: short text and
 * image, two phone numbers, three price fields, site payment, advance amount, two dates, and the
 * reserving person and head count.
 */
package com.fenrenix.golf.entity;

public class ConfirmationOrderInfo extends ContentEntity {
	public String confirmationOrderShortText;
	public String confirmationOrderShortImage;

	public String confirmationOrderCourtPhoneNum;
	public String confirmationOrderPhoneNum;

	public String confirmationOrderReserveAllPrice;
	public String confirmationOrderReservePrice;
	public String confirmationOrderUnitPrice;

	public String confirmationOrderSitePay;

	public String confirmationOrderBuckleAdvance;

	public String confirmationOrderBalkDate;

	public String confirmationOrderReserveDate;
	public String confirmationOrderReservePerson;
	public String confirmationOrderReservePersonNum;

}
