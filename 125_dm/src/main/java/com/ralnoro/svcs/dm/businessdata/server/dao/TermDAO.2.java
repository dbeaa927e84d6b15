package com.ralnoro.svcs.dm.businessdata.server.dao;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.dm.businessdata.client.model.BasicTerm;
import com.ralnoro.svcs.dm.businessdata.client.model.HistoryItem;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermLockStatus;
import com.ralnoro.svcs.dm.businessdata.client.model.TermSortInformation;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdate;
import com.ralnoro.svcs.dm.businessdata.server.mappers.IPagedTermsMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.ITermMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.PagedTermsFilter;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbFlatTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermVersion;
import com.ralnoro.svcs.dm.businessdata.server.util.Capability;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOConstants;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;
import com.ralnoro.svcs.dm.businessdata.server.util.MapperModelUtil;
import com.ralnoro.svcs.dm.businessdata.transport.server.util.ItemAttributeMapperProxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class TermDAO extends BaseBusinessDataDAO implements ILockableByIdDAO {

	@Log
	private Logger _logger;

	@Autowired
	private ITermMapper _mapper;

	@Autowired
	private IPagedTermsMapper _pagedTermsMapper;

	@Autowired
	private RelationDAO _relationDAO;

	@Autowired
	private ContactDAO _contactDAO;

	@Autowired
	private HistoryDAO _historyDAO;

	private ItemAttributeMapperProxy _defaultItemAttributeMapperProxy;

	/**
	 * Paged query for the terms tagged with one tag. The user, paging, sort and collation fields
	 * come from AbstractPagedQuery, and only the tag id is set here.
	 */
	private class GetPagedTermsForTagQuery extends AbstractPagedQuery {
		private int _tagId;

		/**
		 * Construct query object for the terms tagged with the given tag.
		 */
		GetPagedTermsForTagQuery(int tagId)
		{
			super();
			_tagId = tagId;
		}

		@Override
		public List<MbFlatTerm> execute()
		{
			return _pagedTermsMapper.getPagedTerms(
				PagedTermsFilter.TaggedBy, _tagId, userId, start, limit, sortField, descending, collation);
		}
	}

	/**
	 * Paged search query. Each flag turns one search area on: names, notes, or other attribute
	 * values.
	 */
	private class SearchForPagedTermsQuery extends AbstractPagedQuery {
		private final String _searchValue;
		private final boolean _searchNames;
		private final boolean _searchNotes;
		private final boolean _searchOther;

		/**
		 * Construct query object with data associated with search
		 */
		SearchForPagedTermsQuery (String searchValue, boolean searchNames, boolean searchNotes, boolean searchOther)
		{
			super();
			_searchValue = searchValue;
			_searchNames = searchNames;
			_searchNotes = searchNotes;
			_searchOther = searchOther;
		}

		@Override
		public List<MbFlatTerm> execute()
		{
			return _pagedTermsMapper.searchPagedTerms(
				PagedTermsFilter.Search, _searchValue,
				_searchNames, _searchNotes, _searchOther,
				userId, start, limit, sortField, descending, collation);
		}
	}

	/**
	 * This method finds the draft term of the supplied update
	 * and increments its version
	 *
	 * @param termUpdate Update of the draft term to edit
	 * @param userId Current user's userId
	 *
	 * @return QueryResult
	 */
	public QueryResult incrementDraftVersion (TermUpdate termUpdate, String userId)
	{
		// Validation runs before the delete-workflow and version checks, so its failure result is
		// returned first.
		QueryResult validateResult = validateDraftUpdate(termUpdate, userId);

		// Handle errors that involve the informed draft term
		if (validateResult.failed()) {
			return validateResult;
		}

		if (isInDeleteWorkflow(termUpdate.id)) {
			return new QueryResult(46, "Term in pending delete workflow", termUpdate);
		}

		MbTermVersion currTermVersion = _mapper.getCurrentTermVersionDetails (termUpdate.id);
		if (currTermVersion == null) {
			return new QueryResult(5, "Term not found", termUpdate);
		}

		QueryResult qr = verifyCorrectVersionIsLockedByUser(currTermVersion, termUpdate.versionID, userId);
		if (qr.succeeded()) {
			// A minor version of 0 marks a published version rather than a draft, so there is
			// nothing to increment.
			if (currTermVersion.minorVersion == 0)
			{
				return new QueryResult(27, "Term not in draft mode", termUpdate);
			}

			// The new draft version is one past the current one. For example, current minor
			// version 3 gives 4.
			qr = incrementDraftVersionImpl(termUpdate, null, currTermVersion.termVersionID, currTermVersion.minorVersion + 1, userId);
		}

		if (qr.succeeded()) {
			setAdhocBasicTermFields(qr);
		}
		return qr;
	}

	/**
	 * This method publishes the changes of the supplied term update.
	 *
	 * @param termUpdate Update of the term to publish
	 * @param userId Current user's userId
	 *
	 * @return QueryResult
	 */
	public QueryResult publish(TermUpdate termUpdate, String userId)
	{
		QueryResult qr = null;

		// A draft update is first saved as a new draft version and then published through the
		// draft path. Any failure there is thrown rather than returned.
		if (termUpdate.minorVersion > 0)
		{
			// Draft: create a new minor version first, then publish the draft
			qr = incrementDraftVersion (termUpdate, userId);
			if (qr.succeeded()) {
				qr = publish(termUpdate.id, termUpdate.versionLabel, userId);
			}
			DAOUtil.throwIf(qr);
		}
		else { // Will be published with the real term, as part of the edit
			// Handle block-inducing errors related to the term
			if (isInDeleteWorkflow(termUpdate.id)) {
				return new QueryResult(46, "Term in pending delete workflow", termUpdate);
			}
			if (hasUnpublishedParent(termUpdate.id)) {
				return new QueryResult(34, "Term's parent is not published", termUpdate);
			}

			boolean lockedBySelfOK = true;
			boolean updateQRData = false;

			// Locking is allowed when this user already holds the lock. The delete-workflow check
			// was done just above, so it is not repeated here.
			qr = lockImpl(termUpdate.id, userId, lockedBySelfOK, /*assertNonDeleteWorkFlow*/false);
			if (qr.succeeded())
			{
				try
				{
					qr = updateImpl(termUpdate, null, userId, true, true,
						_defaultItemAttributeMapperProxy);
					DAOUtil.throwIf(qr);

					// This is set only after the update succeeded. If the update throws, the
					// finally block unlocks but does not re-fetch.
					updateQRData = true; // result data is re-fetched after the unlock

					// A version of 0 means the term was never published, so everything is sent to
					// the relationship service.
					publishTermToRelationships(termUpdate.id, termUpdate.version == 0);
				} finally {
					boolean mayUnlockIfLockedByAnotherUser = false;
					QueryResult qrUnlock = unlockImpl(termUpdate.id, userId, mayUnlockIfLockedByAnotherUser);
					if (qrUnlock.failed())
					{
						_logger.warn("TermDAO.publish term failed to unlock termid='{}'. Returned error message='{}'", termUpdate.id, qrUnlock.message);
					}
					// The re-fetch happens after the unlock, so the returned term shows the
					// released lock. The update result's data is read as the version id.
					if (updateQRData) qr.data = getTermFromVersion(termUpdate.id, toIntDataValue(qr));
				}
			}
		}

		return setAdhocBasicTermFields(qr);
	}

	/**
	 * This method publishes the draft terms having the specified IDs
	 * and also an optionally specified version label.
	 *
	 * @param draftTermIds Id's of the draft terms to publish. Their minorVersion should be > 0
	 * @param versionLabel The version label.
	 * @param userId Current user's userId
	 *
	 * @return QueryResult array, in the order of draftTermIds
	 */
	public QueryResult[] publish(int[] draftTermIds, String versionLabel, String userId)
	{
		// Each result lands at the index its id had in draftTermIds, even though publishing runs
		// in a different order.
		QueryResult[] qrs = new QueryResult[draftTermIds.length];

		// keep the qrs array indices and positions of draftTermIds in sync
		Map<Integer, Integer> idIndexLookup = new HashMap<Integer, Integer>();
		for (int i = 0; i < draftTermIds.length; i++)
			idIndexLookup.put(draftTermIds[i], i);

		// Unpublished parents are published before their children, which would otherwise fail the
		// unpublished-parent check with code 34.
		int [] orderedDraftTermIds = reorderUnpublishedParentsFirst(draftTermIds);
		for (int draftTermId : orderedDraftTermIds) {
			qrs[idIndexLookup.get(draftTermId)] = publish(draftTermId, versionLabel, userId);
		}

		return qrs;
	}

	/**
	 * This method publishes the draft version of a term having the
	 * specified ID, and with an optionally specified version label.
	 *
	 * @param draftTermId The ID of the draft term to publish. Its minorVersion should be > 0
	 * @param versionLabel The version label.
	 * @param userId Current user's userId
	 *
	 * @return QueryResult
	 */
	public QueryResult publish(int draftTermId, String versionLabel, String userId)
	{
		// This stays true only when this call locked a real term that was unlocked before. The
		// finally block reads it to release that lock after a failure or exception.
		Boolean unlockSrcTerm = false;
		String displayedLabel = versionLabel;
		int srcTermId = 0;

		if (isInDeleteWorkflow (draftTermId)) {
			return new QueryResult(46, "Term in pending delete workflow", draftTermId);
		}

		if (hasUnpublishedParent(draftTermId)) {
			return new QueryResult(34, "Term's parent is not published", draftTermId);
		}

		QueryResult qr = verifyUserId(userId);
		// An empty or null label falls back to "Published". Labels gathered from the draft history
		// below can still replace it.
		if (StringUtils.isEmpty(versionLabel)) {
			displayedLabel = "Published";
		}

		try
		{
			//get top real term
			if (qr.succeeded())
			{
				qr = getRealTermId(draftTermId);
				if (qr.succeeded()) {
					srcTermId = toIntDataValue(qr);
					// lock the real term by the same user

					qr = getLockStatusImpl(srcTermId);
					if (qr.succeeded())
					{
						TermLockStatus lockStatus = (TermLockStatus)qr.data;

						qr = lockImpl(srcTermId, userId, /*lockedBySelfOK*/true, false);
						if (qr.succeeded())
						{
							// unlock the real term later only if it was not locked before
							unlockSrcTerm = !lockStatus.isLocked;

							// lock the draft term as well
							qr = lockImpl(draftTermId, userId, true, false);
						}
					}
				}
			}

			if (qr.succeeded())
			{
				Term currentDraftTerm = getCurrentTerm(draftTermId);

				// This is read before the update, because publishing changes hasPublished.
				boolean sendAllToRelSvc = !currentDraftTerm.hasPublished;

				qr = verifyDraftState(currentDraftTerm);
				if (qr.succeeded())
				{
					// Build the published label from the draft version labels
					HistoryItem[] historyItems = _historyDAO.query(draftTermId);
					if (historyItems.length > 0)
					{
						List<String> versionLabels = new ArrayList<String>(historyItems.length);
						for (HistoryItem historyItem : historyItems)
						{
							// Only draft versions
							if (historyItem.minorVersion > 0) {
								versionLabels.add(historyItem.label);
							}
						}

						List<String> tokens = DAOUtil.mergeVersionLabelsToList(versionLabels);
						if (tokens.size() > 0) {
							displayedLabel = DAOUtil.toTokenizedVersionLabel("Published", tokens);
						}
					}

					// Publish draft term
					TermUpdate realTermUpdate = createRealTermUpdate(currentDraftTerm, displayedLabel);

					qr = updateImplEx(realTermUpdate, userId);
					if (qr.succeeded())
					{
						Term publishedTerm = (Term)qr.data;

						//purge
						qr = purge(draftTermId);
						if (qr.succeeded())
						{
							int numRowsAffected = _mapper.updateTermScope(realTermUpdate.id, "P");
							if (numRowsAffected <= 0) {
								_logger.error("mapper.updateTermScope={}", numRowsAffected);
							}
							else {
								_logger.debug("mapper.updateTermScope={}", numRowsAffected);
							}

							if (unlockSrcTerm) {
								// unlock term.
								unlockImpl(publishedTerm.id, publishedTerm.versionID);
								// Clearing the flag stops the finally block from unlocking a
								// second time.
								unlockSrcTerm = false;
							}

							// re-fetch published term.
							qr.data = getTermFromVersion(publishedTerm.id, publishedTerm.versionID);
						}
					}
					// Relationship publishing runs only after a successful publish, and its
					// failure does not fail the call.
					DAOUtil.throwIf(qr);

					QueryResult qrToRel = publishTermToRelationships(srcTermId, sendAllToRelSvc);
					if (qrToRel.failed())
					{
						//only logged
						_logger.warn("publishTermToRelationships failed: '{}'", qrToRel.toString());
					}
				}
			}
		}
		finally
		{
			if (unlockSrcTerm)
			{
				unlockImpl(srcTermId, userId, false);
			}
		}

		return setAdhocBasicTermFields(qr);
	}

	/**
	 * Removes the associated items from a term.
	 *
	 * @param termID ID of the term to remove the associated items from
	 * @param processRelationships In addition to deleting the items, also remove their respective
	 * relationships and update the link relationships.
	 */
	public QueryResult clearItems(int termID, boolean processRelationships)
	{
		QueryResult qr = getTermImplEx(termID, true);
		if (qr.succeeded())
		{
			List<Resource> removeRelationshipResources = new ArrayList<Resource>();
			List<TermItem> linkTermItems = new ArrayList<TermItem>();

			Term srcTerm = toTermDataValue(qr);
			TermItem[] termItems = srcTerm.getItems();
			if ( ArrayUtils.isNotEmpty(termItems) )
			{
				for (TermItem termItem : termItems)
				{
					// Only associated items have their item and value versions deleted. DF_LINKS
					// items are still collected below for link updates.
					boolean isAssociatedItem = isAssociatedItem(termItem.contextType);
					if (isAssociatedItem)
					{
						deleteItemVersionsAndValueVersions(srcTerm.versionID, termItem.id);
						_logger.info("deleteItemVersionsAndValueVersions: srcTerm.versionID={}, termItem.id={}", srcTerm.versionID, termItem.id);
					}

					if (processRelationships)
					{
						// Link items go through updateLinkRelationship instead of the bulk removal
						// of "A" relationships.
						if ("DF_LINKS".equals(termItem.contextType))
						{
							linkTermItems.add(termItem);
						}
						else if (isAssociatedItem)
						{
							Resource resource = toResource(termItem);
							if (resource != null) {
								removeRelationshipResources.add(resource);
							}
						}
					}
				}

				if (processRelationships && (removeRelationshipResources.size() > 0 || linkTermItems.size() > 0))
				{
					String resourceId = _relationDAO.toResourceID(termID);
					Resource termResource = _relationDAO.getResource("Term.BDN", null, resourceId);
					// Without a relationship resource, the items stay deleted and the
					// relationships are left as they are. The call still reports success.
					if (termResource != null)
					{
						if (removeRelationshipResources.size() > 0)
						{
							_relationDAO.removeRelationships(termResource, "A",
								removeRelationshipResources);
						}

						for (TermItem linkTermItem : linkTermItems)
						{
							updateLinkRelationship(termResource, linkTermItem, /*add*/false);
						}
					}
					else
					{
						//log and fall through
						_logger.warn("_relationDAO.getResource returned null where termID={} and resourceId={}", termID, resourceId);
					}
				}
			}

			qr = QueryResult.createSuccessResult(termID);
		}
		return qr;
	}

	/**
	 * This method makes a copy of a term specified by input parameters,
	 * places the copy in the terms hierarchy, and returns it.
	 *
	 * @param mostCurrTermId Term id from where to get the most current term
	 * @param newName Desired name for the destination term
	 * @param versionLabel
	 * @param parentId Parent ID - termId of the term that will be the destination term's parent
	 * @param userId Id of the current user
	 *
	 * @return QueryResult
	 */
	public QueryResult duplicate (int mostCurrTermId, String newName, String versionLabel, int parentId, String userId)
	{
		Term srcTerm = getTerm(mostCurrTermId);

		QueryResult qr;
		if (srcTerm != null)
		{
			// The copy starts as a locked draft under the new parent. Its data is filled in by the
			// draft increment that follows.
			qr = createDraftLocked(srcTerm.typeID, newName, versionLabel, parentId, userId);

			if (DAOConstants.ResultsInfo.succeeded(qr))
			{
				Term tgtTerm = (Term)qr.data;
				TermUpdate termUpdate = MapperModelUtil.toTermUpdate(srcTerm, tgtTerm, versionLabel);

				qr = incrementDraftVersionImpl(termUpdate, null, tgtTerm.versionID, tgtTerm.minorVersion + 1, userId); // Increment draft, copy new data to it

				// Tags, objects, contacts and notes hang off the real term, so a draft source is
				// mapped to its realTermID.
				int srcRealTermId = srcTerm.isDraft ? srcTerm.realTermID : srcTerm.id; //draft's top real term Id
				Term newTerm = null;

				if (qr.succeeded())
				{
					newTerm = (Term)qr.data;
				}

				//duplicate does not trigger relationship service calls.

				if (qr.succeeded())
				{
					qr = copyTagsNoRelSvc (srcRealTermId, tgtTerm.realTermID, userId);
				}

				if (qr.succeeded())
				{
					qr = copyRelatedObjectsNoRelSvc (srcRealTermId, tgtTerm.realTermID, userId);
				}

				if (qr.succeeded())
				{
					qr = copyRelatedContactsNoRelSvc (srcRealTermId, tgtTerm.realTermID, userId);
				}

				if (qr.succeeded())
				{
					qr = copyRelatedNotesNoRelSvc (srcRealTermId, tgtTerm.realTermID, userId);
				}

				// The new term is unlocked only when every copy step succeeded. Any failure is
				// thrown by throwIf.
				if (qr.succeeded()) {
					unlock(newTerm.id, userId, false);
				}
				DAOUtil.throwIf(qr);

				// re-fetch the new term
				qr = getTermFromVersionImpl(newTerm.versionID);
			}
		}
		else
		{
			qr = DAOUtil.createFailureQueryResult(DAOConstants.ResultsInfo.OBJECT_NOT_FOUND, mostCurrTermId);
		}

		return setAdhocBasicTermFields(qr);
	}

	public QueryResult rename (int termId, String newName, String userId)
	{
		Term term = getTermInfo(termId);

		QueryResult qr;
		if (term != null) {
			qr = rename (term, newName, userId);
		}
		else
		{
			qr = DAOUtil.createFailureQueryResult(
				DAOConstants.ResultsInfo.OBJECT_NOT_FOUND.additionalInfo("Term Id: '{}'", termId),
				termId);
		}
		return qr;
	}

	public QueryResult rename (BasicTerm basicTerm, String newName, String userId)
	{
		// Ignore surrounding whitespace of the new name
		String trimmedName = newName != null ? newName.trim() : null;

		QueryResult qr = DAOUtil.createSuccessQueryResult(trimmedName);
		// A null name never equals the current name, so it goes on to name validation.
		if (basicTerm.name.equals(trimmedName))
		{
			_logger.warn("termid='{}' already has name='{}'. No action taken.", basicTerm.id, trimmedName);
		}
		else
		{
			boolean isNeverPublishedDraft = basicTerm.isDraft && !basicTerm.hasPublished;
			boolean isRealTermNoDraft = !basicTerm.isDraft && basicTerm.hasPublished && !basicTerm.hasDraft;
			// Only a draft that was never published, or a published term without a draft, can be
			// renamed. Every other case returns code 45.
			if (isNeverPublishedDraft || isRealTermNoDraft)
			{
				// Verify that the new name doesn't exist in the parent.
				QueryResult result = validateNameAndParent(trimmedName, basicTerm.parentID, false);
				if (result.failed()) {
					return result;
				}

				int currTermId = basicTerm.id;
				// At most two passes are made. A never-published draft renames itself first and
				// then its real term, while a published term stops after one pass.
				for (int i = 0; i < 2; ++i)
				{
					int numUpdated = _mapper.updateTermName(currTermId, trimmedName);
					if (numUpdated == 1)
					{
						qr = DAOUtil.createSuccessQueryResult(trimmedName);
						if (isRealTermNoDraft)
						{
							Resource resource = _relationDAO.getResource("Term.BDN", trimmedName,
								_relationDAO.toResourceID(basicTerm.id));
							if (!trimmedName.equals(resource.getLabel()))
							{
								resource.setLabel(trimmedName);
								_relationDAO.updateResource(resource);

								// Child paths are rebuilt only when the relationship label really
								// changed.
								String path = generatePath(currTermId);
								updatePathForChildrenTerms(currTermId, path);
							}
						}

						// Notify the term's contacts of the rename
						_contactDAO.notifyTermContacts (currTermId,
							getLocalizedMessage("Term.Renamed.Subject.fmt", basicTerm.name),
							getLocalizedMessage("Term.Renamed.Message.fmt", basicTerm.name, trimmedName),
							userId, /*gatherTermNames*/false);

						if (isNeverPublishedDraft) {
							currTermId = basicTerm.realTermID; // Next pass renames the real term.
						}
						else {
							break; // Done
						}
					}
					else if (numUpdated == 0 && i == 0)
					{
						qr = DAOUtil.createFailureQueryResult(DAOConstants.ResultsInfo.NO_ROWS_UPDATED, trimmedName);
						break;
					}
					else {
						throw new RuntimeException("Unexpected number of rows updated: '" + numUpdated + "'");
					}
				}
			}
			else {
				qr = new QueryResult(45, "Published term can't have a draft when requesting to rename it.", basicTerm.id);
			}
		}

		return qr;
	}

	/** Returns all terms that have tagID as a tag, together with their drafts.
	*/
	@Deprecated
	public Term[] getTermsInfoForTag (int tagID)
	{
		List<MbTerm> mbTerms = _mapper.getTermsInfoForTag (tagID);

		// Draft terms are appended after all the published terms. A draft that cannot be fetched
		// is left out without an error.
		Term[] terms = setAdhocBasicTermFields(populateTermsInfo (mbTerms));
		List<Term> draftTerms = new ArrayList<Term>(); // could be as much as one draft per published term
		for (Term term : terms)
		{
			if (term.hasDraft)
			{
				QueryResult qr = getDraftTermFromRealTermId (term.id);
				if (qr.succeeded())
				{
					Term draftTerm = toTermDataValue(qr);
					draftTerm = setAdhocBasicTermFields(draftTerm);
					draftTerms.add(draftTerm);
				}
			}
		}
		return concat(terms, draftTerms);
	}

	/** @param sort Null argument will cause default sorting to be applied. */
	public Term[] getPagedTermsInfoForTag (int tagID, Integer start, Integer limit, TermSortInformation[] sort)
	{
		return getPagedTermsInfo(new GetPagedTermsForTagQuery(tagID), start, limit, sort);
	}

	/** Return total terms tagged with tagId.
	 */
	public int getTaggedTermsCount (int tagID)
	{
		boolean canViewAllDrafts = Capability.VIEW_ANOTHER_USERS_DRAFTS.currentUserHasCapability();
		// A null userId is passed when the user may view other users' drafts. Otherwise the
		// current user's id goes to the mapper and to countTerms.
		String userId = canViewAllDrafts ? null : DAOUtil.getCurrentUserId();

		List<MbFlatTerm> terms = _pagedTermsMapper.getCountableTerms (PagedTermsFilter.TaggedBy, tagID, userId);
		return countTerms (terms, userId);
	}

	/** Case-insensitive, non-exact search over term names, attribute values and notes.
	*/
	public Term[] getTermsInfoForSearch (String searchText)
	{
		return getTermsInfoForSearch (searchText, /*matchExact*/false,
			/*caseInsensitive*/true, /*excludeTermNames*/false, /*excludeAttrValues*/false, /*excludeTermNotes*/false);
	}

	private boolean compareToSearch (String value, String search, boolean exact, boolean caseInsensitive)
	{
		// The StringUtils calls accept null. A null value or null search gives false for contains,
		// and two nulls are equal.
		return exact ? (caseInsensitive
				? StringUtils.equalsIgnoreCase(value, search)
				: StringUtils.equals(value, search))
			: (caseInsensitive
				? StringUtils.containsIgnoreCase(value, search)
				: StringUtils.contains(value, search));
	}

	private void addValueIdIfSearchTextContainsLabel (TermTypeAttributeValue[] ttaVals, String searchText,
		boolean matchExact, boolean caseInsensitive, /*out*/ Collection<Integer> valueIds)
	{
		if (ArrayUtils.isNotEmpty(ttaVals))
		{
			for (TermTypeAttributeValue ttaVal : ttaVals)
			{
				if (compareToSearch(ttaVal.label, searchText, matchExact, caseInsensitive))
				{
					valueIds.add(ttaVal.valueValueID);
				}
			}
		}
	}

	/** @param sort Null argument will cause default sorting to be applied. */
	public Term[] getPagedTermsInfoForSearch (String searchText, boolean excludeTermNames, boolean excludeAttrValues,
		boolean excludeTermNotes, Integer start, Integer limit, TermSortInformation[] sort)
	{
		// If every search area is excluded, an empty result is returned without running a query.
		if (excludeTermNames && excludeTermNotes && excludeAttrValues) {
			return new Term[0];
		}

		String likeSearchText = formatSearchString(/*matchExact*/false, searchText);

		SearchForPagedTermsQuery query =
			new SearchForPagedTermsQuery(likeSearchText, !excludeTermNames, !excludeTermNotes, !excludeAttrValues);
		return getPagedTermsInfo (query, start, limit, sort);
	}

	/** Return total terms matching the search.
	 */
	public int getSearchedTermsCount (String searchText, boolean excludeTermNames, boolean excludeAttrValues, boolean excludeTermNotes)
	{
		// If every search area is excluded, the count is 0 and no query is run.
		if (excludeTermNames && excludeTermNotes && excludeAttrValues) {
			return 0;
		}

		boolean canViewAllDrafts = Capability.VIEW_ANOTHER_USERS_DRAFTS.currentUserHasCapability();
		String userId = canViewAllDrafts ? null : DAOUtil.getCurrentUserId();

		String likeSearchText = formatSearchString(/*matchExact*/false, searchText);

		List<MbFlatTerm> terms = _pagedTermsMapper.searchCountableTerms (PagedTermsFilter.Search, likeSearchText,
			/*nameFlag*/!excludeTermNames, /*noteFlag*/!excludeTermNotes, /*termValuesFlag*/!excludeAttrValues, userId);
		return countTerms (terms, userId);
	}
}
