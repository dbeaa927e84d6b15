package com.ralnoro.svcs.dm.businessdata.server.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Tag;
import com.ralnoro.svcs.dm.businessdata.server.mappers.ITagMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.ITermMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTag;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOConstants;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Data access object class to access tags and their term associations
 */
public class TagDAO extends BaseBusinessDataDAO {

    @Log
    private Logger _logger;

    @Autowired
    private ITagMapper _mapper;

    @Autowired
    private ITermMapper _termsMapper;

    @Autowired
    private RelationDAO _relations;

    @Autowired
    private ContactDAO  _contactDAO;

    @Autowired 
    private TermDAO    _termDAO;

    /**
     * The constructor is not public. The injected fields are still unset while it runs, so nothing
     * here may use them.
     */
    protected TagDAO() {
    }


    /**
     * Each tag goes through toTag so it carries a resourceID. An empty table gives an empty array.
     */
    public Tag[] getAllTags() {
        List<MbTag> tagList = _mapper.getAllTags();
        List<Tag> tagListConverted = new ArrayList<>();

        for (MbTag tag: tagList) {
            tagListConverted.add(toTag(tag));
        }

        return tagListConverted.toArray(new Tag[0]);
    }


    /**
     * Returns null when no tag has this id.
     */
    public Tag getTag(int tagID) {
        Tag tag = null;

        MbTag mbTag = _mapper.getTagByID(tagID);
        if (mbTag != null) {
            tag = toTag(mbTag);
        }

        return tag;
    }


    /**
     * Get the tags related to the termID
     *
     * @param termID
     * @return array of Tag data transfer objects
     */
    public Tag[] getTagsForTerm(int termID) {
        // The single-id form goes through the batch query, so both paths convert tags the same
        // way.
        return getTagsForTerms(new int[]{termID});
    }

    /**
     * Get the tags related to the many select terms
     * 
     * @param termIDs
     * @return array of Tag data transfer objects
     */
    public Tag[] getTagsForTerms(int[] termIDs) {
        // NOTE: The mapper requires the termIDs in a List
        List<Integer> termIdsList =  new ArrayList<Integer>();
        // Each id is boxed into the list the mapper expects. An empty array becomes an empty list.
        for ( int termID : termIDs ) {
           termIdsList.add(termID);
        }

        List<MbTag> tags = _mapper.getTagsForTerms(termIdsList);

        List<Tag> tagsConverted = new ArrayList<>();
        for (MbTag tag : tags) {
            tagsConverted.add(toTag(tag));
        }

        return tagsConverted.toArray(new Tag[0]);
    }

    /**
     * Add the provided tag to the database.
     * @param tagName
     * @return QueryResult
     */
    public QueryResult create(String tagName) {
        // This goes through the batch form and takes its only result, so one name gets the same
        // checks and codes.
        return create(new String[]{tagName})[0];
    }



    /**
     * Add the provided tags to the database.
     *
     * @param tagNames
     * @return array of QueryResult data transfer objects
     */
    public QueryResult[] create(String[] tagNames) {
        QueryResult[] results = new QueryResult[tagNames.length];

        for (int i = 0; i < tagNames.length; i++) {
            String tagName = tagNames[i];
            QueryResult result = new QueryResult();
            // An existing name is not inserted again. Its result carries the existing tag with the
            // already-exists code and message.
            MbTag mbTag = _mapper.getTagByName(tagName);
            if (mbTag != null) {
                result.code = DAOConstants.ResultsInfo.ACTIVE_TERM_NAME_ALREADY_EXISTS.code;
                result.message = DAOConstants.ResultsInfo.ACTIVE_TERM_NAME_ALREADY_EXISTS.message;
                result.data = toTag(mbTag);
            }

            else {
                // Add the tag to the tags table
                mbTag = new MbTag();
                mbTag.name = tagName;
                _mapper.insertTag(mbTag); // populate id / returnedID param
                // toTag must run after insertTag, because resourceID is derived from the id the
                // insert assigned.
                Tag tag = toTag(mbTag);

                // Create the relationship service resource for the tag, and log it
                Resource resource = _relations.getResource("Tag.BDN", tagName, tag.resourceID);
                if (_logger.isDebugEnabled()) {
                    _logger.debug("resource created for " + tagName + ":" + resource.getResourceId());
                }

                result.code = DAOConstants.ResultsInfo.SUCCESS.code;
                result.message = DAOConstants.ResultsInfo.SUCCESS.message;
                result.data = tag;
            }

            // results[i] lines up with tagNames[i], so callers can pair each name with its
            // outcome.
            results[i] = result;
        }

        return results;
    }



    /**
     * Rename the specified tag with the provided new tag name.
     * @param tagID
     * @param newName
     * @return QueryResult
     */
    public QueryResult rename(int tagID, String newName) {
        QueryResult result = new QueryResult();
        // data holds the requested name in every outcome, including the early failure returns.
        result.data = newName;

        MbTag mbTag = _mapper.getTagByID(tagID);
        if (mbTag == null) {
            // Code 7 means the tag id was not found. Nothing is renamed.
            result.code = 7;
            result.message = "No rows updated";
            return result;
        }

        // Any tag already named newName blocks the rename with code 1, including this tag itself.
        // Renaming a tag to its current name is therefore reported as already existing.
        mbTag = _mapper.getTagByName(newName);
        if (mbTag != null) {
            result.code = 1;
            result.message = "Active name already exists";
            return result;
        }

        // Update the tag name in the tags table
        _mapper.renameTag(tagID, newName);

        // Also update the tag name in the relationships service (if necessary)
        Resource resource = _relations.getResource("Tag.BDN", newName, _relations.toResourceID(tagID));
        // The resource is written back only when its label differs from newName.
        if (!newName.equals(resource.getLabel())) {
            resource.setLabel(newName);
            _relations.updateResource(resource);
        }

        result.code = 0;
        result.message = DAOConstants.ResultsInfo.SUCCESS.message;
        return result;
    }



    /**
     * Delete the specified tag.
     * @param tagID
     * @return QueryResult
     */
    public QueryResult delete(int tagID) {
        // Code 3 means the tag does not exist. Neither table nor the relationship service is
        // touched.
        MbTag mbTag = _mapper.getTagByID(tagID);
        QueryResult result = new QueryResult();

        if (mbTag == null) {
            result.code = 3;
            result.message = "No rows deleted";
            return result;
        }

        // Remove tag from the OTGS table
        _mapper.deleteTagFromOTGS(tagID);

        // Remove the tag from the TAGS table
        _mapper.deleteTagFromTAGS(tagID);

        result.code = 0;
        result.message = DAOConstants.ResultsInfo.SUCCESS.message;

        // Remove the tag from relationship server too
        _relations.deleteResource("Tag.BDN", _relations.toResourceID(tagID));

        // The database rows are already gone by the time the relationship resource is deleted. The
        // returned result does not depend on that call.
        return result;
    }



    /**
     * For each termID provided, the associated tags will all be removed and replaced by the tags provided.
     *
     * @param termIDToReplacementTagsMap is a mapping of termIDs to the associated tags that will be added
     * @return array of results of specified replacements
     */
    public QueryResult[] replaceTagsForTerms(Map<Integer, Collection<Tag>> termIDToReplacementTagsMap) {

        // The list holds one removal result per term, then one result per tag to add, in map
        // iteration order.
        List<QueryResult> qrs = new ArrayList<QueryResult>();

        for (Map.Entry<Integer, Collection<Tag>> entry : termIDToReplacementTagsMap.entrySet()) {
            Integer termID = entry.getKey();
            QueryResult removeQR = new QueryResult();

            // A missing term gets code 5. Its old tags are not removed and its replacement tags
            // are skipped.
            if (!doesTermIDExist(entry.getKey())) {
                removeQR.code = 5;
                removeQR.message = "Term ID [" + termID + "] does not exist in respective base/primary table(s)";
                // For removal outcomes, data pairs the term id with an empty tag name. Insert
                // outcomes carry the tag name instead.
                removeQR.data = new ImmutablePair<Integer, String>(termID, "");
                qrs.add(removeQR);
                continue;
            }

            // Each tag associated to the term must also have it's relationship service link updated
            List<Resource> termResourceList = new ArrayList<Resource>(1);
            // The term's resource is fetched once and reused for every tag added below. When it is
            // null, only the database is changed.
            Resource termResource = _relations.getResource("Term.BDN", null, _relations.toResourceID(termID));
            if (termResource != null) {
                termResourceList.add(termResource);
                // Relationship links must be removed before the database rows.
                // removeAllTagRelationshipsFromTerm finds the tags through the term's current
                // database associations.
                removeAllTagRelationshipsFromTerm(termID, termResourceList);
            }

            // Once the term exists, removal always reports success, even if the term had no tags.
            _mapper.removeAllTagsForTerm(termID);
                removeQR.code = 0;
                removeQR.message = DAOConstants.ResultsInfo.SUCCESS.message;
                removeQR.data = new ImmutablePair<Integer, String>(termID, "");
                qrs.add(removeQR);

            Collection<Tag> tagsToAdd = entry.getValue();
            for (Tag tag : tagsToAdd) {
                QueryResult insertQR = new QueryResult();
                // A missing tag gets code 5 and is skipped. The term's old tags stay removed.
                if (!doesTagIDExist(tag.id)) {
                    insertQR.code = 5;
                    insertQR.message = "Tag ID [" + tag.id + "] does not exist";
                    insertQR.data = new ImmutablePair<Integer, String>(termID, tag.name);
                    qrs.add(insertQR);
                    continue;
                }

                // A tag listed twice for the same term finds the association made by its first
                // occurrence and reports code 1.
                if ( _mapper.countTermTagAssociations(tag.id, termID) > 0) {
                    insertQR.code = 1;
                    insertQR.message = "Association already exists";
                    insertQR.data = new ImmutablePair<Integer, String>(termID, tag.name);
                    qrs.add(insertQR);
                    continue;
                }

                _mapper.addTagForTerm(tag.id, termID);
                if (termResource != null) {
                    Resource tagResource = _relations.getResource("Tag.BDN", null, _relations.toResourceID(tag.id));
                    if (tagResource != null) {
                        // "A" is the same relationship type that removeAllTagRelationshipsFromTerm
                        // removes.
                        _relations.addRelationships(tagResource, "A", termResourceList);
                    }
                }

                insertQR.code = 0;
                insertQR.message = DAOConstants.ResultsInfo.SUCCESS.message;
                insertQR.data = new ImmutablePair<Integer, String>(termID, tag.name);
                qrs.add(insertQR);
            }
        }

        return qrs.toArray(new QueryResult[0]);
    }


    /**
     * All tags related to the terms with the provided termIDs will be removed
     *
     * @param termIDs array for which term-to-tag relationships will be removed
     * @return array of results of specified replacements
     */
    public QueryResult[] clearTagsFromTerms(int[] termIDs) {

        List<QueryResult> qrs = new ArrayList<QueryResult>();

        for (int termID : termIDs) {
            QueryResult qr = new QueryResult();
            // A missing term gets code 5, and the remaining ids are still processed.
            if (!doesTermIDExist(termID)) {
                qr.code = 5;
                qr.message = "Term ID [" + termID + "] does not exist";
                // Here data is the bare term id, not the pair used by replaceTagsForTerms.
                qr.data = termID;
                qrs.add(qr);
                continue;
            }

            Resource termResource = _relations.getResource("Term.BDN", null, _relations.toResourceID(termID));
            if (termResource != null) {
                List<Resource> termResourceList = new ArrayList<Resource>(1);
                termResourceList.add(termResource);
                // This runs before removeAllTagsForTerm for the same reason as in
                // replaceTagsForTerms.
                removeAllTagRelationshipsFromTerm(termID, termResourceList);
            }

            _mapper.removeAllTagsForTerm(termID);

            qr.code = 0;
            qr.message = DAOConstants.ResultsInfo.SUCCESS.message;
            qr.data = termID;
            qrs.add(qr);
        }

        return qrs.toArray(new QueryResult[0]);
    }


        
    /**
     * Removes the "A" link between the term and every tag the database currently associates with
     * it. Callers must run this before deleting those associations, or no tags are found.
     */
    private void removeAllTagRelationshipsFromTerm(int termID, List<Resource> termResourceList) {
        // This method does NOT delete the tag, just the relationship between the tag & term
        // Each tag associated to the term must have it's relationship service link updated

        Tag[] tagsToBeRemoved = getTagsForTerm(termID);

        for (Tag tag : tagsToBeRemoved) {
            // resourceID was already derived by toTag inside getTagsForTerm.
            Resource tagResource = _relations.getResource("Tag.BDN", null, tag.resourceID);
            if (tagResource != null) {
                _relations.removeRelationships(tagResource, "A", termResourceList);
            }
        }
    }

    /**
     * Update the tags for a term.
     *
     * @param termID
     * @param tagIDsToRemove
     * @param tagIDsToAdd
     * @param userId
     * @return
     */
    public QueryResult updateTagsForTerm(int termID, int[] tagIDsToRemove, int[] tagIDsToAdd, String userId ) {
        return updateTagsForTermImpl(termID, tagIDsToRemove, tagIDsToAdd, userId, true);
    }

    /**
     * Update the tags for a term.  The relationships service will NOT be updated.
     *
     * @param termID
     * @param tagIDsToRemove
     * @param tagIDsToAdd
     * @param userId
     * @return
     */
    public QueryResult updateTagsForTermNoRelSvc(int termID, int[] tagIDsToRemove, int[] tagIDsToAdd, String userId ) {
        return updateTagsForTermImpl(termID, tagIDsToRemove, tagIDsToAdd, userId, false);
    }

    /**
     * Update the tags for a term.
     *
     * @param termID
     * @param tagIDsToRemove
     * @param tagIDsToAdd
     * @param userId
     * @param sendToRelationshipSvc - whether to send an update to the relationship service or not
     * @return QueryResult
     */
    protected QueryResult updateTagsForTermImpl(int termID, int[] tagIDsToRemove, int[] tagIDsToAdd, String userId, boolean sendToRelationshipSvc ) {
        if (_logger.isDebugEnabled()) {
            _logger.debug(String.format("tagIDsToRemove: %s", Arrays.toString(tagIDsToRemove)));
            _logger.debug(String.format("tagIDsToAdd: %s", Arrays.toString(tagIDsToAdd)));
        }
        // Validate the term being updated is not currently in workflow and owned by another user
        // Note: If owned by ...same user, then okay - allow change & don't alter anything about the assignment.
        if (!doesTermIDExist(termID)) {
            // Both validation failures, code 5 and code 51, return before anything is changed.
            return new QueryResult(5, "Term not found: " + termID, null);
        }
        if ( _termDAO.isTermInAnotherUsersWorkflow(termID) ) {
            return new QueryResult(51, "Term in workflow owned by another user");
        }

        Resource termResource = null;
        // When sendToRelationshipSvc is false, termResource stays null and every
        // relationship-service branch below is skipped.
        if (sendToRelationshipSvc) {
            termResource = _relations.getResource("Term.BDN", null, _relations.toResourceID(termID));
        }
        List<Resource> termResourceList = new ArrayList<Resource>(1);
        // The list may hold a single null entry. It is passed on only when termResource is
        // non-null.
        termResourceList.add(termResource);

        List<QueryResult> results = new ArrayList<QueryResult>();

        if (tagIDsToRemove != null) {
            for (int tagID : tagIDsToRemove) {
                // A tag id of 0 removes all of the term's tags. Other ids in the same array are
                // still processed in order.
                if (tagID == 0) {
                    if (termResource != null) {
                        // Links are removed before the rows, because the tags are found through
                        // the rows.
                        removeAllTagRelationshipsFromTerm(termID, termResourceList);
                    }
                    _mapper.removeAllTagsForTerm(termID);
                    results.add(QueryResult.createSuccessResult());
                } else {
                    if (!doesTagIDExist(tagID)) {
                        results.add(new QueryResult(5, "Remove tag not found: " + tagID, tagID));
                    } else if (_mapper.countTermTagAssociations(tagID, termID) == 0) {
                        results.add(new QueryResult(1, "Tag is not associated to term: " + tagID, tagID));
                    } else {
                        _mapper.removeTagForTerm(tagID, termID);
                        // If valid response is recieved, remove the links in the relationships service for this tag and term (if required)
                        results.add(QueryResult.createSuccessResult());
                        if (termResource != null) {
                            Resource tagResource = _relations.getResource("Tag.BDN", null, _relations.toResourceID(tagID));
                            if (tagResource != null) {
                                _relations.removeRelationships(tagResource, "A", termResourceList);
                            }
                        }
                    }
                }
            }
        }

        // Removals run before additions, so a tag id in both arrays ends up associated.
        if (tagIDsToAdd != null) {
            for (int tagID : tagIDsToAdd) {
                if (!doesTagIDExist(tagID)) {
                    results.add(new QueryResult(5, "Add tag not found: " + tagID, tagID));
                } else if (_mapper.countTermTagAssociations(tagID, termID) > 0) {
                    results.add(new QueryResult(1, "Tag is already associated to term: " + tagID, tagID));
                } else {
                    _mapper.addTagForTerm(tagID, termID);
                    // If valid response is recieved, add a link to the relationships service for this tag and term (if required)
                    results.add(QueryResult.createSuccessResult());
                    if (termResource != null) {
                        Resource tagResource = _relations.getResource("Tag.BDN", null, _relations.toResourceID(tagID));
                        if (tagResource!=null)
                            _relations.addRelationships(tagResource, "A", termResourceList);
                    }
                }
            }
        }

        // If there is an error, stop and give the result back to the caller
        for (QueryResult result : results) {
            // Only the first failure is returned, and later ones are dropped. Changes made for
            // other ids are kept, and contacts are not notified.
            if (result.code != 0) {
                return result;
            }
        }

        // If successful, notify contacts of modifications & then return success
        notify(termID, userId);

        return QueryResult.createSuccessResult();
    }



    /**
     * Update the terms for a tag.
     *
     * @param tagID
     * @param termIDsToRemove
     * @param termIDsToAdd
     * @param userId
     * @return QueryResult 
     */
    public QueryResult updateTermsForTag(int tagID, int[] termIDsToRemove, int[] termIDsToAdd, String userId) {
        // Before sending an update to the relationships service, first validate the term & tag
        if (!doesTagIDExist(tagID)) {
            return new QueryResult(5, "Tag does not exist: " + tagID, tagID);
        }

        // Validate the term being updated is not currently in workflow and owned by another user
        // Note: If owned by ...same user, then okay - allow change & don't alter anything about the assignment.
        if ( _termDAO.isTermsInAnotherUsersWorkflow( termIDsToRemove ) 
         ||  _termDAO.isTermsInAnotherUsersWorkflow( termIDsToAdd ) ) {
            // Code 51 is returned before any change if any term in either array is in another
            // user's workflow.
            return new QueryResult(51, "Term in workflow owned by another user");
        }

        // Keep track of the potential trouble
        List<QueryResult> results = new ArrayList<QueryResult>();

        // And keep track of actions to perform on relationship service (local db results will be reported during commit process)
        Resource tagResource = _relations.getResource("Tag.BDN", null, _relations.toResourceID(tagID));

        // Terms to unlink are collected and sent to the relationship service in one call after the
        // loop.
        if (termIDsToRemove != null) {
            // As we remove the links from the DB, keep track of the links we want removed in the relationship service
            List<Resource> resources = new ArrayList<Resource>(termIDsToRemove.length);
            
            // Iterate through each term remove request and handle
            for (int termID : termIDsToRemove) {
                if (!doesTermIDExist(termID)) {
                    results.add(new QueryResult(5, "Term does not exist: " + termID, termID));
                } else if (_mapper.countTermTagAssociations(tagID, termID) == 0) {
                    results.add(new QueryResult(1, "Term not associated to tag: " + termID, termID));
                } else {
                    _mapper.removeTagForTerm(tagID, termID);
                    results.add(QueryResult.createSuccessResult(termID));
                    // Contacts are notified per term as each change succeeds, even if later ids
                    // fail.
                    notify(termID, userId);
                    // If valid response is recieved, remove the link for this tag and term (if required)
                    if (tagResource != null) {
                        Resource resource = _relations.getResource("Term.BDN", null, _relations.toResourceID(termID));
                        if (resource != null) {
                            resources.add(resource);
                        }
                    }
                }
            }
            // The call is skipped when nothing qualified. That includes a null tagResource, since
            // resources then stays empty.
            if (!resources.isEmpty()) {
                _relations.removeRelationships(tagResource, "A", resources);
            }
        }

        if (termIDsToAdd != null) {
            // As we add the links from the DB, keep track of the links we want added in the relationship service
            List<Resource> resources = new ArrayList<Resource>(termIDsToAdd.length);
            
            // Iterate through each term add request and handle
            for (int termID : termIDsToAdd) {
                if (!doesTermIDExist(termID)) {
                    results.add(new QueryResult(5, "Term does not exist: " + termID, termID));
                } else if ( _mapper.countTermTagAssociations(tagID, termID) > 0 ) {
                    results.add(new QueryResult(1, "Term already associated to tag: " + termID, termID));
                } else {
                    _mapper.addTagForTerm(tagID, termID);
                    results.add(QueryResult.createSuccessResult(termID));
                    notify(termID, userId);
                    // If valid response is recieved, add a link for this tag and term (if required)
                    if (tagResource != null) {
                        Resource resource = _relations.getResource("Term.BDN", null, _relations.toResourceID(termID));
                        if (resource != null) {
                            resources.add(resource);
                        }
                    }
                }
            }
            if (!resources.isEmpty()) {
                _relations.addRelationships(tagResource, "A", resources);
            }
        }

        // If there is an error, stop and give the result back to the caller
        for (QueryResult result : results) {
            // Only the first failure is returned. Successful changes and their notifications have
            // already happened.
            if (result.code != 0) {
                return result;
            }
        }

        return QueryResult.createSuccessResult();
    }


    /**
     * Adds an "A" link from every tag the database associates with termId to the given term
     * resource.
     */
    void publishRelatedTagsToRelationships(int termId, Resource termResource) {
    	List<Resource> termResourceList = new ArrayList<Resource>(1);
        termResourceList.add(termResource);
 
    	Tag[] tags = getTagsForTerm(termId);

        for (Tag tag: tags) {
            // The tag name is passed here, as in create, where the other lookups pass null.
            Resource tagResource = _relations.getResource("Tag.BDN", tag.name, tag.resourceID);
            if (tagResource != null) {
                _relations.addRelationships(tagResource, "A", termResourceList);
            }
        }
    }

    private boolean doesTagIDExist(int tagID) {
        return (_mapper.getTagByID(tagID) != null);
    }


    private boolean doesTermIDExist( int termID ) {
        return _termsMapper.doesTermExist(termID);
    }


    private Tag toTag(MbTag mbTag) {
        Tag tag = mbTag.toTag();
        // Every Tag leaving this class carries a resourceID derived from its database id. The
        // relationship-service calls use that value.
        tag.resourceID = _relations.toResourceID(tag.id);
        return tag;
    }


    /**
     * Send notification to term contacts of term change
     *
     * @param termID
     * @param userID
     */
    private void notify(int termID, String userID) {
        // name is the only argument, so it fills placeholder {0} in both the subject and message
        // templates.
        String name = _termsMapper.getTermName(termID);
        _contactDAO.notifyTermContacts(termID, MessageFormat.format(getLocalizedMessage("Term.Updated.Subject"), name),
                MessageFormat.format(getLocalizedMessage("Tags.Updated.Message"), name), userID, false);
    }
}
