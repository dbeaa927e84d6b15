/*
 * JAXB holder that writes LocationData entries as location elements under locations. The
 * no-argument form starts empty; the other keeps the caller's collection by reference, and the
 * getter returns it live.
 */
package com.ralnoro.svcs.web.data.identity;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

@XmlRootElement(name="locations")
public class Locations {
	
	Collection<LocationData> locations;
	
	public Locations() {
		this.locations = new ArrayList<LocationData>();
	}
	
	public Locations(Collection<LocationData> locations) {
		this.locations = locations;
	}

	@XmlElement(name="location")
	public Collection<LocationData> getLocations() {
		return locations;
	}
}
