/*
 * Plain bean for a site with city, name, type and id, each a private field with a getter and
 * setter; unlike the other beans here it does not implement Serializable.
 */
package com.fenrenix.golf.entity;

public class Site {
	private String city;

	private String name;

	private String siteType;

	private String _id;

	public String getCity() {
		return city;
	}

	public String getName() {
		return name;
	}

	public String getSiteType() {
		return siteType;
	}

	public String get_id() {
		return _id;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSiteType(String siteType) {
		this.siteType = siteType;
	}

	public void set_id(String _id) {
		this._id = _id;
	}
}
