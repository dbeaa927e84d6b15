/*
 * Exposes a registered service as a "service" element. Each field is read from the wrapped
 * RegisteredService at serialization time.
 */
package com.ralnoro.svcs.web.data.registry;

import com.ralnoro.svcs.registry.client.RegisteredService;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="service")
public class ServiceData {

	/**
	 * Null after the no-argument constructor, in which case every getter throws.
	 */
	RegisteredService service;
	
	public ServiceData() {
	}
	
	public ServiceData(RegisteredService service) {
		this.service = service;
	}
	

	@XmlElement
	public String getName() {
		return service.getName();
	}
	
	@XmlElement
	public String getUrl() {
		return service.getUrl();
	}

	@XmlElement
	public String getServiceInterface() {
		return service.getServiceInterface();
	}
	
	@XmlElement
	public String getVersion() {
		// Joins the three version parts with dots, so major 2, minor 1 and micro 0 give "2.1.0".
		return service.getMajorVersion() + "." + service.getMinorVersion() + "." + service.getMicroVersion();
	}

	@XmlElement
	public String getType() {
		// Uses name() of the service type; a null type throws.
		return service.getServiceType().name();
	}
}
