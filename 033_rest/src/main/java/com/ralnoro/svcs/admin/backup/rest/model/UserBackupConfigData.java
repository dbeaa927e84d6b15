/*
 * Describes a backup configuration for JSON and for an XML configuration element: vault location,
 * notification addresses, retention, scheduling permission, filter, per-source settings and tier
 * settings. Some setters filter their input. Null vault locations and email lists are ignored, and
 * non-positive retention days are stored as -1. So a partially filled request leaves those values
 * as they were.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@JsonPropertyOrder(value = { "id", "vaultLocation", "emailToList", "scheduledBackupsAllowed", "daysToRetainBackup", "filter" })
@XmlRootElement(name = "configuration")
public class UserBackupConfigData {

	// The id is the literal "default" until setId is called.
	private String id  = "default";

	private String vaultLocation;

	private String[] emailToList;

	// Public Boolean whose null means unset; getScheduledBackupsAllowed reports null as false.
	public Boolean scheduledBackupsAllowed = null;

	// Stays 0 until setDaysToRetainBackup runs. After that it is either a positive day count or
	// -1.
	private int daysToRetainBackup;
	
	private ConfigurationFilterData filter;
	
	private List<UserSourceConfigData> sourceconfiguration;
	
    private SASTiersData tierConfiguration;
	
	public SASTiersData getTierConfiguration() {
    	return tierConfiguration;
    }

	public void setTierConfiguration(SASTiersData tierConfiguration) {
    	this.tierConfiguration = tierConfiguration;
    }

	public List<UserSourceConfigData> getSourceconfiguration() {
    	return sourceconfiguration;
    }
	
	public void setSourceconfiguration(List<UserSourceConfigData> sourceconfiguration) {
    	this.sourceconfiguration = sourceconfiguration;
    }
	
	// Initialized at construction like the other fields even though it is declared after methods.
	// setLinks swaps in a new Links built from the list.
	private Links links = new Links();

	public String getId() {
		return this.id;
	}
	
	public void setId(String id)
	{
		this.id = id;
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
	public String getVaultLocation() {
		return vaultLocation;
	}

	public void setVaultLocation(String vaultLocation) {
		if (vaultLocation != null)
			this.vaultLocation = vaultLocation;
	}

	@XmlElement
	public String[] getEmailToList() {
		return emailToList;
	}

	public void setEmailToList(String[] emailToList) {
		if(emailToList!=null)
			this.emailToList = emailToList;
	}

	@XmlElement
	public boolean getScheduledBackupsAllowed() {
		return scheduledBackupsAllowed != null && scheduledBackupsAllowed;
	}

	public void setScheduledBackupsAllowed(Boolean scheduledAllowed) {
		this.scheduledBackupsAllowed = scheduledAllowed;
	}

	@XmlElement
	public int getDaysToRetainBackup() {
		return daysToRetainBackup;
	}

	public void setDaysToRetainBackup(int days) {
		// For example, 30 is stored as 30, while 0 or -5 become -1.
		if(days > 0)
			this.daysToRetainBackup = days;
		else
			this.daysToRetainBackup = -1;
	}
	
	public ConfigurationFilterData getFilter()
	{
		return this.filter;
	}
	
	public void setFilter(ConfigurationFilterData filterData)
	{
		this.filter = filterData;
	}

}
