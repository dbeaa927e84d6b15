/*
 * Serializes a collection of ServiceData entries, each one emitted as a "service" element.
 */
package com.ralnoro.svcs.web.data.registry;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

@XmlRootElement
public class Services {
	
	Collection<ServiceData> services = new ArrayList<ServiceData>();
	
	public Services() {
	}
	
	/**
	 * Goes through setServices, so the caller's collection replaces the default empty list and may
	 * be null.
	 */
	public Services(Collection<ServiceData> services) {
		setServices(services);
	}
	
	
	@XmlElement(name="service")
	public Collection<ServiceData> getServices() {
		return services;
	}
	public void setServices(Collection<ServiceData> services) {
		this.services = services;
	}

}
