/*
 * Describes a golf club listing, with fields mapped to the t_pole table through @Column. All
 * values, including price and time, are kept as strings.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.annotation.Column;
import com.fenrenix.golf.annotation.Table;

@Table(name = "t_pole")
public class Pole extends ContentEntity {

	@Column
	public String poleId; // 球杆ID
	@Column
	public String icon; // ICON
	@Column
	public String name; // 球杆名称
	@Column
	public String type; // 类型
	@Column
	public String price; // 价格
	@Column
	public String time; // 时间
	@Column
	public String phone; // 电话
	@Column
	public String describe; // 描述
	@Column
	public String own; // 所有人

}
