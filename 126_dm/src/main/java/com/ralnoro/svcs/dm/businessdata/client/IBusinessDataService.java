package com.ralnoro.svcs.dm.businessdata.client;

import com.ralnoro.svcs.dm.businessdata.client.model.Contact;
import com.ralnoro.svcs.dm.businessdata.client.model.HistoryItem;
import com.ralnoro.svcs.dm.businessdata.client.model.Note;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.ReportTerm;
import com.ralnoro.svcs.dm.businessdata.client.model.Tag;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdate;
import com.ralnoro.svcs.dm.businessdata.transport.client.ImportCollisionActions;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportServiceResults;

import java.util.Date;
import java.util.List;

/**
 * Interface for the business data service, which contains all business data functionality from creating terms
 * to working with tags.
 *
 */
public interface IBusinessDataService {
    /**
     * Get a list of all of the tags.
     */
    Tag[] getTagList();
    /**
     * Get the tag associated with the supplied ID.
     */
    Tag getTag(int nTagID);
    /**
     * Get all of the tags associated with the supplied term ID.
     */
    Tag[] getTagsForTerm(int nTermID);
    /**
     * Get the union of all of the tag elements in the term IDs that are specified in the list of IDs passed to
     * this method.  If the same tag is present in more than one term, you will get only one.  There are no
     * duplicates in the list that you get back.
     */
    Tag[] getTagsForTerms(int[] termIds);
    /**
     * Create a new tag with the supplied name and return the tag ID.
     */
    QueryResult createTag(String sTagName);
    /**
     * Rename the tag specified by the supplied ID to the new name input.
     */
    QueryResult renameTag(int nTagID, String sNewTagName);
    /**
     * Delete the tag that has the supplied ID.
     */
    QueryResult deleteTag(int nTagID);
    /**
     * Update the list of tags associated with the supplied term.
     *
     * @param termId The ID of the term for which tags are being added/removed
     * @param addTagIds The IDs of tags to add to the term.
     * @param removeTagIds The IDs of tags to remove from the term.
     * @param userId The ID of the user who is making the change, to be stored for audit purposes.
     */
    QueryResult updateTagsForTerm(int termId, int[] addTagIds, int[] removeTagIds, String userId);
    /**
     * Update the list of the terms which have the supplied tag.
     *
     * @param tagId The ID of the tag for which terms are being added/removed
     * @param addTermIds The IDs of terms to add the tag to.
     * @param removeTermIds The IDs of terms to remove the tag from.
     * @param userId The ID of the user who is making the change, to be stored for audit purposes.
     */
    QueryResult updateTermsForTag(int tagId, int[] addTermIds, int[] removeTermIds, String userId);
    /**
     * Get a list of all of the term types that have been created.
     */
    TermType[] getTermTypes();
    /**
     * Get the information associated with the term type that has the supplied ID.
     */
    TermType getTermType(int nTermTypeID);
    /**
     * Create a new term and return the newly created term ID, which will be greater-than zero if the
     * term was created successfully.
     */
    QueryResult createTerm(String sTermName, String sDescription, int nTermTypeID, int nParentTermID, String sUserID);
    /**
     * Create a new term and return the newly created term ID.  This method is the same as the other createTerm()
     * except that it also allows you to supply a CreatedDate date to assign to the term,
     * instead of defaulting to now.
     */
    QueryResult createTerm(String name, String description, int typeId, int parentTermId,
                           String userId, Date createdDate);
    /**
     * This api will bypass setting draft flag for SSO user.
     */
    QueryResult createDraft(String name, String description, int typeId, int parentTermId, String userId);
    /**
     * Update a term's properties using the information contained in the supplied Term object. These changes
     * are saved as a new term version. If changes have been saved as a draft
     * and if the draft term from which the update was made has not changed in the meantime, a new draft version
     * is created and the draft keeps the same real term ID. Otherwise, a new
     * real term ID with its own published status is created that can be associated with a new workflow.
     *
     * @param term Contains all data that will be saved; use getTerm to retrieve the current values for any field you
     *             don't intend to change.
     */
    QueryResult saveDraft(TermUpdate term, String userId);
    /**
     * Publish the draft term whose draft ID is supplied by draftId. If a workflow is associated with the draft, it
     * must be completed before this can be called. The draft term is converted to a real term with its own published
     * status.
     *
     * @param term Contains all data that will be saved; use getTerm to retrieve the current values for any field you
     *             don't intend to change.  The workflow property is ignored.
     */
    QueryResult publish(TermUpdate term, String userId);
    /**
     * Publish the drafts specified by their term IDs.
     *
     * @param termIds Term IDs. Each draft is published in turn; failures don't halt processing of
     *      any other terms. If all succeed, a single QueryResult of SUCCESS is returned; otherwise an error code for
     *      each failure is returned along with the term information whose data change caused the failure.
     * @param userId User publishing the terms.
     * @param comments Comments captured by the workflow during publish approval.
     */
    QueryResult[] publishDrafts(int[] termIds, String userId, String comments);
    /**
     * Submit drafts specified by term IDs to be individually published through a workflow.
     * 
     * @param termIds Term IDs to be published.
     * @param userId User publishing the terms. User must be a has-contact to the published terms
     *               in order to be able to approve that publish.
     * @param comments Comments captured by the workflow during publish approval.
     */
    QueryResult[] publishDraftsViaWorkflow(int[] termIds, String userId, String comments);
    /**
     * Restore terms to their last published version, if there is any history. Note
     * that this action does not create or destroy term IDs or versions. Published
     * versions or their metadata are not affected.
     *
     * @param termIds Term IDs of terms to be discarded and restored. Each term restore
     *      is processed in turn; failures don't halt processing of any other terms. If all succeed, a single
     *      QueryResult of SUCCESS is returned; otherwise an error code for each failure is returned along with
     *      the term information whose restore caused the failure. Non-draft terms are skipped (not an error).
     */
    QueryResult[] restoreTermsToLastPublished(int[] termIds, String userId);
    /**
     * Discard the draft terms specified by their term IDs, clearing all draft-related information
     * and associated workflows (unfinished workflows are terminated) for the specified terms. Note
     * that the actions of this operation do not create or destroy term IDs or versions of either
     * the draft or its parent term, but does erase any incremental changes that existed in any
     * intermediate draft versions. Published versions of the parent term are not affected.
     *
     * @param termIds Term IDs of terms to be discarded. Each draft is discarded in turn; failures don't halt
     *      processing of any other terms. If all succeed, a single QueryResult of SUCCESS is returned; otherwise an
     *      error code for each failure is returned along with the term information whose data change caused the
     *      failure. Non-draft terms are skipped (not an error).
     */
    QueryResult[] discardDraftTerms(int[] termIds, String userId);
    /**
     * Duplicate a term. The new term is always created top level under the top level term in the users draft state.
     */
    QueryResult duplicateTerm(int nTermID, String sNewTermName, String sTermResourceID, int parentId, String userId);
    /**
     * Rename the specified term.
     */
    QueryResult renameTerm(int nTermID, String sNewTermName, String sUserID);
    /**
     * Delete the specified terms.
     *
     * Note - will not delete pending publish workflows or terms with open edit workflows.
     * Will not delete published terms - use setPendingDelete first.
     */
    QueryResult[] deleteTerms(int[] termIds, String userId);
    /**
     * Generate a delete request workflow for the specified terms.
     */
    QueryResult[] deleteTermsViaWorkflow(int[] termIds, String userId);
    /**
     * Get a list of summary information for all of the terms that have been created.
     */
    Term[] getAllTerms();
    /**
     * Get all summary information for all of the terms that have been created, including
     * that of deleted terms.
     */
    Term[] getAllTermsInfo();
    /**
     * Get all terms in workflow including creates, edits, and deletes.
     */
    Term[] getAllWorkflowTermsInfo();

    /**
     * Get all terms at the top most level.
     */
    Term[] getTopLevelTermsInfo();
    /**
     * Get all deleted term summary information.
     */
    Term[] getAllDeletedTermsInfo();
    /**
     * Get all terms owned by the current user that are in a draft state.
     */
    Term[] getMyDraftTermsInfo(String userId);
    /**
     * Get a list of summary information for all of the terms that have been flagged with the supplied Tag ID.
     */
    Term[] getTermsInfoForTag(int nTagID);
    /**
     * Get a list of summary information for terms that match the provided search
     * string.
     */
    Term[] getTermsInfoForSearch(String sSearchText);
    /**
     * Get a list of summary information for all of the terms that have the supplied term type.
     */
    Term[] getTermsInfoByType(int nTermTypeID);
    /**
     * Get a list of summary information for all of the terms that contain the supplied name.
     */
    Term[] getTermsInfoByName(String sSearchString, boolean bIncludeDeleted);
    /**
     * Get summary information for all of the children that descend from the parent term whose ID is passed.
     */
    Term[] getTermChildrenInfo(int nParentTermID);
    /**
     * Get summary information for all of the ancestors that ascend the supplied parent term
     * beginning with top level ancestor.
     */
    Term[] getTermAncestorInfo(int nTopLevelParentTermID);
    /**
     * Get summary information for all of the ancestors that ascend the supplied parent term
     * beginning with top level ancestor. If includeSelf = true, the child term itself is included
     * in the result.
     */
    Term[] getTermAncestorInfo(int nTopLevelParentTermID, boolean includeSelf);
    /**
     * Get the summary list of terms for each of the term IDs that are passed in.  If you are interested in
     * getting all of the information associated for a set of terms, call getTerm instead.
     */
    Term[] getTermInfo(int[] termIds);
    /**
     * Gets the term whose ID, version, and minor version are specified by the input
     * parameters. Note that if a draft version of a term exists matching the specified
     * draft or real term ID and the provided version numbers, the draft's current state is returned
     * instead of any saved version in the draft history.
     *
     * @param termId Either the draft or real ID of a term.
     * @return Requested term data.
     */
    Term getTermFromVersion(int termId, int version, int minorVersion);
    /**
     * Get the Term object for the term whose ID has been specified. This is
     * effectively the same as calling getTermFromVersion(termId, -1, -1).
     *
     * To populate the audit fields with useful data such as CreatedByName and LastModifiedByName,
     * call getTermInfo().
     *
     * @param termId Either the draft or real ID of a term.
     * @return Requested term data.
     */
    Term getTerm(int termId);
    /**
     * Get the Term objects for each of the term IDs that are passed in.  If you are just interested in getting
     * the summary information for a set of terms, call getTermInfo instead.
     */
    Term[] getTerms(int[] termIds);
    /**
     * Get effective term version id for the term. The term version id may differ
     * from the term version id represented in the term itself. The version id
     * returned by this method is always 'current' as of the moment when
     * method is called.
     */
    QueryResult getCurrentTermVersionID(int nTermID);
    /**
     * Lock the term on behalf of the user that is currently in context.
     */
    QueryResult lockTerm(int nTermID, String sLockedByUserID);
    /**
     * Unlock the term on behalf of the user that is currently in context.
     */
    QueryResult unlockTerm(int nTermID, String sUnlockByUserID);
    /**
     * Unlock the terms on behalf of the user that is currently in context.
     */
    QueryResult[] unlockTerms(int[] termIds, String sUnlockByUserID);
    /**
     * Fill the LockStatus class with information about the lock status specified by
     * the term associated with the supplied term ID.
     */
    QueryResult getTermLockStatus(int nTermID);
    /**
     * Update a term's properties using the information contained in the supplied Term object.
     *
     * @param term Contains all data that will be saved; use getTerm to retrieve the current values for any field you
     *             don't intend to change.
     */
    QueryResult updateTerm(TermUpdate term, String userId);
    /**
     * Get a list of the terms IDs that are related to the term that has
     * the supplied ID.
     */
    int[] getRelatedTermIDsForTerm(int nTermID);
    /**
     * Get a list of all of the terms IDs that are related to the term that has the supplied ID,
     * regardless of term relationship filters.
     */
    int[] getRelatedTermsIDsForUnfilteredTerm(int nTermID);
    /**
     * Get the list of related terms associated with the supplied term.
     */
    Term[] getRelatedTermsForTerm(int nTermID);
    /**
     * Update the collection of related terms specified by the supplied list of term IDs.
     * To remove all related terms, pass an empty array to removeTerms and a null array to addTerms.
     *
     * @param termId The ID of the term whose related terms are being changed.
     * @param addTerms Each ID represents a term you wish to add as a related term to the specified term.
     * @param removeTermIds Each ID represents a related term you wish to remove to the specified term.
     * @param types Optional strings to provide extra information about color and
     *      description. If provided, the array size must match the number of addTerms.
     * @param userId The ID of the user who is making the change, to be stored for audit purposes.
     */
    QueryResult updateRelatedTermsForTerm(int termId, int[] addTerms, int[] removeTermIds,
                                          String[] types, String userId);
    /**
     * Change the parent associated with the set of supplied term IDs, assigning the new parent as the one
     * passed in to this method.
     *
     * Note - this does not automatically make changes to "All deleted terms" or handle cases
     * where a change in parent results in a conflict; it will return an error code in these cases.
     */
    QueryResult updateParentForTerms(int[] termIds, int parentTermId, String userId);
    /**
     * Invoke the business data client to create a package of all of the specified terms.
     *
     * @param termIds A list of the term IDs that you wish to include in the package.
     * @param sUserID The userID of the user that is currently in context.
     * @return a byte array encoded as a String that you can write out to create a file or if working
     *         with the web service you can return this data to the client for writing to a file.
     */
    String exportTerms(int[] termIds, String sUserID);
    /**
     * Invoke the business data client to create a package of all of the specified terms.
     *
     * @param termIds A list of the term IDs that you wish to include in the package.
     * @param sUserID The userID of the user that is currently in context.
     * @return a byte array encoded as a String that you can write out to create a file or if working
     *         with the web service you can return this data to the client for writing to a file.
     */
    String exportTermsToEntityDefinition(int[] termIds, String sUserID);
    /**
     * Imports the terms contained in the package.
     *
     * @param data The package represented as a Base 64 encoded string.  It is assumed that the package was created
     *        by calling export in this IBusinessDataService interface.
     * @param sourceClient The source client looking to import terms.
     * @param userId The user viewing information from a user experience
     * @param importActions Actions to take when a collision occurs
     * @param createOptions Creation options (whether to create links or levels).
     * @return A list of result objects that will tell you what happened for each entry in the package.
     */
    ImportServiceResults importTerms(String data, String sourceClient, String userId, ImportCollisionActions importActions, String createOptions);
    /**
     * Send an email to the contacts of the specified term. The email subject
     * is prefixed with '[TERMNOTIFICATION]'.
     *
     * @param termId The ID of the term whose contacts to notify.
     * @param subject The subject line of the email, which will be prefixed with '[TERMNOTIFICATION]'.
     * @param content The content of the message.
     * @param userId The user ID
     */
    void notifyTermContacts(int termId, String subject, String content, String userId);
    /**
     * Sends an e-mail to the contacts associated with the specified term and it's ancestors.
     */
    void notifyAllTermContacts(int termId, String subject, String content, String userId);
    /**
     * Get a list of the contacts associated with the term specified by the supplied ID.
     */
    Contact[] getContactListForTerm(int nTermId);
    /**
     * Get the list of term IDs for the contact.
     *
     * @param userId The ID of the contact for which to retrieve the term IDs.
     * @return array of term IDs for the supplied contact.
     */
    int[] getTermsForContact(String userId);
    /**
     * Get a list of the notes associated with the term specified by the supplied ID.
     */
    Note[] getNoteListForTerm(int nTermId);
    /**
     * Replace all notes for the supplied term with the supplied notes. Any other existing
     * notes for the term are deleted.
     *
     * @param term The term whose notes will be overwritten.
     * @param notes New notes values to be associated with the term.
     * @param userID The ID of the user who is making the change, to be stored for audit purposes.
     */
    QueryResult overwriteTermNotes(Term term, Note[] notes, String userID);
    /**
     * Update a set of notes for the supplied term with the given changes Note that other
     * notes for the term that are not delete as well as not inserted will stay intact, whereas
     * each modification yields a new term version.
     *
     * @param term The original term, and metadata that is to be saved with any changes made.
     * @param notesToInsert The new notes values that is being added to the term.
     * @param notesToDelete The ID of the notes values to be removed from the term.
     * @param userID The ID of the user who is making the change, to be stored for audit purposes.
     */
    QueryResult insertDeleteTermNotes(Term term, Note[] notesToInsert, Note[] notesToDelete, String userID);
    /**
     * Add additional notes to the term. Any other existing notes for the term remain unaffected/intact.
     *
     * @param term The original term, and metadata that is to be saved with any changes made.
     * @param notes New notes to be associated with the term.
     * @param sUserID The ID of the user who is making the change, to be stored for audit purposes.
     */
    QueryResult createTermNotes(Term term, Note[] notes, String sUserID);
    /**
     * Delete all notes for the supplied term.
     *
     * @param termId The ID of the term whose notes will be deleted.
     * @param userID The ID of the user who is making the change, to be stored for audit purposes.
     */
    QueryResult deleteAllNotesForTerm(int termId, String userID);
    /**
     * Update the existing notes with supplied info
     */
    QueryResult updateNotes(Term term, Note[] notes, String userID);
    /**
     * Set a list of contacts for the supplied term.
     */
    QueryResult createTermContacts(int termId, Contact[] contacts, String sUserID);
    /**
     * Update the contacts for the supplied term.
     */
    QueryResult updateTermContacts(int termId, Contact[] contacts, String sUserID);
    /**
     * Get a list of the historical changes associated with the term specified by the supplied ID.
     */
    HistoryItem[] getHistoryListForTerm(int nTermId);
    /**
     * Restore the term with the supplied ID to the state described by the supplied history item.
     */
    QueryResult restoreTerm(int nTermID, HistoryItem historyItem, String sRestoredByUserID, String sComment);
    /**
     * Get all of the information associated with the specified term.  This information is already included
     * in the term, but is included separately in the Report term in order to simplify putting together reports.
     */
    ReportTerm getAdditionalTermReportInfo(Term term);
    /**
     * Tests the import of the specified data without actually importing it.
     * @return list of string with each item describing a potential issue
     */
    List<String> importTermsPreTest(String data, String sourceClient, int importMode, String userId);
    /**
     * Purge the specified terms from the system.  All data associated with these terms are removed, and can not
     * be recovered after this.  Data includes notes, lineage, related terms, contacts, and term versions.
     *
     * @param termIds One or more term IDs for the terms you wish to purge from the system.
     */
    QueryResult[] purgeTerms(int[] termIds);
    /**
     * Restore the specified terms to the term versions that have the supplied term version IDs.  Use this
     * method to move to an older version of a term if needed.
     *
     * @param termIds One or more term IDs for the terms you wish to return to the state represented by the
     *                associated term version ID.
     * @param versionIds One or more term version IDs associated with the terms that you want to restore yourself to.
     *                   You can get these by examining the Term.VersionID property, by calling getTermInfo or getTerm.
     */
    QueryResult[] restoreTerms(int[] termIds, int[] versionIds);
    /**
     * Change the active status of the specified term version ID.
     *
     * @param termId the ID of the term you are operating on
     * @param status the status of the term.  Values are 0 = Active, 1 = Pending, 2 = Obsolete, 3 = Candidate
     * @param versionId The ID of the vesion that you are putting in the specified state.
     */
    QueryResult updateStatus(int termId, int status, int versionId);
    /**
     * Set a term's pending publish workflow identifier.
     */
    QueryResult updateTermWorkflowID(int termId, String workflowId);
    /**
     * Get the pending deletion flag for the specified term.
     */
    QueryResult getPendingDelete(int termId);
    /**
     * Set the pending deletion flag for the specified term indicating whether the
     * term should be deleted, and adds an entry to the term history, which will not
     * constitute a new version.  The actual deletion will happen when the pending
     * deletion request workflow is approved.
     */
    QueryResult[] setPendingDelete(int[] termIds, boolean setDeleted);
    /**
     * Generate a deletion request workflow for the specified terms.
     */
    QueryResult[] setPendingDeleteViaWorkflow(int[] termIds, boolean setDeleted);
    /**
     * Get the workflow ID for the term.
     */
    QueryResult getWorkflowID(int termId);
    /**
     * Will check the delete authorization on the terms and throw an exception if any cannot be updated/deleted.
     */
    void checkDeleteAuthorization(int[] termIds);
}
