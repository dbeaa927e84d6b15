/*
 * Exposes tag, term-type, term, draft, lock, note, contact, history, import, export and report
 * operations, and almost every method hands its arguments straight to one DAO or helper bean and
 * returns that result. The annotations carry most of the behaviour: a transaction mode, a required
 * user capability with a context string, term-level permission checks tied to @TermParam
 * arguments, marks for post-filtering or skipping the draft filter, and snapshot-schema handling
 * tied to @SchemaParam. checkTermsAuthorization does its own permission work through the
 * authorization service instead. The one piece of shared state is _proxiedThis, which init fills
 * from createBusinessDataService and which getAdditionalTermReportInfo needs. restoreTerm is the
 * one method that runs several DAO calls in a fixed order: lock, restore, unlock, then reload.
 */
package com.ralnoro.svcs.dm.businessdata.server;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.authorization.client.AuthorizationService;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.Contact;
import com.ralnoro.svcs.dm.businessdata.client.model.HistoryItem;
import com.ralnoro.svcs.dm.businessdata.client.model.Note;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.ReportTerm;
import com.ralnoro.svcs.dm.businessdata.client.model.Tag;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermCreate;
import com.ralnoro.svcs.dm.businessdata.client.model.TermLockStatus;
import com.ralnoro.svcs.dm.businessdata.client.model.TermRefreshNotes;
import com.ralnoro.svcs.dm.businessdata.client.model.TermSortInformation;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdate;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdateContacts;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdateEx;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdateRelated;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdateTags;
import com.ralnoro.svcs.dm.businessdata.report.client.model.TermReportOptions;
import com.ralnoro.svcs.dm.businessdata.report.server.TermReportGenerator;
import com.ralnoro.svcs.dm.businessdata.server.advice.annotation.HandleSnapshotSchema;
import com.ralnoro.svcs.dm.businessdata.server.advice.annotation.RequiresCapability;
import com.ralnoro.svcs.dm.businessdata.server.advice.annotation.SchemaParam;
import com.ralnoro.svcs.dm.businessdata.server.advice.annotation.SkipDraftFilter;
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
import com.ralnoro.svcs.dm.businessdata.server.util.TermFilteringUtil;
import com.ralnoro.svcs.dm.businessdata.transport.client.ImportCollisionActions;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportServiceResults;
import com.ralnoro.svcs.dm.businessdata.transport.server.TermExportService;
import com.ralnoro.svcs.dm.businessdata.transport.server.TermImportService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Transactional;

@Transactional( readOnly = true, isolation = Isolation.READ_COMMITTED )
public class BusinessDataService implements IBusinessDataService
{
    @Log
    private Logger _logger;

	/**
	 * Used by importTerms and importTermsPreTest.
	 */
	@Autowired
	private TermImportService _import;

	/**
	 * Used by both export methods, which make the same call.
	 */
	@Autowired
	private TermExportService _export;

    /**
     * Used only by checkTermsAuthorization, which filters object identities on a named permission.
     */
    @Autowired
	public AuthorizationService _authSvc;

    /**
     * Used only by generateTermReport, which returns the generator's bytes unchanged.
     */
    @Autowired
    private TermReportGenerator _termReport;

	/* Delegate classes */
	@Autowired private TagDAO _tagDAO;
	/**
	 * Only getTermTypes and getTermType use this DAO, so term types are read here and never
	 * written.
	 */
	@Autowired private TermTypeDAO _termTypeDAO;
	/**
	 * Carries most term operations: creation, drafts, publishing, deletion, locking, hierarchy,
	 * related terms and the paged listings with their counts.
	 */
	@Autowired private TermDAO _termDAO;
    /**
     * Handles contact queries and updates, and sends the notifications for the two notify methods.
     */
    @Autowired private ContactDAO _contactDAO;
    /**
     * Handles every note operation, including the batch refresh.
     */
    @Autowired private NoteDAO _noteDAO;
    /**
     * Backs the history listing, latest-draft lookup and version restore.
     */
    @Autowired private HistoryDAO _historyDAO;
    /**
     * Used only in clearExistingTermData, to narrow a term's related IDs to those the user can
     * read.
     */
    @Autowired private TermFilteringUtil _termFilteringUtil;

    /**
     * The proxied version of this bean that is recommended to be used for
     * the calling of methods that trigger method level security.
     */
    private IBusinessDataService _proxiedThis;

	@HandleSnapshotSchema
	public Tag[] getTagList(@SchemaParam String schema)
	{
		return _tagDAO.getAllTags();
	}

	/**
	 * Looks a tag up by ID. Like getTagList, it runs no term authorization because tags are not
	 * terms.
	 */
	@HandleSnapshotSchema
	public Tag getTag(@SchemaParam String schema, int id)
	{
		return _tagDAO.getTag(id);
	}

	/**
	 * The termID is authorized before the DAO runs. No permission is named, so the annotation's
	 * default applies, unlike the write methods, which ask for "write".
	 */
	@Override
	@HandleSnapshotSchema
	@PreAuthorizeTerms
	public Tag[] getTagsForTerm(@SchemaParam String schema, @TermParam(value = "termID", filterable = false ) int termID)
	{
		return _tagDAO.getTagsForTerm(termID);
	}

	/**
	 * Bulk form of getTagsForTerm. The whole termIDs array is authorized, then passed to the DAO
	 * in a single call.
	 */
	@Override
	@HandleSnapshotSchema
	@PreAuthorizeTerms
	public Tag[] getTagsForTerms(@SchemaParam String schema, @TermParam(value = "termIDs", filterable = false ) int[] termIDs)
	{
		return _tagDAO.getTagsForTerms(termIDs);
	}

	/**
	 * Tag maintenance depends only on the EDIT_TAGS capability. The context string names the
	 * action for that check.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TAGS, context = "create tags" )
	public QueryResult createTag(String tagName)
	{
		return _tagDAO.create(tagName);
	}

	/**
	 * Renaming needs the same capability as creating, with its own context string.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TAGS, context = "rename tags" )
	public QueryResult renameTag(int tagID, String newName)
	{
		return _tagDAO.rename(tagID, newName);
	}

	/**
	 * Deletion is gated the same way as create and rename. Whatever happens to term links is left
	 * to the DAO.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TAGS, context = "delete tags" )
	public QueryResult deleteTag(int tagID)
	{
		return _tagDAO.delete(tagID);
	}

	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_RELATED_TAGS, context = "update a term's related tags" )
    @PreAuthorizeTerms( permission = "write" )
	public QueryResult updateTagsForTerm(@TermParam( value = "termID", filterable = false ) int termID,
                                         int tagIDsToRemove[],
                                         int tagIDsToAdd[],
                                         String userId)
	{
		return _tagDAO.updateTagsForTerm(termID, tagIDsToRemove, tagIDsToAdd, userId);
	}

	/**
	 * Same checks as updateTagsForTerm. It returns whatever Object the DAO's multi-result variant
	 * builds, not a single QueryResult.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_RELATED_TAGS, context = "update a term's related tags" )
    @PreAuthorizeTerms( permission = "write" )
	public Object updateTagsForTermMultiResult(@TermParam( value = "termID", filterable = false ) int termID,
                                         int tagIDsToRemove[],
                                         int tagIDsToAdd[],
                                         String userId)
	{
		return _tagDAO.updateTagsForTermMultiResult(termID, tagIDsToRemove, tagIDsToAdd, userId);
	}

	/**
	 * This is the reverse of updateTagsForTerm: the term checks apply to both term ID arrays, each
	 * with its own label. The tagID is not authorized as a term.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_RELATED_TAGS, context = "update a tag's related terms" )
    @PreAuthorizeTerms( permission = "write" )
	public QueryResult updateTermsForTag(int tagID,
                                         @TermParam( value="termIDsToRemove", filterable = false ) int termIDsToRemove[],
                                         @TermParam( value="termIDsToAdd", filterable = false ) int termIDsToAdd[],
                                         String userId)
	{
		return _tagDAO.updateTermsForTag(tagID, termIDsToRemove, termIDsToAdd, userId);
	}

	/**
	 * Multi-result counterpart of updateTermsForTag, with identical capability and permission
	 * checks.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_RELATED_TAGS, context = "update a tag's related terms" )
    @PreAuthorizeTerms( permission = "write" )
	public Object updateTermsForTagMultiResult(int tagID,
                                         @TermParam( value="termIDsToRemove", filterable = false ) int termIDsToRemove[],
                                         @TermParam( value="termIDsToAdd", filterable = false ) int termIDsToAdd[],
                                         String userId)
	{
		return _tagDAO.updateTermsForTagMultiResult(tagID, termIDsToRemove, termIDsToAdd, userId);
	}

	/**
	 * Returns every term type from the DAO. Only the schema handling wraps the call.
	 */
	@HandleSnapshotSchema
	public TermType[] getTermTypes(@SchemaParam String schema)
	{
		return _termTypeDAO.getTermTypes();
	}

	/**
	 * Single-type lookup by typeID. No capability or term check applies.
	 */
	@HandleSnapshotSchema
	public TermType getTermType(@SchemaParam String schema, int typeID)
	{
		return _termTypeDAO.getTermType(typeID);
	}

	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "create terms" )
	@PreAuthorizeTerms( permission = "create" )
	@HandleNewTermSecurity
	public QueryResult createTerm(String name,
								  String versionLabel,
                                  @TermParam int parentID,
                                  int typeID,
                                  String userId)
	{
		return _termDAO.create(name, versionLabel, parentID, typeID, userId);
	}

	/**
	 * Same as the five-argument createTerm, except that the caller supplies createDate and it
	 * reaches the DAO unchanged.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "create terms" )
	@PreAuthorizeTerms( permission = "create" )
	@HandleNewTermSecurity
	public QueryResult createTerm(String name,
								  String versionLabel,
								  @TermParam int parentID,
								  int typeID,
								  String userId,
								  Date createDate)
	{
		return _termDAO.create(name, versionLabel, parentID, typeID, userId, createDate);
	}

	/**
	 * The DAO takes the arguments in a different order from this method: termTypeID comes first,
	 * then name, versionLabel, parentId and userId. Keep that in mind when changing either
	 * signature.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "create draft terms" )
	@PreAuthorizeTerms( permission = "create" )
	@HandleNewTermSecurity
	public QueryResult createDraft(String name,
								   String versionLabel,
                                   @TermParam( value = "parentId", filterable = false ) int parentId,
                                   int termTypeID,
                                   String userId)
	{
		return _termDAO.createDraft(termTypeID, name, versionLabel, parentId, userId);
	}

	/**
	 * Picks between two DAO paths based on the update's minorVersion. Both paths need
	 * EDIT_TERM_CONTENTS and write permission on the term in termUpdate.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_CONTENTS, context = "update terms" )
	@PreAuthorizeTerms( permission = "write" )
	public QueryResult saveDraft(@TermParam TermUpdate termUpdate,
                                 String userId)
	{
		QueryResult qr = null;
		// A minorVersion of exactly 0 goes to createInitialDraftVersion. Any other value, such as
		// 3 or even -1, goes to incrementDraftVersion.
		if (termUpdate.minorVersion == 0) {
			qr = _termDAO.createInitialDraftVersion(termUpdate, userId);
		} else {
			qr = _termDAO.incrementDraftVersion(termUpdate, userId);
		}
		return qr;
	}

	/**
	 * Publishes a batch of drafts under one versionLabel. The DAO returns one QueryResult array
	 * for the batch.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_CONTENTS, context = "publish draft terms" )
	@PreAuthorizeTerms( permission = "write" )
	public QueryResult[] publishDrafts(@TermParam int[] draftTermIds,
                                       String versionLabel,
                                       String userId)
	{
		return _termDAO.publish(draftTermIds, versionLabel, userId);
	}

	/**
	 * Makes the same DAO call as publishDrafts. The only difference is the capability:
	 * WORKFLOW_PUBLISH instead of EDIT_TERM_CONTENTS.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.WORKFLOW_PUBLISH, context = "publish draft terms" )
	@PreAuthorizeTerms( permission = "write" )
	public QueryResult[] publishDraftsViaWorkflow(@TermParam int[] draftTermIds,
									   String versionLabel,
									   String userId)
	{
		return _termDAO.publish(draftTermIds, versionLabel, userId);
	}

	/**
	 * Publishes one term from a TermUpdate by calling the DAO's TermUpdate overload of publish.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_CONTENTS, context = "publish draft terms" )
	@PreAuthorizeTerms( permission = "write" )
	public QueryResult publish(@TermParam TermUpdate termUpdate, String userId)
	{
		return _termDAO.publish(termUpdate, userId);
	}

	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "duplicate terms" )
	@PreAuthorizeTermsForMultipleParameters({
			// The labels here must match the @TermParam values "source" and "parentID" below, or
			// the checks will not bind to those arguments.
			@PreAuthorizeTerms( permission = "read", parameterLabel = "source" ),
			@PreAuthorizeTerms( permission = "create", parameterLabel = "parentID" )
	})
	@HandleNewTermSecurity
	public QueryResult duplicateTerm(@TermParam( "source" ) int sourceTermID,
								     String newName,
									 String versionLabel,
                                     @TermParam( value = "parentID", filterable = false ) int parentID,
                                     String userId)
	{
		return _termDAO.duplicate(sourceTermID, newName, versionLabel, parentID, userId);
	}

	/**
	 * Needs write permission on the term being renamed. userId is passed through to the DAO.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "rename terms" )
	@PreAuthorizeTerms( permission = "write" )
	public QueryResult renameTerm(@TermParam int termID,
                                  String newName,
                                  String userId)
	{
		return _termDAO.rename(termID, newName, userId);
	}

	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "delete terms" )
	@PreAuthorizeTerms( permission = "delete", recursive = true )
	@HandleDeletedDraftSecurity
	public QueryResult[] deleteTerms(@TermParam int[] termIDs, String userId)
	{
		// Passing false separates this path from deleteTermsViaWorkflow, which makes the same DAO
		// call with true.
		return _termDAO.delete(termIDs, userId, false);
	}

	/**
	 * Mirrors deleteTerms, but requires WORKFLOW_DELETE and passes true as the DAO's final
	 * argument.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.WORKFLOW_DELETE, context = "delete terms" )
	@PreAuthorizeTerms( permission = "delete", recursive = true )
	@HandleDeletedDraftSecurity
	public QueryResult[] deleteTermsViaWorkflow(@TermParam int[] termIDs, String userId)
	{
		return _termDAO.delete(termIDs, userId, true);
	}

	/**
	 * Although this rolls drafts back, it asks for "delete" permission, without the recursive
	 * flag.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "restore draft terms to last published" )
	@PreAuthorizeTerms( permission = "delete" )
	public QueryResult[] restoreTermsToLastPublished(@TermParam int[] termIDs, String userID)
	{
		return _termDAO.restoreTermsToLastPublished(termIDs, userID);
	}

	/**
	 * Same checks as restoreTermsToLastPublished, and delegates to the DAO's discardDrafts.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "discard draft terms" )
	@PreAuthorizeTerms( permission = "delete" )
	public QueryResult[] discardDraftTerms(@TermParam int[] termIDs, String userID)
	{
		return _termDAO.discardDrafts(termIDs, userID);
	}

	/**
	 * Needs MANAGE_DELETED_TERMS. No user ID is passed to the DAO, unlike the other removal
	 * methods.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.MANAGE_DELETED_TERMS, context = "purge deleted terms" )
	@PreAuthorizeTerms( permission = "delete" )
	@HandlePurgedTermSecurity
	public QueryResult[] purgeTerms(@TermParam int[] termIDs)
	{
		return _termDAO.purge(termIDs);
	}

	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.MANAGE_DELETED_TERMS, context = "restore deleted terms" )
	@PreAuthorizeTerms( permission = "create" )
	@HandleReparentedTermSecurity
	public QueryResult[] restoreTerms(int[] termIDs,
									  @TermParam( value = "parentIDs", filterable = false ) int[] parentIDs)
	{
		return _termDAO.restoreTerms(termIDs, parentIDs);
	}

	/**
	 * Returns every term and is marked for post-filtering on the way out.
	 */
	@HandleSnapshotSchema
	@PostFilterTerms
	public Term[] getAllTerms(@SchemaParam String schema)
	{
		return _termDAO.getAllTerms();
	}

    /**
     * Same annotations as getAllTerms, but calls the DAO's info variant.
     */
    @Override
	@HandleSnapshotSchema
	@PostFilterTerms
	public Term[] getAllTermsInfo(@SchemaParam String schema)
	{
		return _termDAO.getAllTermsInfo();
	}

	/**
	 * Retrieves all published terms without their items.
	 *
	 * @param schema The target schema
	 * @return All published terms
	 */
	@Override
	@HandleSnapshotSchema
	@PostFilterTerms
	public Term[] getAllPublishedTermsNoItems(@SchemaParam String schema)
	{
		return _termDAO.getAllPublishedTermsNoItems();
	}

	@HandleSnapshotSchema
	@SkipDraftFilter
	public Term[] getPagedClaimableTermsInfo(@SchemaParam String schema,
                                             Integer start,
                                             Integer limit,
                                             TermSortInformation[] sort)
	{
		return _termDAO.getPagedClaimableTermsInfo(start, limit, sort);
	}

	/**
	 * Count that goes with getPagedClaimableTermsInfo. It is computed by a separate DAO query.
	 */
	@HandleSnapshotSchema
	@SkipDraftFilter
	public int getClaimableTermsCount(@SchemaParam String schema)
	{
		return _termDAO.getClaimableTermsCount();
	}

	/**
	 * Unpaged top-level listing, marked deprecated. The paged variant below and its count carry
	 * the draft-skip mark instead of post-filtering.
	 */
	@HandleSnapshotSchema
	@PostFilterTerms
    @Deprecated
	public Term[] getTopLevelTermsInfo(@SchemaParam String schema)
	{
		return _termDAO.getTopLevelTermsInfo();
	}

	/**
	 * Pages through top-level terms with the given sort. Use getTopLevelTermsCount for the total.
	 */
	@HandleSnapshotSchema
	@SkipDraftFilter
	public Term[] getPagedTopLevelTermsInfo(@SchemaParam String schema,
                                            Integer start,
                                            Integer limit,
                                            TermSortInformation[] sort)
	{
		return _termDAO.getPagedTopLevelTermsInfo(start, limit, sort);
	}

	/**
	 * Total that goes with getPagedTopLevelTermsInfo.
	 */
	@HandleSnapshotSchema
	@SkipDraftFilter
	public int getTopLevelTermsCount(@SchemaParam String schema)
	{
		return _termDAO.getTopLevelTermsCount();
	}

    /**
     * Unpaged deleted-terms listing, marked deprecated, alongside getPagedDeletedTermsInfo.
     */
    @Override
	@HandleSnapshotSchema
	@PostFilterTerms
    @Deprecated
	public Term[] getAllDeletedTermsInfo(@SchemaParam String schema)
	{
		return _termDAO.getAllDeletedTermsInfo();
	}

	/**
	 * Retrieves a page of deleted terms.
	 *
	 * @param schema 		The target schema
	 * @param start			Start index
	 * @param limit			Limit the results to this amount
	 * @param sort          The order to sort the terms by
	 * @return 				The deleted terms in the requested page
	 */
	@HandleSnapshotSchema
	@SkipDraftFilter
	public Term[] getPagedDeletedTermsInfo(@SchemaParam String schema,
						 Integer start,
						 Integer limit,
						 TermSortInformation[] sort)
	{
		return _termDAO.getPagedDeletedTermsInfo(start, limit, sort);
	}

	/**
	 * Total that goes with getPagedDeletedTermsInfo, from its own DAO query.
	 */
	@HandleSnapshotSchema
	@SkipDraftFilter
	public int getDeletedTermsCount(@SchemaParam String schema)
	{
		return _termDAO.getDeletedTermsCount();
	}

	/**
	 * Retrieves a page of the draft terms that belong to the specified user.
	 *
	 * @param schema 		The target schema
	 * @param userId		The user to filter on
	 * @param start			Start index
	 * @param limit			Limit the results to this amount
	 * @param sort          The order to sort the terms by
	 * @return 				Draft terms owned by the given user
	 */
	@HandleSnapshotSchema
	@SkipDraftFilter
	public Term[] getPagedMyDraftTermsInfo(@SchemaParam String schema,
						 String userId,
						 Integer start,
						 Integer limit,
						 TermSortInformation[] sort)
	{
		return _termDAO.getPagedMyDraftTermsInfo(userId, start, limit, sort);
	}

	/**
	 * Total that goes with getPagedMyDraftTermsInfo. It must get the same userId to describe the
	 * same set.
	 */
	@HandleSnapshotSchema
	@SkipDraftFilter
	public int getMyDraftTermsCount(@SchemaParam String schema,
						 String userId)
	{
		return _termDAO.getMyDraftTermsCount(userId);
	}

	/**
	 * Deprecated unpaged tag listing with post-filtering. The paged form follows.
	 */
	@HandleSnapshotSchema
	@PostFilterTerms
    @Deprecated
	public Term[] getTermsInfoForTag(@SchemaParam String schema, int tagID)
	{
		return _termDAO.getTermsInfoForTag(tagID);
	}

	/**
	 * Pages through the terms tagged with tagID. The tag itself is not authorized.
	 */
	@HandleSnapshotSchema
	@SkipDraftFilter
	public Term[] getPagedTermsInfoForTag(@SchemaParam String schema,
                                          int tagID,
                                          Integer start,
                                          Integer limit,
                                          TermSortInformation[] sort)
	{
		return _termDAO.getPagedTermsInfoForTag(tagID, start, limit, sort);
	}

	/**
	 * Total that goes with getPagedTermsInfoForTag for the same tagID.
	 */
	@HandleSnapshotSchema
	@SkipDraftFilter
	public int getTaggedTermsCount(@SchemaParam String schema,
                                   int tagID)
	{
		return _termDAO.getTaggedTermsCount(tagID);
	}

	/**
	 * Deprecated single-argument search. It calls a different DAO overload from
	 * getTermsInfoByName.
	 */
	@HandleSnapshotSchema
	@PostFilterTerms
    @Deprecated
	public Term[] getTermsInfoForSearch(@SchemaParam String schema, String searchText)
	{
		return _termDAO.getTermsInfoForSearch(searchText);
	}

	/**
	 * Passes the three exclude flags and the paging arguments to the DAO in the same order they
	 * arrive here.
	 */
	@Override
	@HandleSnapshotSchema
	@SkipDraftFilter
	public Term[] getPagedTermsInfoForSearch(@SchemaParam String schema,
											 String searchText,
											 boolean excludeNames,
											 boolean excludeAttributes,
											 boolean excludeNotes,
											 Integer start,
											 Integer limit,
											 TermSortInformation[] sort)
	{
		return _termDAO.getPagedTermsInfoForSearch(searchText,
												   excludeNames,
												   excludeAttributes,
												   excludeNotes,
												   start,
												   limit,
												   sort);
	}

	/**
	 * Takes the same search text and exclude flags as the paged search. Pass identical values so
	 * the total matches the pages.
	 */
	@HandleSnapshotSchema
	@SkipDraftFilter
	public int getSearchedTermsCount(@SchemaParam String schema,
									 String searchText,
									 boolean excludeNames,
									 boolean excludeAttributes,
									 boolean excludeNotes)
	{
		return _termDAO.getSearchedTermsCount(searchText,
											  excludeNames,
											  excludeAttributes,
											  excludeNotes);
	}

	/**
	 * Filters terms by type ID, with post-filtering on the result.
	 */
	@HandleSnapshotSchema
	@PostFilterTerms
	public Term[] getTermsInfoForType(@SchemaParam String schema, int typeID)
	{
		return _termDAO.getTermsInfoForType(typeID);
	}

	/**
	 * Maps onto the six-argument DAO search. contains = true sends false as the second argument.
	 * The third argument is fixed at true, which matches the other overload with caseSensitive =
	 * false, so this form is always the case-insensitive one.
	 */
	@HandleSnapshotSchema
	@PostFilterTerms
	public Term[] getTermsInfoByName(@SchemaParam String schema,
                                     String name,
                                     boolean contains)
	{
		return _termDAO.getTermsInfoForSearch(name,
											  !contains,
                                              true,
                                              false,
                                              true,
                                              true);
	}

	/**
	 * Worked example: name "abc", contains false and caseSensitive true send ("abc", true, false,
	 * false, true, true). The last three arguments are fixed in both overloads.
	 */
	@HandleSnapshotSchema
	@PostFilterTerms
	public Term[] getTermsInfoByName(@SchemaParam String schema,
		                             String name,
		                             boolean contains,
									 boolean caseSensitive)
	{
		return _termDAO.getTermsInfoForSearch(name,
											  !contains,
											  !caseSensitive,
											  false,
											  true,
											  true);
	}

    /**
     * Authorizes the parent termID before the query, then marks the returned children for
     * post-filtering.
     */
    @Override
	@HandleSnapshotSchema
	@PreAuthorizeTerms
	@PostFilterTerms
	public Term[] getTermChildrenInfo(@SchemaParam String schema,
                                      @TermParam( filterable = false ) int termID)
	{
		return _termDAO.getTermChildrenInfo(termID);
	}

	/**
	 * Paged children: the parent is authorized, and the result skips the draft filter instead of
	 * being post-filtered.
	 */
	@HandleSnapshotSchema
	@PreAuthorizeTerms
	@SkipDraftFilter
	public Term[] getPagedTermChildrenInfo(@SchemaParam String schema,
                                           @TermParam( filterable = false ) int termID,
                                           Integer start,
                                           Integer limit,
                                           TermSortInformation[] sort)
	{
		return _termDAO.getPagedTermChildrenInfo(termID, start, limit, sort);
	}

	/**
	 * Total that goes with getPagedTermChildrenInfo for the same termID.
	 */
	@HandleSnapshotSchema
	@PreAuthorizeTerms
	@SkipDraftFilter
	public int getTermChildrenCount(@SchemaParam String schema,
									@TermParam( filterable = false ) int termID)
	{
		return _termDAO.getTermChildrenCount(termID);
	}

    /**
     * Authorizes the term, then post-filters the ancestors returned.
     */
    @Override
	@HandleSnapshotSchema
	@PreAuthorizeTerms
    @PostFilterTerms
	public Term[] getTermAncestorInfo(@SchemaParam String schema, @TermParam int termID)
	{
		return _termDAO.getTermAncestorInfo(termID);
	}

	/**
	 * Same as the two-argument form, but passes includeTerm so the DAO can include or leave out
	 * the term itself.
	 */
	@HandleSnapshotSchema
	@PreAuthorizeTerms
    @PostFilterTerms
	public Term[] getTermAncestorInfo(@SchemaParam String schema,
                                      @TermParam int termID,
                                      boolean includeTerm)
	{
		return _termDAO.getTermAncestorInfo(termID, includeTerm);
	}

    /**
     * Authorizes every ID in termIDs. There is no post-filter mark, unlike the listing methods.
     */
    @Override
	@HandleSnapshotSchema
	@PreAuthorizeTerms
	public Term[] getTermInfo(@SchemaParam String schema, @TermParam int[] termIDs)
	{
		return _termDAO.getTermInfo(termIDs);
	}

	/**
	 * Has no security annotation and checks permissions itself. It returns one slot per input ID,
	 * in input order: null for a missing or unreadable term, "read", or additionalPermission when
	 * that is also granted. Example: IDs [5, 7, 9] where 7 does not exist, the user can read 5 and
	 * 9, and can write only 9, with "write" requested, give ["read", null, "write"].
	 */
	public String[] checkTermsAuthorization(int[] termIDs, String additionalPermission)
	{
        // An empty input returns an empty array before the DAO or the authorization service is
        // called.
        if (termIDs.length == 0)
        {
            return new String[0];
        }

        // Slots start as null, which is the answer for every term that the later steps do not
        // mark.
        String[] results = new String[termIDs.length];
        // The result is read by index in step with termIDs, so exists[i] describes termIDs[i].
        boolean[] exists = this._termDAO.doTermsExist(termIDs);
        // The filtering calls return identities without positions. This map leads each returned
        // identity back to its slot in results.
        Map<ObjectIdentity, Integer> map = new HashMap<ObjectIdentity, Integer>(termIDs.length);
        List<ObjectIdentity> identities = new ArrayList<ObjectIdentity>(termIDs.length);

        for (int i = 0; i < termIDs.length; i++)
        {
            // Don't add identity if the term doesn't exist since identity won't exist in map later if we do add it.
            // That will exclude it from result.
            if (exists[i])
            {
                ObjectIdentity identity = Term.getIdentity(termIDs[i]);
                map.put(identity, i);
                identities.add(identity);
            }
        }

        // If none of the terms exist, every slot stays null and the authorization service is never
        // called.
        if (identities.isEmpty())
        {
            return results; // All default values
        }

        // Post filter everyone down to read
        Collection<ObjectIdentity> identitiesWithPermission = this._authSvc.filterOnPermission(identities, "read");

        // Each identity that passes the read filter marks its slot "read".
        for (ObjectIdentity identity : identitiesWithPermission)
        {
            Integer index = map.get(identity);

            // An identity that did not come from this request has no index and is ignored.
            if (index != null)
            {
                results[index] = "read";
            }
        }

        // Nothing is readable, so the stronger check is skipped: only readable terms are tested
        // for it.
        if (identitiesWithPermission.isEmpty())
        {
            return results; // All default values
        }

        // Further filtering allowed?
        if (additionalPermission != null && !"read".equals(additionalPermission))
        {
            // The second filter runs only on the read-filtered subset, so a term needs both read
            // and additionalPermission to get that label. A null or "read" request skips this
            // step, and matching slots have "read" overwritten.
            identitiesWithPermission = this._authSvc.filterOnPermission(identitiesWithPermission, additionalPermission);

            for (ObjectIdentity identity : identitiesWithPermission)
            {
                Integer index = map.get(identity);

                if (index != null)
                {
                    results[index] = additionalPermission;
                }
            }
        }

        return results;
    }

    /**
     * Looks a term up by major and minor version. termID is authorized before the DAO call.
     */
    @Override
    @HandleSnapshotSchema
    @PreAuthorizeTerms
    public Term getTermFromVersion(@SchemaParam String schema,
                                   @TermParam( value = "termID", filterable = false ) int termID,
                                   int version,
                                   int minorVersion)
    {
        return _termDAO.getTermFromVersion(termID, version, minorVersion);
    }

    /**
     * Single-term fetch. restoreTerm calls this directly on the object, and
     * getAdditionalTermReportInfo calls it through the proxy.
     */
    @Override
	@HandleSnapshotSchema
	@PreAuthorizeTerms
	public Term getTerm(@SchemaParam String schema,
                        @TermParam int termID)
	{
		return _termDAO.getTerm(termID);
	}

    /**
     * Multi-term fetch. Every ID is authorized and nothing is post-filtered.
     */
    @Override
	@HandleSnapshotSchema
	@PreAuthorizeTerms
	public Term[] getTerms(@SchemaParam String schema,
						   @TermParam int[] termIDs)
	{
		return _termDAO.getTerms(termIDs);
	}

    /**
     * Returns the DAO's QueryResult for the term's current version ID.
     */
    @HandleSnapshotSchema
    @PreAuthorizeTerms
    public QueryResult getCurrentTermVersionID(@SchemaParam String schema,
                                               @TermParam int termID)
    {
        return _termDAO.getCurrentTermVersionID(termID);
    }

	/**
	 * Locking needs write permission and EDIT_TERMS. restoreTerm also relies on this DAO call and
	 * reads its TermLockStatus.
	 */
	@Transactional( readOnly = false )
	@PreAuthorizeTerms( permission = "write" )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "lock terms" )
	public QueryResult lockTerm(@TermParam int termID, String userId)
	{
		return _termDAO.lock(termID, userId);
	}

	/**
	 * The unlock methods require only EDIT_TERMS. Whether the user may release someone else's lock
	 * is worked out inside the body.
	 */
	@Transactional( readOnly = false )
	@PreAuthorizeTerms( permission = "write" )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "unlock terms" )
	public QueryResult unlockTerm(@TermParam int termID, String userId)
	{
		// Checked at call time instead of being required: a user without
		// UNLOCK_ANOTHER_USERS_TERMS can still unlock, but false is passed and the DAO decides
		// whose locks that permits.
		boolean canUnlockAnotherUsersTerms = Capability.UNLOCK_ANOTHER_USERS_TERMS.currentUserHasCapability();
		return _termDAO.unlock(termID, userId, canUnlockAnotherUsersTerms);
	}

	@Transactional( readOnly = false )
	@PreAuthorizeTerms( permission = "write" )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "unlock terms" )
	public QueryResult[] unlockTerms(@TermParam int[] termIDs, String userId)
	{
		// Same rule as unlockTerm, applied once to the whole array through the DAO's array
		// overload.
		boolean canUnlockAnotherUsersTerms = Capability.UNLOCK_ANOTHER_USERS_TERMS.currentUserHasCapability();
		return _termDAO.unlock(termIDs, userId, canUnlockAnotherUsersTerms);
	}

	/**
	 * Reads the lock state. It needs only the default term permission, not write.
	 */
	@HandleSnapshotSchema
	@PreAuthorizeTerms
	public QueryResult getTermLockStatus(@SchemaParam String schema,
										 @TermParam int termID)
	{
		return _termDAO.getLockStatus(termID);
	}

	/**
	 * Applies a TermUpdate. The term to authorize is taken from the TermUpdate argument.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_CONTENTS , context = "update terms" )
	@PreAuthorizeTerms( permission = "write" )
	public QueryResult updateTerm(@TermParam TermUpdate termUpdate,
                                  String userId)
	{
		return _termDAO.update(termUpdate, userId);
	}

	/**
	 * Changing the workflow ID falls under EDIT_TERM_STATUS, the same capability as updateStatus.
	 */
	@Override
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_STATUS, context = "update workflow id" )
	@PreAuthorizeTerms( permission = "write" )
	public QueryResult updateTermWorkflowID(@TermParam int termID,
										   String workflowID)
	{
		return _termDAO.updateWorkflowID(termID, workflowID);
	}

	/**
	 * Authorizes the term, then post-filters the related term IDs the DAO returns.
	 */
	@HandleSnapshotSchema
	@PreAuthorizeTerms
	@PostFilterTerms
	public int[] getRelatedTermIDsForTerm(@SchemaParam String schema,
                                          @TermParam( value = "termID", filterable = false ) int termID)
	{
		return _termDAO.getRelatedTermIDs(termID);
	}

	/**
	 * The annotations and DAO call are the same as in getRelatedTermIDsForTerm. Only the method
	 * name differs.
	 */
	@Override
	@HandleSnapshotSchema
	@PreAuthorizeTerms
	@PostFilterTerms
	public int[] getRelatedTermsIDsForUnfilteredTerm(@SchemaParam String schema,
                                          @TermParam( value = "termID", filterable = false ) int termID)
	{
		return _termDAO.getRelatedTermIDs(termID);
	}

	/**
	 * Returns full related terms, post-filtered.
	 */
	@Override
	@HandleSnapshotSchema
	@PreAuthorizeTerms
	@PostFilterTerms
	public Term[] getRelatedTermsForTerm(@SchemaParam String schema,
										 @TermParam( value = "termID", filterable = false ) int termID)
	{
		return _termDAO.getRelatedTerms(termID);
	}

	/**
	 * Like getRelatedTermsForTerm, but uses the DAO's info-without-items query.
	 */
	@HandleSnapshotSchema
	@PreAuthorizeTerms
	@PostFilterTerms
	public Term[] getRelatedTermsNoItemsForTerm(@SchemaParam String schema,
										 @TermParam( value = "termID", filterable = false ) int termID)
	{
		return _termDAO.getRelatedTermsInfoNoItems(termID);
	}

	/**
	 * Needs write permission on the term and on both ID arrays. labelsToAdd is passed unchanged
	 * and is not authorized.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_RELATED_TERMS, context = "update a term's related terms" )
	@PreAuthorizeTerms( permission = "write" )
    public Object updateRelatedTermsForTermMultiResult( @TermParam( value="termID", filterable = false ) int termID,
                                                        @TermParam( value="termIDsToRemove", filterable = false ) int[] termIDsToRemove,
                                                        @TermParam( value="termIDsToAdd", filterable = false ) int[] termIDsToAdd,
                                                        String[] labelsToAdd,
                                                        String userId)
	{
		return _termDAO.updateRelatedTermsForTermMultiResult(termID, termIDsToRemove, termIDsToAdd, labelsToAdd, userId);
	}

	/**
	 * Passes true as the fifth DAO argument. clearExistingTermData makes the same DAO call with
	 * its processRelationships flag in that position.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_RELATED_TERMS, context = "update a term's related terms" )
	@PreAuthorizeTerms( permission = "write" )
	public QueryResult updateRelatedTermsForTerm(@TermParam( value="termID", filterable = false ) int termID,
												 @TermParam( value="termIDsToRemove", filterable = false ) int[] termIDsToRemove,
												 @TermParam( value="termIDsToAdd", filterable = false ) int[] termIDsToAdd,
												 String[] labelsToAdd,
												 String userId)
	{
		return _termDAO.updateRelatedTermsForTerm(termID, termIDsToRemove, termIDsToAdd, labelsToAdd, true, userId);
	}

	/**
	 * Needs "write" on every moved term and "create" on the new parent. The labels below link each
	 * check to its argument.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_HIERARCHY, context = "update a term's parent" )
	@PreAuthorizeTermsForMultipleParameters({
			@PreAuthorizeTerms( permission = "write", parameterLabel = "termIDs" ),
			@PreAuthorizeTerms( permission = "create", parameterLabel = "parentTermID" )
	})
	@HandleReparentedTermSecurity
	public QueryResult updateParentForTerms(@TermParam( "termIDs" ) int[] termIDs,
                                            @TermParam( value="parentTermID", filterable = false ) int parentTermID,
                                            String userId)
	{
		return _termDAO.updateParentForTerms(termIDs, parentTermID, userId);
	}

	/**
	 * There is no term-level check, only EDIT_TERMS. The whole file content is handed to the
	 * import service as a string.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "import terms" )
	public ImportServiceResults importTerms( String fileType,
                                                    String fileContents,
                                                    String versionLabel,
                                                    ImportCollisionActions collisionResolutionAction,
                                                    boolean processRelationships,
													String userId)
	{
        // The importer always gets a null default schema from this path.
        String defaultSchema = null;

		return _import.importTerms(defaultSchema,
								   fileType,
								   fileContents,
								   versionLabel,
								   collisionResolutionAction,
                                   processRelationships,
								   userId);
	}

	/**
	 * No capability or term annotation applies here, only a read-write transaction. It returns the
	 * import service's list of strings for the given root term.
	 */
	@Transactional( readOnly = false )
	public List<String> importTermsPreTest(String fileType,
			String fileContents,
			int rootTermId,
			String userId)
	{
		return _import.testImport(fileType, fileContents, rootTermId, userId);
	}

    /**
     * The export runs in a read-write transaction, and the schema goes to the exporter as well as
     * to the schema handling.
     */
    @HandleSnapshotSchema
	@Transactional( readOnly = false )
    @PreAuthorizeTerms
	public String exportTerms(@SchemaParam String schema,
                              @TermParam( filterable = false ) int[] termIDs,
                              String targetFormat)
    {
        return _export.exportTerms(schema, termIDs, targetFormat);
    }

	/**
	 * Makes exactly the same exporter call as exportTerms, with the same three arguments.
	 */
	@HandleSnapshotSchema
	@Transactional( readOnly = false )
	@PreAuthorizeTerms
	public String exportTermsToEntityDefinition(@SchemaParam String schema,
									  @TermParam( filterable = false ) int[] termIDs,
									  String targetFormat)
	{
		return _export.exportTerms(schema, termIDs, targetFormat);
	}

	/**
	 * Needs no capability. The false passed to the DAO is the only difference from
	 * notifyAllTermContacts.
	 */
	@PreAuthorizeTerms
    public void notifyTermContacts(@TermParam( value="termID", filterable = false ) int termID,
                                   String subject,
                                   String message,
                                   String fromUserId)
    {
        this._contactDAO.notifyTermContacts(termID, subject, message, fromUserId, false);
    }

    /**
     * Requires NOTIFY_CONTACTS and passes true as the DAO flag where notifyTermContacts passes
     * false.
     */
    @RequiresCapability( capability = Capability.NOTIFY_CONTACTS, context = "notify a term's contacts" )
    @PreAuthorizeTerms
    public void notifyAllTermContacts(@TermParam( value="termID", filterable = false ) int termID,
                                      String subject,
                                      String message,
                                      String fromUserId)
    {
        this._contactDAO.notifyTermContacts(termID, subject, message, fromUserId, true);
    }

    /**
     * Lists the contacts recorded for one term, after checking the default permission on it.
     */
    @Override
	@HandleSnapshotSchema
	@PreAuthorizeTerms
	public Contact[] getContactListForTerm(@SchemaParam String schema,
                                           @TermParam( value="termID", filterable = false ) int termID)
	{
		return _contactDAO.query(termID);
	}

	/**
	 * Narrows the contact lookup to one role and one user for the term.
	 */
	@HandleSnapshotSchema
	@PreAuthorizeTerms
	public Contact getContactForTerm(@SchemaParam String schema,
                                     @TermParam( value="termID", filterable = false ) int termID,
                                     int roleId,
                                     String userId)
	{
		return _contactDAO.query(termID, roleId, userId);
	}

	/**
	 * No term is given as input, so nothing is authorized first. The returned term IDs are marked
	 * for post-filtering.
	 */
	@HandleSnapshotSchema
	@PostFilterTerms
	public int[] getTermsForContact(@SchemaParam String schema, String userId)
	{
		return _contactDAO.getTermsForContact(userId);
	}

    /**
     * Lists a term's notes, after checking the default permission on the term.
     */
    @Override
	@HandleSnapshotSchema
	@PreAuthorizeTerms
	public Note[] getNoteListForTerm(@SchemaParam String schema,
                                     @TermParam( value="termID", filterable = false ) int termID)
	{
		return _noteDAO.query(termID);
	}

	/**
	 * The whole Term object is the authorization argument, but only term.id reaches the DAO, so
	 * any other fields are ignored here.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_NOTES, context = "overwrite a term's notes" )
	@PreAuthorizeTerms( permission = "write" )
	public QueryResult overwriteTermNotes(@TermParam( value="term", filterable = false ) Term term,
                                          Note[] notesToAdd,
                                          String userId)
	{
		return _noteDAO.overwrite(term.id, notesToAdd, userId);
	}

	/**
	 * Adds and deletes notes for term.id in one DAO call and one transaction.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_NOTES, context = "insert/delete a term's notes" )
	@PreAuthorizeTerms( permission = "write" )
	public QueryResult insertDeleteTermNotes(@TermParam( value="term", filterable = false ) Term term,
                                          Note[] notesToAdd, Note[] notesToDelete,
                                          String userId)
	{
		return _noteDAO.insertDelete(term.id, notesToAdd, notesToDelete, userId);
	}

	/**
	 * Creates notes on term.id. Any other Term fields are not used.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_NOTES, context = "create a term's notes" )
	@PreAuthorizeTerms( permission = "write" )
	public QueryResult createTermNotes(@TermParam( value="term", filterable = false ) Term term,
                                       Note[] notes,
                                       String userId)
	{
		return _noteDAO.create(term.id, notes, userId);
	}

	/**
	 * Unlike the other note writers, this takes a bare termID rather than a Term.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_NOTES, context = "delete a term's notes" )
	@PreAuthorizeTerms( permission = "write" )
	public QueryResult deleteAllNotesForTerm(@TermParam( value="termID", filterable = false ) int termID, String userId)
	{
		return _noteDAO.deleteAllNotesForTerm(termID, userId);
	}

	/**
	 * Updates existing notes on term.id under EDIT_TERM_NOTES.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_NOTES, context = "update a term's notes" )
	@PreAuthorizeTerms( permission = "write" )
	public QueryResult updateNotes(@TermParam( value="term", filterable = false ) Term term,
								   Note[] notes,
								   String userId)
	{
		return _noteDAO.update(term.id, notes, userId);
	}

	/**
	 * Contact writes need EDIT_TERM_CONTACTS and write permission on termID.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_CONTACTS, context = "create a term's contacts" )
	@PreAuthorizeTerms( permission = "write" )
	public QueryResult createTermContacts(@TermParam( value="termID", filterable = false ) int termID,
                                          Contact[] contacts,
                                          String userId)
	{
		return _contactDAO.create(termID, contacts, userId);
	}

	/**
	 * Removes the given contacts from the term through the DAO.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_CONTACTS, context = "delete a term's contacts" )
	@PreAuthorizeTerms( permission = "write" )
	public QueryResult deleteTermContacts(@TermParam( value="termID", filterable = false ) int termID,
                                          Contact[] contacts,
                                          String userId)
	{
		return _contactDAO.delete(termID, contacts, userId);
	}

	/**
	 * Uses the DAO's updateAll for a single term. The batch overload further down uses the array
	 * form of updateAll.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_CONTACTS, context = "update a term's contacts" )
	@PreAuthorizeTerms( permission = "write" )
	public QueryResult updateTermContacts(@TermParam( value="termID", filterable = false ) int termID,
                                          Contact[] contacts,
                                          String userId)
	{
		return _contactDAO.updateAll(termID, contacts, userId);
	}

	/**
	 * Returns the term's full history from the DAO.
	 */
	@Override
	@HandleSnapshotSchema
	@PreAuthorizeTerms
	public HistoryItem[] getHistoryListForTerm(@SchemaParam String schema,
                                               @TermParam int termId)
	{
		return _historyDAO.query(termId);
	}

	/**
	 * Loads the full history for the term, then lets the DAO pick the latest draft from that
	 * array.
	 */
	@HandleSnapshotSchema
	@PreAuthorizeTerms
	public HistoryItem findLatestDraft(@SchemaParam String schema,
                                       @TermParam int termId)
	{
		HistoryItem historyItems[] = _historyDAO.query(termId);

		return _historyDAO.findLatestDraft(historyItems);
	}

	/**
	 * Has no annotations, so no schema handling or authorization applies. Callers that already
	 * hold history items can use this to avoid a second query.
	 */
	@Override
	public HistoryItem findLatestDraft(HistoryItem[] historyItems)
	{
		return _historyDAO.findLatestDraft(historyItems);
	}

	/**
	 * Order matters: lock as the caller, restore, unlock, then reload the term. If the restore
	 * throws, the unlock step is never reached.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.RESTORE_TERM_VERSION, context = "restore a term to a previous version" )
	@PreAuthorizeTerms( permission = "write" )
	public QueryResult restoreTerm(@TermParam int termId,
                                   HistoryItem item,
                                   String userId,
                                   String restoreMessage)
	{
		// The restore goes ahead only if this call leaves the term locked by userId.
		QueryResult result = _termDAO.lock(termId, userId);
		// Assumes the lock result's data is a TermLockStatus. Any other type throws
		// ClassCastException.
		TermLockStatus status = (TermLockStatus) result.data;

		// Example: if the term is locked by "u2" and userId is "u1", lockedByID differs, so the
		// lock result is returned unchanged and nothing is restored. A null userId or a null
		// status also stops here.
		if (status == null || !status.isLocked || userId == null || !userId.equals(status.lockedByID))
		{
			// The term could not be locked by this user. Return the query result which reported it.
			return result;
		}

		// The restore result replaces the lock result and is the one returned.
		result = _historyDAO.restore(termId, item, userId, restoreMessage);
		// Passes false, the same value unlockTerm passes for a user without
		// UNLOCK_ANOTHER_USERS_TERMS; here the lock is the caller's own. The unlock result is
		// discarded.
		_termDAO.unlock(termId, userId, false);

		// A direct call on this object bypasses any proxy, so getTerm's annotations are not
		// applied and the null schema is only ever seen by getTerm's body.
		result.data = getTerm(null, termId);

		return result;
	}

	/**
	 * Builds a report from eight calls made through _proxiedThis, so each one gets its own advice.
	 * If init has not stored a proxy, bds is null and the first call on it throws
	 * NullPointerException.
	 */
	@HandleSnapshotSchema
	@PreAuthorizeTerms
	public ReportTerm getAdditionalTermReportInfo(@SchemaParam String schema,
                                                  @TermParam( value = "term", filterable = false ) Term term)
	{
		IBusinessDataService bds = _proxiedThis;
		ReportTerm report = new ReportTerm();

		report.term = term;

		// A term that is already populated is used as given. Otherwise it is replaced by a full
		// fetch.
		if (!term.populated)
		{
            report.term = bds.getTerm(schema, term.id);
		}

        // The following calls read term.id and term.parentID from the argument, not from the
        // refetched report.term.
        report.tags = bds.getTagsForTerm(schema, term.id);
        report.relatedTerms = bds.getRelatedTermsForTerm(schema, term.id);
        // History, contacts, notes and children info are populated by this
        // service, together with the children of the term's parent.
        report.historyItems = bds.getHistoryListForTerm(schema, term.id);
        report.contacts = bds.getContactListForTerm(schema, term.id);
        report.notes = bds.getNoteListForTerm(schema, term.id);
        report.children = bds.getTermChildrenInfo(schema, term.id);
        // Lists the children of the term's parent. parentID comes from the input term, so it must
        // be set even when the term was refetched.
        report.parentChildren = bds.getTermChildrenInfo(schema, term.parentID);

		return report;
	}

    /**
     * To be called at initialization time to provide a proxied version
     * of this implementation. This version will include the advice for
     * class and method level security. All calls requiring method level
     * security should be accessed through this proxied reference.
     */
    public void init()
    {
        // Must run before getAdditionalTermReportInfo. With this class's own factory it stores
        // null.
        this._proxiedThis = createBusinessDataService();
    }

    /**
     * Returns a proxied version of this same implementation that has
     * advice to provide class and method level security. This base
     * implementation returns null.
     */
    protected IBusinessDataService createBusinessDataService()
    {
        // Subclasses override this to return the proxied service. The base version returns null,
        // which leaves report building unusable.
        return null;
    }

	/**
	 * Passes both status value IDs to the DAO unchanged, under EDIT_TERM_STATUS.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_STATUS, context = "update status" )
	@PreAuthorizeTerms( permission = "write" )
	public QueryResult updateStatus(@TermParam int termID, int statusValueID, int statusValueValueID)
	{
		return this._termDAO.updateStatus(termID, statusValueID, statusValueValueID);
	}

	/**
	 * Reads the term's pending-delete value from the DAO, with only the schema handling applied.
	 */
	@HandleSnapshotSchema
	public QueryResult getPendingDelete(@SchemaParam String schema,
                                        @TermParam int termID)
	{
		return this._termDAO.getPendingDelete(termID);
	}

	/**
	 * Needs EDIT_TERMS and "delete" permission, and the same flag both sets and clears the
	 * pending-delete mark.
	 */
	@Override
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "delete terms" )
	@PreAuthorizeTerms( permission = "delete" )
	public QueryResult[] setPendingDelete(@TermParam int[] termIDs, boolean isPendingDelete)
	{
		// Boxes the IDs for the DAO: [4, 8] becomes Integer[] {4, 8}, wrapped by Arrays.asList as
		// a fixed-size list backed by that array.
		List<Integer> listIDs = Arrays.asList( ArrayUtils.toObject(termIDs) );
		return this._termDAO.setPendingDelete(listIDs, isPendingDelete);
	}

	/**
	 * The same conversion and DAO call as setPendingDelete, gated by WORKFLOW_DELETE instead of
	 * EDIT_TERMS.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.WORKFLOW_DELETE, context = "delete terms" )
	@PreAuthorizeTerms( permission = "delete" )
	public QueryResult[] setPendingDeleteViaWorkflow(@TermParam int[] termIDs, boolean isPendingDelete)
	{
		List<Integer> listIDs = Arrays.asList( ArrayUtils.toObject(termIDs) );
		return this._termDAO.setPendingDelete(listIDs, isPendingDelete);
	}

	/**
	 * Returns the DAO's QueryResult holding the term's workflow ID.
	 */
	@HandleSnapshotSchema
	public QueryResult getWorkflowID(@SchemaParam String schema,
									 @TermParam( value="termID", filterable = false ) int termID)
	{
		return this._termDAO.getWorkflowID(termID);
	}

	/**
	 * Checks if the calling user can delete the specified terms. 
	 * Returns only if they can, otherwise an security exception is thrown.
	 * Lets callers pre-check deletes.
	 * 
	 * @param schema Ignored but defined for consistency.
	 * @param termIDs List of term IDs to check permissions for.
	 * @exception Security exceptions if the user can't delete the terms.
	 */
	@HandleSnapshotSchema
	@Transactional( readOnly = true )
	@RequiresCapability( capability = Capability.WORKFLOW_DELETE, context = "delete terms" )
	@PreAuthorizeTerms( permission = "delete" )
	public void checkDeleteAuthorization(@SchemaParam String schema,
            @TermParam int[] termIDs)
	{
		
	}

	/**
	 * Refreshes notes for several terms in one DAO call. notifyTermContacts is passed through
	 * unchanged.
	 */
	@Override
	@Transactional( readOnly = false)
	@RequiresCapability( capability = Capability.EDIT_TERM_NOTES, context = "refresh a term's notes" )
	@PreAuthorizeTerms( permission = "write" )
	public QueryResult[] refreshTermNotes (@TermParam( value="terms", filterable = false ) TermRefreshNotes[] terms,
										   boolean notifyTermContacts,
										   String userId)
	{
		return this._noteDAO.refreshTermNotes(terms, notifyTermContacts, userId);
	}

	/**
	 * Batch form of updateTermContacts. All requests go to the DAO at once, with no userId
	 * argument.
	 */
	@Override
	@Transactional(readOnly = false)
	@RequiresCapability(capability = Capability.EDIT_TERM_CONTACTS, context = "update a term's contacts")
	@PreAuthorizeTerms(permission = "write")
	public QueryResult[] updateTermContacts(@TermParam(value = "requests", filterable = false) TermUpdateContacts[] requests)
	{
		return this._contactDAO.updateAll(requests);
	}

	/**
	 * Authorizes every ID, then returns the DAO's version list as one QueryResult.
	 */
	@Override
	@HandleSnapshotSchema
	@PreAuthorizeTerms
	public QueryResult getCurrentTermVersionList(@SchemaParam String schema, @TermParam int[] termIDs)
	{
		return this._termDAO.getCurrentTermVersionList(termIDs);
	}

	/**
	 * There is no term-level check. The returned map pairs each TermUpdateEx with its QueryResult
	 * from the DAO.
	 */
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_CONTENTS , context = "update terms" )
	@Override
	public Map<TermUpdateEx, QueryResult> updateImportedTerms(Collection<TermUpdateEx> termUpdateList)
	{
		return _termDAO.update(termUpdateList);
	}

	/**
	 * The annotation requires EDIT_TAGS, and the body also checks EDIT_TERM_RELATED_TAGS, so the
	 * caller needs both.
	 */
	@Override
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TAGS, context = "create tags" )
	@PreAuthorizeTerms( permission = "write" )
	public QueryResult[] updateTermTags(TermUpdateTags[] requests)
	{
		// Throws before any tag is touched if the capability is missing, with the given context.
		Capability.EDIT_TERM_RELATED_TAGS.verifyCurrentUserHasCapability("update a term's related tags");

		return this._tagDAO.updateTermTags(requests);
	}

	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_RELATED_TERMS, context = "update a term's related terms" )
	@PreAuthorizeTerms( permission = "write" )
	@Override
	public void clearExistingTermData( @TermParam( value="termIDs", filterable = false ) int[] termIDs, boolean processRelationships, String userId )
	{
		// Clearing both tags and related terms requires EDIT_TERM_RELATED_TAGS
		// in addition to EDIT_TERM_RELATED_TERMS.
		Capability.EDIT_TERM_RELATED_TAGS.verifyCurrentUserHasCapability("update a term's related tags");

		// These three arrays are reused unchanged for every term in the loop.
		int[] removeAllIds = {0};
		int[] idsToAdd = {};
		String[] labelsToAdd = {};

		// For each term, its readable related IDs are captured before its tags and items are
		// cleared. Then exactly those IDs are removed from its related terms.
		for ( int termID : termIDs )
		{
			// Only related terms the user can read end up in the removal list. Others are never
			// passed for removal.
			int[] relatedTermIds = _termFilteringUtil.filterTermIds(_termDAO.getRelatedTermIDs(termID), "read");
			// Uses the tag DAO overload that also takes processRelationships, unlike the
			// four-argument form used by updateTagsForTerm.
			_tagDAO.updateTagsForTerm(termID, removeAllIds, idsToAdd, processRelationships, userId);
			_termDAO.clearItems( termID, processRelationships );
			// Removes the related IDs captured above and adds nothing.
			_termDAO.updateRelatedTermsForTerm(termID, relatedTermIds, idsToAdd, labelsToAdd, processRelationships, userId);
		}
	}

	/**
	 * Creates several terms in one transaction. The DAO returns one QueryResult per String key.
	 */
	@Override
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERMS, context = "create terms" )
	@PreAuthorizeTerms( permission = "create" )
	@HandleNewTermSecurity
	public Map<String, QueryResult> createTerms(@TermParam Map<String, TermCreate> termCreateMap)
	{
		return _termDAO.create(termCreateMap);
	}

	/**
	 * updateRelSvc goes to the DAO unchanged.
	 */
	@Override
	@Transactional( readOnly = false )
	@RequiresCapability( capability = Capability.EDIT_TERM_RELATED_TERMS, context = "update a collection of terms' related terms" )
	@PreAuthorizeTerms( permission = "write" )
	public Map<TermUpdateRelated, QueryResult> updateRelatedTermsForTerms(@TermParam(value = "termUpdateRelatedColl",  filterable = false) Collection<TermUpdateRelated> termUpdateRelatedColl, boolean updateRelSvc)
	{
		return _termDAO.updateRelatedTermsForTerms(termUpdateRelatedColl, updateRelSvc);
	}

	/**
	 * Runs read-only, and returns the report generator's byte array for the authorized terms and
	 * options.
	 */
	@HandleSnapshotSchema
	@Transactional(readOnly = true)
	@PreAuthorizeTerms
	public byte[] generateTermReport(@SchemaParam String schema,
                               @TermParam( filterable = false ) int[] termIds,
                               TermReportOptions reportOptions)
	{
		return this._termReport.generateTermReport(schema, termIds, reportOptions);
	}

}
