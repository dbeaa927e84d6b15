package com.ralnoro.svcs.content.relationship.client.idmapping;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * This service provides methods facilitating the mapping of internal identities of SAS metadata objects
 * to identifiers used by other entities. The primary role is to expose internal SAS metadata within your visualizations,
 * reports, and scanners, by mapping references in those entities to affiliated SAS metadata entities.
 * <p>
 * Conceptually this is similar to a metadata registration process - associating a visualizations, reports, or
 * other entity with SAS source metadata and the objects mined from it, such as libraries and tables. This association
 * is created by using a known property in the external entity - such as a table name - and mapping it to a SAS metadata
 * field.
 *
 */

public interface IdMappingService
{
    /**
     * Get the ObjectIdentity that correlates to the External ID
     * @param extId external ID
     * @param application application it that qualifies the external ID
     * @return the ObjectIdentity to which the external ID maps, or null if it does not exist
     */
    ObjectIdentity getObjectIdentity(ExternalIdentity extId, String application);

    /**
     * Create an ObjectIdentity map that correlates to the External ID
     * @param extId external ID
     * @param application application id that qualifies the external ID
     * @return the ObjectIdentity to which the external ID maps, or null if it does not exist
     */
    ObjectIdentity createObjectIdentity(ExternalIdentity extId, String application);

    /**
     * Get the ExternalIdentity that correlates to the ObjectIdentity
     * @param objectId  ObjectIdentity
     * @param application application id that qualifies the external ID
     * @return the external id to which the ObjectIdentity map, or null if it does not exist
     */
    ExternalIdentity getExternalIdentity(ObjectIdentity objectId, String application);

    /**
     * Get the External IDs corresponding to the list of ObjectIdentities. All ExternalIDs mapped to the SAS metadata ID in the list will be returned.
     * @param objectIds a set of objectIds
     * @param application  application id that qualifies the external ID
     * @return the external IDs mapped to the ObjectIdentities
     */
    Map<ObjectIdentity, ExternalIdentity> getExternalIdentities(List<ObjectIdentity> objectIds, String application);

    /**
     * Delete a mapping of ExternalIdentity-ObjectIdentity.
     * @param externalId an external id
     * @param application application id that qualifies the external ID
     * @throws ObjectNotFoundException
     */
     void deleteExternalIdentity(ExternalIdentity externalId, String application) throws ObjectNotFoundException;

     /**
      * Sets the owning ObjectIdentity for the specified external ID. All mappings to this external id will be updated so that the owning object corresponds to the specified ObjectIdentity.
      * 
      * @param extId An external identity to which the owning SAS metadata object will be set
      * @param owner A SAS metadata object to set as the owning object to the given external identity
      * @param application Unique identifier qualifying the external identity to be set to the given SAS metadata object.
      * @throws ObjectNotFoundException will be thrown if either the external identity or the given SAS metadata object does 
      *  not exist
      */
     void setOwningObjectIdentity(ExternalIdentity extId, ObjectIdentity owner, String application)
         throws ObjectNotFoundException;

     /**
      * Returns the owning ObjectIdentity for the specified external ID. 
      * 
      * @param extId The external identity for which the owning SAS metadata object will be retrieved. 
      * @param application Unique identifier qualifying the external identity.
      * @return The object identity meta data object owner for the given external identity. 
      * @throws ObjectNotFoundException will be thrown if either the external identity, or the 
      * owning object for the given external identity, does not exist
      */
     ObjectIdentity getOwningObjectIdentity(ExternalIdentity extId, String application)
         throws ObjectNotFoundException;

     /**
      * Gets an ordered list of external IDs by the owning SAS metadata object. The list will be ordered by the 
      * ObjectIdentityMaps reference date and object id. <br> <br>
      * 
      * For example, consider when a SAS metadata object is deleted in one set of external system content retrieved from a given pull, 
      * but then was updated and re-created later in the same content from a different pull. In this case, 
      * the list of different objects types will be preserved in this ordering.
      * 
      *  
      * @param owner The object identity meta data object owner for the given external ids to be returned.
      * @param application Unique identifier qualifying the external identity.
      * @return List<ExternalIdentity> The list of external identities for the given SAS metadata object. The list will 
      * be returned in a order preserving the mappings reference date and object id.
      */
     List<ExternalIdentity> getExternalIdentitiesByOwningObject(ObjectIdentity owner, String application);

     /** Deletes all external ids that are associated with a SAS metadata object.  
      * @param owner The object identity meta data object owner for the given external ids to be deleted.
      * @param application Unique identifier qualifying the external identity.
      * @throws ObjectNotFoundException thrown on attempt to delete an external identity that does not exist.
      */
     void deleteExternalIdentitiesByOwningObject(ObjectIdentity owner, String application) throws ObjectNotFoundException;

     /**
     * Gets the ObjectIdentity that correlates to each external ID, if a mapped ObjectIdentity object exists for that ID.
     * @param extIds external IDs to look up
     * @param application application id that qualifies the external IDs
     * @return the ObjectIdentities mapped to the external IDs
     */
    Map<ExternalIdentity, ObjectIdentity> getObjectIdentities(List<ExternalIdentity> extIds, String application);

}
