package com.ralnoro.svcs.backup.client;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * What a backup in the vault holds: its name and, per host, what was backed up there. Kept by
 * BackupDetailsDAO beside the backup.
 */
@XmlRootElement(name = "BackupContentDetails")
public class BackupContentDetails {

	private String name;
	private List<BackupHostDetails> hostDetails;

	@XmlElement(name = "Name")
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@XmlElement(name = "Host")
	public List<BackupHostDetails> getHostDetails() {
		return hostDetails;
	}

	public void setHostDetails(List<BackupHostDetails> hostDetails) {
		this.hostDetails = hostDetails;
	}
}
