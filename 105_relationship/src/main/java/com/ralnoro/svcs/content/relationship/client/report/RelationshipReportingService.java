package com.ralnoro.svcs.content.relationship.client.report;

import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.common.client.PathIdentifier;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipFilter;

import java.util.List;

/**
 * Provides an API for accessing relationship information.
 *
 */
public interface RelationshipReportingService
{
    /**
     * Return a relationship report for the top level content object. The report will be
     * driven off of the relationship data that exists for the given subject.
     * <p>
     * If the subject or any of its dependencies has not been loaded into the relationship
     * model, the results of the relationship report will be incomplete. Accordingly, it is
     * important that the underlying relationship model is loaded for the content 
     * you are interested in reporting upon.
     * 
     * @param objId  top level object identifier
     * @param filter that defines the attributes for the resulting report.
     * @return  the relationship report for the given object
     * @throws RelationshipException
     */
    RelationshipReport getRelationships(ObjectIdentity objId, RelationshipFilter filter)
        throws RelationshipException;

    /**
     * Return a relationship report for a list of top level content objects. The report will 
     * contain a collection of results (subjects) one for each of objects provided. Each subject
     * can be considered the traversal root and the related resources may be impacted to a different
     * degree depending on their position relative to one or more of the top level objects in the list.
     * <p>
     * If the subject or any of its dependencies has not been loaded into the relationship
     * model, the results of the relationship report will be incomplete. Accordingly, it is
     * important that the underlying relationship model is loaded for the content 
     * you are interested in reporting upon.
     * 
     * @param objId  top level object identifiers
     * @param filter that defines the attributes for the resulting report.
     * @return  the relationship report for the given object
     * @throws RelationshipException
     */
    RelationshipReport getRelationships(List<ObjectIdentity> objId, RelationshipFilter filter)
        throws RelationshipException;

    /**
     * Return a relationship report for the top level content object. The report will be
     * driven off of the relationship data that exists for the given subject.
     * <p>
     * If the subject or any of its dependencies has not been loaded into the relationship
     * model, the results of the relationship report will be incomplete. Accordingly, it is
     * important that the underlying relationship model is loaded for the content 
     * you are interested in reporting upon.
     * 
     * @param pathId  top level path identifier
     * @param filter that defines the attributes for the resulting report.
     * @return  the relationship report for the given object
     * @throws RelationshipException
     */
    RelationshipReport getRelationshipsByPath(PathIdentifier pathId, RelationshipFilter filter)
        throws RelationshipException;

    /**
     * Return a relationship report for a list of top level content objects. The report will 
     * contain a collection of results (subjects) one for each of objects provided. Each subject
     * can be considered the traversal root and the related resources may be impacted to a different
     * degree depending on their position relative to one or more of the top level objects in the list.
     * <p>
     * If the subject or any of its dependencies has not been loaded into the relationship
     * model, the results of the relationship report will be incomplete. Accordingly, it is
     * important that the underlying relationship model is loaded for the content 
     * you are interested in reporting upon.
     * 
     * @param pathId  top level object path identifiers
     * @param filter that defines the attributes for the resulting report.
     * @return  the relationship report for the given object
     * @throws RelationshipException
     */
    RelationshipReport getRelationshipsByPath(List<PathIdentifier> pathId, RelationshipFilter filter)
        throws RelationshipException;

    /**
     * Search for all objects that meet the filter criteria and traverse the relationships based on
     * the specified filter attributes. The report will contain a collection of results (subjects) 
     * determined by the results of the filter criteria. Each subject can be considered the traversal 
     * root and the related resources may be impacted to a different degree depending on their 
     * position relative to each of the resources returned via the search results.
     * <p>
     * If the subject or any of its dependencies has not been loaded into the relationship
     * model, the results of the relationship report will be incomplete. Accordingly, it is
     * important that the underlying relationship model is loaded for the content 
     * you are interested in reporting upon.
     * 
     * @param filterCriteria - criteria used to filter objects.
     * @param filter that defines the attributes for the resulting report.
     * @return  the relationship report for the filtered objects
     * @throws RelationshipException
     */
    RelationshipReport searchRelationships(ContentFilterCriteria filterCriteria, RelationshipFilter filter)
    	throws RelationshipException;

    /**
     * Search for objects base on filter criteria. This call simply returns resources directly from metadata and does 
     * not perform relationship traversals from the identified objects.
     * <p>
     * If the subject or any of its dependencies has not been loaded into the relationship
     * model, the results of the relationship report will be incomplete. Accordingly, it is
     * important that the underlying relationship model is loaded for the content 
     * you are interested in reporting upon.
     * 
     * @param filterCriteria - criteria used to filter objects.
     * @return list of filtered resources.
     * @throws RelationshipException
     */
    List<ResourceDescriptor> searchResources(ContentFilterCriteria filterCriteria) 
    	throws RelationshipException;

}
