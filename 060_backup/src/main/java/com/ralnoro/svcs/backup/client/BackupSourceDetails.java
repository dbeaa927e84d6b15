/*
 * Holds the serializable state of one backup source within an operation: the BackupSourceConfig it
 * was built from, size, status, percent done, log path, storage locations, per-file content lists
 * and per-instance details keyed by string. OperationDetails keeps a list of these and finds one
 * by its config's source node and source type, so the config given at construction identifies the
 * entry. Setters store values as given, with no checks.
 */
package com.ralnoro.svcs.backup.client;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BackupSourceDetails implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Package-private and set only by constructors here; a no-arg instance keeps it null, and
	 * OperationDetails.getBackupSourceDetails dereferences it for every listed entry.
	 */
	BackupSourceConfig backupSrcConfig;
	private long size;
	/**
	 * Unlike OperationDetails.setStatus, setting this stamps no start or end time.
	 */
	private OperationDetails.OperationStatus status;
	private String logFilePath;
	private float percentComplete;
	private String backupLocation;	
	private String SCSBackupHost;
	private String SCSBackupPath;
	private Map<String,List<String>> contentDetails; //details of individual files backed up
	/**
	 * Keyed by a caller-supplied string; each value carries its own host, port and entry list.
	 */
	private Map<String, BackupSourceInstanceDetails> sourceInstances;
	private String sourceBackupName;	
	private List<String> configurablePaths;
	private int serverSideErrorCode;

	public Map<String, BackupSourceInstanceDetails> getSourceInstances() {
		return sourceInstances;
	}

	public void setSourceInstances( Map<String, BackupSourceInstanceDetails> sourceInstances) {
		this.sourceInstances = sourceInstances;
	}
	

	public Map<String,List<String>> getContentDetails() {
		return contentDetails;
	}

	public void setContentDetails(Map<String,List<String>> contentDetails) {
		this.contentDetails = contentDetails;
	}
	
	public BackupSourceDetails(){
		
	}
	
	public BackupSourceDetails(BackupSourceConfig backupSrcConfig) {
		super();
		this.backupSrcConfig = backupSrcConfig;
		
	}

	/**
	 * Copies only the config, size and backup location; status, progress, paths, content and
	 * instance maps are left null or zero in the copy.
	 */
	public BackupSourceDetails(BackupSourceDetails sourceBackup){
		this.backupSrcConfig = sourceBackup.getSourceConfig();
		this.size = sourceBackup.getSize();
		this.backupLocation = sourceBackup.getBackupLocation();
	}
	
	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public OperationDetails.OperationStatus getStatus() {
		return status;
	}

	public void setStatus(OperationDetails.OperationStatus status) {
		this.status = status;
	}

	public String getLogFilePath() {
		return logFilePath;
	}

	public void setLogFilePath(String logFilePath) {
		this.logFilePath = logFilePath;
	}

	public BackupSourceConfig getSourceConfig() {
		return backupSrcConfig;
	}

	public void setPercentComplete(float percentComplete) {
		this.percentComplete = percentComplete;
	}
	
	/**
	 * Stored as float and widened to double on return, e.g. 42.5f comes back as 42.5.
	 */
	public double getPercentComplete(){
		return this.percentComplete;
	}

	public void setBackupLocation(String backupLocation) {
		this.backupLocation = backupLocation;
	}

	public String getBackupLocation(){
		return this.backupLocation;
	}
	
	public int getServerSideErrorCode() {
		return serverSideErrorCode;
	}

	public void setServerSideErrorCode(int serverSideErrorMessage) {
		this.serverSideErrorCode = serverSideErrorMessage;
	}
	
	public void setSCSBackupHost(String SCSBackupHost) {
		this.SCSBackupHost = SCSBackupHost;
	}
	
	public String getSCSBackupHost(){
		return this.SCSBackupHost;
	}
		
	public void setSCSBackupPath(String SCSBackupPath) {
		this.SCSBackupPath = SCSBackupPath;
	}
	
	public String getSCSBackupPath(){
		return this.SCSBackupPath;
	}

	/**
	 * 
	 * @return Name used to identify this backup source during backup/recover
	 */
	public String getSourceBackupName() {
		return sourceBackupName;
	}
	/**
	 * 
	 * @param sourceBackupName : Name used to identify this backup source during backup/recover
	 */
	public void setSourceBackupName(String sourceBackupName) {
		this.sourceBackupName = sourceBackupName;
	}
	
	/**
	 * 
	 * @Description: gets the List of configurable paths for a particular tier/NonSASContent 
	 */	
	public List<String> getConfigurablePaths() {
		return configurablePaths;
	}
	/**
	 * 
	 * @Description: sets the List of configurable paths for a particular tier/NonSASContent 
	 */	
	public void setConfigurablePaths(List<String> configurablePaths) {
		this.configurablePaths = configurablePaths;
	}
	
	
}
