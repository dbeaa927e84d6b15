/*
 * Describes one host of a backup source, adding to HostDetailData the per-host backup results:
 * size, status, backup location, log file path, included paths and source instances. Each value is
 * filled in through its setter, as BackupDetailedData does. The class is marshalled to JSON in the
 * listed order and to XML as a hostDetails element.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ralnoro.svcs.backup.client.BackupSourceDetails;
import com.ralnoro.svcs.backup.client.BackupSourceNode;

import java.util.Collection;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@JsonPropertyOrder( {"hostName", "status", "size",
"logFilePath", 
    "backupLocation",  "osType", "sasHome", "configDirectory",  "includedPaths",  
    "sourceInstances"  }) 

@XmlRootElement(name="hostDetails")
public class BackupHostDetail extends HostDetailData {
    
	private Collection<BackupSourceInstanceDetails> sourceInstances;
	private Collection<String> includedPaths;
	// Zero until setSize runs.
	private long size;
	private String status;
	private String backupLocation;
	private String logFilePath;
	
	@XmlElement
	public String getStatus() {
		// A status that was never set is reported as an empty string instead of null; the other
		// getters return null when unset.
		if(status == null) {
			return "";
		}
		else
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	@XmlElement
	public long getSize() {
		return size;
	}
	public void setSize(long size) {
		this.size = size;
	}
	
	@XmlElement
	public String getBackupLocation() {
		return backupLocation;
	}
	public void setBackupLocation(String backupLocation) {
		this.backupLocation = backupLocation;
	}
	
	@XmlElement
	public String getLogFilePath() {
		return logFilePath;
	}

	public void setLogFilePath(String logFilePath) {
		this.logFilePath = logFilePath;
	}
	
    public BackupHostDetail() {
		super();
	}

	// Both constructors that take arguments only pass them to HostDetailData, leaving the fields
	// here at their defaults.
	public  BackupHostDetail(BackupSourceNode srcNode) {
		super(srcNode);
		
	}
	
	public  BackupHostDetail(BackupSourceNode srcNode, List<BackupSourceDetails> sourceDetails) {
		super(srcNode, sourceDetails);
		
	}

	@XmlElement
	public Collection<String> getIncludedPaths() {
		return includedPaths;
	}
	public void setIncludedPaths(Collection<String> includedPaths) {
		this.includedPaths = includedPaths;
	}	
	
	@XmlElement
	public Collection<BackupSourceInstanceDetails> getSourceInstances() {
		return sourceInstances;
	}
	
	public void setSourceInstances(
			Collection<BackupSourceInstanceDetails> sourceInstances) {
		this.sourceInstances = sourceInstances;
	}
}
