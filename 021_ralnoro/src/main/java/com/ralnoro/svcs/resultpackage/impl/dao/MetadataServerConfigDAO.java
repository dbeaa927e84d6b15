package com.ralnoro.svcs.resultpackage.impl.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PropertyInterface;
import com.ralnoro.services.information.metadata.PropertySetInterface;
import com.ralnoro.services.information.metadata.ServerContextInterface;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * An IServerConfigDAO implementation that retrieves configuration information from SAS Metadata.
 * 
 * <p>It is expected that the user credentials under which the DAO will operate has a registered
 * Workspace Server with configuration properties that will be fetched during getAvailableServerContexts().
 */
@Repository
public class MetadataServerConfigDAO implements IServerConfigDAO {
    /**
     * The class identifier string registered in SAS Metadata for a Workspace Service metadata object.
     */
    public static final String WORKSPACE_SERVICE_CLSID = "WorkspaceService Platform";
    /**
     * The metadata object name for a Workspace Service.
     */
    public static final String WORKSPACE_METADATA_NAME = "WorkspaceService";
    /**
     * The Information Service used to read objects from Metadata.
     */
    private InformationServiceInterface _informationService;
    /**
     * The User Context used by the Information Service to connect to the Metadata server.
     */
    private UserContextInterface        _user;

    /**
     * {@inheritDoc}
     * 
     * <p>For the Metadata implementation, this method queries metadata for Workspace Server
     * contexts and fetches connection properties associated with them as metadata items.
     */
    @Override
    public Map<String,Properties> getAvailableServerContexts() throws ConfigurationException {

        Map<String,Properties> properties = new HashMap<String,Properties>();
        Filter workspaceFilter = new Filter();
        FilterComponent nameFilterComponent = new FilterComponent("Name", 0,
                                                                  WORKSPACE_METADATA_NAME);
        FilterComponent clsidFilterComponent = new FilterComponent("ClassIdentifier", 0,
                                                                   WORKSPACE_SERVICE_CLSID);
        nameFilterComponent.setAggregation(0);
        nameFilterComponent.addComponent(clsidFilterComponent);
        workspaceFilter.setFilterComponent(nameFilterComponent);
        // The search is limited to DeployedComponent objects over the omi protocol that match both
        // the name and the class identifier.
        workspaceFilter.setType("DeployedComponent");
        workspaceFilter.addProtocol("omi");
        try {
            List<SoftwareComponentInterface> searchResults = _informationService.search(_user, workspaceFilter);
            //We only expect zero or one...
            if (searchResults.size() > 0) {
                // Only the first search result is read, so any further Workspace Service matches
                // are ignored.
                SoftwareComponentInterface workspaceServiceSC = searchResults.get(0);
                List<PropertySetInterface> propertySets = workspaceServiceSC.getPropertySets();
                for (PropertySetInterface propertySet : propertySets) {
                    // The name is matched exactly and case-sensitively, and calling equals on the
                    // constant means a null set name simply does not match.
                    if ("Custom Application Configuration".equals(propertySet.getName())) {
                        List<PropertySetInterface> serverContextPropertySets = propertySet.getPropertySets();
                        for (PropertySetInterface serverContextPropertySet : serverContextPropertySets) {
                            if ("ServerContextProperties".equals(serverContextPropertySet.getName())) {
                                // Make a properties map for this server context.
                                String serverContextName = null;
                                List<MetadataInterface> implementors = serverContextPropertySet.getImplementors();
                                // The first implementor that is a server context names the entry,
                                // and any other implementors are ignored.
                                for (MetadataInterface mi : implementors) {
                                    if (mi instanceof ServerContextInterface) {
                                        serverContextName = mi.getName();
                                        break;
                                    }
                                }
                                // A ServerContextProperties set with no server context implementor
                                // has no name to key by, so it is skipped rather than failing.
                                if (serverContextName != null) {
                                    Properties serverContextProperties = propertySetToProperties(serverContextPropertySet);
                                    // If two property sets resolve to the same context name, the
                                    // later one overwrites the earlier entry.
                                    properties.put(serverContextName, serverContextProperties);
                                }

                            }
                        }
                    }
                }
            }
            // An empty map, never null, is returned when there is no Workspace Service or no
            // matching property sets.
            return properties;
        }
        catch (ServiceException e) {
            // The cause is kept so callers see the original metadata failure behind the
            // ConfigurationException.
            throw new ConfigurationException(e.getMessage(), e);
        }
        catch (RemoteException e) {
            throw new ConfigurationException(e.getMessage(), e);
        }
    }

    public synchronized InformationServiceInterface getInformationService() {
        return _informationService;
    }

    @Autowired
    public synchronized void setInformationService(InformationServiceInterface service) {
        _informationService = service;
    }

    public synchronized UserContextInterface getUser() {
        return _user;
    }

    @Autowired
    public synchronized void setUser(@Qualifier("metadataUser") UserContextInterface user) {
        _user = user;
    }

    /**
     * Static utility method for converting a Metadata Property Set to a Properties object.
     * 
     * @param propertySet the metadata property set to convert
     * @return the set properties of the property set, keyed by property name
     * @throws ServiceException if the properties could not be read
     * @throws RemoteException if the metadata server could not be reached
     */
    private static Properties propertySetToProperties(PropertySetInterface propertySet) throws ServiceException,
                                                                                         RemoteException {
        Properties properties = new Properties();
        List<PropertyInterface> propertyList = propertySet.getSetProperties();
        for (PropertyInterface property : propertyList) {
            // Properties is a Hashtable, so a property with a null name or value throws
            // NullPointerException here.
            properties.put(property.getName(), property.getValue());
        }
        return properties;
    }

}
