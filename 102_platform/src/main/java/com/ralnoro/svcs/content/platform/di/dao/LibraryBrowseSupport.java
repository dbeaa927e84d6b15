/*
 * Maps the browse metadata returned for a library into a Library client object in two passes.
 * mapBrowseMetadataToDescriptor copies flat values such as flags, engine, libref, path,
 * directories, default login, notes and properties without service calls.
 * mapBrowseMetadataToContentObject fills the reference fields, mostly by building an
 * ObjectIdentity from each browse entry and looking it up through the injected server, server data
 * or table services. The database schema is taken as the first DatabaseSchema entry among the
 * library's UsingPackages, and each method that needs it scans for it again. The services must be
 * injected before mapping, since the lookups and getObjectTypeId call them directly.
 */
package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.common.client.dao.omr.MetadataContentUtils;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.platform.di.client.Library;
import com.ralnoro.svcs.content.platform.di.client.Table;
import com.ralnoro.svcs.content.platform.di.client.TableService;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Login;
import com.ralnoro.svcs.resource.platform.server.client.SasServer;
import com.ralnoro.svcs.resource.platform.server.client.SasShareServer;
import com.ralnoro.svcs.resource.platform.server.client.ServerContext;
import com.ralnoro.svcs.resource.platform.server.client.ServerService;
import com.ralnoro.svcs.resource.platform.server.impl.ServerDaoUtil;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerComponent;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerDataService;
import com.ralnoro.svcs.resource.platform.software.client.Connection;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Registered as a Spring repository bean, so the Autowired setters below receive the object type,
 * server, server data and table services.
 */
@Repository
public class LibraryBrowseSupport {

    /**
     * Keys passed to BrowseMetadata.get. As the casts at each use show, each names either a plain
     * attribute read as a String or an association read as a List of nested BrowseMetadata.
     */
    final static String BM_PROPERTY_PASSWORD = "Password";
    final static String BM_PROPERTY_USER_ID = "UserID";
    final static String BM_PROPERTY_DEFAULT_LOGIN = "DefaultLogin";
    final static String BM_PROPERTY_USING_PACKAGES = "UsingPackages";
    final static String BM_PROPERTY_TABLES = "Tables";
    final static String BM_PROPERTY_LIBRARY_CONNECTION = "LibraryConnection";
    final static String BM_PROPERTY_PUBLIC_TYPE = "PublicType";
    final static String BM_PROPERTY_DEPLOYED_COMPONENTS = "DeployedComponents";
    final static String BM_PROPERTY_SCHEMA_NAME = "SchemaName";
    final static String BM_PROPERTY_IS_PREASSIGNED = "IsPreassigned";
    final static String BM_PROPERTY_LIBREF = "Libref";
    final static String BM_PROPERTY_ENGINE = "Engine";
    final static String BM_PROPERTY_IS_DBMS_LIBNAME = "IsDBMSLibname";
    final static String BM_PROPERTY_DIRECTORY_ROLE = "DirectoryRole";
    /**
     * Key of the path value on each directory entry; getLibraryDirectories reads it under
     * DirectoryName.
     */
    final static String BM_PROPERTY_FILE_PATH = "DirectoryName";
    /**
     * Association on a login entry; only the name of its first element becomes the login's auth
     * domain.
     */
    final static String BM_PROPERTY_AUTHDOMAIN= "Domain";    
    /**
     * Only Directory entries whose DirectoryRole equals this value count as library directories.
     */
    static final String ROLE_LIBRARY_PATH = "LibraryPath";
    static final String NATIVE_TYPE_DIRECTORY = "Directory";
    /**
     * Native type that marks an entry in UsingPackages as the library's schema; getLibrarySchema
     * returns the first match.
     */
    static final String NATIVE_TYPE_DATABASE_SCHEMA = "DatabaseSchema";

    private static final Logger log = Logger.getLogger(LibraryBrowseSupport.class);
    
    /**
     * Template that lists, for each metadata type, its associations as empty elements. For
     * SASLibrary it names fewer than LIBRARY_TEMPLATE, which also lists ComputeTasks,
     * DeployedComponents, Tables and UsedByPackages and adds PhysicalTable, RelationalSchema and
     * DatabaseSchema entries.
     */
    static final String LIBRARY_DESCRIPTOR_TEMPLATE =
        "<Templates>" +
    	"  <SASLibrary>" +
    	"    <DefaultLogin/>" +
    	"    <Extensions/>" +
    	"    <Keywords/>\n" +
        "    <LibraryConnection/>" +
    	"    <Notes/>" +
    	"    <Properties/>" +
    	"    <PropertySets/>" +
    	"    <ResponsibleParties/>" +
    	"    <Trees/>" +
    	"    <UsingPackages/>" +
    	"  </SASLibrary>" +
    	"  <PropertySet>\n" +
    	"      <Properties/>\n" +
    	"      <SetProperties/>\n" +
    	"  </PropertySet>\n" +
    	"  <ResponsibleParty>" +
    	"    <Persons/>" +
    	"  </ResponsibleParty>" +
    	"  <SASClientConnection>" +
    	"    <Properties/>" +
    	"    <Domain/>" +
    	"  </SASClientConnection>" +
    	"  <TCPIPConnection>" +
    	"    <Properties/>" +
    	"    <Domain/>" +
    	"  </TCPIPConnection>" +
    	"  <COMConnection>" +
    	"    <Domain/>" +
    	"    <Properties/>" +
    	"  </COMConnection>" +
    	"  <Tree>" +
    	"    <ParentTree/>" +
    	"    <SoftwareComponents/>" +
    	"  </Tree>" +
    	"  <Login>" +
    	"    <Domain/>" +
    	"  </Login>" +
    	"</Templates>";

    /**
     * Fuller template than LIBRARY_DESCRIPTOR_TEMPLATE. Its DatabaseSchema lists Tables and
     * DeployedComponents, the schema associations that getTableReferenceList and the database
     * server lookups read.
     */
    static final String LIBRARY_TEMPLATE =
        "<Templates>" +
    	"  <SASLibrary>" +
    	"    <ComputeTasks/>" +
    	"    <DefaultLogin/>" +
    	"    <DeployedComponents/>" +
    	"    <Extensions/>" +
    	"    <Keywords/>\n" +
        "    <LibraryConnection/>" +
    	"    <Notes/>" +
    	"    <Properties/>" +
    	"    <PropertySets/>" +
    	"    <ResponsibleParties/>" +
    	"    <Tables/>" +
    	"    <Trees/>" +
    	"    <UsedByPackages/>" +
    	"    <UsingPackages/>" +
    	"  </SASLibrary>" +
    	"  <PhysicalTable>\n" +
    	"      <TablePackage/>\n" +
    	"      <Notes/>\n" +
    	"      <Extensions/>\n" +
    	"      <Columns/>\n" +
    	"      <ResponsibleParties/>" +
    	"      <Roles/>\n" +
    	"      <PropertySets/>\n" +
    	"      <Trees/>\n" +
    	"      <ForeignKeys/>\n" +
    	"      <Indexes/>\n" +
    	"      <Keywords/>\n" +
    	"  </PhysicalTable>\n" +
    	"  <PropertySet>\n" +
    	"      <Properties/>\n" +
    	"      <SetProperties/>\n" +
    	"  </PropertySet>\n" +
    	"  <RelationalSchema>\n" +
    	"      <UsedByPackages/>\n" +
    	"  </RelationalSchema>\n" +
    	"  <DatabaseSchema>" +
    	"    <Tables/>" +
    	"    <DeployedComponents/>" +
    	"    <UsedByPackages/>\n" +
    	"  </DatabaseSchema>" +
    	"  <ResponsibleParty>" +
    	"    <Persons/>" +
    	"  </ResponsibleParty>" +
    	"  <SASClientConnection>" +
    	"    <Properties/>" +
    	"    <Domain/>" +
    	"  </SASClientConnection>" +
    	"  <TCPIPConnection>" +
    	"    <Properties/>" +
    	"    <Domain/>" +
    	"  </TCPIPConnection>" +
    	"  <COMConnection>" +
    	"    <Domain/>" +
    	"    <Properties/>" +
    	"  </COMConnection>" +
    	"  <Tree>" +
    	"    <ParentTree/>" +
    	"    <SoftwareComponents/>" +
    	"  </Tree>" +
    	"  <Login>" +
    	"    <Domain/>" +
    	"  </Login>" +
    	"</Templates>";

    /**
     * Injected through the setters below and null until Spring sets them; every lookup that
     * resolves an ObjectIdentity goes through one of them.
     */
    private ObjectTypeService objectTypeService;
    private ServerService serverService;
    private ServerDataService serverDataService;
    private TableService tableService;

    /**
     * Created here rather than injected, and setBrowseMetadataHelper can replace it; it supplies
     * the path, notes, extended attributes and properties.
     */
    private BrowseMetadataHelper browseMetadataHelper = new BrowseMetadataHelper();
	/**
	 * Fills the common node fields of each Table that getTableReferenceList builds straight from
	 * browse data.
	 */
	private MetadataContentUtils metadataUtils = new MetadataContentUtils();

    @Autowired
    public void setObjectTypeService(final ObjectTypeService objectTypeService) {
        this.objectTypeService = objectTypeService;
    }

    @Autowired
    public void setServerService(final ServerService serverService) {
		this.serverService = serverService;
	}
    
    @Autowired
	public void setServerDataService(final ServerDataService serverDataService) {
		this.serverDataService = serverDataService;
	}

    @Autowired
    public void setTableService(final TableService tableService) {
        this.tableService = tableService;
    }

	public void setBrowseMetadataHelper(final BrowseMetadataHelper browseMetadataHelper) {
        this.browseMetadataHelper = browseMetadataHelper;
    }
	
	/**
	 * Copies flat library values from bm onto descriptor. Notes, extended attributes, properties,
	 * default login and schema name are set only when found, so a descriptor that already holds
	 * them keeps them when the browse data lacks them. The two flags, engine, libref, path and
	 * directories are always overwritten.
	 */
	protected void mapBrowseMetadataToDescriptor(BrowseMetadata bm, Library descriptor) {
	    log.debug("Mapping Browse Object to descriptor : " + descriptor.getName());
        long start = System.currentTimeMillis();

	    // Read as a String. Only "1", "true" or "t", the last two in any case, give true, so "T"
	    // is true while null, "0" or "yes" give false.
	    String isDbmsString = (String)bm.get(BM_PROPERTY_IS_DBMS_LIBNAME);
	    boolean isDbms;
	    if (isDbmsString != null && (isDbmsString.equals("1") || isDbmsString.equalsIgnoreCase("true") || isDbmsString.equalsIgnoreCase("t"))) {
	        isDbms = true;
	    }
	    else {
	        isDbms = false;
	    }
	    descriptor.setDbmsLibName(isDbms);
	    descriptor.setEngine((String)bm.get(BM_PROPERTY_ENGINE));
	    descriptor.setLibref((String)bm.get(BM_PROPERTY_LIBREF));
        descriptor.setPath(browseMetadataHelper.getPath(bm));
	    // Directories come from the UsingPackages entries, not from the path the helper returns
	    // above.
	    descriptor.setDirectories(getLibraryDirectories(bm));
	    
	    // Same rule as the DBMS flag: "1", "true" or "t" in any case give true, and anything else,
	    // including a missing value, gives false.
	    String isPreassignedString = (String)bm.get(BM_PROPERTY_IS_PREASSIGNED);
        boolean isPreassigned;
        if (isPreassignedString != null 
               && (isPreassignedString.equals("1") 
                       || isPreassignedString.equalsIgnoreCase("true") 
                       || isPreassignedString.equalsIgnoreCase("t"))) {
            isPreassigned = true;
        }
        else {
            isPreassigned = false;
        }
        descriptor.setPreassigned(isPreassigned);
        
	    // Null when bm has no usable DefaultLogin entry; the descriptor's existing login is then
	    // left in place.
	    Login defaultLogin = getDefaultLogin(bm);
	    if (defaultLogin != null) {
	        descriptor.setDefaultLogin(defaultLogin);
	    }
	    
        List<String> noteList = browseMetadataHelper.getNotes(bm);
        if (noteList != null) {
            descriptor.setNotes(noteList);
        }

        Properties extendedAttributes = browseMetadataHelper.getExtendedAttributes(bm);
        if (extendedAttributes != null) {
            descriptor.setExtendedAttributes(extendedAttributes);
        }

        Properties properties = browseMetadataHelper.getProperties(bm);
        if (properties != null) {
            descriptor.setProperties(properties);
        }
        
        // A library with no DatabaseSchema entry in UsingPackages leaves the schema name
        // untouched.
        BrowseMetadata schema = getLibrarySchema(bm);
        if (schema != null) {
            descriptor.setSchemaName((String)schema.get(BM_PROPERTY_SCHEMA_NAME));
        }

        // The elapsed wall-clock time is only logged at debug level and does not affect the
        // mapping.
        long end = System.currentTimeMillis();
        log.debug("Total time to map browse object to descriptor: " + (end - start) + " milliseconds.");        
	}
	
    /**
     * Fills the reference fields of library from bm. Each getter reads bm on its own, so the steps
     * do not depend on one another's order. All of them except the connection and directly listed
     * tables call injected services, and exceptions from those lookups reach the caller.
     */
    protected void mapBrowseMetadataToContentObject(BrowseMetadata bm, Library library) {
		Reference<SasServer> dbServerRef = getDatabaseServerReference(bm);
		library.setDatabaseServer(dbServerRef);
		
		Reference<ServerComponent> dbServerDataRef = getDatabaseServerDataReference(bm);
		library.setDatabaseServerData(dbServerDataRef);

		Reference<Connection> connRef = getConnectionReference(bm);
		library.setConnection(connRef);
		
		ReferenceList<ServerContext> serverContextsRef = getServerContextReferenceList(bm);
		library.setServerContexts(serverContextsRef);
		
        // Fully qualified because the server data ServerContext shares its simple name with the
        // imported server ServerContext.
        ReferenceList<com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext> serverContextData = getServerContextDataReferenceList(bm);
        library.setServerContextData(serverContextData);
		
		ReferenceList<SasShareServer> shareServersRef = getShareServerReferenceList(bm);
		library.setShareServers(shareServersRef);
		
        ReferenceList<ServerComponent> shareServerData = getShareServerDataReferenceList(bm);
        library.setShareServerData(shareServerData);
		
		ReferenceList<Table> tablesRef = getTableReferenceList(bm);
		library.setTables(tablesRef);
    }
    
    /**
     * Resolves the schema's first deployed component through serverDataService. The identity pairs
     * the object type id of the component's server type with reposId, a slash and nativeType, so
     * reposId "R1" and nativeType "ServerComponent" give "R1/ServerComponent". Without a schema or
     * components, the target is not set but the reference is still marked populated.
     */
    Reference<ServerComponent> getDatabaseServerDataReference(BrowseMetadata bm) {
	    BrowseMetadata schema = getLibrarySchema(bm);
	    Reference<ServerComponent> dbServerDataRef = new Reference<ServerComponent>();
	    if (schema != null) {
	        try {
	            List serverList = (List)schema.get(BM_PROPERTY_DEPLOYED_COMPONENTS);
	            // Only the first deployed component is used; any later ones are ignored.
	            if (serverList != null && serverList.size() > 0) {
	                BrowseMetadata dc = (BrowseMetadata) serverList.get(0);
	                String serverType = getServerType(dc);
	                long objectTypeId = getObjectTypeId(serverType);
	                ObjectIdentity serverIdentity = new ObjectIdentity(objectTypeId, dc.getReposId() + "/" + dc.getNativeType());
	                ServerComponent dbServer = (ServerComponent) serverDataService.getServerDescriptor(serverIdentity);
	                dbServerDataRef.setTarget(dbServer);
	            }
	        } catch (Exception ex) {
	            // Any failure, including a ClassCastException when the descriptor is not a
	            // ServerComponent, is rethrown unchecked with the original message and cause.
	            throw new RuntimeException(ex.getMessage(), ex);
	        }
	    }
	    // Marked populated on every path that returns, so callers can tell the lookup ran even
	    // when no target was found.
	    dbServerDataRef.setPopulated(true);
	    return dbServerDataRef;
	}

    /**
     * Same lookup as getDatabaseServerDataReference, but through serverService, casting the first
     * deployed component's descriptor to SasServer.
     */
    Reference<SasServer> getDatabaseServerReference(BrowseMetadata bm) {
	    BrowseMetadata schema = getLibrarySchema(bm);
	    Reference<SasServer> dbServerRef = new Reference<SasServer>();
	    if (schema != null) {
	        try {
	            List serverList = (List)schema.get(BM_PROPERTY_DEPLOYED_COMPONENTS);
	            if (serverList != null && serverList.size() > 0) {
	                BrowseMetadata dc = (BrowseMetadata) serverList.get(0);
	                String serverType = getServerType(dc);
	                long objectTypeId = getObjectTypeId(serverType);
	                ObjectIdentity serverIdentity = new ObjectIdentity(objectTypeId, dc.getReposId() + "/" + dc.getNativeType());
	                SasServer dbServer = (SasServer) serverService.getServerDescriptor(serverIdentity);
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
	 * Builds the connection from the first LibraryConnection entry with ServerDaoUtil and makes no
	 * service call. Later entries are ignored, and an absent or empty list leaves the target
	 * unset.
	 */
	Reference<Connection> getConnectionReference(final BrowseMetadata bm) {
        List browseConnections = (List)bm.get(BM_PROPERTY_LIBRARY_CONNECTION);
        Reference<Connection> connRef = new Reference<Connection>();
        if (browseConnections != null && browseConnections.size() > 0) {
            BrowseMetadata browseConnection = (BrowseMetadata) browseConnections.get(0);
            Connection newConnection = ServerDaoUtil.makeConnectionFromBrowse(browseConnection);
            connRef.setTarget(newConnection);
        }
        connRef.setPopulated(true);
        return connRef;
    }

    /**
     * Collects the library's tables in one of two ways. Tables listed directly on bm are built
     * locally from their browse entries. Only when bm has no Tables list at all does the method
     * fall back to the schema's Tables and fetch each one through tableService. An empty but
     * present Tables list gives an empty result and never reaches the schema.
     */
    ReferenceList<Table> getTableReferenceList(BrowseMetadata bm) {
        List<BrowseMetadata> tableList = (List)bm.get(BM_PROPERTY_TABLES);
        ReferenceList<Table> tablesRef = new ReferenceList<Table>();
        if (tableList != null) {
            ArrayList<Table> tables = new ArrayList<Table>(tableList.size());
            for (BrowseMetadata mi : tableList) {
            	// set the table details from what is in the underlying browse
            	// object, rather than make a separate service call per table
            	TableBrowseSupport tbs = new TableBrowseSupport();
            	Table nextTable = new Table();
            	// Object type 32 is paired here with the name Table; the schema path below builds
            	// identities with the same 32.
            	nextTable.setObjectType(32L);
            	nextTable.setObjectTypeName("Table");
    			// Common node fields are filled first, then TableBrowseSupport maps the
    			// table-specific values onto the same object.
    			metadataUtils.populateContentNodeFromBrowseMetadata(nextTable, mi);
            	tbs.mapBrowseMetadataToDescriptor(mi, nextTable);
            	
                tables.add(nextTable);
            }
            tablesRef.setTargetList(tables);
        } else {
            BrowseMetadata schema = getLibrarySchema(bm);
            if (schema != null) {
                tableList = (List)schema.get(BM_PROPERTY_TABLES);
                if (tableList != null) {
                    ArrayList<Table> tables = new ArrayList<Table>(tableList.size());
                    for (BrowseMetadata mi : tableList) {
                        // Makes one tableService call per table, with the identity built from
                        // reposId, a slash and nativeType under type 32.
                        ObjectIdentity od = new ObjectIdentity(32L, mi.getReposId() + "/" + mi.getNativeType());
                        tables.add(tableService.getTableDescriptor(od));
                    }
                    tablesRef.setTargetList(tables);
                }
            }
        }
        // If neither bm nor its schema lists tables, the target list is never set, but the
        // reference is still marked populated.
        tablesRef.setPopulated(true);
        return tablesRef;
    }
	
    /**
     * Looks up every DeployedComponents entry of the library itself, not of its schema, through
     * serverDataService. Only results that are server data ServerContext objects are kept; other
     * types are dropped without notice. Each entry costs one type lookup and one descriptor
     * lookup.
     */
    ReferenceList<com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext> getServerContextDataReferenceList(final BrowseMetadata bm) {  
    	List<BrowseMetadata> omrServerList = (List)bm.get(BM_PROPERTY_DEPLOYED_COMPONENTS);
        ReferenceList<com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext> serverContextsRef = new ReferenceList<com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext>(new ArrayList());
        if (omrServerList != null) {
            ArrayList<com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext> serverList = (ArrayList) serverContextsRef.getTargetList();
            for (BrowseMetadata omrServer : omrServerList) {
                ObjectIdentity od = new ObjectIdentity(
                        getObjectTypeId(getServerType(omrServer)), 
                        omrServer.getReposId() + "/" + omrServer.getNativeType() );
                SoftwareResourceBase srb = serverDataService.getServerDescriptor(od);
                if (srb instanceof com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext) {
                    serverList.add((com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext)srb);
                }
            }
            serverContextsRef.setTargetList(serverList);
        }
        serverContextsRef.setPopulated(true);
        return serverContextsRef;
    }
    
    /**
     * Same as getServerContextDataReferenceList, but looks up through serverService and keeps
     * instances of the server ServerContext type.
     */
    ReferenceList<ServerContext> getServerContextReferenceList(final BrowseMetadata bm) {  
        List<BrowseMetadata> omrServerList = (List)bm.get(BM_PROPERTY_DEPLOYED_COMPONENTS);
        ReferenceList<ServerContext> serverContextsRef = new ReferenceList<ServerContext>(new ArrayList());
        if (omrServerList != null) {
            ArrayList<ServerContext> serverList = (ArrayList) serverContextsRef.getTargetList();
            for (BrowseMetadata omrServer : omrServerList) {
                ObjectIdentity od = new ObjectIdentity(
                        getObjectTypeId(getServerType(omrServer)), 
                        omrServer.getReposId() + "/" + omrServer.getNativeType() );
                SoftwareResourceBase srb = serverService.getServerDescriptor(od);
                if (srb instanceof ServerContext) {
                    serverList.add((ServerContext)srb);
                }
            }
            serverContextsRef.setTargetList(serverList);
        }
        serverContextsRef.setPopulated(true);
        return serverContextsRef;
    }
    
    /**
     * Looks up each DeployedComponents entry of the library through serverDataService and keeps
     * ServerComponent results whose object type is 63.
     */
    ReferenceList<ServerComponent> getShareServerDataReferenceList(final BrowseMetadata bm) {
        List<BrowseMetadata> omrServerList = (List)bm.get(BM_PROPERTY_DEPLOYED_COMPONENTS);
        ReferenceList<ServerComponent> shareServersRef = new ReferenceList<ServerComponent>(new ArrayList());
        if (omrServerList != null) {
            List<ServerComponent> serverList = (List) shareServersRef.getTargetList();
            for (BrowseMetadata omrServer : omrServerList) {
                ObjectIdentity od = new ObjectIdentity(
                        getObjectTypeId(getServerType(omrServer)), 
                        omrServer.getReposId() + "/" + omrServer.getNativeType() );
                SoftwareResourceBase srb = serverDataService.getServerDescriptor(od);
                if (srb instanceof ServerComponent && srb.getObjectType() == 63L) {
                    serverList.add((ServerComponent)srb);
                }
            }
        }
        return shareServersRef;
    }
    
    /**
     * Looks up each DeployedComponents entry of the library through serverService and keeps only
     * SasShareServer results.
     */
    ReferenceList<SasShareServer> getShareServerReferenceList(final BrowseMetadata bm) {
        List<BrowseMetadata> omrServerList = (List)bm.get(BM_PROPERTY_DEPLOYED_COMPONENTS);
        ReferenceList<SasShareServer> shareServersRef = new ReferenceList<SasShareServer>(new ArrayList());
        if (omrServerList != null) {
            List<SasShareServer> serverList = (List) shareServersRef.getTargetList();
            for (BrowseMetadata omrServer : omrServerList) {
                ObjectIdentity od = new ObjectIdentity(
                        getObjectTypeId(getServerType(omrServer)), 
                        omrServer.getReposId() + "/" + omrServer.getNativeType() );
                SoftwareResourceBase srb = serverService.getServerDescriptor(od);
                if (srb instanceof SasShareServer) {
                    serverList.add((SasShareServer)srb);
                }
            }
        }
        return shareServersRef;
    }
    
    /**
     * Builds a Login from the first DefaultLogin entry, copying the user id and password and
     * taking the auth domain from the name of the first Domain entry. Returns null when the list
     * is missing or empty, or when its first element is null. A login without a Domain entry gets
     * no auth domain set.
     */
    Login getDefaultLogin(final BrowseMetadata bm) {
        Login result = null;
        List<BrowseMetadata> loginList = (List)bm.get(BM_PROPERTY_DEFAULT_LOGIN);
        if (loginList != null && loginList.size() > 0) {
            BrowseMetadata login = loginList.get(0);
            if (login != null) {
                result = new Login();
                result.setUserID((String)login.get(BM_PROPERTY_USER_ID));
                result.setPassword((String)login.get(BM_PROPERTY_PASSWORD));
                List<BrowseMetadata> domainList = (List)login.get(BM_PROPERTY_AUTHDOMAIN);
                if (domainList != null && domainList.size() > 0) {
                    BrowseMetadata domainBM = domainList.get(0);
                    result.setAuthDomain(domainBM.getName());
                }
                
            }
        }
        return result;
    }

    /**
     * Returns null when neither value is present; getObjectTypeId then looks up a null type name.
     */
    String getServerType(final BrowseMetadata bm) {
        String typeString = null;
        // publicType is preferred; smartType is the fallback
        typeString = (String)bm.get(BM_PROPERTY_PUBLIC_TYPE);
        if (typeString == null) {
            typeString = bm.getSmartType();
        }
        return typeString;
    }

    
    /**
     * Returns, in list order, the DirectoryName of each UsingPackages entry that has native type
     * Directory and role LibraryPath, skipping entries with no path. For example, the entries
     * [Directory with role LibraryPath at /data/a, Directory with another role, DatabaseSchema]
     * give [/data/a]. The result is never null; no matches give an empty list.
     */
    List<String> getLibraryDirectories(final BrowseMetadata bmLibrary) {
        List<BrowseMetadata> dirList = new ArrayList<BrowseMetadata>();
        List<BrowseMetadata>usingList = (List)bmLibrary.get(BM_PROPERTY_USING_PACKAGES);
        if (usingList != null) {
            for (BrowseMetadata nextUsing : usingList) {
                if (NATIVE_TYPE_DIRECTORY.equals(nextUsing.getNativeType())) {
                    String role = (String)nextUsing.get(BM_PROPERTY_DIRECTORY_ROLE );
                    if (role != null && ROLE_LIBRARY_PATH.equals(role)) {
                        dirList.add(nextUsing);
                    }
                }
            }
        }
        List<String> directories = new ArrayList<String>(dirList.size());
        if (dirList.size() > 0) {
            for (BrowseMetadata nextDirectory : dirList) {
                String nextPath = (String)nextDirectory.get(BM_PROPERTY_FILE_PATH);
                if (nextPath != null) {
                    directories.add(nextPath);
                }
            }
        }
        return directories;
    }

    /**
     * Returns null when UsingPackages is missing or holds no DatabaseSchema entry. Callers scan
     * the list again on each call, since the result is not cached.
     */
    BrowseMetadata getLibrarySchema(BrowseMetadata bmLibrary) {
        List<BrowseMetadata>usingList = (List)bmLibrary.get(BM_PROPERTY_USING_PACKAGES);
        if (usingList != null) {
            for (BrowseMetadata nextUsing : usingList) {
                if (NATIVE_TYPE_DATABASE_SCHEMA.equals(nextUsing.getNativeType())) {
                    // Return the first DatabaseSchema type of object
                    return nextUsing;
                }
            }
        }
        return null;
        
    }

    
    /**
     * Maps a type name to its id through objectTypeService and returns -1 when the name is
     * unknown. That -1 is passed unchanged into the ObjectIdentity values built above.
     */
    protected long getObjectTypeId(String typeName) {
        ObjectType objectType = this.objectTypeService.getTypeByName(typeName);
        long objectTypeId = null == objectType ? -1L : objectType.getId();
        return objectTypeId;
    }

}
