/*
 * Exposes a BackupSourceNode as host details: host name, OS type, SAS home and configuration
 * directory. configDirectory maps to the node's config directory path. readBackupSourceNode
 * creates the node on first use, so setters on a no-arg instance write into a fresh node.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ralnoro.svcs.backup.client.BackupSourceDetails;
import com.ralnoro.svcs.backup.client.BackupSourceNode;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@JsonPropertyOrder({"hostName","osType","sasHome","configDirectory"})
@XmlRootElement(name = "hostDetails")
public class HostDetailData {
	
	private BackupSourceNode srcNode;
	// Set only by the two-argument constructor.
	private List<BackupSourceDetails> sourceDetails;
	
	// Never returns null; each delegating accessor calls it rather than reading srcNode directly.
	public BackupSourceNode readBackupSourceNode() {
		if(srcNode == null) {
			srcNode = new BackupSourceNode();
		}
		return srcNode;
	}
	
	@XmlElement
	public String getSasHome() {
		return this.readBackupSourceNode().getSasHome();
	}
	public void setSasHome(String sashome) {
		this.readBackupSourceNode().setSasHome(sashome);
	}
	@XmlElement
	public String getConfigDirectory() {
		return this.readBackupSourceNode().getConfigDirPath();
	}
	public void setConfigDirectory(String configDir) {
		this.readBackupSourceNode().setConfigDirPath(configDir);
	}
	@XmlElement
	public String getOsType() {
		return this.readBackupSourceNode().getOsType();
	}
	public void setOsType(String osType) {
		this.readBackupSourceNode().setOsType(osType);
	}

	
	public HostDetailData() {}
	public HostDetailData(BackupSourceNode srcNode) {
		this.srcNode = srcNode;
	}
	
	public HostDetailData(BackupSourceNode srcNode,List<BackupSourceDetails> sourceDetails) {
		this.srcNode = srcNode;
		this.sourceDetails = sourceDetails;
	}
	@XmlElement
	public String getHostName() {
		return this.readBackupSourceNode().getHostName();
		
	}
	public void setHostName(String hostName) {
		this.readBackupSourceNode().setHostName(hostName);
	}

}
