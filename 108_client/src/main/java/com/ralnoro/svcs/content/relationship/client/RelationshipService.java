package com.ralnoro.svcs.content.relationship.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.util.List;

/**
 * This is the main interface class for creating relationships, deleting relationships, and for creating resources.
 */
public interface RelationshipService {

	/**
	 * Implementations cannot throw checked exceptions beyond those declared in this interface, so
	 * ObjectExistsException and ObjectNotFoundException can only come from the methods that list
	 * them. getResourcesByType is varargs, so a call with no argument passes an empty array rather
	 * than null. The getRelationships overloads differ only by parameter type. A bare null as the
	 * sole argument, or as the first argument of the two-argument forms, matches more than one
	 * overload and does not compile without a cast. The single-resource form returns one
	 * RelationshipModel, while the filter, list and depth forms return a list.
	 */
	Resource getResource(long typeIdentifier, String label) throws RelationshipException;

	/**
	 * @param label String
	 * @param type long
	 * @param description String
	 * @return Resource
	 * @throws RelationshipException
	 * @throws ObjectExistsException
	 */
	public Resource createResource(String label, long type, String description)
			throws RelationshipException, ObjectExistsException;
	
	/**
	 * @param resource Resource
	 * @return Resource
	 * @throws RelationshipException
	 * @throws ObjectExistsException
	 */
	public Resource createResource(Resource resource) throws RelationshipException, ObjectExistsException;

	/**
	 * @param resource Resource
	 * @throws RelationshipException
	 * @throws ObjectNotFoundException
	 */
	public void deleteResource(Resource resource) throws RelationshipException, ObjectNotFoundException;


	/**
	 * @param resource Resource
	 * @return Resource
	 * @throws RelationshipException
	 */
	public Resource updateResource(Resource resource) throws RelationshipException;



	/**
	 * @param resourceType long...
	 * @return List<Resource>
	 * @throws RelationshipException
	 */
	public List<Resource> getResourcesByType(long... resourceType) throws RelationshipException;
	
	/**
	 * @param relationshipModel RelationshipModel
	 * @return RelationshipModel
	 * @throws RelationshipException
	 */
	public RelationshipModel addRelationships(RelationshipModel relationshipModel) throws RelationshipException;


	/**
	 * @param relationshipModel RelationshipModel
	 * @return RelationshipModel
	 * @throws RelationshipException
	 * @throws ObjectNotFoundException 
	 */
	public RelationshipModel replaceRelationships(RelationshipModel relationshipModel) throws RelationshipException,ObjectNotFoundException;
	

	/**
	 * @param resource Resource
	 * @param relationshipType String
	 * @param related List<Resource>
	 * @throws RelationshipException
	 * @throws ObjectNotFoundException
	 */
	public void removeRelationships(Resource resource, String relationshipType, List<Resource>related) throws RelationshipException, ObjectNotFoundException;


	/**
	 * @param resource Resource
	 * @return RelationshipModel
	 * @throws RelationshipException
	 */
	public RelationshipModel getRelationships(Resource resource) throws RelationshipException;



	/**
	 * @param resource Resource
	 * @param relationshipTypes List<String>
	 * @param direction RelationshipDirection
	 * @param resourceTypes List<Long>
	 * @return RelationshipModel
	 * @throws RelationshipException
	 */
	public RelationshipModel getRelationships(Resource resource,
			List<String> relationshipTypes,RelationshipDirection direction,List<Long> resourceTypes) throws RelationshipException;	
	
	
	/**
	 * @param resource Resource
	 * @throws RelationshipException
	 * @throws ObjectNotFoundException 
	 */
	public void removeAllRelationships(Resource resource) throws RelationshipException, ObjectNotFoundException;
		


	
	/**
	 * @param resource Resource
	 * @param relationshipTypes List<String>
	 * @param direction RelationshipDirection
	 * @param resourceTypes List<Long>
	 * @param maxDepth int
	 * @return List<RelationshipModel>
	 * @throws RelationshipException
	 */
	public List<RelationshipModel> getRelationships(Resource resource,
		List<String> relationshipTypes,RelationshipDirection direction,List<Long> resourceTypes, int maxDepth) throws RelationshipException;
	

	/**
	 * @param resourceFilter ResourceFilter
	 * @param relationshipFilter RelationshipFilter
	 * @return List<RelationshipModel>
	 * @throws RelationshipException
	 */
	public List<RelationshipModel> getRelationships(ResourceFilter resourceFilter,
			RelationshipFilter relationshipFilter) throws RelationshipException;
			

	/**
	 * @param resources List<Resource>
	 * @param relationshipFilter RelationshipFilter
	 * @return List<RelationshipModel>
	 * @throws RelationshipException
	 */
	public List<RelationshipModel> getRelationships(List<Resource> resources,
			RelationshipFilter relationshipFilter) throws RelationshipException;

	
	/**
	 * @param resourceFilter ResourceFilter
	 * @return List<Resource>
	 * @throws RelationshipException
	 */
	public List<Resource> getResources(ResourceFilter resourceFilter) throws RelationshipException;
	

	/**
	 * @param objectIdentity ObjectIdentity.
	 * @return List<RelationshipModel>
	 * @throws RelationshipException.
	 * @throws ObjectNotFoundException.
	 */
	public List<RelationshipModel> analyzeAndUpdateRelationships(ObjectIdentity objectIdentity)
			throws RelationshipException,ObjectNotFoundException;
	

	/**
	 * @param objectIdentity ObjectIdentity.
	 * @return List<RelationshipModel>
	 * @throws RelationshipException.
	 * @throws ObjectNotFoundException.
	 */
	public List<RelationshipModel> analyzeRelationships(ObjectIdentity objectIdentity)
			throws RelationshipException,ObjectNotFoundException;

	/**
	 * @param resources List<Resource>
	 * @return List<RelationshipModel>
	 * @throws RelationshipException
	 */
	public List<RelationshipModel> getRelationships(List<Resource> resources) throws RelationshipException ;
	

	/**
	 * @return String
	 */
	public String getAPIRelationshipsFormatInfo() ;

	
}
