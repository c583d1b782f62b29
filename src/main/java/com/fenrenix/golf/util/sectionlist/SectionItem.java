/*
 * An immutable pair of a display name and a section key. Rows with equal section strings form one
 * group, and toString returns the name.
 */
package com.fenrenix.golf.util.sectionlist;

/**
 * 分组列表的一项: 显示的名字和所属分组
 */
public class SectionItem {

	public final String name;
	public final String section;

	public SectionItem(String name, String section) {
		this.name = name;
		this.section = section;
	}

	/** ArrayAdapter用它显示这一项 */
	@Override
	public String toString() {
		return name;
	}
}
