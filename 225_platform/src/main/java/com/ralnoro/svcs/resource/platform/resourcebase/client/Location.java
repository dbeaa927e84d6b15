package com.ralnoro.svcs.resource.platform.resourcebase.client;

import com.ralnoro.svcs.content.framework.client.ContentObject;

import java.io.Serializable;

/**
 * A postal location of a user: its address, city, area, post code and country, and the kind of
 * location it is (such as Home or Office).
 */
public class Location extends ContentObject implements Serializable {

	private static final long serialVersionUID = 1L;
	protected String locationType;
	protected String address;
	protected String city;
	protected String area;
	protected String postCode;
	protected String country;

	public String getLocationType() {
		return locationType;
	}

	public void setLocationType(String value) {
		this.locationType = value;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String value) {
		this.address = value;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String value) {
		this.city = value;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String value) {
		this.area = value;
	}

	public String getPostCode() {
		return postCode;
	}

	public void setPostCode(String value) {
		this.postCode = value;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String value) {
		this.country = value;
	}
}
