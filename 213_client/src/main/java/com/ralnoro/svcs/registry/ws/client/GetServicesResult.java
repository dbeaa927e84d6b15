/*
 * Holds a list of Service elements rather than RegisteredService ones, so its members are a
 * different bound type from those in the two responses.
 */
package com.ralnoro.svcs.registry.ws.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The SOAP services of the registry, in their short form.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetServicesResult", propOrder = { "services" })
public class GetServicesResult implements Serializable {

	private static final long serialVersionUID = 1L;

	@XmlElement(name = "Service")
	protected List<Service> services;

	// When the field is null it is set to a new empty ArrayList before return, so repeated calls
	// hand back the same list and never null.
	public List<Service> getServices() {
		if (services == null) {
			services = new ArrayList<Service>();
		}
		return this.services;
	}

	public void setServices(List<Service> services) {
		this.services = services;
	}

}
