package com.fenrenix.golf.entity;

import com.fenrenix.golf.annotation.Column;
import com.fenrenix.golf.annotation.Table;

// 会员卡

@Table(name = "t_membership")
public class MemberShip extends ContentEntity {

	/**
	 * Every column, price and time included, is held as a string and is never parsed here.
	 */
	@Column
	public String membershipId; // ID
	@Column
	public String icon; // ICON
	@Column
	public String name; // 贵宾卡名称
	@Column
	public String price; // 开通价格
	@Column
	public String own; // 所属人
	@Column
	public String time; // 开通时间
	@Column
	public String phone; // 联系电话
	@Column
	public String describe; // 详细描述
	@Column
	public String validity; // 有效期
	@Column
	public String type; // 类型

}
