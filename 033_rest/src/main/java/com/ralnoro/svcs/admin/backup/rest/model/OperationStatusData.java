/*
 * Carries a short status reply for one operation: its id, its status translated to the
 * service-side string, and a list of links. The status is set only through the constructor, and
 * the links start empty until setLinks replaces them.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;
import com.ralnoro.svcs.admin.backup.rest.BackupController;
import com.ralnoro.svcs.backup.client.OperationDetails;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * status is the root element of the XML and JSON.
 *
 */
@XmlRootElement(name = "status")
@JsonPropertyOrder(value = { "id", "status", "links"})
public class OperationStatusData {

	private Links links = new Links();
	private OperationDetails.OperationStatus status;
	private String name;

	public OperationStatusData() {
	}
	public OperationStatusData(String name, OperationDetails.OperationStatus status) {
		this.name = name;
		this.status = status;
	}

	@XmlElementWrapper(name = "links")
	@XmlElement(name = "link")
	public List<Link> getLinks() {
		return links.getLinks();
	}

	public void setLinks(List<Link> links) {
		// Wraps the given list in a new Links object, replacing any earlier links.
		this.links = new Links(links);
	}

	
	// Looks up the service-side constant by the status enum's name; a null status, as after the
	// no-argument constructor, gives UNKNOWN.
	@XmlElement
	public String getStatus() {
		if(status!=null){
			return BackupController.serviceSideStatusConstants.valueOf(status.name()).toString();
		}else
			return BackupController.serviceSideStatusConstants.UNKNOWN.toString();
	}
	
	@XmlElement
	public String getId() {
		return this.name;
	}
	
	public void setId(String name) {
		this.name = name;
	}
	
}
