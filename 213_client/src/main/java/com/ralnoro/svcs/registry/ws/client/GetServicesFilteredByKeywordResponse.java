/*
 * Carries the reply of GetServicesFilteredByKeyword as repeated RegisteredService elements, with
 * the same lazily created list as GetServicesExResponse.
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
 * The response of GetServicesFilteredByKeyword: the SOAP services that have any of the keywords.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetServicesFilteredByKeywordResponse", propOrder = { "services" })
public class GetServicesFilteredByKeywordResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	@XmlElement(name = "RegisteredService")
	protected List<RegisteredService> services;

	// Returns the stored list, creating and keeping an empty one when none is set, so the result
	// is never null and changes to it change the response.
	public List<RegisteredService> getServices() {
		if (services == null) {
			services = new ArrayList<RegisteredService>();
		}
		return this.services;
	}

	public void setServices(List<RegisteredService> services) {
		this.services = services;
	}

}
