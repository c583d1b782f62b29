/*
 * Persists type, key and value columns in t_dictionary; TYPE_IMAGE_URL_MAPPING is a ready-made
 * type string.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.annotation.Column;
import com.fenrenix.golf.annotation.Table;

@Table(name = "t_dictionary")
public class Dictionary extends BaseEntity
{
	public static final String TYPE_IMAGE_URL_MAPPING = "IMAGE_URL_MAPPING";

	@Column
	public String type;

	@Column
	public String key;

	@Column
	public String value;
}
