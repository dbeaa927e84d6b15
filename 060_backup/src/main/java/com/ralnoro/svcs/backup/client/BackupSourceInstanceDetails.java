package com.ralnoro.svcs.backup.client;

import java.io.Serializable;
import java.util.List;

/**
 * class to hold common backup source instance properties across different types of backup source entities like tables/folders/components	
 *
 */

public class BackupSourceInstanceDetails implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String instanceName;
	private String host;
	/**
	 * The port is held as text, exactly as given.
	 */
	private String port;
	private String backupHoldingNode;	
	private List<BackupSourceEntryDetails> sourceEntries;
	
	public String getBackupHoldingNode() {
		return backupHoldingNode;
	}

	public void setBackupHoldingNode(String backupHoldingNode) {
		this.backupHoldingNode = backupHoldingNode;
	}
	
	
	
	public List<BackupSourceEntryDetails> getSourceEntries() {
		return sourceEntries;
	}

	public void setSourceEntries(List<BackupSourceEntryDetails> sourceEntries) {
		this.sourceEntries = sourceEntries;
	}

	/**
	 * 
	 * @param name: Instance Name
	 * @param host: Host Name
	 * @param port: Instance Port
	 */
	public BackupSourceInstanceDetails(String name, String host, String port) {
		super();
		this.instanceName = name;
		this.host = host;
		this.port = port;
	}

	/**
	 * 
	 * @return instance name
	 */
	public String getInstanceName() {
		return instanceName;
	}

	
	/**
	 * 
	 * @return host host name
	 */
	public String getHost() {
		return host;
	}

	
	/**
	 * 
	 * @return port port name
	 */
	public String getPort() {
		return port;
	}
	
	
}
