package com.ralnoro.svcs.dm.relationships.client;

import com.ralnoro.svcs.dm.relationships.client.model.DependencyType;
import com.ralnoro.svcs.dm.relationships.client.model.Resource;
import com.ralnoro.svcs.dm.relationships.client.model.Resources;

import java.util.List;

/**
 * This Service is used to Get/Modify/Update/Delete Resource Objects and its related Dependencies
 */
public interface IRelationshipObjectService {

	/**
	 * Gives access to the factory for building Resource, Dependency and related objects before
	 * passing them to this service.
	 */
	public IRelationshipObjectFactory getObjectFactory();

	/**
	 * Identity and type are required attributes in the XML form of a Resource. Label is optional.
	 */
	public Resource createResource(String identity, String type, String label);

	/**
	 * This function is used to get a Resource object and its dependencies from the metadata repository.
	 * Note: It is up to the caller to ensure that the resource object is unique and not invalid.
	 * Example:  A File type resource (physical location in meta called "SASDATA" with label "Sales Database", will return the 
	 * resource and all of its associated dependencies
	 * 
	 * @param identity
	 * @param type
	 * @param label
	 * @return
	 */
	Resource getResource(final String identity, final String type, final String label);

	/**
	 * This method gets all of the resources by types passed in.
	 * 
	 * @param types
	 * @return
	 */
	public Resources getResourcesByTypes(List<String> types);

	/**
	 * This method gets all of the Resources associated with the passed in Resource type.  
	 * Example : Physical Location, Source Connection, Library, etc.
	 * 
	 * @param type
	 * @return
	 */
	public Resources getResourcesByType(String type);
	
	/**
	 * Lists the resource type names that the lookups by type accept.
	 */
	public List<String> getTypes();
	
	/**
	 * Function that retrieves the passed in resource and all of its relation object dependencies (upstream) from the Metadata Server.
	 * 
	 * @param resource
	 * @return
	 */
	public Resources getRelatedResources(final Resource resource, boolean useRootObjects);
	
	/**
	 * Function that retrieves the passed in resource and all of its relatoionship object dependencies (upstream/downstream) from the Metadata Server.
	 * 
	 * @param resource
	 * @param type 		- Dependency Type to filter results by (e.g. D, I, A, P)
	 * @param useRootObject - Boolean that indicates whether the lineage should be returned from the Root object passed in or from the top parent object
	 * @return
	 */
	public Resources getRelatedResourcesByDependencyType(final Resource resource,	final DependencyType type, 	final boolean useRootObject);

	/**
	 * Function that retrieves the passed in resource and all of its relationship object dependencies (upstream/downstream) from the Metadata Server.
	 * 
	 * @param resource
	 * @param types 		- List of Dependency Type to filter results by (e.g. D, I, A, P)
	 * @param useRootObject - Boolean that indicates whether the lineage should be returned from the Root object passed in or from the top parent object
	 * @return
	 */
	public Resources getRelatedResourcesByDependencyTypes(final Resource resource,	final List<DependencyType> types, 	final boolean useRootObject);
	
	/**
	 * This function returns all of the related resources based on the object Type flag that is passed in.
	 * Note: this will return all resources that are related by the object type and filtered by the dependency type
	 * 
	 * @param resourceType
	 * @param types
	 * @param useRootObject
	 * @return
	 */
	public Resources getRelatedResourcesByTypes(final Resource resourceType, final List<String> types,	final boolean useRootObject);
		
	/**
	 * This function deletes Relationship Service resource within the passed in Resources object from the Metadata Repository
	 * Only the first level of the thread will be deleted on this call.   Meta server should handle re-tying up the dependendcies where needed
	 * 
	 * @param resource
	 * @return
	 */
	public boolean deleteResources(Resources resource);

	/**
	 * This object returns the Resources object from the Metadata Server
	 * Note: Caller should not assume that recursion occurs when calling this function.  If recursion is required, this function would have to be
	 * called by the caller.
	 * 
	 * @param resources
	 * @return
	 */
	public Resources getResources(Resources resources);
	
	/**
	 * This function returns the root level objects for the given resource types
	 * 
	 * @param types
	 * @return
	 */
	Resources getRootResourcesByTypes(List<String> types);
	
	/**
	 * This object updates the Resources object and creates it if it does not exist.  
	 * All attributes and dependencies are added/added if they do not exist but are not deleted.
	 * 
	 * @param resources
	 * @return
	 */
	public boolean updateResources(final Resources resources);
}
