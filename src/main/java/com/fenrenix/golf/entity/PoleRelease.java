/*
 * Holder for a golf club listing being published, with public fields and setters. images holds the
 * pictures as one Base64 string, and price stays text.
 */
package com.fenrenix.golf.entity;

// 球杆发布

public class PoleRelease {

	public String describe; // 描述
	public String name; // 球杆名称
	public String phone; // 电话
	public String price; // 价格
	public String images; // 图片（Base64）

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setImages(String images) {
		this.images = images;
	}
}
