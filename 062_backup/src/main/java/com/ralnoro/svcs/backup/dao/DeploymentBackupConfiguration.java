package com.ralnoro.svcs.backup.dao;

import com.ralnoro.svcs.backup.client.BackupSourceNode;
import com.ralnoro.svcs.backup.client.DirectoryDetails;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.deployment.data.SASTier;

import java.util.List;
import java.util.Map;

/**
 * Every method declares BackupException, so even plain reads of configuration can fail and callers
 * must handle that.
 */
public interface DeploymentBackupConfiguration {

	/**
	 * Get the shared location where backup jobs are stored.
	 * 
	 * @return the stored location
	 */
	public String getSharedVaultLocation() throws BackupException;

	/**
	 * Get the retention period.
	 * 
	 * @return the retention period
	 */
	public int getRetentionPeriod() throws BackupException;

	/**
	 * Set the shared location where we will store backup jobs.
	 * 
	 * @param path
	 * @throws BackupException
	 */
	public void setSharedVaultLocation(String path) throws BackupException;

	/**
	 * Set the retention period.
	 * 
	 * @param days
	 * @throws BackupException
	 */
	public void setRetentionPeriod(int days) throws BackupException;

	/**
	 * To get the email of the person who wants to receive the email
	 * notification.
	 * 
	 * @return String[] email ids of the users.
	 */
	public String[] getEmailToList() throws BackupException;

	public String getBackupSchedules() throws BackupException;

	/**
	 * Gets the custom directories.
	 * 
	 * @return Map<String,List<DirectoryDetails>>
	 */
	public Map<String, List<DirectoryDetails>> getCustomDirs() throws BackupException;

	public boolean isScheduledBackupsAllowed() throws BackupException;

	public void setScheduledBackupsAllowed(boolean allowBackups) throws BackupException;

	public String getAppHomePath() throws BackupException;

	public Map<String, String> getConfigurationProperties() throws BackupException;

	/**
	 * Both update and add report a boolean; the signature leaves what false means to the
	 * implementation.
	 */
	public boolean updateConfigurationProperties(String key, String value) throws BackupException;

	public boolean addConfigurationProperties(String key, String value) throws BackupException;

	public String getBackupWorkspaceDirName() throws BackupException;

	public boolean isBackupServerAlreadyConfigured(BackupSourceNode backupSourceNode) throws BackupException;

	public boolean isBackupUserEnabled() throws BackupException;

	public Map<String, String> getBackupUserLoginInfo() throws BackupException;

	public void reloadSourceNodes(List<BackupSourceNode> newBackupSourceNodes) throws BackupException;

	/**
	 * The raw List fixes no element type, so callers must cast each element.
	 */
	public List getSoftwareComponents(String name) throws BackupException;

	public boolean isTierCheckRequired() throws BackupException;

	public List<String> getHostsInDeployment() throws BackupException;

	/**
	 * Counterpart of getEmailToList, taking the same array form of addresses.
	 */
	public void setEmailToList(String[] iEmailId) throws BackupException;

	/**
	 * 
	 * Returns a list of logical servers of the given type.
	 * 
	 * @param logicalServerType
	 *            Target logical server type
	 * @return A list of LogicalServer
	 */
	List getLogicalServers(String logicalServerType) throws BackupException;

	SASTier getUserSpecifiedPrimaryMetadataTier() throws BackupException;

	String getEmailNotificationLevel() throws BackupException;

}
