/*
 * Gives business-data code one place to work with the relationship service: finding or creating
 * resources by type name and object id, searching them by label, adding, replacing, reading and
 * removing relationships, updating and deleting resources, and looking up content paths. Type
 * names are turned into numeric type ids through the object type service before any relationship
 * call is made. getResource is the shared entry point for the name-and-id overloads that add
 * relationships, update resources and delete resources. Most methods catch the service's checked
 * exceptions, log a warning, and report failure as false or null instead of throwing, so callers
 * must check the return value.
 */
package com.ralnoro.svcs.dm.businessdata.server.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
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
import com.ralnoro.svcs.dm.businessdata.relationships.client.model.IRelationshipItem;
import com.ralnoro.svcs.dm.businessdata.relationships.server.model.RelationshipItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class RelationDAO  {
    
    private static final String TYPE = " type:";
    private static final String ERROR_REMOVING_RELATIONSHIPS = "Error removing relationships for subject:";
    /**
     * An id that isOMRId accepts is two blocks of this many characters joined by the separator at
     * index 8, so it is at least 17 characters long.
     */
    private static final int OMR_ID_LENGTH = 8;
    private static final int OMR_ID_SEPARATOR_INDEX = 8;
    private static final char OMR_ID_SEPARATOR = '.';
    /**
     * With matches(), the reluctant {8}? still needs exactly eight uppercase letters or digits;
     * lowercase letters fail.
     */
    private static final String OMR_ID_PATTERN = "[A-Z0-9]{" + OMR_ID_LENGTH + "}?";
    /**
     * getPaths never looks up objects of this type id or of the one below, so their paths are
     * always null.
     */
    private static final long COLUMN_TYPE_ID = 33;
    private static final long JOB_TRANSFORMATION_TYPE_ID = 228;

    @Autowired
    @Qualifier("runAsRelationshipService")
    private RelationshipService _relationshipService;
    
    @Autowired
    private ObjectTypeService _objectTypeService;
    
    @Autowired
    private LookupService _lookupService;
    
    @Autowired
    private MiscDAO _misc;
    
	@Log
	private Logger _logger;



    /**
     * Converts a resource to a relationship item, copying the resource's attributes.
     */
    private IRelationshipItem convertToRelationshipItem(Resource resourceNode) {
        // If copying attributes throws, the item is still returned with its id, label and type,
        // plus any attributes set before the failure.
        long type = resourceNode.getObjectType();
        IRelationshipItem relationshipItem = new RelationshipItem(resourceNode.getId(), resourceNode.getLabel(), type);

        try {
            Map<String, String> attributes = resourceNode.getAttributes();

            for (Map.Entry<String, String> attributeEntry : attributes.entrySet()) {
                relationshipItem.setAttribute(attributeEntry.getKey(), attributeEntry.getValue());
            }
        }
        catch (Exception e) {
            _logger.warn("Failed to add attributes to relationshipItem id:" + resourceNode.getId() + " label:" + resourceNode.getLabel(), e);
        }
        return relationshipItem;
    }

    /**
     * Returns the relationship items whose label contains the search string,
     * ignoring case
     * 
     * @param searchStr the text to look for in the labels
     * @param itemTypes comma-separated type names; all types if empty
     */
    public IRelationshipItem[] search(String searchStr, String itemTypes) {
        
        // A null search string skips all lookups and returns an empty array. When it is not null,
        // itemTypes must not be null, because its length is read.
        List<IRelationshipItem> matches = new ArrayList<IRelationshipItem>();

        if (searchStr != null) {

            boolean useAllTypes = false;
            // An empty type list means every known type except those isBDNManagedType reports.
            if (itemTypes.length() == 0) {
                useAllTypes = true;
            } 

            List<ObjectType> filteredTypes = new ArrayList<ObjectType>();
            if (useAllTypes) {
                List<ObjectType> types = _objectTypeService.getAllTypes();
                for (ObjectType type : types) {
                    long oid = type.getId();                    
                    // Don't include types for item that we selectively query for.
                    if (!isBDNManagedType(oid)) {
                        filteredTypes.add(type);
                    }
                }
            } else {
                // Names are split on commas with no trimming, so "A, B" looks up " B". Unknown
                // names and managed types are dropped, and if none are left an empty type array is
                // sent to the service.
                String[] types =  itemTypes.split(",");
                for (String type : types) {
                    ObjectType objType = _objectTypeService.getTypeByName(type);
                    if (objType != null && !isBDNManagedType(objType.getId())) {
                        filteredTypes.add(objType);
                    }
                }

            }
            int len = filteredTypes.size();
            long[] objTypes = new long[len];
            for (int i = 0; i < len; i++) {
                objTypes[i] = filteredTypes.get(i).getId();
            }

            try {
                List<Resource> resources = _relationshipService.getResourcesByType(objTypes);
                for (Resource resource : resources) {                    
                    // Matching ignores case by upper-casing both sides, so an empty search string
                    // matches every resource that has a label. Resources with a null label never
                    // match.
                    if (resource.getLabel() != null && resource.getLabel().toUpperCase().contains(searchStr.toUpperCase())) {
                        matches.add(convertToRelationshipItem(resource));
                    }
                }
            } catch (RelationshipException e) {
                // Any matches found before the exception are still returned; the caller gets no
                // error.
                _logger.warn("Error loading resources from RelationshipService", e);
            }
        }

        return matches.toArray(new IRelationshipItem[matches.size()]);
    }
    
    /**
     * The subject is found, or created if missing, through getResource, using name as the label.
     * Each target gets the default relationship type. Returns false if no subject could be had, or
     * if adding fails.
     */
    public boolean addRelationships(String type, String name, String objectId, List<Resource> resources) {
        Resource subject= getResource(type, name, objectId);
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
    
    /**
     * Every target shares the same relationship type; a null type becomes the default "A" in
     * createRelationship.
     */
    public boolean addRelationships(Resource subject, String relationshipType, List<Resource> resources) {
     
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
     * Every addRelationships overload ends here, so a RelationshipException from any of them is
     * logged with the subject's id and type and turned into false.
     */
    public boolean addRelationships(RelationshipModel model) {
        
        boolean succeded = false;
        
        try {
         _relationshipService.addRelationships(model);
         succeded = true;
        } catch (RelationshipException e) {
            Resource subject = model.getResource();
            _logger.warn("Error adding relationships for subject:" + subject.getId() + TYPE + subject.getObjectType(), e);
        }
        return succeded;
    }
    
    public Relationship createRelationship(Resource res, String relationshipType) {
     
    	Relationship relationship = null;
    	// Passing null for the type is how callers ask for the default type.
    	if (relationshipType == null) {
    		relationship = new Relationship(res, "A"); // The default type.
    	} else {
    		relationship = new Relationship(res, relationshipType);
    	}
        return relationship;
    }

    public boolean removeRelationships(Resource resource, String relationshipType, List<Resource>dependentResources) {
        
        boolean rc = false;
        
        try {
            // Only when both the type and the list of dependents are null are all of the
            // resource's relationships removed. If just one is null, that null is passed on to the
            // filtered remove.
            if (relationshipType == null && dependentResources == null) {
                _relationshipService.removeAllRelationships(resource);
                rc = true;
            }
            else {
                _relationshipService.removeRelationships(resource, relationshipType, dependentResources);
                rc = true;
            }
            
        } catch (RelationshipException e) {
            _logger.warn(ERROR_REMOVING_RELATIONSHIPS + resource.getId() + TYPE + resource.getObjectType(), e);
        }
        catch (ObjectNotFoundException e) {
            _logger.warn(ERROR_REMOVING_RELATIONSHIPS + resource.getId() + TYPE + resource.getObjectType(), e);

        }
        return rc;
    }
    /**
     * Calls the service's replaceRelationships with the whole model, so the model should hold the
     * full set of relationships wanted for its subject. A missing subject or a service error gives
     * false.
     */
    public boolean updateRelationships(RelationshipModel model) {
        boolean rc = false;
        Resource resource = model.getResource();
        try {
            _relationshipService.replaceRelationships(model);
            rc = true;
     } catch (RelationshipException e) {
         _logger.warn("Error updating relationships for subject:" + resource.getId() + TYPE + resource.getObjectType(), e);
     }
     catch (ObjectNotFoundException e) {
         _logger.warn("Error updating relationships for subject:" + resource.getId() + TYPE + resource.getObjectType(), e);

     }
     return rc;
    }
    
    public List<Relationship> getRelationships(Resource resource, String relationshipType, 
                                                             RelationshipDirection direction, String objectTypeName) {
        // An unknown object type name stops the call before the service is used, and
        // toObjectTypeID has already logged a warning.
        Long objectTypeID = toObjectTypeID(objectTypeName);
        
        if (objectTypeID == null) {
            return null;
        }
        
        // The single relationship type and the single type id are each wrapped in a one-element
        // list, because the service takes lists for both filters.
        List<String> relationshipTypes = new ArrayList<>(1);
        relationshipTypes.add(relationshipType);
        
        List<Long > objectTypeIDs = new ArrayList<>(1);
        objectTypeIDs.add(objectTypeID);
        
         try {
             RelationshipModel  model = _relationshipService.getRelationships(resource, 
                              relationshipTypes, 
                              direction, 
                              objectTypeIDs);
             if (model != null) {
                 return model.getRelationships();
             }
             else {
                 _logger.warn("No model returned from getRelationships");
             }
         } catch (RelationshipException e) {
             _logger.warn("Error getting relationships for subject:" + resource.getId() + TYPE + resource.getObjectType(), e);
         }
        // An unknown type, a null model and a service exception all give null, so callers cannot
        // tell them apart from the return value alone.
        return null;
    }

    private Long toObjectTypeID(String objectTypeName) {
        ObjectType  type = _objectTypeService.getTypeByName(objectTypeName);
        if (type != null) {
            return type.getId();
        }
        
        _logger.warn("Missing object type: " + objectTypeName);
        return null;
    }

    /**
     * Unlike removeRelationships, this always removes every relationship of the resource, with no
     * filters.
     */
    public boolean removeAllRelationships(Resource resource) {
        
        try {
            _relationshipService.removeAllRelationships(resource);
            return true;
        } catch (RelationshipException e) {
            _logger.warn(ERROR_REMOVING_RELATIONSHIPS + resource.getId() + TYPE + resource.getObjectType(), e);
        }
        catch (ObjectNotFoundException e) {
            _logger.warn(ERROR_REMOVING_RELATIONSHIPS + resource.getId() + TYPE + resource.getObjectType(), e);
        }
        return false;
    }

    /**
     * Returns the resource for the given object type and object id.
     * If no resource exists for the object id and a name is given, a new
     * resource is created with that name.
     * Note that if the resource already exists, the name parameter is ignored.
     * 
     * @param type the object type name
     * @param name the label used when a new resource is created
     * @param oid This may be a guid or a name qualified by repository id
     * @return the resource, or null if it could not be found or created
     */
    public Resource getResource(final String type, final String name, final String oid) {
        // An unknown type name returns null with nothing logged here. With a null oid no lookup is
        // done, so a non-null name always leads to a create call, with a null oid.
        Resource res = null;
        
        try {
            ObjectType objectType = _objectTypeService.getTypeByName(type);
            
            if (objectType != null) {                
                if (oid != null) {
                    res = _relationshipService.getResource(objectType.getId(), oid);
                }
                if (res == null && name != null) {
                   res = _relationshipService.createResource(name, objectType.getId(), oid);                   
                }
            }
        } catch (RelationshipException e) {
            // Both the lookup and the create failure end up as a logged warning and a null result.
            _logger.warn("Failed to get/create resource resource ", e);
        } catch (ObjectExistsException e) {
            _logger.warn("Failed to get/create resource resource ", e);
        }
        return res;
    }

    public boolean[] isExistingInRelationships (String[] types, String[] ids) {
        // types and ids are parallel arrays, and ids must be at least as long as types. Entries
        // with an unknown type or a null id stay false. A service error also gives false for that
        // entry and does not stop the loop.
        boolean[] ret = new boolean[types.length];
        for (int i=0; i<types.length; i++) {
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
    
    
    /**
     * Updates a resource given its type and attributes.
     * Will get resource and then update it's attributes
     *
     * @param type
     * @param oid
     * @param attributes
     * @return true on success and false otherwise
     */
    public boolean updateResource(final String type, final String oid, Map<String, String> attributes) {
        
        if (oid == null) {
            _logger.warn("Failed to update resource oid is null");
            return false;
        }
        if (type == null) {
            _logger.warn("Failed to update resource object type is null");
            return false;
        }
        boolean rc = false;
        // A null name means getResource only looks the resource up and never creates it.
        Resource res = getResource(type, null, oid);
        if (res == null) {
            _logger.warn("Failed to update as resource doesn't exist. Resource type:" + type + " oid:" + oid);  
        }
        else if (attributes != null && attributes.size() > 0){          
                for (Map.Entry<String, String> entry : attributes.entrySet()) {
                    res.setAttribute(entry.getKey(), entry.getValue());
                }
          rc = updateResource(res);  
        }
        return rc;
    }

    /**
     * Updates the resource. 
     * 
     * @return true on success and false otherwise
     */
    public boolean updateResource(Resource resource) {
        boolean rc = false;
        
        try {
            _relationshipService.updateResource(resource);
            rc = true;
        } catch (RelationshipException e) {
            _logger.warn("Failed to update resource ", e);
        } 
        
        return rc;
    }

    /**
     * Deletes resources by a type. 
     */
    public void deleteResourcesByType(long... objectTypes) {
        try {
            // The whole list is fetched first, then each resource is deleted in turn. A resource
            // that is already gone is logged and skipped. A RelationshipException from any delete
            // jumps to the outer catch, and the remaining resources are not deleted.
            List<Resource> resources = _relationshipService.getResourcesByType(objectTypes);       
            for (Resource resource : resources) {
                try {
                    _relationshipService.deleteResource(resource);
                } catch (ObjectNotFoundException ex) {
                    _logger.error("Failed to delete resource {}. Skipping {}.", resource,
                        ex.getId());
                }
            }
        } catch (RelationshipException ex) {
            _logger.error("Error deldeting resources {}.",
                ex.getMessage());
        }
    }

    /**
     * Deletes a resource given its type and object id.
     * Will get resource and then delete it
     *
     * @param type
     * @param oid
     * @return true on success and false otherwise
     */
    public boolean deleteResource(final String type, final String oid) {
        
        if (oid == null) {
            _logger.warn("Failed to delete resource oid is null");
            return false;
        }
        if (type == null) {
            _logger.warn("Failed to delete resource object type is null");
            return false;
        }
        boolean rc = false;
        // As in updateResource, the lookup passes a null name, so a missing resource is never
        // created just to be deleted.
        Resource res = getResource(type, null, oid);
        if (res == null) {
            _logger.warn("Failed to delete resource type:" + type + " oid:" + oid);  
        }
        else {
            rc = deleteResource(res);  
        }
        return rc;
    }
    
    /**
     * Deletes the resource
     * 
     * @return true on success and false otherwise
     */
    public boolean deleteResource(Resource resource) {
        boolean rc = false;
        
        try {
            _relationshipService.deleteResource(resource);
            rc = true;
        } catch (RelationshipException e) {
            // Both exception types return false; the only difference is the text of the warning.
            _logger.warn("Failed to get/create resource ", e);
        } catch (ObjectNotFoundException e) {
            _logger.warn("Failed to delete resource ", e);
        }
        return rc;
    }

    /**
     * Returns true if the given type id is one of the types that are
     * queried for selectively rather than searched by label
     *
     * @param typeId
     */
    public  boolean isBDNManagedType(long typeId) {
        boolean rc = false;
        // The id is cast to int before the switch, so only its low 32 bits are compared. Ids 151,
        // 6001, 6002 and 6003 give true and any other id gives false.
        switch ((int)typeId) {
        case 151:
            rc = true;
            break;
        case 6001:
        case 6002:
        case 6003:
            rc = true;
            break;
        default: 
          rc = false;
          break;
            
        }
        return rc;
     }

    public String[] getPaths(long[] types, String[] ids) {
        // Only ids that pass isOMRId, and that are not column or job transformation types, go into
        // a single batch lookup. Every other position gets a null path.
        List<ObjectIdentity> listIdentities = new ArrayList<>();
        Map<String, ObjectIdentity> mapIdentities = new HashMap<>();
        for (int i = 0; i < types.length; ++i) {
            if (isOMRId(ids[i]) && types[i] != COLUMN_TYPE_ID && types[i] != JOB_TRANSFORMATION_TYPE_ID) {
                ObjectIdentity identity = new ObjectIdentity(types[i], ids[i]);

                listIdentities.add(identity);
                // The map is keyed by id alone. If the same id appears twice with different types,
                // the later identity replaces the earlier one, and both positions resolve through
                // it.
                mapIdentities.put(ids[i], identity);
            }
        }

        Map<ObjectIdentity, ContentObjectDescriptor> mapDescriptors = _lookupService.getContentObjectsById(listIdentities);

        String[] paths = new String[types.length];
        for (int i = 0; i < paths.length; ++i) {
            // A path is filled in only when a descriptor was found and its content object is a
            // ContentNode; otherwise that slot stays null. The result always has the same length
            // as types.
            ContentObjectDescriptor descriptor = mapDescriptors.get(mapIdentities.get(ids[i]));
            if (descriptor != null) {
                ContentComponent component = descriptor.getContentObject();

                if (component instanceof ContentNode) {
                    ContentNode content = (ContentNode)component;
                    paths[i] = content.getPath();
                }
            }
        }

        return paths;
    }
    
    private boolean isOMRId(String id) {
        // For example, "AB12CD34.EF56GH78" passes: it is 17 characters long, has a '.' at index 8,
        // and both eight-character blocks are uppercase letters or digits. Any characters after
        // index 16 are not checked.
        if (id == null || id.length() < OMR_ID_LENGTH * 2 + 1) {
            return false;
        }
        if (id.charAt(OMR_ID_SEPARATOR_INDEX) != OMR_ID_SEPARATOR) {
            return false;
        }
        String reposID = id.substring(0, OMR_ID_LENGTH);
        String objectID = id.substring(OMR_ID_SEPARATOR_INDEX + 1, OMR_ID_SEPARATOR_INDEX + 1 + OMR_ID_LENGTH);
        
        return reposID.matches(OMR_ID_PATTERN) && objectID.matches(OMR_ID_PATTERN);
    }

    public String toResourceID(int id) {
        // For id 42 this gives "BDN:" followed by the database id from MiscDAO, then ":42".
        return new StringBuilder("BDN:").append(_misc.getDatabaseID()).append(':').append(id).toString();
    }
}
