/*
 * Public-field holder for a membership card's details, where every value, including price and fee,
 * is a string.
 */
package com.fenrenix.golf.entity;

// 会员卡详情

public class MemberShipInfo extends BaseEntity {

	public String name; // 贵宾卡名称
	public String own; // 所属人
	public String price; // 开通价格
	public String annualFee; // 年费
	public String validity; // 有效期
	public String phone; // 联系电话
	public String describe; // 详细描述

}
