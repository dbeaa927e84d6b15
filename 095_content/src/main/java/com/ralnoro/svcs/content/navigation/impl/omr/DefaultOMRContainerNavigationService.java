/*
 * Lists the children of a container held in the metadata repository as navigation nodes,
 * optionally filtered by a ContentFilterCriteria. The public getChildren turns the node's content
 * id into a repository id, builds a fresh folder model on the metadata template's server, fetches
 * the object, and hands its children to the private overload. That overload maps each child
 * through the navigation template, gives it a path under the container's navigation path, resolves
 * types by name with a per-call cache, and keeps only the nodes that pass the filter.
 */
package com.ralnoro.svcs.content.navigation.impl.omr;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;
import com.ralnoro.services.information.sasfolders.ContainerNodeInterface;
import com.ralnoro.services.information.sasfolders.FolderModelFactory;
import com.ralnoro.services.information.sasfolders.PublicObjectNodeInterface;
import com.ralnoro.services.information.sasfolders.SASFoldersModelInterface;
import com.ralnoro.services.information.search.ResultDetails;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.common.client.dao.omr.NavigationMetadataTemplate;
import com.ralnoro.svcs.content.client.util.ContentFilterUtils;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ExtendedContentNode;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.spi.ContainerNavigationSupportService;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Publishable
@Service
@Content(objectTypes = {"omrContainerNavigation"})
@PreAuthorize("isAuthenticated()")
public class DefaultOMRContainerNavigationService implements ContainerNavigationSupportService {
  private static final Logger    log = Logger.getLogger(DefaultOMRContainerNavigationService.class);
  private ObjectTypeService       objectTypeService;
  private MetadataTemplate        metadataTemplate;
  private NavigationMetadataTemplate navTemplate;

  @Autowired
  public void setObjectTypeService(ObjectTypeService objectTypeService) {
    this.objectTypeService = objectTypeService;
  }

  @Autowired
  public void setMetadataTemplate(@Qualifier("currentUserMetadataTemplate") MetadataTemplate metadataTemplate) {
    this.metadataTemplate = metadataTemplate;
  }

  @Autowired
  public void setNavigationMetadataTemplate(NavigationMetadataTemplate navTemplate){
    this.navTemplate = navTemplate;
  }

  @Override
  public List<NavigationNode> getChildren(ContainerNode containerNode) throws ObjectNotFoundException {
    // A null filter keeps every child that maps to a non-null node.
    return getChildren(containerNode, null);
  }

  @Override
  public List<NavigationNode> getChildren(ContainerNode containerNode, ContentFilterCriteria filter) throws ObjectNotFoundException{
   ContentComponent comp = containerNode.getContentObject();
   long objectType = containerNode.getObjectType();
   // The content object's id is parsed by OMRRepositoryKey, and only its id part is used for the
   // model lookup.
   String id = getMetadataId(containerNode.getContentObject());

   // This path appears only in messages: it is the node's path for a ContentNode and just its name
   // otherwise.
   String path = comp instanceof ContentNode ?  ((ContentNode)comp).getPath() : comp.getName();

   try{
     SASFoldersModelInterface model = createFolderModel();
     PublicObjectNodeInterface poi = model.getObject(id, comp.getObjectTypeName());
     // A missing object raises ObjectNotFoundException, but an existing object that is not a
     // container yields null after a warning, not an empty list.
     if(poi == null){
       throw new ObjectNotFoundException("Object not found: " + path + " - " + id, path);
     }

     if(!(poi instanceof ContainerNodeInterface)){
       log.warn("The object " + path + " is not a valid container type.  Can't retrieve its children.");
       return null;
     }else{
       // Child paths are built from the node's navigation path, not from the message path above.
       return getChildren((ContainerNodeInterface)poi, containerNode.getNavigationPath(), filter);
     }

   }catch(ServiceException e){
     // Checked ServiceException and RemoteException are rethrown unchecked, with the path, the
     // type id and the cause's message in the text.
     log.error("Service exception getting children on container: " + path + "[" + objectType + "]", e);
     throw new RuntimeException("Service exception getting children on container: " + path + "[" + objectType + "] - " + e.getMessage());
  }catch(RemoteException e){
    log.error("Remote exception getting children on container: " + path + "[" + objectType + "]", e);
    throw new RuntimeException("Remote exception getting children on container: " + path + "[" + objectType + "] - " + e.getMessage());
  }
  }

  @Override
  public List<NavigationNode> getChildrenOfTypes(
      ContainerNode containerNode, String... objectTypes)
      throws ObjectNotFoundException {
    ContentFilterCriteria criteria = null;
    // A null array means no filter, so all children come back; otherwise the names become the
    // filter's type list.
    if (objectTypes != null) {
      criteria = new ContentFilterCriteria();
      criteria.setTypes(Arrays.asList(objectTypes));
    }
    return getChildren(containerNode, criteria);
  }

  private List<NavigationNode> getChildren(ContainerNodeInterface container, String parentPath, ContentFilterCriteria filter) throws RemoteException, ServiceException{
    List<PublicObjectNodeInterface> children =container.getChildren();

    // A null child list is reported as an empty list, unlike the null returned for a
    // non-container.
    if(children == null){
      return Collections.emptyList();
    }

    // The cache lives for one call only. A name whose lookup returned null is stored as null and
    // so is looked up again for each later child of that type. For example, children of known
    // types A, A, B cost two type lookups.
    Map<String, ObjectType> objectTypeCache = new HashMap<String, ObjectType>(10);

    List<NavigationNode> results = new ArrayList<NavigationNode>(children.size());
    for(PublicObjectNodeInterface child : children){
      ObjectType objectType = null;
      TypeDescriptorInterface tdi = child.getTypeDescriptor();
      // A missing descriptor and a descriptor without a type name both make the child be looked up
      // as type "Unknown".
      String typeName = tdi == null ? "Unknown" : tdi.getTypeName();

      // Fall back to "Unknown" when the descriptor has no type name
      if(typeName == null){
        typeName = "Unknown";
      }
      objectType = objectTypeCache.get(typeName);
      if(objectType == null){
        objectType = getObjectType(typeName);
        objectTypeCache.put(typeName, objectType);
      }

      NavigationNode node = navTemplate.getNodeFromPublicObject(child,
          getPath(parentPath, child.getName()),
          objectType,
          ExtendedContentNode.class);
      // Children the template cannot map (null) are dropped, and when a filter is given only
      // matching content objects survive.
      if(node != null && (filter == null || ContentFilterUtils.isFilterMatch(filter, node.getContentObject(),false)) ){
        results.add(node);
      }
    }
    return results;
  }

  // Each call builds a new model bound to the server of the injected metadata template. Before any
  // lookup it turns on dates, description, keywords and responsible parties in the model's object
  // details.
  private SASFoldersModelInterface createFolderModel() throws ServiceException, RemoteException{
    SASFoldersModelInterface model = FolderModelFactory.createSASFoldersModel(metadataTemplate.getServer());
    ResultDetails objectDetails = model.getConfiguration().getObjectDetails();
    objectDetails.setDatesIncluded(true);
    objectDetails.setDescriptionIncluded(true);
    objectDetails.setKeywordsIncluded(true);
    objectDetails.setResponsiblePartiesIncluded(true);

    return model;
  }

  private String getMetadataId(ContentComponent comp){
    OMRRepositoryKey key = new OMRRepositoryKey(comp.getId());
    return key.getId();
  }

  private String getPath(String parentPath, String name){
    // Joins the two parts with one slash, so "/Shared" and "Reports" give "/Shared/Reports".
    return parentPath + "/" + name;
  }

  // An unknown name maps to -1 rather than throwing.
  protected long getObjectTypeId(String typeName) {
    ObjectType type = objectTypeService.getTypeByName(typeName);
    return type == null ? -1 : type.getId();
  }

  protected String getObjectTypeName(long id) {
    ObjectType type = objectTypeService.getTypeById(id);
    // An unknown id maps to the name "Unknown".
    return type == null ? "Unknown" : type.getName();
  }

  protected ObjectType getObjectType(String typeName){
    // May return null for an unknown name; the caller caches that null and passes it on to the
    // template.
    return objectTypeService.getTypeByName(typeName);
  }
}
