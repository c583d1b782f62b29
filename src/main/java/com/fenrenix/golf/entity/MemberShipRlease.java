/*
 * Holder for a membership listing being published. Its fields are public and also have setters,
 * but there are no getters. Price, fee and validity are kept as strings, so nothing is parsed
 * here.
 */
package com.fenrenix.golf.entity;

// 会籍发布

public class MemberShipRlease {

	public String name; // 名称
	public String price; // 价格
	public String validity; // 有效期
	public String annualFee; // 年费
	public String phone; // 联系电话
	public String describe; // 详细描述

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}

	public void setAnnualFee(String annualFee) {
		this.annualFee = annualFee;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}
}
