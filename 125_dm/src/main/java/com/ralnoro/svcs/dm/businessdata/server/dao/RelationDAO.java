package com.ralnoro.svcs.dm.businessdata.server.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.common.client.Embeddable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lookup.client.LookupService;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.relationship.client.Relationship;
import com.ralnoro.svcs.content.relationship.client.RelationshipDirection;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.RelationshipService;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.content.relationship.client.ResourceAttribute;
import com.ralnoro.svcs.content.relationship.client.ResourceFilter;
import com.ralnoro.svcs.dm.businessdata.relationships.client.model.IRelationshipItem;
import com.ralnoro.svcs.dm.businessdata.relationships.server.model.RelationshipItem;
import com.ralnoro.svcs.dm.businessdata.relationships.server.model.RelationshipItemEx;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;

public class RelationDAO
{
    /**
     * Fragment placed between the subject id and its object type in log messages.
     */
    private static final String TYPE = " type:";
    private static final String ERROR_REMOVING_RELATIONSHIPS = "Error removing relationships for subject:";

    private static final int OMR_ID_LENGTH = 8;
    /**
     * The separator sits right after the 8-character repository part, so its index equals
     * OMR_ID_LENGTH.
     */
    private static final int OMR_ID_SEPARATOR_INDEX = OMR_ID_LENGTH;
    private static final char OMR_ID_SEPARATOR = '.';
    /**
     * With String.matches the whole string must match, so each part must be exactly 8 uppercase
     * letters or digits. The trailing '?' does not make the group optional, and lowercase ids are
     * rejected.
     */
    private static final String OMR_ID_PATTERN = "[A-Z0-9]{8}?";
    private static final long COLUMN_TYPE_ID = 33;
    private static final long JOB_TRANSFORMATION_TYPE_ID = 228;

    /**
     * This cap is applied to resource labels both on creation and on update.
     */
    private static final int MAX_RESOURCE_LABEL_LENGTH = 255;

    /**
     * The relationship service is the bean qualified "runAsRelationshipService", not any other
     * RelationshipService bean.
     */
    @Autowired
    @Qualifier("runAsRelationshipService")
    private RelationshipService _relationshipService;

    @Autowired
    private ObjectTypeService _objectTypeService;

    @Autowired
    private LookupService _lookupService;

    @Log
    private Logger _logger;

    @Autowired
    private ApplicationContext applicationContext;

    private MiscDAO _misc;

    /******************************************************************************
     * Convert an LMS Resource to a IRelationshipItem which has a different type
     * of implementation
     * 
     * @param resourceNode - an LMS Resource
     * @return IRelationshipItem - a IRelationshipItem
     */
    private IRelationshipItem convertToRelationshipItem(Resource resourceNode) {
        // The item always keeps the resource's id, label and type. A failure while copying
        // attributes is only logged, and the partly filled item is still returned.
        long type = resourceNode.getObjectType();

        IRelationshipItem relationshipItem = new RelationshipItem(
                resourceNode.getId(), resourceNode.getLabel(),
                type);

        try {
            Map<String, String> attributes = resourceNode.getAttributes();
            Set<Map.Entry<String, String>> entries = attributes.entrySet();

            for (Map.Entry<String, String> attributeEntry : entries) {
                relationshipItem.setAttribute(attributeEntry.getKey(),
                        attributeEntry.getValue());
            }
        } catch (Exception e) {
            _logger.warn("Failed to add attributes to relationshipItem id:"
                    + resourceNode.getId() + " label:" + resourceNode.getLabel(), e);
        }

        return relationshipItem;
    }


    /******************************************************************************
     * Convert an LMS Resource to a IRelationshipItem which has a different type
     * of implementation but this one contains attributes.
     * 
     * @param resourceNode - an LMS Resource
     * @return IRelationshipItem - a IRelationshipItem
     */
    private IRelationshipItem convertToRelationshipItemEx(Resource resourceNode) {
        // Same conversion as convertToRelationshipItem, but it builds a RelationshipItemEx.
        long type = resourceNode.getObjectType();

        IRelationshipItem relationshipItemEx = new RelationshipItemEx(
                resourceNode.getId(), resourceNode.getLabel(),
                type);

        try {
            Map<String, String> attributes = resourceNode.getAttributes();
            Set<Map.Entry<String, String>> entries = attributes.entrySet();

            for (Map.Entry<String, String> attributeEntry : entries) {
                relationshipItemEx.setAttribute(attributeEntry.getKey(),
                        attributeEntry.getValue());
            }
        } catch (Exception e) {
            _logger.warn("Failed to add attributes to relationshipItem id:"
                    + resourceNode.getId() + " label:" + resourceNode.getLabel(), e);
        }

        return relationshipItemEx;
    }

    /**
     * Search for resources with a partial label string. The labels and the search
     * string are upper cased before comparing, so the search is case insensitive.
     * 
     * @param searchStr keyword contained within search string
     * @param itemTypes comma delimited string of types to search within
     * @return an array of items matching search
     */
    public IRelationshipItem[] search(String searchStr, String itemTypes) {
        List<IRelationshipItem> matches = new ArrayList<IRelationshipItem>();
        List<Resource> resources = null;

        if (searchStr != null) {
            boolean useAllTypes = false;

            // itemTypes must be non-null whenever searchStr is. An empty string selects every type
            // except the BDN-managed ones.
            if (itemTypes.length() == 0) {
                useAllTypes = true;
            }

            // Holds the ObjectType instances whose ids are sent to getResourcesByType.
            List<ObjectType> filteredTypes = new ArrayList<ObjectType>();

            if (useAllTypes) {
                List<ObjectType> types = _objectTypeService.getAllTypes();

                for (ObjectType type : types) {
                    long oid = type.getId();

                    if (!isBDNManagedType(oid)) {
                        filteredTypes.add(type);
                    }
                }

            } else {
                // Names are not trimmed, so "a, b" looks up " b". Names that do not resolve are
                // dropped silently.
                String[] types = itemTypes.split(",");

                for (String type : types) {
                    ObjectType objType = _objectTypeService.getTypeByName(type);

                    if (objType != null) {
                        if (!isBDNManagedType(objType.getId())) {
                            filteredTypes.add(objType);
                        }
                    }
                }
            }

            // An empty type selection still reaches the service, as an empty id array.
            int len = filteredTypes.size();

            long[] objTypes = new long[len];

            for (int i = 0; i < len; i++) {
                // Ids are copied in the same order as the filtered types.
                objTypes[i] = filteredTypes.get(i).getId();
            }

            try {
                resources = this._relationshipService.getResourcesByType(objTypes);

                // Every resource of the chosen types is loaded and filtered here. Labels are
                // compared upper-cased, and resources without a label never match. An empty search
                // string matches every labelled resource.
                for (Resource resource : resources) {
                    if (resource.getLabel() != null
                            && resource.getLabel().toUpperCase()
                                    .contains(searchStr.toUpperCase())) {
                        matches.add(convertToRelationshipItem(resource));
                    }
                }
            } catch (RelationshipException e) {
                // On a service error the matches gathered before it are still returned.
                _logger.warn("Error loading resources from RelationshipService", e);
            }
        }

        return matches.toArray(new IRelationshipItem[matches.size()]);
    }

    /**
     * Search for resources whose label contains the search string, using a resource
     * filter on the relationship service. At most limit items are returned.
     * 
     * @param searchStr keyword contained within search string
     * @param itemTypes comma delimited string of types to search within
     * @return an array of items matching search
     */
    public IRelationshipItem[] searchEx(String searchStr, String itemTypes, int start, int limit) {
        List<Resource> listResource = new ArrayList<Resource>();
        List<IRelationshipItem> matches = new ArrayList<IRelationshipItem>();

        if (searchStr != null) {
            boolean useAllTypes = false;

            if (itemTypes.length() == 0) {
                useAllTypes = true;
            }

            List<String> filteredTypes = new ArrayList<String>();
            List<ObjectType> allTypes = _objectTypeService.getAllTypes();
            Map<String, Long> typeNameIdMap = new HashMap<String, Long>();
            for (ObjectType oType : allTypes) {
                // The map is keyed by type name. If two types share a name, the later one wins.
                typeNameIdMap.put(oType.getName(), oType.getId());
            }
            if (useAllTypes) {
                for (ObjectType type : allTypes) {
                    long oid = type.getId();

                    if (!isBDNManagedType(oid)) {
                        filteredTypes.add(type.getName());
                    }
                }

            } else {
                String[] types = itemTypes.split(",");

                for (String typeName : types) {
                    Long objTypeId = typeNameIdMap.get(typeName);

                    if (objTypeId != null) {
                        if (!isBDNManagedType(objTypeId)) {
                            filteredTypes.add(typeName);
                        }
                    }
                }
            }

            // When no requested type survives the filter, the service is not called and an empty
            // array is returned.
            if (filteredTypes.size() > 0) {
                try {
                    ResourceFilter rf = new ResourceFilter();
                    if (searchStr != null) {
                        // escape out special characters
                        searchStr = searchStr.replaceAll("\\\\", "\\\\\\\\");
                        searchStr = searchStr.replaceAll("_", "\\\\_");
                        searchStr = searchStr.replaceAll("%", "\\\\%");
                    }
                    rf.setLabel(searchStr);
                    rf.setTypes(filteredTypes);
                    rf.setLabelMatchType("CONTAINS");
                    listResource = _relationshipService.getResources(rf);
                    
                    // This runs after the service has returned every match. Copying the sublist
                    // detaches the result from the full list. A negative limit makes subList throw,
                    // and that exception is not caught here.
                    int from = Math.min(Math.max(start, 0), listResource.size());
                    int to = from + Math.min(limit, listResource.size() - from);
                    if (from > 0 || listResource.size() > limit) {
                        listResource = new ArrayList<Resource>(listResource.subList(from, to));
                    }
                    
                    for (Resource resource : listResource) {
                        matches.add(convertToRelationshipItemEx(resource));
                    }
                } catch (RelationshipException e) {
                    // Failures are logged only at debug level, and the caller gets whatever was
                    // collected so far, normally an empty array.
                    _logger.debug("Error loading resources from RelationshipService", e);
                }
            }
        }

        return matches.toArray(new IRelationshipItem[matches.size()]);
    }

    public boolean addRelationships(String type, String name, String objectId,
            List<Resource> resources) {

        // The subject is found or, given a name, created through getResource. An unknown type name
        // yields no subject, and nothing is added.
        Resource subject = getResource(type, name, objectId);
        if (subject == null) {
            _logger.warn("No resource for subject type:" + type + " oid:" + objectId);
            return false;
        }
        RelationshipModel model = new RelationshipModel(subject);

        for (Resource res : resources) {

            Relationship relationship = createRelationship(res, null);
            model.addRelationship(relationship);
        }

        return addRelationships(model);
    }

    public boolean addRelationships(Resource subject, String relationshipType,
            List<Resource> resources) {

        RelationshipModel model = new RelationshipModel(subject);

        for (Resource res : resources) {

            Relationship relationship = createRelationship(res, relationshipType);
            model.addRelationship(relationship);
        }

        return addRelationships(model);
    }

    public boolean addRelationships(Resource subject, List<Relationship> relationshipNodes) {

        RelationshipModel model = new RelationshipModel(subject);
        model.addRelationships(relationshipNodes);

        return addRelationships(model);
    }

    /**
     * True means the service call returned. Only RelationshipException is turned into false; other
     * exceptions reach the caller.
     */
    public boolean addRelationships(RelationshipModel model) {
        boolean rc = false;

        try {
            _relationshipService.addRelationships(model);
            rc = true;
        } catch (RelationshipException e) {
            Resource subject = model.getResource();
            _logger.warn("Error adding relationships for subject:"
                    + subject.getId() + TYPE + subject.getObjectType(), e);
        }

        return rc;
    }

    public Relationship createRelationship(Resource res, String relationshipType) {

        Relationship relationship = null;

        // A null relationship type falls back to the type "A". The addRelationships overload that
        // takes a type name always passes null here.
        if (relationshipType == null) {

            relationship = new Relationship(res, "A");

        } else {

            relationship = new Relationship(res, relationshipType);
        }

        return relationship;
    }

    public boolean removeRelationships(Resource resource, String relationshipType,
            List<Resource> dependentResources) {
        boolean rc = false;

        try {
            // All relationships are removed only when both the type and the dependents are null.
            // If just one is null, the call still goes to the selective remove.
            if (relationshipType == null && dependentResources == null) {
                _relationshipService.removeAllRelationships(resource);
                rc = true;
            } else {
                _relationshipService.removeRelationships(resource, relationshipType,
                        dependentResources);
                rc = true;
            }
        } catch (RelationshipException e) {
            _logger.warn(ERROR_REMOVING_RELATIONSHIPS + resource.getId() + TYPE
                    + resource.getObjectType(), e);
        } catch (ObjectNotFoundException e) {
            _logger.warn(ERROR_REMOVING_RELATIONSHIPS + resource.getId() + TYPE
                    + resource.getObjectType(), e);
        }

        return rc;
    }

    /**
     * Replace the relationships of a subject with the relationships in the model
     * 
     * @param model - Model containing the subject resource and all its relationships
     * @return true if update is successful, false otherwise
     */
    public boolean updateRelationships(RelationshipModel model) {

        boolean rc = false;
        Resource resource = model.getResource();

        try {
            // The subject's existing relationships are replaced by the ones in the model, not
            // merged with them.
            _relationshipService.replaceRelationships(model);
            rc = true;
        } catch (RelationshipException e) {
            _logger.warn("Error updating relationships for subject:" + resource.getId()
                    + TYPE + resource.getObjectType(), e);
        } catch (ObjectNotFoundException e) {
            _logger.warn("Error updating relationships for subject:" + resource.getId()
                    + TYPE + resource.getObjectType(), e);
        }

        return rc;
    }

    public List<Relationship> getRelationships(Resource resource,
            String relationshipType, RelationshipDirection direction,
            String objectTypeName) {
        Long objectTypeID = toObjectTypeID(objectTypeName);
        // Null is returned for an unknown type name, for a service error and for a missing model.
        // Callers cannot tell these cases apart from the result.
        if (objectTypeID == null) {
            return null;
        }

        // Both filters are single-element lists. A null relationshipType is passed on as a null
        // element, not as an empty list.
        List<String> relationshipTypes = new ArrayList<String>(1);
        relationshipTypes.add(relationshipType);
        List<Long> objectTypeIDs = new ArrayList<Long>(1);
        objectTypeIDs.add(objectTypeID);
        try {
            RelationshipModel model = _relationshipService.getRelationships(resource,
                    relationshipTypes, direction, objectTypeIDs);
            if (model != null) {
                return model.getRelationships();
            }
            _logger.warn("No model returned from getRelationships");
        } catch (RelationshipException e) {
            _logger.warn("Error getting relationships for subject:" + resource.getId()
                    + TYPE + resource.getObjectType(), e);
        }

        return null;
    }

    public Long toObjectTypeID(String objectTypeName) {
        ObjectType type = _objectTypeService.getTypeByName(objectTypeName);

        if (type != null) {
            return type.getId();
        }
        _logger.warn("Missing object type: " + objectTypeName);

        return null;
    }

    public boolean removeAllRelationships(Resource resource) {

        // True only when the service call completes without a relationship or not-found error.
        try {
            _relationshipService.removeAllRelationships(resource);
            return true;
        } catch (RelationshipException e) {
            _logger.warn(ERROR_REMOVING_RELATIONSHIPS + resource.getId() + TYPE
                    + resource.getObjectType(), e);
        } catch (ObjectNotFoundException e) {
            _logger.warn(ERROR_REMOVING_RELATIONSHIPS + resource.getId() + TYPE
                    + resource.getObjectType(), e);
        }
        return false;
    }


    /**
     * A null is returned, not thrown, for an unknown type name.
     */
    public Resource getResource(String typeName, String name, String oid) {
        ObjectType objectType = _objectTypeService.getTypeByName(typeName);

        if (objectType == null) {
            _logger.warn("Failed to get object type from service: {}", typeName);
            return null;
        }

        return acquireResource(objectType.getId(), name, oid);
    }


    public Resource acquireResource(long typeId, String name, String oid) {

        Resource res = null;

        try {
            res = _relationshipService.getResource(typeId, oid);

            // A resource is created only when a name is given. Callers passing a null name get
            // null for an unknown id. The name is cut to MAX_RESOURCE_LABEL_LENGTH before
            // creation.
            if (res == null && name != null) {
                name = DAOUtil.truncate(name, MAX_RESOURCE_LABEL_LENGTH);

                res = _relationshipService.createResource(name, typeId, oid);
            }

            // Each entry of the attribute list is applied again through setAttribute, so the
            // returned resource exposes them through that accessor as well.
            if (res != null) {
                List<ResourceAttribute> attributeMap = res.getAttributeMap();

                for (ResourceAttribute attribute : attributeMap) {
                    res.setAttribute(attribute.getName(), attribute.getValue());
                }
            }

        } catch (RelationshipException e) {

            _logger.warn("Failed to get/create resource resource ", e);

        } catch (ObjectExistsException e) {

            _logger.warn("Failed to get/create resource resource ", e);
        }
        return res;
    }


    /**
     * Null is returned when the service reports an error or an existing object.
     */
    public Resource createResource(Resource resource) {

        Resource res = null;

        try {

            res = _relationshipService.createResource(resource);

        } catch (RelationshipException e) {

            _logger.warn("Failed to create resource resource ", e);

        } catch (ObjectExistsException e) {

            _logger.warn("Failed to create resource resource ", e);
        }
        return res;
    }


    public boolean[] isExistingInRelationships(String[] types, String[] ids) {

        // The ids array must be at least as long as types. Entries with an unknown type name or a
        // null id stay false, as do those that fail lookup.
        boolean[] ret = new boolean[types.length];

        for (int i = 0; i < types.length; i++) {

            ObjectType objectType = _objectTypeService.getTypeByName(types[i]);

            if (objectType != null && ids[i] != null) {

                try {

                    ret[i] = _relationshipService.getResource(objectType.getId(), ids[i]) != null;

                } catch (RelationshipException e) {

                    ret[i] = false;
                }
            }
        }

        return ret;
    }

    public boolean updateResource(String type, String oid, Map<String, String> attributes) {
        
        // Both oid and type are required; either being null returns false before any lookup.
        if (oid == null) {
            _logger.warn("Failed to update resource oid is null");
            return false;
        }
        if (type == null) {
            _logger.warn("Failed to update resource object type is null");
            return false;        
        }
        
        boolean rc = false;

        // we need resource to update so get it
        Resource res = getResource(type, null, oid);
        if (res == null) {
            _logger.warn("Failed to update as resource doesn't exist."
                    + " Resource type:" + type + " oid:" + oid);
        } else if (attributes != null && attributes.size() > 0){           
            
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                res.setAttribute(entry.getKey(), entry.getValue());
            }  
            rc = updateResource(res);
        }
         
        return rc;
    }

    public boolean updateResource(Resource resource) {
        
        boolean rc = false;
        
        try {
            // The caller's resource is changed in place. Its label is cut to
            // MAX_RESOURCE_LABEL_LENGTH before being sent.
            String label = resource.getLabel();
            label = DAOUtil.truncate(label, MAX_RESOURCE_LABEL_LENGTH);
            resource.setLabel(label);
            
            this._relationshipService.updateResource(resource);
            rc = true;
        } catch (RelationshipException e) {
            _logger.warn("Failed to update resource ", e);
        }  
        
        return rc;
    }
    
    /**
     * Any number of type ids may be passed, all in one fetch.
     */
    public void deleteResourcesByType(long... objectTypes) {
        try {
            List<Resource> resources = _relationshipService.getResourcesByType(objectTypes);
            // A missing resource is logged and skipped, so the remaining resources are still
            // deleted. A RelationshipException from any delete ends the loop, and the resources
            // after it are left in place.
            for (Resource resource : resources) {
                try {
                    _relationshipService.deleteResource(resource);
                }
                catch (ObjectNotFoundException ex) {
                    // The resource itself is logged through its toString.
                    _logger.error("Failed to delete resource {}. Skipping {}.", resource, ex.getObjectNotFound());
                }
            }
        }
        catch (RelationshipException ex) {
            _logger.error("Error deldeting resources {}.", ex.getMessage());
        }
    }

    /**
     * Both type and oid are required; either being null returns false without calling the service.
     */
    public boolean deleteResource(String type, String oid) {
                
        if (oid == null) {
            _logger.warn("Failed to delete resource oid is null");
            return false;
        }
        if (type == null) {
            _logger.warn("Failed to delete resource object type is null");
            return false;        
        }
        
        boolean rc = false;
        
        // we need resource to edit so get it
        Resource res = getResource(type, null, oid);
        
        if (res == null) {
            _logger.warn("Failed to delete resource type:" + type + " oid:" + oid);
        } else {           
            // getResource was called with a null name, so a missing resource is never created just
            // to be deleted.
            rc = deleteResource(res);           
        }
               
        return rc;
    }

    public boolean deleteResource(Resource resource) {
        
        boolean rc = false;
        
        try {
            _relationshipService.deleteResource(resource);
            rc = true;
        } catch (RelationshipException e) {
            _logger.warn("Failed to get/create resource ", e);
        } catch (ObjectNotFoundException e) {
            _logger.warn("Failed to delete resource ", e);
        }   
        return rc;
    }

    /**
     * Types 6001, 6002, 6003 and 151 are never returned by search or searchEx, whether chosen
     * explicitly or through the all-types default.
     */
    public boolean isBDNManagedType(long typeId) {

        // return whether the 'typeId' is a type BDN managed object
        return 6001 == typeId ||
               6002 == typeId ||
               6003 == typeId ||
               151  == typeId;
    }
    
    /**
     * Get paths for the array input DQ types and ids
     * @param types Object types
     * @param ids Object ids
     * @return Paths
     */
    public String []getPaths(long[] types, String[] ids)
    {
        // allocate object to hold paths
        String []paths = new String[types.length];
        
        // allocate list to hold batched identities for underlying lookup service
        List<ObjectIdentity> listIdentities = new ArrayList<>();        
        // allocate set of identities to hold ids to be batched to lookup service
        Set<ObjectIdentity> setColumnParentIdentities = new HashSet<>();

        // allocate hash map of object ids with ObjectIdentity's
        Map<String, ObjectIdentity> mapIdentities = new HashMap<>();        
        // allocate hash map of object index in list to ObjectIdentity's
        Map<Integer, ObjectIdentity> mapColumnParentIdentities = new HashMap<>();
        
        // what we attempt, is lookup of input object types and ids to actual content objects
        // we do this by having list of ObjectIdentities one for each object in the input so we
        // can make one call and obtain multiple content objects
        
        // iterate through input arrays        
        for (int i = 0; i < types.length; i++) {
            
            // heuristics to decide if we worth a try to make actual lookup of object id
            if (isOMRId(ids[i]) && types[i] != JOB_TRANSFORMATION_TYPE_ID) {
                // formulate class identity that contain type's id and object id
                ObjectIdentity identity = new ObjectIdentity(types[i], ids[i]);
                // add the identity to the interim list for bulk lookup
                listIdentities.add(identity);
                // add that identity's id to the interim map for later retrieval
                mapIdentities.put(ids[i], identity);
            }
        }
        
        // bulk lookup content objects for interim object id identities
        Map<ObjectIdentity, ContentObjectDescriptor> mapDescriptors = 
                _lookupService.getContentObjectsById(listIdentities);

        // iterate through paths collected
        for (int i = 0; i < paths.length; i++) {
            
            // lookup content object descriptor for retrieved object id
            ContentObjectDescriptor descriptor = mapDescriptors.get(mapIdentities.get(ids[i]));
            
            // Entries with no descriptor keep a null path. This covers ids that failed the OMR
            // check, job transformations and ids the lookup did not find.
            if (descriptor != null) {
                // lookup content object for retrieved descriptor
                ContentComponent component = descriptor.getContentObject();
                // we will set up the object location path for content nodes
                // the path consists of tree structure where folders serve as tree leaves / nodes
                // and the path is actually relative path for where the object exit in the folder tree
                if ((Object)component instanceof ContentNode) {
                    // convert to content node
                    ContentNode content = (ContentNode)(Object)component;
                    // set location path on the output paths list
                    paths[i] = content.getPath();
                }
                else if (component instanceof Embeddable && types[i] == COLUMN_TYPE_ID) {
                    // convert to columns parent
                    Embeddable embeddable = (Embeddable)component;
                    // retrieve parent identity for the column object
                    ObjectIdentity parent = embeddable.getParentId();
                    // A column whose parent is null keeps a null path. A column with a parent gets
                    // its path from the second batch lookup below.
                    if (parent != null) {
                        // store that parent identity in hash set for bulk lookup ahead
                        setColumnParentIdentities.add(parent);
                        // keep ids for future lookup
                        mapColumnParentIdentities.put(i, parent);
                    }
                }
            }
        }
        
        // The second lookup runs only when some column has a parent. The set holds each parent
        // once, so many columns of one table cost a single identity in the batch.
        if (!setColumnParentIdentities.isEmpty()) {
            // convert set of parents to simple list
            List<ObjectIdentity> listColumnParentIdentities = Arrays
                    .asList(setColumnParentIdentities.toArray(new ObjectIdentity[setColumnParentIdentities.size()]));
            // lookup batches of parents
            Map<ObjectIdentity, ContentObjectDescriptor> mapColumnParentDescriptors = 
                    _lookupService.getContentObjectsById(listColumnParentIdentities);
            // iterate through list of columns parents
            for (Map.Entry<Integer, ObjectIdentity> entry : mapColumnParentIdentities.entrySet()) {
                // retrieve column index
                int index = entry.getKey();
                // lookup parent descriptor for retrieved object identity
                ContentObjectDescriptor descriptor = mapColumnParentDescriptors.get(entry.getValue());
                // location path for parent will be empty by default
                String path = "";
                // A column whose parent cannot be resolved gets "" rather than null. A null path
                // therefore means no parent was ever identified.
                if (descriptor != null) {
                    // lookup parent content object
                    ContentComponent component = descriptor.getContentObject();
                    // A descriptor without a content object leaves the default "" path.
                    if (component != null) {
                        // default to table / view name
                        path = component.getName();
                        // set path if it is content node
                        if ((Object)component instanceof ContentNode) {
                            // convert component to content node
                            ContentNode content = (ContentNode)(Object)component;
                            // lookup content path
                            String parentPath = content.getPath();
                            // The parent's folder path wins over its name only when that path is
                            // non-empty. Otherwise the table or view name stays as the column's
                            // path.
                            if (parentPath != null && !parentPath.isEmpty()) {
                                // table / view is located in folder which path is specified,
                                // so consider column objects as contained in that folder as well
                                path = parentPath;
                            }
                        }
                    }
                }
                // set retrieved location path
                paths[index] = path;
            }
        }
        
        return paths;
    }
    
    /**
     * Check that object id input is OMR (Open Metadata Repository) id
     * @param id Object id
     * @return True if input id is OMR id, false otherwise
     */
    private boolean isOMRId(String id) {
        // An OMR id needs at least 17 characters: 8 for the repository part, the '.' separator,
        // then 8 for the object part. For example, "A1B2C3D4.E5F6G7H8" passes. Characters after
        // index 16 are never examined.
        if (id != null && id.length() >= OMR_ID_SEPARATOR_INDEX + OMR_ID_LENGTH + 1) {
            // check separator index
            if (id.charAt(OMR_ID_SEPARATOR_INDEX) != OMR_ID_SEPARATOR) {
                return false;
            }
            // retrieve repository identification
            String reposID = id.substring(0, OMR_ID_LENGTH);
            // retrieve object identification
            String objectID = id.substring(1 + OMR_ID_SEPARATOR_INDEX, 1 + OMR_ID_SEPARATOR_INDEX + OMR_ID_LENGTH);
            // repository id and object id must correspond to the following pattern
            return reposID.matches(OMR_ID_PATTERN) && objectID.matches(OMR_ID_PATTERN);
        }
        // Null ids and ids shorter than 17 characters are rejected here.
        return false;
    }
    
    /**
     * Gives "BDN:" + database id + ":" + id. For example, id 42 with database id X gives
     * "BDN:X:42".
     */
    public String toResourceID(int id) {
        return new StringBuilder("BDN:").append(getMiscDAO().getDatabaseID()).append(':').append(id).toString();
    }
    
    private MiscDAO getMiscDAO() {
        // MiscDAO is fetched from the application context on first use and cached in this field.
        // The check is not synchronized.
        if (_misc == null) {
            _misc = (MiscDAO)applicationContext.getBean(MiscDAO.class);
        }
        return _misc;
    }
}
