/*
 * City record stored in t_city_info, with name, pinyin, code and an integer orderIndex.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.annotation.Column;
import com.fenrenix.golf.annotation.Table;

/**
 * 城市
 */
@Table(name = "t_city_info")
public class CityInfo extends BaseEntity {

	@Column
	public String name;
	@Column
	public String pinyin;
	@Column
	public String code;
	@Column
	public int orderIndex;
}
