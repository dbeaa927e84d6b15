/*
 * Carries a collection of backup schedule mappers together with hypermedia links for JSON and XML
 * binding. In XML the links are written inside a links element, one link element each.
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

@JsonPropertyOrder({ "backupSchedules", "links" })
@XmlRootElement
public class Schedules {

	// Starts as a new Links rather than null. setLinks replaces it with a new Links built from the
	// given list instead of changing this object.
	private Links links = new Links();

	Collection<BackupScheduleMapper> lstBackupRecoveryDetails;

	public Schedules(){}

	public Schedules(Collection<BackupScheduleMapper> backupSchedules)
	{
		this.lstBackupRecoveryDetails = backupSchedules;
	}

	@XmlElementWrapper(name = "links")
	@XmlElement(name = "link")
	public List<Link> getLinks() {
		return links.getLinks();
	}

	public void setLinks(List<Link> links) {
		this.links = new Links(links);
	}
	
	@XmlElement
	public Collection<BackupScheduleMapper> getBackupSchedules()
	{
		return this.lstBackupRecoveryDetails;
	}
	
	public void setBackupSchedules(Collection<BackupScheduleMapper> scheduleMappers)
	{
		this.lstBackupRecoveryDetails = scheduleMappers;
	}
	
	
}
