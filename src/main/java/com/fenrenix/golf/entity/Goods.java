/*
 * Goods row for t_goods: ids, sDate and eDate as strings, actDate as a long, num and aPrice as
 * ints, plus name and icon.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.annotation.Column;
import com.fenrenix.golf.annotation.Table;

@Table(name = "t_goods")
public class Goods extends ContentEntity
{
	@Column
	public String seckillId;

	@Column
	public String sDate;

	@Column
	public String eDate;

	@Column
	public String goodsId;

	@Column
	public long actDate;

	@Column
	public int num;

	@Column
	public String goodsName;

	@Column
	public int aPrice;

	@Column
	public String icon;
}
