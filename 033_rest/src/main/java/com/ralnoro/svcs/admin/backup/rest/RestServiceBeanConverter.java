/*
 * Converts values both ways between backup-service client objects and REST model objects, copying
 * them field by field. Conversions toward the REST model may also attach hypermedia links built
 * from a configuration id and a source type. Conversions toward the service copy values only.
 * Nested data is handled by delegation: a backup configuration passes each source to the source
 * converter, each source passes each configurable server to the server converter, and servers
 * reuse the filter and options converters. Null or empty nested lists, filters and options are
 * generally left unset rather than set to empty values, and no state is kept between calls.
 */
package com.ralnoro.svcs.admin.backup.rest;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;
import com.ralnoro.svcs.admin.backup.rest.model.ConfigurableServerProxyData;
import com.ralnoro.svcs.admin.backup.rest.model.ConfigurableServerProxyLinksData;
import com.ralnoro.svcs.admin.backup.rest.model.ConfigurationFilterData;
import com.ralnoro.svcs.admin.backup.rest.model.SASTierData;
import com.ralnoro.svcs.admin.backup.rest.model.UserBackupConfigData;
import com.ralnoro.svcs.admin.backup.rest.model.UserOptionsData;
import com.ralnoro.svcs.admin.backup.rest.model.UserSourceConfigData;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.ConfigurableServerProxy;
import com.ralnoro.svcs.backup.client.ConfigurationFilter;
import com.ralnoro.svcs.backup.client.SASTierProxy;
import com.ralnoro.svcs.backup.client.UserBackupConfiguration;
import com.ralnoro.svcs.backup.client.UserOptionsProxy;
import com.ralnoro.svcs.backup.client.UserSourceConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Repository;

/**
 * Converts between Service proxy Objects (Service Response / Request) delegated from RestAPI to Service in 
 * BackupRestController  and REST Objects (REST response/request) 
 * 
 *
 */
@Repository("RestServiceBeanConverter")
public class RestServiceBeanConverter {

    /*** To UserBackupConfigData from UserBackupConfiguration **/

    public UserBackupConfigData getRestObjectUserBackupConfig(UserBackupConfiguration serviceConfig, String configurationid) {
        // Builds the REST view of a whole backup configuration; configurationid is used only by
        // the source conversion below, to build each source's links.
        UserBackupConfigData proxyData = new UserBackupConfigData();

        proxyData.setVaultLocation(serviceConfig.getVaultLocation());
        proxyData.setDaysToRetainBackup(serviceConfig.getDaysToRetainBackups());
        proxyData.setEmailToList(serviceConfig.getEmailToList());
        proxyData.setScheduledBackupsAllowed(serviceConfig.isScheduledBackupsAllowed());
         // The filter is copied inline with the same rules as getRestObjectFilter: a present
         // filter always yields a REST filter, even when both of its lists are empty.
         ConfigurationFilterData cfdFilter = null;
         ConfigurationFilter cfFilter = serviceConfig.getFilter();
        if (cfFilter != null) {
            cfdFilter = new ConfigurationFilterData();
            // Empty lists are skipped as well as null ones, so on the REST side an empty list and
            // an absent list look the same.
            if (cfFilter.getExcludes() != null && cfFilter.getExcludes().size() > 0)
                cfdFilter.setExcludes(cfFilter.getExcludes());
            if (cfFilter.getIncludes() != null && cfFilter.getIncludes().size() > 0)
                cfdFilter.setIncludes(cfFilter.getIncludes());
        }
        if (cfdFilter != null)
            proxyData.setFilter(cfdFilter);

        // A null or empty source list leaves sourceconfiguration unset instead of setting an empty
        // list.
        List<UserSourceConfiguration> lstServiceSourceConfig = serviceConfig.getSources();
        List<UserSourceConfigData> lstSrcProxyData = null;
        if (lstServiceSourceConfig != null && lstServiceSourceConfig.size() > 0) {
            lstSrcProxyData = new ArrayList<>(lstServiceSourceConfig.size());
            UserSourceConfigData srcProxyData = null;
            for (UserSourceConfiguration cfg : lstServiceSourceConfig) {
                // With sublink false the source type is used exactly as the service reports it,
                // and the configurable servers inside get no links of their own, although the
                // source itself still gets self and post links.
                srcProxyData = getRestUserConfigObject(cfg, configurationid, cfg.getSourceType(), false);
                if (srcProxyData != null)
                    lstSrcProxyData.add(srcProxyData);
            }
            // getRestUserConfigObject returns a new object on every call, so this holds whenever
            // at least one source was present.
            if (lstSrcProxyData != null && lstSrcProxyData.size() > 0)
                proxyData.setSourceconfiguration(lstSrcProxyData);
        }


        return proxyData;
    }


    /*** To  UserBackupConfiguration from UserBackupConfigData **/

    public UserBackupConfiguration getServiceObjectUserBackupConfig(UserBackupConfigData proxyData) {

        // Copies the scalar settings, the id and the filter; the source list of the REST object is
        // not part of this conversion.
        UserBackupConfiguration serviceData = new UserBackupConfiguration();

        serviceData.setVaultLocation(proxyData.getVaultLocation());
        serviceData.setDaysToRetainBackups(proxyData.getDaysToRetainBackup());
        serviceData.setEmailToList(proxyData.getEmailToList());
        serviceData.setScheduledBackupsAllowed(proxyData.getScheduledBackupsAllowed());
        serviceData.setId(proxyData.getId());
        // The filter converter returns null for a null REST filter, and in that case no filter is
        // set on the service object.
        ConfigurationFilter proxyFilter = getServiceObjectFilter(proxyData.getFilter());
        if (proxyFilter != null)
            serviceData.setFilter(proxyFilter);

        return serviceData;
    }

    //***** ** SAS Tier Proxy from Data Object **/
    public SASTierProxy getServiceTierObject(SASTierData tier) {
        SASTierProxy proxy = new SASTierProxy();
        proxy.setIncluded(tier.isIncluded());
        proxy.setSasConfig(tier.getSasConfig());
        proxy.setSasHome(tier.getSasHome());
        proxy.setTierHost(tier.getTierHost());
        proxy.setTierName(tier.getTierName());
        proxy.setTierDisplayName(tier.getTierDisplayName());
        return proxy;
    }


    /***** ** SAS Tier Data Object from Proxy **/


    public SASTierData getDataObject(SASTierProxy tier) {
        SASTierData tierData = new SASTierData();
        tierData.setTierHost(tier.getTierHost());
        tierData.setSasHome(tier.getSasHome());
        tierData.setSasConfig(tier.getSasConfig());
        tierData.setTierName(tier.getTierName());
        // The REST id is the tier name, which matches the path segment used for tier links in
        // getRestTierConfigObject.
        tierData.setId(tier.getTierName());
        // A null included flag is not copied, so the REST object keeps its own default.
        if (tier.isIncluded()!=null)
            tierData.setIncluded(tier.isIncluded());
        tierData.setTierDisplayName(tier.getTierDisplayName());
        return tierData;
    }


    //***** ** ConfigurableServerProxy from Rest Object **/
    public ConfigurableServerProxy getServiceConfigurableServerObject(ConfigurableServerProxyData configurableServer) {
        // The id of the REST object is not copied here; getIdForNewServer computes a candidate id
        // for a new server from the servers already present.
        ConfigurableServerProxy configurableServerProxy = new ConfigurableServerProxy();

        configurableServerProxy.setSasTierId(configurableServer.getSasTierId());
        configurableServerProxy.setConfigurablePath(configurableServer.getConfigurablePath());
        configurableServerProxy.setName(configurableServer.getName());
        // As with tiers, a null included flag leaves the proxy's default untouched.
        if (configurableServer.isIncluded() != null)
            configurableServerProxy.setIncluded(configurableServer.isIncluded());
        ConfigurationFilter proxyFilter = getServiceObjectFilter(configurableServer.getFilter());
        if (proxyFilter != null)
            configurableServerProxy.setFilter(proxyFilter);

        // Null or empty options come back as null and are not set.
        UserOptionsProxy optionsProxy = getServiceObjectOptions(configurableServer.getUseroptions());
        if (optionsProxy != null) {
            configurableServerProxy.setUseroptions(optionsProxy);
        }
        return configurableServerProxy;
    }

    //***** ** Options Proxy Rest Object **/

    public UserOptionsProxy getServiceObjectOptions(UserOptionsData options) {
        UserOptionsProxy ServiceOptions = null;
        // Options that are present but empty count as absent; a non-null options object is
        // expected to return a non-null collection from getOptions().
        if (options != null && !options.getOptions().isEmpty()) {
            ServiceOptions = new UserOptionsProxy();
            ServiceOptions.setOptions(options.getOptions());
        }

        return ServiceOptions;

    }

    //***** ** Options Proxy Service Object **/
    public UserOptionsData getRestObjectOptions(UserOptionsProxy options) {
        UserOptionsData restOptions = null;
        // Mirror of getServiceObjectOptions: null or empty service options produce null.
        if (options != null && !options.getOptions().isEmpty()) {
            restOptions = new UserOptionsData();
            restOptions.setOptions(options.getOptions());
        }

        return restOptions;

    }



    //***** ** ConfigurationFilter Service Object **/

    public ConfigurationFilter getServiceObjectFilter(ConfigurationFilterData dataFilter) {

        // Null in gives null out; a non-null filter always gives a filter, and only non-empty
        // include and exclude lists are copied.
        ConfigurationFilter cfFilter = null;
        if (dataFilter != null) {
            cfFilter = new ConfigurationFilter();
            if (dataFilter.getExcludes() != null && dataFilter.getExcludes().size() > 0)
                cfFilter.setExcludes(dataFilter.getExcludes());
            if (dataFilter.getIncludes() != null && dataFilter.getIncludes().size() > 0)
                cfFilter.setIncludes(dataFilter.getIncludes());
        }
        return cfFilter;

    }

	
	/**  ** ConfigurableServerProxyLinksData from Service Object **/

    public ConfigurableServerProxyLinksData getRestConfigurableServerObject(ConfigurableServerProxy configurableServerProxy, String configurationid, String sourcetype) {
        // Plain field copy without links, used directly when sublink is false and as the base for
        // getRestConfigurableServerLinkObject.
        ConfigurableServerProxyLinksData configurableServerProxyData = new ConfigurableServerProxyLinksData();
        configurableServerProxyData.setSasTierId(configurableServerProxy.getSasTierId());
        configurableServerProxyData.setConfigurablePath(configurableServerProxy.getConfigurablePath());
        configurableServerProxyData.setName(configurableServerProxy.getName());
        configurableServerProxyData.setId(configurableServerProxy.getId());
        if (configurableServerProxy.isIncluded()!=null) {
            configurableServerProxyData.setIncluded(configurableServerProxy.isIncluded());
        }
        ConfigurationFilterData restFilter = getRestObjectFilter(configurableServerProxy.getFilter());
        if (restFilter != null)
            configurableServerProxyData.setFilter(restFilter);
        UserOptionsData optionsData = getRestObjectOptions(configurableServerProxy.getUseroptions());
        if (optionsData != null) {
            configurableServerProxyData.setUseroptions(optionsData);
        }


        return configurableServerProxyData;
    }

    //***** ** ConfigurableServerLinkProxy from Service Object **/

    public ConfigurableServerProxyLinksData getRestConfigurableServerLinkObject(ConfigurableServerProxy configurableServerProxy, String configurationid, String sourcetype, boolean sublink) {

        // Adds GET self, PUT update and, for most source types, DELETE links on top of the plain
        // conversion.
        Links links = new Links();
        ConfigurableServerProxyData configurableServerProxyData = getRestConfigurableServerObject(configurableServerProxy, configurationid, sourcetype);
        // The plain result is passed to the links-data constructor, and the links below are set on
        // that new object.
        ConfigurableServerProxyLinksData configurableServerProxyLinksData = new ConfigurableServerProxyLinksData(configurableServerProxyData);
        // sourcetype is resolved as an enum constant name regardless of case and swapped for its
        // display name. For example "database" becomes DATABASE's display name; a name that is not
        // a constant makes valueOf throw IllegalArgumentException.
        if (sublink) {
            sourcetype = BackupSourceConfig.BackupSource.valueOf(sourcetype.toUpperCase()).getDisplayName();
        }
		// A server without an id gets no links, because every link path ends with the id.
		if (configurableServerProxy.getId()!=null) {
			Link link = new Link(HttpMethod.GET.name(), "self", "/configurations/" + configurationid + "/" + sourcetype + "/" + configurableServerProxy.getId());
			links.add(link);
	 		link = new Link(HttpMethod.PUT.name(), "update", "/configurations/" + configurationid + "/" + sourcetype + "/" + configurableServerProxy.getId());
			links.add(link);
			// Configuration-directory servers get no delete link; both the enum name and the
			// display name are checked, since sourcetype is only converted when sublink is true.
			if (!(sourcetype.equals(BackupSourceConfig.BackupSource.CONFIGDIR.toString())||sourcetype.equals(BackupSourceConfig.BackupSource.CONFIGDIR.getDisplayName()))){
			link = new Link(HttpMethod.DELETE.name(), "delete", "/configurations/" + configurationid + "/" + sourcetype + "/" + configurableServerProxy.getId());
	 		links.add(link);
			}
		}
        // Links are set only when at least one was added, which means only when the server has an
        // id.
        if (!links.getLinks().isEmpty())
            configurableServerProxyLinksData.setLinks(links.getLinks());
        return configurableServerProxyLinksData;
    }
    //***** ** ConfigurationFilterData from ConfigurationFilter **/
    public ConfigurationFilterData getRestObjectFilter(ConfigurationFilter filter) {
        ConfigurationFilterData cfdFilter = null;
        if (filter != null) {
            cfdFilter = new ConfigurationFilterData();
            if (filter.getExcludes() != null && filter.getExcludes().size() > 0)
                cfdFilter.setExcludes(filter.getExcludes());
            if (filter.getIncludes() != null && filter.getIncludes().size() > 0)
                cfdFilter.setIncludes(filter.getIncludes());
        }
        return cfdFilter;
    }
    //***** ** UserSourceConfiguration from UserSourceConfigData **/

    public UserSourceConfiguration getServiceUserConfigObject(UserSourceConfigData sourceconfig) {
        // Converts only the configurable servers; sourceType and links on the REST object are not
        // carried over.
        UserSourceConfiguration configuration = new UserSourceConfiguration();
        List<ConfigurableServerProxyLinksData> lstConfigurableServers = sourceconfig.getConfigurableServers();
        List<ConfigurableServerProxy> lstConfigurableServersProxy = null;
        // Null or empty server lists leave configurableServers unset on the service object.
        if (lstConfigurableServers != null && lstConfigurableServers.size() > 0) {
            lstConfigurableServersProxy = new ArrayList<>(lstConfigurableServers.size());
            for (ConfigurableServerProxyData serverdata : lstConfigurableServers) {
                ConfigurableServerProxy serverProxy = getServiceConfigurableServerObject(serverdata);
                if (serverProxy != null)
                    lstConfigurableServersProxy.add(serverProxy);
            }
        }
        if (lstConfigurableServersProxy != null && lstConfigurableServersProxy.size() > 0)
            configuration.setConfigurableServers(lstConfigurableServersProxy);

        return configuration;
    }

    //***** ** UserSourceConfigData from UserSourceConfiguration  **/

    public UserSourceConfigData getRestUserConfigObject(UserSourceConfiguration userConfigProxy, String configurationid, String sourcetype, boolean sublink) {
        UserSourceConfigData configuration = new UserSourceConfigData();
        List<ConfigurableServerProxy> lstConfigurableServersProxy = userConfigProxy.getConfigurableServers();
        List<ConfigurableServerProxyLinksData> lstConfigurableServersData = null;
        if (lstConfigurableServersProxy != null && lstConfigurableServersProxy.size() > 0) {
            lstConfigurableServersData = new ArrayList<>(lstConfigurableServersProxy.size());
            for (ConfigurableServerProxy serverproxy : lstConfigurableServersProxy) {
                ConfigurableServerProxyLinksData serverData = null;
                // The server conversion receives the raw sourcetype and converts it to a display
                // name itself when sublink is true.
                if (sublink) {
                    serverData = getRestConfigurableServerLinkObject(serverproxy, configurationid, sourcetype, sublink);
                } else
                    serverData = getRestConfigurableServerObject(serverproxy, configurationid, sourcetype);
                if (serverData != null) {
                    lstConfigurableServersData.add(serverData);
                }
            }
        }

        if (lstConfigurableServersData != null && lstConfigurableServersData.size() > 0)
            configuration.setConfigurableServers(lstConfigurableServersData);
        // The conversion happens only after the servers are done, and from here on the display
        // name is used for the sourceType field, the media type and the link paths.
        if (sublink) {
            sourcetype = BackupSourceConfig.BackupSource.valueOf(sourcetype.toUpperCase()).getDisplayName();
        }
        configuration.setSourceType(sourcetype);

		// The media type is chosen by a case-insensitive match against each source's display name,
		// and any other type keeps the generic source media type.
		String Type = "application/vnd.sas.admin.backup.configuration.source";
		if (sourcetype.equalsIgnoreCase(BackupSourceConfig.BackupSource.CONFIGDIR.getDisplayName()))
			Type = "application/vnd.sas.admin.backup.configuration.configdirectories";
		else if (sourcetype.equalsIgnoreCase(BackupSourceConfig.BackupSource.CUSTOMDIR.getDisplayName()))
			Type = "application/vnd.sas.admin.backup.configuration.customdirectories";
		else if (sourcetype.equalsIgnoreCase(BackupSourceConfig.BackupSource.DATABASE.getDisplayName()))
			Type = "application/vnd.sas.admin.backup.configuration.database";
		else if (sourcetype.equalsIgnoreCase(BackupSourceConfig.BackupSource.METADATASERVER.getDisplayName()))
			Type = "application/vnd.sas.admin.backup.configuration.metadataserver";
		else if (sourcetype.equalsIgnoreCase(BackupSourceConfig.BackupSource.CONTENTSERVER.getDisplayName()))
			Type = "application/vnd.sas.admin.backup.configuration.contentserver";
		
        Links links = new Links();
        // Every source gets a GET self link on /configurations/{configurationid}/{sourcetype}.
        Link link = new Link(HttpMethod.GET.name(), "self", "/configurations/" + configurationid + "/" + sourcetype);
		link.setType(Type);
        links.add(link);
        // A POST link for adding servers is offered for every source except configuration
        // directories.
        if (!sourcetype.equalsIgnoreCase(BackupSourceConfig.BackupSource.CONFIGDIR.getDisplayName())){
            link = new Link(HttpMethod.POST.name(), "post", "/configurations/" + configurationid + "/" + sourcetype);
			link.setType(Type);
            links.add(link);
        }

        // Because the self link is always added, links are always set here.
        if (!links.getLinks().isEmpty())
            configuration.setLinks(links.getLinks());
        return configuration;
    }

    //***** ** CalculateId from UserSourceConfiguration  **/
    public int getIdForNewServer(UserSourceConfiguration userConfigProxy) {
        // Starts at 1, which is returned when the configuration or its server list is null or
        // empty.
        int objectId = 1;
        if (userConfigProxy != null) {
            List<ConfigurableServerProxy> lstProxyServer = userConfigProxy.getConfigurableServers();
            if (lstProxyServer != null && lstProxyServer.size() > 0) {
                objectId = getMaxIdCount(lstProxyServer);
            }
        }

        return objectId;
    }

    /**
     * Returns one more than the largest numeric server id, with a floor of 1 for that largest
     * value. For ids "2" and "5" the result is 6, and for a single id "1" the result is 2.
     */
    private int getMaxIdCount(List<ConfigurableServerProxy> lstProxyServer) {

        int Max = 1;
        for (ConfigurableServerProxy proxy : lstProxyServer) {
            // Every server id must parse as an int; a null or non-numeric id makes
            // Integer.parseInt throw NumberFormatException.
            if (Integer.parseInt(proxy.getId()) > Max)
                Max = Integer.parseInt(proxy.getId());
        }
        // Starting Max at 1 means the result is never below 2 once any server exists.
        Max = Max + 1;
        return Max;
    }

    //***** ** SAS Tier Data Object from Service Object **/

    public List<SASTierData> getRestTierConfigObject(List<SASTierProxy> tiersList, String configurationid) {
        // tiersList must be non-null because size() is called on it first; an empty list returns
        // an empty result.
        List<SASTierData> tiersDataList = new ArrayList<>(tiersList.size());
        if (tiersList.size() > 0) {
            for (SASTierProxy tier : tiersList) {
                // The REST id and the link paths both use the tier name, so tier names act as path
                // keys.
                SASTierData data = getDataObject(tier);
                Links links = new Links();
                Link link = new Link(HttpMethod.GET.name(), "self", "/configurations/" + configurationid + "/sastiers/" + tier.getTierName());
				link.setType("application/vnd.sas.admin.backup.configuration.sastiers");
                links.add(link);
                link = new Link(HttpMethod.PUT.name(), "update", "/configurations/" + configurationid + "/sastiers/" + tier.getTierName());
				link.setType("application/vnd.sas.admin.backup.configuration.sastiers");
                links.add(link);
                // Unlike the other converters, this one sets the Links object itself rather than
                // its list, and it does so even for tiers where both links were just added.
                data.setLinks(links);
                tiersDataList.add(data);
            }
        }
        return tiersDataList;
    }
}
