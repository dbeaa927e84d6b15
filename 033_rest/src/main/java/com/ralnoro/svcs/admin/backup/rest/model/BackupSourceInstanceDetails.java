/*
 * Plain data holder for one instance of a backup source: its name, host, port kept as a string,
 * and the source entries under it. No setter validates its value.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Collection;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@JsonPropertyOrder({"instanceName","host","port","size","sourceEntries"})
@XmlRootElement(name = "sourceInstane")
public class BackupSourceInstanceDetails {

	private String instanceName;
	private String host;
	private String port;
	// Null until setSourceEntries is called; the getter returns the collection as stored.
	private Collection<BackupSourceEntryDetail> sourceEntries;
	public BackupSourceInstanceDetails() {
		
	}
	
	@XmlElement
	public String getHost() {
		return host;
	}
	public void setHost(String host) {
		this.host = host;
	}
	@XmlElement
	public String getPort() {
		return port;
	}
	public void setPort(String port) {
		this.port = port;
	}
	@XmlElement
	public String getInstanceName() {
		return instanceName;
	}
	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}
	
	// Leaves sourceEntries null; the parameter sets instanceName.
	public BackupSourceInstanceDetails(String InstanceName, String host, String port) {
		this.instanceName = InstanceName;
		this.host = host;
		this.port = port;
	}
	
	
	@XmlElement
	public Collection<BackupSourceEntryDetail> getSourceEntries() {
		return sourceEntries;
	}

	public void setSourceEntries(
			Collection<BackupSourceEntryDetail> sourceEntries) {
		this.sourceEntries = sourceEntries;
	}	
}
