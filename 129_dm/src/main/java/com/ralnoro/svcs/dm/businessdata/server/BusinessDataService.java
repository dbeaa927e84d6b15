/*
 * Exposes tags, term types, terms and their drafts, versions, locks, relations, notes, contacts,
 * history, import and export as one service, and each method hands its arguments straight to a DAO
 * or to the import or export service. The class-level transaction makes calls read-only unless a
 * method declares otherwise. Capability and term-permission annotations sit on most methods, and
 * @TermParam marks which argument carries the term IDs those annotations check.
 * getAdditionalTermReportInfo calls back through _proxiedThis, which init() fills from
 * createBusinessDataService(), so init must run before that method is used.
 */
package com.ralnoro.svcs.dm.businessdata.server;

import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.Contact;
import com.ralnoro.svcs.dm.businessdata.client.model.HistoryItem;
import com.ralnoro.svcs.dm.businessdata.client.model.Note;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.ReportTerm;
import com.ralnoro.svcs.dm.businessdata.client.model.Tag;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermLockStatus;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdate;
import com.ralnoro.svcs.dm.businessdata.server.advice.annotation.RequiresCapability;
import com.ralnoro.svcs.dm.businessdata.server.advice.annotation.TermParam;
import com.ralnoro.svcs.dm.businessdata.server.advice.security.annotation.HandleDeletedDraftSecurity;
import com.ralnoro.svcs.dm.businessdata.server.advice.security.annotation.HandleNewTermSecurity;
import com.ralnoro.svcs.dm.businessdata.server.advice.security.annotation.HandlePurgedTermSecurity;
import com.ralnoro.svcs.dm.businessdata.server.advice.security.annotation.HandleReparentedTermSecurity;
import com.ralnoro.svcs.dm.businessdata.server.advice.security.annotation.PostFilterTerms;
import com.ralnoro.svcs.dm.businessdata.server.advice.security.annotation.PreAuthorizeTerms;
import com.ralnoro.svcs.dm.businessdata.server.advice.security.annotation.PreAuthorizeTermsForMultipleParameters;
import com.ralnoro.svcs.dm.businessdata.server.dao.ContactDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.HistoryDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.NoteDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.TagDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.TermDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.TermTypeDAO;
import com.ralnoro.svcs.dm.businessdata.server.util.Capability;
import com.ralnoro.svcs.dm.businessdata.transport.client.ImportCollisionActions;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportServiceResults;
import com.ralnoro.svcs.dm.businessdata.transport.server.TermExportService;
import com.ralnoro.svcs.dm.businessdata.transport.server.TermImportService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Transactional;

@Transactional(readOnly = true, isolation = Isolation.READ_COMMITTED)
public class BusinessDataService implements IBusinessDataService {
	/**
	 * Used only by importTerms and importTermsPreTest, which call importTerms and testImport on
	 * it.
	 */
	@Autowired private TermImportService _import;
	/**
	 * Both export methods call the same exportTerms on this service with their arguments
	 * unchanged.
	 */
	@Autowired private TermExportService _export;
	@Autowired private TagDAO _tagDAO;
	@Autowired private TermTypeDAO _termTypeDAO;
	/**
	 * Backs nearly every term operation, including creation, drafts, publishing, deletion,
	 * locking, relations, status and pending-delete flags.
	 */
	@Autowired private TermDAO _termDAO;
	@Autowired private ContactDAO _contactDAO;
	@Autowired private NoteDAO _noteDAO;
	@Autowired private HistoryDAO _historyDAO;
	
	/**
	 * Holds a reference to this service through the proxy, so calls made through it get the
	 * annotation advice that a plain this-call would skip. It is null until init() runs, and it
	 * stays null while createBusinessDataService keeps its base body.
	 */
	private IBusinessDataService _proxiedThis;

	/**
	 * Returns the DAO's whole tag list with no capability or term check.
	 */
	@Override
	public Tag[] getTagList() {
		return _tagDAO.getAllTags();
	}
	public Tag getTag(int id) {
		return _tagDAO.getTag(id);
	}
	@Override
	@PreAuthorizeTerms
	public Tag[] getTagsForTerm(@TermParam(value = "termID", filterable = false) int termID) {
		return _tagDAO.getTagsForTerm(termID);
	}
	/**
	 * The whole termIDs array is checked before the DAO returns tags for all of them in one call.
	 */
	@PreAuthorizeTerms
	public Tag[] getTagsForTerms(@TermParam(value = "termIDs", filterable = false) int[] termIDs) {
		return _tagDAO.getTagsForTerms(termIDs);
	}
	/**
	 * The context string goes with the EDIT_TAGS capability check. The created tag comes back
	 * inside the DAO's QueryResult.
	 */
	@Override
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TAGS, context = "create tags" )
	public QueryResult createTag(String tagName) {
		return _tagDAO.create(tagName);
	}
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TAGS, context = "rename tags" )
	public QueryResult renameTag(int tagID, String newName) {
		return _tagDAO.rename(tagID, newName);
	}
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TAGS, context = "delete tags" )
	public QueryResult deleteTag(int tagID) {
		return _tagDAO.delete(tagID);
	}
	/**
	 * The tag IDs to remove and to add go to the DAO together, so both changes share this method's
	 * one writable transaction.
	 */
	@Override
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_RELATED_TAGS, context = "update a term's related tags" )
	@PreAuthorizeTerms(permission = "write")
	public QueryResult updateTagsForTerm(@TermParam(value = "termID", filterable = false) int termID, int[] tagIDsToRemove, int[] tagIDsToAdd, String userId) {
		return _tagDAO.updateTagsForTerm(termID, tagIDsToRemove, tagIDsToAdd, userId);
	}
	/**
	 * Here the term checks cover both term-ID arrays, not the tag. The tag is guarded only by the
	 * EDIT_TERM_RELATED_TAGS capability.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_RELATED_TAGS, context = "update a tag's related terms" )
	@PreAuthorizeTerms(permission = "write")
	public QueryResult updateTermsForTag(int tagID, @TermParam(value = "termIDsToRemove", filterable = false) int[] termIDsToRemove, @TermParam(value = "termIDsToAdd", filterable = false) int[] termIDsToAdd, String userId) {
		return _tagDAO.updateTermsForTag(tagID, termIDsToRemove, termIDsToAdd, userId);
	}

	/**
	 * Plain reads with no capability or term annotations.
	 */
	public TermType[] getTermTypes() {
		return _termTypeDAO.getTermTypes();
	}
	public TermType getTermType(int typeID) {
		return _termTypeDAO.getTermType(typeID);
	}

	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "create terms" )
	@PreAuthorizeTerms(permission = "create")
	@HandleNewTermSecurity
	public QueryResult createTerm(String name, String versionLabel, @TermParam int parentID, int typeID, String userId) {
		return _termDAO.create( name, versionLabel, parentID, typeID, userId );
	}

	/** Create a term with a known create date.
	 */
	@Override
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "create terms" )
	@PreAuthorizeTerms(permission = "create")
	@HandleNewTermSecurity 
	public QueryResult createTerm(String name, String versionLabel, @TermParam int parentID, int typeID, String userId, Date createDate) {
		return _termDAO.create( name, versionLabel, parentID, typeID, userId, createDate );
	}
	
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "create draft terms" )
	@PreAuthorizeTerms(permission = "create")
	@HandleNewTermSecurity 
	public QueryResult createDraft(String name, String versionLabel, @TermParam(value = "parentId", filterable = false) int parentId, int termTypeID, String userId) {
		return _termDAO.createDraft(termTypeID,name,versionLabel,parentId,userId);
	}
	
	/**
	 * A minorVersion of 0 means the term has no draft version yet, so the first draft is created.
	 * Any other value, negative ones included, increments the existing draft. For example, 0 calls
	 * createInitialDraftVersion and 3 calls incrementDraftVersion.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_CONTENTS, context = "update terms" )
	@PreAuthorizeTerms(permission = "write")
	public QueryResult saveDraft(@TermParam TermUpdate termUpdate, String userId){
	QueryResult qr = null;
	
	if(termUpdate.minorVersion == 0){
			qr = _termDAO.createInitialDraftVersion(termUpdate,userId);
	}else{
			qr = _termDAO.incrementDraftVersion(termUpdate,userId);
	}
	
	return qr;
	}
	
	
	/**
	 * Each draft is published on its own with the same version label, and qrs[i] holds the result
	 * for draftTermIds[i]. An empty array returns an empty array without touching the DAO. All the
	 * publishes share one transaction, so a runtime exception from any of them rolls back the
	 * earlier ones too.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_CONTENTS, context = "publish draft terms" )
	@PreAuthorizeTerms(permission = "write")
	public QueryResult[] publishDrafts(@TermParam int[] draftTermIds, String versionLabel, String userId) {
		QueryResult[] qrs = new QueryResult[draftTermIds.length];
		for(int i=0; i<draftTermIds.length; i++) {
			qrs[i] = _termDAO.publish(draftTermIds[i], versionLabel, userId);
		}
		return qrs;
	}
	/**
	 * Same loop as publishDrafts, but it is gated by the WORKFLOW_PUBLISH capability instead of
	 * EDIT_TERM_CONTENTS.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.WORKFLOW_PUBLISH, context = "publish draft terms" )
	@PreAuthorizeTerms(permission = "write")
	public QueryResult[] publishDraftsViaWorkflow(@TermParam int[] draftTermIds, String versionLabel, String userId) {
		QueryResult[] qrs = new QueryResult[draftTermIds.length];
		for(int i=0; i<draftTermIds.length; i++) {
			qrs[i] = _termDAO.publish(draftTermIds[i], versionLabel, userId);
		}
		return qrs;
	}
	/**
	 * Publishes from a TermUpdate rather than by ID, through the DAO's TermUpdate overload of
	 * publish.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_CONTENTS, context = "publish draft terms" )
	@PreAuthorizeTerms(permission = "write")
	public QueryResult publish(@TermParam TermUpdate termUpdate, String userId){
		return _termDAO.publish(termUpdate, userId);
	}
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "duplicate terms" )
	@PreAuthorizeTermsForMultipleParameters({
		@PreAuthorizeTerms(permission = "read", parameterLabel = "source"),
		@PreAuthorizeTerms(permission = "create", parameterLabel = "parentID")
	})
	@HandleNewTermSecurity
	public QueryResult duplicateTerm(@TermParam("source") int sourceTermID, String newName, String versionLabel, @TermParam(value = "parentID", filterable = false) int parentID, String userId){
		return _termDAO.duplicate(sourceTermID, newName, versionLabel, parentID, userId);
	}
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "rename terms" )
	@PreAuthorizeTerms(permission = "write")
	public QueryResult renameTerm(@TermParam int termID, String newName, String userId) {
		return _termDAO.rename(termID, newName, userId);
	}
	/**
	 * recursive = true makes the delete check cover the terms under each ID as well. The false
	 * flag passed to the DAO separates this path from deleteTermsViaWorkflow, which passes true.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "delete terms" )
	@PreAuthorizeTerms(permission = "delete", recursive = true)
	@HandleDeletedDraftSecurity
	public QueryResult[] deleteTerms(@TermParam int[] termIDs, String userId) {
		return _termDAO.delete(termIDs, userId, false);
	}
	/**
	 * Differs from deleteTerms only in the WORKFLOW_DELETE capability and the true flag passed to
	 * the DAO's delete.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.WORKFLOW_DELETE, context = "delete terms" )
	@PreAuthorizeTerms(permission = "delete", recursive = true)
	@HandleDeletedDraftSecurity
	public QueryResult[] deleteTermsViaWorkflow(@TermParam int[] termIDs, String userId) {
		return _termDAO.delete(termIDs, userId, true);
	}
	/**
	 * Guarded by the delete permission rather than write, like discardDraftTerms below.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "restore draft terms to last published" )
	@PreAuthorizeTerms(permission = "delete")
	public QueryResult[] restoreTermsToLastPublished(@TermParam int[] termIDs, String userID){
		return _termDAO.restoreTermsToLastPublished(termIDs, userID);
	}
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "discard draft terms" )
	@PreAuthorizeTerms(permission = "delete")
	public QueryResult[] discardDraftTerms(@TermParam int[] termIDs, String userID){
		return _termDAO.discardDrafts(termIDs, userID);
	}
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.MANAGE_DELETED_TERMS, context = "purge deleted terms" )
	@PreAuthorizeTerms(permission = "delete")
	@HandlePurgedTermSecurity
	public QueryResult[] purgeTerms(@TermParam int[] termIDs) {
		return _termDAO.purge(termIDs);
	}
	
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.MANAGE_DELETED_TERMS, context = "restore deleted terms" )
	@PreAuthorizeTerms(permission = "create")
	@HandleReparentedTermSecurity
	public QueryResult[] restoreTerms (int[] termIDs, @TermParam(value = "parentIDs", filterable = false) int[] parentIDs) {
		return _termDAO.restoreTerms(termIDs, parentIDs);
	}

	@Override
	@PostFilterTerms
	public Term[] getAllTerms() {
		return _termDAO.getAllTerms();
	}
	@Override
	@PostFilterTerms
	public Term[] getAllTermsInfo() {
		return _termDAO.getAllTermsInfo();
	}
	@PostFilterTerms
	public Term[] getAllWorkflowTermsInfo() {
		return _termDAO.getAllWorkflowTermsInfo();
	}	
	@PostFilterTerms
	public Term[] getTopLevelTermsInfo() {
		return _termDAO.getTopLevelTermsInfo();
	}
	@Override
	@PostFilterTerms
	public Term[] getAllDeletedTermsInfo() {
		return _termDAO.getAllDeletedTermsInfo();
	}
	@PostFilterTerms
	public Term[] getMyDraftTermsInfo(String userId) {
		return _termDAO.getMyDraftTermsInfo(userId);
	}
	@PostFilterTerms
	public Term[] getTermsInfoForTag(int tagID) {
		return _termDAO.getTermsInfoForTag(tagID);
	}
	@Override
	@PostFilterTerms
	public Term[] getTermsInfoForSearch(String searchText) {
		return _termDAO.getTermsInfoForSearch(searchText);
	}
	@PostFilterTerms
	public Term[] getTermsInfoByType(int typeID) {
		return _termDAO.getTermsInfoForType(typeID);
	}
	/**
	 * contains is inverted before it becomes the DAO's second argument, so contains = true passes
	 * false. The last four flags are fixed at false, true, true, true.
	 */
	@PostFilterTerms
	public Term[] getTermsInfoByName(String name, boolean contains) {
		return _termDAO.getTermsInfoForSearch(name, !contains, false, true, true, true);
	}

	/**
	 * Checked before the call on termID and also post-filtered on the children returned.
	 */
	@Override
	@PreAuthorizeTerms
	@PostFilterTerms
	public Term[] getTermChildrenInfo(@TermParam(filterable = false) int  termID) {
		return _termDAO.getTermChildrenInfo(termID);
	}
	@Override
	@PreAuthorizeTerms
	@PostFilterTerms
	public Term[] getTermAncestorInfo(@TermParam int termID) {
		return _termDAO.getTermAncestorInfo(termID);
	}
	/**
	 * The includeTerm flag goes straight to the DAO's two-argument getTermAncestorInfo.
	 */
	@PreAuthorizeTerms
	@PostFilterTerms
	public Term[] getTermAncestorInfo(@TermParam int termID, boolean includeTerm) {
		return _termDAO.getTermAncestorInfo(termID, includeTerm);
	}
	/**
	 * Only the requested IDs are checked. The returned array is not post-filtered.
	 */
	@Override
	@PreAuthorizeTerms
	public Term[] getTermInfo(@TermParam int[] termIDs) {
		return _termDAO.getTermInfo(termIDs);
	}
	/**
	 * Get a version of a term.
	 * @param termID the term's unique identifier.
	 * @param version the major version that we want.
	 * @param minorVersion the minor version of the term.
	 */
	@Override
	@PreAuthorizeTerms
	public Term getTermFromVersion(@TermParam(value = "termID", filterable = false) int termID,int version,int minorVersion) {
		return _termDAO.getTermFromVersion(termID,version,minorVersion);
	}
	
	@Override
	@PreAuthorizeTerms
	public Term getTerm(@TermParam int termID) {
		return _termDAO.getTerm(termID);
	}
	@Override
	@PreAuthorizeTerms
	public Term[] getTerms(@TermParam int[] termIDs) {
		return _termDAO.getTerms(termIDs);
	}
	/**
	 * Returns the DAO's QueryResult for the term's current version ID after the default permission
	 * check.
	 */
	@PreAuthorizeTerms
	public QueryResult getCurrentTermVersionID(@TermParam int termID) {
		return _termDAO.getCurrentTermVersionID(termID);		
	}
	/**
	 * The QueryResult from the DAO's lock carries a TermLockStatus in its data, which restoreTerm
	 * relies on.
	 */
	@Override
	@Transactional( readOnly = false )
	@PreAuthorizeTerms(permission = "write")
	public QueryResult lockTerm(@TermParam int termID, String userId) {
		return _termDAO.lock(termID, userId);
	}
	/**
	 * UNLOCK_ANOTHER_USERS_TERMS is not required here. It is looked up at call time and passed to
	 * the DAO, which uses it to decide whether a lock held by someone else may be released.
	 */
	@Override
	@Transactional( readOnly = false )
	@PreAuthorizeTerms(permission = "write")
	public QueryResult unlockTerm(@TermParam int termID, String userId) {
		boolean canUnlockAnotherUsersTerms = Capability.UNLOCK_ANOTHER_USERS_TERMS.currentUserHasCapability();
		return _termDAO.unlock(termID, userId, canUnlockAnotherUsersTerms);
	}
	/**
	 * Same capability lookup as unlockTerm, done once for the whole array.
	 */
	@Transactional( readOnly = false )
	@PreAuthorizeTerms(permission = "write")
	public QueryResult[] unlockTerms(@TermParam int[] termIDs, String userId) {
		boolean canUnlockAnotherUsersTerms = Capability.UNLOCK_ANOTHER_USERS_TERMS.currentUserHasCapability();
		return _termDAO.unlock(termIDs, userId, canUnlockAnotherUsersTerms);
	}
	@PreAuthorizeTerms
	public QueryResult getTermLockStatus(@TermParam int termID) {
		return _termDAO.getLockStatus(termID);
	}
	@Override
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_CONTENTS, context = "update terms" )
	@PreAuthorizeTerms(permission = "write")
	public QueryResult updateTerm(@TermParam TermUpdate termUpdate, String userId) {
		return _termDAO.update(termUpdate, userId);
	}
	@Override
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_STATUS, context = "update workflow id" )
	@PreAuthorizeTerms(permission = "write")
	public QueryResult updateTermWorkflowID(@TermParam int termID, String workflowID) {
		return _termDAO.updateWorkflowID(termID, workflowID);
	}

	/**
	 * Calls the same DAO method as getRelatedTermsIDsForUnfilteredTerm, with identical checks and
	 * filtering.
	 */
	@PreAuthorizeTerms
	@PostFilterTerms
	public int[] getRelatedTermIDsForTerm(@TermParam(value = "termID", filterable = false) int termID) {
		return _termDAO.getRelatedTermIDs(termID);
	}
	@Override
	@PreAuthorizeTerms
	@PostFilterTerms
	public int[] getRelatedTermsIDsForUnfilteredTerm(@TermParam(value = "termID", filterable = false) int termID) {
		return _termDAO.getRelatedTermIDs(termID);
	}
	@Override
	@PreAuthorizeTerms
	@PostFilterTerms
	public Term[] getRelatedTermsForTerm(@TermParam(value = "termID", filterable = false) int termID) {
		return _termDAO.getRelatedTerms(termID);
	}
	/**
	 * labelsToAdd goes to the DAO alongside termIDsToAdd. Only the ID arrays and termID are
	 * covered by the term checks.
	 */
	@Override
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_RELATED_TERMS, context = "update a term's related terms" )
	@PreAuthorizeTerms(permission = "write")
	public QueryResult updateRelatedTermsForTerm(@TermParam(value = "termID", filterable = false) int termID, @TermParam(value = "termIDsToRemove", filterable = false) int[] termIDsToRemove, @TermParam(value = "termIDsToAdd", filterable = false) int[] termIDsToAdd, String[] labelsToAdd, String userId) {
		return _termDAO.updateRelatedTermsForTerm(termID, termIDsToRemove, termIDsToAdd, labelsToAdd, userId);
	}
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_HIERARCHY, context = "update a term's parent" )
	@PreAuthorizeTermsForMultipleParameters({
		@PreAuthorizeTerms(permission = "write", parameterLabel = "termIDs"),
		@PreAuthorizeTerms(permission = "create", parameterLabel = "parentTermID")
	})
	@HandleReparentedTermSecurity
	public QueryResult updateParentForTerms(@TermParam("termIDs") int[] termIDs, @TermParam(value = "parentTermID", filterable = false) int parentTermID, String userId) {
		return _termDAO.updateParentForTerms(termIDs, parentTermID, userId);
	}

	/**
	 * Only the EDIT_TERMS capability is checked here; no term-permission annotation is present.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "import terms" )
	public ImportServiceResults importTerms(String fileType, String fileContents, String versionLabel, ImportCollisionActions collisionResolutionAction, String userId) {
		return _import.importTerms(fileType, fileContents, versionLabel, collisionResolutionAction, userId);
	}

	/**
	 * Runs in a writable transaction but declares no capability or term check. The strings
	 * returned are whatever testImport reports for the file against rootTermId.
	 */
	@Transactional( readOnly = false )
	public List<String> importTermsPreTest(String fileType, String fileContents, int rootTermId, String userId) {
		return _import.testImport(fileType, fileContents, rootTermId, userId);
	}

	
	/**
	 * Declares a writable transaction even though it only exports. Both export methods make the
	 * identical call to _export.
	 */
	@Transactional( readOnly = false )
	@PreAuthorizeTerms
	public String exportTerms(@TermParam(filterable = false) int[] termIDs, String targetFormat) {
		return _export.exportTerms(termIDs, targetFormat);
	}
	@Transactional( readOnly = false )
	@PreAuthorizeTerms
	public String exportTermsToEntityDefinition(@TermParam(filterable = false) int[] termIDs, String targetFormat) {
		return _export.exportTerms(termIDs, targetFormat);
	}

	
	/**
	 * Passes false as the last DAO argument, while notifyAllTermContacts passes true and also
	 * needs NOTIFY_CONTACTS. Neither declares a writable transaction, so both run read-only.
	 */
	@PreAuthorizeTerms
	public void notifyTermContacts(@TermParam(value = "termID", filterable = false) int termID, String subject, String message, String fromUserId) {
		_contactDAO.notifyTermContacts(termID, subject, message, fromUserId, false);
	}
	
	@RequiresCapability( capability = Capability.NOTIFY_CONTACTS, context = "notify a term's contacts" )
	@PreAuthorizeTerms
	public void notifyAllTermContacts(@TermParam(value = "termID", filterable = false) int termID, String subject, String message, String fromUserId) {
		_contactDAO.notifyTermContacts(termID, subject, message, fromUserId, true);
	}

	@Override
	@PreAuthorizeTerms
	public Contact[] getContactListForTerm(@TermParam(value = "termID", filterable = false) int termID) {
		return _contactDAO.query(termID);
	}
	/**
	 * Has no check before the call. Only the returned term IDs are post-filtered.
	 */
	@PostFilterTerms
	public int[] getTermsForContact(String userId) {
		return _contactDAO.getTermsForContact(userId);
	}
	@Override
	@PreAuthorizeTerms
	public Note[] getNoteListForTerm(@TermParam(value = "termID", filterable = false) int termID) {
		return _noteDAO.query(termID);
	}
	/**
	 * The permission check reads the Term object, but only term.id reaches the DAO. The other note
	 * methods taking a Term behave the same way.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_NOTES, context = "overwrite a term's notes" )
	@PreAuthorizeTerms(permission = "write")
	public QueryResult overwriteTermNotes(@TermParam(value = "term", filterable = false) Term term, Note[] notesToAdd, String userId) {
		return _noteDAO.overwrite(term.id, notesToAdd, userId);
	}
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_NOTES, context = "insert/delete a term's notes" )
	@PreAuthorizeTerms(permission = "write")
	public QueryResult insertDeleteTermNotes(@TermParam(value = "term", filterable = false) Term term, Note[] notesToAdd, Note[] notesToDelete, String userId) {
		return _noteDAO.insertDelete(term.id, notesToAdd, notesToDelete, userId);
	}
	@Override
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_NOTES, context = "create a term's notes" )
	@PreAuthorizeTerms(permission = "write")
	public QueryResult createTermNotes(@TermParam(value = "term", filterable = false) Term term, Note[] notes, String userId) {
		return _noteDAO.create(term.id, notes, userId);
	}
	@Override
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_NOTES, context = "delete a term's notes" )
	@PreAuthorizeTerms(permission = "write")
	public QueryResult deleteAllNotesForTerm(@TermParam(value = "termID", filterable = false) int termID, String userId) {
		return _noteDAO.deleteAllNotesForTerm(termID, userId);
	}
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_NOTES, context = "update a term's notes" )
	@PreAuthorizeTerms(permission = "write")
	public QueryResult updateNotes(@TermParam(value = "term", filterable = false) Term term, Note[] notes, String userId) {
		return _noteDAO.update(term.id, notes, userId);
	}
	/**
	 * createTermContacts calls the DAO's create, while updateTermContacts below calls updateAll
	 * with the same arguments.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_CONTACTS, context = "create a term's contacts" )
	@PreAuthorizeTerms(permission = "write")
	public QueryResult createTermContacts(@TermParam(value = "termID", filterable = false) int termID, Contact[] contacts, String userId) {
		return _contactDAO.create(termID, contacts, userId);
	}
	@Override
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_CONTACTS, context = "update a term's contacts" )
	@PreAuthorizeTerms(permission = "write")
	public QueryResult updateTermContacts(@TermParam(value = "termID", filterable = false) int termID, Contact[] contacts, String userId) {
		return _contactDAO.updateAll(termID, contacts, userId);
	}
	/**
	 * Returns the DAO's history items after the default permission check.
	 */
	@Override
	@PreAuthorizeTerms
	public HistoryItem[] getHistoryListForTerm(@TermParam int termId) {
		return _historyDAO.query(termId);
	}

	/**
	 * Restore a term to the state recorded in the HistoryItem.
	 * The restore only happens if the term could be locked by the given user; the lock is released afterwards.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.RESTORE_TERM_VERSION, context = "restore a term to a previous version" )
	@PreAuthorizeTerms(permission = "write")
	public QueryResult restoreTerm(@TermParam int termId, HistoryItem item, String userId, String restoreMessage) {
		// The lock's data is cast to TermLockStatus, so this path depends on lock always putting
		// that type in data.
		QueryResult result = _termDAO.lock(termId, userId);
		TermLockStatus status = (TermLockStatus)result.data;
		// The restore runs only if the lock is held and lockedByID equals userId, so a null userId
		// never proceeds. Otherwise the lock's own result is returned unchanged.
		if(status != null && status.isLocked && (userId != null && userId.equals(status.lockedByID))) {
			result = _historyDAO.restore(termId, item, userId, restoreMessage);
			// Passing false allows only the caller's own lock to be released. The unlock result is
			// discarded, and if restore throws, this line is not reached.
			_termDAO.unlock(termId, userId, false);
			// getTerm is called on this rather than through the proxy, so its @PreAuthorizeTerms
			// advice is not applied. The term read back replaces the restore's data.
			result.data = getTerm(termId);
		}
		return result;
	}

	@PreAuthorizeTerms
	public ReportTerm getAdditionalTermReportInfo(@TermParam(value = "term", filterable = false) Term term) {
		// calls go through the proxied service so that the security advice is applied
		IBusinessDataService bds = _proxiedThis;
		
		ReportTerm report = new ReportTerm();
		report.term = term;
		// A populated term is used as given; otherwise the full term is fetched. The calls below
		// still use the id and parentID of the term argument, not of report.term.
		if (!term.populated) {
			report.term = bds.getTerm(term.id);
		}
		
		// Each lookup goes through bds, so every one gets its own permission checks and
		// post-filtering.
		report.tags = bds.getTagsForTerm(term.id);
		report.relatedTerms = bds.getRelatedTermsForTerm(term.id);
		report.historyItems = bds.getHistoryListForTerm(term.id);
		report.contacts = bds.getContactListForTerm(term.id);
		report.notes = bds.getNoteListForTerm(term.id);
		report.children = bds.getTermChildrenInfo(term.id);
		// Lists the children of the term's parent, that is the term's siblings and the term
		// itself.
		report.parentChildren = bds.getTermChildrenInfo(term.parentID);
		return report;
	}
	
	/**
	 * Must be called after construction and before getAdditionalTermReportInfo. Otherwise bds is
	 * null and the first call on it throws a NullPointerException.
	 */
	public void init() {
		_proxiedThis = createBusinessDataService();
	}
	/**
	 * Returns null in this class, so a subclass must override it to supply the proxied service
	 * that init stores.
	 */
	protected IBusinessDataService createBusinessDataService() { return null; }
	
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_STATUS, context = "update status" )
	@PreAuthorizeTerms(permission = "write")
	public QueryResult updateStatus(@TermParam int termID, int statusValueID, int statusValueValueID) {
		return _termDAO.updateStatus(termID, statusValueID, statusValueValueID);
	}
	
	public QueryResult getPendingDelete(@TermParam int termID){
		return _termDAO.getPendingDelete(termID);
	}
	
	/**
	 * The IDs are boxed into a List in input order, duplicates included, because the DAO's
	 * setPendingDelete takes a List. For example, [4, 7] becomes [4, 7].
	 */
	@Override
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "delete terms" )
	@PreAuthorizeTerms(permission = "delete")
	public QueryResult[] setPendingDelete(@TermParam int[] termIDs, boolean isPendingDelete) {
		List<Integer> listIDs = new ArrayList<Integer>();
		for(int termID: termIDs)
		{
			listIDs.add(termID);
			
		}
		return _termDAO.setPendingDelete(listIDs, isPendingDelete);
	}
	/**
	 * The same conversion as setPendingDelete, but gated by the WORKFLOW_DELETE capability instead
	 * of EDIT_TERMS.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.WORKFLOW_DELETE, context = "delete terms" )
	@PreAuthorizeTerms(permission = "delete")
	public QueryResult[] setPendingDeleteViaWorkflow(@TermParam int[] termIDs, boolean isPendingDelete) {
		List<Integer> listIDs = new ArrayList<Integer>();
		for(int termID: termIDs)
		{
			listIDs.add(termID);
			
		}
		return _termDAO.setPendingDelete(listIDs, isPendingDelete);
	}
	
	/**
	 * Has no check annotation; it returns the DAO's QueryResult for the term's workflow ID.
	 */
	public QueryResult getWorkflowID(@TermParam (value = "termID" , filterable = false) int termID){
		return _termDAO.getWorkflowID(termID);	
	}
	/**
	 * The body is empty, so a call does nothing beyond what the WORKFLOW_DELETE capability and
	 * delete-permission annotations on it do.
	 */
	@Transactional( readOnly = true )
	@RequiresCapability( capability = Capability.WORKFLOW_DELETE, context = "delete terms" )
	@PreAuthorizeTerms(permission = "delete")
	public void checkDeleteAuthorization(@TermParam int[] termIDs) {}
}
