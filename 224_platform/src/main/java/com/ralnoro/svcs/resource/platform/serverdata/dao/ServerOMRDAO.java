/*
 * Reads, renames and deletes server metadata objects and turns them into client-side
 * SoftwareResourceBase objects. These objects are server contexts, logical servers, server
 * components and other software components. Every read goes through makeServerFromMetadata and
 * makeServerFromRoot, which pick a content mapping by the repository object's type, fill the
 * object through DAOUtil in makeComponent, settle its object type and, for full objects, attach
 * references built by the populate methods. Referenced objects are built as descriptors, so
 * population reaches only one level down. The "Full" list methods then refill nested logical
 * servers and server components by fetching each one by id.
 */
package com.ralnoro.svcs.resource.platform.serverdata.dao;

import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.DeployedDataPackage;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.util.Names;
import com.ralnoro.svcs.common.client.ChildReferenceList;
import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.common.client.dao.omr.mapping.BaseOMRMappingDAO;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ContentMappingDefinition;
import com.ralnoro.svcs.common.client.dao.omr.mapping.DAOUtil;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ResultMapEntry;
import com.ralnoro.svcs.resource.platform.software.dao.processors.ConfigurationProcessor;
import com.ralnoro.svcs.common.client.dao.omr.mapping.processors.SubObjectNameListProcessor;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.mapping.ContentObjectMapping;
import com.ralnoro.svcs.resource.platform.machine.client.Machine;
import com.ralnoro.svcs.resource.platform.machine.client.MachineService;
import com.ralnoro.svcs.resource.platform.serverdata.client.LogicalServer;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerBase;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerComponent;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext;
import com.ralnoro.svcs.resource.platform.serverdata.mapping.LogicalServerMapping;
import com.ralnoro.svcs.resource.platform.serverdata.mapping.ServerComponentMapping;
import com.ralnoro.svcs.resource.platform.serverdata.mapping.ServerContextMapping;
import com.ralnoro.svcs.resource.platform.serverdata.mapping.SoftwareResourceBaseMapping;
import com.ralnoro.svcs.resource.platform.serverdata.mapping.processors.ConnectionProcessor;
import com.ralnoro.svcs.resource.platform.serverdata.mapping.processors.InitProcessProcessor;
import com.ralnoro.svcs.resource.platform.serverdata.mapping.processors.ServerMachineProcessor;
import com.ralnoro.svcs.resource.platform.software.client.Connection;
import com.ralnoro.svcs.resource.platform.software.client.SASClientConnection;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class ServerOMRDAO extends BaseOMRMappingDAO  implements ServerDAO {

    /**
     * These mapping definitions are static and shared by every instance. makeServerFromRoot picks
     * one of the first four by root type, and CONTENT_OBJECT_MAPPING builds data packages and
     * compute tasks as plain content objects.
     */
    private static final ContentMappingDefinition SERVER_CONTEXT_MAPPING = new ServerContextMapping();
    private static final ContentMappingDefinition LOGICAL_SERVER_MAPPING = new LogicalServerMapping();
    private static final ContentMappingDefinition SERVER_COMPONENT_MAPPING = new ServerComponentMapping();
    private static final ContentMappingDefinition CONTENT_OBJECT_MAPPING  = new ContentObjectMapping();
    private static final ContentMappingDefinition SOFTWARE_BASE_MAPPING = new SoftwareResourceBaseMapping();

    /**
     * Stays null until Spring calls setMachineService; populateServerComponentReferences
     * dereferences it once per machine id, so full server components with machines need the
     * injection to have happened.
     */
    private MachineService machineService = null;
    
	@Autowired
    public void setMachineService(MachineService machineService) {
		this.machineService = machineService;
	}

	public MachineService getMachineService() {
		return machineService;
	}

    public ServerOMRDAO() {
        // SERVER_CONTEXT_MAPPING is only the starting mapping. makeServerFromRoot passes the
        // mapping that matches each root it builds directly to makeComponent.
        super(SERVER_CONTEXT_MAPPING);
    }

    /**
     * Registers five processors under fixed keys on the inherited daoUtil. The superclass call
     * comes first for its effect on that field, and its return value is ignored. makeComponent
     * calls this method for every object it builds, so these additions repeat on each build.
     */
    @Override
    public DAOUtil getDAOUtil() {
        super.getDAOUtil();
        daoUtil.addProcessor("MetadataConfiguration", new ConfigurationProcessor());
        daoUtil.addProcessor("SubObjectNameList", new SubObjectNameListProcessor());
        daoUtil.addProcessor("ConnectionProcessor", new ConnectionProcessor());
        daoUtil.addProcessor("ServerMachineProcessor", new ServerMachineProcessor());
        daoUtil.addProcessor("InitProcessProcessor", new InitProcessProcessor());
        return daoUtil;
    }


    /**
     * Looks the object up, validates the new name, then searches the user's authorization server
     * for a same-named object of the same kind before saving.
     */
    @Override
    public void rename(ObjectIdentity objectIdentity, String newName) throws ObjectNotFoundException {
        MetadataInterface mi = getMetadataObjectById(objectIdentity.getId());
        if (mi == null) {
            throw new ObjectNotFoundException("not found", objectIdentity.getId());
        }

        // Validation runs before any remote call, so a rejected name fails without a server
        // search; the false flag is passed through as it stands.
        if (!Names.validateOMRObjectName(newName, false)) {
                throw new RuntimeException("Invalid name.");
        }

        try {
            UserContextInterface user = getUserContext();
            ServerInterface server = user.getAuthServer();

            Root jomaObject = (Root)mi.getRepositoryEntity();
            String metadataType = jomaObject.getCMetadataType();

            // see if name already exists
            Filter filter = new Filter("Name", 0, newName);
            // The search is narrowed to this object's metadata type, and a hit only counts as a
            // clash when its getType() also equals that of mi; a hit of another type is ignored.
            filter.setType(metadataType);
            List<MetadataInterface> searchList = server.search(filter);
            if (searchList != null && searchList.size()>0) {
                for (MetadataInterface nextServer: searchList) {
                    if (nextServer.getType().equals(mi.getType())) {
                        // This is thrown inside the try, so the catch below wraps it, and callers
                        // see a RuntimeException whose cause is the ObjectExistsException.
                        throw new ObjectExistsException();
                    }
                }

            }

            // Reached only when no clashing object was found; update() then writes the new name
            // back.
            mi.setName(newName);
            mi.update();
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(),ex);
        }
    }

    /**
     * Returns null for an unknown id; otherwise builds the full object, with references populated
     * and connection ports checked by makeServerFromRoot.
     */
    @Override
    public SoftwareResourceBase getServerByIdentity(ObjectIdentity identity) {
        MetadataInterface mi = getMetadataObjectById(identity.getId());
        if (mi == null) {
            return null;
        }

         return makeServerFromMetadata(mi,false);
    }

    /**
     * Same lookup as getServerByIdentity, but builds a descriptor: with doDescriptor true
     * makeServerFromRoot skips all reference population and port fixup.
     */
    @Override
    public SoftwareResourceBase getServerDescriptor(ObjectIdentity identity) {
        MetadataInterface mi = getMetadataObjectById(identity.getId());
        if (mi == null) {
            return null;
        }
        return makeServerFromMetadata(mi,true);

    }

    /**
     * Lists each logical server the search returns, built as a descriptor; the cast expects the
     * mapping chosen for these roots to produce LogicalServer objects.
     */
    @Override
    public List<LogicalServer> getLogicalServers() {
        List<LogicalServer> result = new ArrayList<LogicalServer>();
        UserContextInterface user = getUserContext();

        try {
            ServerInterface server = user.getAuthServer();
            Filter filter = new Filter();
            filter.setType("LogicalServer");
            List<MetadataInterface> logicalServerList = server.search(filter);
            for (MetadataInterface mi: logicalServerList) {
                LogicalServer nextServer = (LogicalServer)makeServerFromMetadata(mi,true);
                result.add(nextServer);
            }
            return result;
        } catch (ServiceException ex) {
            throw new RuntimeException(ex.getMessage(),ex);
        } catch (RemoteException ex) {
            throw new RuntimeException(ex.getMessage(),ex);
        }
    }

    @Override
    public List<LogicalServer> getLogicalServersFull() {
        String template =
            "<Templates>\n" +
            "    <LogicalServer>\n" +
            "        <UsingComponents/>\n" +           // server components
            "    </LogicalServer>\n" +
            "</Templates>";
        // The template string is attached to the filter below so the search asks for each logical
        // server's UsingComponents along with it.
        List<LogicalServer> result = new ArrayList<LogicalServer>();
        UserContextInterface user = getUserContext();

        try {
            ServerInterface server = user.getAuthServer();
            Filter filter = new Filter();
            filter.setType("LogicalServer");
            filter.setOMRTemplate(template);
            List<MetadataInterface> logicalServerList = server.search(filter);
            for (MetadataInterface mi: logicalServerList) {
                // Built full, so populateLogicalServerReferences has already put descriptor-level
                // server components in getServerComponents; the loop below upgrades each one in
                // place.
                LogicalServer nextServer = (LogicalServer)makeServerFromMetadata(mi,false);
                // The raw List cast reads the target list as ServerComponent objects; a null or
                // empty list means there is nothing to refill.
                List<ServerComponent> scList = (List) nextServer.getServerComponents().getTargetList();
                if (scList!=null && scList.size()>0) {
                    for (ServerComponent serverComponent: scList) {
                        String scid = serverComponent.getId();
                        // Each component is fetched again by its id to reach its repository
                        // object, whose references then fill the existing client object.
                        MetadataInterface scmi = getMetadataObjectById(scid);
                        com.ralnoro.metadata.remote.ServerComponent scroot =
                            (com.ralnoro.metadata.remote.ServerComponent)scmi.getRepositoryEntity();
                        populateServerComponentReferences(scroot,serverComponent);
                        // Marked full after population, matching what makeServerFromRoot sets when
                        // doDescriptor is false.
                        serverComponent.setDescriptor(false);
                    }
                }
                result.add(nextServer);
            }
            return result;
        } catch (ServiceException ex) {
            throw new RuntimeException(ex.getMessage(),ex);
        } catch (RemoteException ex) {
            throw new RuntimeException(ex.getMessage(),ex);
        }
    }

    /**
     * Lists every server context as a descriptor, with no references attached.
     */
    @Override
    public List<ServerContext> getServerContexts() {
        List<ServerContext> result = new ArrayList<ServerContext>();
        UserContextInterface user = getUserContext();

        try {
            ServerInterface server = user.getAuthServer();
            Filter filter = new Filter();
            filter.setType("ServerContext");
            List<MetadataInterface> logicalServerList = server.search(filter);
            for (MetadataInterface mi: logicalServerList) {
                ServerContext nextServer = (ServerContext)makeServerFromMetadata(mi,true);
                result.add(nextServer);
            }
            return result;
        } catch (ServiceException ex) {
            throw new RuntimeException(ex.getMessage(),ex);
        } catch (RemoteException ex) {
            throw new RuntimeException(ex.getMessage(),ex);
        }
    }

    @Override
    public List<ServerContext> getServerContextsFull() {
        String template =
            "<Templates>\n" +
            "    <ServerContext>\n" +
            "        <UsingComponents/>\n" +           // logical servers
            "    </ServerContext>\n" +
            "    <LogicalServer>\n" +
            "        <UsingComponents/>\n" +           // server components
            "    </LogicalServer>\n" +
            "</Templates>";
        // The template asks for using components at two levels: the context's logical servers and
        // each logical server's server components.
        List<ServerContext> result = new ArrayList<ServerContext>();
        UserContextInterface user = getUserContext();

        try {
            ServerInterface server = user.getAuthServer();
            Filter filter = new Filter();
            filter.setType("ServerContext");
            filter.setOMRTemplate(template);
            List<MetadataInterface> serverComponentList = server.search(filter);
            for (MetadataInterface mi: serverComponentList) {
                // Each context is built full, which gives its logical servers as descriptors; the
                // loops below refill each logical server and then each of its server components.
                ServerContext nextServer = (ServerContext)makeServerFromMetadata(mi,false);
                // The context goes into result before its nested lists are filled; the later
                // changes act on this same object.
                result.add(nextServer);

                List<LogicalServer> lsList = (List) nextServer.getLogicalServers().getTargetList();
                if (lsList!=null && lsList.size()>0) {
                    for (LogicalServer nextls: lsList) {
                        String lsid = nextls.getId();
                        MetadataInterface lsmi = getMetadataObjectById(lsid);
                        com.ralnoro.metadata.remote.LogicalServer lsroot =
                            (com.ralnoro.metadata.remote.LogicalServer)lsmi.getRepositoryEntity();
                        // Filling the logical server replaces its server component list with new
                        // descriptors, which the inner loop then fills in turn.
                        populateLogicalServerReferences(lsroot,nextls);
                        nextls.setDescriptor(false);

                        List<ServerComponent> scList = (List) nextls.getServerComponents().getTargetList();
                        if (scList!=null && scList.size()>0) {
                            for (ServerComponent nextsc: scList) {
                                String scid = nextsc.getId();
                                MetadataInterface scmi = getMetadataObjectById(scid);
                                com.ralnoro.metadata.remote.ServerComponent scroot =
                                    (com.ralnoro.metadata.remote.ServerComponent)scmi.getRepositoryEntity();
                                populateServerComponentReferences(scroot,nextsc);
                                nextsc.setDescriptor(false);
                            }
                        }
                    }
                }
            }
            return result;
        } catch (ServiceException ex) {
            throw new RuntimeException(ex.getMessage(),ex);
        } catch (RemoteException ex) {
            throw new RuntimeException(ex.getMessage(),ex);
        }
    }

    /**
     * Lists every server component as a descriptor, so no connection port fixup runs.
     */
    @Override
    public List<ServerComponent> getServerComponents() {
        List<ServerComponent> result = new ArrayList<ServerComponent>();
        UserContextInterface user = getUserContext();

        try {
            ServerInterface server = user.getAuthServer();
            Filter filter = new Filter();
            filter.setType("ServerComponent");
            List<MetadataInterface> serverComponentList = server.search(filter);
            for (MetadataInterface mi: serverComponentList) {
                ServerComponent nextServer = (ServerComponent)makeServerFromMetadata(mi,true);
                result.add(nextServer);
            }
            return result;
        } catch (ServiceException ex) {
            throw new RuntimeException(ex.getMessage(),ex);
        } catch (RemoteException ex) {
            throw new RuntimeException(ex.getMessage(),ex);
        }
    }

    @Override
    public List<ServerComponent> getServerComponentsFull() {
        List<ServerComponent> result = new ArrayList<ServerComponent>();
        UserContextInterface user = getUserContext();

        try {
            ServerInterface server = user.getAuthServer();
            Filter filter = new Filter();
            filter.setType("ServerComponent");
            List<MetadataInterface> serverComponentList = server.search(filter);
            for (MetadataInterface mi: serverComponentList) {
                // A full build also runs verifyConnections, so client connections stored with port
                // 0 may come back with a port filled in.
                ServerComponent nextServer = (ServerComponent)makeServerFromMetadata(mi,false);
                result.add(nextServer);
            }
            return result;
        } catch (ServiceException ex) {
            throw new RuntimeException(ex.getMessage(),ex);
        } catch (RemoteException ex) {
            throw new RuntimeException(ex.getMessage(),ex);
        }
    }

    /**
     * A null identity returns at once, and an id the metadata template can't find is also a no-op
     * rather than an ObjectNotFoundException.
     */
    @Override
    public void delete(ObjectIdentity identity) throws ObjectNotFoundException {
        if (identity == null) {
            return;
        }

        try {
            String ident = identity.getId();
            MetadataInterface mi = getMetadataTemplate().searchMetadataObjectById(ident);
            if (mi!=null) {
                mi.delete();
            }
        } catch (ServiceException ex) {
            throw new RuntimeException(ex.getMessage(),ex);
        } catch (RemoteException ex) {
            throw new RuntimeException(ex.getMessage(),ex);
        }
    }

    /**
     * Unwraps the repository entity and delegates; a RemoteException becomes a RuntimeException
     * that carries only the message.
     */
    private SoftwareResourceBase makeServerFromMetadata(MetadataInterface mi, boolean doDescriptor) {
        try {
             Root root = (Root)mi.getRepositoryEntity();
             return makeServerFromRoot(root, doDescriptor);
        } catch (RemoteException ex) {
            throw new RuntimeException(ex.getMessage());
        }


    }

    /**
     * Central builder: chooses the mapping for the root's type, builds and types the object, then
     * adds references and port fixes when a full object is requested.
     */
    private SoftwareResourceBase makeServerFromRoot(Root root, boolean doDescriptor) {
        try {
            ContentMappingDefinition def = null;
            // The first matching test wins, so the three server types are checked before
            // SoftwareComponent; a root of none of these kinds ends in the exception below.
            if (root instanceof com.ralnoro.metadata.remote.ServerContext)
                def = SERVER_CONTEXT_MAPPING;
            else if (root instanceof com.ralnoro.metadata.remote.LogicalServer)
                def = LOGICAL_SERVER_MAPPING;
            else if (root instanceof com.ralnoro.metadata.remote.ServerComponent)
                def = SERVER_COMPONENT_MAPPING;
            else if (root instanceof SoftwareComponent)
                def = SOFTWARE_BASE_MAPPING;

            if (def == null) {
                throw new RuntimeException("I can't make a server out of a " + root.getCMetadataType());
            }

            // The mapping chosen for this root's type is passed directly to makeComponent, so the
            // inherited mappingDefinition is left untouched. The type is the public type (else the
            // metadata type), as the inherited makeComponent(Root) sets it.
            SoftwareResourceBase result = (SoftwareResourceBase)makeComponent(def, root);
            // Example: a LogicalServer root whose public type is empty falls back to its metadata
            // type; a root that is not a PrimaryType always uses its metadata type.
            String publicType = root instanceof PrimaryType ? ((PrimaryType) root).getPublicType() : null;
            result.setObjectTypeName(publicType == null || publicType.length() == 0 ? root.getCMetadataType() : publicType);
            // The id is looked up from that name; when the lookup gives 0, validateObjectType
            // replaces both id and name with fixed values chosen by client class.
            result.setObjectType(getObjectTypeId(result.getObjectTypeName()));
            // This overrides the true that makeComponent sets, so full objects report false.
            result.setDescriptor(doDescriptor);
            validateObjectType(result);

            // Only full objects get references. Population builds each referenced server with
            // doDescriptor true, so this branch does not run for them and building stops one level
            // down.
            if (!doDescriptor) {
                if (result instanceof ServerContext)
                    populateServerContextReferences(
                        (com.ralnoro.metadata.remote.ServerContext)root,(ServerContext)result);
                else if (result instanceof LogicalServer)
                    populateLogicalServerReferences(
                        (com.ralnoro.metadata.remote.LogicalServer)root,(LogicalServer)result);
                else if (result instanceof ServerComponent)
                    populateServerComponentReferences(
                        (com.ralnoro.metadata.remote.ServerComponent)root,(ServerComponent)result);

                // Connection ports are checked only on full server components; descriptors keep
                // whatever ports the mapping produced.
                if (result instanceof ServerComponent) {
                    ServerComponent sc = (ServerComponent)result;
                    verifyConnections(sc);
                }
            }

            return result;
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(),ex);
        }
    }

    /**
     * Walks the component's connections and, for each SASClientConnection whose port is 0, tries
     * to fill one in; other connection types and nonzero ports are left unchanged.
     */
    private void verifyConnections(ServerComponent sc) {
        ChildReferenceList<Connection> connectionRefList = sc.getConnections();
        List<Connection> connectionList = (List) connectionRefList.getTargetList();
        if (connectionList!=null && connectionList.size()>0) {
            for (Connection connection: connectionList) {
                if ((Object) connection instanceof SASClientConnection) {
                    SASClientConnection scConnection = (SASClientConnection)(Object)connection;
                    long port = scConnection.getPort();
                    if (port == 0) {
                        fixupClientConnectionPort(sc,scConnection);
                    }
                }
            }
        }

    }

    /**
     * A port found in the connection's properties wins. Only when none is found does the
     * class-identifier default apply. Example: with no port keys and identifier "SHARE", the
     * property value is 0, so the port becomes 8551. An unknown identifier yields 0 and the port
     * stays 0.
     */
    private void fixupClientConnectionPort(ServerComponent sc, SASClientConnection connection) {
        connection.getPort();
        long connectionPropertyPort = getConnectionPortPropertyValue(connection);
        if (connectionPropertyPort!=0) {
            connection.setPort(connectionPropertyPort);
        } else if (connection.getPort()==0) {
            connection.setPort(getServerDefaultPort(sc));
        }
    }

    /**
     * Matches a fixed set of class identifier strings by exact, case-sensitive equals; any other
     * identifier, or null, returns 0, which callers treat as no default.
     */
    private long getServerDefaultPort(ServerComponent sc) {
        long result = 0;
        String classIdentifier = sc.getClassIdentifier();

        if ("SHARE".equals(classIdentifier)) {
            result = 8551;
        } else if ("ASTER".equals(classIdentifier)) {
            result = 2406;
        } else if ("Greenplm".equals(classIdentifier)) {
            result = 5432;
        } else if ("SASIOHWQ".equals(classIdentifier)) {
            result = 5432;
        } else if ("SASIOIMP".equals(classIdentifier)) {
            result = 5432;
        } else if ("MYSQL".equals(classIdentifier)) {
            result = 3306;
        } else if ("Neoview".equals(classIdentifier)) {
            result = 18650;
        } else if ("Netezza".equals(classIdentifier)) {
            result = 5480;
        } else if ("Postgres".equals(classIdentifier)) {
            result = 5432;
        } else if ("SASIOHNA".equals(classIdentifier)) {
            result = 30015;
        } else if ("SybaseIQ".equals(classIdentifier)) {
            result = 5001;
        } else if ("Vertica".equals(classIdentifier)) {
            result = 5433;
        }
        return result;
    }

    /**
     * Tries property keys in a fixed order and stops at the first one present: PORT, MYSQL_PORT,
     * Serv, then RFC_Server_Port.
     */
    private long getConnectionPortPropertyValue(SASClientConnection connection) {
        long result = 0;
        Properties connectionProperties = connection.getProperties();
        String portString = connectionProperties.getProperty("PORT");
        if (portString==null)
            portString = connectionProperties.getProperty("MYSQL_PORT");
        if (portString==null) {
            portString = connectionProperties.getProperty("Serv");
            // A Serv value that starts with a single quote loses its first and last characters, so
            // "'5010'" becomes "5010"; the last character is dropped whether or not it is a quote.
            if (portString!=null && portString.startsWith("\'")) {
                portString = portString.substring(1,portString.length()-1);
            }
        }
        if (portString==null)
            portString = connectionProperties.getProperty("RFC_Server_Port");
        // A value that isn't a valid long, such as "abc", is swallowed and leaves the result at 0,
        // which fixupClientConnectionPort reads as no port found.
        if (portString!=null) {
            try {
                result = Long.valueOf(portString);
            } catch (NumberFormatException ex) {

            }

        }
        return result;
    }

    /**
     * Acts only when the type id lookup produced 0. It then sets a fixed id and name by client
     * class, using -1 and "Unknown" for any other SoftwareResourceBase.
     */
    private void validateObjectType(SoftwareResourceBase server) {
        if (server.getObjectType()==0) {
            if (server instanceof ServerContext) {
                server.setObjectType(42);
                server.setObjectTypeName("ApplicationServer");
            } else if (server instanceof LogicalServer) {
                server.setObjectType(94);
                server.setObjectTypeName("LogicalServer");
            } else if (server instanceof ServerComponent) {
                server.setObjectType(93);
                server.setObjectTypeName("Server");
            } else {
                server.setObjectType(-1);
                server.setObjectTypeName("Unknown");
            }
        }
    }

    /**
     * Fills the five reference lists shared by every server kind: used-by, using, data packages,
     * depends-on and dependents, in that order.
     */
    private void populateServerBaseReferences(DeployedComponent root, ServerBase component ) {
        try {
            ArrayList<SoftwareResourceBase> usedByServerList = new ArrayList<SoftwareResourceBase>();
            ReferenceList<SoftwareResourceBase> usedByRef = new ReferenceList<SoftwareResourceBase>(usedByServerList);
            component.setUsedByServers(usedByRef);
            List<DeployedComponent> usedByList = root.getUsedByComponents(true);
            for (DeployedComponent nextComponent: usedByList) {
                // Referenced servers are built as descriptors, so they carry no reference lists of
                // their own, and two servers that point at each other don't recurse.
                SoftwareResourceBase nextServer = makeServerFromRoot(nextComponent,true);
                usedByServerList.add(nextServer);
            }

            ArrayList<SoftwareResourceBase> usingServerList = new ArrayList<SoftwareResourceBase>();
            ReferenceList<SoftwareResourceBase> usingRef = new ReferenceList<SoftwareResourceBase>(usingServerList);
            component.setUsingServers(usingRef);
            List<DeployedComponent> usingList = root.getUsingComponents(true);
            for (DeployedComponent nextComponent: usingList) {
                SoftwareResourceBase nextServer = makeServerFromRoot(nextComponent,true);
                usingServerList.add(nextServer);
            }

            ArrayList<ContentComponent> dataPackageList = new ArrayList<ContentComponent>();
            ReferenceList<ContentComponent> dataPackageRef = new ReferenceList<ContentComponent>(dataPackageList);
            component.setDataPackages(dataPackageRef);
            List<DeployedDataPackage> dataPackages = root.getDataPackages(true);
            for (DeployedDataPackage dataPackage: dataPackages) {
                // Data packages become content objects through CONTENT_OBJECT_MAPPING; a Directory
                // gets a fixed type id and name here, and others keep what the mapping produced.
                ContentObject co = (ContentObject)makeComponent(CONTENT_OBJECT_MAPPING,dataPackage);
                if (dataPackage instanceof Directory) {
                    co.setObjectType(51);
                    co.setObjectTypeName("Directory");
                }
                dataPackageList.add(co);
            }

            ArrayList<SoftwareResourceBase> dependsOnList = new ArrayList<SoftwareResourceBase>();
            ReferenceList<SoftwareResourceBase> dependsOnRef = new ReferenceList<SoftwareResourceBase>(dependsOnList);
            component.setDependsOnComponents(dependsOnRef);
            List<SoftwareComponent> dependsOns = root.getDependsOnComponents(true);
            for (SoftwareComponent dc: dependsOns) {
                SoftwareResourceBase sb = makeServerFromRoot(dc,true);
                dependsOnList.add(sb);
            }

            ArrayList<SoftwareResourceBase> dependentList = new ArrayList<SoftwareResourceBase>();
            ReferenceList<SoftwareResourceBase> dependentRef = new ReferenceList<SoftwareResourceBase>(dependentList);
            component.setDependentComponents(dependentRef);
            List<SoftwareComponent> dependents = root.getDependentComponents(true);
            for (SoftwareComponent dc: dependents) {
                SoftwareResourceBase sb = makeServerFromRoot(dc,true);
                dependentList.add(sb);
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(),ex);
        }
    }

    /**
     * Adds machine references after the shared ones, resolving each id from getMachines to a
     * machine descriptor through machineService.
     */
    private void populateServerComponentReferences(com.ralnoro.metadata.remote.ServerComponent root,
        ServerComponent component) {
        try {
            populateServerBaseReferences(root, component);

            ArrayList<Machine> machineList = new ArrayList<Machine>();
            ReferenceList<Machine> machineRef = new ReferenceList<Machine>(machineList);
            component.setMachines(machineRef);
            List<ObjectIdentity> machineIds = getMachines(root);
            // An empty id list leaves machines as an empty list and never touches machineService.
            for (ObjectIdentity nextMachineId: machineIds) {
                Machine machine = machineService.getMachineDescriptorById(nextMachineId);
                machineList.add(machine);
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(),ex);
        }
    }

    /**
     * After the shared references, takes the first used-by component that is a ServerContext as
     * the single server context; later ones are ignored, and with none the context is not set.
     */
    private void populateLogicalServerReferences(com.ralnoro.metadata.remote.LogicalServer root,
        LogicalServer component) {
        try {
            populateServerBaseReferences(root, component);
            List<DeployedComponent> usedByList = root.getUsedByComponents(true);
            for (DeployedComponent usedBy:usedByList) {
                if (usedBy instanceof com.ralnoro.metadata.remote.ServerContext) {
                    ServerContext contextComponent =
                        (ServerContext)makeComponent(SERVER_CONTEXT_MAPPING,usedBy);
                    Reference<ServerContext> contextReference =
                        new Reference<ServerContext>(contextComponent);
                    component.setServerContext(contextReference);
                    break;
                }
            }


            ArrayList<ServerComponent> serverComponentList = new ArrayList<ServerComponent>();
            ReferenceList<ServerComponent> serverComponentReference =
                new ReferenceList<ServerComponent>(serverComponentList);
            component.setServerComponents(serverComponentReference);
            // Only using components that are ServerComponents are kept. They are built through
            // makeComponent directly, so no object type lookup or validateObjectType runs for them
            // here.
            List<DeployedComponent> usingList = root.getUsingComponents(true);
            for (DeployedComponent using:usingList) {
                if (using instanceof com.ralnoro.metadata.remote.ServerComponent) {
                    ServerComponent nextComponent =
                        (ServerComponent)makeComponent(SERVER_COMPONENT_MAPPING,using);
                    serverComponentList.add(nextComponent);
                }
            }

            ArrayList<ContentObject> computeTaskList = new ArrayList<ContentObject>();
            ReferenceList<ContentObject> computeTaskReference =
                new ReferenceList<ContentObject>(computeTaskList);
            component.setComputeTasks(computeTaskReference);
            // Compute tasks become content objects through CONTENT_OBJECT_MAPPING, without any
            // type adjustment.
            List<Root> computeTasks = root.getComputeTasks(true);
            for (Root computeTask: computeTasks) {
                ContentObject co = (ContentObject)makeComponent(CONTENT_OBJECT_MAPPING,computeTask);
                computeTaskList.add(co);
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(),ex);
        }
    }

    private void populateServerContextReferences(com.ralnoro.metadata.remote.ServerContext root,
        ServerContext component) {
        try {
            populateServerBaseReferences(root, component);

            // This reuses the ReferenceList the component already holds and swaps in a new target
            // list instead of creating another reference.
            ReferenceList<LogicalServer> logicalServerList = component.getLogicalServers();
            List<DeployedComponent> dcList = root.getUsingComponents(true);
            if (dcList!=null && dcList.size()>0) {
                logicalServerList.setTargetList(new ArrayList<LogicalServer>());
                for (DeployedComponent nextLogicalServer: dcList) {
                    ((ArrayList) logicalServerList.getTargetList()).add(
                        (LogicalServer)makeServerFromRoot(nextLogicalServer, true));
                }
            } else {
                // With no using components the target list becomes null rather than empty, which
                // is why the Full callers check for null before iterating.
                logicalServerList.setTargetList(null);
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(),ex);
        }
    }

    /**
     * Builds one client object from a repository object. The mapping names the content class,
     * DAOUtil creates an instance, it is marked as a descriptor, the root's values are mapped into
     * a result map and copied onto the object. Taking the definition as an argument lets one
     * instance build any mapped kind.
     */
    protected ContentComponent makeComponent(ContentMappingDefinition definition, Root root) {
        ObjectMapping mapping = definition.getObjectMapping();
        String className = mapping.contentClass;
        DAOUtil daoUtil = getDAOUtil();
        ContentComponent result = (ContentComponent)daoUtil.newInstance(className);
        result.setDescriptor(true);
        Map<String,ResultMapEntry> resultMap = daoUtil.processObjectMap(mapping, root);
        daoUtil.populateObjectFromResultMap(result,resultMap);
        return result;
    }

    @Override
    public List<ObjectIdentity> getMachines(ConfiguredComponent metadata) {
        List<ObjectIdentity> value = new ArrayList<ObjectIdentity>();
        try {
            ConfiguredComponent cc = metadata;
            Tree machineTree = getMachineTree(cc,false);
            if (machineTree!=null) {
                 List<com.ralnoro.metadata.remote.Machine> machineList = machineTree.getMembers(true);
                 for (com.ralnoro.metadata.remote.Machine nextMachine: machineList) {
                     // Each identity pairs the fixed type id 50 with FQID, a slash and the
                     // metadata type; for example FQID "X1.Y2" and type "Machine" give
                     // "X1.Y2/Machine".
                     ObjectIdentity identity = new ObjectIdentity(50L,
                         nextMachine.getFQID()+"/"+nextMachine.getCMetadataType());
                     value.add(identity);
                 }
            }
            // fall back to the directly associated machine
            if (value.size()==0) {
                // Reached only when the tree gave nothing; a null associated machine leaves the
                // result empty.
                com.ralnoro.metadata.remote.Machine machine = cc.getAssociatedMachine();
                if (machine!=null) {
                    ObjectIdentity identity = new ObjectIdentity(50L,
                        machine.getFQID()+"/"+machine.getCMetadataType());
                    value.add(identity);
                }
            }
            return value;
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(),ex);
        }
    }

    /**
     * Returns the first software tree named MachineGroup. With create false, as getMachines calls
     * it, a missing tree gives null. With create true, a new Tree named and typed MachineGroup is
     * made in the component's repository and appended to its software trees.
     */
    private Tree getMachineTree(ConfiguredComponent cc, boolean create) {
        try {
            List<Tree> softwareTrees = cc.getSoftwareTrees(true);
            for (Tree nextTree: softwareTrees) {
                if ("MachineGroup".equals(nextTree.getName())) {
                    return nextTree;
                }
            }
            if (create) {
                MdObjectStore store = cc.getObjectStore();
                MdFactory factory = store.getFactory();

                Tree machineTree =
                (Tree)factory.createComplexMetadataObject(store, null, "MachineGroup", "Tree", cc.getRepositoryID());
                machineTree.setTreeType("MachineGroup");
                cc.getSoftwareTrees().add(machineTree);

                return machineTree;
            }
            return null;
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(),ex);
        }
    }




}
