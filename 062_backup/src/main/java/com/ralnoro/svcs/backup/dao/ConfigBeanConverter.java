/*
 * Translates between the deployment model (servers and tiers), the client proxies, the backup and
 * user-facing configuration beans, and the backup source nodes built from tiers and jobs. Each
 * list converter walks its input and delegates each element to the matching single-object
 * converter. A null list gives null, and a null element gives a null entry. Tier lookups for
 * servers go through the injected user configuration service, which is queried on every call
 * rather than cached. Job conversion walks the job's tasks by source type and turns each task into
 * a source config whose node is marked primary by comparing it with the environment's primary
 * metadata tier.
 */
package com.ralnoro.svcs.backup.dao;

import com.ralnoro.svcs.backup.analyze.BackupJob;
import com.ralnoro.svcs.backup.analyze.BackupTask;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupConfiguration;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.BackupSourceNode;
import com.ralnoro.svcs.backup.client.ConfigurableServerProxy;
import com.ralnoro.svcs.backup.client.ConfigurationFilter;
import com.ralnoro.svcs.backup.client.SASTierProxy;
import com.ralnoro.svcs.backup.client.SASTiers;
import com.ralnoro.svcs.backup.client.UserBackupConfiguration;
import com.ralnoro.svcs.backup.client.UserConfigurationServiceInterface;
import com.ralnoro.svcs.backup.client.UserSourceConfiguration;
import com.ralnoro.svcs.backup.spi.BackupConfigurationService;
import com.ralnoro.svcs.deployment.data.ConfigurableServer;
import com.ralnoro.svcs.deployment.data.SASHost;
import com.ralnoro.svcs.deployment.data.SASTier;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * Converts Domain/core objects to Proxy objects for transporting to client
 */
@Component
public class ConfigBeanConverter {
    @Autowired
    BackupConfigurationService backupConfigurationService;

    /**
     * The qualifier picks the bean named UserConfigurationService. getSASTierId reads its current
     * tier list to resolve a server's tier name.
     */
    @Autowired
    @Qualifier("UserConfigurationService")
    UserConfigurationServiceInterface userConfigurationService;

    public List<ConfigurableServer> proxiesListToServersList(List<ConfigurableServerProxy> proxies) {
        if (proxies != null) {
            List<ConfigurableServer> configServers = new ArrayList<ConfigurableServer>();
            for (ConfigurableServerProxy proxy : proxies) {
                configServers.add(proxyToServer(proxy));
            }
            return configServers;
        }
        return null;
    }

    public List<ConfigurableServerProxy> serversListToProxiesList(List<ConfigurableServer> configServers) {
        if (configServers != null) {
            List<ConfigurableServerProxy> proxies = new ArrayList<ConfigurableServerProxy>();
            for (ConfigurableServer server : configServers) {
                proxies.add(serverToProxy(server));
            }
            return proxies;
        }
        return null;
    }

    public List<SASTierProxy> sasTierListToProxyList(List<SASTier> tiers) {
        if (tiers != null) {
            List<SASTierProxy> proxies = new ArrayList<SASTierProxy>();
            for (SASTier tier : tiers) {
                proxies.add(sasTierToProxy(tier));
            }
            return proxies;
        }
        return null;
    }

    public List<SASTier> proxiesListToSASTiersList(List<SASTierProxy> proxies) {
        if(proxies!=null){
            List<SASTier> tiers = new ArrayList<SASTier>();
            for(SASTierProxy proxy:proxies){
                tiers.add(proxyToSASTier(proxy));
            }
            return tiers;
        }
        return null;
    }
    
    /**
     * The tier name is also copied into the proxy id, so the client can treat tier names as ids.
     * Null properties are skipped, which leaves the proxy's own default in place.
     */
    public SASTierProxy sasTierToProxy(SASTier tier) {
        if (tier != null) {
            SASTierProxy proxy = new SASTierProxy();
            proxy.setSasConfig(tier.getSasConfig());
            proxy.setSasHome(tier.getSasHome());
            proxy.setTierHost(tier.getTierHost());
            proxy.setTierName(tier.getTierName());
            //for Convinience set id as TierName
            proxy.setId(tier.getTierName());
            if(tier.getProperties()!=null){
            	proxy.setProperties(tier.getProperties());
            }
            return proxy;
        }
        return null;

    }

    /**
     * Turns a tier into a configurable-directory entry. The tier name becomes its id, display name
     * and tier id, and the tier's config path becomes the configurable path.
     */
    public ConfigurableServerProxy sasTierProxyToUserConfigDir(SASTierProxy tier) {
        if (tier != null) {
            ConfigurableServerProxy proxy = new ConfigurableServerProxy();
            proxy.setSasTierId(tier.getTierName());
            proxy.setName(tier.getTierName());
            proxy.setConfigurablePath(tier.getSasConfig());
            proxy.setId(tier.getTierName());
            return proxy;
        }
        return null;
    }

    /**
     * The proxy id is not read back. Only the tier name, host, home, config and non-null
     * properties survive the trip.
     */
    public SASTier proxyToSASTier(SASTierProxy proxy) {
        if (proxy != null) {
            SASTier tier = new SASTier();
            if (proxy.getTierName() != null) {
                tier.setTierName(proxy.getTierName());
            }
            tier.setTierHost(proxy.getTierHost());
            tier.setSasHome(proxy.getSasHome());
            tier.setSasConfig(proxy.getSasConfig());
            if(proxy.getProperties()!=null){
            	tier.setProperties(proxy.getProperties());
            }
            return tier;
        }
        return null;
    }

    /**
     * Only the tier id string is copied, not a SASTier object, so a server that goes through
     * serverToProxy and back loses its tier reference. The main method reattaches it for that
     * reason.
     */
    public ConfigurableServer proxyToServer(ConfigurableServerProxy proxy) {
        if (proxy != null) {
            ConfigurableServer server = new ConfigurableServer();
            server.setConfigurablePath(proxy.getConfigurablePath());
            server.setObjectName(proxy.getName());
            server.setSasTierId(proxy.getSasTierId());
            if(proxy.getProperties()!=null){
            	server.setProperties(proxy.getProperties());
            }
            return server;
        }
        return null;
    }

    /**
     * The proxy's tier id is resolved by a lookup on the server's SASTier rather than copied from
     * the server's own tier id. Every proxy built here is marked included.
     */
    public ConfigurableServerProxy serverToProxy(ConfigurableServer server) {
        if (server != null) {
            ConfigurableServerProxy proxy = new ConfigurableServerProxy();
            proxy.setConfigurablePath(server.getConfigurablePath());
            proxy.setName(server.getObjectName());
            String tierId = getSASTierId(server.getSasTier());
            proxy.setSasTierId(tierId);
            proxy.setIncluded(true);
            if(server.getProperties()!=null){
            	proxy.setProperties(server.getProperties());
            }
            return proxy;
        }
        return null;
    }

    /**
     * Scans the tiers known to the user configuration service and returns the name of the first
     * one whose host name and config path both equal the given tier's. For example, a tier on host
     * h1 with config /cfg matches a proxy whose tier host is h1 and whose config is /cfg. It
     * returns null when there is no match or when the tier, the tier set or its list is null.
     */
    private String getSASTierId(SASTier sasTier) {
        if (sasTier != null) {
            SASTiers sastiers = userConfigurationService.getSASTiers();
            if (sastiers != null) {
                List<SASTierProxy> sastierProxies = sastiers.getSasTiers();
                if (sastierProxies != null) {
                    for (SASTierProxy proxy : sastierProxies) {
                        if (proxy.getTierHost().getHostName().equals(sasTier.getHostName())
                                && proxy.getSasConfig().equals(sasTier.getSasConfig())) {
                            return proxy.getTierName();
                        }
                    }
                }
            }
        }
        return null;
    }

	/**
	 * Copies the scalar settings and the filter, then converts each source with
	 * sourceConfigToUsersourceConfig. A null source list becomes an empty list, not null.
	 */
	public UserBackupConfiguration configtoUserconfig(BackupConfiguration config) {
		if(config!=null){
			UserBackupConfiguration userconfg=new UserBackupConfiguration();
			userconfg.setDaysToRetainBackups(config.getDaysToRetainBackups());
			userconfg.setEmailToList(config.getEmailToList());
			userconfg.setId(config.getId());
			userconfg.setScheduledBackupsAllowed(config.isScheduledBackupsAllowed());
			userconfg.setVaultLocation(config.getVaultLocation());
			userconfg.setFilter(config.getFilter());
			List<BackupSourceConfig> sources=config.getSources();
			List<UserSourceConfiguration> usersources=new ArrayList<UserSourceConfiguration>();
			if(sources!=null){
				for(BackupSourceConfig source:sources){
					usersources.add(sourceConfigToUsersourceConfig(source));
				}
			}
			userconfg.setSources(usersources);
			return userconfg;
		}
		return null;
	}

	/**
	 * Mirrors configtoUserconfig in the other direction. Each user source maps only its source
	 * type, and a null source list becomes an empty list.
	 */
	public BackupConfiguration userConfigToBackupConfig(UserBackupConfiguration userconfig) {
		if(userconfig!=null){
			BackupConfiguration config=new BackupConfiguration();
			config.setDaysToRetainBackups(userconfig.getDaysToRetainBackups());
			config.setEmailToList(userconfig.getEmailToList());
			config.setFilter(userconfig.getFilter());
			config.setId(userconfig.getId());
			config.setScheduledBackupsAllowed(userconfig.isScheduledBackupsAllowed());
			config.setVaultLocation(userconfig.getVaultLocation());
			List<UserSourceConfiguration> userSources=userconfig.getSources();
			List<BackupSourceConfig> sources=new ArrayList<BackupSourceConfig>();
			if(userSources!=null){
				for(UserSourceConfiguration usersource:userSources){
					sources.add(userSourceToBackupSource(usersource));
				}
			}
			config.setSources(sources);
			return config;
		}
		return null;
	}

	/**
	 * Copies the same fields as configtoUserconfig, but maps sources through
	 * BackupSourceTouserSource instead.
	 */
	public UserBackupConfiguration BackupConfigTouserConfig(BackupConfiguration baseconfiguration) {
		if(baseconfiguration !=null){
			UserBackupConfiguration configuration= new UserBackupConfiguration();	
			configuration.setDaysToRetainBackups(baseconfiguration.getDaysToRetainBackups());
			configuration.setEmailToList(baseconfiguration.getEmailToList());
			configuration.setId(baseconfiguration.getId());
			configuration.setScheduledBackupsAllowed(baseconfiguration.isScheduledBackupsAllowed());
			configuration.setFilter(baseconfiguration.getFilter());
			configuration.setVaultLocation(baseconfiguration.getVaultLocation());

			List<BackupSourceConfig> sources=baseconfiguration.getSources();
			List<UserSourceConfiguration> userSources=new ArrayList<UserSourceConfiguration>();
			if(sources!=null){
				for(BackupSourceConfig backupsource:sources){
					userSources.add(BackupSourceTouserSource(backupsource));
				}
			}
			configuration.setSources(userSources);
			return configuration;
		}
		return null;
	}

	/**
	 * A null input returns null here, unlike the whole-configuration converters, which produce an
	 * empty list.
	 */
	public List<BackupSourceConfig> userSourcesListToSources(List<UserSourceConfiguration> userSources) {
		if(userSources!=null){
			List<BackupSourceConfig> sources= new ArrayList<BackupSourceConfig>();
			for(UserSourceConfiguration usersource:userSources){
				sources.add(userSourceToBackupSource(usersource));
			}
			return sources;
		}
		return null;
	}

	public List<UserSourceConfiguration> SourcesListtoUserSources(List<BackupSourceConfig> sources) {
		if(sources!=null){
			List<UserSourceConfiguration> usersources= new ArrayList<UserSourceConfiguration>();
			for(BackupSourceConfig source:sources){
				usersources.add(sourceConfigToUsersourceConfig(source));
			}
			return usersources;
		}
		return null;
	}
	
	/**
	 * Only the source type is carried over, mapped through BackupServiceUtils.getBackupSource. No
	 * node or properties are set.
	 */
	public BackupSourceConfig userSourceToBackupSource(UserSourceConfiguration userSourceConfig){
		if(userSourceConfig!=null){
			BackupSourceConfig source= new BackupSourceConfig();
			source.setSourceType(BackupServiceUtils.getBackupSource(userSourceConfig.getSourceType()));
			return source;
		}
		return null;
	}

	/**
	 * Returns a new UserSourceConfiguration with no fields copied, or null for null input.
	 */
	public UserSourceConfiguration BackupSourceTouserSource(BackupSourceConfig backupSourceConfig) {
		if(backupSourceConfig!=null){
			UserSourceConfiguration source= new UserSourceConfiguration();
			
			return source;
		}
		return null;
	}

	/**
	 * Returns a new UserSourceConfiguration with no fields copied, or null for null input.
	 */
	public UserSourceConfiguration sourceConfigToUsersourceConfig(BackupSourceConfig sourceConfig) {
		if(sourceConfig!=null){
			UserSourceConfiguration userSourceConfig= new UserSourceConfiguration();
			return userSourceConfig;
		}
		return null;
	}
	
	/**
	 * Never returns null: a null tier list gives an empty list. Each node starts with the primary
	 * flags taken from the tier. It is then forced to primary and metadata tier when
	 * BackupSourceNode.equals matches a node built from the primary tier's host name and config
	 * path. A match only ever sets the flags to true; it never clears them.
	 */
	public List<BackupSourceNode> sasTierToBackupSourceNodeList(List<SASTier> sastiers, SASTier primaryTier){
		List<BackupSourceNode> backupSourceNodes= new ArrayList<BackupSourceNode>();
		if(sastiers!=null){
            for(SASTier sasTier:sastiers){
                BackupSourceNode node= sasTierToBackupSourceNode(sasTier);
                if(primaryTier!=null){
                	BackupSourceNode lSourceNode = new BackupSourceNode(primaryTier.getHostName(), primaryTier.getSasConfig());
                    if(node.equals(lSourceNode)){
                    	node.setIsPrimary(true);
                    	node.setMetadataTier(true);
                    }
                }
                backupSourceNodes.add(node);
            }
        }
		return backupSourceNodes;
	}
	/**
	 * A null tier yields an empty node, not null. Most paths come from the tier's properties
	 * rather than its getters, so the node's config path is the config.lev.dir property, not
	 * getSasConfig. The utilities directory is that path plus "/Utilities": for example,
	 * /opt/sas/Lev1 becomes /opt/sas/Lev1/Utilities.
	 */
	public BackupSourceNode sasTierToBackupSourceNode(SASTier sasTier){
		BackupSourceNode node= new BackupSourceNode();
		if(sasTier!=null){

			Properties configurableProperties=sasTier.getProperties();
			node.setNickName(sasTier.getTierName());
			SASHost sasHost=sasTier.getTierHost();
			if(sasHost!=null){
				node.setHostName(sasHost.getHostName());
			}
			String configDir=configurableProperties.getProperty("config.lev.dir");
			node.setConfigDirPath(configDir);

			node.setSasHome(configurableProperties.getProperty("sas.home.dir"));
			node.setOsType(configurableProperties.getProperty("os.localhost.machine.type"));
			node.setAppDataFolder(configurableProperties.getProperty("config.lev.appdata.dir"));
			node.setLevUtilitiesDir(configDir+"/"+"Utilities");
			node.setMetadataTier(sasTier.isPrimaryMetadataServer());
			node.setIsPrimary(sasTier.isPrimaryMetadataServer());
			node.setPlatformTypesInstallDir(configurableProperties.getProperty("levdirroot.platfmltypes.install.dir"));
			node.setSasRoot(configurableProperties.getProperty("levdirroot.sasinstall.install.dir"));
		}
		return node;
	}
	
	/**
	 * This is the single-tier form of the primary matching in sasTierToBackupSourceNodeList.
	 */
	public BackupSourceNode sasTierToBackupSourceNode(SASTier sasTier, SASTier primaryTier){
		BackupSourceNode node = sasTierToBackupSourceNode(sasTier);
		if(primaryTier!=null){
        	BackupSourceNode lSourceNode = new BackupSourceNode(primaryTier.getHostName(), primaryTier.getSasConfig());
            if(node.equals(lSourceNode)){
            	node.setIsPrimary(true);
            	node.setMetadataTier(true);
            }
        }
		return node;
	}
	/**
	 * Rebuilds a tier from a node, using the node's OS type for the host. The primary flag comes
	 * from isMetadataTier, and isPrimary is not read. Properties are not restored, and a null node
	 * gives an empty tier.
	 */
	public SASTier sourceNodeToSASTier(BackupSourceNode sourceNode){
		SASTier sasTier= new SASTier();
		if(sourceNode!=null){
			sasTier.setTierName(sourceNode.getNickName());
			SASHost sasHost=new SASHost(sourceNode.getHostName(),sourceNode.getOsType());
			sasTier.setTierHost(sasHost);
			sasTier.setSasConfig(sourceNode.getConfigDirPath());
			sasTier.setSasHome(sourceNode.getSasHome());
			sasTier.setPrimaryMetadataServer(sourceNode.isMetadataTier());
		}
		return sasTier;
	}
	
	/**
	 * The sources on the job's base configuration are always replaced by a list rebuilt from the
	 * job's tasks.
	 */
	public BackupConfiguration backupJobToConfig(BackupJob backupJob){
		BackupConfiguration backupConfiguration = getBaseConfig(backupJob);
		List<BackupSourceConfig> backupSourceConfigs = new ArrayList<BackupSourceConfig>();
		fillBackupSourceConfigs(backupJob,backupSourceConfigs);
		backupConfiguration.setSources(backupSourceConfigs);
		return backupConfiguration;
	}

	private BackupConfiguration getBaseConfig(BackupJob backupJob) {
		BackupConfiguration backupConfiguration = backupJob.getBaseConfiguration();
		return backupConfiguration;
	}

	/**
	 * Walks every BackupSource value in enum declaration order, so the resulting list is grouped
	 * by source type, with tasks in the order the job returns them. Source types with no task list
	 * are skipped. The primary tier is fetched again for each task.
	 */
	private List<BackupSourceConfig> fillBackupSourceConfigs(BackupJob backupJob, List<BackupSourceConfig> backupSourceConfigs) {
		RuntimeSASEnvironment runtimeSASEnvironment = backupJob.getBackupJobEnvironment();
		for (BackupSourceConfig.BackupSource backupSource : BackupSourceConfig.BackupSource.values()){
			List<BackupTask>  sourceBackupTasks = backupJob.getTasks(backupSource);
			if(sourceBackupTasks!=null){
				for(BackupTask sourceBackupTask : sourceBackupTasks){
					backupSourceConfigs.add(backupTaskToSourceConfig(sourceBackupTask, runtimeSASEnvironment.getPrimaryMetdataTier()));
				}
			}
		}
		return backupSourceConfigs;
	}

	/**
	 * The node is built from the tier the task runs on and flagged primary when it matches
	 * primaryTier. The task's source type and properties are copied as they are.
	 */
	public BackupSourceConfig backupTaskToSourceConfig(BackupTask backupTask, SASTier primaryTier){
		BackupSourceConfig backupSourceConfig = new BackupSourceConfig();
		backupSourceConfig.setSourceType(backupTask.getSource());
		backupSourceConfig.setBackupSourceNode(sasTierToBackupSourceNode(backupTask.getPerformOn(), primaryTier));
		backupSourceConfig.setProperties(backupTask.getProperties());
		return backupSourceConfig;
	}

    /**
     * Exercises the server and configuration converters end to end and prints a message when done.
     * It returns nothing and checks no results.
     */
    public void main(String[] args) {
        ConfigurableServer server = new ConfigurableServer();
        SASHost host=new SASHost("tierhost.example","WX6"); 
        SASTier tier=new SASTier();
        tier.setTierHost(host);
        server.setConfigurablePath("C:\\SAS\\Config\\Lev1");
        server.setSasTier(tier);
        server.setObjectName("severName");
        server.setSasTierId("tier1");
        // The server's tier has no config path, so getSASTierId finds no matching tier unless a
        // known tier has a null config.
        ConfigurableServerProxy proxy = serverToProxy(server);
        server=proxyToServer(proxy);
        // The tier must be set again because proxyToServer copies only the tier id.
        server.setSasTier(tier);
        List <ConfigurableServer> servers= new ArrayList<ConfigurableServer>();
        servers.add(server);
        List<ConfigurableServerProxy> proxies=serversListToProxiesList(servers);
        servers = proxiesListToServersList(proxies);

        
        // Test BaseConiguration

        BackupConfiguration config=new BackupConfiguration();
    	config.setDaysToRetainBackups(28);
    	config.setId("default");
    	String[] emails= {"backup.admin@mail.example"};
    	config.setEmailToList(emails);
    	config.setVaultLocation("C:\\centralvault");
    	ConfigurationFilter filter = new ConfigurationFilter();
    	List<String> includes= new ArrayList<String> ();
    	includes.add("DATABASE");
    	includes.add("CONTENTSERVER");
    	includes.add("configdirectories");
    	List<String> excludes = new ArrayList<String>();
    	filter.setExcludes(excludes);
    	filter.setIncludes(includes);
    	
    	config.setFilter(filter);
    	List<BackupSourceConfig> sources= new ArrayList<BackupSourceConfig> ();
    	BackupSourceConfig source=new BackupSourceConfig();
    	
    	source.setSourceType(BackupSourceConfig.BackupSource.CONFIGDIR);
    	sources.add(source);
    	
    	source=new BackupSourceConfig();
    	source.setSourceType(BackupSourceConfig.BackupSource.DATABASE);
    	sources.add(source);
    	
    	source=new BackupSourceConfig();
    	source.setSourceType(BackupSourceConfig.BackupSource.CONTENTSERVER);
    	sources.add(source);
    	
    	
    	config.setSources(sources);
    	UserBackupConfiguration userConfig=configtoUserconfig(config);
    	// The whole-configuration converter has already set sources through the same per-source
    	// converter. This replaces them with an equivalent list built directly from the same
    	// sources.
    	List<UserSourceConfiguration> usersources=SourcesListtoUserSources(sources);
    	userConfig.setSources(usersources);
		System.out.println("testing done!");
    }
}
