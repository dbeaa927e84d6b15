package com.ralnoro.svcs.dm.businessdata.client;

import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.relationships.client.model.IRelationshipItem;

/**
 * The interface for working with the business data relationship service.
 *
 */
public interface IBusinessDataRelationshipsService {
    /**
     * Search for resources that are contained in the relationships that are in the current DDN and in the
     * business data catalog.
     */
    IRelationshipItem[] searchRelationships(String sQueryString, String contextName);
    /**
     * Get the paths represented by the supplied context names and their associated resource ids.
     */
    String[] getPaths(long[] resourceIds, String[] contextNames);
    /**
     * Given an array of paths and context names, determine if these paths exist in the relationships.
     */
    boolean[] isExistingInRelationships(String[] paths, String[] contextNames);
    /**
     * Publish the term specified by the supplied ID, optionally including it's children and related terms as well.
     */
    QueryResult publishTerm(int nTermId, boolean bAddChildren, boolean bAddRelated);
    /**
     * Publish all published terms in the system to the business data network repository.
     *
     * @param bFullPublish Pass false to only update terms that have changed.  Pass true to update all terms.
     */
    void publishAllTerms(boolean bFullPublish);
    /**
     * Publish all tags in the system to RDM.
     *
     * @param bFullPublish Pass false to only update tags that have changed.  Pas true to update all tags.

     */
    void publishAllTags(boolean bFullPublish);
    /**
     * Sync all published BDN information to the business data network.
     *
     * @param bFullPublish Pass false to only update BDN info that has changed.  Pass true to update all
     *                     BDN information for all data sources that are configured to be synced.
     */
    void publishAllBDN(boolean bFullPublish);
}
