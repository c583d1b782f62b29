/*
 * Records one favorited course in t_favorite by its course ID and city ID.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.annotation.Column;
import com.fenrenix.golf.annotation.Table;

@Table(name = "t_favorite")
public class Favorite extends BaseEntity
{
	@Column
	public String city;// 收藏的球场所在的城市ID

	@Column
	public String siteId;// 收藏的球场ID
}
