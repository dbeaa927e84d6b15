package com.ralnoro.svcs.backup.client;

import com.ralnoro.codepolicy.SASScope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Per-request recovery settings. Verification and repository reorganization default on; everything
 * else defaults off or null.
 */
public class RecoveryOptions implements Serializable {

	private static final long serialVersionUID = 1L;
	
	
	/**
	 * Read only for component-level sources, such as a named server instance.
	 */
	private String instanceName;  //NOTE: applicable only for component level objects
	private boolean asynchronous;
	private String comment;
	private boolean includeConfig;
	private String pauseComment;
	/**
	 * Defaults to true, so callers must opt out explicitly.
	 */
	private boolean reorganizeRepositories = true;
	private Date rollForward;
	/**
	 * Defaults to true, unlike the other boolean options here.
	 */
	private boolean verify = true;
	private List<BackupSourceConfig.BackupSource> excludeFilter;
	/**
	 * Starts empty rather than null.
	 */
	private String recvoerySlugName = "";
	private boolean forced;
	private boolean recoverOnAlternateHost;

/**
 * 	
 * @return Weathe the recovery is to executed on the same host/path or on alternate path or host
 */
	public boolean isRecoverOnAlternateHost() {
		return recoverOnAlternateHost;
	}
/**
 * 
 * @param recoverOnAlternateHost : If recovery has be be executed on an alternate path/host
 */
	public void setRecoverOnAlternateHost(boolean recoverOnAlternateHost) {
		this.recoverOnAlternateHost = recoverOnAlternateHost;
	}

	/**
	 * 
	 * @return Slug name of recovery task
	 */
	public String getRecvoerySlugName() {
		return recvoerySlugName;
	}
	
	/**
	 * 
	 * @param recvoerySlugName Slug name of recovery task
	 */
	public void setRecvoerySlugName(String recvoerySlugName) {
		this.recvoerySlugName = recvoerySlugName;
	}

	/**
	 * Getter for recovery options.
	 * 
	 * @param comment
	 * @return
	 */

	public static RecoveryOptions getInstance(String comment) {
		RecoveryOptions options = new RecoveryOptions();
		options.setComment(comment);
		return options;
	}

	/**
	 * Check weather the recovery should be performed as asynchronous operation
	 * 
	 * @return
	 */
	public boolean isAsynchronous() {
		return asynchronous;
	}

	/**
	 * Set the recovery to be performed as Asynchronous operation
	 * 
	 * @param asynchronous
	 */
	public void setAsynchronous(boolean asynchronous) {
		this.asynchronous = asynchronous;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public boolean isIncludeConfig() {
		return includeConfig;
	}

	public void setIncludeConfig(boolean includeConfig) {
		this.includeConfig = includeConfig;
	}

	public String getPauseComment() {
		return pauseComment;
	}

	public void setPauseComment(String pauseComment) {
		this.pauseComment = pauseComment;
	}

	public boolean isReorganizeRepositories() {
		return reorganizeRepositories;
	}

	public void setReorganizeRepositories(boolean reorganizeRepositories) {
		this.reorganizeRepositories = reorganizeRepositories;
	}

	public Date getRollForward() {
		return rollForward;
	}

	public void setRollForward(Date rollForward) {
		this.rollForward = rollForward;
	}
	
	@SASScope
	public boolean isVerify() {
		return verify;
	}

	@SASScope
	public void setVerify(boolean verify) {
		this.verify = verify;
	}
	

	/**
	 * Returns the list of backup sources globally that needs to be excluded
	 * from recovery.
	 * 
	 * 
	 * @return sources to be excluded.
	 */
	public List<BackupSourceConfig.BackupSource> getExcludeFilter() {
		// Created on first access and stored, so adding to the returned list changes these
		// options.
		if(excludeFilter == null)
			excludeFilter = new ArrayList<BackupSourceConfig.BackupSource>();
		return excludeFilter;
	}

	
	/**
	 * Sets the list of backup sources globally that needs to be excluded from
	 * recovery.
	 * 
	 * 
	 * @param excludeFilter
	 *            - list of backup sources.
	 */
	public void setExcludeFilter(List<BackupSourceConfig.BackupSource> excludeFilter) {
		this.excludeFilter = excludeFilter;
	}
	
	/**
	 * Returns the name of the BIServer or ObjectSpawner if any specific instance of such is to be recovered 
	 * Refer {@link BackupSourceConfig.BackupSource}
	 * In a backup flow, each of the instance names are sent as a part of {@link BackupSourceInstanceDetails} 
	 * and hence in a recovery flow expecting the instance name to be populated
	 * 
	 */
	public String getInstanceName(){
		return instanceName;
	}
	
	/**
	 * @param instanceName
	 */
	public void setInstanceName(String instanceName){
		this.instanceName = instanceName;
	}


	public void setForced(boolean forced) {
		this.forced = forced;
	}


	public boolean isForced() {
		return forced;
	}
	
}
