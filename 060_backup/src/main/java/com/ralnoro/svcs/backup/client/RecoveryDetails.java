/*
 * Operation details for a recovery of an earlier backup, taking its configuration and size from
 * that backup.
 */
package com.ralnoro.svcs.backup.client;

import com.ralnoro.codepolicy.SASScope;

import java.io.Serializable;

public class RecoveryDetails extends OperationDetails implements Serializable{

	BackupDetails backupDetails;
	private static final long serialVersionUID = 1L;
	private String pauseComments;

	public RecoveryDetails(BackupDetails backupDetails) {
		this.backupDetails = backupDetails;
		this.config = backupDetails.getConfig();
		// Fixes the type, so equality with other recoveries turns on the name alone.
		setType("Recovery");
	}

	public BackupDetails getBackupDetails() {
		return backupDetails;
	}

	@Override
	public long getSize() {
		return backupDetails == null ? 0L : backupDetails.getSize();		
	}
	
	/**
	 * Size always comes from the backup, so any call, including inherited code calling setSize,
	 * throws IllegalStateException naming this recovery.
	 */
	@Override
	public void setSize(long size) {
		throw new IllegalStateException("Can not set size of recovery: " + getName());
	}
	
	/**
	 * @return the pauseComments
	 */
	public String getPauseComments() {
		return pauseComments;
	}
	
	/**
	 * @param pauseComments the pauseComments to set
	 */
	@SASScope
	public void setPauseComments(String pauseComments) {
		this.pauseComments = pauseComments;
	}

	
}
