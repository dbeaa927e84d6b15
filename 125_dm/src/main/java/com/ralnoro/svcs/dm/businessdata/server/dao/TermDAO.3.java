package com.ralnoro.svcs.dm.businessdata.server.dao;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.businessdata.client.model.BasicTerm;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermLockStatus;
import com.ralnoro.svcs.dm.businessdata.client.model.TermSortInformation;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttribute;
import com.ralnoro.svcs.dm.businessdata.server.mappers.IPagedTermsMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.ITermMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.PagedTermsFilter;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbFlatTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTerm;
import com.ralnoro.svcs.dm.businessdata.server.util.Capability;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;
import com.ralnoro.svcs.dm.businessdata.transport.client.exception.CircularDependencyException;
import com.ralnoro.svcs.dm.workflow.client.model.WorkflowTask;
import com.ralnoro.svcs.dm.workflow.server.BusinessDataWorkflowService;
import com.ralnoro.svcs.identity.client.User;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class TermDAO extends BaseBusinessDataDAO implements ILockableByIdDAO {
	
	@Log private Logger _logger; 
	
	@Autowired private ITermMapper						_mapper;
	@Autowired private IPagedTermsMapper				_pagedTermsMapper;
	@Autowired private TermTypeDAO 						_termTypeDAO;
	@Autowired private UserDAO							_userDAO;
	@Autowired private RelationDAO						_relationDAO;
	@Autowired private BusinessDataWorkflowService		_workFlowSvc;
	
	private class GetPagedChildTermsQuery extends AbstractPagedQuery {
		
		private int	_parentId;
		
		GetPagedChildTermsQuery(int parentId) {
			_parentId 	= parentId;
		}

		@Override
		public List<MbFlatTerm> execute() {
			// A parent id of 0 selects top-level terms; any other id selects that term's children.
			final PagedTermsFilter	filter 	= _parentId != 0 ? PagedTermsFilter.ParentedBy : PagedTermsFilter.TopLevel;
			final List<MbFlatTerm> 	list	= _pagedTermsMapper.getPagedTerms(filter, _parentId, userId, start, limit, sortField, descending, collation);
			return list;
		}
	}
	
	/**
	 * Paged drafts of the given user id rather than of the current user.
	 */
	private class GetPagedMyDraftsQuery extends AbstractPagedQuery {

		private String	_userIdParameter;
		
		GetPagedMyDraftsQuery(String userIdParameter) {
			_userIdParameter	= userIdParameter;
		}
		
		/**
		 * Keeps every row the mapper returns for these drafts.
		 */
		@Override
		boolean isTermVisible(com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbFlatTerm term) {
			return true;
		}
		
		@Override
		public List<MbFlatTerm> execute() {
			final List<MbFlatTerm> list = _pagedTermsMapper.getPagedTerms(PagedTermsFilter.UsersDrafts, null, _userIdParameter, start, limit, sortField, descending, collation);
			return list;
		}
	}
		
	public Term[] getTermsInfoForSearch(final String searchText, final boolean matchExact, final boolean caseInsensitive, final boolean excludeTermNames, final boolean excludeAttrValues, final boolean excludeTermNotes) {
		
		final long	start0 = System.currentTimeMillis();
		
		final Set<Integer> valueIds = new HashSet<Integer>();
		_logger.debug("initial searchText={}", searchText);
		
		// A null search returns an empty array before term types are loaded or any query runs.
		if (searchText == null) return new Term[0];
		
		final TermType[] termTypes = getTermTypes();
		// Collects ids of importance, status and attribute values whose labels match, so terms can
		// also be found by those value ids.
		for (final TermType tt : termTypes) {

			addValueIdIfSearchTextContainsLabel(tt.importanceValues, searchText, matchExact, caseInsensitive, valueIds);	
			addValueIdIfSearchTextContainsLabel(tt.statusValues, searchText, matchExact, caseInsensitive, valueIds);
		
			if (ArrayUtils.isNotEmpty(tt.attributes)) {
				for (TermTypeAttribute ttAtrribute : tt.attributes) {
					addValueIdIfSearchTextContainsLabel(ttAtrribute.values, searchText, matchExact, caseInsensitive, valueIds);
				}
			}
		}
		
		// No matching values is passed on as null, not as an empty list.
		final List<Integer>	valueIdList	= valueIds.isEmpty() ? null : new ArrayList<Integer>(valueIds);
		final String		likeSearchText	= formatSearchString(matchExact, searchText);
		// A HashSet, so a term matched by several criteria appears once, as far as MbTerm equals
		// and hashCode allow.
		final Set<MbTerm>	foundTerms			= new HashSet<MbTerm>();
	              
		if (!excludeTermNames) {
			List<MbTerm> terms = findTermsByName(caseInsensitive, likeSearchText);
			for (MbTerm term : terms) foundTerms.add(term);
		}
		if (!excludeAttrValues) {
			List<MbTerm> terms =  findTermsByAttributeValues(caseInsensitive, likeSearchText, valueIdList);
			for (MbTerm term : terms) foundTerms.add(term);
		}
		if (!excludeTermNotes) {
			List<MbTerm> terms = findTermsByNotes(caseInsensitive, likeSearchText);
			for (MbTerm term : terms) foundTerms.add(term);
		}
		
		final Term[] populatedTerms = setAdhocBasicTermFields(populateTermsInfo(new ArrayList<MbTerm>(foundTerms)));		
		final long	end0 = System.currentTimeMillis();
		_logger.debug("getTermsInfoForSearch ms time = {}", (end0-start0));		
		return populatedTerms;
	}
	
	public Term[] getTermChildrenInfo(int termID) {
		final long		start	= System.currentTimeMillis();
		final List<MbTerm> terms 	= _mapper.getChildTermsInfo(termID);
		final long		end		= System.currentTimeMillis();
		_logger.debug("_mapper.getChildTermsInfo ms time = {}", (end-start));		
		
		final Term[] termArr = populateTermsInfo(terms);
		return setAdhocBasicTermFields(termArr);
	}	

	public Term[] getPagedTermChildrenInfo(int termID, Integer start, Integer limit, TermSortInformation[] sort) {
		return getPagedTermsInfo(new GetPagedChildTermsQuery(termID), start, limit, sort);
	}
	
	/**
	 * Users allowed to see other users' drafts query with a null user id. Everyone else is limited
	 * to their own id, which countTerms also receives.
	 */
	public int getTermChildrenCount(int termId) {
		
		final boolean canViewAllDrafts 	= Capability.VIEW_ANOTHER_USERS_DRAFTS.currentUserHasCapability();
		final String			userId	= canViewAllDrafts ? null : DAOUtil.getCurrentUserId();
		final PagedTermsFilter	filter	= (termId == 0) ? PagedTermsFilter.TopLevel : PagedTermsFilter.ParentedBy;
		
		final List<MbFlatTerm> terms = _pagedTermsMapper.getCountableTerms(filter, termId, userId);
		return countTerms(terms, userId);
	}
	
	public Term[] getTopLevelTermsInfo() {
		// Term id 0 stands for the top level.
		return getTermChildrenInfo(0);
	}
	
	public Term[] getPagedTopLevelTermsInfo(Integer start, Integer limit, TermSortInformation[] sort) {
		return getPagedTermChildrenInfo(0, start, limit, sort);
	}
	
	public int getTopLevelTermsCount() {
		return getTermChildrenCount(0);
	}
	
	public Term[] getPagedMyDraftTermsInfo(String userId, Integer start, Integer limit, TermSortInformation[] sort) {
		return getPagedTermsInfo(new GetPagedMyDraftsQuery(userId), start, limit, sort);
	}
	
	public int getMyDraftTermsCount(String userId) {
		final List<MbFlatTerm> terms = _pagedTermsMapper.getCountableTerms(PagedTermsFilter.UsersDrafts, 0, userId);
		// countTerms gets null here, while the query itself is restricted to the given user's
		// drafts.
		return countTerms(terms, null);
	}
	
	public int[] getChildIDsForDeletedTerms(int[] ids) {
		final List<Integer> idsList 		= toList(ids);
		final List<Integer>	childIDsList	= _mapper.getChildIDsForDeletedTerms(idsList);
		return toArray(childIDsList);
	}	
	
	public Term[] getTermAncestorInfo(int termId) {
		return getTermAncestorInfo(termId, false);
	}
	
	public Term[] getTermAncestorInfo(int termId, boolean includeTerm) {
		final Term[] terms = getTermAncestorInfoImpl(termId, includeTerm, true);
		return setAdhocBasicTermFields(terms);
	}
	
	/**
	 * @see ITermMapper#getAllVersionsForTerm(int)
	 */
	public List<Integer> getAllVersionsForTerm(int termID) {
		return _mapper.getAllVersionsForTerm(termID);
	}
	
	public QueryResult purge(int termID) {
		return purgeImpl(termID);
	}
		
	/**
	 * Restores the given draft terms to their last published state
	 * @param draftTermIds An array of the ids of the draft terms to be restored
	 * @param userId  The userId doing the restoration, normally current/logged in user
	 * @return	An array of QueryResults, one per term
	 */
	public QueryResult[] restoreTermsToLastPublished(int[] draftTermIds, String userId) {
		// One result per id, in input order. Unlike discardDrafts, results pass through
		// setAdhocBasicTermFields.
		final ArrayList<QueryResult> qrList = new ArrayList<QueryResult>(draftTermIds.length);		
		for (int draftTermId : draftTermIds) {
			QueryResult qr = restoreTermToLastPublishedImpl(draftTermId, userId);
			qrList.add(qr);
		}
		QueryResult[]	qrs = qrList.toArray(new QueryResult[qrList.size()]);
		qrs = setAdhocBasicTermFields(qrs);		
		return qrs;
	}

	public QueryResult[] discardDrafts(int[] draftTermIds, String userId) {
		final ArrayList<QueryResult> qrList = new ArrayList<QueryResult>(draftTermIds.length);		
		for (int draftTermId : draftTermIds) {
			QueryResult qr = discardDraftAndDescendants(draftTermId, userId);			
			qrList.add(qr);
		}
		QueryResult[]	qrs = qrList.toArray(new QueryResult[qrList.size()]);
		return qrs;
	}
		
	/**
	 * Real term ids are first mapped to their draft ids, and those drafts are discarded.
	 */
	public QueryResult[] discardDraftsByRealTermIds(int[] realTermIds, String userId) {
		int[] draftTermIds = getDraftTermIdsByTermIds(realTermIds);
		return discardDrafts(draftTermIds, userId);
	}
	
	public QueryResult[] purge(int[] termIDs) {
		List<QueryResult> results = new ArrayList<QueryResult>();
		for(int termID : termIDs) {
			QueryResult result = purge(termID);
			results.add(result);
		}
		return results.toArray(new QueryResult[results.size()]);
	}
	
	public QueryResult[] delete(int[] termIDs, String userId) {
		return delete(termIDs, userId, false);
	}

	/**
	 * Per-term outcome: workflow-service calls require a workflow id and a pending delete (else
	 * code 47). Other callers are refused for any workflow id (code 38). Published terms with
	 * drafts give code 31. Draft-only terms are discarded.
	 */
	public QueryResult[] delete(int[] termIDs, String userId, boolean calledByWorkFlowSvc) {
		List<QueryResult> qrs = new ArrayList<QueryResult>(termIDs.length);
		List<Integer> allDeletedResourceIds = new ArrayList<Integer>();
		// One-element array reused for each draft-only discard, so discardDrafts handles exactly
		// one id per call.
		int[] tempTermIds = new int[1];
		for (int termId : termIDs) {
			QueryResult qr = getTermImplEx(termId, false);
			if (qr.succeeded()) {
				Term term = toTermDataValue(qr);
				tempTermIds[0] = termId;

				// Check if term not part of a delete workflow
				if(calledByWorkFlowSvc) {
					if ((!term.isPendingDelete && StringUtils.isNotEmpty(term.workflowInstanceID)) || 
								StringUtils.isEmpty(term.workflowInstanceID)) {
						qr = new QueryResult(47, "Term not in delete workflow");
						qrs.add(qr);
						continue;
					}
				} else {
					// if term is part of a workflow, don't allow delete
					if (StringUtils.isNotEmpty(term.workflowInstanceID)) {
						qr = new QueryResult(38, "Term unexpectedly in a workflow");
						qrs.add(qr);
						continue;
					}					
				}
				// has public/live data but might have a draft
				if (term.hasPublished) {
					if (term.hasDraft || term.isDraft) {
						qr = new QueryResult(31, "Can't delete a term that has drafts");
						qrs.add(qr);
						continue;
					}
					List<Integer> deletedResourceIds = new ArrayList<Integer>();
					List<QueryResult> deletedQrs = deletePublishedTermImpl(termId, userId, calledByWorkFlowSvc, deletedResourceIds);
					qrs.addAll(deletedQrs);
					allDeletedResourceIds.addAll(deletedResourceIds);

				} else { // "only draft"
					// we just discard
					qr = discardDrafts(tempTermIds, userId)[0];
					qrs.add(qr);
				}

				// In the published branch qr still holds the successful lookup, so here it
				// reflects the lookup or the draft discard.
				DAOUtil.throwIf(qr);
			} else {
				qrs.add(qr);
			}
		}

		// Relations are removed only after every term has been processed. If the loop is left by
		// an exception, none are removed.
		for(int deletedResourceId : allDeletedResourceIds) {
			_relationDAO.deleteResource("Term.BDN", _relationDAO.toResourceID(deletedResourceId));
		}
		return qrs.toArray(new QueryResult[qrs.size()]);
	}

	/**
	 * Deletes the term in question and it's descendants
	 */
	private List<QueryResult> deletePublishedTermImpl(int rootTermID, String userId, boolean calledByWorkFlowSvc, List<Integer> deletedResourceIds) {
		List<QueryResult> qrs = new ArrayList<QueryResult>();
		// go down and delete descendants if possible
		List<Integer> descendants;
		try {
			descendants = getTermDescendants(rootTermID);			
			// obtain decendant ids then add root term id at end
			descendants.add(rootTermID);

			for (int descTermID : descendants) {
				final boolean isRootTerm = descTermID == rootTermID;
				QueryResult qr = getTermImplEx(descTermID, false);
				if (qr.succeeded()) {
					Term term = toTermDataValue(qr);

					// A term counts as having a delete workflow when its term type has a non-empty
					// workflowDeleteID.
					boolean hasDeleteWorkflow = !StringUtils.isEmpty(_termTypeDAO.getTermType(term.typeID).workflowDeleteID);

					if (isRootTerm) {
						// Check if term not part of a delete workflow
						if(calledByWorkFlowSvc) {
							if (!term.isPendingDelete) {
								qr = new QueryResult(37, "Term has no pending delete");
							} else if (StringUtils.isEmpty(term.workflowInstanceID)) {
								qr = new QueryResult(39, "Term has no workflow id");
							}
						} else {
							// if term is part of a workflow, don't allow delete
							if (!StringUtils.isEmpty(term.workflowInstanceID)) {
								qr = new QueryResult(38, "Can't delete a term when it is in a workflow");
							}
							else if (term.hasPublished && hasDeleteWorkflow) {
								qr = new QueryResult(40,"Can't delete a published workflow term outside of workflow");
							}
						}					
					} else {
						if (hasDeleteWorkflow) {
							qr = new QueryResult(41,
									"Can't delete a child term defined with a delete workflow");
						} else if (!StringUtils.isEmpty(term.workflowInstanceID)) {
							qr = new QueryResult(38,
									"Can't delete a child term when it is executing in a workflow");
						}
					}
					if (term.isDraft) {
						if (isRootTerm) {
							if (term.hasPublished) {
								qr = new QueryResult(42,
										"Can't delete a draft for a published term");
							} else {
								int[] draftTermIds = { descTermID };
								qr = discardDrafts(draftTermIds, userId)[0];
							}
						} else
							qr = new QueryResult(44, "Can't delete a child term that is a draft",
									term.id);
					} else if (term.hasDraft) {
						if (term.hasPublished || !isRootTerm) {
							qr = new QueryResult(43, "Can't delete a child term that has a draft",
									term.id);
						} else {
							int[] realTermIds = { descTermID };
							qr = discardDraftsByRealTermIds(realTermIds, userId)[0];
						}
					} else if (term.hasPublished) {
						qr = deleteTermImpl(term, userId);
						if (qr.succeeded()) {
							// Only published terms deleted here are recorded for relation cleanup;
							// discarded drafts are not.
							deletedResourceIds.add(term.id);
						}
					} else { // make sure we handle draft
						int[] draftTermIds = { descTermID };
						qr = discardDrafts(draftTermIds, userId)[0];
					}
					// The first failing result stops the walk, so the terms after it in the list
					// are not processed.
					DAOUtil.throwIf(qr);
					qr.data = term;
					qrs.add(qr);
				}
			}
		} catch (CircularDependencyException e) {
			QueryResult qr = toQueryResult(rootTermID, e);
			qrs.add(qr);
		}

		return qrs;
	}

	/**
	 * Restores the given terms under the given parents
	 * @param termIDs An array of the term ids of the terms to be restored
	 * @param parentIDs An array of term ids representing the new parent of the terms.
	 * @return An array of QueryResults
	 */
	public QueryResult[] restoreTerms(int[] termIDs, int[] parentIDs) {
		List<QueryResult> results = new ArrayList<QueryResult>();
		for(int i = 0; i < termIDs.length; i++) {
			QueryResult result = restoreTermImpl(termIDs[i], parentIDs[i]);
			results.add(result);
		}
		return results.toArray(new QueryResult[results.size()]);
	}
	
	/**
	 * When the id maps to a different positive real term id, that term is locked too and its
	 * result is returned. If the real-id lookup fails, only the given term is locked.
	 */
	@Override public QueryResult lock(int termID, String userId) {
		// lockedBySelfOK is false, so locking a term already locked by the same user fails with
		// code 9.
		QueryResult qr = lockImpl(termID, userId, false, true);
		if (qr.succeeded()) {
			// also lock the real term behind the given id, if it differs
			QueryResult qrGetRTId = getRealTermId(termID);
			if (qrGetRTId.succeeded()) {
				int realTermId = toIntDataValue(qrGetRTId);
				if (realTermId > 0 && realTermId != termID) {
					qr = lockImpl(realTermId, userId, false, true);
				}
			}
		}
		return qr; // QueryResult with lock status
	}

	/**
	 * First performs all verifications for lock to make sure it can be done,
	 * then if it can, does it.
	 * 
	 * @param termID
	 *            the term to lock
	 * @param userId
	 *            the current user's ID
	 * @param lockedBySelfOK
	 *            whether it's OK to lock a term locked by the current user.
	 * @param assertNonDeleteWorkFlow
	 *            whether to refuse the lock when the term is in another user's workflow
	 * @return the QueryResult for the lock status, has the data={@link TermLockStatus}
	 */
	private QueryResult lockImpl(int termID, String userId, boolean lockedBySelfOK, boolean assertNonDeleteWorkFlow ) {
		QueryResult result = verifyLockStatus(termID, userId, lockedBySelfOK, assertNonDeleteWorkFlow);
		if (result.succeeded()) {
			TermLockStatus lockStatus = (TermLockStatus)result.data;
			//deal with the case of locking a term that is locked by the same user
			if (!userId.equals(lockStatus.lockedByID)) {
				User user = _userDAO.getUser(userId);
				lockStatus.isLocked = true;
				lockStatus.lockedByID = userId;
				lockStatus.lockedByName = (user != null) ? user.getDisplayName() : userId;
				lockStatus.lockedDate = new Date();
				_mapper.lockTermVersion(lockStatus.termVersionID, userId, lockStatus.lockedDate);
				_mapper.lockTerm(termID);
			}
		}
		return result;
	}
	
	/**
	 * All the tests needed before we can try to actually lock a term. If any
	 * test fails, we return the associated QueryResult failure code.
	 * 
	 * @param termID
	 *            the term to be locked
	 * @param userId
	 *            the id of the user asking to lock
	 * @param lockedBySelfOK
	 *            whether it's OK to lock terms locked by self
	 * @param assertNonDeleteWorkFlow
	 *            whether to fail when the term is in another user's workflow
	 * @return a QueryResult of the lock status.
	 */
	private QueryResult verifyLockStatus(int termID, String userId, boolean lockedBySelfOK , boolean assertNonDeleteWorkFlow ) {
		TermLockStatus lockStatus = null;
		QueryResult qr = getTermImplEx(termID, false);
		if (qr.succeeded()) {
			Term term = toTermDataValue(qr);

			// A pending delete refuses the lock (code 46) before any workflow task lookup is made.
			if (term.isPendingDelete) {
				qr = new QueryResult(46, "Term is pending delete", null);
			} else if (assertNonDeleteWorkFlow == true && isTermInAnotherUsersWorkflow(term.id, term.workflowInstanceID)) {
				qr = new QueryResult(50, "Can't lock term that is in workflow", null);
			}
			
			if (qr.succeeded()) {
				qr = getLockStatusImpl(term);
				if (qr.succeeded()) {
					lockStatus = (TermLockStatus)qr.data;
					qr = verifyLockStatus(termID, lockStatus.isLocked, lockStatus.lockedByID, userId, lockedBySelfOK);
				}
			}
		}
		// Data is always replaced by the lock status, which is null when the lookup or the delete
		// and workflow checks fail. The termID from a code 9 result is overwritten.
		qr.data = lockStatus;
		return qr;
	}
	
	public boolean isTermsInAnotherUsersWorkflow(int[] termIDs) {
		if (termIDs == null) return false;
		// Stops at the first term that is in another user's workflow.
		for (int i=0; i < termIDs.length; i++) {
			if (isTermInAnotherUsersWorkflow(termIDs[i])) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isTermInAnotherUsersWorkflow(int termID) {
		// Stays empty when no basic term is found, which makes the overload below return false.
		String workflowInstanceID = "";
		BasicTerm basicTerm = getBasicTermInfo(termID);
		if (basicTerm != null) {
			workflowInstanceID = basicTerm.workflowInstanceID;
		}
		return isTermInAnotherUsersWorkflow(termID, workflowInstanceID);
	}
	
	public boolean isTermInAnotherUsersWorkflow(int termID, String workflowInstanceID) {
		if(StringUtils.isEmpty(workflowInstanceID)) {
			return false;
		}
		// Only the first returned task is looked at. The result is true only when a task exists
		// and the user is not its actual owner.
		WorkflowTask[] wfTasks = _workFlowSvc.getCurrentTasks(new int[]{termID}, new String[]{workflowInstanceID});

		return ArrayUtils.isNotEmpty(wfTasks) && wfTasks[0] != null ? 
			!wfTasks[0].isActualOwner : false;
	}
    
	/**
	 * Unlocked gives success. A lock held by another user gives code 9. A lock held by the
	 * requesting user gives success only when lockedBySelfOK is true.
	 */
	private QueryResult verifyLockStatus(int termID, boolean isLocked, String lockedByID, String userId, boolean lockedBySelfOK) {
		QueryResult qr;
		if (!isLocked) {	
			qr = QueryResult.createSuccessResult();
		} else {
			boolean lockedByReqUserId = userId.equals(lockedByID);
			boolean notLockedByReqUserId = !lockedByReqUserId;
			if (!lockedBySelfOK || notLockedByReqUserId) {
				qr = new QueryResult(9,
						"Term already locked", termID);
			} else {
				qr = QueryResult.createSuccessResult();
			}
		}
		return qr;
	}
	
	/**
	 * Unlocks the given term and, if it differs, the real term behind it
	 */
	@Override public QueryResult unlock(int termID, String userId, boolean canUnlockAnotherUsersTerms) {
		QueryResult qr = unlockImpl(termID, userId, canUnlockAnotherUsersTerms);
		if (qr.succeeded()) {
			// also unlock the real term behind the given id, if it differs
			QueryResult qrGetRTId = getRealTermId(termID);
			if (qrGetRTId.succeeded()) {
				int realTermId = toIntDataValue(qrGetRTId);
				if (realTermId > 0 && realTermId != termID) {
					qr = unlockImpl(realTermId, userId, canUnlockAnotherUsersTerms);
				}
			}
		}
		return qr;
	}
	
	/**
	 * Proxies unlock(int,String,boolean)
	 */
	public QueryResult[] unlock(int[] termIDs, String userId, boolean canUnlockAnotherUsersTerms) {
		QueryResult[] results = new QueryResult[termIDs.length];
		for(int i = 0; i<termIDs.length; i++ ) {
			results[i] = unlock(termIDs[i], userId, canUnlockAnotherUsersTerms);
		}
		return results;
	}
	
	/**
	 * Unlocks the given termID
	 * 
	 * @param termID
	 *            The id of the term to unlock.
	 * @param userId
	 *            the id of the user trying to unlock it
	 * @param canUnlockAnotherUsersTerms
	 *            whether the user attempting to unlock may unlock terms locked by others.
	 * @return a QueryResult of the lock status. Fails if the term is not
	 *         found, or if it's locked by someone else and the user may not
	 *         unlock other users' terms.
	 */
	private QueryResult unlockImpl(int termID, String userId, boolean canUnlockAnotherUsersTerms) {
		QueryResult result = getLockStatusImpl(termID);
		// A non-zero code is a failure, and it is passed through unchanged.
		if (result.code != 0) {
			return result;
		}
		
		TermLockStatus lockStatus = (TermLockStatus)result.data;
		// Unlocked terms and the caller's own locks always proceed. Another user's lock needs
		// canUnlockAnotherUsersTerms, or code 10 comes back with the current status.
		if (lockStatus.isLocked && !StringUtils.equals(lockStatus.lockedByID, userId)) {
			if(!canUnlockAnotherUsersTerms) {
				//user may not unlock someone else's term
				return new QueryResult(10, "Term locked by someone else", lockStatus);
			}
		}
		// The stored lock is cleared first, then the returned status is reset to match it.
		unlockImpl(termID, lockStatus.termVersionID);
		lockStatus.isLocked = false;
		lockStatus.lockedByID = null;
		lockStatus.lockedByName = null;
		lockStatus.lockedDate = null;
		
		return QueryResult.createSuccessResult(lockStatus);
	}

	@Override public QueryResult getLockStatus(int termID) {
		return getLockStatusImpl(termID);
	}

	private QueryResult getLockStatusImpl(int termID) {
		QueryResult	qr	= getTermImplEx(termID, false);
		if (qr.succeeded()) {
			final Term term = toTermDataValue(qr);
			qr = getLockStatusImpl(term);
		} else {
			_logger.debug(qr.message);
			// Every lookup failure becomes code 5. The original message only goes to the debug
			// log.
			qr = new QueryResult(5, "Term not found", null);
		}
		return qr;
	}
} // CLASS TermDAO
