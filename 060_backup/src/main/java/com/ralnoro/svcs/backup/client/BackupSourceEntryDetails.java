package com.ralnoro.svcs.backup.client;

/**
 * class to hold common details for a entry in source tree
 *
 */

public class BackupSourceEntryDetails extends BackupSourceDetails {

	private String name;
	private BackupSourceInstanceDetails instanceDetails; 
	
	public BackupSourceEntryDetails(){}
	
	/**
	 * Fills fields through the inherited setters. The source config stays null on this path.
	 */
	public BackupSourceEntryDetails(OperationDetails.OperationStatus status,  String name, long size){
		this.setStatus(status);
		this.setName(name);
		this.setSize(size);
	}
	
	public BackupSourceInstanceDetails getInstanceDetails() {
		return instanceDetails;
	}

	public void setInstanceDetails(BackupSourceInstanceDetails instanceDetails) {
		this.instanceDetails = instanceDetails;
	}

	
	/**
	 * 
	 * @return returns name of the virtual tree in operation details
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * @param name: specifies the name of the virtual tree
	 */
	public void setName(String name) {
		this.name = name;
	}

}
