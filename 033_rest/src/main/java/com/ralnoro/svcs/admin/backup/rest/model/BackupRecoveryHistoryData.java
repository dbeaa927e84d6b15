/*
 * Response body for an operation-history query: a collection of OperationHistoryData entries plus
 * a list of hypermedia links, both exposed through bean getters and setters for XML and JSON
 * output.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;

import java.util.Collection;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@JsonPropertyOrder({"history","links"})
@XmlRootElement(name = "history")
public class BackupRecoveryHistoryData {
	
	// Initialized in an instance block so getLinks works on every instance, including ones built
	// by the no-arg constructor.
	private Links links;
	{
		links = new Links();
	}
	Collection<OperationHistoryData> lstBackupRecoveryDetails;

	public BackupRecoveryHistoryData() {
		
	}
	public BackupRecoveryHistoryData(
			Collection<OperationHistoryData> lstBackupRecoveryDetails) {
		this.lstBackupRecoveryDetails = lstBackupRecoveryDetails;
	}

	@XmlElementWrapper(name="links")
    @XmlElement(name="link")
	public List<Link> getLinks(){
		return this.links.getLinks();
	}
	// Replaces the links wholesale by wrapping the given list in a new Links.
	public void setLinks (List<Link> links) {
		this.links = new Links(links);
	}
	@XmlElement
	public Collection<OperationHistoryData> getHistory() {
		return lstBackupRecoveryDetails;
	}

	public void setHistory(
			Collection<OperationHistoryData> lstBackupRecoveryDetails) {
		this.lstBackupRecoveryDetails = lstBackupRecoveryDetails;
	}

}
