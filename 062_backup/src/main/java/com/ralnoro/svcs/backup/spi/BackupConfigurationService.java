/*
 * Reads and writes the backup configuration. getConfiguration combines shared settings from the
 * deployment backup configuration component with one source entry per node and source type. It
 * stores the result through the XML DAO only when every source node already has a configured
 * backup server. Setters push retention, vault location, e-mail list, schedules and custom
 * directories back to that component. The configure methods set up a node's backup server and
 * record it in a configured-hosts property, and source-type support services are looked up in the
 * Spring context by bean name with a default bean as fallback.
 */
package com.ralnoro.svcs.backup.spi;

import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupConfiguration;
import com.ralnoro.svcs.backup.client.BackupSchedule;
import com.ralnoro.svcs.backup.client.BackupServiceSession;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.BackupSourceNode;
import com.ralnoro.svcs.backup.client.DirectoryDetails;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.dao.BackupServerHelperDAO;
import com.ralnoro.svcs.backup.dao.BackupServiceUtils;
import com.ralnoro.svcs.backup.dao.ConfigBeanConverter;
import com.ralnoro.svcs.backup.dao.OMRBackupSourceSupportService;
import com.ralnoro.svcs.backup.dao.OMRDeploymentBackupConfiguration;
import com.ralnoro.svcs.backup.dao.XMLOperationDAO;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;

/**
 * Manage operations related to backup configurations
 */
@Service
public class BackupConfigurationService
{
    private static final Logger logger = Logger.getLogger(BackupConfigurationService.class);

    /**
     * Used by getOMRSupportService to look up source-type support services by bean name.
     */
    @Autowired
    ApplicationContext applicationContext;

    /**
     * Persists the assembled configuration and the schedule list.
     */
    @Autowired
    @Qualifier("XMLOperationDAO")
    private XMLOperationDAO XMLOperationDAO;

    /**
     * Holds the shared settings and schedules, custom directories, the configured-hosts property,
     * and whether a node's backup server is already configured.
     */
    @Autowired
    @Qualifier("DeploymentBackupConfiguration")
    private OMRDeploymentBackupConfiguration backupConfigComponent;

    /**
     * Performs the configure and reConfigure calls against a source node.
     */
    @Autowired
    private BackupServerHelperDAO backupServer;

    /**
     * Supplies a mock session when getSourceConfigurations gets no usable session.
     */
    @Autowired
    SessionManager sessionManager;

    /**
     * Turns the runtime environment's tiers into backup source nodes.
     */
    @Autowired
    ConfigBeanConverter configBeanConverter;

    public BackupConfigurationService()
    {
    }

    /**
     * When storing is skipped, the configuration is still returned to the caller and only a debug
     * message records it.
     */
    public BackupConfiguration getConfiguration(BackupServiceSession<?> session, RuntimeSASEnvironment runtimeSASEnvironment)
            throws BackupException
    {
        logger.info(RB.getStringResource("BackupConfigurationService.reading.backupconfig.txt"));
        BackupConfiguration backupConfig = null;
        try
        {
            backupConfig = getBaseConfiguration();
            List<BackupSourceConfig> sourceConfigs = getSourceConfigurations(session, runtimeSASEnvironment);

            backupConfig.setSources(sourceConfigs);
            
            if (backupConfig != null)
            {
                BackupSourceNode[] lstBackupSourceNodes = BackupServiceUtils.getUniqueSourceNodes(backupConfig).toArray(
                        new BackupSourceNode[0]);
                if (!BackupServiceUtils.isEmpty(lstBackupSourceNodes))
                {
                    boolean isBackupServerConfigured = true;
                    // Stops at the first node without a configured backup server, since one such
                    // node is enough to skip storing.
                    for (BackupSourceNode sourceNode : lstBackupSourceNodes)
                    {
                        if (!backupConfigComponent.isBackupServerAlreadyConfigured(sourceNode))
                        {
                            isBackupServerConfigured = false;
                            break;
                        }
                    }
                    if (isBackupServerConfigured)
                    {
                        XMLOperationDAO.setConfig(backupConfig);
                    }
                    else
                    {
                        logger.debug("Backup Server is not yet configured on all tiers. Hence not storing configuration information in BackupConfiguration.xml");
                    }
                }
            }

            logger.info(RB.getStringResource("BackupConfigurationService.read.backupconfig.txt"));

            return backupConfig;
        }
        catch (BackupException e)
        {
            // The operationType tag is set only when absent, so a tag placed by a deeper call is
            // kept; reloadConfiguration and getConfigurationProperties follow the same rule.
            if (e.getErrorInfo("operationType") == null)
            {
                e.setErrorInfo("operationType", "getconfig");
            }
            throw e;
        }
        catch (Throwable t)
        {
            // Any other failure, including runtime errors, is wrapped with the get-config error
            // code and tagged the same way.
            BackupException e = new BackupException(t, BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_CONFIG_ERROR.getErrorCode());
            e.setErrorInfo("operationType", "getconfig");
            throw e;
        }

    }

    //Reloads the given configuration from the backup server component and the source support services.
    public void reloadConfiguration(BackupConfiguration config) throws BackupException
    {
        logger.info("Reloading configuration");
        try
        {
            // Shared settings are reloaded before the per-source settings.
            reloadSharedConfiguration(config);
            reloadSourceConfiguration(config);
        }
        catch (BackupException e)
        {
            if (e.getErrorInfo("operationType") == null)
            {
                e.setErrorInfo("operationType", "getconfig");
            }
            throw e;
        }
    }

    private void reloadSourceConfiguration(BackupConfiguration config) throws BackupException
    {
        List<BackupSourceConfig> sourceConfigs = config.getSources();
        BackupServiceUtils.getAllSourceNodes(config);
        // Each source entry is handed to the support service of every source type, not only to the
        // service of its own type.
        for (BackupSourceConfig sourceConfig : sourceConfigs)
        {
            for (BackupSourceConfig.BackupSource sourceType : BackupSourceConfig.BackupSource.values())
            {
                reloadSourceConfigurationProperties(sourceType, sourceConfig);
            }
        }
    }

    private void reloadSourceConfigurationProperties(BackupSourceConfig.BackupSource sourceType, BackupSourceConfig sourceConfig)
            throws BackupException
    {
        // getOMRSupportService falls back to the default bean, so a type without its own service
        // is reloaded through the default one.
        OMRBackupSourceSupportService omrSupportService = getOMRSupportService(sourceType);
        if (omrSupportService != null)
        {
            omrSupportService.reloadSourceConfig(sourceConfig);
        }
    }

    /**
     * Unlike getBaseConfiguration, this refreshes only id, retention, scheduling flag and vault
     * location on the given object; its e-mail list is left as it is.
     */
    private void reloadSharedConfiguration(BackupConfiguration config) throws BackupException
    {
        logger.debug("Reloading shared properties (sharedValut, Retention  period etc.) from backup server component");
        config.setId("Default");
        config.setDaysToRetainBackups(backupConfigComponent.getRetentionPeriod());
        config.setScheduledBackupsAllowed(backupConfigComponent.isScheduledBackupsAllowed());
        config.setVaultLocation(backupConfigComponent.getSharedVaultLocation());
        logger.debug("Retention  Period:" + config.getDaysToRetainBackups() + ". Are scheduled backup allowed "
                + config.isScheduledBackupsAllowed() + ". Shared vault location: " + config.getVaultLocation());
    }

    /**
     * A null configuration is ignored. Retention period and scheduling flag are always written,
     * while vault location and e-mail list are written only when non-null, so a null there leaves
     * the component's value unchanged.
     */
    public void setConfiguration(BackupConfiguration config) throws BackupException
    {
        try
        {
            if (config != null)
            {
                int retentionPeriod = config.getDaysToRetainBackups();
                backupConfigComponent.setRetentionPeriod(retentionPeriod);
                
                String sharedVaultLocation = config.getVaultLocation();
                if (sharedVaultLocation != null)
                {
                    backupConfigComponent.setSharedVaultLocation(sharedVaultLocation);
                    // A warning with the new location is logged after every vault update.
                    logger.warn(Message.format(RB.getStringResource("BackupConfigurationService.sharedvault.updated.no.validation.fmt"),
                            config.getVaultLocation()));
                }
                
                String[] userEmail = config.getEmailToList();
                if (userEmail != null)
                {
                    backupConfigComponent.setEmailToList(config.getEmailToList());
                }
                boolean scheduledAllowed = config.isScheduledBackupsAllowed();
                backupConfigComponent.setScheduledBackupsAllowed(scheduledAllowed);
            }
        }
        catch (BackupException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            // Exceptions other than BackupException are replaced by a set-config error that
            // carries only the error code.
            throw new BackupException(BackupErrorConstants.ErrorCodes.ERROR_CODE_SET_CONFIG_ERROR.getErrorCode());
        }
    }

    /**
     * A null list is ignored; the component is updated before the XML file, so an exception from
     * the component leaves the XML schedules unchanged.
     */
    public void setBackupSchedules(List<BackupSchedule> schedules) throws BackupException
    {
        if (schedules != null)
        {
            backupConfigComponent.setSchedules(schedules);
            XMLOperationDAO.setSchedule(schedules);
        }
    }

    /**
     * Null or empty input returns false without calling the component.
     */
    public boolean addCustomDirs(Map<String, List<DirectoryDetails>> customDirsWithHostNames) throws BackupException
    {
        if (null == customDirsWithHostNames || customDirsWithHostNames.isEmpty())
        {
            return false;
        }
        return backupConfigComponent.addCustomDirs(customDirsWithHostNames);
    }

    /**
     * Only null is rejected here; an empty map is still passed to the component, unlike in
     * addCustomDirs.
     */
    public boolean setCustomDirs(Map<String, List<DirectoryDetails>> customDirsWithHostNames) throws BackupException
    {
        if (customDirsWithHostNames != null)
        {
            return backupConfigComponent.setCustomDirs(customDirsWithHostNames);
        }
        return false;
    }

    public List<BackupSchedule> getBackupSchedules() throws BackupException
    {
        logger.debug("Retrieving scheduling information...");
        return backupConfigComponent.getSchedules();
    }

    public Map<String, List<DirectoryDetails>> getCustomDirs() throws BackupException
    {
        return backupConfigComponent.getCustomDirs();
    }

    private List<BackupSourceConfig> getSourceConfigurations(BackupServiceSession<?> session,
            RuntimeSASEnvironment runtimeSASEnvironment) throws BackupException
    {
        List<BackupSourceConfig> sourceConfigs = new ArrayList<BackupSourceConfig>();

        // Nodes are built from the available tiers together with the primary metadata tier.
        List<BackupSourceNode> lstBackupSourceNodes = configBeanConverter.sasTierToBackupSourceNodeList(runtimeSASEnvironment.getAvailableTiers(), runtimeSASEnvironment.getPrimaryMetdataTier());
        List <String> dbCalledHosts = new ArrayList<String>();
        // Without a usable session, a mock session named after this method is used for the
        // property lookups.
        if(BackupServiceUtils.isEmpty(session))
        {
            session = sessionManager.getMockSession("getSourceConfigurations");
        }
        
        // Each node is paired with every source type; a pair yields an entry only when its
        // property lookup returns a non-empty map.
        for (BackupSourceNode sourceNode : lstBackupSourceNodes)
        {
            for (BackupSourceConfig.BackupSource sourceType : BackupSourceConfig.BackupSource.values())
            {
                Map<String, String> properties = getConfigurationProperties(sourceType, sourceNode, session);
                if (!BackupServiceUtils.isEmpty(properties))
                {
                    boolean runDB = false;
                    // A DATABASE entry is created at most once per host: the first such node on a
                    // host is recorded in dbCalledHosts, and later nodes whose host matches
                    // exactly or through isHostDBEqual are skipped. For example, two tiers on
                    // hostA give one DATABASE entry for hostA.
                    if(BackupSourceConfig.BackupSource.DATABASE.equals(sourceType))
                    {
                        if(!dbCalledHosts.contains(sourceNode.getHostName())&&!isHostDBEqual(dbCalledHosts,sourceNode.getHostName()))
                        {
                            dbCalledHosts.add(sourceNode.getHostName());
                            logger.debug("Adding to the list "+ sourceNode.getHostName());
                            runDB = true;
                        }
                        logger.debug("if DataBase to run"+runDB);
                    }
                    if(!BackupSourceConfig.BackupSource.DATABASE.equals(sourceType)||(runDB))
                    {
                        BackupSourceConfig sourceConfig = new BackupSourceConfig();
                        sourceConfig.setBackupSourceNode(sourceNode);
                        sourceConfig.setSourceType(sourceType);
                        Properties sourceProps = new Properties();
                        for (Map.Entry<String, String> entry : properties.entrySet())
                        {
                            String key = entry.getKey();
                            String value = entry.getValue();
                            // Properties is a Hashtable and throws NullPointerException on a null
                            // key or value, so such pairs are logged and dropped instead.
                            if (key == null || value == null)
                            {
                                logger.warn(Message.format(RB.getStringResource("BackupConfigurationService.invalid.Key.Or.Value.fmt"),
                                        key, value, sourceType));
                                continue;
                            }
                            sourceProps.put(key, value);
                        }
                        sourceConfig.setProperties(sourceProps);
                        sourceConfigs.add(sourceConfig);
                    }
                }
            }
        }
        return sourceConfigs;
    }
    /**
     * Complements the exact contains check by asking BackupServiceUtils.isHostsEqual about each
     * recorded host; a null list gives false, and the first match returns true.
     */
    private boolean isHostDBEqual(List<String> dbCalledHosts,String hostName)
    {
        boolean hostAreEqual = false;
        if(dbCalledHosts != null)
        {
            Iterator<String> iterDBHost = dbCalledHosts.iterator();
            while(iterDBHost.hasNext())
            {
                String dbHost = iterDBHost.next().toString();
                if(BackupServiceUtils.isHostsEqual(dbHost, hostName))
                {
                    logger.debug("hostAreEqual" + hostAreEqual + "dbHost " + dbHost +"hostname" + hostName);
                    return true;
                }
            }
        }
        return hostAreEqual;
    }
    private Map<String, String> getConfigurationProperties(BackupSourceConfig.BackupSource sourceType,
            BackupSourceNode sourceNode, BackupServiceSession session) throws BackupException
    {
        Map<String, String> configurationProperties = null;
        try
        {
            getOMRSupportService(sourceType);
            return configurationProperties;
        }
        catch (BackupException e)
        {
            if (e.getErrorInfo("operationType") == null)
            {
                e.setErrorInfo("operationType", "getconfig");
            }
            throw e;
        }
    }

    /**
     * The bean name is "OMR" plus the enum constant's name, for example OMRDATABASE for DATABASE,
     * and a null type throws a RuntimeException. If that bean cannot be obtained, the failure is
     * logged at info level and the OMRDefault bean is returned; an exception from that second
     * lookup reaches the caller.
     */
    public OMRBackupSourceSupportService getOMRSupportService(BackupSourceConfig.BackupSource sourceType)
    {
        if (null == sourceType)
        {
            throw new RuntimeException(Message.format(
                    RB.getStringResource("BackupConfigurationService.sourcetype.not.found.fmt"), sourceType));
        }
        String type = "OMR" + sourceType.name();
        OMRBackupSourceSupportService service = null;
        try
        {
            service = applicationContext.getBean(type, OMRBackupSourceSupportService.class);
        }
        catch (BeansException e)
        {
            logger.info(Message.format(
                    RB.getStringResource("BackupConfigurationService.OMR.supportservice.notfound.fmt"), type));
        }

        if (service == null)
        {
            //get default
            service = applicationContext.getBean("OMRDefault", OMRBackupSourceSupportService.class);
        }
        return service;
    }

    public boolean reConfigureBackupServer(BackupSourceNode sourceNode, BackupServiceSession session,
            Map<String, String> updatedBackupServerProperties) throws BackupException
    {

        // Reconfiguration happens only on a node whose backup server is already configured;
        // otherwise false is returned and the server helper is not called.
        boolean isReConfigured = false;
        if (backupConfigComponent.isBackupServerAlreadyConfigured(sourceNode))
        {
            isReConfigured = backupServer.reConfigure(sourceNode, updatedBackupServerProperties, session);
        }
        return isReConfigured;
    }

    /**
     * Configures the backup server on a node that has none yet and, on success, appends
     * host|configDir to the comma-separated svrbakupevm.configured.hosts property.
     */
    public boolean configureBackupServer(BackupSourceNode sourceNode, BackupServiceSession session) throws BackupException
    {
        boolean isConfigured = false;
        Map<String, String> backupServerProperties = backupConfigComponent.getConfigurationProperties();
        String lstConfiguredHosts = backupServerProperties.get("svrbakupevm.configured.hosts");

        String hostNConfigDir = sourceNode.getHostName() + "|" + sourceNode.getConfigDirPath();
        if (!backupConfigComponent.isBackupServerAlreadyConfigured(sourceNode))
        {
            isConfigured = backupServer.configure(sourceNode, backupServerProperties, session);
        }

        if (isConfigured)
        {
            // With the property h1|/cfg and node h2 whose config dir is /opt/cfg, the new value is
            // h1|/cfg,h2|/opt/cfg; an empty property gets just the new entry.
            if (BackupServiceUtils.isEmpty(lstConfiguredHosts))
            {
                lstConfiguredHosts = hostNConfigDir;
            }
            else
            {
                lstConfiguredHosts += "," + hostNConfigDir;
            }
            // The result becomes the outcome of storing the updated list, so a failed update
            // returns false even after configure succeeded; an already configured node returns
            // false with the list unchanged.
            isConfigured = backupConfigComponent.updateConfigurationProperties(
                    "svrbakupevm.configured.hosts", lstConfiguredHosts);
        }

        return isConfigured;
    }

    /*Creating a base backup configuration with the values of DeploymentBackupConfiguration */
    public BackupConfiguration getBaseConfiguration() throws BackupException
    {
        logger.debug("Retrieving shared properties (sharedValut, Retention  period etc.) from backup server component");
        // A new object is built on each call with the fixed id Default and the component's current
        // values, including the e-mail list; sources are left for the caller to set.
        BackupConfiguration sharedConfig = new BackupConfiguration();
        sharedConfig.setId("Default");
        sharedConfig.setDaysToRetainBackups(backupConfigComponent.getRetentionPeriod());
        sharedConfig.setScheduledBackupsAllowed(backupConfigComponent.isScheduledBackupsAllowed());
        sharedConfig.setVaultLocation(backupConfigComponent.getSharedVaultLocation());
        sharedConfig.setEmailToList(backupConfigComponent.getEmailToList());
        
        logger.debug("Retention  Period:" + sharedConfig.getDaysToRetainBackups() + ". Are scheduled backup allowed "
                + sharedConfig.isScheduledBackupsAllowed() + ". Shared vault location: "
                + sharedConfig.getVaultLocation());
        
        return sharedConfig;
    }
}
