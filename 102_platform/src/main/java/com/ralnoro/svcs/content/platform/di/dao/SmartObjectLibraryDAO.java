/*
 * Maps stored library metadata to Library content objects and writes edited Library objects back
 * to the repository. Reads go two ways. Browse results become lightweight descriptors through
 * LibraryBrowseSupport. A full SASLibraryInterface is first mapped to its descriptor fields, then
 * to its references: connection, server contexts, share servers, database server and tables.
 * Writes run in the reverse order inside update, which first checks an internal version summed
 * from the library's modify date plus its properties and tables. The class also builds LIBNAME
 * statements through the metadata libgen code, with an inner credential resolver that records when
 * a domain had no credentials.
 */
package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.metadata.remote.CredentialResolver;
import com.ralnoro.metadata.remote.DatabaseSchema;
import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.MdCredential;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdLibGenInterface;
import com.ralnoro.metadata.remote.MdModelUtil;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.metadata.remote.SASClientConnection;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.DirectoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.SASLibraryInterface;
import com.ralnoro.services.information.metadata.ServerInterface;
import com.ralnoro.services.user.SimpleUserIdentity;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.common.client.Responsibility;
import com.ralnoro.svcs.common.client.dao.omr.MetadataContentUtils;
import com.ralnoro.svcs.common.client.dao.omr.SmartObjectContentNodeDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.platform.di.client.Library;
import com.ralnoro.svcs.content.platform.di.client.MissingCredentialException;
import com.ralnoro.svcs.content.platform.di.client.Table;
import com.ralnoro.svcs.content.platform.di.client.TableService;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Login;
import com.ralnoro.svcs.resource.platform.server.client.SasServer;
import com.ralnoro.svcs.resource.platform.server.client.SasShareServer;
import com.ralnoro.svcs.resource.platform.server.client.ServerService;
import com.ralnoro.svcs.resource.platform.server.impl.ServerDaoUtil;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerComponent;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerDataService;
import com.ralnoro.svcs.resource.platform.software.client.Connection;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * The base class owns the generic lookup, create and browse flow. This subclass supplies the
 * library-specific templates, the version calculation and the mapping hooks, and the base class
 * calls those hooks.
 */
@Repository
public class SmartObjectLibraryDAO extends SmartObjectContentNodeDAO<Library, SASLibraryInterface>
    implements LibraryDAO {
    
    /**
     * Default handle to logger object.
     */
    private static final Logger log = Logger.getLogger(SmartObjectLibraryDAO.class);
    
    /**
     * serverService and serverDataService are both given the same ObjectIdentity values, but they
     * return different client types. The first yields SasServer and server.client.ServerContext
     * objects, and the second yields ServerComponent and serverdata ServerContext objects. Each
     * reference getter below uses one of them.
     */
    private ServerService serverService;
    
    @Autowired
    private ServerDataService serverDataService;
    
    private TableService tableService ;
    
    private ObjectTypeService objectTypeService;
    
    /**
     * All browse-to-object mapping is handed to this helper, so changes to how browse results fill
     * a Library belong there, not here.
     */
    private LibraryBrowseSupport browseSupport;
    
    // Default instance; may be replaced through setSmartObjectHelper.
    private SmartObjectHelper smartObjectHelper = new SmartObjectHelper();
    
    @Autowired
    public void setServerService(ServerService serverService) {
        this.serverService = serverService;
    }
    
    @Autowired
    public void setTableService(TableService tableService) {
        this.tableService = tableService;
    }
    
    @Autowired
    public void setObjectTypeService(ObjectTypeService objectTypeService) {
        this.objectTypeService = objectTypeService;
    }
    
    @Autowired
    public void setLibraryBrowseSupport(LibraryBrowseSupport libraryBrowseSupport) {
        this.browseSupport = libraryBrowseSupport;
    }
    
    public void setSmartObjectHelper(SmartObjectHelper smartObjectHelper) {
        this.smartObjectHelper = smartObjectHelper;
    }

    public SmartObjectLibraryDAO() {
        super(Library.class, 31L, "Library", "Library", "SASLibrary", "1000000.0");
    }
    
    
    protected boolean isBrowseSupported() {
        return true;
    } 
    
    /**
     * Asks the repository for a SASLibrary with its tables, deployed components, connection,
     * logins, trees and packages, plus the nested detail of PhysicalTable, DatabaseSchema,
     * connection and property set objects. getLibraryByName passes this template to its browse
     * searches.
     */
    protected String getTemplate() {
        return "<Templates>"+
        "  <SASLibrary>"+
        "    <ComputeTasks/>"+
        "    <DefaultLogin/>"+
        "    <DeployedComponents/>"+
        "    <Extensions/>"+
        "    <Keywords/>\n"+
        "    <LibraryConnection/>"+
        "    <Notes/>"+
        "    <Properties/>"+
        "    <PropertySets/>"+
        "    <ResponsibleParties/>"+
        "    <Tables/>"+
        "    <Trees/>"+
        "    <UsedByPackages/>"+
        "    <UsingPackages/>"+
        "  </SASLibrary>"+
        "  <PhysicalTable>\n"+
        "      <TablePackage/>\n"+
        "      <Notes/>\n"+
        "      <Extensions/>\n"+
        "      <Columns/>\n"+
        "      <ResponsibleParties/>"+
        "      <Roles/>\n"+
        "      <PropertySets/>\n"+
        "      <Trees/>\n"+
        "      <ForeignKeys/>\n"+
        "      <Indexes/>\n"+
        "      <Keywords/>\n"+
        "  </PhysicalTable>\n"+
        "  <PropertySet>\n"+
        "      <Properties/>\n"+
        "      <SetProperties/>\n"+
        "  </PropertySet>\n"+
        "  <RelationalSchema>\n"+
        "      <UsedByPackages/>\n"+
        "  </RelationalSchema>\n"+
        "  <DatabaseSchema>"+
        "    <Tables/>"+
        "    <DeployedComponents/>"+
        "    <UsedByPackages/>\n"+
        "  </DatabaseSchema>"+
        "  <ResponsibleParty>"+
        "    <Persons/>"+
        "  </ResponsibleParty>"+
        "  <SASClientConnection>"+
        "    <Properties/>"+
        "    <Domain/>"+
        "  </SASClientConnection>"+
        "  <TCPIPConnection>"+
        "    <Properties/>"+
        "    <Domain/>"+
        "  </TCPIPConnection>"+
        "  <COMConnection>"+
        "    <Domain/>"+
        "    <Properties/>"+
        "  </COMConnection>"+
        "  <Tree>"+
        "    <ParentTree/>"+
        "    <SoftwareComponents/>"+
        "  </Tree>"+
        "  <Login>"+
        "    <Domain/>"+
        "  </Login>"+
        "</Templates>";
    }
    
    @Override
    protected long getInternalVersion(BrowseMetadata bm) {
        // The version is the base version of the library node plus the base version of each entry
        // in its Properties list and its Tables list. For example, a node worth 100 with two
        // properties worth 3 and 4 and one table worth 10 gives 117. A list that is absent from
        // the browse data adds nothing.
        long iversion = super.getInternalVersion(bm);
        
        // Because of the tables collection, I need to override this so that
        // the internal version changes when the table list is modified
        List<BrowseMetadata> properties = (List<BrowseMetadata>) bm.get("Properties");
        
        if (properties != null) {
            for (BrowseMetadata property : properties) {
                iversion += super.getInternalVersion(property);
            }
        }
        
        List<BrowseMetadata> tables = (List<BrowseMetadata>) bm.get("Tables");
        
        if (tables != null) {
            for (BrowseMetadata table : tables) {
                iversion += super.getInternalVersion(table);
            }
        }
        
        return iversion;
    }
    
    @Override
    protected long getInternalVersion(MetadataInterface metadata) {
        // Need to customize this to include items in the properties and tables lists.
        long iversion = 0;
        
        try {
            // The modify date's millisecond value is the starting point, and each property's and
            // each table's base version is added to it. A change to any of them shifts the total,
            // so the mismatch check in update catches edits made only to the table list. With a
            // start of 1000, properties of 5 and 5, and a table of 7, the result is 1017.
            iversion = metadata.getModifyDate().getTime();
            List<MetadataInterface> properties = metadata.getObjectProperties();
            
            for (MetadataInterface mi : properties) {
                iversion += (super.getInternalVersion(mi));
            }

            List<MetadataInterface> tables = ((SASLibraryInterface)metadata).getTables();
        
            for (MetadataInterface mi : tables) {
                iversion += (super.getInternalVersion(mi));
            }
        
        } catch (ServiceException e) {
            // Both checked exceptions are rethrown unchecked with their cause attached, because
            // this override declares no checked exceptions.
            throw new RuntimeException(e.getMessage(), e);
        } catch (RemoteException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
        
        return iversion;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public List<Library> findAll() {
        // This template is smaller than getTemplate: it leaves out Tables, DeployedComponents,
        // ComputeTasks and the PhysicalTable and DatabaseSchema sections. That keeps the fetch for
        // every library small, since findAll builds only descriptors.
        String omrTemplate = "<Templates>"+
        "  <SASLibrary>"+
        "    <DefaultLogin/>"+
        "    <Extensions/>"+
        "    <Keywords/>\n"+
        "    <LibraryConnection/>"+
        "    <Notes/>"+
        "    <Properties/>"+
        "    <PropertySets/>"+
        "    <ResponsibleParties/>"+
        "    <Trees/>"+
        "    <UsingPackages/>"+
        "  </SASLibrary>"+
        "  <PropertySet>\n"+
        "      <Properties/>\n"+
        "      <SetProperties/>\n"+
        "  </PropertySet>\n"+
        "  <ResponsibleParty>"+
        "    <Persons/>"+
        "  </ResponsibleParty>"+
        "  <SASClientConnection>"+
        "    <Properties/>"+
        "    <Domain/>"+
        "  </SASClientConnection>"+
        "  <TCPIPConnection>"+
        "    <Properties/>"+
        "    <Domain/>"+
        "  </TCPIPConnection>"+
        "  <COMConnection>"+
        "    <Domain/>"+
        "    <Properties/>"+
        "  </COMConnection>"+
        "  <Tree>"+
        "    <ParentTree/>"+
        "    <SoftwareComponents/>"+
        "  </Tree>"+
        "  <Login>"+
        "    <Domain/>"+
        "  </Login>"+
        "</Templates>";
        
        // Every SASLibrary whose public type is Library is fetched in one search. Each result is
        // converted by getDescriptorFromBrowseObject, so the list has the same order and size as
        // the search result.
        List<BrowseMetadataInterface> bmis = getMetadataTemplate().searchBrowseMetadataAll("Library", omrTemplate, "SASLibrary");
        List<Library> ret = new ArrayList<Library>(bmis.size());
       
        for (BrowseMetadataInterface bm : bmis) {
            ret.add(getDescriptorFromBrowseObject((BrowseMetadata)bm));
        }

        return ret;
    }


    private Library getDescriptorFromBrowseObject(BrowseMetadata bm) {
        // The order of steps matters. The object is flagged as a descriptor, the common browse
        // fields are filled, the internal version is stamped from the same browse node, and then
        // the library-specific fields are mapped by browseSupport.
        Library ret = getNewContentObject();
        ret.setDescriptor(true);
        getMetadataUtils().populateContentObjectFromBrowseMetadata(ret, bm);
        ret.setInternalVersion(this.getInternalVersion(bm));
        mapBrowseMetadataToDescriptor(bm, ret);

        return ret;
    }

    @Override
    protected void mapDescriptorToSmartObject(Library library, SASLibraryInterface miLibrary)
    throws ServiceException, RemoteException {
        // These four scalar fields are copied unconditionally, so a Library sent to update must
        // carry their current values or they are overwritten.
        miLibrary.setIsDBMSLibname(library.isDbmsLibName());
        miLibrary.setIsPreassigned(library.isPreassigned());
        miLibrary.setEngine(library.getEngine());
        miLibrary.setLibref(library.getLibref());
        
        // A null directory list leaves the stored paths untouched, while an empty list deletes
        // every LibraryPath directory. See updateDirectories.
        this.updateDirectories(miLibrary, library.getDirectories());
        
        // Set the extended attributes on the metadata.
        getMetadataUtils().setExtendedAttributesOnMetadata(miLibrary, library.getExtendedAttributes());              
    }
    
    @Override
    protected void mapContentObjectToSmartObject(Library library, SASLibraryInterface miLibrary)
    throws ServiceException, RemoteException {
        // The connection is applied first, then the server contexts, then the tables. Each step
        // changes the underlying repository entity only when its reference is populated. Otherwise
        // that association is left exactly as stored.
        updateConnectionReference(miLibrary, library.getConnection());
        
        updateServerContextReferenceList(miLibrary, library.getServerContextData());
        
        updateTableReferenceList(miLibrary, library.getTables());
    }
    
    /**
     * A populated list replaces the existing server associations; an unpopulated one leaves them
     * as stored. Each id must resolve to a ServerInterface or the cast fails.
     */
    protected void updateServerContextReferenceList(SASLibraryInterface miLibrary, ReferenceList<ServerContext> serverContexts) 
    throws ServiceException, RemoteException {

        if (serverContexts != null && serverContexts.isPopulated()) {
            // The change is made on the repository entity, not on the interface wrapper, because
            // the DeployedComponents item group has to be emptied before the new servers are
            // attached. Without the clear, the servers would be appended to the existing ones.
            SASLibrary jomaLibrary = (SASLibrary) miLibrary.getRepositoryEntity();
            
            try {
                // Clear the deployedComponents itemgroup.
                jomaLibrary.getDeployedComponents().clear();
            } catch (MdException e) {
                throw new RuntimeException(e.getMessage(), e);
            }
            
            for (ServerContext serverContext : serverContexts.getTargetList()) {
                // Each ServerContext id is resolved again through the metadata template, so an id
                // that no longer exists or that is not a server fails here. A list of two contexts
                // produces two addServer calls after the clear.
                ServerInterface mi = (ServerInterface)getMetadataTemplate().searchMetadataObjectById(serverContext.getId());
                miLibrary.addServer(mi);
             }
        }
    }
    
    protected void updateTableReferenceList(SASLibraryInterface miLibrary, ReferenceList<Table> tables) {
        
        if (tables != null && tables.isPopulated()) {
            try {
                // The live PhysicalTable list of the entity is edited in place. Clearing it and
                // then re-adding each resolved table makes the stored tables match the supplied
                // list exactly. For example, stored tables A and B with a supplied list of C leave
                // only C.
                SASLibrary jomaLibrary = (SASLibrary) miLibrary.getRepositoryEntity();
                
                // Get the PhysicalTable list, clear it (it may be populated), and add in the items from the
                // assigned table list.
                List<PhysicalTable> tableList = jomaLibrary.getTables(true);
                
                tableList.clear();
                
                List<Table> newList = tables.getTargetList();
                
                // When a populated reference carries a null target list, the table list stays
                // cleared, which removes every table from the library.
                if (newList != null) {
                    for (Table nextNewTable : newList) {
                        MetadataInterface mi = getMetadataTemplate().searchMetadataObjectById(nextNewTable.getId());
                        tableList.add((PhysicalTable) mi.getRepositoryEntity());
                    }
                }
            } catch (MdException ex) {
                throw new RuntimeException(ex.getMessage(), ex);
            } catch (RemoteException ex) {
                throw new RuntimeException(ex.getMessage(), ex);
            }
        }
    }
     
    /**
     * local helper method to apply a connection reference to the library.
     * @param miLibrary the library we are working with.
     * @param connectionRef the connection to assign.
     */
    protected void updateConnectionReference(SASLibraryInterface miLibrary, Reference<Connection> connectionRef)
    throws RemoteException {
        // connectionRef must not be null.
        SASLibrary jomaLibrary = (SASLibrary) miLibrary.getRepositoryEntity();
        
        // Attempt to fix or validate the connection object.
        try {
            // Nothing changes unless the reference is populated and has a non-null target. A
            // populated reference with a null target therefore does not remove an existing
            // connection.
            if (connectionRef.isPopulated()) {
                Connection connection = connectionRef.getTarget();
                
                if (connection != null) {
                    String ident = connection.getId();
                    SASClientConnection jomaConnection = jomaLibrary.getLibraryConnection();
                    
                    // A library with no connection first gets the one looked up by id. The
                    // identity check that follows then compares against that same object.
                    if (jomaConnection == null) {
                        MetadataInterface metaConnection = getMetadataTemplate().searchMetadataObjectById(ident);
                        jomaConnection = (SASClientConnection) metaConnection.getRepositoryEntity();
                        jomaLibrary.setLibraryConnection(jomaConnection);
                    }
                    
                    if (jomaConnection != null) {
                        // The stored connection's identity is built as its FQID, a slash and its
                        // metadata type. The supplied id must use the same format, because any
                        // difference triggers a lookup and replacement of the library's
                        // connection.
                        String jomaIdent = jomaConnection.getFQID() + "/" + jomaConnection.getCMetadataType();
                        
                        if (! jomaIdent.equals(ident)) {
                            MetadataInterface metaConnection = getMetadataTemplate().searchMetadataObjectById(ident);
                            jomaConnection = (SASClientConnection) metaConnection.getRepositoryEntity();
                            jomaLibrary.setLibraryConnection(jomaConnection);
                        }
                    }
                } 
            }         
                       
        } catch (MdException e) {
            log.error("Exception interacting with JOMA Library", e);
            // The MdException is logged with its stack trace, and the unchecked exception thrown
            // to the caller carries only its message.
            throw new RuntimeException("Exception interacting with JOMA Library: " + e.getMessage());
        }
    }
    
    @Override
    protected void mapBrowseMetadataToDescriptor(BrowseMetadata bm,
        Library descriptor) {
        
        browseSupport.mapBrowseMetadataToDescriptor(bm, descriptor);
    }
    
    @Override
    protected void mapSmartObjectToDescriptor(SASLibraryInterface miLibrary,
        Library descriptor) throws RemoteException, ServiceException {
        // Scalar fields and directory paths are always set. The default login, notes, extended
        // attributes, properties and schema name are set only when the lookup returns non-null, so
        // otherwise the descriptor keeps its own defaults.
        descriptor.setDbmsLibName(miLibrary.isDBMSLibname());
        descriptor.setEngine(miLibrary.getEngine());
        descriptor.setLibref(miLibrary.getLibref());
        descriptor.setDirectories(getLibraryDirectories(miLibrary));
        descriptor.setPreassigned(miLibrary.isPreassigned());
        
        Login defaultLogin = getDefaultLoginFromLibrary(miLibrary);
        
        if (defaultLogin != null) {        
            descriptor.setDefaultLogin(defaultLogin);
        }
        
        List<String> noteList = smartObjectHelper.getNotes(miLibrary);
        
        if (noteList != null) {
            descriptor.setNotes(noteList);
        }
        
        Properties extendedAttributes = smartObjectHelper.getExtendedAttributes(miLibrary);
        
        if (extendedAttributes != null) {
            descriptor.setExtendedAttributes(extendedAttributes);
        }
        
        Properties properties = smartObjectHelper.getProperties(miLibrary);
        
        if (properties != null) {
            descriptor.setProperties(properties);
        }
        
        // The schema name comes from the first DatabaseSchema among the library's using packages,
        // if there is one.
        DatabaseSchema schema = getLibrarySchema(miLibrary);
        
        if (schema != null) {
            descriptor.setSchemaName(schema.getSchemaName());
        }
    }
    
     @Override
     protected void mapBrowseMetadataToContentObject(BrowseMetadata bm, Library library) {
         browseSupport.mapBrowseMetadataToContentObject(bm, library);
     }
     
    /**
     * local helper for returning an object type.
     * @param typeName name of the type.
     * @return id of the type.
     */
    protected long getObjectTypeId(String typeName) {
        ObjectType objectType = objectTypeService.getTypeByName(typeName);
        // Returns -1 when the object type service has no type with this name. The callers below
        // still build an ObjectIdentity with that value and pass it on.
        long objectTypeId = (null == objectType) ? -1 : objectType.getId();
               
        return objectTypeId;
    }
    
    @Override
    protected void mapSmartObjectToContentObject(SASLibraryInterface miLibrary,
        Library library) throws RemoteException, ServiceException {
        log.debug("Populating references for library : " + library.getName());
        // Each reference is rebuilt from the repository on every read. The server list is walked
        // four times, once for each of the server getters, and each walk issues its own service
        // calls.
        library.setDatabaseServer(getDatabaseServerReference(miLibrary));
        library.setDatabaseServerData(getDatabaseServerData(miLibrary));
        library.setConnection(getConnectionReference(miLibrary));
        library.setServerContexts(getServerContextReferenceList(miLibrary));
        library.setServerContextData(getServerContextData(miLibrary));
        library.setShareServers(getShareServerReferenceList(miLibrary));
        library.setShareServerData(getShareServerData(miLibrary));
        library.setTables(getTableReferenceList(miLibrary));
    }
    
    protected ReferenceList<Table> getTableReferenceList(SASLibraryInterface miLibrary) 
    throws ServiceException, RemoteException {
        // Each table is turned into a descriptor through tableService, using the fixed type value
        // shown and the table's repository key. The result has one entry per stored table, in
        // stored order.
        List<MetadataInterface> tableList = miLibrary.getTables();
        ArrayList<Table> tables = new ArrayList<Table>(tableList.size());
        
        for(MetadataInterface mi : tableList) {            
            ObjectIdentity od = new ObjectIdentity(32L, mi.getReposKey());           
            tables.add(tableService.getTableDescriptor(od));             
        }
        
        ReferenceList<Table> tableRefs = new ReferenceList<Table>(tables);
        
        return tableRefs;
    }
    
    /**
     * local helper method to populate a server context reference field.
     * @param miLibrary the library we are looking at.
     * @return a list of servers.
     */
    protected ReferenceList<com.ralnoro.svcs.resource.platform.server.client.ServerContext> getServerContextReferenceList(SASLibraryInterface miLibrary)
    throws ServiceException, RemoteException {
        List<MetadataInterface> serverList = miLibrary.getServers();
        ArrayList<com.ralnoro.svcs.resource.platform.server.client.ServerContext> serverContexts = 
            new ArrayList<com.ralnoro.svcs.resource.platform.server.client.ServerContext>(serverList.size());
        
        for (MetadataInterface mi : serverList) {
             
            // The type id comes from the server's public type, or from its base type when it has
            // none, so each server is described by the service as its own specific kind.
            ObjectIdentity od = new ObjectIdentity(getObjectTypeId(getServerType(mi)), mi.getReposKey());
            SoftwareResourceBase srb = serverService.getServerDescriptor(od);
            
            // Only descriptors that are server.client ServerContext instances are kept, so other
            // kinds of server are dropped from this list. The cast through Object lets the
            // instanceof test compile whatever the static relation between SoftwareResourceBase
            // and the target type.
            if ((Object) srb instanceof com.ralnoro.svcs.resource.platform.server.client.ServerContext) {
                serverContexts.add((com.ralnoro.svcs.resource.platform.server.client.ServerContext) (Object) srb);
            }
        }
        
        ReferenceList<com.ralnoro.svcs.resource.platform.server.client.ServerContext> contextRef = 
            new ReferenceList<com.ralnoro.svcs.resource.platform.server.client.ServerContext>(serverContexts);
        
        return contextRef;
    }

    /**
     * local helper method to populate a server context reference field.
     * @param miLibrary the library we are looking at.
     * @return a list of servers.
     */
    protected ReferenceList<ServerContext> getServerContextData(SASLibraryInterface miLibrary)
    throws ServiceException, RemoteException {
        // This does the same walk as getServerContextReferenceList, but through serverDataService,
        // and keeps the serverdata ServerContext results.
        List<MetadataInterface> serverList = miLibrary.getServers();
        ArrayList<ServerContext> serverContexts = new ArrayList<ServerContext>(serverList.size());
        
        for (MetadataInterface mi : serverList) {
             
            ObjectIdentity od = new ObjectIdentity(getObjectTypeId(getServerType(mi)), mi.getReposKey());
            SoftwareResourceBase srb = serverDataService.getServerDescriptor(od);
            
            if ((Object) srb instanceof ServerContext) {
                serverContexts.add((ServerContext) (Object) srb);
            }
        }
        
        ReferenceList<ServerContext> contextRef = new ReferenceList<ServerContext>(serverContexts);
        
        return contextRef;
    }
    
    /**
     * local helper method to populate a share server reference field.
     * @param miLibrary the library we are looking at.
     * @return a list of servers.
     */
    protected ReferenceList<SasShareServer> getShareServerReferenceList(SASLibraryInterface miLibrary)
    throws ServiceException, RemoteException {
        // This walks the same server list as the context getters but keeps only SasShareServer
        // descriptors. A library with two contexts and one share server yields a one-item list
        // here.
        List<MetadataInterface> serverList = miLibrary.getServers();
        ArrayList<SasShareServer> shareServers = 
            new ArrayList<SasShareServer>(serverList.size());
        
        for (MetadataInterface mi : serverList) {
             
            ObjectIdentity od = new ObjectIdentity(getObjectTypeId(getServerType(mi)), mi.getReposKey());
            SoftwareResourceBase srb = serverService.getServerDescriptor(od);
            
            if ((Object) srb instanceof SasShareServer) {
                shareServers.add((SasShareServer) (Object) srb);
            }
        }
        
        ReferenceList<SasShareServer> contextRef = 
            new ReferenceList<SasShareServer>(shareServers);
        
        return contextRef;
    }
    
    /**
     * local helper method to populate a share server reference field.
     * @param miLibrary the library we are looking at.
     * @return a list of servers.
     */
    protected ReferenceList<ServerComponent> getShareServerData(SASLibraryInterface miLibrary)
    throws ServiceException, RemoteException {
        // This resolves the servers through serverDataService and keeps every ServerComponent
        // result.
        List<MetadataInterface> serverList = miLibrary.getServers();
        ArrayList<ServerComponent> shareServers = 
            new ArrayList<ServerComponent>(serverList.size());
        
        for (MetadataInterface mi : serverList) {
             
            ObjectIdentity od = new ObjectIdentity(getObjectTypeId(getServerType(mi)), mi.getReposKey());
            SoftwareResourceBase srb = serverDataService.getServerDescriptor(od);
            
            if ((Object) srb instanceof ServerComponent) {
                shareServers.add((ServerComponent) (Object) srb);
            }
        }
        
        ReferenceList<ServerComponent> contextRef = 
            new ReferenceList<ServerComponent>(shareServers);
        
        return contextRef;
    }
    
    /**
     * local helper method to populate a connection reference field.
     * @param miLibrary the library we are working with.
     * @return a reference to the connection.
     */
    protected Reference<Connection> getConnectionReference(SASLibraryInterface miLibrary)
    throws RemoteException {
        // The reference is always marked populated. Its target stays null when the library has no
        // connection, which tells callers that the library has none rather than that it was not
        // loaded.
        SASLibrary jomaLib = (SASLibrary) miLibrary.getRepositoryEntity();
        Reference<Connection> connRef = new Reference<Connection>();
        SASClientConnection libraryConnection;
        
        try {
            libraryConnection = jomaLib.getLibraryConnection();
        } catch (MdException e) {
            log.error("Exception interacting with JOMA Library", e);
            throw new RuntimeException("Exception interacting with JOMA Library: " + e.getMessage());
        }
        
        if (libraryConnection != null) {
            // The repository connection is converted to the client Connection type by the shared
            // server DAO utility.
            Connection newConnection = ServerDaoUtil.makeConnectionFromMetadata((com.ralnoro.metadata.remote.Connection) libraryConnection);
            connRef.setTarget(newConnection);      
        }
              
        connRef.setPopulated(true);
        return connRef;
    }
    
    protected Reference<SasServer> getDatabaseServerReference(SASLibraryInterface miLibrary) {
        // The database server is found through the library's first DatabaseSchema using package,
        // and then through that schema's first deployed component. Any further components are
        // ignored.
        DatabaseSchema schema = getLibrarySchema(miLibrary);
        
        Reference<SasServer> dbServerRef = new Reference<SasServer>();
        
        if (schema != null) {
            try {
                List<DeployedComponent> serverList = schema.getDeployedComponents();
                
                if (serverList.size() > 0) {
                    DeployedComponent dc = serverList.get(0);
                    String serverType = dc.getPublicType();
                    
                    // When the component has no public type, the repository processes the
                    // component into a metadata object and that object's type is used instead, so
                    // getObjectTypeId always receives a type name.
                    if (serverType == null || serverType.length() == 0) {
                        RepositoryInterface ri = miLibrary.getRepository();
                        MetadataInterface miServer = ri.factoryProcess(dc);
                        serverType = miServer.getType();
                    }
                    
                    long objectType = getObjectTypeId(serverType);
                    // The identity string is the component's FQID, a slash and its metadata type,
                    // which is the same form compared in updateConnectionReference.
                    ObjectIdentity serverIdentity = new ObjectIdentity(objectType, dc.getFQID() + "/" + dc.getCMetadataType());
                    SasServer dbServer = (SasServer) (Object) serverService.getServerDescriptor(serverIdentity);
                    
                    dbServerRef.setTarget(dbServer);
                }
            } catch (Exception ex) {
                throw new RuntimeException(ex.getMessage(), ex);
            }        
        }
        
        // The reference is marked populated even when there is no schema or component. In that
        // case the target is null.
        dbServerRef.setPopulated(true);
        return dbServerRef;        
    }
    
    protected Reference<ServerComponent> getDatabaseServerData(SASLibraryInterface miLibrary) {
        // This follows the same path as getDatabaseServerReference but resolves the server through
        // serverDataService as a ServerComponent.
        DatabaseSchema schema = getLibrarySchema(miLibrary);
          
        Reference<ServerComponent> dbServerRef = new Reference<ServerComponent>();
        
        if (schema != null) {
            try {
                List<DeployedComponent> serverList = schema.getDeployedComponents();
                
                if (serverList.size() > 0) {
                    DeployedComponent dc = serverList.get(0);
                    String serverType = dc.getPublicType();
                    
                    if (serverType == null || serverType.length() == 0) {
                        RepositoryInterface ri = miLibrary.getRepository();
                        MetadataInterface miServer = ri.factoryProcess(dc);
                        serverType = miServer.getType();
                    }
                    
                    long objectType = getObjectTypeId(serverType);
                    ObjectIdentity serverIdentity = new ObjectIdentity(objectType, dc.getFQID() + "/" + dc.getCMetadataType());
                    ServerComponent dbServer = (ServerComponent) (Object) serverDataService.getServerDescriptor(serverIdentity);
                    
                    dbServerRef.setTarget(dbServer);
                }
            } catch (Exception ex) {
                throw new RuntimeException(ex.getMessage(), ex);
            }        
        }
        
        dbServerRef.setPopulated(true);
        return dbServerRef;        
    }
    
    
    /**
     * Generate the LIBNAME statement for the library using the metadata
     * libgen code.
     * 
     * @param library the library to generate the statement for
     * @param userid the provided userid
     */
    @Override
    public String generateLibname(Library library, String userid, String password, boolean encodePasswords, 
        boolean genFilenameForXMLLibs, boolean ignorePreassigned) throws MissingCredentialException{
        String id = library.getId();
        // The library is reloaded by id, so the libname reflects the stored metadata and not
        // unsaved edits on the supplied object.
        SASLibraryInterface miLibrary = getSmartObjectById(id);
        SASLibrary jomaLibrary = null;
        
        try {
            jomaLibrary = (SASLibrary) miLibrary.getRepositoryEntity();
        } catch (RemoteException ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
        
        // The resolver uses the template's user context. When a userid is supplied, the resolver
        // adds it as an identity in each domain the libgen code asks about.
        MyResolver resolver = new MyResolver(getMetadataTemplate().getUserContext(), userid, password);
        
        // The flags are passed straight to the libgen code and control password encoding, file
        // names for XML libraries and handling of preassigned libraries.
        MdLibGenInterface libgen = MdModelUtil.getInstance(resolver, "", encodePasswords, genFilenameForXMLLibs, ignorePreassigned);
        
        try {
            String libref = libgen.genLibname(jomaLibrary);
            
            // The check comes after generation, so the exception can carry the generated text
            // together with the library id and the domain. If any credential request during
            // generation found nothing, the statement is not returned.
            if (resolver.isNocreds()) {
                String msg = "Credentials were requested in domain " + resolver.getDomain() + " but none were provided or found.";
                MissingCredentialException mch = new MissingCredentialException(msg, id, resolver.getDomain(), libref);
                throw mch;
            }
            
            return libref;
        } catch (MdException ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        } catch (RemoteException ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }
    
    /**
     * Supplies credentials to the libgen code on demand. It also records the last domain asked for
     * and whether any request came back empty.
     */
    private class MyResolver implements CredentialResolver {
        UserContextInterface user = null;
        String userid = null;
        String password = null;
        boolean nocreds = false;
        String domain = null;
        
        /**
         * Constructor
         * @param user the server attached user context
         * @param userid the provided userid
         * @param password the provided password.
         */
        public MyResolver(UserContextInterface user, String userid, String password) {
            this.user = user;
            this.userid = userid;
            this.password = password;
        }
        
        /**
         * Return all appropriate credentials for the authentication domain.
         * 
         * @param authDomain the authentication domain to request a
         * <code>MdCredential</code> for.
         * @param issueChallenge
         *            determines whether the server can present a challenge to a
         *            credential request.
         * @param prompt
         *            a description of the request that needs credentials.
         * @return the <code>MdCredential</code>s.
         * @throws RemoteException
         *             if there is a communications error.
         * @throws MdException
         *             if credentials cannot be returned.
         */
        @Override
        public List<MdCredential> requestCredentialList(String authDomain, boolean issueChallenge, String prompt)
        throws RemoteException, MdException {
            // Each request overwrites domain, so after generation it holds the most recently
            // requested domain.
            domain = authDomain;
            List<MdCredential> credList = null;
            
            // With a supplied userid, a SimpleUserIdentity for this domain is added to the shared
            // user context before the lookup, so the lookup can return it alongside any identities
            // the context already holds.
            if (userid != null) {
                UserIdentityInterface ident = new SimpleUserIdentity(userid, password, authDomain);
                user.addIdentity(ident);
            }
            
            try {
                // Every identity the context holds for the domain becomes one MdCredential built
                // from its principal and credential.
                List<UserIdentityInterface> identList = user.getIdentitiesByDomain(authDomain, false, "");
                
                if (identList != null && identList.size() > 0) {
                    credList = new ArrayList<MdCredential>(identList.size());
                    
                    for (UserIdentityInterface ident : identList) {
                        credList.add(new MdCredential((String) ident.getPrincipal(), (String) ident.getCredential()));
                    }
                } 
            } catch (ServiceException ex) {
                throw new RuntimeException(ex.getMessage(), ex);
            } catch (RemoteException ex) {
                throw new RuntimeException(ex.getMessage(), ex);
            }
            
            // A null or empty identity list leaves credList null. That sets nocreds, and nothing
            // in this class sets it back to false.
            if (credList == null) {
                nocreds = true;
            }
            
            return credList;
        }
        
        /**
         * Return a single MdCredential for the auth domain.
         * 
         * @param authDomain the authentication domain to request a
         *    <code>MdCredential</code> for.
         * @param issueChallenge
         *    determines whether the server can present a challenge to a
         *    credential request.
         * @param prompt
         *    a description of the request that needs credentials.
         * @return the <code>MdCredential</code>.
         * @exception RemoteException
         *    if there is a communications error.
         * @exception MdException
         *    is credentials cannot be returned.
         */
        @Override
        public MdCredential requestCredentials(String authDomain, boolean issueChallenge, String prompt)
        throws RemoteException, MdException {
            // This works like requestCredentialList but returns the single identity the context
            // gives for the domain. When there is none, it returns null and sets nocreds.
            domain = authDomain;
            MdCredential result = null;
            
            if (userid != null) {
                UserIdentityInterface ident = new SimpleUserIdentity(userid, password, authDomain);
                user.addIdentity(ident);
            }
            
            UserIdentityInterface ident = user.getIdentityByDomain(authDomain);
            
            if (ident != null) {
                result = new MdCredential((String) ident.getPrincipal(), (String) ident.getCredential());
            }
            
            if (result == null) {
                nocreds = true;
            }
            
            return result;
        }
        
        /**
         * returns true, if the credential resolver could not locate credentials
         * for the user provided authorization domain
         */
        public boolean isNocreds() {
            // Becomes true after the first request that found no credentials and stays true for
            // the rest of this resolver's life.
            return nocreds;
        }
        
        /**
         * returns the name of the authorization domain which failed credential
         * resolution.
         */
        public String getDomain() {
            // Null until the first credential request is made.
            return domain;
        }
    }
    
    
    /**
     * Search for a library with the supplied name deployed
     * on the server with the specified name.
     * 
     * @param libraryName the library name to search for.
     * @param serverName the server the library is deployed on.
     * @return a library content object or null if nothing is found.
     */
    @Override
    public Library getLibraryByName(String libraryName, String serverName) {
        // A null or empty library or server name returns null without searching.
        if (libraryName == null || libraryName.length() == 0) {
            return null;
        }
        
        if (serverName == null || serverName.length() == 0) {
            return null;
        }
        
        // build an appropriate search string.
        String libraryLiteral = toSearchLiteral(libraryName);
        // Both names go through toSearchLiteral, which throws IllegalArgumentException if a name
        // contains both kinds of quotation mark.
        String serverLiteral = toSearchLiteral(serverName);
        StringBuilder sb = new StringBuilder();
        // The first search matches libraries deployed directly to a ServerContext with the given
        // name.
        sb.append("<XMLSelect search=\"SASLibrary[@PublicType='Library' and @Name=");
        sb.append(libraryLiteral);
        sb.append("][DeployedComponents/ServerContext[@Name=");
        sb.append(serverLiteral);
        sb.append("]]\"/>");

        Filter filter = new Filter();
        filter.setType("SASLibrary");
        filter.setExplicitSearchString("omi", sb.toString());
        filter.setOMRTemplate(getTemplate());
        
        try {
            com.ralnoro.services.information.ServerInterface server = getMetadataTemplate().getServer();
            List<BrowseMetadata> browseList = server.browseSearch(filter);
           
            // Only the first hit is returned, and it is built into a full content object. If more
            // than one library matches, the search result order decides which one is used.
            if (browseList != null && browseList.size() > 0) {
                BrowseMetadata bm = browseList.get(0);
                Library result = getContentObjectFromBrowseMetadata(bm);
                return result;
            }
        } catch (ServiceException ex) {
            // Checked exceptions are rethrown unchecked with only the message, and the cause is
            // not attached.
            throw new RuntimeException(ex.getMessage());
        } catch (RemoteException ex) {
            throw new RuntimeException(ex.getMessage());
        }
                
        // The fallback search runs only when the first one found nothing. It matches libraries
        // whose DatabaseSchema using package is deployed to a ServerComponent with the given name.
        sb = new StringBuilder();
        sb.append("<XMLSelect search=\"SASLibrary[@PublicType='Library' and @Name=");
        sb.append(libraryLiteral);
        sb.append("][UsingPackages/DatabaseSchema/DeployedComponents/ServerComponent[@Name=");
        sb.append(serverLiteral);
        sb.append("]]\"/>");
            
        filter = new Filter();
        filter.setExplicitSearchString("omi", sb.toString());
        filter.setOMRTemplate(getTemplate());
        filter.setType("SASLibrary");
        
        try {
            com.ralnoro.services.information.ServerInterface server = getMetadataTemplate().getServer();
            List<BrowseMetadata> browseList = server.browseSearch(filter);
           
            if (browseList != null && browseList.size() > 0) {
                BrowseMetadata bm = browseList.get(0);
                Library result = getContentObjectFromBrowseMetadata(bm);
                return result;
            }
        } catch (ServiceException ex) {
            throw new RuntimeException(ex.getMessage());
        } catch (RemoteException ex) {
            throw new RuntimeException(ex.getMessage());
        }
        
        // Null means that neither search matched.
        return null;
    }
    
    /**
     * Quote a value as a string literal for use inside an XMLSelect search attribute.
     * 
     * @param value the value to quote.
     * @return the quoted literal, encoded for the enclosing XML attribute.
     */
    private static String toSearchLiteral(String value) {
        // A name with both an apostrophe and a double quote cannot be given either delimiter, so
        // it is rejected.
        boolean hasApostrophe = value.indexOf('\'') >= 0;
        
        if (hasApostrophe && value.indexOf('"') >= 0) {
            throw new IllegalArgumentException("Name cannot contain both single and double quotation marks: " + value);
        }
        
        // The search string sits inside a double-quoted XML attribute. A name containing an
        // apostrophe is therefore wrapped in double quotes written as &quot;, which XML parsing
        // turns back into plain quotes before the search runs. For Lib'A the result is
        // &quot;Lib'A&quot;, and for Sales it is 'Sales'.
        String quote = hasApostrophe ? "&quot;" : "'";
        // The & is replaced first so that the entities added after it are not escaped a second
        // time. A double quote is always encoded because it would otherwise end the enclosing
        // attribute. An apostrophe is left alone because it is then never the delimiter. For
        // example, a<b&c becomes 'a&lt;b&amp;c'.
        String escaped = value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        return quote + escaped + quote;
    }
    
    /**
     * Update the provided library content object in the repository.
     * 
     * @param contentObject
     *   the content object to update
     * @return
     *   the updated content object
     * @throws ObjectNotFoundException
     *   if it is determined during the update that the content object
     *   does not exist in the repository
     * @throws ObjectModifiedException
     *   if the internal version of the provided content object does not match
     *   the internal version of the stored content object
     */
    @Override
    public Library update(Library contentObject)
            throws ObjectNotFoundException, ObjectModifiedException {
        String identifier = contentObject.getId();
        // The library is loaded again by id and compared with the version the caller read, so a
        // caller holding a stale copy is refused before anything is written.
        SASLibraryInterface metadata = getSmartObjectById(identifier);

        // The smart object does not exist in the repository, throw an exception
        if (metadata == null) {
            throw new ObjectNotFoundException("Object with identity "
                    + identifier + " was not found.", identifier);
        }

        // The version on the provided content object does not match what is stored on the 
        // smart object.
        if (contentObject.getInternalVersion() != getInternalVersion(metadata)) {
            // The caller must reload, merge and resend. getInternalVersion counts the modify date,
            // properties and tables, so a change to any of them since the read causes this.
            throw new ObjectModifiedException(
                    "Internal Version mismatch, merge changes and retry.",
                    identifier);
        }

        // Every failure from here on, including failures from the mapping hooks, is rethrown as
        // RuntimeException. Only ObjectNotFoundException and ObjectModifiedException reach the
        // caller as checked exceptions.
        try {

            MetadataContentUtils contentUtils = getMetadataUtils();

            // The description is written only when it differs from the stored value.
            if (!metadata.getDescription().equals(contentObject.getDescription())) {
                metadata.setDescription(contentObject.getDescription());
            }
            
            // Set keywords and responsible parties if the API version supports these
            // fields
            if (contentObject.apiVersion >= 2) {
                // Keywords and responsibilities are written only for content objects at API
                // version 2 or higher. Lower versions leave the stored values unchanged.
                List<String> compKeywords = contentObject.getKeywords();
                contentUtils.setKeywordsOnMetadata(metadata, compKeywords);

                List<Responsibility> compRps = contentObject.getResponsibilities();
                contentUtils.setResponsibilitiesOnMetadata(metadata, compRps);
            }
            
            // The descriptor fields go first, then the references. Together they change the local
            // smart object, and the repository is written only by the update call that follows.
            mapDescriptorToSmartObject(contentObject, metadata);
            mapContentObjectToSmartObject(contentObject, metadata);
            
            // refresh reloads the object after saving, so the returned content object and its new
            // internal version reflect what the repository now holds.
            metadata.update();
            metadata.refresh();
            
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }

        Library ret = getContentObjectFromSmartObject(metadata);
        
        return ret;
    }
    
    protected void updateDirectories(SASLibraryInterface miLibrary, List<String> pathStrings) {
        try {
            // A null list means no change. An empty list still runs the loop below and deletes
            // every existing path directory.
            if (pathStrings == null) { return; }
            
            // get the list of library paths which are associated with this library
            List<DirectoryInterface> dirList = getLibraryPathDirectories(miLibrary);
            
            // Update all items that exist.  When all items have been processed, if the new list is shorter, delete
            // any items that are left in the old list.  If the old list is shorter, then add any items in
            // the new list beyond the number of pre-existing items.
            
            int index = 0;
            
            // Existing directories are matched to the new paths by position. For 3 existing
            // directories and 2 paths, the first two get new paths, the third is deleted and index
            // ends at 2. For 1 directory and 3 paths, index ends at 1 and two directories are
            // created below.
            for (DirectoryInterface nextDir : dirList) {
                if (pathStrings.size() > index) {
                    String nextPath = pathStrings.get(index++);                    
                    nextDir.setPath(nextPath);
                } else {
                    nextDir.delete();                    
                }
            }
            
            if (pathStrings.size() > index) {
                // we have more values in the new list than in the old list.
                for (int i = index; i < pathStrings.size(); i++) {
                    String nextPath = pathStrings.get(i);
                                       
                    OMIRepositoryInterface repository = (OMIRepositoryInterface)miLibrary.getRepository();
                    
                    // Each new directory gets the LibraryPath role and is linked to the library
                    // through UsedByPackages. That makes getLibraryPathDirectories find it on the
                    // next read.
                    Directory jomaDirectory = (Directory) repository.createMetadata("Path", "Directory");
                    jomaDirectory.setDirectoryRole("LibraryPath");
                    jomaDirectory.getUsedByPackages().add(miLibrary.getRepositoryEntity());
                    jomaDirectory.setDirectoryName(nextPath);                    
                }
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }
    
    /**
     * Returns null when the library has no default login. Otherwise it copies the user id,
     * password and domain name into a client Login.
     */
    private Login getDefaultLoginFromLibrary(SASLibraryInterface miLibrary) {
        Login result = null;
        
        try {
            SASLibrary jomaLibrary = (SASLibrary) miLibrary.getRepositoryEntity();
            com.ralnoro.metadata.remote.Login jomaLogin = jomaLibrary.getDefaultLogin();
            
            if (jomaLogin != null) {
                result = new Login();
                result.setUserID(jomaLogin.getUserID());
                result.setPassword(jomaLogin.getPassword());
                // The login's domain is dereferenced without a null check, and any failure here
                // becomes a RuntimeException.
                result.setAuthDomain(jomaLogin.getDomain().getName());
            }
            
            return result;
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }
    
    /**
     * Returns the public type when the entity is a PrimaryType with a non-empty one, and otherwise
     * the metadata object's base type. The caller turns this name into an object type id.
     */
    private String getServerType(MetadataInterface mi) {
        String typeString = null;
        
        try {
            try {
                PrimaryType pt = (PrimaryType) mi.getRepositoryEntity();
                typeString = pt.getPublicType();

                if (typeString == null || typeString.length() == 0) {
                    typeString = null;
                }
            } catch (ClassCastException ex) { 
            // Ignore this, we'll deal with it shortly by simply getting the base type.
            }
            
            if (typeString == null) {
                typeString = mi.getType();
            }
            
            return typeString;
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }
  
   /**
    * Returns each LibraryPath directory's file path, in the same order as
    * getLibraryPathDirectories, or an empty list when there are none.
    */
   protected List<String> getLibraryDirectories(SASLibraryInterface library) {
        try {
            List<DirectoryInterface> dirList = getLibraryPathDirectories(library);
            List<String> directories = new ArrayList<String>(dirList.size());
            
            if (dirList.size() > 0) {
                for (DirectoryInterface nextDirectory : dirList) {
                    String nextPath = nextDirectory.getFilePath();             
                    directories.add(nextPath);
                }
            }
            
            return directories;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
   
   /**
    * Keeps only using packages of type Directory whose role is LibraryPath, in using package
    * order. updateDirectories depends on that order when it pairs directories with new paths by
    * index.
    */
   protected List<DirectoryInterface> getLibraryPathDirectories(SASLibraryInterface library) {
       List<DirectoryInterface> dirList = new ArrayList<DirectoryInterface>();
       
       try {
           List<MetadataInterface> usingList = library.getUsingPackages();
       
           for (MetadataInterface mi : usingList) {
               if (mi.getType().equals("Directory")) {
                   DirectoryInterface dir = (DirectoryInterface) mi;
                   
                   if (dir.getDirectoryRole().equals("LibraryPath")) {                       
                       dirList.add(dir);
                   }
               }
           }        
       
           return dirList;
       } catch (Exception e) {
           throw new RuntimeException(e.getMessage(), e);
       }
   }
   
   /**
    * Returns the first DatabaseSchema among the using packages, or null if none is present. Both
    * database server getters and the schema name mapping rely on this single choice.
    */
   protected DatabaseSchema getLibrarySchema(SASLibraryInterface miLibrary) {
      try {
          List<MetadataInterface> usingList = miLibrary.getUsingPackages();
          
          for (MetadataInterface mi : usingList) {
              if (mi.getType().equals("DatabaseSchema")) {
                  DatabaseSchema dbs = (DatabaseSchema) mi.getRepositoryEntity();
                  
                  return dbs;                  
              }
          }
          
          return null;
      } catch (Exception ex) {
          throw new RuntimeException(ex.getMessage(), ex);
      }  
   }
}
