package com.ralnoro.svcs.resource.platform.server.impl;

import com.ralnoro.metadata.remote.AuthenticationDomain;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.Login;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.ServiceType;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.NameValuePair;
import com.ralnoro.svcs.resource.platform.server.client.SASObjectSpawner;
import com.ralnoro.svcs.resource.platform.server.client.SasStoredProcessServer;
import com.ralnoro.svcs.resource.platform.software.client.COMConnection;
import com.ralnoro.svcs.resource.platform.software.client.Connection;
import com.ralnoro.svcs.resource.platform.software.client.SASClientConnection;
import com.ralnoro.svcs.resource.platform.software.client.TCPIPConnection;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * A set of helper functions used to deal with Server aggregate data
 * 
 */
public class ServerDaoUtil
{
    /***
     * set a list of usedByComponents on the Platform based on a list of ObjectIdentity objects passed in
     * @param identityList List<ObjectIdentity> list of ObjectIdentity values of the alloweable usedByComponents
     * @param metadata MetadataInterface the metadata for the Host
     */
    public static void setUsedByComponents(List<ObjectIdentity> identityList, MetadataInterface metadata)
    {
        // Null means "leave unchanged"; it is not the same as an empty list, which clears all
        // links.
        if (identityList == null)
            return ;
        
        try
        {
            List<String> identList = new ArrayList<String>(identityList.size());
            for (ObjectIdentity ident : identityList)
            {
                identList.add(ident.getId());
            }
            // The repository object behind this metadata must be a ConfiguredComponent, or the
            // cast throws ClassCastException.
            ConfiguredComponent concom = (ConfiguredComponent)metadata.getRepositoryEntity();
            // This working copy starts with every current used-by component; entries matched below
            // are dropped from it, and whatever is left at the end is removed. Iterating the live
            // list while editing this copy keeps the loop from changing the list it walks.
            List<ConfiguredComponent> tempUsedByList = new ArrayList<ConfiguredComponent>(concom.getUsedByComponents());
            for (ConfiguredComponent nextUsedByElement : concom.getUsedByComponents())
            {
                // Ids are compared in the form FQID + "/" + metadata type, so the ObjectIdentity
                // ids passed in must use exactly this format to count as already present.
                String usedByIdentifier = nextUsedByElement.getFQID() + "/" + nextUsedByElement.getCMetadataType();
                if (identList.contains(usedByIdentifier))
                {
                    // Only the first equal entry is removed, so an id given twice in the input
                    // still remains after the match and is fetched and added a second time below.
                    identList.remove(usedByIdentifier);
                    tempUsedByList.remove(nextUsedByElement);
                }
            }
            // Ids still in identList are not linked yet; each one is fetched from the server and
            // added. A fetch failure surfaces as ServiceException and ends the update part way
            // through.
            ServerInterface server = metadata.getRepository().getServer();
            for (String identString : identList)
            {
                MetadataInterface usedByMetadata = server.fetch(identString);
                concom.getUsedByComponents().add((ConfiguredComponent)usedByMetadata.getRepositoryEntity());
            }
            // Stale links are removed only after the new ones are added. An empty input list
            // removes every used-by component, while a null list returns early and leaves them
            // unchanged.
            for (ConfiguredComponent oldComponent : tempUsedByList)
            {
                concom.getUsedByComponents().remove(oldComponent);
            }
        }
        catch (ServiceException e)
        {
            // Checked repository failures are rethrown unchecked with their message and cause
            // kept, so callers need no throws clauses.
            throw new RuntimeException(e.getMessage(), e);
        }
        catch (MdException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        catch (RemoteException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
    
	/***
	 * set a list of using components a Server based on a list of ObjectIdentity objects passed in
	 * @param identityList List<ObjectIdentity> list of ObjectIdentity values of the alloweable using components
	 * @param metadata MetadataInterface the metadata for the Host
	 */
	public static void setUsingComponents(List<ObjectIdentity> identityList, MetadataInterface metadata)
	{
	    // Null means "leave unchanged"; an empty list removes every using component.
	    if (identityList == null)
	        return ;
	    
       try
        {
            List<String> identList = new ArrayList<String>(identityList.size());
            for (ObjectIdentity ident : identityList)
            {
                identList.add(ident.getId());
            }
            ConfiguredComponent concom = (ConfiguredComponent)metadata.getRepositoryEntity();
            // Same reconciliation as setUsedByComponents, applied to the using side: keep matches,
            // add missing ids, then remove leftovers.
            List<ConfiguredComponent> tempUsingList = new ArrayList<ConfiguredComponent>(concom.getUsingComponents());
            for (ConfiguredComponent nextUsingElement : concom.getUsingComponents())
            {
                String usingIdentifier = nextUsingElement.getFQID() + "/" + nextUsingElement.getCMetadataType();
                if (identList.contains(usingIdentifier))
                {
                    // Only the first equal entry is removed, so a duplicated input id is fetched
                    // and added again.
                    identList.remove(usingIdentifier);
                    tempUsingList.remove(nextUsingElement);
                }
            }
            ServerInterface server = metadata.getRepository().getServer();
            for (String identString : identList)
            {
                MetadataInterface usedByMetadata = server.fetch(identString);
                concom.getUsingComponents().add((ConfiguredComponent)usedByMetadata.getRepositoryEntity());
            }
            for (ConfiguredComponent oldComponent : tempUsingList)
            {
                concom.getUsingComponents().remove(oldComponent);
            }
        }
        catch (ServiceException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        catch (MdException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        catch (RemoteException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
	}

    /***
     * set a list of ServiceTypes on the Server based on a list of ServiceType name Strings passed in
     * @param serviceTypes List<String> list of ServiceType names
     * @param metadata MetadataInterface the metadata for the Server
     */
	public static void setServerServiceTypes(List<String> serviceTypes, MetadataInterface metadata)
    {
	    try
        {
            // serviceTypes must not be null. The copy constructor throws NullPointerException, and
            // that exception is not wrapped below.
            List<String> tempTypeList = new ArrayList<String>(serviceTypes);
            ConfiguredComponent concom = (ConfiguredComponent)metadata.getRepositoryEntity();
            // Existing ServiceTypes whose names are not requested collect here. They are renamed
            // and reused before any new object is created, and the remainder is deleted. Example:
            // existing {A, B}, requested {B, C}: B is kept, A is renamed to C, nothing is created
            // and nothing is deleted.
            List<ServiceType> serviceTypeList = new ArrayList<ServiceType>(concom.getServiceTypes());
            for (ServiceType nextServiceType : concom.getServiceTypes())
            {
                if (tempTypeList.contains(nextServiceType.getName()))
                {
                    // Only one occurrence of the name is removed, so a requested name listed twice
                    // is applied again below, renaming or creating a second ServiceType with that
                    // name.
                    tempTypeList.remove(nextServiceType.getName());
                    serviceTypeList.remove(nextServiceType);
                }
            }

            for (String nextNewServiceType : tempTypeList)
            {
                if (serviceTypeList.size() > 0)
                {
                    // An unmatched ServiceType is reused by renaming it, which keeps its identity
                    // instead of deleting it and creating a new one.
                    ServiceType oldType = serviceTypeList.get(0);
                    oldType.setName(nextNewServiceType);
                    serviceTypeList.remove(oldType);
                }
                else
                {
                    MdObjectStore store = concom.getObjectStore();
                    MdFactory factory = store.getFactory();
                    // A new ServiceType is created only when no unmatched object is left to
                    // rename; it is created in the component's own repository.
                    ServiceType newServiceType = (ServiceType)factory.createComplexMetadataObject(store, (MdObjectStore)null, nextNewServiceType, "ServiceType", concom.getRepositoryID());
                    newServiceType.setName(nextNewServiceType);
                    concom.getServiceTypes().add(newServiceType);
                }
            }

            for (ServiceType nextOldServiceType : serviceTypeList)
            {
                // These are existing types that were neither requested nor reused, so they are
                // deleted from the repository rather than only unlinked.
                nextOldServiceType.delete();
            }
        }
        catch (MdException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        catch (RemoteException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /***
     * get the ServerContext for the Server
     * @param metadata MetadataInterface the metadata for the Server
     * @return ObjectIdentity the ObjectIdentity for the first UsedByComponent of the server, or null if there is none
     */
    public static ObjectIdentity getServerContext(MetadataInterface metadata)
    {
        try
        {
            ObjectIdentity result = null;
            ConfiguredComponent concom = (ConfiguredComponent)metadata.getRepositoryEntity();
            // Only the first used-by component is reported as the context; any others are ignored.
            List<ConfiguredComponent> serverContextList = concom.getUsedByComponents();
            if (serverContextList != null && serverContextList.size() > 0)
            {
                result = new ObjectIdentity();
                ConfiguredComponent servcon = serverContextList.get(0);
                result.setId(servcon.getFQID() + "/" + servcon.getCMetadataType());
                result.setObjectType(42L);
            }
            return result;
        }
        catch (MdException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        catch (RemoteException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
   
    /***
     * get the ServerComponents associated with the given Host or Server
     * @param metadata MetadataInterface the metadata for the Host or Server
     * @return List of ObjectIdentity values for the using components of the Host or Server
     */
    public static List<ObjectIdentity> getServerComponents(MetadataInterface metadata)
    {
        try
        {
            List<ObjectIdentity> result = new ArrayList<ObjectIdentity>();
            ConfiguredComponent concom = (ConfiguredComponent)metadata.getRepositoryEntity();
            // A null using list gives an empty result, never null.
            List<ConfiguredComponent> serverComponentList = concom.getUsingComponents();
            if (serverComponentList != null)
            {
                for (ConfiguredComponent nextServerComponent : serverComponentList)
                {
                    ObjectIdentity od = new ObjectIdentity();
                    od.setId(nextServerComponent.getFQID() + "/" + nextServerComponent.getCMetadataType());
                    result.add(od);
                }
            }
            return result;
        }
        catch (MdException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        catch (RemoteException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
    
    /***
     * get a list of the ServiceType names for the given Server
     * @param metadata MetadataInterface the metadata for the Server
     * @return List<String> list of ServiceType names
     */
    public static List<String> getServiceTypes(MetadataInterface metadata)
    {
        List<String> result = new ArrayList<String>();
        try
        {
            ConfiguredComponent softcom = (ConfiguredComponent)metadata.getRepositoryEntity();
            // Unlike the other getters there is no null check, so a null ServiceType list throws
            // NullPointerException, which is not wrapped.
            List<ServiceType> serviceTypes = softcom.getServiceTypes();
            for (ServiceType nextServiceType : serviceTypes)
            {
                result.add(nextServiceType.getName());
            }
            return result;
        }
        catch (MdException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        catch (RemoteException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /***
     * update the connections for a Server based on a List of Connections passed in
     * @param connectionList List<Connection> list of new list of connections to update for the Server
     * @param metadata MetadataInterface the metadata for the Server
     */
    public static void updateServerConnections(List<Connection> connectionList, MetadataInterface metadata)
    {
        try
        {
            ConfiguredComponent concom = (ConfiguredComponent)metadata.getRepositoryEntity();
            // Working copy of the existing source connections. Entries consumed by a match are
            // removed so that whatever remains at the end is deleted.
            List<com.ralnoro.metadata.remote.Connection> metadataConnections = new ArrayList<com.ralnoro.metadata.remote.Connection>(concom.getSourceConnections());

            for (Connection nextConnection : connectionList)
            {
                String metadataClass = null;
                // A metadata connection is matched purely by its exact runtime class, not by name.
                // An existing connection of the same kind is therefore updated in place, whatever
                // it is called.
                Class metaObjectClass = null;
                if (nextConnection instanceof TCPIPConnection)
                {
                    metaObjectClass = com.ralnoro.metadata.remote.TCPIPConnection.class;
                    metadataClass = "TCPIPConnection";
                }
                else if (nextConnection instanceof COMConnection)
                {
                    metaObjectClass = com.ralnoro.metadata.remote.COMConnection.class;
                    metadataClass = "COMConnection";
                }
                else if (nextConnection instanceof SASClientConnection)
                {
                    metaObjectClass = com.ralnoro.metadata.remote.SASClientConnection.class;
                    metadataClass = "SASClientConnection";
                }

               boolean found_connection = false;
               for (int i=0; i < metadataConnections.size(); i++)
               {
                  com.ralnoro.metadata.remote.Connection nextMetaConnection = metadataConnections.get(i);
                  // getClass().equals is an exact class test, so only an object whose class is
                  // exactly the chosen metadata class counts as a match; a subclass does not.
                  if (nextMetaConnection.getClass().equals(metaObjectClass))
                  {
                     MetadataInterface smartConnection = metadata.getRepository().factoryProcess(nextMetaConnection);
                     updateConnectionMetadata(nextConnection, smartConnection);
                     // Removing the match here keeps it out of the final delete pass and stops
                     // another incoming connection of the same kind from reusing it.
                     metadataConnections.remove(nextMetaConnection);
                     found_connection = true;
                     break;
                  }
               }
               if (!found_connection)
               {
                  MdObjectStore store = concom.getObjectStore();
                  MdFactory factory = store.getFactory();
                  // No existing connection of this kind was found, so one is created under the
                  // incoming connection's name and attached to this component as its source.
                  com.ralnoro.metadata.remote.Connection newMetaConnection = (com.ralnoro.metadata.remote.Connection)factory.createComplexMetadataObject(store, (MdObjectStore)null, nextConnection.getName(), metadataClass, concom.getRepositoryID());
                  newMetaConnection.setSource(concom);
                  MetadataInterface smartConnection = metadata.getRepository().factoryProcess(newMetaConnection);
                  updateConnectionMetadata(nextConnection, smartConnection);
               }
            }

            //Delete any leftover connections
            if (metadataConnections.size() > 0)
            {
                // Deletes every existing connection whose kind was not claimed by any incoming
                // connection, so an empty input list deletes all of them.
                for (com.ralnoro.metadata.remote.Connection nextConnection : metadataConnections)
                {
                    nextConnection.delete();
                }
            }
        }
        catch (ServiceException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        catch (MdException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        catch (RemoteException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
    
    /***
     * update the metadata for a single Connection to its stated values in a Connection jsoMetadata object
     * @param connection Connection the Connection set of values
     * @param metadata MetadataInterface the metadata for the Connection
     */ 
    public static void updateConnectionMetadata(Connection connection, MetadataInterface metadata)
    {
        try
        {
            com.ralnoro.metadata.remote.Connection metaConnection = (com.ralnoro.metadata.remote.Connection)metadata.getRepositoryEntity();
            metadata.setName(connection.getName());
            metadata.setDescription(connection.getDescription());
            metaConnection.setAuthenticationType(connection.getAuthenticationType());
            metaConnection.setApplicationProtocol(connection.getApplicationProtocol());
            metaConnection.setCommunicationProtocol(connection.getCommunicationProtocol());
            AuthenticationDomain metaDomain = metaConnection.getDomain();
            String domain = metaDomain == null ? null : metaDomain.getName(); 
            // The domain is looked up again only when the stored domain name differs from the
            // requested one, or when no domain is set.
            if (domain == null || !domain.equals(connection.getAuthenticationDomain()))
            {
                // The search is by name. If several domains share the name, the first result is
                // used.
                Filter filter = new Filter("Name", 0, connection.getAuthenticationDomain());
                filter.setType("AuthenticationDomain");
                ServerInterface isServer = metadata.getRepository().getServer();
                List<MetadataInterface> domainObjectList = isServer.search(filter);
                if (domainObjectList.size() > 0)
                {
                    MetadataInterface smartDomain = domainObjectList.get(0);
                    metaConnection.setDomain((AuthenticationDomain)smartDomain.getRepositoryEntity());
                }
                else
                {
                    MdObjectStore store = metaConnection.getObjectStore();
                    MdFactory factory = store.getFactory();
                    // A new AuthenticationDomain is created only when no domain with that name
                    // exists in the repository.
                    metaDomain = (AuthenticationDomain)factory.createComplexMetadataObject(store, (MdObjectStore)null, connection.getAuthenticationDomain(), "AuthenticationDomain", metaConnection.getRepositoryID());
                    metaConnection.setDomain(metaDomain);
                }
            }
            
            // The encryption settings are stored as named properties on the connection, not as
            // attributes, so they go through setRootProperty.
            setRootProperty(connection.getEncryptionAlgorithm(), "ServerEncryptionAlgorithms", metaConnection);  
            setRootProperty(connection.getEncryptionLevel(), "RequiredEncryptionLevel", metaConnection);  
            
            if (connection instanceof TCPIPConnection)
            {
                ((com.ralnoro.metadata.remote.TCPIPConnection)metaConnection).setHostName(((TCPIPConnection)connection).getHostname());
                ((com.ralnoro.metadata.remote.TCPIPConnection)metaConnection).setPort((int)((TCPIPConnection)connection).getPort());
                ((com.ralnoro.metadata.remote.TCPIPConnection)metaConnection).setService(((TCPIPConnection)connection).getService());
            }
            else if (connection instanceof SASClientConnection)
            {
                ((com.ralnoro.metadata.remote.SASClientConnection)metaConnection).setRemoteAddress(((SASClientConnection)connection).getRemoteAddress());
                ((com.ralnoro.metadata.remote.SASClientConnection)metaConnection).setPort(new Long(((SASClientConnection)connection).getPort()).intValue());
                ((com.ralnoro.metadata.remote.SASClientConnection)metaConnection).setService(((SASClientConnection)connection).getService());
            }
            else if (connection instanceof COMConnection)
            {
                ((com.ralnoro.metadata.remote.COMConnection)metaConnection).setHostName(((COMConnection)connection).getHostname());
            }
        }
        catch (ServiceException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        catch (MdException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        catch (RemoteException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
    
    /***
     * get the Connections for a Host or Sever from Metadata and place them into a list of Connection JSOs 
     * @param metadata MetadataInterface the metadata for the Host
     * @return List list of connections for the Host
     */
    public static List<Connection> getConnections(MetadataInterface metadata)
    {
        List<Connection> result = new ArrayList<Connection>();
        try
        {
            ConfiguredComponent concom = (ConfiguredComponent)metadata.getRepositoryEntity();
            List<com.ralnoro.metadata.remote.Connection> connectionList = concom.getSourceConnections();
            if (connectionList != null)
            {
                for (com.ralnoro.metadata.remote.Connection nextConnection : connectionList)
                {
                        Connection newConnection = makeConnectionFromMetadata(nextConnection);
                        result.add(newConnection);
                }
            }
            return result;
        }
        catch (MdException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        catch (RemoteException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
    
    /***
     * get the Connections for a Host or Sever from Metadata and place them into a list of Connection JSOs
     * @param metadata MetadataInterface the metadata for the Host
     * @return List list of connection Transports for the Host
     */
    public static List<Connection> getConnectionTransports(MetadataInterface metadata)
    {
        List<Connection> result = new ArrayList<Connection>();
        try
        {
            ConfiguredComponent concom = (ConfiguredComponent)metadata.getRepositoryEntity();
            // This builds exactly the same list as getConnections.
            List<com.ralnoro.metadata.remote.Connection> connectionList = concom.getSourceConnections();
            if (connectionList != null)
            {
                for (com.ralnoro.metadata.remote.Connection nextConnection : connectionList)
                {
                        Connection newConnection = makeConnectionFromMetadata(nextConnection);
                        result.add(newConnection);
                }
            }
            return result;
        }
        catch (MdException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        catch (RemoteException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
    
    /***
     * convert a metadata Connection into a Connection JSO
     * @param nextConnection com.ralnoro.metadata.remote.Connection the metadata version of this Connection
     * @return Connection the new Connection JSO
     */
    public static Connection makeConnectionFromMetadata(com.ralnoro.metadata.remote.Connection nextConnection)
    {
        try
        {
            // A metadata connection of any other kind becomes a plain Connection and receives only
            // the common fields.
            Connection newConnection = null;
            // create the object in a single place by choosing the descendant class here;
            // the few descendant-specific values are set later on in the method.
            if (nextConnection instanceof com.ralnoro.metadata.remote.TCPIPConnection)
            {
                newConnection = new TCPIPConnection();
            }
            else if (nextConnection instanceof com.ralnoro.metadata.remote.SASClientConnection)
            {
                newConnection = new SASClientConnection();
            }
            else if (nextConnection instanceof com.ralnoro.metadata.remote.COMConnection)
            {
                newConnection = new COMConnection();
            }
            else
            {
                newConnection = new Connection();
            }
            newConnection.setName(nextConnection.getName());
            newConnection.setDescription(nextConnection.getDesc());
            newConnection.setApplicationProtocol(nextConnection.getApplicationProtocol());
            AuthenticationDomain domain = nextConnection.getDomain();
            if (domain != null)
                newConnection.setAuthenticationDomain(domain.getName());
            newConnection.setAuthenticationType(nextConnection.getAuthenticationType());
            newConnection.setCommunicationProtocol(nextConnection.getCommunicationProtocol());
           
            // Absent encryption properties leave the Connection fields at their defaults instead
            // of setting them to null.
            String encryptionAlgorithm = getRootProperty(nextConnection, "ServerEncryptionAlgorithms");
            if (encryptionAlgorithm != null)
                newConnection.setEncryptionAlgorithm(encryptionAlgorithm);
            String encryptionLevel = getRootProperty(nextConnection, "RequiredEncryptionLevel");
            if (encryptionLevel != null)
                newConnection.setEncryptionLevel(encryptionLevel);
            
            List<Property> jomaPropertyList = nextConnection.getProperties();
            if (jomaPropertyList != null && jomaPropertyList.size() > 0)
            {
                Properties propertyList = new Properties();
                for (Property nextProperty : jomaPropertyList)
                {
                    String propertyName = nextProperty.getPropertyName();
                    // When PropertyName is empty, the object's Name is used as the key. A later
                    // property with the same key overwrites an earlier one.
                    if (propertyName == null || propertyName.length() == 0)
                        propertyName = nextProperty.getName();
                    // Properties is a Hashtable, so a property with a null default value makes
                    // setProperty throw NullPointerException.
                    propertyList.setProperty(propertyName, nextProperty.getDefaultValue());
                }
                newConnection.setProperties(propertyList);
            }
            
            if (nextConnection instanceof com.ralnoro.metadata.remote.TCPIPConnection)
            {
                ((TCPIPConnection)newConnection).setHostname(((com.ralnoro.metadata.remote.TCPIPConnection)nextConnection).getHostName());
                ((TCPIPConnection)newConnection).setPort(new Integer(((com.ralnoro.metadata.remote.TCPIPConnection)nextConnection).getPort()).longValue());
                ((TCPIPConnection)newConnection).setService(((com.ralnoro.metadata.remote.TCPIPConnection)nextConnection).getService());
            }
            else if (nextConnection instanceof com.ralnoro.metadata.remote.SASClientConnection)
            {
                ((SASClientConnection)newConnection).setRemoteAddress(((com.ralnoro.metadata.remote.SASClientConnection)nextConnection).getRemoteAddress());
                ((SASClientConnection)newConnection).setPort(new Integer(((com.ralnoro.metadata.remote.SASClientConnection)nextConnection).getPort()).longValue());
                ((SASClientConnection)newConnection).setService(((com.ralnoro.metadata.remote.SASClientConnection)nextConnection).getService());
            }
            else if (nextConnection instanceof com.ralnoro.metadata.remote.COMConnection)
            {
                ((COMConnection)newConnection).setHostname(((com.ralnoro.metadata.remote.COMConnection)nextConnection).getHostName());
            }
            return newConnection;
        }
        catch (MdException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        catch (RemoteException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /***
     * convert a browse record of a Connection into a Connection JSO
     * @param bm BrowseMetadata the browse record of this Connection
     * @return Connection the new Connection JSO
     */
    public static Connection makeConnectionFromBrowse(BrowseMetadata bm)
    {
        try
        {
            Connection newConnection = null;
            // The subclass is chosen from the native type string in the browse record, and the
            // string must match exactly, including case.
            String connectionType = bm.getNativeType();
            // create the object in a single place by choosing the descendant class here;
            // the few descendant-specific values are set later on in the method.
            if ("TCPIPConnection".equals(connectionType))
            {
                newConnection = new TCPIPConnection();
            }
            else if ("SASClientConnection".equals(connectionType))
            {
                newConnection = new SASClientConnection();
            }
            else if ("COMConnection".equals(connectionType))
            {
                newConnection = new COMConnection();
            }
            else
            {
                newConnection = new Connection();
            }
            newConnection.setName(bm.getName());
            newConnection.setDescription(bm.getDescription());
            newConnection.setApplicationProtocol((String)bm.get("ApplicationProtocol"));
            // Only the first domain in the browse record is used.
            List<BrowseMetadata> domainList = (List<BrowseMetadata>)bm.get("Domain"); 
            if (domainList != null && domainList.size() > 0)
            {
                BrowseMetadata domain = domainList.get(0);
                if (domain != null)
                    newConnection.setAuthenticationDomain(domain.getName());
            }
            newConnection.setAuthenticationType((String)bm.get("AuthenticationType"));
            newConnection.setCommunicationProtocol((String)bm.get("CommunicationProtocol"));
            
            String encryptionAlgorithm = getBrowseProperty(bm, "ServerEncryptionAlgorithms");
            if (encryptionAlgorithm != null)
                newConnection.setEncryptionAlgorithm(encryptionAlgorithm);
            String encryptionLevel = getBrowseProperty(bm, "RequiredEncryptionLevel");
            if (encryptionLevel != null)
                newConnection.setEncryptionLevel(encryptionLevel);
            
            // An empty or absent Properties list leaves the Connection's properties unset instead
            // of setting an empty set.
            List<BrowseMetadata> jomaPropertyList = (List)bm.get("Properties");
            if (jomaPropertyList != null && jomaPropertyList.size() > 0)
            {
                Properties propertyList = new Properties();
                for (BrowseMetadata nextProperty : jomaPropertyList)
                {
                    NameValuePair nvp = new NameValuePair();
                    String propertyName = (String)nextProperty.get("PropertyName");
                    if (propertyName == null || propertyName.length() == 0)
                        propertyName = nextProperty.getName();
                    // Properties rejects null values, so a browse property without DefaultValue
                    // throws NullPointerException; the broad catch below wraps it.
                    propertyList.setProperty(propertyName, (String)nextProperty.get("DefaultValue"));
                }
                newConnection.setProperties(propertyList);
            }
            
            if ("TCPIPConnection".equals(connectionType))
            {
                ((TCPIPConnection)newConnection).setHostname((String)bm.get("HostName"));
                ((TCPIPConnection)newConnection).setPort(new Integer((String)bm.get("Port")).longValue());
                ((TCPIPConnection)newConnection).setService((String)bm.get("Service"));
            }
            else if ("SASClientConnection".equals(connectionType))
            {
                ((SASClientConnection)newConnection).setRemoteAddress((String)bm.get("RemoteAddress"));
                ((SASClientConnection)newConnection).setPort(new Integer((String)bm.get("Port")).longValue());
                ((SASClientConnection)newConnection).setService((String)bm.get("Service"));
            }
            else if ("COMConnection".equals(connectionType))
            {
                ((COMConnection)newConnection).setHostname((String)bm.get("HostName"));
            }
            return newConnection;
        }
        catch (Exception e)
        {
            // Every failure, including casts and number parsing, is rethrown unchecked with its
            // message and cause kept.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /***
     * return the string property value for the named property associated with the metadata entity (Host or Server)
     * @param metadata MetadataInterface the metadata for the Host or Server
     * @param propertyName String The name of the property to return 
     * @return String the value of the property given by the property name
     */
    public static String getProperty(MetadataInterface metadata, String propertyName)
    {
        try
        {
            Root root = (Root)metadata.getRepositoryEntity();
            return getRootProperty(root, propertyName);
        }
        catch (RemoteException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
    
    /***
     * return the string property value for the named property associated with the metadata entity (Host or Server)
     * @param bm BrowseMetadata the browse record for the Host or Server
     * @param propertyName String The name of the property to return 
     * @return String the value of the property given by the property name
     */
    public static String getBrowseProperty(BrowseMetadata bm, String propertyName)
    {
        // A record without a Properties list yields null, the same as a record where the named
        // property is missing.
        List<BrowseMetadata> properties = (List)bm.get("Properties");
        if (properties == null)
            return null;
        
        for (BrowseMetadata property : properties)
        {
            // A property matches on either its Name or its PropertyName, and the first match wins.
            if (property.getName().equals(propertyName) || propertyName.equals((String)property.get("PropertyName")))
            {
                return (String)property.get("DefaultValue");
            }
        }
        return null;
    }

    /***
     * return the string property value for the named property associated with the metadata Root entity 
     * @param root Root the metadata for the Root entity
     * @param propertyName String The name of the property to return 
     * @return String the value of the property given by the property name
     */
    public static String getRootProperty(Root root, String propertyName)
    {
        try
        {
            List<Property> propertyList = root.getProperties();
            for (Property property : propertyList)
            {
                // A property matches on either Name or PropertyName, and the first one found wins.
                // The default value is what is returned; null means no such property.
                if (propertyName.equals(property.getName()) || propertyName.equals(property.getPropertyName()))
                {
                    return property.getDefaultValue();
                }
            }
            return null;
        }
        catch (MdException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        catch (RemoteException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
    
    /***
     * set the string property value for the named property associated with the metadata Root entity 
     * @param value String the new value of the property
     * @param propertyName String the name of the property for the entity
     * @param metadata MetadataInterface the metadata for the Host or Server
     */
    public static void setProperty(String value, String propertyName, MetadataInterface metadata)
    {
        try
        {
            Root root = (Root)metadata.getRepositoryEntity();
            setRootProperty(value, propertyName, root);
        }
        catch (RemoteException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /***
     * set the string property value for the named property associated with the metadata Root entity 
     * @param value String the new value of the property
     * @param propertyName String the name of the property for the entity
     * @param root Root the metadata for the Root entity
     */
    public static void setRootProperty(String value, String propertyName, Root root)
    {
        try
        {
            List<Property> propertyList = root.getProperties();
            for (Property property : propertyList)
            {
                // Only the first matching property is updated, and the method returns at once, so
                // no duplicate is created.
                if (propertyName.equals(property.getName()) || propertyName.equals(property.getPropertyName()))
                {
                    property.setDefaultValue(value);
                    return;
                }
            }
            MdObjectStore store = root.getObjectStore();
            MdFactory factory = store.getFactory();
            // Reached only when no property of this name exists; the new property is created in
            // the root's repository and attached to it.
            Property property = (Property)factory.createComplexMetadataObject(store, (MdObjectStore)null, propertyName, "Property", root.getRepositoryID());
            // PropertyName is set explicitly so that later lookups by either Name or PropertyName
            // find this property.
            property.setPropertyName(propertyName);
            property.setSQLType(12);
            property.setDefaultValue(value);
            root.getProperties().add(property);
            return;
        }
        catch (MdException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        catch (RemoteException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
  
    /***
     * get a single login identity from the TransformationSources for the Transformation passed in
     * @param transform Transformation the metadata for the Transformation
     * @return ObjectIdentity ObjectIdentity for the Login included in the TransformationSources
     */
    public static ObjectIdentity getLoginFromTransformation(Transformation transform)
    {
        try
        {
            ObjectIdentity result = null;
            // A null source list gives a null result, the same as a list that has no Login.
            List<Root> transSources = transform.getTransformationSources();
            if (transSources != null)
            {
                for (Root nextSource : transSources)
                {
                    // Every source is examined and each Login overwrites the result, so if several
                    // Logins are present the last one is returned.
                    if ("Login".equals(nextSource.getCMetadataType()))
                    {
                        result = new ObjectIdentity();
                        result.setId(nextSource.getFQID() + "/" + nextSource.getCMetadataType());
                        result.setObjectType(49L);
                    }
                }
            }
            return result;
        }
        catch (MdException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        catch (RemoteException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

   /***
    * set the single login identity for the TransformationSources for the Transformation passed in
    * @param transform Transformation the metadata for the Transformation
    * @param loginIdentity Login the Login entity to be one and only TransformSource
    */
   public static void setLoginOnTransformation(Transformation transform, Login loginIdentity)
   {
        try
        {
            // Clearing first makes the given login the only transformation source; any other
            // sources are unlinked, not deleted.
            transform.getTransformationSources().clear();
            transform.getTransformationSources().add(loginIdentity);
        }
        catch (MdException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        catch (RemoteException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
   }
    
    /***
     * delete the properties associated with the given entity
     * @param root Root the metadata for the Host or Server
     */
   public static void deleteRootProperties(Root root)
   {
       try
        {
            // The loop works over a copy because deleting a property can change the live
            // association list while it is being walked.
            List<Root> properties = new ArrayList<Root>(root.getProperties());
            for (Root prop : properties)
            {
                prop.delete();
            }
        }
       catch (MdException e)
       {
           throw new RuntimeException(e.getMessage(), e);
       }
       catch (RemoteException e)
       {
           throw new RuntimeException(e.getMessage(), e);
       }
   }
    
   /***
    * delete the Notes associated with the given entity
    * @param root Root the metadata for the Host or Server
    */
   public static void deleteRootNotes(Root root)
   {
       try
        {
            // The loop works over a copy so that deleting notes cannot disturb the iteration of
            // the live list.
            List<Root> notes = new ArrayList<Root>(root.getNotes());
            for (Root note : notes)
            {
                note.delete();
            }
       }
       catch (MdException e)
       {
           throw new RuntimeException(e.getMessage(), e);
       }
       catch (RemoteException e)
       {
           throw new RuntimeException(e.getMessage(), e);
       }
   }
   
   /***
    * get the first connection of the spawner whose application protocol is "operator"
    * @param server SASObjectSpawner the spawner
    * @return TCPIPConnection the operator connection, or null if there is none
    */
   public static TCPIPConnection getSpawnerOperatorConnection(SASObjectSpawner server)
   {
       // The match ignores case. A connection with a null application protocol before the match
       // throws NullPointerException, and a match that is not a TCPIPConnection throws
       // ClassCastException.
       List<Connection> connectionList = server.getConnections().getTargetList();
       for (Connection nextConnection : connectionList)
       {
           String applicationProtocol = nextConnection.getApplicationProtocol();
           if (applicationProtocol.equalsIgnoreCase("operator"))
           {
             return (TCPIPConnection)nextConnection;
           }
       }
       return null;
   }

   /***
    * get the first connection of the stored process server whose application protocol is "Bridge"
    * @param server SasStoredProcessServer the stored process server
    * @return TCPIPConnection the bridge connection, or null if there is none
    */
   public static TCPIPConnection getStoredProcessServerBridgeConnection(SasStoredProcessServer server)
   {
       // The match on "Bridge" ignores case. A null protocol or a matching connection that is not
       // a TCPIPConnection throws at runtime.
       List<Connection> connectionList = server.getConnections().getTargetList();
       for (Connection nextConnection : connectionList)
       {
           String applicationProtocol = nextConnection.getApplicationProtocol();
           if (applicationProtocol.equalsIgnoreCase("Bridge"))
           {
             return (TCPIPConnection)nextConnection;
           }
       }
       return null;
   }
}
