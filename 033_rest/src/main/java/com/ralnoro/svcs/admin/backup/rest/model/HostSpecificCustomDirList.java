/*
 * Pairs a host name with the directories to back up on that host.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Collection;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@JsonPropertyOrder({"hostName","directories"})
@XmlRootElement
public class HostSpecificCustomDirList  {

	private String hostName;
	// Exposed as directories; null until set.
	private Collection<Directory> dirs;
	
	public HostSpecificCustomDirList(String host) {
		this.hostName = host;
	}
	
	public HostSpecificCustomDirList() {}
	
	@XmlElement
	public Collection<Directory> getDirectories() {
		return dirs;
	}
	public void setDirectories(Collection<Directory> dirs) {
		this.dirs = dirs;
	}
	
	@XmlElement
	public String getHostName() {
		return hostName;
	}
	
	public void setHostName(String hostName) {
		// Null or empty names are ignored and the current name is kept; the constructor applies no
		// such check.
		if(hostName!=null && (!(hostName.equals(""))))
		   this.hostName = hostName;
	}
	
}
