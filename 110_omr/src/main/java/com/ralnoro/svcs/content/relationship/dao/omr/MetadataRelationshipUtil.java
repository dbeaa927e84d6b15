/*
 * Loads metadata objects through a MetadataTemplate and turns them into Resource and Relationship
 * entries on a RelationshipModel. Type names are resolved to ObjectType ids through the
 * ObjectTypeService. The public addRelationship and addEmbeddedRelationship overloads all funnel
 * into one private addRelationship, which reuses a matching existing relationship rather than
 * adding another. The resource builders share one internal constructor path, and a boolean flag
 * decides whether the resource is stamped with an analysis date. ServiceException is mostly turned
 * into the checked RelationshipException, while RemoteException always becomes the unchecked
 * ContentRuntimeException.
 */
package com.ralnoro.svcs.content.relationship.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.DocumentInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.relationship.client.Relationship;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.Resource;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class MetadataRelationshipUtil {
	private MetadataTemplate metadataTemplate;
	private ObjectTypeService objectTypeService;

	/**
	 * Leaves objectTypeService unset, so getObjectType and every overload that calls it need the
	 * two-argument constructor.
	 */
	@Deprecated
	public MetadataRelationshipUtil(MetadataTemplate metadataTemplate)
	{
        this.metadataTemplate = metadataTemplate;
    }
	
	public MetadataRelationshipUtil(MetadataTemplate metadataTemplate, ObjectTypeService objectTypeService)
	{
        this.metadataTemplate = metadataTemplate;
        this.objectTypeService = objectTypeService;
    }

   
    public MetadataInterface getMetadataObject(ObjectIdentity objectIdentity) throws ObjectNotFoundException
    {
        return getMetadataObject(objectIdentity, null);
    }
    
    /**
     * Takes the server from the template; here both ServiceException and RemoteException become
     * ContentRuntimeException, unlike the relationship methods below.
     */
    public MetadataInterface getMetadataObject(ObjectIdentity objectIdentity, String template) throws ObjectNotFoundException
	{
		try
		{
			ServerInterface server = metadataTemplate.getServer();
			return getMetadataObject(server, objectIdentity, template);
		}
		catch (ServiceException e)
		{
			throw new ContentRuntimeException(e.getMessage(),e);
		}
		catch (RemoteException e)
		{
			throw new ContentRuntimeException(e.getMessage(),e);
		}
	}
    
    /**
     * The template may be null; a search that finds nothing becomes ObjectNotFoundException
     * carrying the identity's id.
     */
    public MetadataInterface getMetadataObject(ServerInterface server, ObjectIdentity objectIdentity, String template) throws ObjectNotFoundException
    {
    	MetadataInterface mi = metadataTemplate.searchMetadataObjectById(server, objectIdentity.getId(), template);
		if (mi == null) {
			throw new ObjectNotFoundException("Metadata object not found: " + objectIdentity, objectIdentity.getId());
		}
		return mi;
    }
    
    /**
     * Keeps only entries whose type equals "Document" ignoring case; for types ["Note",
     * "document", "Report"] only the second is kept. The result is a new list and is empty when
     * nothing matches.
     */
    public List<DocumentInterface> getAssociatedDocuments(MetadataInterface mi) throws RelationshipException {
		List<DocumentInterface> returnValue = new ArrayList<DocumentInterface>();
		try {
			List<DocumentInterface> documents = mi.getDocuments();
			for (DocumentInterface document : documents) {
				if ("Document".equalsIgnoreCase(document.getType())) {
					returnValue.add(document);
				}
			}
			return returnValue;
		} catch (ServiceException e) {
			throw new RelationshipException(e.getMessage(), e);
		} catch (RemoteException e) {
			throw new ContentRuntimeException(e.getMessage(), e);
		}
	}

    /**
     * Same filtering as getAssociatedDocuments, but for the type "Note".
     */
    public List<DocumentInterface> getAssociatedNotes(MetadataInterface mi) throws RelationshipException {
		List<DocumentInterface> returnValue = new ArrayList<DocumentInterface>();
		try {
			List<DocumentInterface> notes = mi.getDocuments();
			for (DocumentInterface note : notes) {
				if ("Note".equalsIgnoreCase(note.getType())) {
					returnValue.add(note);
				}
			}
			return returnValue;
		} catch (ServiceException e) {
			throw new RelationshipException(e.getMessage(), e);
		} catch (RemoteException e) {
			throw new ContentRuntimeException(e.getMessage(), e);
		}
	}
    
    /**
     * Looks up the object's type first and returns null, adding nothing to the model, when no type
     * can be resolved.
     */
    public Relationship addRelationship(RelationshipModel model, MetadataInterface mi, String relationshipType) throws RelationshipException
    {
		try {
			ObjectType type = getObjectType(mi);
			if (type == null) {
				return null;
			}
			return addRelationship(model, mi.getReposKey(), mi.getName(), type.getId(), relationshipType, false);
		} catch (ServiceException e) {
			throw new RelationshipException(e.getMessage(), e);
		} catch (RemoteException e) {
			throw new ContentRuntimeException(e.getMessage(), e);
		}
    }
    
    /**
     * Uses the caller's type id directly, so no ObjectTypeService lookup is made.
     */
    public Relationship addRelationship(RelationshipModel model, MetadataInterface mi, long objectType, String relationshipType) throws RelationshipException
    {
		try {
			return addRelationship(model, mi.getReposKey(), mi.getName(), objectType, relationshipType, false);
		} catch (ServiceException e) {
			throw new RelationshipException(e.getMessage(), e);
		} catch (RemoteException e) {
			throw new ContentRuntimeException(e.getMessage(), e);
		}
    }
    
    public Relationship addRelationship(RelationshipModel model, String id, String name, long objectType, String relationshipType) throws RelationshipException
    {
        return addRelationship(model, id, name, objectType, relationshipType, false);
    }
    
    /**
     * Embedded relationships always use relationship type "I" and pass the embedded flag, which
     * later causes the resource to get an analysis date.
     */
    public Relationship addEmbeddedRelationship(RelationshipModel model, MetadataInterface mi) throws RelationshipException
    {
    	try {
			ObjectType type = getObjectType(mi);
			if (type == null) {
				return null;
			}
			return addEmbeddedRelationship(model,  mi, type.getId());
		} catch (ServiceException e) {
			throw new RelationshipException(e.getMessage(), e);
		} catch (RemoteException e) {
			throw new ContentRuntimeException(e.getMessage(), e);
		}
    }
    
    public Relationship addEmbeddedRelationship(RelationshipModel model, MetadataInterface mi, long objectType) throws RelationshipException
    {
    	try {
			return addRelationship(model, mi.getReposKey(), mi.getName(), objectType, "I", true);
		} catch (ServiceException e) {
			throw new RelationshipException(e.getMessage(), e);
		} catch (RemoteException e) {
			throw new ContentRuntimeException(e.getMessage(), e);
		}
    }
    
    public Relationship addEmbeddedRelationship(RelationshipModel model, String id, String name, long objectType) throws RelationshipException
    {
        return addRelationship(model, id, name, objectType, "I", true);
    }
    
    /**
     * Returns either the matching relationship already in the model or a newly created one that
     * has just been added, so repeated calls with the same key do not grow the model.
     */
    private Relationship addRelationship(RelationshipModel model, String id, String name, long objectType, String relationshipType, boolean isEmbedded) throws RelationshipException
    {
        Relationship relationship = containsExistingRelationship(model, id, objectType, relationshipType);
        
        if (relationship == null)
        {
            relationship = createRelationship(id, name, objectType, relationshipType, isEmbedded);
            model.addRelationship(relationship);
        }
        
        return relationship;
    }
    
    /**
     * A match needs the same object type, the same id ignoring case and the same relationship type
     * ignoring case; the label is not compared. For example an existing ("ABC", 141, "A") matches
     * a new ("abc", 141, "a"). Relationships whose resource is null are skipped.
     */
    private Relationship containsExistingRelationship(RelationshipModel model, String id, long objectType, String relationshipType)
    {
    	List<Relationship> existingRelationships = model.getRelationships();
    	if (!existingRelationships.isEmpty()) {
	    	for (Relationship existingRelationship : existingRelationships)
	    	{
	    		Resource existingResource = existingRelationship.getResource();
	    		if (existingResource != null && objectType == existingResource.getObjectType()
	    				&& id.equalsIgnoreCase(existingResource.getId())
	    				&& relationshipType.equalsIgnoreCase(existingRelationship.getRelationshipType()))
	    		{
	    			return existingRelationship;
	    		}
	    	}
    	}
    	
    	return null;
    }
    
    Relationship createRelationship(MetadataInterface mi, long objectType, String relationshipType) throws RelationshipException
    {
        return createRelationship(mi, objectType, relationshipType, false);
    }

    /**
     * The isEmbedded flag is passed on as the analysis-date switch in createResourceInternal.
     */
    Relationship createRelationship(MetadataInterface mi, long objectType, String relationshipType, boolean isEmbedded) throws RelationshipException
    {
        Resource resource = createResource(mi, objectType, isEmbedded);
        return new Relationship(resource, relationshipType);
    }

    Relationship createRelationship(String id, String name, long objectType, String relationshipType) throws RelationshipException
    {
        return createRelationship(id, name, objectType, relationshipType, false);
    }
    
    Relationship createRelationship(String id, String name, long objectType, String relationshipType, boolean isEmbedded) throws RelationshipException
    {
        Resource resource = createResource(id, name, objectType, isEmbedded);
        return new Relationship(resource, relationshipType);
    }
    
    /**
     * Always stamps the analysis date, whatever the object.
     */
    Resource createTopLevelResource(MetadataInterface mi, long objectType) throws RelationshipException
    {
    	return createResourceInternal(mi, objectType, true);
    }
    
    Resource createResource(MetadataInterface mi, long objectType) throws RelationshipException
    {
    	return createResource(mi, objectType, false);
    }
    
    Resource createResource(MetadataInterface mi, long objectType, boolean isEmbedded) throws RelationshipException
    {
    	return createResourceInternal(mi, objectType, isEmbedded);
    }
    
    Resource createResource(String id, String name, long objectType) throws RelationshipException
    {
    	return createResource(id, name, objectType, false);
    }
    
    Resource createResource(String id, String name, long objectType, boolean isEmbedded) throws RelationshipException
    {
    	return createResourceInternal(id, name, objectType, isEmbedded);
    }
    
    private Resource createResourceInternal(MetadataInterface mi, long objectType, boolean setAnalysisDate) throws RelationshipException
    {
    	try {
			return createResourceInternal(mi.getReposKey(), mi.getName(), objectType, setAnalysisDate);
		} catch (ServiceException e) {
			throw new RelationshipException(e.getMessage(), e);
		} catch (RemoteException e) {
			throw new ContentRuntimeException(e.getMessage(), e);
		}
    }
 
    /**
     * Builds the resource from the id, label and type id; setAnalysisDate receives the embedded or
     * top-level flag from the callers above.
     */
    private Resource createResourceInternal(String id, String name, long objectType, boolean setAnalysisDate) throws RelationshipException
    {
        Resource resource = new Resource();
        resource.setLabel(name);
        resource.setId(id);
        resource.setObjectType(objectType);
        
        if (setAnalysisDate)
        {
            // The date is the current time at the moment the resource is built.
            resource.setAnalysisDate(new Date());
        }
        
        return resource;
    }
    /**
     * Prefers the type descriptor's name and falls back to mi.getType() when that name is null or
     * empty; returns null without calling the service only when both are null.
     */
    public ObjectType getObjectType(MetadataInterface mi) throws ServiceException, RemoteException
    {
		String typeName = null;
	
		TypeDescriptorInterface tdi = mi.getTypeDescriptor();
		if (tdi != null)
			typeName = tdi.getTypeName();
	
		if (typeName == null || typeName.isEmpty()) {
			typeName = mi.getType();
		}
		
		return typeName == null ? null : objectTypeService.getTypeByName(typeName);
	}
}
