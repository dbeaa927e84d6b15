/*
 * Finds the deployed WorkspaceService component through the remote information service and turns
 * its per-server-context property sets into a map from server context name to Properties. The
 * search runs as the injected secured user, so both the information service and the user must be
 * set through the autowired setters before getAvailableServerContexts is called. Only the first
 * search hit is read. Within it, only "ServerContextProperties" sets nested under "Custom
 * Application Configuration" are kept, each flattened by propertySetToProperties. Service and
 * remote failures surface as ConfigurationException.
 */
package com.ralnoro.svcs.workspace.impl.dao;

import com.ralnoro.framework.annotation.services.ServerEnvironment;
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

@ServerEnvironment
@Repository
public class WorkspaceConfigMetadataDAO implements IWorkspaceConfigDAO
{
   // constants
   public static final String WORKSPACE_SERVICE_CLSID = "WorkspaceService Platform"; //$NON-NLS-1$
   public static final String WORKSPACE_METADATA_NAME = "WorkspaceService"; //$NON-NLS-1$

   // fields
   private InformationServiceInterface _informationService;
   private UserContextInterface _securedUser;

   /**
    * Get the server contexts configured for the WorkspaceService in Metadata along with their associated
    * server context properties.
    *
    * @return {@link Map} of {@link String} server contexts to {@link Properties} property sets.
    * @throws ConfigurationException
    */
   @Override
   public Map<String, Properties> getAvailableServerContexts() throws ConfigurationException
   {
      // Returned as-is when the search finds nothing, so callers get an empty map rather than
      // null.
      Map<String, Properties> properties = new HashMap<String, Properties>();

      // construct the Metadata filter
      Filter workspaceFilter = new Filter();
      FilterComponent nameFilterComponent = new FilterComponent("Name",
                                                                0,
                                                                WORKSPACE_METADATA_NAME);
      // The class-identifier component is attached as a child of the name component, so the single
      // root component set on the filter carries both conditions.
      FilterComponent clsidFilterComponent = new FilterComponent("ClassIdentifier",
                                                                 0,
                                                                 WORKSPACE_SERVICE_CLSID);
      nameFilterComponent.setAggregation(0);
      nameFilterComponent.addComponent(clsidFilterComponent);
      workspaceFilter.setFilterComponent(nameFilterComponent);
      // Limits the search to deployed components reached over the "omi" protocol.
      workspaceFilter.setType("DeployedComponent"); //$NON-NLS-1$
      workspaceFilter.addProtocol("omi"); //$NON-NLS-1$

      try
      {
         // invoke the search on the Information Service with the prepared filter
         @SuppressWarnings("unchecked")
         List<SoftwareComponentInterface> searchResults = _informationService.search(_securedUser, workspaceFilter);

         // get the retrieved WorkspaceService software component, if one was found
         if (searchResults.size() > 0)
         {
            // Only the first match is used; any further components returned by the search are
            // ignored.
            SoftwareComponentInterface workspaceServiceSC = searchResults.get(0);
            @SuppressWarnings("unchecked")
            List<PropertySetInterface> propertySets = workspaceServiceSC.getPropertySets();
            for (PropertySetInterface propertySet : propertySets)
            {
               String name = propertySet.getName();
               // The constant comes first in equals, so a property set with a null name is skipped
               // instead of throwing.
               if ("Custom Application Configuration".equals(name))
               {
                  @SuppressWarnings("unchecked")
                  List<PropertySetInterface> serverContextPropertySets = propertySet.getPropertySets();
                  for (PropertySetInterface serverContextPropertySet : serverContextPropertySets)
                  {
                     name = serverContextPropertySet.getName();
                     if ("ServerContextProperties".equals(name))
                     {
                        // Stays null unless an implementor of this property set is a server
                        // context; it becomes the map key.
                        String serverContextName = null;
                        @SuppressWarnings("unchecked")
                        List<MetadataInterface> implementors = serverContextPropertySet.getImplementors();
                        for (MetadataInterface mi : implementors)
                        {
                           // The first ServerContextInterface implementor wins and the loop stops;
                           // other implementor types are passed over.
                           if (mi instanceof ServerContextInterface)
                           {
                              serverContextName = mi.getName();
                              break;
                           }
                        }

                        // Property sets with no server context implementor are dropped because
                        // there is no key to store them under.
                        if (serverContextName != null)
                        {
                           Properties serverContextProperties = propertySetToProperties(serverContextPropertySet);
                           // If two property sets name the same server context, the later one
                           // replaces the earlier entry.
                           properties.put(serverContextName, serverContextProperties);
                        }
                     }
                  }
               }
            }
         }
      }
      catch (ServiceException e)
      {
         // The original exception is kept as the cause so the underlying service error is not
         // lost.
         throw new ConfigurationException(e.getMessage(), e);
      }
      catch (RemoteException e)
      {
         throw new ConfigurationException(e.getMessage(), e);
      }

      return properties;
   }

   public synchronized InformationServiceInterface getInformationService()
   {
      return _informationService;
   }

   /**
    * Spring injects the bean qualified as "remote"; the accessors are synchronized so a value set
    * here is visible to threads reading it later.
    */
   @Autowired
   public synchronized void setInformationService(@Qualifier("remote") InformationServiceInterface informationService)
   {
      _informationService = informationService;
   }

   public synchronized UserContextInterface getSecuredUser()
   {
      return _securedUser;
   }

   /**
    * Spring injects the bean qualified as "securedUser", and it becomes the identity every search
    * runs under.
    */
   @Autowired
   public synchronized void setSecuredUser(@Qualifier("securedUser") UserContextInterface securedUser)
   {
      _securedUser = securedUser;
   }

   /**
    * Propagates service and remote errors unchanged; getAvailableServerContexts wraps them.
    */
   private static Properties propertySetToProperties(PropertySetInterface propertySet) throws ServiceException,
                                                                                       RemoteException
   {
      // convert the List of PropertyInterface objects into a Properties object
      Properties properties = new Properties();
      @SuppressWarnings("unchecked")
      List<PropertyInterface> propertyList = propertySet.getSetProperties();
      for (PropertyInterface property : propertyList)
      {
         // Properties is a Hashtable, so a null name or value throws NullPointerException, and a
         // repeated name keeps only the last value.
         properties.put(property.getName(), property.getValue());
      }
      return properties;
   }
}
