package com.ralnoro.svcs.backup.client;

import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.deployment.data.ConfigurableServer;
import com.ralnoro.svcs.deployment.data.SASTier;

import java.util.List;

/**
 * Reads and writes the user backup configuration per backup source and merges it with the
 * canonical configurable servers.
 */
public interface UserConfigurationServiceInterface {

	/**
	 * Retrieves the user backup configuration.
	 */
	public UserBackupConfiguration getConfiguration() throws BackupException;
	/**
	 * Source configurations are read and written one backup source at a time.
	 */
	public UserSourceConfiguration getSourceConfig(BackupSourceConfig.BackupSource source) throws BackupException;
	public void setSourceConfiguration(UserSourceConfiguration sourceConfig, BackupSourceConfig.BackupSource source) throws BackupException;
	
	public SASTiers getSASTiers() throws BackupException;
	/**
	 * Unlike setSASTiersLocal, this declares BackupException.
	 */
	public void setSASTiers(SASTiers sasTiers) throws BackupException;
	
	/**
	 * Retrieve the filter object that is associated with the server object.
	 */
	public ConfigurationFilter getConfigurationFilter(ConfigurableServer server, BackupSourceConfig.BackupSource source);
	
	/**
	 * Retrieve the ConfigurableServerProxy for the user configuration.
	 */
	public ConfigurableServerProxy getUserConfiguration(ConfigurableServer cs, BackupSourceConfig.BackupSource source);
	
	/**
	 * Create the source configuration proxy object where canonical servers have 
	 * the values from any matching user servers merged into them.
	 */
	public UserSourceConfiguration getMergedConfiguration(BackupSourceConfig.BackupSource source);
	
	/**
	 * Return a boolean for user configuration merged with the canonical 
	 * configurable server value.
	 */
	public boolean isCanonicalExclude(ConfigurableServer cs, BackupSourceConfig.BackupSource source);
	
	/**
	 * Return the SASTier configuration for custom configured servers.
	 */
	public SASTier getUserConfigSASTier(ConfigurableServer cs, BackupSourceConfig.BackupSource source);
	
	public boolean isExcluded(ConfigurableServer cs, BackupSourceConfig.BackupSource source);
	
	public List<ConfigurableServer> getConfigurableServers(BackupSourceConfig.BackupSource sourceName);
	/**
	 * Same lookup as the one above, with an added tier argument.
	 */
	public List<ConfigurableServer> getConfigurableServers(BackupSourceConfig.BackupSource sourceName, SASTier tier);
	public List<ConfigurableServerProxy> getConfigurableServerForTier(BackupSourceConfig.BackupSource sourceName, SASTier tier);
	public List<SASTier> getExcludedSASTiersActual();
	
	public void setSASTiersLocal(SASTiers sasTiers);
}
