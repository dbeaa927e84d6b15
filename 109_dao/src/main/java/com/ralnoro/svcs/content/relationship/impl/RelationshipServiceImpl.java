/*
 * Implements the relationship service by forwarding resource and relationship calls to the
 * relationship store, and by analyzing content objects. Analysis resolves the object's numeric
 * type through the object type service and picks the support service registered under that type's
 * name. It then asks that service for the object's relationship models; the update variant
 * replaces each model in the store. The three collaborators arrive by Spring setter injection and
 * must all be set before use. The class-level PreAuthorize rule requires an authenticated caller
 * for calls made through the secured bean.
 */
package com.ralnoro.svcs.content.relationship.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.cluster.httpinvoker.content.DiscoveredServicesInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.relationship.client.RelationshipDirection;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipFilter;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.RelationshipService;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.content.relationship.client.ResourceFilter;
import com.ralnoro.svcs.content.relationship.dao.RelationshipServiceDAO;
import com.ralnoro.svcs.content.relationship.spi.RelationshipSupportService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

/**
 * The relationship service: resources and relationships are kept by the relationship store; the
 * relationships of a content object are found (analyzed) by the relationship support service of its
 * object type, and stored when they are updated.
 */
@Service
@Publishable
@PreAuthorize("isAuthenticated()")
public class RelationshipServiceImpl implements RelationshipService {

	/**
	 * Store behind every resource and relationship method here; the qualifier on its setter
	 * selects the bean named sas.svcs.content.relationship.
	 */
	private RelationshipServiceDAO relationshipDao;

	private ObjectTypeService objectTypeService;

	/**
	 * Support services keyed by object type name, used only by analyzeRelationships, which turns a
	 * null lookup into a RelationshipException.
	 */
	private DiscoveredServicesInterface<RelationshipSupportService> relationshipSupportServices;

	@Autowired
	public void setRelationshipServiceDAO(@Qualifier("sas.svcs.content.relationship") RelationshipServiceDAO relationshipDao) {
		this.relationshipDao = relationshipDao;
	}

	@Autowired
	public void setObjectTypeService(ObjectTypeService objectTypeService) {
		this.objectTypeService = objectTypeService;
	}

	@Autowired
	public void setRelationshipSupportServices(
			@Qualifier("relationshipSupportServices") DiscoveredServicesInterface<RelationshipSupportService> services) {
		this.relationshipSupportServices = services;
	}

	@Override
	public Resource getResource(long typeIdentifier, String label) throws RelationshipException {
		return relationshipDao.getResource(typeIdentifier, label);
	}

	@Override
	public Resource createResource(String label, long type, String description)
			throws RelationshipException, ObjectExistsException {
		return relationshipDao.createResource(label, type, description);
	}

	@Override
	public Resource createResource(Resource resource) throws RelationshipException, ObjectExistsException {
		return relationshipDao.createResource(resource);
	}

	@Override
	public void deleteResource(Resource resource) throws RelationshipException, ObjectNotFoundException {
		relationshipDao.deleteResource(resource);
	}

	@Override
	public Resource updateResource(Resource resource) throws RelationshipException {
		return relationshipDao.updateResource(resource);
	}

	@Override
	public List<Resource> getResourcesByType(long... resourceType) throws RelationshipException {
		// The varargs array is passed on as is, so a call with no types hands the store an empty
		// array.
		return relationshipDao.getResourcesByType(resourceType);
	}

	@Override
	public RelationshipModel addRelationships(RelationshipModel relationshipModel) throws RelationshipException {
		return relationshipDao.addRelationships(relationshipModel);
	}

	@Override
	public RelationshipModel replaceRelationships(RelationshipModel relationshipModel)
			throws RelationshipException, ObjectNotFoundException {
		return relationshipDao.replaceRelationships(relationshipModel);
	}

	@Override
	public void removeRelationships(Resource resource, String relationshipType, List<Resource> related)
			throws RelationshipException, ObjectNotFoundException {
		relationshipDao.removeRelationships(resource, relationshipType, related);
	}

	@Override
	public RelationshipModel getRelationships(Resource resource) throws RelationshipException {
		return relationshipDao.getRelationships(resource);
	}

	@Override
	public RelationshipModel getRelationships(Resource resource, List<String> relationshipTypes,
			RelationshipDirection direction, List<Long> resourceTypes) throws RelationshipException {
		return relationshipDao.getRelationships(resource, relationshipTypes, direction, resourceTypes);
	}

	@Override
	public void removeAllRelationships(Resource resource) throws RelationshipException, ObjectNotFoundException {
		// Backed by the store's removeAllDependentResources; an ObjectNotFoundException from the
		// store reaches the caller unchanged.
		relationshipDao.removeAllDependentResources(resource);
	}

	@Override
	public List<RelationshipModel> getRelationships(Resource resource, List<String> relationshipTypes,
			RelationshipDirection direction, List<Long> resourceTypes, int maxDepth) throws RelationshipException {
		// The int depth is boxed because the store takes an Integer; a value such as 3 reaches the
		// store unchanged and never as null.
		return relationshipDao.getRelationships(resource, relationshipTypes, direction, resourceTypes,
				Integer.valueOf(maxDepth));
	}

	@Override
	public List<RelationshipModel> getRelationships(ResourceFilter resourceFilter,
			RelationshipFilter relationshipFilter) throws RelationshipException {
		return relationshipDao.getRelationships(resourceFilter, relationshipFilter);
	}

	@Override
	public List<RelationshipModel> getRelationships(List<Resource> resources, RelationshipFilter relationshipFilter)
			throws RelationshipException {
		return relationshipDao.getRelationships(resources, relationshipFilter);
	}

	@Override
	public List<Resource> getResources(ResourceFilter resourceFilter) throws RelationshipException {
		return relationshipDao.getResources(resourceFilter);
	}

	/** The relationships that the object's support service finds, stored in place of those of their resources. */
	@Override
	public List<RelationshipModel> analyzeAndUpdateRelationships(ObjectIdentity objectIdentity)
			throws RelationshipException, ObjectNotFoundException {
		// Analysis runs in full first; only then is each model replaced in the store, in the order
		// the support service returned them. A failure on any model ends the loop, and the
		// exception reaches the caller with no list returned.
		List<RelationshipModel> updated = new ArrayList<RelationshipModel>();
		for (RelationshipModel model : analyzeRelationships(objectIdentity)) {
			// The list collects what replaceRelationships returns, not the analyzed models
			// themselves.
			updated.add(relationshipDao.replaceRelationships(model));
		}
		return updated;
	}

	/** The relationships of the object as the relationship support service of its object type finds them. */
	@Override
	public List<RelationshipModel> analyzeRelationships(ObjectIdentity objectIdentity)
			throws RelationshipException, ObjectNotFoundException {
		// The numeric type must become an ObjectType because support services are registered by
		// type name, not by number.
		ObjectType type = objectTypeService.getTypeById(objectIdentity.getObjectType());
		if (type == null) {
			// An unknown object type is reported as ObjectNotFoundException carrying the object's
			// id.
			throw new ObjectNotFoundException("Object type " + objectIdentity.getObjectType() + " was not found.",
					objectIdentity.getId());
		}
		RelationshipSupportService support = relationshipSupportServices.getService(type.getName());
		if (support == null) {
			// A known type with no registered support service raises RelationshipException
			// instead, so callers can tell the two failures apart.
			throw new RelationshipException("No relationship support service is known for the object type "
					+ type.getName());
		}
		// Models come back exactly as the support service reports them; nothing is written to the
		// store on this path.
		return support.getRelationships(objectIdentity);
	}

	@Override
	public List<RelationshipModel> getRelationships(List<Resource> resources) throws RelationshipException {
		return relationshipDao.getRelationships(resources);
	}

	@Override
	public String getAPIRelationshipsFormatInfo() {
		// Format information comes straight from the store; unlike the other methods, this one
		// declares no checked exception.
		return relationshipDao.getAPIRelationshipsFormatInfo();
	}
}
