/*
 * Carries a user's backup settings as the BackupConfiguration XML root: per-source server lists,
 * notification email addresses, a filter, and plain settings written as attributes on the root
 * element. JAXB reads and writes through the getters, so each getter's annotation decides where
 * its value appears in the XML.
 */
package com.ralnoro.svcs.backup.client;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="BackupConfiguration")
public class UserBackupConfiguration {
	
	private List<UserSourceConfiguration> sources;
	private String[] emailToList;
	private String vaultLocation;
	/**
	 * As primitives these default to false and 0 until set, so an unset value is indistinguishable
	 * from an explicit one.
	 */
	private boolean scheduledBackupsAllowed;
	private int daysToRetainBackups;
	private String id;
	private ConfigurationFilter filter;
	
	@XmlElement(name="filter")
	public ConfigurationFilter getFilter() {
		return filter;
	}
	
	public void setFilter(ConfigurationFilter filter) {
		this.filter = filter;
	}

	/**
	 * Each address is written as an email element inside a single emails element.
	 */
	@XmlElementWrapper(name="emails")
	@XmlElement(name="email")
	public String[] getEmailToList() {
		return emailToList;
	}

	public void setEmailToList(String[] emailToList) {
		this.emailToList = emailToList;
	}

	/**
	 * The wrapper and its items share the name sources, so the XML nests sources elements inside a
	 * sources element.
	 */
	@XmlElementWrapper(name="sources")
	@XmlElement(name="sources")
	public List<UserSourceConfiguration> getSources() {
		return sources;
	}

	/**
	 * A null argument is ignored and the current list is kept, so neither JAXB nor a caller can
	 * clear sources by passing null.
	 */
	public void setSources(List<UserSourceConfiguration> sources) {
		if(sources != null)
			this.sources = sources;
	}
	
	@XmlAttribute
	public String getVaultLocation() {
		return this.vaultLocation;
	}
	
	public void setVaultLocation(String vaultLocation){
		this.vaultLocation = vaultLocation;
	}
	
	@XmlAttribute
	public boolean isScheduledBackupsAllowed() {
		return scheduledBackupsAllowed;
	}

	public void setScheduledBackupsAllowed(boolean scheduledBackupsAllowed) {
		this.scheduledBackupsAllowed = scheduledBackupsAllowed;
	}

	@XmlAttribute
	public int getDaysToRetainBackups() {
		return daysToRetainBackups;
	}

	public void setDaysToRetainBackups(int daysToRetainBackups) {
		this.daysToRetainBackups = daysToRetainBackups;
	}
	
	@XmlAttribute
	public String getId() {
		return id;
	}
	
	public void setId(String id){
		this.id = id;
	}
	
}
