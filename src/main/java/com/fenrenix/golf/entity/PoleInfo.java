/*
 * Describes a golf club listing with string fields and bean accessors. Unlike Pole, it has no
 * table annotations, and it keeps its images as one comma-separated string in imgs that
 * getTopImageArr splits apart.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.util.StringUtil;

public class PoleInfo extends ContentEntity {

	public String poleId; // 球杆ID
	public String name; // 球杆名称
	public String type; // 类型
	public String price; // 价格
	public String time; // 时间
	public String phone; // 电话
	public String imgs; // 图片
	public String describe; // 描述
	public String own; // 所有人

	public String getDescribe() {
		return describe;
	}
	public String getImgs() {
		return imgs;
	}
	public String getName() {
		return name;
	}
	public String getOwn() {
		return own;
	}
	public String getPhone() {
		return phone;
	}
	public String getPoleId() {
		return poleId;
	}
	public String getPrice() {
		return price;
	}
	public String getTime() {
		return time;
	}
	public String[] getTopImageArr() {
		// Splits imgs on commas without trimming; for example, "a.jpg,b.jpg" gives ["a.jpg",
		// "b.jpg"]. A value that StringUtil.isBlank treats as blank gives null, not an empty
		// array, so callers must check for null.
		return StringUtil.isBlank(imgs)?null:imgs.split(",");
	}
	public String getType() {
		return type;
	}
	public void setDescribe(String describe) {
		this.describe = describe;
	}
	public void setImgs(String imgs) {
		this.imgs = imgs;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOwn(String own) {
		this.own = own;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPoleId(String poleId) {
		this.poleId = poleId;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	
}
