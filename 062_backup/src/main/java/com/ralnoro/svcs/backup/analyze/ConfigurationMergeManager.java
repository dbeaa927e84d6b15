/*
 * Reconciles what deployment discovery reports with what the user configuration service has
 * stored. merge converts discovered tiers to proxies and compares them with the stored tiers. When
 * none are stored or they differ, it writes a merged tier list and a rebuilt CONFIGDIR source
 * configuration back to the service. mergeServers does the same for one source's servers: it
 * discovers servers for the source's component types and overlays any values the user has set.
 * mergeLists holds the shared rule: keep stored entries that are still discovered, append new
 * ones, and drop vanished ones.
 */
package com.ralnoro.svcs.backup.analyze;

import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.ConfigurableServerProxy;
import com.ralnoro.svcs.backup.client.ConfigurationFilter;
import com.ralnoro.svcs.backup.client.SASTierProxy;
import com.ralnoro.svcs.backup.client.SASTiers;
import com.ralnoro.svcs.backup.client.UserConfigurationServiceInterface;
import com.ralnoro.svcs.backup.client.UserSourceConfiguration;
import com.ralnoro.svcs.backup.dao.ConfigBeanConverter;
import com.ralnoro.svcs.deployment.DeploymentDiscoveryService;
import com.ralnoro.svcs.deployment.dao.DeploymentDiscoveryDAO;
import com.ralnoro.svcs.deployment.data.ConfigurableServer;
import com.ralnoro.svcs.deployment.data.SASTier;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.ListUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class ConfigurationMergeManager {

	@Autowired
	@Qualifier("UserConfigurationService")
	private UserConfigurationServiceInterface userConfig;
	
	@Autowired
	private DeploymentDiscoveryService discoveryService;
	
	@Autowired
	private ConfigBeanConverter userConfigMapper;
	
	private Logger logger = Logger.getLogger(ConfigurationMergeManager.class);
	
	public ConfigurationMergeManager() {
		
	}
	
	/**
	 * Nothing is written when stored tiers exist and equal the discovered ones element by element
	 * in the same order. ListUtils.isEqualList is order-sensitive, so a different order alone
	 * triggers a rewrite.
	 */
	public void merge(List<SASTier> tiers){
		List<SASTierProxy> userSASTiers = userConfigMapper.sasTierListToProxyList(tiers);
		logger.debug("Calling UserConfigurationService.getSASTiers()");
		SASTiers orgSASTiersProxy = userConfig.getSASTiers();
		if (orgSASTiersProxy!=null && ListUtils.isEqualList(userSASTiers, orgSASTiersProxy.getSasTiers())){
			logger.debug("Ignoring merging request as SAS Tiers' information is already in sync");
		}
		else {

			if (orgSASTiersProxy == null){
				logger.debug("No SAS Tiers found by config files, SAS Tiers from metadata need to set by User Configuration Service");
			}
			else {
				logger.debug("SAS Tiers from metadata appear to be different. Need to be merged with User Configuration Service");
			}
			// The CONFIGDIR configuration is rebuilt from the merged tiers, so it is only written
			// together with a tier update.
			SASTiers sastiers = mergeTiers(userSASTiers, orgSASTiersProxy);
			userConfig.setSASTiers(sastiers);
			UserSourceConfiguration configDirConfiguration = new UserSourceConfiguration();
			configDirConfiguration.setConfigurableServers(mergeConfigDirectories(sastiers.getSasTiers()));
			userConfig.setSourceConfiguration(configDirConfiguration, BackupSourceConfig.BackupSource.CONFIGDIR);
		}

	}
	
	private SASTiers mergeTiers(List<SASTierProxy> userSASTiers, SASTiers orgSASTiersProxy) {
		logger.info("Merging the SAS tiers");
		List<SASTierProxy> mergedList = null;
		if (orgSASTiersProxy !=null){
			List<SASTierProxy> orgSasTiers = orgSASTiersProxy.getSasTiers();
			mergedList = mergeLists(userSASTiers, orgSasTiers, SASTierProxy.class);
		}
		else {
			logger.info("No user configuration found for SAS tiers adding the default SAS tiers to user configuration");
			orgSASTiersProxy = new SASTiers();
			mergedList = userSASTiers;
		}
		
		// mergedList ends up null in two cases: the stored SASTiers holds a null list (mergeLists
		// then returns null), or nothing is stored and userSASTiers is null. The null is still set
		// on the returned object.
		if (mergedList == null){
			logger.error("No tiers found : should never happen");
		}
		orgSASTiersProxy.setSasTiers(mergedList);
		return orgSASTiersProxy;
	}

	/**
	 * A tier yields an entry only if it hosts at least one SAS app server with a non-null path,
	 * and that entry is filtered to those servers' Data and SASEnvironment subdirectories. With a
	 * stored CONFIGDIR server list, the entries are merged into it. With no stored configuration,
	 * a null stored list, or a null tier list, the fresh list is returned, which is empty for a
	 * null tier list.
	 */
	public List<ConfigurableServerProxy> mergeConfigDirectories(List<SASTierProxy> sasTiers){
		List<ConfigurableServerProxy> appServerProxies = new ArrayList<ConfigurableServerProxy>();
		List<ConfigurableServerProxy> mergedList = null;
		if (sasTiers !=null){
			for (SASTierProxy sasTierProxy : sasTiers) {
				ConfigurableServerProxy proxy = userConfigMapper.sasTierProxyToUserConfigDir(sasTierProxy);
				List<String> includes = getIncludes(sasTierProxy);
				if (includes!=null && !includes.isEmpty()){
					ConfigurationFilter filter = new ConfigurationFilter();
					filter.setIncludes(includes);
					proxy.setFilter(filter);
					appServerProxies.add(proxy);
				}
			}
		logger.debug("Calling UserConfigurationService.getSourceConfig("+BackupSourceConfig.BackupSource.CONFIGDIR+")");
		UserSourceConfiguration userConfiguration = userConfig.getSourceConfig(BackupSourceConfig.BackupSource.CONFIGDIR);
			if (userConfiguration!=null){
				List<ConfigurableServerProxy> userServers = userConfiguration.getConfigurableServers();
				mergedList = mergeLists(appServerProxies, userServers, ConfigurableServerProxy.class);
			}
		}
		return mergedList!=null?mergedList:appServerProxies;
	}
	
	/**
	 * Adds two paths per server: a server at P yields P/Data and P/SASEnvironment. Servers with a
	 * null path add nothing.
	 */
	private List<String> getIncludes(SASTierProxy sasTierProxy){
		List<String> includes = new ArrayList<String>();
		SASTier sasTier = userConfigMapper.proxyToSASTier(sasTierProxy);
		List<ConfigurableServer> sasAppServers = discoveryService.getConfigurableServers(DeploymentDiscoveryDAO.ComponentType.SAS_APP_SERVER, sasTier);
		for (ConfigurableServer configurableServer : sasAppServers) {
			String sasAppServerPath = configurableServer.getConfigurablePath();
			if (sasAppServerPath!=null){
				includes.add(sasAppServerPath+"/Data");
				includes.add(sasAppServerPath+"/SASEnvironment");
			}
		}
		return includes;
	}

	/**
	 * The result starts from the stored instances, so user settings on entries present in both
	 * lists survive. Example: stored [A, B] and discovered [B, C] give a copy [A, B], then C is
	 * added for [A, B, C], then A is removed for [B, C]. Matching uses each type's equals;
	 * subtract respects counts, while removeAll drops every equal copy. Returns null when stored
	 * is null.
	 */
	private <T> List<T> mergeLists(List<T> discovered, List<T> stored, Class<T> clazz){
		List<T> merged = null;
		if (stored !=null){
			merged = new ArrayList<T>(stored);
			List<T> newlyAdded = ListUtils.subtract(discovered, stored);
			if (newlyAdded!=null && newlyAdded.size()>0){
				logger.info(newlyAdded.size()+" new instances of type "+ clazz.getName()+ " discovered");
				merged.addAll(newlyAdded);
			}
			List<T> recentlyRemoved = ListUtils.subtract(stored, discovered);
			if (recentlyRemoved !=null && recentlyRemoved.size()>0){
				logger.info(recentlyRemoved.size()+" instances of type "+ clazz.getName()+ " are removed from deployment");
				merged.removeAll(recentlyRemoved);
			}
		}
		return merged;
	}
	
	/**
	 * Builds server entries for one backup source by querying each of its component types. The
	 * discovered servers are then overlaid with the stored user configuration for that source, if
	 * there is one.
	 */
	public List<ConfigurableServerProxy> mergeServers(BackupSourceConfig.BackupSource backupSource){
		DeploymentDiscoveryDAO.ComponentType[] componentTypes = backupSource.getComponentTypes();
		logger.debug("Calling UserConfigurationService.getSourceConfig("+backupSource+")");
		UserSourceConfiguration configuration = userConfig.getSourceConfig(backupSource);
		List<ConfigurableServer> discovered = getConfigurableServers(componentTypes);
		List<ConfigurableServerProxy> serverProxy = null;
		if (configuration!=null){
			serverProxy = configuration.getConfigurableServers();
		}
		
		return convert(discovered, serverProxy);
	}

	/**
	 * Each discovered proxy that equals a stored one receives every non-null field from stored
	 * entries with the same name, ignoring case; later matches overwrite earlier ones. Stored-only
	 * entries are left out. If either list is null, the stored list is returned when present,
	 * otherwise the converted list, which may itself be null.
	 */
	private List<ConfigurableServerProxy> convert(List<ConfigurableServer> discovered, List<ConfigurableServerProxy> userConfiged){
		List<ConfigurableServerProxy> serverProxies = userConfigMapper.serversListToProxiesList(discovered);

		if (userConfiged !=null && serverProxies!=null){
			for (ConfigurableServerProxy proxy : serverProxies) {
				if (userConfiged.contains(proxy)){
					for (ConfigurableServerProxy userProxy : userConfiged) {
						if (userProxy.getName().equalsIgnoreCase(proxy.getName())) {
							if (userProxy.getConfigurablePath()!=null){
								proxy.setConfigurablePath(userProxy.getConfigurablePath());
							}
							if (userProxy.getFilter()!=null){
								proxy.setFilter(userProxy.getFilter());
							}
							
							if (userProxy.getSasTierId()!=null){
								proxy.setSasTierId(userProxy.getSasTierId());
							}
							if (userProxy.getUseroptions()!=null){
								proxy.setUseroptions(userProxy.getUseroptions());
							}
							if (userProxy.isIncluded()!=null){
								proxy.setIncluded(userProxy.isIncluded());
							}
							if (userProxy.getId()!=null){
								proxy.setId(userProxy.getId());
							}
						}
					}
				}
			}
		}
		else {
			if (userConfiged != null){
				return userConfiged;
			}
		}
			
		return serverProxies;
	}
	
	/**
	 * Returns null when the source defines no component types. Otherwise it returns one list
	 * concatenating each type's servers, skipping types that return null.
	 */
	private List<ConfigurableServer> getConfigurableServers(DeploymentDiscoveryDAO.ComponentType[] componentTypes){
		List<ConfigurableServer> configServers = null;
		if (componentTypes!=null){
			configServers = new ArrayList<ConfigurableServer>();
			for (DeploymentDiscoveryDAO.ComponentType type : componentTypes) {
				List<ConfigurableServer> servers = discoveryService.getConfigurableServers(type);
				if (servers!=null){
					configServers.addAll(servers);
				}
			}
		}
		return configServers;
	}

}
