/*
 * Builds the navigation tree of data sources: first the root server nodes, then, on request, the
 * children of any node addressed by a resource path. getChildren resolves the path to an object
 * through the object factory and branches on its type. Schemas yield tables, catalogs yield
 * schemas or tables, servers yield connections, catalogs or schemas, and SAS or workspace folders
 * yield their listed files. Each result is wrapped as a Container (expandable) or a Node (leaf),
 * and its path comes from the object's own resource path or from the factory. Listed children can
 * then be decorated: SAS folder files that may be directives are swapped in place for persisted
 * directive records found by path.
 */
package com.ralnoro.dm.datadirector.service;

import com.ralnoro.dm.datadirector.spi.model.ui.hierarchy.Container;
import com.ralnoro.dm.datadirector.spi.model.ui.hierarchy.Node;
import com.ralnoro.dm.datadirector.spi.service.IDatasourceService;
import com.ralnoro.svcs.dm.directive.persistence.spi.DirectivePersistenceService;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirectiveInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Catalog;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataServiceServerInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IExternalFileServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IFederationJdbcServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHiveJdbcServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IImpalaServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IJdbcServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ILASRServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IOracleJdbcServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ITeradataJdbcServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.JdbcServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ObjectTypeInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourceObject;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.WSContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.DataServiceInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASFolderService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IWSFolderService;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.SASWorkspaceServer;
import com.ralnoro.svcs.dm.shared.spi.util.FileDirectoryUtils;
import com.ralnoro.svcs.prefs.client.SASPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DatasourceService implements IDatasourceService {

    /** Logger for this class */
    private static final Logger logger = LoggerFactory.getLogger(DatasourceService.class);
    
    /** path separator in SAS Folders **/
    protected static final char SAS_FOLDERS_PATH_SEPARATOR = '/';
    
    // kinds of decoration that can be applied to listed objects
    private static enum DecorationStrategy {
        NONE,
        /**
         * Only this strategy has a handler in applyDecorationStrategy; every other value leaves
         * the grouped objects untouched.
         */
        SASCONTENTFILEINFO_DIRECTIVE,
        SASCONTENTFILEINFO_PROFILE
    };
    
    protected static final String TYPE_CONTENTFILEINFO = "ContentFileInfo";
    protected static final String TYPE_DATADIRECTORY = "DataDirectory";
    protected static final String TYPE_CONTENTDIRECTORY = "ContentDirectory";
    protected static final String TYPE_STRUCTUREDIRECTORY = "StructureDirectory";
    /**
     * The only object type okToDecorate accepts; it is compared with getObjectType(), not with the
     * Java class.
     */
    protected static final String TYPE_SASFOLDERCONTENTFILEINFO = "SASFolderContentFileInfo";
    protected static final String TYPE_WSFOLDERCONTENTFILEINFO = "WSFolderContentFileInfo";
    /**
     * Together with TYPE_UNKNOWN, these are the SASContentFileInfo.getType() values that mark a
     * file as a possible directive.
     */
    protected static final String TYPE_DMDIRECTIVE = "Directive.DL"; // intended to indicate it's a DM directive (valid SASFC element: Directive.DL)
    protected static final String TYPE_UNKNOWN = "Unknown";
    
    // **************
    // REFERENCES
    // *************
    
	@Resource
	protected IObjectFactoryManager objectFactory;	
	
	/**
	 * Answers whether a server supports catalogs or schemas, and lists catalogs, schemas and table
	 * definitions.
	 */
	@Resource
	private DataServiceInterface dataService;
	
	/**
	 * Supplies servers by type, by id or by resource path, and the connections held under a JDBC
	 * server.
	 */
	@Resource
	protected IServerDataService serverService;

	@Resource(name="dmSASFolderService")
	protected ISASFolderService _sasFolderService;
	
	@Resource(name="dmWSFolderService")
	protected IWSFolderService _wsFolderService;
	
	/**
	 * Queried with file paths or with a single folder path to find the directive records that
	 * replace listed files.
	 */
	@Resource(name="directivePersistenceService")
	protected DirectivePersistenceService _directivePersistenceService;
	
    /**
     * Used only to derive a listed child's parent folder from its full name.
     */
    @Resource(name="dmFileDirectoryUtils")
    protected FileDirectoryUtils _fileDirectoryUtils;
    
    /**
     * Maps server type names, with and without the leading I, to interface classes; the static
     * block at the end of the class fills it at class load, before any instance runs.
     */
    protected static final Map<String, Class<? extends DataServiceServerInterface>> NameToClassMap;
    
    /**
     * Source of the DL_PREFERRED_SAS_WORKSPACE_SERVER preference, which picks the one SAS
     * workspace server that is listed.
     */
    @Resource(name="dmPropBackPreferencesService")
    private SASPreferences preferencesService;

    // **************
    // IMPLEMENTATION
    // *************

	@Override
	public List<Node<DataServiceServerInterface>> getRootNodes(){
	    // A null type lists every server, since the one-argument overload maps null to the
	    // DataServiceServerInterface entry.
	    return getRootNodes(null);
	}

    // if null, retrieve all
	public List<Node<DataServiceServerInterface>> getRootNodes(String type) {
        if (type == null) {
            type = DataServiceServerInterface.class.getSimpleName();
        }
        
	    // Unknown names return null rather than an empty list, so callers must tell an unsupported
	    // type from a type with no servers; "OracleJdbcServer" and "IOracleJdbcServer" both
	    // resolve, "Oracle" does not.
	    Class<? extends DataServiceServerInterface> classType = NameToClassMap.get(type);
	    if (classType == null) {
	        logger.warn("Unsupported type specified {}", type);
	        return null;
	    }
	    
		//Get server connections
		List<? extends DataServiceServerInterface> servers = serverService.getServersByType(classType);
		List<Node<DataServiceServerInterface>> ret = new ArrayList<Node<DataServiceServerInterface>>(servers.size());
		
		for(DataServiceServerInterface server : servers)
		{
		    // Read again for each server; when the preference is missing (null), every workspace
		    // server is hidden.
		    String workspaceServerMetadataName = preferencesService.getPreference("DL_PREFERRED_SAS_WORKSPACE_SERVER", null);
		    // With the preference set to "WS1", a workspace server named "WS1" passes and one
		    // named "WS2" is skipped; servers of other types always pass this check.
		    if (server instanceof ISASWorkspaceServer
		            && (workspaceServerMetadataName == null || !workspaceServerMetadataName.equals(server.getName()))) {
		        // only the preferred SAS workspace server is listed
		        continue;
		    }
		    
		    // Must stay after the name check: it overwrites a workspace server's name with a
		    // localization key, which would no longer equal the preferred name.
		    postprocessServer(server);
		    
		    // Servers are always containers, labelled by their description and addressed by their
		    // resource URI.
		    ret.add(new Container(
		        server, 
		        server.getDescription(),
		        getPath(server.getObjectType(), server)
		    ));
		}
		
		return ret;
	}
	
	@Override
	public List<Node<? extends ObjectTypeInterface>> getChildren(String path, String... types) {
	    IResourcePath resourcePath = ResourcePath.parse(path);
	    if (path == null) {
	        throw new IllegalArgumentException("Unable to collect child list for missing path.");
	    }
	    
	    return getChildren(resourcePath, types);
	}
	
    @Override
    public List<Node<? extends ObjectTypeInterface>> getChildren(IResourcePath path, String... types) {
        // The public entry points always decorate; the three-argument form with false gives the
        // raw listing.
        return getChildren(path, true, types);
    }

	public List<Node<? extends ObjectTypeInterface>> getChildren(IResourcePath path, boolean decorateChildren, String... types) {
		if (path == null) {
			throw new IllegalArgumentException("Unable to collect child list for missing path.");
		}
		
		// The factory turns the path into its domain object, and the type tests below pick the
		// listing method from it; an object that matches none of them leaves children null.
		Object shellObject = objectFactory.getObject(path);
		
		List<Node<? extends ObjectTypeInterface>> children = null;
		String parentDirectory = null;
		
		// isType also matches subclasses and implementations, so the order of these tests decides
		// which branch an object of several types takes.
		if(isType(shellObject, Schema.class))
		{
			children = getSchemaChildren(path.getResourceURI());
		}
		else if(isType(shellObject, Catalog.class))
		{
			children = getCatalogChildren(path.getResourceURI());
		}
        else if (isType(shellObject, SASContentFileInfo.class))
        {
            // The requested types are passed to the folder listing as a filter; workspace folders
            // below are listed without one.
            children = getSASFoldersChildren((SASContentFileInfo)shellObject, types);
            if (children != null) {
                for (Node<? extends ObjectTypeInterface> child : children) {
                    if (child == null) {
                        continue;
                    }
                    
                    ObjectTypeInterface domainObject = child.getDomainObject();
                    if (domainObject == null) {
                        continue;
                    }
                    
                    if (domainObject instanceof SASContentFileInfo) {
                        String fullName = ((SASContentFileInfo) domainObject).getFullName();
                        // The parent folder comes from the full name when the utility can derive
                        // it, and otherwise from the file's own directory field.
                        parentDirectory = _fileDirectoryUtils.getParentPath(fullName);
                        if (parentDirectory == null) {
                            parentDirectory = ((SASContentFileInfo) domainObject).getDirectory();
                        }
                    }
                    
                    // Only the first child that yields a directory is consulted; that value lets
                    // decoration send one folder query instead of one query per file.
                    if (parentDirectory != null) {
                        // assume that all the children are from same directory
                        break;
                    }
                }
            }
        }
        else if (isType(shellObject, WSContentFileInfo.class))
        {
            children = getWSFoldersChildren((WSContentFileInfo)shellObject);
            if (children != null) {
                for (Node<? extends ObjectTypeInterface> child : children) {
                    if (child == null) {
                        continue;
                    }
                    
                    ObjectTypeInterface domainObject = child.getDomainObject();
                    if (domainObject == null) {
                        continue;
                    }
                    
                    if (domainObject instanceof WSContentFileInfo) {
                        // Workspace files are read only through their directory field here; no
                        // full name is used.
                        parentDirectory = ((WSContentFileInfo) domainObject).getDirectory();
                    }
                    
                    if (parentDirectory != null) {
                        // assume that all the children are from same directory
                        break;
                    }
                }
            }
        }
		else if(isType(shellObject, DataServiceServerInterface.class))
		{
			// The server is resolved again from the path inside getServerChildren rather than
			// taken from the shell object.
			children = getServerChildren(path);
		}
				
		if (decorateChildren) {
		    // A null children list passes through decorate unchanged, so a path whose object
		    // matches no branch returns null.
		    children = decorate(children, parentDirectory);
        }

		
		return children;
	}
	
    @Override
    public List<ObjectTypeInterface> decorateObjects(List<ObjectTypeInterface> toDecorate) {
        // With no directory, the directive lookup queries each file's full path.
        return decorateObjects(null, toDecorate);
    }
    
    @Override
    public List<ObjectTypeInterface> decorateObjectsInDirectory(String directoryPath, List<ObjectTypeInterface> toDecorate) {
        return decorateObjects(directoryPath, toDecorate);
    }
    
    /**
     * Decorates the objects of the given list that require it. Objects are grouped by their
     * decoration strategy and each strategy replaces the matching entries in place, so the
     * original list is returned with the decoration applied.
     * 
     * @param directoryPath optional path to the parent folder or schema.
     * @param toDecorate objects that are intended for decoration.
     * @return list of the objects that have been decorated.
     */
    protected List<ObjectTypeInterface> decorateObjects(String directoryPath, List<ObjectTypeInterface> toDecorate) {
        // Null and empty lists are returned as given, not replaced by a new list.
        if (toDecorate == null || toDecorate.size() == 0) {
            return toDecorate;
        }
        
        // The first non-null object gates the whole list: if its type cannot be decorated, nothing
        // is decorated, even later objects that could be.
        boolean checkedFirst = false;
        
        int toDecorateSize = toDecorate.size();
        
        // create a map of strategy to list of objects that are suited for that strategy
        Map<DecorationStrategy, Map<ObjectTypeInterface, Integer>> decorationStrategyMap = new HashMap<DecorationStrategy, Map<ObjectTypeInterface, Integer>>();
        
        // Nulls are skipped but still counted, so the stored indexes stay aligned with positions
        // in toDecorate.
        for (int i = 0; i < toDecorateSize; i++) {
            ObjectTypeInterface node = toDecorate.get(i);
            
            ObjectTypeInterface decoratedNode = node;
            
            if (node == null) {
                // skip decoration for a null node
            } else {
                // we only support decoration on a list where all nodes have the same decoration type
                if (!checkedFirst) {
                    if (!okToDecorate(node.getObjectType())) {
                        logger.debug("The first object in the list was of type {}, which is not decoratable. No reason to check the rest.", node.getObjectType());
                        // no need to check the rest if we can't decorate the first one since this map depends on all being of the decorate able type
                        return toDecorate;
                    }
                    
                    checkedFirst = true;
                }
                
                logger.debug("determining decoration strategy for {}", node.getName());
                DecorationStrategy decorationStrategy = getDecorationStrategy(node);
                logger.debug("decoration strategy for {} is {}", node.getName(), decorationStrategy);
                // Objects are grouped by strategy; within a group each object maps to its index,
                // and objects equal by equals() share one entry holding the last index seen.
                Map<ObjectTypeInterface, Integer> objectListForStrategy = decorationStrategyMap.get(decorationStrategy);
                if (objectListForStrategy == null) {
                    objectListForStrategy = new HashMap<ObjectTypeInterface, Integer>();
                    decorationStrategyMap.put(decorationStrategy, objectListForStrategy);
                }
                
                objectListForStrategy.put(node, i);
            }
        }

        // Each strategy group is applied in turn and writes back into toDecorate by index, so the
        // list passed in is also the list returned.
        for (Entry<DecorationStrategy, Map<ObjectTypeInterface, Integer>> entry : decorationStrategyMap.entrySet()) {
            DecorationStrategy strategy = entry.getKey();
            
            applyDecorationStrategy(toDecorate, entry.getKey(), entry.getValue(), directoryPath);
        }
        return toDecorate;
    }
    
    protected void applyDecorationStrategy(List<ObjectTypeInterface> toDecorate, DecorationStrategy strategy, Map<ObjectTypeInterface, Integer> objectToOriginalIndexMap, String directoryPath) {
        // NONE and SASCONTENTFILEINFO_PROFILE both reach the default branch and change nothing.
        switch (strategy) {
            case SASCONTENTFILEINFO_DIRECTIVE:
                decorateSASContentFileInfoDirectives(toDecorate, objectToOriginalIndexMap, directoryPath);
                break;
            default:
                // do nothing if decoration is NONE
                break;
        }
    }
    

    /**
     * Replaces each SASContentFileInfo object that is possibly a directive with the persisted
     * directive info whose path matches it.
     * 
     * @param toDecorate the list of objects to decorate (replaces the objects with a corresponding
     * PersistedDirectiveInfo object if possible)
     * @param objectToOriginalIndexMap a map where the key is the object being decorated and the value
     * is an Integer to keep track of the index of the object in the original list
     * @param directoryPath optional path to restrict the objects under
     */
    protected void decorateSASContentFileInfoDirectives(List<ObjectTypeInterface> toDecorate, Map<ObjectTypeInterface, Integer> objectToOriginalIndexMap, String directoryPath) {
        if (toDecorate == null || objectToOriginalIndexMap == null) {
            return;
        }
        
        // Keys are the files' full names; when two files share a name, the map keeps whichever
        // index its iteration reaches last.
        Map<String, Integer> pathToIndexMap = new HashMap<String, Integer>();
        for (Entry<ObjectTypeInterface, Integer> entry : objectToOriginalIndexMap.entrySet()) {
            ObjectTypeInterface obj = entry.getKey();
            
            if (obj == null || !(obj instanceof SASContentFileInfo)) {
                continue;
            }
            
            String objPath = ((SASContentFileInfo) obj).getFullName();
            if (objPath != null) {
                pathToIndexMap.put(objPath, entry.getValue());
            }
        }
        
        // get the persisted directive info for the paths
        List<String> paths;
        // Without a directory every file path is queried; with one, only the folder path is sent,
        // and the matching below relies on the records it returns.
        if (directoryPath == null) {
            paths = new ArrayList<String>(pathToIndexMap.keySet());
        } else {
            paths = Arrays.asList(directoryPath);
        }
        
        // The result's keys are not used; every returned record is matched by its own folder path
        // and name.
        Map<String, List<PersistedDirectiveInfo>> persisted = _directivePersistenceService.getPersistedDirectiveInfoByPaths(paths);
        if (persisted != null) {
            for (Entry<String, List<PersistedDirectiveInfo>> entry : persisted.entrySet()) {
                List<PersistedDirectiveInfo> infos = entry.getValue();
                
                if (infos == null) {
                    continue;
                }
                
                for (PersistedDirectiveInfo info : infos) {
                    if (info == null) {
                        continue;
                    }
                    
                    String folderPath = info.getFolderPath();
                    String name = info.getName();
                    
                    if (folderPath == null) {
                        logger.debug("PersistedDirectiveInfo with null folder path will not be included in decoration process");
                        continue;
                    }
                    
                    // The record's full path is rebuilt to compare with file full names: folder
                    // "/Projects/Q1" and name "load" give "/Projects/Q1/load", and a null name
                    // leaves just the folder path.
                    StringBuilder sb = new StringBuilder(folderPath);
                    if (name != null) {
                        sb.append("/").append(name);
                    }
                    
                    String lookupName = sb.toString();
                    
                    // Records with no listed file at that path are logged and dropped; when
                    // several records build the same path, each one overwrites the previous one at
                    // that index.
                    Integer indexToUpdate = pathToIndexMap.get(lookupName);
                    if (indexToUpdate != null) {
                        // The record itself is written into the caller's list at the file's
                        // original index through a raw List view, so the caller's list is changed.
                        logger.debug("decorating SASContentFileInfo at index {}", indexToUpdate);
                        ObjectTypeInterface oldObject = toDecorate.get(indexToUpdate);
                        if (oldObject != null && oldObject instanceof SASContentFileInfo) {
                            // keep the creator and modifier known from the original file info
                            SASContentFileInfo oldSASContentFileInfo = (SASContentFileInfo) oldObject;
                            // The record takes the creator and modifier from the file it replaces,
                            // so the listing keeps that information.
                            info.setCreatedBy(oldSASContentFileInfo.getCreatedBy());
                            info.setModifiedBy(oldSASContentFileInfo.getModifiedBy());
                        }
                        
                        ((List) toDecorate).set(indexToUpdate, info);
                    } else {
                        logger.debug("no matching path found for file at {}", lookupName);
                    }
                }
            }
        }
    }

    protected List<Node<? extends ObjectTypeInterface>> decorate(List<Node<? extends ObjectTypeInterface>> toDecorate, String parentDirectory) {
        if (toDecorate == null || toDecorate.size() == 0) {
            return toDecorate;
        }
        
        
        int toDecorateSize = toDecorate.size();
        
        // The nodes' domain objects are unwrapped into a parallel list, so that decorateObjects
        // can replace entries by index.
        List<ObjectTypeInterface> domainObjects = new ArrayList<ObjectTypeInterface>(toDecorateSize);

        for (int i = 0; i < toDecorateSize; i++) {
            Node<ObjectTypeInterface> node = (Node<ObjectTypeInterface>) toDecorate.get(i);
            
            if (node != null) {
                ObjectTypeInterface domainObject = node.getDomainObject();
                domainObjects.add(i, domainObject);
            }
         }
        
        // decorateObjects returns the same list it was given, now holding any directive records in
        // place of files.
        List<ObjectTypeInterface> decorated = decorateObjects(parentDirectory, domainObjects);
        for (int j = 0; j < toDecorateSize; j++) {
            ObjectTypeInterface decoratedDomainObject = decorated.get(j);
            
            // Each node receives the object at its own position, whether that object was decorated
            // or left unchanged.
            Node<ObjectTypeInterface> node = (Node<ObjectTypeInterface>) toDecorate.get(j);
            if (node != null) {
                node.setDomainObject(decoratedDomainObject);
            }
        }
        
        return toDecorate;
    }
    
    protected DecorationStrategy getDecorationStrategy(ObjectTypeInterface object) {
        if (object == null) {
            return DecorationStrategy.NONE;
        }
        
        // There are two gates: the object type must be the SAS folder file type, and then the file
        // type must mark a possible directive; failing either gives NONE.
        String objectType = object.getObjectType();
        
        if (!okToDecorate(objectType)) {
            return DecorationStrategy.NONE;
        }
        
        if (isObjectPossiblyASASContentFileInfoDirective(object)) {
            return DecorationStrategy.SASCONTENTFILEINFO_DIRECTIVE;
        }
        
        return DecorationStrategy.NONE;
    }
    
    /**
     * Determines whether the object is a {@link SASContentFileInfo} whose type marks it
     * as a possible directive (a directive type or an unknown type).
     */
    protected boolean isObjectPossiblyASASContentFileInfoDirective(ObjectTypeInterface object) {
        if (object == null) {
            return false;
        }

        // Checks the Java class and the file's getType() value, which is separate from the
        // getObjectType() check in okToDecorate.
        if (object instanceof SASContentFileInfo) {
            SASContentFileInfo sasContentFileInfo = (SASContentFileInfo) object;
            String type = sasContentFileInfo.getType();
            if (TYPE_DMDIRECTIVE.equals(type) || TYPE_UNKNOWN.equals(type)) {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Determines whether the objectType is something we can decorate with metadata about the object
     * or not.
     * 
     * Only objects of type <code>"SASFolderContentFileInfo"</code> are supported.
     */
    protected boolean okToDecorate(String objectType) {
        // A null type is treated as not decoratable.
        if (objectType == null) {
            return false;
        }
        
        // this is the only type we support
        if (TYPE_SASFOLDERCONTENTFILEINFO.equals(objectType)) {
            return true;
        }
        
        return false;
    }

    protected boolean isType(Object shellObject, Class<?> classType)
    {
    	// The test uses the runtime class, so subclasses and implementations of classType match,
    	// and a null object never matches.
    	if(shellObject != null && classType.isAssignableFrom(shellObject.getClass()))
    	{
    		return true;
    	}
    	return false;
    }
    
    protected List<Node<? extends ObjectTypeInterface>> getSASFoldersChildren(SASContentFileInfo object, String... types)
    {
        // The object's path names the folder that is listed; the typed result is passed on to
        // buildNodeListResponseEntity through a raw cast.
        List<SASContentFileInfo> contents = _sasFolderService.listFolderContents(object.getPath(), types);
        return buildNodeListResponseEntity((List) contents);
    }
    
    protected List<Node<? extends ObjectTypeInterface>> getWSFoldersChildren(WSContentFileInfo object) {
        List<WSContentFileInfo> contents = _wsFolderService.listFolderContents(object.getPath(), null);

        return buildNodeListResponseEntity((List) contents);
    }

    protected List<Node<? extends ObjectTypeInterface>> buildNodeListResponseEntity(List<? extends ContentFileInfo> files) {
        List<Node<? extends ObjectTypeInterface>> ret = new ArrayList<Node<? extends ObjectTypeInterface>>();
        // A null listing gives an empty list, unlike the server, catalog and schema branches,
        // which can return null.
        if (files == null) {
            return ret;
        }

        String directory = null;
        for (ContentFileInfo contentFileInfo : files) {

            String domain = "";
            String objectPath = "";
            // Each entry gets an empty domain string and a path taken from its resource path or
            // from the factory.
            objectPath = getPath(contentFileInfo.getObjectType(), contentFileInfo);
            
            // Directories become expandable Containers, and files become leaf Nodes.
            if (contentFileInfo.getIsDirectory()) {
                ret.add(new Container(contentFileInfo, domain, objectPath));
            }
            else
            {
                ret.add(new Node(contentFileInfo, domain, objectPath));
            }
        }

        return ret;
    }
    
    protected List<Node<? extends ObjectTypeInterface>> getServerChildren(IResourcePath resourcePath)
	{
		// A path that resolves to no server yields null. Otherwise a JDBC server with an empty
		// connection string lists its connections; failing that, catalogs are listed if supported,
		// and else schemas.
		DataServiceServerInterface server = serverService.getServer(DataServiceServerInterface.class, resourcePath);
		if(server == null)
		{
			return null;
		}
		
		//Get connections
		if(server instanceof IJdbcServer && StringUtils.isEmpty(((JdbcServer)server).getConnectionString()))
		{
			// Each connection becomes a container whose path is built with the "Server" type when
			// it carries no resource path of its own.
			List<IServer> connections = serverService.getConnectionsForServer(resourcePath);
			List<Node<? extends ObjectTypeInterface>> ret = new ArrayList<Node<? extends ObjectTypeInterface>>(connections.size());
			
			for(IServer conn : connections)
			{
				ret.add(new Container(
				    conn, 
				    conn.getDescription(), 
				    getPath("Server", conn)
				));
			}

			return ret;
		}
		else if(dataService.supportsCatalogs(server))
		{
			// Catalog-capable servers show their catalogs first; the schemas under a catalog then
			// come from getCatalogChildren.
			List<Catalog> cats = dataService.getCatalogs(server);
			List<Node<? extends ObjectTypeInterface>> ret = new ArrayList<Node<? extends ObjectTypeInterface>>(cats.size());
			
			for(Catalog cat : cats)
			{
				ret.add(new Container(
				    cat, 
				    cat.getDescription(), 
				    getPath("Catalog", cat)
			    ));
			}
			
			return ret;
		}
		
		// When neither case applies, the server's schemas are listed directly, with no catalog.
		return getSchemasFromServer(server);
	}
    
    protected List<Node<? extends ObjectTypeInterface>> getSchemasFromServer(DataServiceServerInterface server)
	{
		// A null catalog and false are passed through to getSchemas unchanged.
		List<Schema> schemas = dataService.getSchemas(server, null, false);
			
		return buildUpSchemas(schemas);
	}

	protected List<Node<? extends ObjectTypeInterface>> buildUpSchemas(List<Schema> schemas)
	{
		List<Node<? extends ObjectTypeInterface>> ret = new ArrayList<Node<? extends ObjectTypeInterface>>(schemas.size());
		for(Schema schema : schemas)
		{
		    ret.add(new Container(
		        schema, 
		        schema.getDescription(),
		        getPath(schema.getObjectType(), schema)
	        ));
		}
		return ret;
	}
	
	protected List<Node<? extends ObjectTypeInterface>> getCatalogChildren(String path)
	{
		// A missing catalog or a missing owning server both yield null rather than an empty list.
		Catalog catalog = objectFactory.getObjectByPath(path, Catalog.class);

		if(catalog == null)
		{
			return null;
		}

		String serverId = catalog.getServerId();

		IJdbcServer server = serverService.getServerById(IJdbcServer.class, serverId);
		
		if(server == null)
		{
			return null;
		}
		
		// For catalogs on servers without schema support, tables are listed directly with a null
		// schema.
		if(dataService.supportsSchemas(server))
		{
			List<Schema> schemas = dataService.getSchemas(server, catalog, false);
			
			return buildUpSchemas(schemas);
		}
		else
		{
			List<Table> tables = dataService.getTableDefinitions(catalog, null);
			
			return buildUpTables(tables);
		}
	}
	
	protected List<Node<? extends ObjectTypeInterface>> getSchemaChildren(String path)
	{
		Schema schema = objectFactory.getObjectByPath(path, Schema.class);

		if(schema == null)
		{
			return null;
		}

		// Tables are requested by schema alone, with a null catalog.
		return buildUpTables(dataService.getTableDefinitions(null, schema));
	}
	
	protected List<Node<? extends ObjectTypeInterface>> buildUpTables(List<Table> tables)
	{
		List<Node<? extends ObjectTypeInterface>> ret = new ArrayList<Node<? extends ObjectTypeInterface>>(tables.size());
		
		for(Table table : tables)
		{
		    // Tables are leaves: they become Nodes, not Containers, so they are never expanded
		    // further.
		    ret.add(new Node(
		        table, 
		        table.getDescription(),
		        getPath("Table", table)
		    ));
		}
		
		return ret;
	}

	private String getPath(String type, ObjectTypeInterface obj)
	{
		// An object's own resource path takes precedence; the factory builds one from the type
		// string only when the object has none.
		if(obj instanceof ResourceObject)
		{
			IResourcePath ret = ((ResourceObject)obj).getResourcePath();

			if (ret != null) {
				return ret.getResourceURI();
			}			
		}
		String uri = objectFactory.getResourcePath(type, obj).getResourceURI();

		return uri;
	}
	
	private void postprocessServer(IServer server) {
	    // Only the concrete SASWorkspaceServer class is relabelled; its name and description are
	    // replaced with localization keys.
	    if (server instanceof SASWorkspaceServer) {
	        // replace name and description with localization keys
	        server.setName("sasMetadataServer_label_$I18N$");
	        server.setDescription("workspaceServerDescription_$I18N$");
	    }
	}
	
	protected static final Map<String, Class<? extends DataServiceServerInterface>> IntializeNameToClassMap() {
	    // Each server kind is registered under both its plain and its I-prefixed name, so either
	    // spelling resolves; a new server type needs both entries.
	    Map<String, Class<? extends DataServiceServerInterface>> map = new HashMap<String, Class<? extends DataServiceServerInterface>>();
	    
	    map.put("DataServiceServerInterface", DataServiceServerInterface.class);
	    
	    map.put("HadoopServer", IHadoopServer.class);
	    map.put("IHadoopServer", IHadoopServer.class);
	    
	    map.put("LASRServer", ILASRServer.class);
	    map.put("ILASRServer", ILASRServer.class);
	    
	    map.put("JdbcServer", IJdbcServer.class);
	    map.put("IJdbcServer", IJdbcServer.class);
	    
	    map.put("ExternalFileServer", IExternalFileServer.class);
	    map.put("IExternalFileServer", IExternalFileServer.class);
	    
	    map.put("IFederationJdbcServer", IFederationJdbcServer.class);
	    map.put("FederationJdbcServer", IFederationJdbcServer.class);
	    
	    map.put("IHiveJdbcServer", IHiveJdbcServer.class);
	    map.put("HiveJdbcServer", IHiveJdbcServer.class);
	    
	    map.put("IImpalaServer", IImpalaServer.class);
	    map.put("ImpalaServer", IImpalaServer.class);
	    
	    map.put("IOracleJdbcServer", IOracleJdbcServer.class);
	    map.put("OracleJdbcServer", IOracleJdbcServer.class);
	    
	    map.put("ITeradataJdbcServer", ITeradataJdbcServer.class);
	    map.put("TeradataJdbcServer", ITeradataJdbcServer.class);
	    
	    map.put("ISASWorkspaceServer", ISASWorkspaceServer.class);
	    map.put("SASWorkspaceServer", ISASWorkspaceServer.class);
	    
	    return map;
	}
	
    static {
        // The map is filled once at class load, and this class never modifies it afterwards.
        NameToClassMap = IntializeNameToClassMap();
    }
}
