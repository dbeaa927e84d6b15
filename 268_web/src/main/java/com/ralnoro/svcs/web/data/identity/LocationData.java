/*
 * Wraps a Location in the ContentObjectData base as a location element. Post code, address, city,
 * area and country pass straight through to it. Every accessor reaches the Location through
 * toLocation, which casts the base component.
 */
package com.ralnoro.svcs.web.data.identity;

import com.ralnoro.svcs.resource.platform.resourcebase.client.Location;
import com.ralnoro.svcs.web.data.content.ContentObjectData;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Content-object view of a Location. The location type is read and written as type; setType
 * delegates to setLocationType.
 */
@XmlRootElement(name="location")
public class LocationData extends ContentObjectData {

	public LocationData() {
		this(new Location());
	}
	
	public LocationData(Location location) {
		super(location);
	}

	public String getPostCode() {
		return this.toLocation().getPostCode();
	}

	public void setPostCode(String postCode) {
		this.toLocation().setPostCode(postCode);
	}

	public String getAddress() {
		return this.toLocation().getAddress();
	}

	public void setAddress(String address) {
		this.toLocation().setAddress(address);
	}

	public String getCity() {
		return this.toLocation().getCity();
	}

	public void setCity(String city) {
		this.toLocation().setCity(city);
	}

	public String getArea() {
		return this.toLocation().getArea();
	}

	public void setArea(String area) {
		this.toLocation().setArea(area);
	}

	public String getCountry() {
		return this.toLocation().getCountry();
	}

	public void setCountry(String country) {
		this.toLocation().setCountry(country);
	}

	public String getType() {
		return this.toLocation().getLocationType();
	}

	/**
	 * Writes the same Location field that setType writes, so both names change one value.
	 */
	public void setLocationType(String locationType) {
		this.toLocation().setLocationType(locationType);
	}

	public void setType(String type) {
		this.setLocationType(type);
	}

	@Override
	public long getInternalVersion() {
		// Reads the version from the Location itself, overriding the base class method.
		return this.toLocation().getInternalVersion();
	}
	
	public Location toLocation() {
		// Throws ClassCastException if the base component is not a Location; every accessor above
		// fails the same way in that case.
		return (Location) this.toContentComponent();
	}

}
