package com.ralnoro.svcs.content.relationship.client.idmapping;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.util.List;
import java.util.Map;

/**
 * The Interface IdMappingService.
 */
public interface IdMappingService {
	
	
	 /**
	 * This creates an ObjectIdentity associated with the ExternalIdentity provided.  If you want to update the ObjectIdentity association later,
	 * please call the setOwningObjectIdentity() method.
	 *
	 * @param externalIdentity the externalIdentity to create.
	 * @param context the Context.
	 * @return the newly created ObjectIdentity.
	 */
	 ObjectIdentity createObjectIdentity(ExternalIdentity externalIdentity, String context);

	/**
	 * This method returns the ObjectIdentity associated with the given ExternalIdentity.
	 *
	 * @param externalIdentity the externalIdentity to search for.
	 * @param context the context.
	 * @return the ObjectIdentity.  This method returns null identity if the object is not found rather than raising.
	 */
	ObjectIdentity getObjectIdentity(ExternalIdentity externalIdentity, String context);
	
	/**
	 * Batch form of getObjectIdentity using the same context. The result is keyed by
	 * ExternalIdentity, so its equals and hashCode decide lookups, and identities that are equal
	 * in the input list collapse to a single key.
	 */
	Map<ExternalIdentity,ObjectIdentity> getObjectIdentities(List<ExternalIdentity> externalIdentities, String context);
	
	/**
	 * Get an External Identity for an Object Identity. 
	 *
	 * @param objectIdentity the objectIdentity to search for.
	 * @param context Optional category that can be used to organize ids.
	 * @return the ExternalIdentity object found returns null if no ExternalIdentity is found for this ObjectIdentity.
	 */
	ExternalIdentity getExternalIdentity(ObjectIdentity objectIdentity, String context);

	/**
	 * Get multiple External Identities for a list of Object Identities. 
	 *
	 * @param objectIdentities the ObjectIdentities participating in the External Identities to search for.
	 * @param context Optional category that can be used to organize ids.
	 * @return the map of object identities, with their corresponding external identity. Will return an empty map when no matches are found. 
	 */
	Map<ObjectIdentity,ExternalIdentity> getExternalIdentities(List<ObjectIdentity> objectIdentities, String context);

	
	/**
	 * Deletes the specified ExternalIdentity.
	 * <br>If the id does not exist, this method throws an ObjectNotFound exception.
	 *
	 * @param externalIdentity the external identity to delete.
	 * @param context the context.
	 * @throws ObjectNotFoundException the object not found exception.
	 */
	void deleteExternalIdentity(ExternalIdentity externalIdentity, String context) throws ObjectNotFoundException;
	
	/**
	 * This method sets the ObjectIdentity associated with the given ExternalIdentity.
	 *
	 * @param externalIdentity the externalIdentity to search for.
	 * @param objectIdentity the objectidentity to search for.
	 * @param context the Context.
	 * @throws ObjectNotFoundException the object not found exception.
	 */
	void setOwningObjectIdentity(ExternalIdentity externalIdentity, ObjectIdentity objectIdentity, String context) throws ObjectNotFoundException;


	/**
	 *
	 * This method sets the ObjectIdentity associated with the given List of ExternalIdentity's.
	 *
	 * @param externalIdentities the externalIdentity to search for.
	 * @param objectIdentity the objectidentity to search for.
	 * @param context the Context.
	 * @throws ObjectNotFoundException the object not found exception.
	 */
	void setOwningObjectIdentity(List<ExternalIdentity> externalIdentities,
			ObjectIdentity objectIdentity, String context)	throws ObjectNotFoundException;

	/**
	 * Get the sole Owner Object Identity given an External Identity. If there are many objects with the this external ID, then you can
	 * optionally provide the category context to get a specific linked ObjectIdentity, otherwise you will get the first one that has that external ID.
	 *
	 * @param externalIdentity the external identity
	 * @param category the optional category that can be used to organize ids.
	 * @return the owning object identity.
	 * @throws ObjectNotFoundException the object not found exception.
	 */
	ObjectIdentity getOwningObjectIdentity(ExternalIdentity externalIdentity, String category) throws ObjectNotFoundException;


	/**
	 * Get external ids by owning object identity
	 *
	 * @param objectIdentity the objectIdentity
	 * @param category the optional category that can be used to organize ids.
	 * @return the List of ExternalIdentity objects
	 */
	List<ExternalIdentity> getExternalIdentitiesByOwningObject(ObjectIdentity objectIdentity, String category);

	/**
	 * Delete all external ID's by owning object ID.  If the external reference was the sole owning object ID, then it gets deleted.  If the external reference
	 * has many owning object ids, then this call only removes the joins to the particular object ID.
	 * <br>If the id does not exist, this method throws an ObjectNotFound exception.
	 *
	 * @param objectIdentity the object identity to delete for.
	 * @param context the context.
	 * @throws ObjectNotFoundException the object not found exception.
	 */
	void deleteExternalIdentitiesByOwningObject(ObjectIdentity objectIdentity, String context) throws ObjectNotFoundException;
	
	

}
