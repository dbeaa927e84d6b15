/*
 * Looks up folder-like content objects and lists their children for a navigation tree, using a
 * folders model built against the current user's metadata server. A lookup by identity or by path
 * maps the numeric object type to a public type name, fetches the public object, and checks that
 * it really is the requested kind of folder before it builds a node. A child listing builds a
 * fresh model, may add search filters to it, finds the container by path or by id, and turns each
 * child into a node. Non-folder children go to whichever registered navigation service handles
 * their type. Checked service and remote exceptions are logged and rethrown as RuntimeException.
 */
package com.ralnoro.svcs.content.folder.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.UserFolderType;
import com.ralnoro.services.information.publicobject.PublicObjectInterface;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;
import com.ralnoro.services.information.sasfolders.ContainerNodeInterface;
import com.ralnoro.services.information.sasfolders.FolderModelFactory;
import com.ralnoro.services.information.sasfolders.FolderNodeInterface;
import com.ralnoro.services.information.sasfolders.ModelConfiguration;
import com.ralnoro.services.information.sasfolders.PublicObjectNodeInterface;
import com.ralnoro.services.information.sasfolders.SASFoldersModelInterface;
import com.ralnoro.services.information.search.DateFilter;
import com.ralnoro.services.information.search.KeywordFilter;
import com.ralnoro.services.information.search.ObjectNameFilter;
import com.ralnoro.services.information.search.PublicTypeFilter;
import com.ralnoro.services.information.search.ResponsibilitiesFilter;
import com.ralnoro.services.information.search.ResultDetails;
import com.ralnoro.services.information.search.SearchFilter;
import com.ralnoro.services.information.search.SearchOperator;
import com.ralnoro.svcs.cluster.httpinvoker.content.DiscoveredServicesInterface;
import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.common.client.ContentMatchType;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.common.client.dao.omr.NavigationMetadataTemplate;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.client.util.FolderTypeUtil;
import com.ralnoro.svcs.content.folder.dao.omr.UserFolderPromotionUtil;
import com.ralnoro.svcs.content.framework.client.ExtendedContentNode;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.spi.ContainerNavigationService;
import com.ralnoro.svcs.content.navigation.spi.ContainerNavigationSupportService;
import com.ralnoro.svcs.content.navigation.spi.NodeNavigationService;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service("FolderContainerNavigationService")
@Publishable
@Content(
		objectTypes={"Folder", "Folder.Virtual", "SystemFolder", "UserFolder", "RepositoryRootFolder",
				"Folder.SecuredData", "SearchFolder", "FavoritesFolder", "FavoritesGroup", "HistoryFolder"})
@PreAuthorize("isAuthenticated()")
public class FolderNavigationServiceImpl implements
		ContainerNavigationSupportService, NodeNavigationService {

	private static final Logger log = Logger
			.getLogger(FolderNavigationServiceImpl.class);
	// Registry of node navigation services keyed by object type name; getNodeNavigationService
	// consults it first.
	private DiscoveredServicesInterface<NodeNavigationService> nodeServices;
	// Fallback registry, used only for container types that have no node service; its result is
	// cast to NodeNavigationService.
	private DiscoveredServicesInterface<ContainerNavigationService> containerServices;
	// Supplies folder type checks, classification of public objects, folder type ids, content ids
	// and node construction.
	private NavigationMetadataTemplate navigationTemplate;
	// Metadata access for the current user; it provides the server for the folders model, the My
	// Folder path and public object lookups.
	private MetadataTemplate metadataTemplate;
	// Resolves ObjectType by numeric id or by type name.
	private ObjectTypeService objectTypeService;

	@Autowired
	public void setNodeServices(@Qualifier("nodeNavigationSupportServices") DiscoveredServicesInterface<NodeNavigationService> nodeServices) {
		this.nodeServices = nodeServices;
	}

	@Autowired
	public void setContainerServices(@Qualifier("containerNavigationServices") DiscoveredServicesInterface<ContainerNavigationService> containerServices) {
		this.containerServices = containerServices;
	}

	@Autowired
	public void setNavigationTemplate(NavigationMetadataTemplate navigationTemplate) {
		this.navigationTemplate = navigationTemplate;
	}

	@Autowired
	public void setMetadataTemplate(@Qualifier("currentUserMetadataTemplate") MetadataTemplate metadataTemplate) {
		this.metadataTemplate = metadataTemplate;
	}

	@Autowired
	public void setObjectTypeService(ObjectTypeService objectTypeService) {
		this.objectTypeService = objectTypeService;
	}

	// A null result means this service does not handle the identity: the type is not a folder
	// type, the fetched object is not a node, or the node fails isCorrectFolderType.
	@Override
	public NavigationNode getObjectById(ObjectIdentity objectIdentity) {
		// only folder types are handled by this service

		if (!navigationTemplate.isFolderType(objectIdentity.getObjectType())) {
			return null;
		}

		// Folder type ids that getPublicTypeFromObjectType does not map give null, which is passed
		// on to the lookup unchanged.
		String publicType = getPublicTypeFromObjectType(objectIdentity.getObjectType());

		PublicObjectInterface poi = metadataTemplate.getPublicObjectById(objectIdentity, publicType);

		if (!(poi instanceof PublicObjectNodeInterface)) {
			return null;
		}

		ObjectType type = objectTypeService.getTypeById(objectIdentity.getObjectType());

		// With a null requested path, the UserFolder case skips its path check and compares only
		// the node's absolute path with the home folder.
		if (!isCorrectFolderType((PublicObjectNodeInterface) poi, type, null)) {
			return null;
		}

		return navigationTemplate.getNodeFromPublicObject(poi, null, type, ExtendedContentNode.class);
	}

	// The root path never resolves here, and non-folder types return null before any metadata
	// lookup.
	public NavigationNode getObjectByPath(String path, long objectType) {
		if ("/".equals(path)) {
			return null;
		}

		if (!navigationTemplate.isFolderType(objectType)) {
			return null;
		}

		// the user folder "/My Folder" is the caller's own My Folder
		if (85 == objectType && path.equals("/" + UserFolderPromotionUtil.FOLDERTYPE_MYFOLDER)) {
			path = metadataTemplate.getMyFolderPath();
		}

		String publicType = getPublicTypeFromObjectType(objectType);

		PublicObjectInterface poi = metadataTemplate.getPublicObjectByPath(path, publicType, objectType);

		if (!(poi instanceof PublicObjectNodeInterface)) {
			return null;
		}

		ObjectType type = objectTypeService.getTypeById(objectType);

		// The possibly rewritten path is checked, so a UserFolder requested at any other path is
		// rejected unless the node is the users folder.
		if (!isCorrectFolderType((PublicObjectNodeInterface) poi, type, path)) {
			return null;
		}

		// For every type except UserFolder, the returned node is typed by the folder type recorded
		// on the folder node rather than by the requested type.
		if (objectType != 85 && (poi instanceof FolderNodeInterface)) {
			// get the correct type from the object attribute
			type = objectTypeService.getTypeById(navigationTemplate.getFolderTypeFromFolderNode(
					(FolderNodeInterface) poi));
		}

		return navigationTemplate.getNodeFromPublicObject(poi, path, type, ExtendedContentNode.class);
	}

	// A null type array means no public type filter and no post-filtering, so every child the
	// model returns is kept.
	@Override
	public List<NavigationNode> getChildren(ContainerNode containerNode)
			throws ObjectNotFoundException {
		// pass off all required data to the long hand implementation without any type filter
		
		return getChildren(containerNode.getContentObject().getId(),
				containerNode.getNavigationPath(),
				containerNode.getContentObject().getObjectType(),
				(String[]) null);
	}

	// The criteria become search filters on the model before the container is fetched; unlike
	// getChildrenOfTypes, the node list is not filtered afterwards.
	@Override
	public List<NavigationNode> getChildren(ContainerNode containerNode, ContentFilterCriteria filter)
			throws ObjectNotFoundException {
		String id = containerNode.getContentObject().getId();
        long objectType = containerNode.getContentObject().getObjectType();
        String path = containerNode.getNavigationPath();
        
        try {
        	// Each call gets a new model configured by createSASFoldersModel, so filters never
        	// carry over between calls.
        	SASFoldersModelInterface model = createSASFoldersModel();
        	
        	// add all the filters into the model
        	List<SearchFilter> searchFilters = makeContentFilterSearchFilters(filter);
        	
        	for (SearchFilter searchFilter : searchFilters) {
        		model.addSearchFilter(searchFilter);
        	}
        	
	    	ContainerNodeInterface folder = null;
	        // Type 29 containers are found by navigation path; all other types are found by the id
	        // prefix and the mapped public type name.
	        if (objectType == 29) {
	        	// metadata folders are looked up by path
		    	folder = (ContainerNodeInterface) model.getObjectByPath(path);
	        }
	        else {
	        	// The content id must contain "/", otherwise substring in getPublicObjectId throws
	        	// StringIndexOutOfBoundsException.
	        	String tmpId = getPublicObjectId(id);
                log.debug("Looking up node by id: " + tmpId);
	        	folder = (ContainerNodeInterface) model.getObject(tmpId, 
	        			getPublicTypeFromObjectType(objectType));
	        }
	        
            // A missing container becomes a checked ObjectNotFoundException that carries the
            // requested path.
            if (folder == null) {
                throw new ObjectNotFoundException(
            		"Object not found: " + path + " - " + id, path);
            }
            
            // Child navigation paths are built from this container's navigation path, not from the
            // model's own paths.
            List<NavigationNode> kids = getChildren(folder, path);

            List<NavigationNode> ret = kids;
            
            return ret;
        }
        catch (ServiceException e) {
            // The cause is logged here because only its message goes into the RuntimeException
            // below.
            log.error("Service exception getting children on container: " + path + 
                "[" + objectType + "]", e);
        	throw new RuntimeException(
                "Service exception getting children on container: " + path + 
                "[" + objectType + "] - " + e.getMessage());
        }
	    catch (RemoteException e) {
        	log.error("Remote exception getting children on container: " + path + 
                 "[" + objectType + "]", e);
	    	throw new RuntimeException(
	    		"Remotes exception getting children on container: " + path + 
                "[" + objectType + "] - " + e.getMessage());
	    }
	}

	// The type names filter twice: once as a PublicTypeFilter on the model and once against node
	// type names, and "Folder" widens the second step.
	@Override
	public List<NavigationNode> getChildrenOfTypes(ContainerNode containerNode,
			String... objectTypes) throws ObjectNotFoundException {
		return getChildren(containerNode.getContentObject().getId(),
				containerNode.getNavigationPath(),
				containerNode.getContentObject().getObjectType(),
				objectTypes);
	}
	
	// **********************
	// private methods
	// **********************
	
	private boolean isCorrectFolderType(PublicObjectNodeInterface poi, ObjectType objectType, 
			String requestedPath) {
		// filter the folder objects to only use specific types for the objectType being requested

		long objectTypeId = objectType.getId();
		
		// A type 28 whose name FolderTypeUtil counts as a folder type is accepted without
		// inspecting the node.
		if (28 == objectTypeId && FolderTypeUtil.isFolderType(objectType.getName())) {
			return true;
		}
		else if (28 == objectTypeId) { // Folder
			// Otherwise a plain Folder rejects system, users and virtual folders and reaches the
			// final return true.
			if (navigationTemplate.isSystemFolder(poi)) {
				return false;
			}
			if (navigationTemplate.isUsersFolder(poi)) {
				return false;
			}
			if (navigationTemplate.isVirtualFolder(poi)) {
				return false;
			}
		}
		else if (75 == objectTypeId) { // SystemFolder
			return navigationTemplate.isSystemFolder(poi);
		}
		else if (85 == objectTypeId) { // UserFolder
			// UserFolder accepts the users folder at once; otherwise any requested path must equal
			// the My Folder path, and the node's absolute path must equal the server's MYFOLDER
			// home folder path.
			if (navigationTemplate.isUsersFolder(poi)) {
				return true;
			}
			try {
				// Example: requestedPath null gives isPathCorrect true, so only the absolute path
				// comparison decides.
				boolean isPathCorrect =
						requestedPath == null || requestedPath.equals(
								metadataTemplate.getMyFolderPath());

				if (!isPathCorrect) {
					return false;
				}

				String absolutePath = poi.getPathUrl().getAbsolutePath();
				return absolutePath.equals(metadataTemplate.getServer().getHomeFolder(null,
						UserFolderType.MYFOLDER, null).getPathUrl().getAbsolutePath());
			} catch (ServiceException e) {
				// Checked exceptions from the server lookup are logged and rethrown unchecked with
				// their message only.
				log.error("Service exception", e);
				throw new RuntimeException("Service exception - " + e.getMessage());
			} catch (RemoteException e) {
				log.error("Remote exception", e);
				throw new RuntimeException("Remote exception - " + e.getMessage());
			}
		}
		else if (30 == objectTypeId) { // Folder.Virtual
			return navigationTemplate.isVirtualFolder(poi);
		}
		else if (167 == objectTypeId) { // Folder.SecuredData
			return navigationTemplate.isSecuredDataFolder(poi);
		}
		else if (104 == objectTypeId) { // HistoryFolder
			return navigationTemplate.isHistoryFolder(poi);
		}
		else if (76 == objectTypeId) { // FavoritesFolder
			return navigationTemplate.isFavoritesFolder(poi);
		}
		else if (78 == objectTypeId) { // FavoritesGroup
			return navigationTemplate.isFavoritesGroup(poi);
		}
		else if (77 == objectTypeId) { // SearchFolder
			// Search folders are recognised by their public type name rather than by a template
			// predicate.
			return isSearchFolder(poi);
		}
		else if (105 == objectTypeId) { // RepositoryRootFolder
			return navigationTemplate.isRepositoryRoot(poi);
		}
		
		// Type ids not listed above accept any node.
		return true;
	}
	
	private boolean isSearchFolder(PublicObjectNodeInterface node) {
		// The literal is the receiver of equals, so a null public type simply gives false.
		return "SearchFolder".equals(
				navigationTemplate.getPublicType(node));
	}
	
	private String getPublicTypeFromObjectType(long objectType) {
		// Type ids 28, 75, 85 and 105 share the public type "Folder", and 104 (HistoryFolder) maps
		// to "FavoritesFolder"; unlisted ids return null, which callers pass on as the public
		// type.
		if (objectType == 28 || objectType == 75 
				|| objectType == 85 || objectType == 105) {
			return "Folder";
		}
		else if (objectType == 167) {
			return "Folder.SecuredData";
		}
		else if (objectType == 30) {
			return "Folder.Virtual";
		}
		else if (objectType == 76 || objectType == 104) {
			return "FavoritesFolder";
		}
		else if (objectType == 78) {
			return "FavoritesGroup";
		}
		else if (objectType == 77) {
			return "SearchFolder";
		}
		
		return null;
	}
	
	private NavigationNode getNodeFromPublicObject(PublicObjectInterface poi, String path,
			long objectTypeId) {
		// The type is resolved by id on every call; this is used for children whose type id came
		// out as -1.
		return navigationTemplate.getNodeFromPublicObject(poi, path,
				objectTypeService.getTypeById(objectTypeId), ExtendedContentNode.class);
	}
	
	private NavigationNode getChildFromPublicObject(PublicObjectNodeInterface poni, ObjectType objectType,
			String parentPath) throws ServiceException, RemoteException {
		// Folder types and types with no registered service are built locally; everything else
		// goes to the registered service by identity.
		NavigationNode ret = null;
		NodeNavigationService service = getNodeNavigationService(objectType);

		if (service == null || navigationTemplate.isFolderType(objectType.getId())) {
			// no external navigation service registered for this type or a folder type.
			// use the generic handler to create the object
			if (navigationTemplate.isFolderType(objectType.getId())) {
				// A favorites-typed child that the template reports as a history folder is retyped
				// to 104 before the node is built.
				if (objectType.getId() == 76 && navigationTemplate.isHistoryFolder(poni)) {
					// this is a history folder instead of a favorites
					objectType = objectTypeService.getTypeById(104);
				}
				isCorrectFolderType(poni, objectType, null);
			}
			ret = navigationTemplate.getNodeFromPublicObject(poni, getPath(parentPath,
					poni.getName()), objectType, ExtendedContentNode.class);
		}
		else {
			// The delegated service receives only the type id and content id, so the navigation
			// path is set on its node afterwards.
			ret = service.getObjectById(new ObjectIdentity(objectType.getId(), navigationTemplate.getContentId(poni)));
			if (ret != null) {
				// set the navigation path on the node - the registered service doesn't know about this path
				ret.setNavigationPath(getPath(parentPath, poni.getName()));;
			}
		}

		return ret;
	}

	private NodeNavigationService getNodeNavigationService(ObjectType objectType) {
		String objectTypeName = objectType.getName();
		// Only container types fall back to containerServices; a non-container with no node
		// service yields null.
		NodeNavigationService service = nodeServices.getService(objectTypeName);
		
		if (service == null && objectType.isContainer()) {
			// fall back to the container services for container types
			service = (NodeNavigationService) containerServices.getService(objectTypeName);
		}
		
		return service;
	}
	
	private String getPath(String parentPath, String name) {
		// Example: parent "/" and name "Reports" give "/Reports"; parent "/Shared" gives
		// "/Shared/Reports".
		return "/".equals(parentPath) ? "/" + name : parentPath + "/" + name;
	}
	
	private List<NavigationNode> getChildren(ContainerNodeInterface folderNode, String parentPath) 
			throws ServiceException, RemoteException {
		List<PublicObjectNodeInterface> kids = folderNode.getChildren();

		List<NavigationNode> ret = new ArrayList<NavigationNode>(kids.size());

		// The cache lives for this call only; one getTypeByName call serves every child with the
		// same type name.
		Map<String, ObjectType> objectTypeCache = new HashMap<String, ObjectType>(10);

		// object types looked up by name are cached in objectTypeCache
		for (PublicObjectNodeInterface kid : kids) {
			ObjectType objectType = null;
			long objectTypeId;

			// Folder children take their type id from the folder node itself, and their ObjectType
			// is resolved by id further down.
			if (kid instanceof FolderNodeInterface) {
				objectTypeId = navigationTemplate.getFolderTypeFromFolderNode(
						(FolderNodeInterface) kid);
			}
			else {
				TypeDescriptorInterface tdi = kid.getTypeDescriptor();

				if (tdi != null) {
					String typeName = tdi.getTypeName();

					// containsKey is used, so a name that resolved to null is cached as null and
					// not looked up again.
					if (objectTypeCache.containsKey(typeName)) {
						objectType = objectTypeCache.get(typeName);
					}
					else {
						objectType = objectTypeService.getTypeByName(typeName);
						objectTypeCache.put(typeName, objectType);
					}

					// A child with no type descriptor or an unknown type name gets the marker -1.
					objectTypeId = objectType == null ? -1 : objectType.getId();
				}
				else {
					objectTypeId = -1;
				}

			}

			// Children with id -1 skip service delegation and are built directly by the template
			// with type id -1.
			if (objectTypeId == -1) {
				// no object type could be resolved for this child
				NavigationNode node = getNodeFromPublicObject(kid, getPath(parentPath, kid.getName()),
						objectTypeId);

				if (node != null) {
					ret.add(node);
				}
				continue;
			}

			if (objectType == null) {
				// Only folder children reach here without an ObjectType, because non-folder
				// children already have one from the cache.
				objectType = objectTypeService.getTypeById(objectTypeId);
			}

			NavigationNode node = getChildFromPublicObject(kid, objectType, parentPath);
			// Children for which no node is produced are left out, so the result can be shorter
			// than the model's child list.
			if (node != null) {
				ret.add(node);
			}
		}

		return ret;
	}

	private List<NavigationNode> getChildren(String id, String path, long objectType, String... objectTypes) 
			throws ObjectNotFoundException {
        try {
        	boolean all_folders = false;
    		SASFoldersModelInterface model = createSASFoldersModel();
    		
        	// A null array adds no model filter; otherwise the names go to the model and are
        	// scanned once for "Folder".
        	if (objectTypes != null) {
		    	PublicTypeFilter filter = new PublicTypeFilter(Arrays.asList(objectTypes));
		    	model.addSearchFilter(filter);
		    	
		    	for (String nextType : objectTypes) {
		    		if (nextType.equals("Folder")) {
		    			all_folders = true;
		    			break;  // No point in searching through the rest of the list.
		    		}
		    	}
        	}
	    	
	    	ContainerNodeInterface folder = null;
	        // Same container lookup as the filtered getChildren: type 29 by path, others by id
	        // prefix and public type.
	        if (objectType == 29) {
	        	// metadata folders are looked up by path
		    	folder = (ContainerNodeInterface) model.getObjectByPath(path);
	        }
	        else {
	        	String tmpId = getPublicObjectId(id);
                log.debug("Looking up node by id: " + tmpId);
	        	folder = (ContainerNodeInterface) model.getObject(tmpId, 
	        			getPublicTypeFromObjectType(objectType));
	        }
	        
            if (folder == null) {
                throw new ObjectNotFoundException(
            		"Object not found: " + path + " - " + id, path);
            }
            
            List<NavigationNode> kids = getChildren(folder, path);
            
            List<NavigationNode> ret;
            
            // Without a type list the converted children are returned as they are.
            if (objectTypes == null) {
            	ret = kids;
            }
            else {
            	ret = new ArrayList<NavigationNode>();
            	List<String> objectTypeList = Arrays.asList(objectTypes);
            	
            	for (NavigationNode node : kids) {
            		// Example: with types {"Folder"}, a child is kept if FolderTypeUtil counts its
            		// type id as a folder and the id is not 75 (SystemFolder); a SystemFolder
            		// child is kept only if its type name is itself in the list.
            		if (node.getContentObject().getObjectType() != 75 && all_folders &&
            				FolderTypeUtil.isFolderType(node.getContentObject().getObjectType())) {
            			ret.add(node);
            		}
            		else if (objectTypeList.contains(node.getContentObject().getObjectTypeName())) {
            			ret.add(node);
            		}
            	}
            }
            
            return ret;
        }
        catch (ServiceException e) {
            // The cause is logged here because only its message goes into the RuntimeException
            // below.
            log.error("Service exception getting children on container: " + path + 
                "[" + objectType + "]", e);
        	throw new RuntimeException(
                "Service exception getting children on container: " + path + 
                "[" + objectType + "] - " + e.getMessage());
        }
	    catch (RemoteException e) {
        	log.error("Remote exception getting children on container: " + path + 
                 "[" + objectType + "]", e);
	    	throw new RuntimeException(
	    		"Remotes exception getting children on container: " + path + 
                "[" + objectType + "] - " + e.getMessage());
	    }
	}

	private SASFoldersModelInterface createSASFoldersModel() throws ServiceException, RemoteException {
		// The model runs against the current user's server from metadataTemplate.
		SASFoldersModelInterface model = FolderModelFactory.createSASFoldersModel(metadataTemplate.getServer());
		ModelConfiguration config = model.getConfiguration();
        ResultDetails objectDetails = config.getObjectDetails();
        // Child objects are fetched with dates, description, keywords and responsible parties,
        // which the date, keyword and responsibility filters compare against.
        objectDetails.setDatesIncluded(true);
        objectDetails.setDescriptionIncluded(true);
        objectDetails.setKeywordsIncluded(true);
        objectDetails.setResponsiblePartiesIncluded(true);
        // Empty values are included, and the model is told to bypass its cache on every call.
        config.setIncludeEmptyValues(true);
        config.setBypassingCache(true);
        
		return model;
	}
	
	private String getPublicObjectId(String contentId) {
		// Example: "A5B/C7" gives "A5B"; the prefix ends at the first "/", and an id without "/"
		// makes substring throw.
		String tmpId = contentId.substring(0, contentId.indexOf("/"));
		
		return tmpId;
	}
	
	// Each criterion that is set adds one filter, so an empty criteria object gives an empty list;
	// a null filter argument throws NullPointerException.
	List<SearchFilter> makeContentFilterSearchFilters(ContentFilterCriteria filter) {
		List<SearchFilter> result = new ArrayList<SearchFilter>();
		
		if (filter.getName() != null) {
			SearchOperator operator = SearchOperator.EQUALS;
			
			// The operator defaults to EQUALS; MATCH_CONTAINS and MATCH_STARTSWITH are distinct
			// values, so at most one override applies.
			if (filter.getNameTypeMatch() == ContentMatchType.MATCH_CONTAINS) {
				operator = SearchOperator.CONTAINS;
			}
			
			if (filter.getNameTypeMatch() == ContentMatchType.MATCH_STARTSWITH) {
				operator = SearchOperator.STARTSWITH;
			}
			
			ObjectNameFilter nameFilter = new ObjectNameFilter(filter.getName(), 
					filter.isIncludeDescription(), operator);
			result.add(nameFilter);
		}
		
		if (filter.getBefore() != null || filter.getSince() != null) {
			DateFilter dateFilter = null;
			// The useModifiedDate flag chooses which date the filter compares, modified or
			// created.
			DateFilter.DateType dateType = filter.isUseModifiedDate() ? DateFilter.DateType.MODIFIED_DATE :
				DateFilter.DateType.CREATED_DATE;
			
			if (filter.getBefore() != null && filter.getSince() != null) {
				// Both bounds set give a range from since to before.
				dateFilter = new DateFilter(dateType, filter.getSince(), filter.getBefore());
			}
			else if (filter.getSince() != null) {
				// Only since set uses the single-date constructor.
				dateFilter = new DateFilter(dateType, filter.getSince());
			}
			else {
				// Only before set uses the epoch, Date(0L), as the lower bound, so everything up
				// to before matches.
				dateFilter = new DateFilter(dateType, new Date(0L), filter.getBefore());
			}
			
			result.add(dateFilter);
		}
		
		if (filter.getKeywords() != null) {
			KeywordFilter keywordFilter = new KeywordFilter(filter.getKeywords());
			result.add(keywordFilter);
		}
		
		if (filter.getResponsibilityUser() != null) {
			// The filter is added only when a user is set; the role is passed along even if it is
			// null.
			ResponsibilitiesFilter responsibilitiesFilter = new ResponsibilitiesFilter(
					filter.getResponsibilityUser(), filter.getResponsibilityRole());
			result.add(responsibilitiesFilter);
		}
		
		if (filter.getTypes() != null) {
			// This model type filter is separate from the one built from a type array in the other
			// getChildren.
			PublicTypeFilter publicTypeFilter = new PublicTypeFilter(filter.getTypes());
			result.add(publicTypeFilter);
		}

		return result;
	}
}
