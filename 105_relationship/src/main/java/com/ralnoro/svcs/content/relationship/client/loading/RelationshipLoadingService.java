package com.ralnoro.svcs.content.relationship.client.loading;

import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ServiceNotFoundException;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;

import java.util.List;

/**
 * Provides an API to load or reload relationship data into the relationship server.
 * <p>
 * You will generally load refresh -- or load incrementally -- by specifying a list of
 * top level content objects or by submitting a filter. The relationship server will
 * process and normalize the content object dependencies and add them to the relationship
 * model. In order to force a fresh load, you can indicate that the the existing data
 * should be deleted prior to the load.
 * <p>
 * For example, if the relationship data for a report should be reloaded, you can first
 * delete any relationship data that is associated with the report and then perform the
 * load. The purge is often a prudent step to ensure cleansing of the relationship model,
 * but if the data load includes many top level content objects that may have a single impact
 * or lineage path the caution is not warranted. The same is true for a load that is filter
 * based. 
 *
 */
public interface RelationshipLoadingService
{
    /**
     * Analyze the relationships for the specified content object but do not load the
     * relationships into the data store.
     * <p>
     * The specific set of relationships that will be returned is dependent on
     * the type of object being loaded and the direction of the relationship making
     * up the dependency chain.  For example, if "report1" is loaded then the relationship
     * analysis will include all of the relationship propagation paths stemming from 
     * the table and column objects associated with the report.
     * <p>
     * It is also important to understand that the relationship analysis not only
     * include direct relationships to "report1" but also any upstream or downstream dependencies
     * of related objects like the tables and columns.
     * <p>
     * Note: This method will only analyze relationships for types that are supported
     *       by a relationship descriptor provider.
     * 
     * @param objId   The content object whose relationships will be discovered.
     * @return  the generated relationships.
     * @throws RelationshipException
     */
    List<RelationshipModel> analyzeRelationships(ObjectIdentity objId)
        throws RelationshipException, ObjectNotFoundException, ServiceNotFoundException;

    /**
     * Load the dependent relationships for a content object. The relationships will be
     * normalized and inserted into the relationship server. Any existing relationships
     * for this object will be not be deleted. Since a load of a content object will generally 
     * translate into more than one relationship, you should first delete any existing relationships
     * with for the content object in order to avoid relationships from being entered more than once.
     * <p>
     * See the analyzeRelationships call if you are interested in just the relationship analysis and
     * don't want to load the relationships into the data store.
     * <p>
     * Note: This method will only load a content object if there is a relationship
     *       descriptor provider registered for the corresponding object type.  If no
     *       relationship descriptor provider is found, then the method will return
     *       without error and nothing will be loaded into the relationship server.
     *
     * @param objId  The content object whose relationships will be loaded.
     * @return  the generated relationships.
     * @throws RelationshipException
     */
    List<RelationshipModel> loadRelationships(ObjectIdentity objId)
        throws RelationshipException, ObjectNotFoundException, ServiceNotFoundException;

    /**
     * Loads the dependent relationships for a list of content objects. All relationships will
     * be normalized and inserted into the relationship server.
     * <p>
     * Note: This method will only load a content object if there is a relationship
     *       descriptor provider registered for the corresponding object type.  If no
     *       relationship descriptor provider is found, then the method will return
     *       without error and nothing will be loaded into the relationship server.
     * @param objIds  The top level content objects whose relationships will be loaded.
     * @return  a load report
     * @throws RelationshipException
     */
    LoadReport loadRelationships(List<ObjectIdentity> objIds)
        throws RelationshipException, ObjectNotFoundException;

    /**
     * Loads all relationships for content objects that meet the specified filter criteria. All relationships will
     * be normalized and inserted into the relationship server.
     * @param filterCriteria  filter to be applied to the relationship load operation.
     * @return  a load report
     * @throws RelationshipException
     */
    LoadReport loadRelationships(ContentFilterCriteria filterCriteria)
        throws RelationshipException;

    /**
     * Invoke this load operation to repopulate the relationship server with all relationships
     * that are implicit in your SAS content server. Since this will load the entire content
     * stream, consider deleting all existing relationships in advance.
     * @return  a load report
     * @throws RelationshipException
     */
    LoadReport loadAllRelationships()
        throws RelationshipException;

    /**
     * This operation will remove any resources that are no longer associated with a metadata object
     * @return the set of content objects that were removed as a result of the operation
     * @throws RelationshipException
     */
    List<ObjectIdentity> removeOrphanedResources() throws RelationshipException;
}
