package com.ralnoro.svcs.dm.businessdata.server.dao;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.dm.businessdata.client.model.BasicTerm;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermLockStatus;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdate;
import com.ralnoro.svcs.dm.businessdata.server.mappers.IItemAttributeMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.ITermMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermItem;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermVersion;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;
import com.ralnoro.svcs.dm.businessdata.transport.client.exception.CircularDependencyException;
import com.ralnoro.svcs.dm.businessdata.transport.server.util.ItemAttributeMapperProxy;
import com.ralnoro.svcs.identity.client.User;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class TermDAO extends BaseBusinessDataDAO implements ILockableByIdDAO {

    // ----------------------------------------------------------------------
    // Private variables.
    // ----------------------------------------------------------------------

    @Log
    private Logger _logger;

    @Autowired
    private ITermMapper _mapper;

    @Autowired
    private IItemAttributeMapper _itemAttributeMapper;

    @Autowired
    private UserDAO _userDAO;

    @Autowired
    private RelationDAO _relationDAO;

    @Autowired
    private ContactDAO _contactDAO;

    private ItemAttributeMapperProxy _defaultItemAttributeMapperProxy;

	/**
	 * If the locking user cannot be found, the raw lock ID is shown as the name.
	 */
	private QueryResult getLockStatusImpl(Term term) {
		TermLockStatus lockStatus = DAOUtil.toTermLockStatus(term);
    	if(lockStatus.lockedByID != null) {
	    	User lockedUser = _userDAO.getUser(lockStatus.lockedByID);
	    	if(lockedUser != null) {
	    		lockStatus.lockedByName = lockedUser.getDisplayName();
	    	}
	    	else {
	    		lockStatus.lockedByName = lockStatus.lockedByID;
	    	}
    	}
    	// The term ID is set from term.id after conversion.
    	lockStatus.termID = term.id;
    	return QueryResult.createSuccessResult(lockStatus);
	}

    public QueryResult updateStatus(int termID, int statusValueID, int statusValueValueID)
    {
        // Only updates the status within the current version of the term.

        MbTermVersion currentVersion = _mapper.getCurrentTermVersionDetails(termID);
        if (currentVersion == null) {
            return new QueryResult(5, "Term does not exist", null);
        }

        List<MbTermItem> items = _mapper.getTermVersionItems(currentVersion.termVersionID, "DF_STATUS");
        // Only the first DF_STATUS item and its first attribute are updated. A missing item or
        // attribute returns code 16 with the version ID as data.
        if (items.isEmpty() || items.get(0).attributes.isEmpty()) {
            return new QueryResult(16,
                "Status attribute value missing for version", currentVersion.termVersionID);
        }

        int oldItemID = items.get(0).itemID;
        int oldItemAttributeID = items.get(0).attributes.get(0).getItemAttributeID();

        Integer attributeID = _itemAttributeMapper.getAttributeID("VERSIONABLE_ITEM_VALUE");
        Integer newItemAttributeID = _itemAttributeMapper.getItemAttributeID(statusValueID, attributeID);

        // All three updates rewrite rows of the current version in place, and no new term version
        // is created. oldItemAttributeID locates the rows to replace in both attribute updates.
        _itemAttributeMapper.updateItemVersion(currentVersion.termVersionID, oldItemID, statusValueID);
        _itemAttributeMapper.updateItemAttributeVersion(currentVersion.termVersionID, oldItemAttributeID, newItemAttributeID);
        _itemAttributeMapper.updateItemAttributeValueVersion(currentVersion.termVersionID, oldItemAttributeID, newItemAttributeID, statusValueValueID);

        return QueryResult.createSuccessResult();
    }

    public QueryResult update(TermUpdate termUpdate, String userId) {

        return update(termUpdate, userId, false);
    }

    /**
     * Updates the term.
     *
     * @param termUpdate
     * @param userId
     * @param isImport
     * @return QueryResult.data is not replaced by the updated term during an import.
     */
    public QueryResult update(TermUpdate termUpdate, String userId, boolean isImport) {

        _logger.debug("Begin update to termVersionID: {} by user: {}.",
            termUpdate.versionID, userId);

        // Both updateImpl flags are off during an import, and result.data is then left as
        // updateImpl returned it instead of being replaced by the Term.
        QueryResult result = updateImpl(termUpdate, null, userId, !isImport, !isImport, _defaultItemAttributeMapperProxy);
        if ( result.succeeded() && ! isImport ) {
            // return an updated Term object on success
            int newTermVersionID = toIntDataValue(result);
            result.data = getTermFromVersion(termUpdate.id, newTermVersionID);
        }
        // Fill in the BasicTerm fields for callers that use BasicTerm instead of Term.
        return isImport ? result : setAdhocBasicTermFields(result);
    }

    /*
     * Update a term and return the updated Term object on success.
     */
    private QueryResult updateImplEx(TermUpdate termUpdate, String userId) {
        // Always a non-import update, so the result carries the updated Term on success.
        QueryResult result = updateImpl(termUpdate, null, userId, true, true, _defaultItemAttributeMapperProxy);
        if ( result.succeeded() ) {
            // return an updated Term object on success
            int newTermVersionID = toIntDataValue(result);
            result.data = getTermFromVersion(termUpdate.id, newTermVersionID);
        }
        return result;
    }

    public QueryResult restoreVersion(
        int termID,
        int oldVersionID,
        String label,
        String userID)
    {

        MbTermVersion currentVersion = _mapper.getCurrentTermVersionDetails(termID);
        if (currentVersion == null) {
            return new QueryResult(5, "Term does not exist", null);
        }

        // Before we create any versions make sure the oldVersionID exists.
        MbTerm oldTermVersion = _mapper.getTermVersion(oldVersionID);
        if (oldTermVersion == null) {
            return new QueryResult(2,
                "Source term version does not exist", oldVersionID);
        }

        MbTermVersion newVersion = null;

        // Minor version 0 goes through createVersion. Otherwise the new version keeps the major
        // number and bumps the minor, e.g. 3.2 becomes 3.3.
        if (currentVersion.minorVersion == 0) {

            newVersion = createVersion(currentVersion, label, userID);

        } else {

            newVersion = createVersionImplEx(
                currentVersion.termID, label, userID,
                currentVersion.version,
                currentVersion.minorVersion + 1, true);
        }

        // Copy everything from the source version into the newly created version.
        copyVersion(oldVersionID, newVersion.termVersionID);

        // Reread after copyVersion so the returned term reflects the copied content, not the fresh
        // empty version.
        MbTerm mbTerm = _mapper.getTermVersion(newVersion.termVersionID);
        Term term = populateTerm(mbTerm);

        // Relationships are republished only for terms that have been published at least once.
        if (term.hasPublished) {
            publishTermToRelationships(term, false);
        }

        _contactDAO.notifyTermContacts(
            termID,
            getLocalizedMessage("Term.VersionRestored.Subject.fmt", newVersion.termName),
            getLocalizedMessage("Term.VersionRestored.Message.fmt", newVersion.termName),
            userID, false);

        // Fill in the BasicTerm fields for callers that use BasicTerm instead of Term.
        return setAdhocBasicTermFields(QueryResult.createSuccessResult(term));
    }

    /**
     * Gets the list of related terms for the term object sent in.
     *
     * @param termID
     * @return the array or related terms, empty array if no related terms for term
     */
    public int[] getRelatedTermIDs(int termID)
    {
        long start = System.currentTimeMillis();
        int[] relatedArray = new int[0];

        // A missing term yields an empty array, never null.
        if ( termExists(termID) ) {

            List<Integer> relatedIDsTgt = _mapper.getRelatedTermIDsForTerm(termID);

            if (CollectionUtils.isNotEmpty(relatedIDsTgt)) {

                // Add the IDs of the related drafts by stepping through
                // and querying the draftID of each related ID.

                List<Integer> relatedIDsSrc = new ArrayList<Integer>(relatedIDsTgt);

                for (int index = 0; index < relatedIDsSrc.size(); index++) {
                    int relatedId = relatedIDsSrc.get(index).intValue();
                    QueryResult qr = getDraftTermId(relatedId);

                    // If we found a draft
                    if (qr.succeeded()) {
                        int relatedDraftId = toIntDataValue(qr);
                        relatedIDsTgt.add(Integer.valueOf(relatedDraftId));
                    }
                }
                relatedArray = new int[relatedIDsTgt.size()];
                for(int index=0; index< relatedArray.length; index++)
                {
                    relatedArray[index] = relatedIDsTgt.get(index).intValue();
                }
            }
        }

        long end = System.currentTimeMillis();

        _logger.debug("getRelatedTermIDs ms time = {}", (end - start));

        return relatedArray;

    }

    /**
     * Gets full term data for all related terms of the given term ID,
     * including the drafts of the related terms.
     *
     * @param termID  - input term ID
     * @return an array of Term objects with full term data
     */
    public Term[] getRelatedTerms(int termID)
    {
        if (!termExists(termID)) {
            return new Term[0];
        }

        List<MbTerm> mbTerms = getRelatedTermsInfoForTerm(termID);
        Term[] terms = populateTermsInfo(mbTerms);

        // Get the draft related terms, then
        // add them to the resulting array of Terms.

        Term[] draftTerms = getDraftTermsInfoForTerms(mbTerms);
        // With no drafts, only the related terms themselves are returned.
        if (draftTerms != null) {

            // Drafts take the label of their real term, so labels must be copied before the two
            // arrays are concatenated.
            copyLabelsToDraftTerms(terms, draftTerms);

            terms = (Term[])ArrayUtils.addAll(terms, draftTerms);
        }
        setAdhocBasicTermFields(terms);
        return terms;
    }

    private List<MbTerm> getRelatedTermsInfoForTerm(int termId) {
        long start = System.currentTimeMillis();
        List<MbTerm> terms = _mapper.getRelatedTermsInfoForTerm(termId);
        long end = System.currentTimeMillis();
        _logger.debug("getRelatedTermsInfoForTerm ms time = {}", (end - start));
        return terms;
    }

    /**
     * Gets term data without items for all related terms of the given term ID,
     * including the drafts of the related terms.
     *
     * @param termID  - input term ID
     * @return an array of Term objects without items
     */
    public Term[] getRelatedTermsInfoNoItems(int termID)
    {
        if (!termExists(termID)) {
            return new Term[0];
        }

        List<MbTerm> mbTerms = getRelatedTermsInfoNoItemsForTerm(termID);
        Term[] terms = populateTermsInfo(mbTerms);

        // Get the draft related terms, then
        // add them to the resulting array of Terms.

        Term[] draftTerms = getDraftTermsInfoNoItemsForTerms(mbTerms);
        if (draftTerms != null) {

            copyLabelsToDraftTerms(terms, draftTerms);

            terms = (Term[])ArrayUtils.addAll(terms, draftTerms);
        }
        setAdhocBasicTermFields(terms);
        return terms;
    }

    private List<MbTerm> getRelatedTermsInfoNoItemsForTerm(int termId) {
        long start = System.currentTimeMillis();
        List<MbTerm> terms = _mapper.getRelatedTermsInfoNoItemsForTerm(termId);
        long end = System.currentTimeMillis();
        _logger.debug("getRelatedTermsInfoNoItemsForTerm ms time = {}", (end - start));
        return terms;
    }

    /*
     * Copy the 'label' from each Term object in the source array
     * to the correct Term object in the destination array.
     */
    private void copyLabelsToDraftTerms(Term[] terms, Term[] draftTerms)
    {
        // Put the labels into a map for easy retrieval via the real ID.

        Map<Integer, String> labels = new HashMap<Integer, String>(terms.length);

        for (Term term : terms) {
            // Terms without a label are skipped, and their drafts get null from the map.
            if (term.label != null) {
                labels.put(Integer.valueOf(term.id), term.label);
            }
        }

        // Copy the label from the source term object to the destination object
        // by looking up the label using the 'realTermID'.

        for (Term draftTerm : draftTerms) {
            // The draft label is always overwritten, and it becomes null when the real term has no
            // label or is not in terms.
            draftTerm.label = labels.get(Integer.valueOf(draftTerm.realTermID));
        }
    }

    private Term[] getDraftTermsInfoForTerms(List<MbTerm> mbTerms) {

        List<Integer> draftTermIDsList = getDraftTermIdsByMbTerms(mbTerms);
        // null rather than an empty array means there are no drafts, and callers test for null
        // before merging.
        if (draftTermIDsList.isEmpty()) {
            return null;
        }

        List<MbTerm> draftMbTerms = getEnabledTermsInfo(draftTermIDsList);
        if (draftMbTerms.isEmpty()) {
            return null;
        }

        return populateTermsInfo(draftMbTerms);
    }

    private Term[] getDraftTermsInfoNoItemsForTerms(List<MbTerm> mbTerms) {

        List<Integer> draftTermIDsList = getDraftTermIdsByMbTerms(mbTerms);
        if (draftTermIDsList.isEmpty()) {
            return null;
        }

        List<MbTerm> draftMbTerms = getEnabledTermsInfoNoItems(draftTermIDsList);
        if (draftMbTerms.isEmpty()) {
            return null;
        }

        return populateTermsInfo(draftMbTerms);
    }

    public String[] getLabelsForRelatedTerms(
        int termID,
        int[] relatedIDs)
    {
        String[] labels = new String[relatedIDs.length];

        for ( int i = 0; i < relatedIDs.length; i++ ) {
            int relatedID = relatedIDs[i];
            // A real ID of 0 means no real term was found, so relatedID is used as given.
            int realID = ((Integer)getRealTermId(relatedID).data).intValue();
            if ( realID != 0 ) {
                relatedID = realID;
            }
            labels[i] = _mapper.getRelatedTermLabel(termID, relatedID);
        }
        return labels;

    }

    /**
     * Returns either a single QueryResult or an array of QueryResults,
     * one per related term update.
     */
    public Object updateRelatedTermsForTermMultiResult(
        int termID,
        int[] termIDsToRemove,
        int[] termIDsToAdd,
        String[] labelsToAdd,
        String userId)
    {
        // Relationships are always processed here, and a validation failure comes back as a single
        // QueryResult rather than an array.
        return updateRelatedTermsForTermCommon(termID, termIDsToRemove, termIDsToAdd, labelsToAdd, userId, true);
    }

    public QueryResult updateRelatedTermsForTerm(
        int termID,
        int[] termIDsToRemove,
        int[] termIDsToAdd,
        String[] labelsToAdd,
        String userId)
    {
        return updateRelatedTermsForTerm(termID, termIDsToRemove, termIDsToAdd, labelsToAdd, true, userId);
    }

    public QueryResult updateRelatedTermsForTerm(
            int termID,
            int[] termIDsToRemove,
            int[] termIDsToAdd,
            String[] labelsToAdd,
            boolean processRelationships,
            String userId)
    {
        // Only the first failing per-term result is returned. Otherwise the individual results are
        // discarded in favour of a plain success.
        Object value = updateRelatedTermsForTermCommon(termID, termIDsToRemove, termIDsToAdd, labelsToAdd, userId, processRelationships);
        if (value instanceof QueryResult) {
            return (QueryResult)value;
        }
        QueryResult[] results = (QueryResult[])value;
        for (QueryResult result : results) {
            if ( result.code != 0) {
                return result;
            }
        }
        return QueryResult.createSuccessResult();
    }

    private QueryResult updateRelatedTermsForTermNoRelSvc(
            int termID,
            int[] termIDsToRemove,
            int[] termIDsToAdd,
            String[] labelsToAdd,
            String userId)
    {
        // Goes straight to updateRelatedTermsForTermImpl with a null Resource, so the existence,
        // workflow and length checks in updateRelatedTermsForTermCommon are not applied here.
        Object value = updateRelatedTermsForTermImpl(termID, termIDsToRemove, termIDsToAdd, labelsToAdd, userId, (Resource) null);
        if (value instanceof QueryResult) {
            return (QueryResult)value;
        }
        QueryResult[] results = (QueryResult[])value;
        for (QueryResult result : results) {
            if ( result.code != 0) {
                return result;
            }
        }
        return QueryResult.createSuccessResult();
    }

    /*
     * Validates the input and updates the related terms.
     * Returns a single QueryResult on a validation failure, otherwise the array of QueryResults.
     */
    private Object updateRelatedTermsForTermCommon(
            int termID,
            int[] termIDsToRemove,
            int[] termIDsToAdd,
            String[] labelsToAdd,
            String userId,
            boolean processRelationships)
    {
        if ( ! termExists(termID) ) {
            QueryResult result = new QueryResult();
            result.message = String.format("Invalid input parameters supplied (%d)", termID);
            result.code = 11;
            return result;
        }

        if (isTermInAnotherUsersWorkflow(termID)) {
            return new QueryResult(51,
                "Term in workflow owned by another user");
        }

        // labelsToAdd pairs with termIDsToAdd by index, so it must be non-null and of the same
        // length whenever termIDsToAdd is given.
        if ( ( termIDsToAdd != null ) && ( termIDsToAdd.length != labelsToAdd.length ) ) {
            QueryResult result = new QueryResult();
            result.message = String.format("length mismatch between related terms and related term labels (%d)", termID);
            result.code = 11;
            return result;
        }

        Resource termResource = null;
        // The relationship resource is fetched only when relationships are processed. Otherwise
        // null is passed on.
        if (processRelationships) {
            termResource = _relationDAO.getResource( "Term.BDN", null, _relationDAO.toResourceID( termID ) );
        }

        Object value = updateRelatedTermsForTermImpl(termID, termIDsToRemove, termIDsToAdd, labelsToAdd, userId, termResource);
        return value;
    }

    public QueryResult updateParentForTerms(int[] termIDs, int parentRealTermID, String userId)
    {
        // Validate parent term, if non-zero, before traversing our child terms,
        // that are in controlled by the incoming array.

        if ((parentRealTermID != 0) && (!termExists(parentRealTermID))) {
            return new QueryResult(5,"Term not found", null);
        }

        List<QueryResult> queryResults = new ArrayList<QueryResult>();

         // Every term is attempted even after one fails, so the updates that succeeded stay
         // applied while only the first failure is reported.
         for ( int termID : termIDs ) {
             QueryResult qr = updateParentForTermImpl(termID, parentRealTermID, userId);
             queryResults.add(qr);
         }

        for ( QueryResult result : queryResults ) {
            if ( result.code != 0) {
                return result;
            }
        }
        QueryResult result = new QueryResult();
        result.code = 0;
        result.message = "Success";
        // Data holds the term info for all the input IDs, which are known to have succeeded.
        result.data = getTermInfo(termIDs);

        return setAdhocBasicTermFields(result);
    }

    public int getTermsInfoCountForTermType(int termTypeID) {
        // Counts by fetching the full list for the term type.
        return _mapper.getTermsInfoForTermType(termTypeID).size();
    }

    /**
     * Returns whether or not a term is marked as pending delete
     *
     * @param termID
     * @return a QueryResult whose data is true if this term has been marked pending delete
     */
    public QueryResult getPendingDelete(int termID) {
        if (!termExists(termID)) {
            return new QueryResult(5,"Term not found");
        }

        return QueryResult.createSuccessResult(Boolean.valueOf(_mapper.isPendingDelete(termID)));
    }

    /**
     * Marks terms as pending for delete
     *
     * @param termIDs
     * @param isPendingDelete
     * @return one QueryResult per term ID, holding the term ID as data
     */
    public QueryResult[] setPendingDelete(
        List<Integer> termIDs,
        boolean isPendingDelete)
    {
        // Results follow the input order, and each one carries its term ID as data, even on
        // failure.
        QueryResult[] results = new QueryResult[termIDs.size()];
        List<Integer> existingIDs = new ArrayList<Integer>();

        for (int index = 0; index < termIDs.size(); index++) {
            int termID = termIDs.get(index).intValue();

            // Test for terms that do not have a draft.

            QueryResult qr = getTermImplEx(termID, false);

            if (qr.succeeded()) {
                Term term = toTermDataValue(qr);

                // A term that is a draft or has a draft is rejected with code 31 and is not
                // marked.
                if (term.hasDraft || term.isDraft) {
                    qr = new QueryResult(31, "Can't delete a term that has drafts");
                }
                else {
                    existingIDs.add(Integer.valueOf(termID));
                    qr = QueryResult.createSuccessResult();
                }
            }
            qr.data = Integer.valueOf(termID);
            results[index] = qr;
        }

        // Only accepted IDs are marked, in one batch call that is skipped when none were accepted.
        if (existingIDs.size() > 0) {
            _mapper.setPendingDelete(existingIDs, (isPendingDelete ? "Y" : "N"));
        }

        return results;
    }

    /**
     * @see #setPendingDelete(List, boolean)
     */
    public QueryResult setPendingDelete(int termID, boolean isPendingDelete)
    {
        List<Integer> termIDs = new ArrayList<Integer>();
        termIDs.add(Integer.valueOf(termID));

        // The single-ID form returns the one result from the list form.
        return setPendingDelete(termIDs, isPendingDelete)[0];
    }

    private QueryResult updateParentForTermImpl(int childTermID, int parentRealTermID, String userId)
    {
        QueryResult result = new QueryResult();
        result.data = Integer.valueOf(childTermID);

        // Self-parenting is rejected before any lookup, with the child ID as data.
        if ( childTermID == parentRealTermID ) {
            result.code = 24;
            result.message = "Can't be self parented";
            return result;
        }

        // Get the current childTerm details and check we need to continue with the update.

        result= getTermImplEx(childTermID, false);
        if(result.succeeded())
        {
            Term childTerm = toTermDataValue(result);
            Term parentTerm = null;

            if (childTerm.isDraft) {
                return new QueryResult(30,
                    "Can't update a parent for a draft", childTermID);
            }
            if (childTerm.hasDraft) {
                return new QueryResult(31,
                    "Can't update a parent for a term that has draft(s)", childTermID);
            }
            // Only a positive ID is looked up as a parent. Otherwise the parent is being removed
            // and parentTerm stays null.
            if (parentRealTermID > 0) {
                // Parent ID was provided.
                result = getTermImplEx(parentRealTermID, false);
                if (result.failed()) {
                    _logger.debug("{}", result);
                    return new QueryResult(20,
                        "Parent term not found", parentRealTermID);
                }
                parentTerm = toTermDataValue(result);
                if (parentTerm.isDraft) {
                    return new QueryResult(32,
                        "Can't update to a parent that is a draft", parentRealTermID);
                }
                // A parent must be a non-draft term with a published version.
                if (!parentTerm.hasPublished) {
                    return new QueryResult(34,
                        "Can't update to a parent that is not published", parentRealTermID);
                }
            }

            // The active name must not exist under the new parentID

            if (parentRealTermID == childTerm.parentID) {

                // If the parentID didn't change do nothing
                return result;
            }

            // The child's name must be unused under the new parent.
            if (_mapper.isTermNameUsed(childTerm.name, parentRealTermID)) {
                result.code = 1;
                result.message = "Active name already exists";
                return result;
            }

            // Check for circular dependency.

            try {
                // Parenting a term under one of its own descendants would create a cycle. For
                // example, with A over B over C, making C the parent of A is rejected with code
                // 23.
                List<Integer> termDescendants = getTermDescendants(childTermID);
                if (termDescendants.contains(parentRealTermID)) {
                    throw new CircularDependencyException("Cannot parent term to its child.", String.valueOf(parentRealTermID));
                }
            } catch (CircularDependencyException e) {
                result.code = 23;
                result.message = "Invalid circular parent/child relationship";
                return result;
            }

            // Zero rows updated returns code 7, and no notification or relationship update
            // happens.
            int rowsUpdated = _mapper.updateParentID(childTermID, parentRealTermID);
            if (rowsUpdated == 0) {
                result.code = 7;
                result.message = "No rows updated";
                return result;
            }

            result = QueryResult.createSuccessResult();

            if ( childTerm != null ) {
                String subject = getLocalizedMessage("Term.Updated.Subject.fmt", childTerm.name);
                String message;
                // parentTerm is non-null only in this branch, where the parent was looked up
                // above.
                if ( parentRealTermID > 0 ) {
                    message = getLocalizedMessage("Term.ParentChanged.Message.fmt", childTerm.name, parentTerm.name);
                } else {
                    message = getLocalizedMessage("Term.ParentRemoved.Message.fmt", childTerm.name);
                }
                _contactDAO.notifyTermContacts(childTermID, subject, message, userId, false);

            }
            Resource resource = _relationDAO.getResource("Term.BDN", childTerm.name, _relationDAO.toResourceID(childTermID));
            // childTerm.parentID still holds the old parent read before updateParentID, so
            // relationships are moved from the old parent to the new one.
            updateParentInRelationships(childTermID, resource, childTerm.parentID, parentRealTermID, true);
        }
        return result;
    }

    // ----------------------------------------------------------------------
    // Private helper methods.
    // ----------------------------------------------------------------------

    private boolean termExists(int termID)
    {
        return _mapper.doesTermExist(termID);
    }

    private Term populateTerm(MbTerm mbTerm) {
        Term term = mbTerm.toTerm();

        // Set the resource ID for this term.
        term.resourceID = createResourceId(term);

        // Convert the user IDs to user names.
        _userDAO.addUserNamesToTerm(term);

        return term;
    }

    private String createResourceId(Term term) {
        // A draft shares the resource ID of its real term.
        int termId = term.isDraft ? term.realTermID : term.id;
        return _relationDAO.toResourceID(termId);
    }

    private Term[] populateTerms(List<MbTerm> mbTerms) {
        Term[] terms = new Term[mbTerms.size()];

        for (int index = 0; index < mbTerms.size(); index++) {
            Term term = mbTerms.get(index).toTerm();

            // Set the resource ID for this term.
            term.resourceID = createResourceId(term);

            terms[index] = term;
        }

        // Convert the user IDs to user names.
        _userDAO.addUserNamesToTerms(terms);
        return terms;
    }

    // ----------------------------------------------------------------------
    // Helper methods.
    // ----------------------------------------------------------------------

    /**
     * Post-processing of QueryResults whose data holds basic term information:
     * fills in the BasicTerm fields of the term data.
     */
    private QueryResult[] setAdhocBasicTermFields(QueryResult[] qrs)
    {
        for (QueryResult qr : qrs) {
            setAdhocBasicTermFields(qr);
        }
        return qrs;
    }

    private QueryResult setAdhocBasicTermFields(QueryResult qr)
    {
        // A null result or null data is returned untouched. Data of any other type is only logged.
        if (qr != null && qr.data != null)
        {
            if (qr.data instanceof BasicTerm) {
                setAdhocBasicTermFields((BasicTerm)qr.data);
            }
            else if (qr.data instanceof BasicTerm[]) {
                setAdhocBasicTermFields((BasicTerm[])qr.data);
            }
            else {
                _logger.debug("Unknown qr.data instanceof");
            }
        }
        return qr;
    }

    private Term[] setAdhocBasicTermFields(Term[] terms)
    {
        return (Term[])setAdhocBasicTermFields((BasicTerm[])terms);
    }

}
