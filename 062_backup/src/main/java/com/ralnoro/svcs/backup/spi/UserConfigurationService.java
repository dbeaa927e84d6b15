package com.ralnoro.svcs.backup.spi;

import com.ralnoro.svcs.backup.analyze.ConfigurationMergeManager;
import com.ralnoro.svcs.backup.client.BackupConfiguration;
import com.ralnoro.svcs.backup.client.BackupServiceSession;
import com.ralnoro.svcs.backup.client.BackupSourceConfig.BackupSource;
import com.ralnoro.svcs.backup.client.BackupSourceNode;
import com.ralnoro.svcs.backup.client.ConfigurableServerProxy;
import com.ralnoro.svcs.backup.client.ConfigurationFilter;
import com.ralnoro.svcs.backup.client.SASTierProxy;
import com.ralnoro.svcs.backup.client.SASTiers;
import com.ralnoro.svcs.backup.client.UserBackupConfiguration;
import com.ralnoro.svcs.backup.client.UserConfigurationServiceInterface;
import com.ralnoro.svcs.backup.client.UserSourceConfiguration;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants.ErrorCodes;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.dao.ConfigBeanConverter;
import com.ralnoro.svcs.backup.dao.DeploymentAgentClient;
import com.ralnoro.svcs.backup.dao.DeploymentBackupConfiguration;
import com.ralnoro.svcs.backup.dao.XMLOperationDAO;
import com.ralnoro.svcs.deployment.DeploymentDiscoveryService;
import com.ralnoro.svcs.deployment.dao.DeploymentDiscoveryDAO.ComponentType;
import com.ralnoro.svcs.deployment.data.ConfigurableServer;
import com.ralnoro.svcs.deployment.data.SASEnvironment;
import com.ralnoro.svcs.deployment.data.SASTier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.Lock;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Service implementation for User configurations.
 * <p>
 * Service layer for manipulation of user configuration information on underlying file storage. This is
 * internal service layer for UserConfiguration service layer. Use this service for direct user control of
 * the underlying SAS Environment information.
 */
public class UserConfigurationService implements UserConfigurationServiceInterface
{
	private static final Logger logger = Logger.getLogger(UserConfigurationService.class);

	@Autowired
	private XMLOperationDAO xmlOperationDAO;

	@Autowired
	private BackupConfigurationService backupConfigurationService;

	@Autowired
	private ConfigBeanConverter configBeanConverter;

	@Autowired
	private DeploymentDiscoveryService deploymentDiscoveryService;

	@Autowired
	private ConfigurationMergeManager configurationMergeManager;

	@Autowired
	private SessionManager sessionManager;

	@Autowired
	private DeploymentBackupConfiguration deploymentBackupConfiguration;

	@Autowired
	private BackupServiceHelper backupServiceHelper;

	/**
	 * This lock guards both setSASTiers and setSourceConfiguration. It is optional: when it is
	 * never set, those writes run without locking.
	 */
	private Lock updateLock;

	/**
	 * Utility method to set the update lock.
	 */
	public void setUpdateLock(Lock updateLock)
	{
		this.updateLock = updateLock;
	}

	/**
	 * Internal method to get the unreachable SAS tiers.
	 *
	 * @param sasTiers
	 * @return List of SASTier unreachable
	 * @throws BackupException
	 */
	private List<SASTier> getUnreachableTiers(List<SASTier> sasTiers)
	{
		// Empty input gives an empty list.
		List<SASTier> unreachableTiers = new ArrayList<SASTier>();
		try
		{
			for (SASTier sasTier : sasTiers)
			{
				String hostName = sasTier.getHostName();
				if (!DeploymentAgentClient.isAgentRunning(hostName))
				{
					unreachableTiers.add(sasTier);
				}
			}
			return unreachableTiers;
		} catch (BackupException e)
		{
			// A BackupException passes through unchanged.
			logger.error(e.getMessage(), e);
			throw e;
		} catch (Throwable t)
		{
			// Any other failure is wrapped with the agent-communication error code.
			logger.error(t.getMessage(), t);
			throw new BackupException(
					"Fatal error encountered while trying check deployment agent communications.", t,
					ErrorCodes.ERROR_CODE_DEPLOYMENT_AGENT_COMMUNICATION_FAILURE.getErrorCode());
		}
	}

	/**
	 * Internal method to copy configuration files from primary metadata SAS Tier.
	 */
	private void copyConfigFilesFromPrimaryTier(SASTier primaryMetadataTier)
	{
		BackupServiceSession<Boolean> session = new BackupServiceSession<Boolean>(
				SessionManager.createSessionId(), "CopyConfigFiles");
		// A session that is already running is left alone. This call then neither starts one nor
		// resets it or deletes the temp directory, so an outer caller's session stays intact.
		boolean immutableSessionAlreadyRunning = sessionManager.isImmutableSessionStarted();
		try
		{
			if (!immutableSessionAlreadyRunning)
			{
				sessionManager.startImmutableSessionOn(primaryMetadataTier, session, "CopyConfigFiles");
			}
		} finally
		{
			if (!immutableSessionAlreadyRunning)
			{
				sessionManager.resetImmutableSession();
				backupServiceHelper.deleteTempDirectory();
			}
		}
	}

	/**
	 * Internal method to get the primary metadata SAS Tier.
	 *
	 * @return SASTier metadata TIer
	 */
	private SASTier getPrimaryMDTier()
	{
		// A user-specified primary tier wins. Otherwise the tier of the first discovered metadata
		// server is used, and null is returned when neither exists.
		SASTier primaryMDTier = deploymentBackupConfiguration.getUserSpecifiedPrimaryMetadataTier();
		if (primaryMDTier == null)
		{
			List<ConfigurableServer> metaServers = deploymentDiscoveryService.getConfigurableServers(ComponentType.METADATA_SERVER);
			if (metaServers != null && metaServers.size() > 0)
			{
				primaryMDTier = metaServers.get(0).getSasTier();
			}

		}
		if (primaryMDTier != null)
		{
			// This marks the returned tier object itself as primary.
			primaryMDTier.setPrimaryMetadataServer(true);
			logger.info("Primary Metadata Tier: " + primaryMDTier);
		}
		return primaryMDTier;
	}

	/**
	 * Convert the base backup config bean into user object
	 *
	 * @return {@link UserBackupConfiguration} of the configured backup
	 * @throws BackupException
	 */
	@Override
	public UserBackupConfiguration getConfiguration() throws BackupException
	{
		logger.debug("NotFoundInCache! Entering getConfiguration()");
		return getConfigurationActual();
	}

	private UserBackupConfiguration getConfigurationActual() throws BackupException
	{
		UserBackupConfiguration configuration = null;
		BackupConfiguration baseconfiguration = backupConfigurationService.getBaseConfiguration();

		configuration = configBeanConverter.BackupConfigTouserConfig(baseconfiguration);

		List<UserSourceConfiguration> lstSrcConfiguration = null;
		UserSourceConfiguration sourceConfiguration = null;

		// Every backup source is merged, and sources with no merged servers are skipped. If none
		// remain, the sources stay unset on the returned configuration rather than set to an empty
		// list.
		for (BackupSource source : BackupSource.values())
		{
			sourceConfiguration = getMergedConfigurationActual(source);
			if (sourceConfiguration != null)
			{
				sourceConfiguration.setSourceType(source.getDisplayName());
				if (lstSrcConfiguration == null)
				{
					lstSrcConfiguration = new ArrayList<UserSourceConfiguration>();
				}
				lstSrcConfiguration.add(sourceConfiguration);
			}

		}
		if (lstSrcConfiguration != null && lstSrcConfiguration.size() > 0)
		{
			configuration.setSources(lstSrcConfiguration);
		}

		return configuration;
	}

	/**
	 * Get the stored user configuration for the SourceType.
	 *
	 * @return {@link UserSourceConfiguration}is returned
	 * @throws BackupException
	 */
	@Override
	public UserSourceConfiguration getSourceConfig(BackupSource sourceType) throws BackupException
	{
		logger.debug("NotFoundInCache! Entering getSourceConfig(" + sourceType + ")");
		return getSourceConfigActual(sourceType);
	}

	private UserSourceConfiguration getSourceConfigActual(BackupSource sourceType) throws BackupException
	{
		return xmlOperationDAO.getBackupSourceConfiguration(sourceType);
	}

	/**
	 * Store the user configuration for the given source type.
	 *
	 * @throws BackupException
	 */
	@Override
	public void setSourceConfiguration(UserSourceConfiguration sourceConfig, BackupSource sourceType)
			throws BackupException
	{
		logger.debug("Gemfire Cache need to be refreshed. Reason : setSourceConfiguration(" + sourceConfig + ", "
				+ sourceType + ")");
		// The lock, when set, is held across the session, the write and the cleanup, and is
		// released last.
		if (updateLock != null)
		{
			updateLock.lock();
		}
		try
		{
			BackupServiceSession<Boolean> session = null;
			try
			{
				SASTier primaryTier = getPrimaryMDTier();
				if (primaryTier != null)
				{
					BackupSourceNode primaryNode = configBeanConverter.sasTierToBackupSourceNode(primaryTier);
					// The write happens inside a session started on the primary metadata tier.
					// With no primary tier the update is skipped with only a warning, and the
					// caller gets no exception.
					session = backupServiceHelper.ensureSessionStartedOn(primaryNode,
							"setUserSourceConfiguration",true);
					xmlOperationDAO.setBackupSourceConfiguration(sourceConfig, sourceType);
				}
				else
				{
					logger.warn("Ignoring update request for SASTiers as primary tier not found");
				}
			} finally
			{
				try
				{
					if (session != null)
					{
						// Cleanup runs only when a session was obtained here. It ends that session
						// and removes the temporary directory even if the write failed.
						sessionManager.endSession(session, "setUserSourceConfiguration", false);
						backupServiceHelper.deleteTempDirectory();
					}
				} catch (Exception e)
				{

				}
			}
		} finally
		{
			if (updateLock != null)
			{
				updateLock.unlock();
			}
		}
	}

	/**
	 * Get SASTiers from the configuration.
	 *
	 * @return {@link SASTiers} is returned. If none are found, an empty SASTiers is returned.
	 * @throws BackupException
	 */
	@Override
	public SASTiers getSASTiers() throws BackupException
	{
		logger.debug("NotFoundInCache! Entering getSASTiers()");
		return getSASTiersActual();
	}

	private SASTiers getSASTiersActual() throws BackupException
	{
		SASTiers tiers = null;
		tiers = xmlOperationDAO.getSASTiers();

		if (tiers == null)
		{
			// was empty, so do the discovery of the SAS Tiers and set them
			SASEnvironment env = deploymentDiscoveryService.discover();
			List<SASTier> lstTiers = env.getSasTiers();

			List<SASTierProxy> lstTierProxy = configBeanConverter.sasTierListToProxyList(lstTiers);
			if (lstTierProxy != null && lstTierProxy.size() > 0)
			{
				tiers = new SASTiers();
				tiers.setSasTiers(lstTierProxy);
				// Reading the tiers also writes them when none were stored. The discovered tiers
				// are persisted here, and a CONFIGDIR configuration is seeded below. Both writes
				// are dropped with only a warning when no primary metadata tier is found, so the
				// next read runs discovery again.
				setSASTiers(tiers);
				// now set the configuration for the config directories so we have something to start with.
				UserSourceConfiguration configDirConfiguration = new UserSourceConfiguration();
				List<ConfigurableServerProxy> serverProxies = new ArrayList<ConfigurableServerProxy>();
				for (SASTierProxy sasTierProxy : lstTierProxy)
				{
					ConfigurableServerProxy proxy = configBeanConverter.sasTierProxyToUserConfigDir(sasTierProxy);
					List<String> includes = getIncludes(sasTierProxy);
					// A tier whose app servers yield no include paths gets no entry in the seeded
					// CONFIGDIR configuration.
					if (includes != null && !includes.isEmpty())
					{
						ConfigurationFilter filter = new ConfigurationFilter();
						filter.setIncludes(includes);
						proxy.setFilter(filter);
						serverProxies.add(proxy);
					}
				}
				configDirConfiguration.setConfigurableServers(serverProxies);
				// This second write takes the update lock on its own, so another writer can run
				// between it and the tier write above.
				setSourceConfiguration(configDirConfiguration, BackupSource.CONFIGDIR);
			}
		}

		if (tiers == null)
		{
			tiers = new SASTiers();
			tiers.setSasTiers(new ArrayList<SASTierProxy>());
		}

		return tiers;
	}

	private List<String> getIncludes(SASTierProxy sasTierProxy)
	{
		List<String> includes = new ArrayList<String>();
		SASTier sasTier = configBeanConverter.proxyToSASTier(sasTierProxy);
		List<ConfigurableServer> sasAppServers = deploymentDiscoveryService.getConfigurableServers(ComponentType.SAS_APP_SERVER,
				sasTier);
		for (ConfigurableServer configurableServer : sasAppServers)
		{
			String sasAppServerPath = configurableServer.getConfigurablePath();
			if (sasAppServerPath != null)
			{
				// Each app server with a path adds two includes. For "/cfg/Lev1/SASApp" this gives
				// "/cfg/Lev1/SASApp/Data" and "/cfg/Lev1/SASApp/SASEnvironment". Servers whose
				// path is null add nothing.
				includes.add(sasAppServerPath + "/Data");
				includes.add(sasAppServerPath + "/SASEnvironment");
			}
		}
		return includes;
	}

	/**
	 * Writes the SASTiers to the local configuration file only, without a session on the primary
	 * tier's backup server.
	 */
	@Override
	public void setSASTiersLocal(SASTiers sasTiers)
	{
		xmlOperationDAO.setSASTiers(sasTiers);
	}

	/**
	 * Update SASTIers configuration to configuration file.
	 *
	 * @throws BackupException
	 */
	@Override
	public void setSASTiers(SASTiers sasTiers) throws BackupException
	{
		logger.debug("Gemfire Cache need to be refreshed. Reason: setSASTiers(" + sasTiers + ")");
		if (updateLock != null)
		{
			// The lock is held across the session, the write and the cleanup, and is released
			// last.
			updateLock.lock();
		}
		try
		{
			BackupServiceSession<Boolean> session = null;
			try
			{
				SASTier primaryTier = getPrimaryMDTier();
				if (primaryTier != null)
				{
					BackupSourceNode primaryNode = configBeanConverter.sasTierToBackupSourceNode(primaryTier);
					session = backupServiceHelper.ensureSessionStartedOn(primaryNode, "setSASTiers",true);
					xmlOperationDAO.setSASTiers(sasTiers);
				}
				else
				{
					logger.warn("Ignoring update request for SASTiers as primary tier not found");
				}
			} finally
			{
				try
				{
					if (session != null)
					{
						sessionManager.endSession(session, "setSASTiers", false);
						backupServiceHelper.deleteTempDirectory();

					}
				} catch (Exception e)
				{

				}
			}

		} finally
		{
			if (updateLock != null)
			{
				updateLock.unlock();
			}
		}
	}

	/**
	 * Query for Filter for the given server and source.
	 * @param server {@link ConfigurableServer}
	 * @param source {@link BackupSource}
	 * @return {@link ConfigurationFilter} is returned.
	 */
	@Override
	public ConfigurationFilter getConfigurationFilter(ConfigurableServer server, BackupSource source)
	{
		// A null server returns null without reading the configuration. Null is also returned when
		// the server has no stored entry.
		if (server != null)
		{
			logger.debug("NotFoundInCache! Entering getConfigurationFilter(" + server + ", " + source + ")");
			return getConfigurationFilterActual(server, source);
		}
		else
		{
			return null;
		}
	}

	private ConfigurationFilter getConfigurationFilterActual(ConfigurableServer server, BackupSource source)
	{
		ConfigurableServerProxy proxy = getUserConfigurationActual(server, source);
		if (proxy != null)
		{
			return proxy.getFilter();
		}
		return null;
	}

	/**
	 * Query for ConfigurableServerProxy from the user configuration for the given server and source.
	 * @param server {@link ConfigurableServer}
	 * @param source {@link BackupSource}
	 * @return {@link ConfigurableServerProxy} is returned
	 */
	@Override
	public ConfigurableServerProxy getUserConfiguration(ConfigurableServer server, BackupSource source)
	{
		logger.debug("NotFoundInCache! Entering getUserConfiguration(" + server + ", " + source + ")");
		return getUserConfigurationActual(server, source);
	}

	private ConfigurableServerProxy getUserConfigurationActual(ConfigurableServer server, BackupSource source)
	{
		if (server != null)
		{
			ConfigurableServerProxy proxy = configBeanConverter.serverToProxy(server);
			UserSourceConfiguration configuration = getSourceConfigActual(source);

			if (configuration != null)
			{
				List<ConfigurableServerProxy> userConfigs = configuration.getConfigurableServers();
				if (userConfigs != null)
				{
					// The lookup depends on ConfigurableServerProxy.equals matching the proxy
					// converted from the server. The stored entry is returned, so it carries the
					// user's filter and flags.
					int index = userConfigs.indexOf(proxy);
					if (index != -1)
					{
						return userConfigs.get(index);
					}
				}
			}
		}
		return null;
	}

	/**
	 * Lower level method for handling of retrieving excluded SASTiers.
	 * @return A list of excluded SASTiers is returned, would NOT return null (but will only contain excluded
	 *         SASTiers)
	 */
	public List<SASTier> getExcludedSASTiersActual()
	{
		SASTiers sasTiers = getSASTiersActual();
		List<SASTier> excludedProxies = null;
		List<SASTierProxy> proxyTier = sasTiers.getSasTiers();
		if (proxyTier != null && proxyTier.size() > 0)
		{
			excludedProxies = new ArrayList<SASTier>(proxyTier.size()); // assume is will be all, might end up
																		// smaller
			for (SASTierProxy servicetier : proxyTier)
			{
				// Only an explicit false counts as excluded; a null include flag is treated as
				// included.
				if (servicetier.isIncluded() != null && servicetier.isIncluded() == false)
				{
					SASTier tierdata = configBeanConverter.proxyToSASTier(servicetier);
					excludedProxies.add(tierdata);
				}
			}
		}
		// This never returns null. The empty result is the shared immutable
		// Collections.EMPTY_LIST, so callers must not add to it.
		return excludedProxies == null || excludedProxies.size() <= 0 ? Collections.EMPTY_LIST : excludedProxies;
	}

	@Override
	public UserSourceConfiguration getMergedConfiguration(BackupSource sourceType)
	{
		logger.debug("NotFoundInCache! Entering getMergedConfiguration(" + sourceType + ")");
		return getMergedConfigurationActual(sourceType);
	}

	private UserSourceConfiguration getMergedConfigurationActual(BackupSource sourceType)
	{
		UserSourceConfiguration configuration = null;
		List<ConfigurableServerProxy> lstProxyServer = new ArrayList<ConfigurableServerProxy>();

		// CONFIGDIR merges per tier from the stored tier list, while other sources merge their
		// discovered servers. Null is returned when the merge yields nothing, which
		// getConfigurationActual relies on to skip the source.
		if (sourceType.equals(BackupSource.CONFIGDIR))
		{
			SASTiers SASTier = getSASTiersActual();
			if (SASTier != null)
			{
				lstProxyServer = configurationMergeManager.mergeConfigDirectories(SASTier.getSasTiers());
			}
		}
		else
		{
			lstProxyServer = configurationMergeManager.mergeServers(sourceType);
		}
		if (lstProxyServer != null && lstProxyServer.size() > 0)
		{
			configuration = new UserSourceConfiguration();
			configuration.setConfigurableServers(lstProxyServer);
			configuration.setSourceType(sourceType.getDisplayName());
		}
		return configuration;
	}

	/**
	 * Returns sasTierID based on the SAS host name and SAS config.
	 * @param sasTier {@link SASTier}
	 * @return SASTierID
	 */
	private String getSASTierIdActual(SASTier sasTier)
	{

		SASTiers sastiers = getSASTiersActual();
		if (sastiers != null)
		{
			List<SASTierProxy> sastierProxies = sastiers.getSasTiers();
			if (sastierProxies != null)
			{
				for (SASTierProxy proxy : sastierProxies)
				{
					// A tier matches only on both host name and SAS config, and its tier name
					// serves as the ID. Null is returned when nothing matches.
					if (proxy.getTierHost().getHostName().equals(sasTier.getHostName())
							&& proxy.getSasConfig().equals(sasTier.getSasConfig()))
					{
						return proxy.getTierName(); // is the ID.
					}
				}
			}
		}
		return null;
	}

	/**
	 * Parse Service tier based on tierID.
	 * @param tierId {@link SASTierProxy}
	 * @return Service Tier with ID tierID
	 */
	private SASTierProxy getSASTierByIdActual(String tierId)
	{
		SASTiers sastiers = getSASTiersActual();
		if (sastiers != null)
		{
			List<SASTierProxy> sastierProxies = sastiers.getSasTiers();
			if (sastierProxies != null)
			{
				for (SASTierProxy proxy : sastierProxies)
				{
					if (proxy.getTierName().equals(tierId))
					{
						return proxy;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Check for Canonical Exclude
	 * @param server {@link ConfigurableServer}
	 * @param source {@link BackupSource}
	 * @return first 'TRUE' if the SAS Tier is excluded
	 * @return first 'FALSE' if the SAS Tier is not excluded
	 */
	@Override
	public boolean isCanonicalExclude(ConfigurableServer server, BackupSource source)
	{
		logger.debug("NotFoundInCache! Entering isCanonicalExclude(" + server + ", " + source + ")");
		return isCanonicalExcludeActual(server, source);
	}

	private boolean isCanonicalExcludeActual(ConfigurableServer server, BackupSource source)
	{
		SASTier sasTier = server.getSasTier();
		// A tier-level exclusion wins over any per-server setting. The server must not be null.
		// Membership relies on SASTier.equals matching the tiers converted from proxies.
		if (getExcludedSASTiersActual().contains(sasTier))
		{
			return true;
		}
		return isExcludedActual(server, source);
	}

	/**
	 * Get the user configured SAS Tier of the server.
	 * @param server {@link ConfigurableServer}
	 * @param source {@link BackupSource}
	 * @return first SASTier if the given server exist in the user config
	 * @return null (if the given server does not exists in the config)
	 */
	public SASTier getUserConfigSASTier(ConfigurableServer server, BackupSource source)
	{
		logger.debug("NotFoundInCache! Entering getUserConfigSASTier(" + server + ", " + source + ")");
		return getUserConfigSASTierActual(server, source);
	}

	private SASTier getUserConfigSASTierActual(ConfigurableServer server, BackupSource source)
	{
		ConfigurableServerProxy userConfig = getUserConfigurationActual(server, source);
		SASTier sasTier = null;
		if (userConfig != null)
		{
			String tierId = userConfig.getSasTierId();
			SASTierProxy tierProxy = getSASTierByIdActual(tierId);
			// The stored tier ID is resolved to a proxy, and then to a live tier from discovery by
			// host name and SAS config.
			if (tierProxy != null)
			{
				sasTier = deploymentDiscoveryService.getSASTier(tierProxy.getTierHost().getHostName(),
						tierProxy.getSasConfig());
			}
		}
		return sasTier;
	}

	/**
	 * Check if the given server is excluded or not
	 * @param server {@link ConfigurableServer}
	 * @param source {@link BackupSource}
	 * @return FALSE if user has included the server else TRUE
	 */
	@Override
	public boolean isExcluded(ConfigurableServer server, BackupSource source)
	{
		logger.debug("NotFoundInCache! Entering isExcluded(" + server + ", " + source + ")");
		return isExcludedActual(server, source);
	}

	private boolean isExcludedActual(ConfigurableServer server, BackupSource source)
	{
		UserSourceConfiguration config = getSourceConfigActual(source);
		if (config != null)
		{
			List<ConfigurableServerProxy> userConfigServers = config.getConfigurableServers();
			if (userConfigServers != null)
			{
				for (ConfigurableServerProxy userver : userConfigServers)
				{
					ConfigurableServerProxy serverTobeChecked = configBeanConverter
							.serverToProxy(server);
					// Only an explicit exclusion in the stored configuration returns true. Servers
					// missing from it count as included.
					if (serverTobeChecked.equals(userver) && !(userver.isIncluded()))
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Query for ConfigurableServer for the given source
	 * @param sourceType {@link BackupSource}
	 * @return list of {@link ConfigurableServer} for the then given source.
	 */
	@Override
	public List<ConfigurableServer> getConfigurableServers(BackupSource sourceType)
	{
		logger.debug("NotFoundInCache! Entering getConfigurableServers(" + sourceType + ")");
		return getConfigurableServersActual(sourceType);
	}

	private List<ConfigurableServer> getConfigurableServersActual(BackupSource sourceType)
	{
		/**
		 * Pick up the discovered servers and apply the user overrides.
		 */
		List<ConfigurableServer> dbServers = getConfigurableServersfor(sourceType);
		for (ConfigurableServer server : dbServers)
		{
			// A user-assigned tier replaces the discovered one on the server object itself.
			// Otherwise the discovered tier takes its name from the stored tier list, which sets
			// it to null when no stored tier matches.
			SASTier sasTier = getUserConfigSASTierActual(server, sourceType);
			if (sasTier != null)
			{

				if (server.getSasTier() != null)
				{
					logger.warn("Discovered sas tier " + server.getSasTier()
					+ " is overridden by user specified sas tier " + sasTier);
					server.setSasTier(sasTier);
				}
				else
				{
					server.setSasTier(sasTier);
				}
			}
			else
			{
				SASTier tier = server.getSasTier();
				if (tier != null)
				{
					tier.setTierName(getSASTierIdActual(tier));
					logger.info("Setting sas tier name : " + tier.getTierName());
				}
			}
		}
		return dbServers;
	}

	/**
	 * Query List of ConfigurableServer for the given sourceType and tier
	 * @param sourceType {@link BackupSource}
	 * @param tier {@link SASTier}
	 * @return list {@link ConfigurableServer}
	 */
	@Override
	public List<ConfigurableServer> getConfigurableServers(BackupSource sourceType, SASTier tier)
	{
		if (tier != null)
		{
			logger.debug("NotFoundInCache! Entering getConfigurableServers(" + sourceType + "," + tier + ")");
			return getConfigurableServersActual(sourceType, tier);
		}
		else
		{
			return null;
		}
	}

	private List<ConfigurableServer> getConfigurableServersActual(BackupSource sourceType, SASTier tier)
	{
		List<ConfigurableServer> filtered = null;
		List<ConfigurableServer> dbServers = getConfigurableServersActual(sourceType);
		filtered = new ArrayList<ConfigurableServer>();
		for (ConfigurableServer server : dbServers)
		{
			SASTier sasTier = server.getSasTier();
			// Filtering runs after the user overrides, so a server reassigned to another tier is
			// listed under the new tier.
			if (tier.equals(sasTier))
			{
				filtered.add(server);
			}
		}
		return filtered;
	}

	/*
	 * Query for ConfigurableServerProxy for the given BackupSource and SASTIer
	 * @param sourceType {@link BackupSource}
	 * @param tier {@link SASTier}
	 * @return ConfigurableServerProxy
	 */
	@Override
	public List<ConfigurableServerProxy> getConfigurableServerForTier(BackupSource sourceType, SASTier tier)
	{
		if (tier != null)
		{
			logger.debug("NotFoundInCache! Entering getConfigurableServerForTier(" + sourceType + ", " + tier + ")");
			return getConfigurableServerForTierActual(sourceType, tier);
		}
		else
		{
			return null;
		}
	}

	private List<ConfigurableServerProxy> getConfigurableServerForTierActual(BackupSource sourceType,
			SASTier tier)
	{
		List<ConfigurableServerProxy> ConfigurableServer = null;
		UserSourceConfiguration configuration = getSourceConfigActual(sourceType);
		if (configuration != null)
		{
			List<ConfigurableServerProxy> lstProxy = configuration.getConfigurableServers();
			if (lstProxy != null && lstProxy.size() > 0)
			{
				ConfigurableServer = new ArrayList<ConfigurableServerProxy>(lstProxy.size());

				for (ConfigurableServerProxy proxy : lstProxy)
				{
					// Stored tier IDs are compared with the tier name ignoring case. The result is
					// null when no configuration or an empty server list is stored, and an empty
					// list when none match.
					if (proxy.getSasTierId().equalsIgnoreCase(tier.getTierName()))
					{
						ConfigurableServer.add(proxy);
					}
				}
			}
		}
		return ConfigurableServer;
	}

	/**
	 * Query for ConfigurableServer for the given source type.
	 * @param sourceType {@link BackupSource}
	 * @return list of {@link ConfigurableServer}
	 */
	private List<ConfigurableServer> getConfigurableServersfor(BackupSource sourceType)
	{
		// The result is null when the source has no component types. Otherwise the discovered
		// servers of each type are concatenated in type order, without removing duplicates.
		ComponentType[] types = sourceType.getComponentTypes();
		List<ConfigurableServer> servers = null;
		List<ConfigurableServer> tservers = null;
		if (types != null)
		{
			servers = new ArrayList<ConfigurableServer>();
			for (ComponentType type : types)
			{
				tservers = deploymentDiscoveryService.getConfigurableServers(type);
				if (tservers != null)
				{
					servers.addAll(tservers);
				}
			}
		}
		return servers;
	}
}
