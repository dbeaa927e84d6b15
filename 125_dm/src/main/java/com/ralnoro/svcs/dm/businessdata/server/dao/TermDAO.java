package com.ralnoro.svcs.dm.businessdata.server.dao;

import com.google.common.collect.Lists;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.authorization.client.AuthorizationService;
import com.ralnoro.svcs.dm.businessdata.client.model.BasicTerm;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermDraftStatus;
import com.ralnoro.svcs.dm.businessdata.client.model.TermSortInformation;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdate;
import com.ralnoro.svcs.dm.businessdata.server.mappers.IItemAttributeMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.IPagedTermsMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.ITermMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.PagedTermsFilter;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbBasicTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbFlatTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermVersion;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;
import com.ralnoro.svcs.dm.businessdata.server.util.DefaultSchema;
import com.ralnoro.svcs.dm.businessdata.server.util.LockByIdTemplate;
import com.ralnoro.svcs.dm.businessdata.server.util.PerformanceProfiler;
import com.ralnoro.svcs.dm.businessdata.server.util.ThreadLocalSchema;
import com.ralnoro.svcs.dm.businessdata.transport.server.util.DefaultItemAttributeMapperProxy;
import com.ralnoro.svcs.dm.businessdata.transport.server.util.ItemAttributeMapperProxy;
import com.ralnoro.svcs.dm.workflow.server.BusinessDataWorkflowService;
import com.ralnoro.svcs.dm.workflow.server.dao.TaskDAO;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.annotation.PostConstruct;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.dm.businessdata.client.model.HistoryItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermLockStatus;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;
import com.ralnoro.svcs.dm.businessdata.server.util.Capability;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOConstants;
import com.ralnoro.svcs.dm.businessdata.server.util.MapperModelUtil;
import java.util.Collection;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttribute;
import com.ralnoro.svcs.dm.businessdata.transport.client.exception.CircularDependencyException;
import com.ralnoro.svcs.dm.workflow.client.model.WorkflowTask;
import com.ralnoro.svcs.identity.client.User;
import java.util.HashSet;
import java.util.Set;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.Contact;
import com.ralnoro.svcs.dm.businessdata.client.model.Note;
import com.ralnoro.svcs.dm.businessdata.client.model.Tag;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeBusinessRole;
import java.util.Arrays;
import com.ralnoro.svcs.content.relationship.client.Relationship;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;
import com.ralnoro.svcs.content.relationship.client.RelationshipDirection;
import com.ralnoro.svcs.dm.businessdata.client.model.TermCreate;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdateEx;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdateRelated;
import com.ralnoro.svcs.dm.businessdata.transport.server.util.CachedDataItemAttributeMapperProxy;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOObjectId;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedList;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.dm.businessdata.client.model.TermSortFieldId;
import org.springframework.context.i18n.LocaleContextHolder;

public class TermDAO extends BaseBusinessDataDAO implements ILockableByIdDAO {
	private static final String TERM_ID_NOT_FOUND = "Term id not found";
	private static final String TERM_TYPE_NOT_FOUND = "Term type not found";
	private static final String TERM_TYPE_DISABLED = "Term type is disabled";
	private static final String TERM_NOT_FOUND = "Term not found";

	public static final String NO_PARENT_ID = "none";

	// maximum number of ancestors a term can have
	public static final int MAX_ANCESTORS = 100;

	public static final int MAX_RELATED_TERM_LABEL_LENGTH = 100;

	@Log
	private Logger _logger;

	@Autowired
	private ITermMapper _mapper;
	@Autowired
	private IPagedTermsMapper _pagedTermsMapper;
	@Autowired
	private IItemAttributeMapper _itemAttributeMapper;
	@Autowired
	private LockByIdTemplate _termLockTemplate;
	@Autowired
	private TermTypeDAO _termTypeDAO;
	@Autowired
	private TagDAO _tagDAO;
	@Autowired
	private NoteDAO _notesDAO;
	@Autowired
	private UserDAO _userDAO;
	@Autowired
	private RelationDAO _relationDAO;
	@Autowired
	private ContactDAO _contactDAO;
	@Autowired
	private HistoryDAO _historyDAO;
	@Autowired
	private MiscDAO _miscDAO;
	@Autowired
	private TaskDAO _taskDAO;
	@Autowired
	private BusinessDataWorkflowService _workFlowSvc;
	@Autowired
	private AuthorizationService _authSvc;
	@Autowired
	private DAOUtil _dAOUtil;
	@Autowired
	private PerformanceProfiler _performanceProfiler;
	@Autowired
	private ThreadLocalSchema threadLocalSchema;
	@Autowired
	private DefaultSchema defaultSchema;

	private ItemAttributeMapperProxy _defaultItemAttributeMapperProxy;

	@PostConstruct
	private void postConstruct() {
		// @PostConstruct runs after injection, so the lock template and the item attribute mapper
		// are set by this point. This DAO registers itself with the lock template here.
		_termLockTemplate.dao = this;
		_defaultItemAttributeMapperProxy = new DefaultItemAttributeMapperProxy(_itemAttributeMapper);
	}

	public boolean doesTermIdExist(int termID) {
		return _mapper.doesTermExistAtAll(termID);
	}

	public BasicTerm[] getBasicTermInfoList() {
		return getBasicTermInfoList(null, false);
	}

	public BasicTerm getBasicTermInfo(int termId) {
		MbBasicTerm basicTerm = _mapper.getBasicTermInfo(termId);
		return basicTerm == null ? null : basicTerm.toBasicTerm();
	}

	public BasicTerm[] getBasicTermInfoList(List<Integer> termIdList) {
		return getBasicTermInfoList(termIdList, false);
	}

	public BasicTerm[] getBasicTermInfoList(List<Integer> termIdList, boolean filterDrafts) {
		List<MbBasicTerm> basicTermList = _mapper.getBasicTermInfoList(termIdList);
		List<BasicTerm> basicTerms = new ArrayList<BasicTerm>(basicTermList.size());
		for (int i = 0; i < basicTermList.size(); i++) {
			MbBasicTerm bt = basicTermList.get(i);
			// When filterDrafts is true, only entries whose type is "D", ignoring case, are kept.
			// When it is false, every entry is kept.
			if (!filterDrafts || "D".equalsIgnoreCase(bt.type))
				basicTerms.add(bt.toBasicTerm());
		}
		return basicTerms.toArray(new BasicTerm[basicTerms.size()]);
	}

	public TermDraftStatus getTermDraftStatus(int termId) {
		_logger.debug("TermDAO.getTermDraftStatus() - termId: {}", termId);
		TermDraftStatus draftStatus = new TermDraftStatus();
		BasicTerm term = getBasicTermInfo(termId);
		if (term != null) {
			MbTermVersion termVersion = _mapper.getCurrentTermVersionDetails(termId);
			// the current version may not be available yet
			if (termVersion != null) {
				// A minor version above zero marks a draft, so 3.1 is a draft and 3.0 is not. With
				// no version row, isDraft keeps the value from the basic info.
				term.isDraft = termVersion.minorVersion > 0;
			}
			draftStatus.isDraft = term.isDraft;
			draftStatus.workflowInstanceID = term.workflowInstanceID;
			if (term.isDraft) {
				draftStatus.hasDraft = term.hasDraft;
				draftStatus.realTermID = term.realTermID;
				draftStatus.draftOwnerID = termVersion != null ? termVersion.createdByID : null;
				draftStatus.draftID = termId;
			} else {
				draftStatus.hasDraft = false;
				draftStatus.realTermID = termId;
				draftStatus.draftOwnerID = null;
				draftStatus.draftID = 0;

				// This is a published term that reports a draft. The draft's ID and owner are
				// filled in only if the fetched term really is a draft.
				if (term.hasDraft) {

					QueryResult qr = getDraftTermFromRealTermId(termId);
					if (qr.succeeded()) {
						Term draft = toTermDataValue(qr);
						if (draft.isDraft) {
							draftStatus.hasDraft = true;
							draftStatus.draftID = draft.id;
							draftStatus.draftOwnerID = draft.modifiedByID;
							// The published term's own workflow ID takes precedence. The draft's
							// workflow ID is used only when the published term has none.
							if (StringUtils.isEmpty(draftStatus.workflowInstanceID)) {
								draftStatus.workflowInstanceID = draft.workflowInstanceID;
							}
						} else {
							_logger.debug("TermDAO.getTermDraftStatus() - draftId: {} not set as isDraft = true", draft.id);
						}
					}
				}
			}
			if (_logger.isDebugEnabled()) {
				_logger.debug("draftStatus={}", DAOUtil.toString(draftStatus));
			}
		} else {
			_logger.debug("TermDAO.getTermDraftStatus() - failure: {}", TERM_ID_NOT_FOUND);
		}
		// An unknown ID yields an empty status, never null.
		return draftStatus;
	}

	public TermDraftStatus[] getTermDraftStatuses(int[] termIds) {

		ArrayList<TermDraftStatus> draftStatuses = new ArrayList<TermDraftStatus>(termIds.length);
		for (int termId : termIds) {
			// The result holds one status per input ID, in the same order, including IDs that were
			// not found.
			draftStatuses.add(getTermDraftStatus(termId));
		}

		return draftStatuses.toArray(new TermDraftStatus[draftStatuses.size()]);
	}

	public Term[] getAllTerms() {
		long start = System.currentTimeMillis();
		List<MbTerm> allTermsRaw = _mapper.getAllTermsList();
		_logger.debug("getAllTermsList took {} ms", System.currentTimeMillis() - start);
		// drop terms that have no current version
		for (Iterator<MbTerm> iter = allTermsRaw.iterator(); iter.hasNext();) {
			MbTerm mbTerm = iter.next();
			// A termVersionID of 0 means the term has no current version. Such rows are removed
			// before populateTerms sees them.
			if (mbTerm.currentVersion.termVersionID == 0) {
				iter.remove();
			}
		}

		Term[] terms = populateTerms(allTermsRaw);

		return setAdhocBasicTermFields(terms);
	}

	public Term[] getAllPublishedTermsNoItems() {
		long start = System.currentTimeMillis();
		List<MbTerm> allTermsRaw = _mapper.getAllPublishedTermsNoItems();
		_logger.debug("getAllPublishedTermsNoItems took {} ms", System.currentTimeMillis() - start);
		Term[] terms = populateTerms(allTermsRaw);
		return terms;
	}

	public Map<String, Integer> getTermIDsByName(String[] names) {
		Map<String, Integer> termIDsByName = new HashMap<String, Integer>();
		for (String name : names) {
			if (name != null) {
				// API uses \\ in the hierarchy of the term to separate out multiples
				String[] nameHierarchy = name.split(Pattern.quote("\\"));
				Integer parent = null;
				boolean start = true;
				for (String localName : nameHierarchy) {
					// The first segment is always looked up with a null parent, meaning a
					// top-level term. Each later segment is looked up under the ID found for the
					// one before it. Once a lookup returns null, the remaining segments are
					// skipped and the name is left out of the map.
					if (start || parent != null) {
						parent = _mapper.getTermIDByName(localName, parent);
					}
					start = false;
				}
				if (parent != null) {
					termIDsByName.put(name, parent);
				}
			}
		}
		return termIDsByName;
	}

	public Term[] getAllTermsInfo() {
		List<MbTerm> terms = _mapper.getAllEnabledTermsInfo();
		return setAdhocBasicTermFields(populateTermsInfo(terms));
	}

	public Term[] getTermsInfoForType(int type) {
		List<MbTerm> terms = _mapper.getEnabledTermsInfoForTermType(type);
		return setAdhocBasicTermFields(populateTermsInfo(terms));
	}

	public Term[] getPagedClaimableTermsInfo(Integer start, Integer limit, TermSortInformation[] sort) {
		String[] tags = { "BusinessData" };
		int max = 1000;
		// Up to 1000 workflow IDs tagged "BusinessData" are fetched. The paged query runs only
		// when at least one is returned.
		final String[] workflowIDs = _workFlowSvc.getNotificationWorkflowIDs(tags, max);

		if (ArrayUtils.isEmpty(workflowIDs)) {
			return new Term[0];
		}

		return getPagedTermsInfo(new GetPagedClaimableTermsQuery(workflowIDs), start, limit, sort);
	}

	public int getClaimableTermsCount() {
		String[] tags = { "BusinessData" };
		int max = 1000;
		// This uses the same workflow ID lookup as getPagedClaimableTermsInfo, so the count and
		// the pages reflect the same workflows. No IDs means a count of 0 without calling the
		// mapper.
		final String[] workflowIDs = _workFlowSvc.getNotificationWorkflowIDs(tags, max);

		if (ArrayUtils.isEmpty(workflowIDs)) {
			return 0;
		}

		List<MbFlatTerm> terms = _pagedTermsMapper.getCountableClaimableTerms(PagedTermsFilter.Claimable, workflowIDs);

		return countTerms(terms, null);
	}

	@Deprecated
	public Term[] getAllDeletedTermsInfo() {
		List<MbTerm> terms = _mapper.getAllDisabledTermsInfo();
		return setAdhocBasicTermFields(populateTermsInfo(terms));
	}

	public Term[] getPagedDeletedTermsInfo(Integer start, Integer limit, TermSortInformation[] sort) {
		return getPagedTermsInfo(new GetPagedDeletedTermsQuery(), start, limit, sort);
	}

	public int getDeletedTermsCount() {
		List<MbFlatTerm> terms = _pagedTermsMapper.getCountableTerms(PagedTermsFilter.Deleted, 0, null);

		return countTerms(terms, null);
	}

	public Term[] getTermInfo(int[] termIDs) {
		Term[] termArr = new Term[0];
		if (termIDs != null && termIDs.length > 0) {
			List<MbTerm> terms = getEnabledTermsInfo(termIDs);
			if (CollectionUtils.isNotEmpty(terms)) {
				termArr = populateTermsInfo(terms);
				// Draft terms are appended after the enabled terms, so published entries come
				// first in the result.
				Term[] draftTermArr = getDraftTermsInfoForTerms(terms);
				if (draftTermArr != null)
					termArr = ArrayUtils.addAll(termArr, draftTermArr);
			}
			setAdhocBasicTermFields(termArr);
		}
		return termArr;
	}

	private List<MbTerm> getEnabledTermsInfo(int[] termIDs) {
		return getEnabledTermsInfo(toList(termIDs));
	}

	private List<MbTerm> getEnabledTermsInfo(List<Integer> termIDs) {
		List<MbTerm> terms = new ArrayList<MbTerm>();
		if (CollectionUtils.isNotEmpty(termIDs)) {
			// IDs are sent in batches of 4086, so 10000 IDs take three mapper calls: 4086, 4086
			// and 1828.
			for (List<Integer> subListOfIds : Lists.partition(termIDs, 4086)) {
				List<MbTerm> subListOfTerms = _mapper.getEnabledTermsInfo(subListOfIds);
				if (CollectionUtils.isNotEmpty(subListOfTerms)) {
					terms.addAll(subListOfTerms);
				}
			}
		}
		return terms;
	}

	private List<MbTerm> getEnabledTermsInfoNoItems(List<Integer> termIDs) {
		long start = System.currentTimeMillis();
		List<MbTerm> terms = new ArrayList<MbTerm>();
		if (CollectionUtils.isNotEmpty(termIDs)) {
			for (List<Integer> subListOfIds : Lists.partition(termIDs, 4086)) {
				List<MbTerm> subListOfTerms = _mapper.getEnabledTermsInfoNoItems(subListOfIds);
				terms.addAll(subListOfTerms);
			}
		}
		long end = System.currentTimeMillis();
		_logger.debug("getEnabledTermsInfoNoItems ms time = {}", (end - start));
		return terms;
	}

	private Term getTermInfo(int termID) {
		Term[] terms = getTermInfo(new int[] { termID });
		// Returns null when the ID is unknown or not enabled. Otherwise it returns the first
		// entry, which comes from the enabled terms ahead of any drafts.
		return terms.length > 0 ? terms[0] : null;
	}

	public Term getTerm(int termID) {
		return setAdhocBasicTermFields(getTermImpl(termID));
	}

	public Term getTermFromVersion(int termID, int versionID) {
		return setAdhocBasicTermFields(getTermFromVersionImpl(termID, versionID));
	}

	public Term getTermFromVersion(int realTermID, int version, int minorVersion) {
		return setAdhocBasicTermFields(getTermFromVersionImpl(realTermID, version, minorVersion));
	}

	public Term getCurrentTerm(int termID) {
		MbTermVersion currentTermVersion = _mapper.getCurrentTermVersionDetails(termID);
		if (currentTermVersion == null) {
			_logger.debug("TermDAO.getCurrentTerm() - currentSuperTermID: {} doesn't exist; returning null", termID);
			return null;
		}
		QueryResult qr = getTermFromVersionImpl(currentTermVersion.termVersionID);

		if (qr.failed()) {
			return null;
		}

		return setAdhocBasicTermFields((Term) qr.data);
	}

	public Term[] getTerms(int[] termIDs) {
		List<Term> resultTerms = new ArrayList<Term>();
		for (int id : termIDs) {
			Term t = getTermFromVersionImpl(id, 0);
			if (t != null)
				resultTerms.add(t);
		}
		// Drafts are looked up only for terms that were found, and they are added after all
		// requested terms.
		List<Integer> draftTermIDsList = getDraftTermIdsByTerms(resultTerms);
		for (Integer id : draftTermIDsList) {
			Term t = getTermFromVersion(id, 0);
			if (t != null)
				resultTerms.add(t);
		}
		return setAdhocBasicTermFields(resultTerms.toArray(new Term[resultTerms.size()]));
	}

	public Term[] getPublishedTerms(List<Integer> termIDs) {
		List<MbTerm> mbTerms = new ArrayList<MbTerm>(termIDs.size());
		// Batches here are 4096, so 10000 IDs take three calls: 4096, 4096 and 1808.
		for (List<Integer> subListOfIds : Lists.partition(termIDs, 4096)) {
			List<MbTerm> subListOfMbTerms = _mapper.getEnabledTerms(subListOfIds);
			mbTerms.addAll(subListOfMbTerms);
		}
		return populateTerms(mbTerms);
	}

	// returns corresponding ID as integer, not entire Term object
	public QueryResult getCurrentTermVersionID(int termID) {
		QueryResult qr = getCurrentTermVersion(termID);
		if (qr.succeeded()) {
			// On success the version record in data is replaced by its integer termVersionID. On
			// failure data is left untouched.
			qr.data = ((MbTermVersion) qr.data).termVersionID;
		}

		return qr;
	}

	public QueryResult create(String name, String versionLabel, int parentID, int typeID, String userId) {
		Date now = new Date();
		return create(name, versionLabel, parentID, typeID, userId, now);
	}

	public QueryResult create(String name, String versionLabel, int parentID, int typeID, String userId, Date createDate) {
		return createImpl(name, versionLabel, parentID, typeID, userId, createDate, "D", 1, 0, true);
	}

	public QueryResult create(String name, String versionLabel, int parentID, String userId, Date createDate) {
		// This overload always uses term type ID 1.
		return createImpl(name, versionLabel, parentID, 1, userId, createDate, "D", 1, 0, true);
	}

	public QueryResult createDraft(int termTypeID, String name, String versionLabel, int parentId, String userId) {
		// The name is trimmed before validation, so surrounding whitespace never becomes part of
		// the stored name. A null name is passed through as-is.
		name = name != null ? name.trim() : null;
		QueryResult qr = validateNameAndParent(name, parentId, true);
		if (qr.failed()) {
			return qr;
		}
		qr = getEnabledTermType(termTypeID);
		if (qr.failed()) {
			return qr;
		}
		boolean unlockAfterCreation = false;
		qr = createDraftImpl((TermType) qr.data, name, versionLabel, parentId, userId, unlockAfterCreation);
		return setAdhocBasicTermFields(qr);
	}

	// Already locked, create draft
	private QueryResult createDraftLocked(int termTypeID, String name, String versionLabel, int parentId, String userId) {
		name = name != null ? name.trim() : null;
		QueryResult qr = validateNameAndParent(name, parentId, true);
		if (qr.failed()) {
			return qr;
		}
		qr = getEnabledTermType(termTypeID);
		if (qr.failed()) {
			return qr;
		}
		boolean unlockAfterCreation = false;
		qr = createDraftImpl((TermType) qr.data, name, versionLabel, parentId, userId, unlockAfterCreation);
		return qr;
	}

	private QueryResult validateDraftUpdate(TermUpdate termUpdate, String userId) {
		if (termUpdate == null) {
			// Both missing-input cases return code 11 before any lookup is made.
			return new QueryResult(11, "Term update parameter is null", null);
		}
		if (userId == null) {
			return new QueryResult(11, "User id not specified", null);
		}

		// Disabled term types are accepted here, while createDraft requires an enabled type.
		boolean enabledOnly = false;
		return getTermType(termUpdate.typeID, enabledOnly);
	}

	// Ensures the existing term isn't already in draft mode or in a workflow
	public QueryResult createInitialDraftVersion(TermUpdate termUpdate, String userId) {
		QueryResult validateResult = validateDraftUpdate(termUpdate, userId);
		if (validateResult.failed()) {
			return validateResult;
		}

		// Checks run in a fixed order, each with its own result code. A missing term gives 5. An
		// existing draft gives 30, detected either as a minor version above zero or as a hasDraft
		// flag. A running workflow gives 38. The lock check comes last.
		Term currentTerm = getTermImpl(termUpdate.id, false);
		if (currentTerm == null) {
			return new QueryResult(5, "Current term not found", termUpdate);
		}
		if (currentTerm.minorVersion > 0 || currentTerm.hasDraft) {
			return new QueryResult(30, "Term already in draft mode", termUpdate);
		}
		if (StringUtils.isNotEmpty(currentTerm.workflowInstanceID)) {
			return new QueryResult(38, "Term in workflow", termUpdate);
		}
		// The draft is created only after the caller is confirmed to hold the lock on the version
		// named in the update.
		QueryResult qr = verifyCorrectVersionIsLockedByUser(currentTerm, termUpdate.versionID, userId);
		if (qr.succeeded()) {
			qr = createInitialDraftVersionImpl(termUpdate, null, currentTerm.versionID, currentTerm.name, userId);
		}

		return setAdhocBasicTermFields(qr);
	}

	private class GetPagedClaimableTermsQuery extends AbstractPagedQuery {
		private String[] _workflowIds;

		GetPagedClaimableTermsQuery(String[] workflowIds) {
			super();
			this._workflowIds = workflowIds;
		}

		@Override
		boolean isTermVisible(MbFlatTerm term) {
			// All terms returned by the mapper are visible
			return true;
		}

		@Override
		public List<MbFlatTerm> execute() {
			// The mapper already limits results to the given workflow ids, and no userId is
			// passed.
			return _pagedTermsMapper.getPagedClaimableTerms(PagedTermsFilter.Claimable, _workflowIds, start, limit, sortField, descending, collation);
		}
	}

	private class GetPagedDeletedTermsQuery extends AbstractPagedQuery {

		private GetPagedDeletedTermsQuery() {
			super();
		}

		@Override
		boolean isTermVisible(MbFlatTerm term) {
			// Return all terms from the mapper
			return true;
		}

		@Override
		public List<MbFlatTerm> execute() {
			return _pagedTermsMapper.getPagedTerms(PagedTermsFilter.Deleted, null, userId, start, limit, sortField, descending, collation);
		}
	}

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
	
	private class GetPagedChildTermsQuery extends AbstractPagedQuery {
		
		private int	_parentId;
		
		GetPagedChildTermsQuery(int parentId) {
			_parentId 	= parentId;
		}

		/*
		 * A parent id of 0 means top level terms.
		 */

		@Override
		public List<MbFlatTerm> execute() {
			// A parent id of 0 selects top-level terms; any other id selects that term's children.
			// Top-level terms still pass the 0 parent id to the mapper.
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
			// All terms returned by the mapper are visible
			return true;
		}
		
		@Override
		public List<MbFlatTerm> execute() {
			// This query lists the drafts of the user passed in, not of the query's userId, so the
			// result does not depend on the draft-viewing capability.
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
					if (qr.failed()) {
						// keep the refusal set above
					} else if (term.isDraft) {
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
					if (qr.failed()) {
						// release the lock taken on the given term above
						unlockImpl(termID, userId, false);
					}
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

    private BasicTerm[] setAdhocBasicTermFields(BasicTerm[] terms) {

        long start = System.currentTimeMillis();
        // Each term is updated in place and may trigger its own draft query, so the cost grows
        // with the number of terms.
        for (BasicTerm term : terms) {
            setAdhocBasicTermFields(term);
        }

        long end = System.currentTimeMillis();
        _logger.debug("setAdhocBasicTermFields ms time = {}", (end - start));

        return terms;
    }

    private Term setAdhocBasicTermFields(Term term) {

        return (Term) setAdhocBasicTermFields((BasicTerm) term);

    }

    private BasicTerm setAdhocBasicTermFields(BasicTerm basicTerm) {

        if (basicTerm != null) {
            // ADHOC
            // Set the draft owner info
            // If the real term has a draft - get the draft term info
            if (basicTerm.hasDraft) {
                // A real term flagged hasDraft takes its draft owner and workflow id from the
                // draft's modifier and workflow fields.
                QueryResult qr = getDraftTermFromRealTermId(basicTerm.id);
                if (qr.succeeded()) {
                    Term draftTerm = toTermDataValue(qr);

                    basicTerm.draftOwnerID = draftTerm.modifiedByID;
                    basicTerm.workflowInstanceID = draftTerm.workflowInstanceID;
                } else {
                    // There is no draft term
                    basicTerm.hasDraft = false;

                    String idString = toIdString(basicTerm);
                    _logger.warn("getDraftTermFromRealTermId failure. id={}", idString);
                }
            } // If current term ID is a draft, get the draft term info
            else if (basicTerm.isDraft) {
                Term term = null;
                // A full Term already carries its own modifier and workflow fields, so no query is
                // needed.
                if (basicTerm instanceof Term) {
                    term = (Term) basicTerm;
                } else {
                    // A BasicTerm needs the full record loaded before its modifier can be read.
                    QueryResult qr = getRealTermFromDraftId(basicTerm.id, true);
                    if (qr.succeeded()) {
                        term = toTermDataValue(qr);
                    }
                }

                if (term != null) {
                    basicTerm.draftOwnerID = term.modifiedByID;
                    basicTerm.workflowInstanceID = term.workflowInstanceID;
                } else {
                    String idString = toIdString(basicTerm);
                    _logger.warn("getRealTermFromDraftId failure. id={}", idString);
                }
            }
        }

        return basicTerm;
    }

    private Term[] populateFlatTerms(List<MbFlatTerm> mbTerms) {
        long start = System.currentTimeMillis();
        Term[] terms = new Term[mbTerms.size()];

        for (int i = 0; i < mbTerms.size(); i++) {
            Term term = mbTerms.get(i).toTermInfo();
            term.resourceID = createResourceId(term);
            terms[i] = term;
        }

        // User names are filled in one batch after every term has been converted.
        _userDAO.addUserNamesToTerms(terms);

        long end = System.currentTimeMillis();
        _logger.debug("populateFlatTerms ms time = {}", (end - start));

        return terms;
    }

    /**
     * Translates an array of MbTerm objects into Term objects.  This is a somewhat heavy process, used
     * sparingly.
     *
     * @param mbTerms
     * @return a Term[] array
     */
    private Term[] populateTermsInfo(List<MbTerm> mbTerms) {
        long start = System.currentTimeMillis();

        Term[] terms = new Term[mbTerms.size()];

        for (int i = 0; i < mbTerms.size(); i++) {
            Term term = mbTerms.get(i).toTermInfo();
            //TODO: this is way to heavy weight
            //TODO: save the uuid through the chain
            term.resourceID = createResourceId(term);
            terms[i] = term;
        }

        // User names are filled in one batch after the loop rather than per term.
        _userDAO.addUserNamesToTerms(terms);

        long end = System.currentTimeMillis();

        _logger.debug("populateTermsInfo ms time = {}", (end - start));

        return terms;
    }

    private QueryResult validateNameAndParent(String name, int parentID, boolean checkForExistenceOfParent) {
        // Checks run in this order: name format, then parent existence, then name uniqueness under
        // the parent. The first failure decides the result code.
        QueryResult qr = _dAOUtil.validateTermNameFormat(name);
        if (qr.succeeded()) {
            if (checkForExistenceOfParent) {
                // Check parent term if specified (zero parent ID means top-level term)
                if (parentID != 0 && !termExists(parentID)) {
                    return new QueryResult(20, "Parent term not found", null);
                }
            }
            // Check if a term with the same name/parent already exists
            if (_mapper.isTermNameUsed(name, parentID)) {
                return new QueryResult(1, "A term with the same name and parent already exists", null);
            }
        }
        return qr;
    }

    private static TermUpdate termToTermUpdate(Term term, String versionLabel) {
        TermUpdate termUpdateInfo = new TermUpdate();

        termUpdateInfo.id = term.id;
        termUpdateInfo.typeID = term.typeID;
        termUpdateInfo.version = term.version;
        termUpdateInfo.minorVersion = term.minorVersion;
        termUpdateInfo.versionID = term.versionID;
        termUpdateInfo.versionLabel = versionLabel;

        // Items are grouped by context type, and each group becomes one array in updateItems.
        Map<String, ArrayList<TermItem>> itemsMap = toTermItemByContextTypeMap(term);

        HashMap<String, Object[]> updateItems = new HashMap<>();
        for (Map.Entry<String, ArrayList<TermItem>> entry : itemsMap.entrySet()) {
            updateItems.put(entry.getKey(), entry.getValue().toArray());
        }
        termUpdateInfo.updateItems = updateItems;

        return termUpdateInfo;
    }

    private TermUpdate createRealTermUpdate(Term currentDraftTerm, String versionLabel) {
        // -1 marks a draft item that has no matching real-term item.
        final int UNKNOWN_ID = -1;

        Term realTerm = getTermImpl(currentDraftTerm.realTermID);

        Map<String, ArrayList<TermItem>> realTermItemsMap = toTermItemByContextTypeMap(realTerm);

        for (TermItem item : currentDraftTerm.getItems()) {
            // Templated items keep their own ids. Only non-templated items are matched to the real
            // term's items by context type.
            boolean isTemplatedItem = _itemAttributeMapper.isTemplateItem(currentDraftTerm.typeID,
                item.contextType) > 0;
            if (!isTemplatedItem) {
                // Try to match existing right side term item.
                ArrayList<TermItem> termItemList = realTermItemsMap.get(item.contextType);
                // Each real-term item id can be reused only once because remove(0) takes it off
                // the list. For example, two draft items and one real item in a context give the
                // first draft item the real id and the second -1, so it is inserted as new.
                int itemId = CollectionUtils.isNotEmpty(termItemList) ? termItemList.remove(0).id : UNKNOWN_ID;
                item.id = itemId;
            }
        }

        TermUpdate termUpdate = termToTermUpdate(currentDraftTerm, versionLabel);
        // The update targets the real term, not the draft. Its id and versionID are swapped in
        // after the draft items have been converted.
        termUpdate.id = realTerm.id;
        termUpdate.versionID = realTerm.versionID;
        termUpdate.minorVersion = 0;
        // Publishing bumps the major version and resets the minor version. For example, a real
        // term at 3 becomes 4 with minor version 0.
        termUpdate.version = realTerm.version + 1;

        // Mark extra right side term items as removed.
        for (String context : realTermItemsMap.keySet()) {
            // Any context the real term has but the draft lacks is sent as an empty array, so
            // those real-term items are deleted when the update is applied.
            if (!termUpdate.updateItems.containsKey(context)) {
                termUpdate.updateItems.put(context, new Object[0]); // Empty array causes the existing
            }
            // items with the same context type to be removed.
        }

        return termUpdate;
    }

    private static Map<String, ArrayList<TermItem>> toTermItemByContextTypeMap(Term term) {

        HashMap<String, ArrayList<TermItem>> updateItems = new HashMap<>();
        // A null term yields an empty map. Items keep their original order within each context
        // type.
        if (term != null) {
            for (TermItem ti : term.getItems()) {
                ArrayList<TermItem> tiArrList = updateItems.get(ti.contextType);
                if (tiArrList == null) {
                    tiArrList = new ArrayList<>();
                    updateItems.put(ti.contextType, tiArrList);
                }
                tiArrList.add(ti);
            }
        }
        return updateItems;
    }

    /**
     * Gets a fully populated Term object given the ID.
     *
     * @param termID
     * @return a fully-populated Term object
     */
    private Term getTermImpl(int termID) {
        return getTermImpl(termID, true);
    }

    private Term getTermImpl(int termID, boolean populateTerm) {
        Term term = null;
        QueryResult qr = getTermImplEx(termID, populateTerm);
        if (qr.succeeded()) {
            term = toTermDataValue(qr);
        }

        return term;
    }

    private QueryResult getTermImplEx(int termID, boolean populateTerm) {
        // The current version is resolved first, and the term is then read from that version's id.
        QueryResult qr = getCurrentTermVersion(termID);
        if (qr.succeeded()) {
            MbTermVersion currentTermVersion = (MbTermVersion) qr.data;

            qr = getTermFromVersionImpl(currentTermVersion.termVersionID, populateTerm);
        }
        return qr;
    }

    private QueryResult getTermFromVersionImpl(int termVersionID) {

        return getTermFromVersionImpl(termVersionID, true);
    }

    /**
     * Gets a Term object given the TermVersionID, fully populated if requested.
     *
     * @param termVersionID
     * @return the Term object
     */
    private QueryResult getTermFromVersionImpl(int termVersionID, boolean populateTerm) {

        MbTerm currentTerm = _mapper.getTermVersion(termVersionID);

        if (currentTerm == null) {
            return new QueryResult(4, "Term version not found", termVersionID);
        }

        // Full population is the heavier path. When it is not requested, the plain MbTerm
        // conversion is used.
        Term term = populateTerm ? populateTerm(currentTerm) : currentTerm.toTerm();
        return QueryResult.createSuccessResult(term);
    }

    /**
     * Returns the version for the specified term id.
     *
     * @param termID
     * @return
     */
    private QueryResult getCurrentTermVersion(int termID) {

        MbTermVersion termVersion = _mapper.getCurrentTermVersionDetails(termID);
        if (termVersion == null) {
            return new QueryResult(5, "Term version for term id not found",
                termID);
        }

        return QueryResult.createSuccessResult(termVersion);
    }

    /**
     * Creates draft version for update operation.
     * <p>
     * Creates intermediate draft version of the specified term and copies the current version data into it.
     *
     * @param termUpdate Term data to be used to locate the term and inserted as the draft.
     * @return The resulting draft term
     */
    private QueryResult createInitialDraftVersionImpl(TermUpdate termUpdate, TermType termType, int currTermVersionID,
            String termName, String userId) {
        MbTerm draftTerm = null;

        // Change the term scope attribute to denote that the term is used as a parent for staging draft.
        _mapper.updateTermScope(termUpdate.id, "F");

        MbBasicTerm basicDraftTerm = _mapper.getBasicTermInfo(termUpdate.id);

        // Create the actual draft term, which keeps track of the staging draft.
        // Create draft term locked.
        boolean termEnabled = true;
        boolean termVersionEnabled = true;
        // The draft points back at the term through realTermID, keeps the same major version, and
        // starts at minor version 1.
        QueryResult qr = createImplEx(termName, termUpdate.versionLabel, basicDraftTerm.parentID, termUpdate.id,
            termUpdate.typeID, userId, "F", "P", termUpdate.version, 1,
            termEnabled, termVersionEnabled);
        if (qr.succeeded()) {
            draftTerm = (MbTerm) qr.data;

            // Copy old version data to new version
            copyVersion(currTermVersionID, draftTerm.currentVersion.termVersionID);
        }
        if (qr.succeeded()) {
            // Update term attributes of the new draft version
            qr = updateAttributesNoRelSvc(termUpdate, termType, draftTerm.currentVersion.termVersionID, userId,
                _defaultItemAttributeMapperProxy);
        }

        // This throws on any failure, so draftTerm is non-null whenever the next line runs.
        DAOUtil.throwIf(qr);

        qr.data = getTermFromVersionImpl(draftTerm.termID, draftTerm.currentVersion.termVersionID);
        return qr;
    }

    private QueryResult verifyDraftState(Term currentDraftTerm) {
        QueryResult qr = QueryResult.createSuccessResult();

        // A minor version above zero marks a draft. Zero or negative is reported with code 27.
        if (currentDraftTerm.minorVersion <= 0)
        // Check the minor version -- we expect a draft
        {
            qr = new QueryResult(27, "Specified term is not in draft mode", currentDraftTerm);
        }
        return qr;
    }

    private QueryResult copyTagsNoRelSvc(int srcId, int tgtId, String userId) {
        return copyTags(srcId, tgtId, true, userId);
    }

    private QueryResult copyTags(int srcId, int tgtId, boolean noRelSvc, String userId) {
        QueryResult qr = QueryResult.createSuccessResult();
        final Tag[] tags = _tagDAO.getTagsForTerm(srcId);
        if (ArrayUtils.isNotEmpty(tags)) {
            final int numTags = tags.length;
            final int[] tagIds = new int[numTags];
            for (int i = 0; i < numTags; i++) {
                tagIds[i] = tags[i].id;
            }
            // Only tag ids are copied. An empty or missing tag list leaves the target untouched
            // and counts as success.
            qr = _tagDAO.updateTagsForTerm(tgtId, null, tagIds, noRelSvc, userId);
        }

        return qr;
    }

    private QueryResult copyRelatedContactsNoRelSvc(int srcId, int tgtId, String userId) {
        QueryResult qr = QueryResult.createSuccessResult();
        Contact[] contacts = _contactDAO.query(srcId);

        final Contact[] currTargetContacts = _contactDAO.query(tgtId);

        // Contacts already on the target are skipped so that copying does not create duplicates.
        // The match relies on Contact.equals.
        contacts = removeAll(contacts, currTargetContacts);

        if (ArrayUtils.isNotEmpty(contacts)) {
            qr = _contactDAO.createNoRelSvc(tgtId, contacts, userId);
        }
        return qr;
    }

    //TODO: make java8 lambda
    private Contact[] removeAll(Contact[] lhs, Contact[] rhs) {
        ArrayList<Contact> lhsList = new ArrayList<>(Arrays.asList(lhs));
        ArrayList<Contact> rhsList = new ArrayList<>(Arrays.asList(rhs));
        // removeAll drops every element equal to any element of rhs, including repeats.
        lhsList.removeAll(rhsList);
        return lhsList.toArray(new Contact[lhsList.size()]);
    }

    private QueryResult copyRelatedObjectsNoRelSvc(int srcId, int tgtId, String userId) {
        QueryResult qr = QueryResult.createSuccessResult();
        final int[] relatedTermIds = getRelatedTermIDs(srcId);
        if (ArrayUtils.isNotEmpty(relatedTermIds)) {
            // The labels are looked up for the same ids in the same order, so they line up with
            // relatedTermIds position by position.
            final String[] labels = getLabelsForRelatedTerms(srcId, relatedTermIds);
            qr = updateRelatedTermsForTermNoRelSvc(tgtId, null, relatedTermIds, labels, userId);
        }

        return qr;
    }

    private QueryResult copyRelatedNotesNoRelSvc(int srcId, int tgtId, String userId) {
        QueryResult qr = QueryResult.createSuccessResult();
        final Note[] notes = _notesDAO.query(srcId);
        if (ArrayUtils.isNotEmpty(notes)) {
            qr = _notesDAO.create(tgtId, notes, userId);
        }
        return qr;
    }

    /**
     * Creates a new term. No validation among parameters is performed.
     *
     * @param name              Name of term.
     * @param versionLabel      Label of version
     * @param parentID          Parent term ID, zero for root-level term
     * @param realTermID >0, creates a draft
     * @param typeID            Type ID
     * @param userId            Creator and first version modifier
     * @param objectType        Type string value of the term object
     * @param scope             "P" for primary, "F" for staging draft
     * @param version           Major version number
     * @param minorVersion      Minor version number
     * @param termEnabled       true if immediately enabled
     * @param termVersionEnabled
     * @return New term instance and its first version
     */
    private QueryResult createImplEx(String name, String versionLabel, int parentID, final int realTermID,
            int typeID, String userId, String objectType, String scope, int version, int minorVersion,
            boolean termEnabled, boolean termVersionEnabled) {

        MbTerm term = new MbTerm();

        term.parentID = parentID;
        term.realTermID = realTermID;
        term.name = name;
        term.typeID = typeID;
        term.type = objectType;
        term.scope = scope;
        term.isEnabled = termEnabled ? "Y" : "N";
        term.isActive = "Y";
        // New terms are always stored active and locked.
        term.isLocked = "Y";

        // Create term entry
        _mapper.insertTerm(term);

        // Create initial version entry
        // Initial version is always created locked by creator
        term.currentVersion = createVersionImplEx(term.termID, versionLabel, userId, version, minorVersion,
            termVersionEnabled);
        // Term's creator is version0's creator
        term.createDate = term.currentVersion.createDate;
        term.createdByID = term.currentVersion.createdByID;

        return QueryResult.createSuccessResult(term);
    }

    /**
     * Inserts a term version but does not relate it to a term necessarily.
     *
     * @param termId
     * @param versionLabel
     * @param userId
     * @param version
     * @param minorVersion
     * @param termVersionEnabled
     * @return
     */
    private MbTermVersion createVersionImplEx(int termId, String versionLabel, String userId, int version,
            int minorVersion, boolean termVersionEnabled) {
        Date now = new Date();

        MbTermVersion termVer = new MbTermVersion();

        termVer.termID = termId;
        termVer.termName = _mapper.getTermName(termId);
        termVer.version = version;
        termVer.minorVersion = minorVersion;
        termVer.label = versionLabel;
        termVer.isEnabled = termVersionEnabled ? "Y" : "N";
        termVer.isActive = "Y";
        // Every version row is created with scope "P", whatever the term's own scope is.
        termVer.scope = "P";
        termVer.isLocked = "Y";
        // The creator holds the lock from the moment the version is created.
        termVer.lockedByID = userId;
        termVer.lockedDate = now;
        termVer.createdByID = userId;
        termVer.createDate = now;

        // Create version entry
        _mapper.insertTermVersion(termVer);
        return termVer;
    }

    /**
     * Performs Create, which will also perform insert term and term versions
     *
     * @param name
     * @param versionLabel
     * @param parentID
     * @param typeID
     * @param userId
     * @return
     */
    private QueryResult createLocked(String name, String versionLabel, int parentID, int typeID, String userId) {
        Date now = new Date();
        // The term stays locked because unlockAfterCreation is false. It starts at version 1.0
        // with object type "D".
        return createImpl(name, versionLabel, parentID, typeID, userId, now, "D", 1, 0, false);
    }

    /**
     * Creates a new term. No validation among parameters is performed.
     *
     * @param name                  Name of term.
     * @param versionLabel
     * @param parentID              Parent term ID, zero for root-level term
     * @param typeID                Type ID
     * @param userId                Creator and first version modifier
     * @param createDate            Create and first version modification date
     * @param objectType            Type string value of the term object
     * @param version               Major version number
     * @param minorVersion          Minor version number
     * @param unlockAfterCreation Whether the created version is unlocked after creation
     * @return New term instance and its first version
     */
    private QueryResult createImpl(String name, String versionLabel, int parentID, int typeID, String userId,
            Date createDate, String objectType, int version, int minorVersion, boolean unlockAfterCreation) {

        // Creation fails early, with the lookup's result, when the term type is not enabled.
        QueryResult result = getEnabledTermType(typeID);
        if (result.failed()) {
            return result;
        }
        final TermType termType = (TermType) result.data;

        result = createInsertOnlyImpl(name, versionLabel, parentID, termType, userId, createDate, objectType, version,
            minorVersion, unlockAfterCreation, _defaultItemAttributeMapperProxy);
        if (result.succeeded()) {
            MbTermVersion term = (MbTermVersion) result.data;
            Resource resource = _relationDAO
                .getResource("Term.BDN", term.termName, _relationDAO.toResourceID(term.termID));
            resource.setAttribute("OPEN_URL", getTermDeepLinkUrl(term.termID));

            // The new term's resource is linked under its parent in the relationship store. The
            // old parent is passed as zero because the term had none before.
            updateParentInRelationships(term.termID, resource, 0, parentID, false);

            result.data = getTermFromVersionImpl(term.termID, term.termVersionID);
        }
        return result;
    }

    private void addDefaultContacts(TermType type, int termID, String userID) {
        List<Contact> contacts = new ArrayList<>();

        // One contact is made for each principal of each business role. When no role has
        // principals, nothing is created.
        for (TermTypeBusinessRole bizRole : type.businessRoles) {
            for (User principal : bizRole.principals) {
                Contact contact = new Contact();
                contact.role = bizRole.role;
                contact.user = principal;
                contacts.add(contact);
            }
        }

        if (!contacts.isEmpty()) {
            _contactDAO.create(termID, contacts.toArray(new Contact[contacts.size()]), userID);
        }
    }

    private QueryResult createDraftImpl(final TermType termType, String name, String versionLabel, int parentId,
        String userId, boolean unlockAfterCreation) {
        final boolean enableTerm = true;
        final boolean enableTermVersion = true;
        final boolean enableDraftTerm = true;
        final boolean enableDraftTermVersion = true;

        // create initial live term
        QueryResult qr = createImplEx(name, versionLabel, parentId, 0, termType.id, userId, "D",
            "F", 0, 0, enableTerm, enableTermVersion);
        if (qr.succeeded()) {
            final MbTerm realTerm = (MbTerm) qr.data;

            // create initial live term type info
            qr = insertTermTypeInfoForTermVer(termType, realTerm.termID, realTerm.currentVersion.termVersionID, userId,
                _defaultItemAttributeMapperProxy);

            if (qr.succeeded()) {
                // create draft term
                qr = createImplEx(name, versionLabel, parentId, realTerm.termID, termType.id, userId,
                    "F", "P", 0, 1, enableDraftTerm,
                    enableDraftTermVersion);
                if (qr.succeeded()) {
                    final MbTerm draftTerm = (MbTerm) qr.data;
                    final int draftTermVersionID = draftTerm.currentVersion.termVersionID;
                    // create draft term type info
                    qr = insertTermTypeInfoForTermVer(termType, draftTerm.termID,
                        draftTerm.currentVersion.termVersionID, userId, _defaultItemAttributeMapperProxy);

                    // The draft version is unlocked even when inserting its type info failed.
                    if (unlockAfterCreation) {
                        // unlock the draft version
                        unlockImpl(draftTerm.termID, draftTerm.currentVersion.termVersionID);
                    }

                    if (qr.succeeded()) {
                        final Term newDraftTerm = getTermFromVersionImpl(draftTerm.termID, draftTermVersionID);
                        qr.data = newDraftTerm;
                    }
                }

                // The live version is unlocked whenever its type info was inserted, whether or not
                // the draft steps succeeded.
                if (unlockAfterCreation) {
                    // unlock the live version
                    unlockImpl(realTerm.termID, realTerm.currentVersion.termVersionID);
                }
            }
        }

        return qr;
    }

    private String generatePath(int parentTermID) {
        final BasicTerm[] ancestors = getTermAncestorInfoImpl(parentTermID, true, false);

        StringBuilder path = new StringBuilder();
        // The ancestors come nearest-first, so the path is built backwards to run root-first. For
        // example, [C, B, A] gives "/A/B/C", and the path includes parentTermID itself.
        for (int i = ancestors.length - 1; i >= 0; i--) {
            path.append('/').append(ancestors[i].name);
        }

        return path.toString();
    }

    /**
     * Returns the ancestor info
     *
     * @param termId
     * @param includeTerm
     * @param populateTerm
     * @return
     */
    private Term[] getTermAncestorInfoImpl(int termId, boolean includeTerm, boolean populateTerm) {
        final int ANCESTORS_LIMIT = 100;
        List<Term> termAncestors = new ArrayList<>();
        Term currTerm = getTermImpl(termId, populateTerm);
        if (currTerm != null) {
            if (includeTerm) {
                currTerm.resourceID = createResourceId(currTerm);
                termAncestors.add(currTerm);
            }
            // Walks up the parent chain nearest-first. The loop runs while the list holds at most
            // ANCESTORS_LIMIT entries, so at most 101 terms are returned before the limit error is
            // logged.
            do {
                // A parentID of zero or less marks a top-level term and ends the walk.
                if (currTerm.parentID <= 0) {
                    return termAncestors.toArray(new Term[termAncestors.size()]);
                }

                int lockupParentId = currTerm.parentID;
                int realParentId = currTerm.parentID;

                // If the parent has a draft, the draft is read in place of the parent. The
                // resource id below still uses the real parent id.
                QueryResult qrGetDTId = getDraftTermId(lockupParentId);
                if (qrGetDTId.succeeded()) {
                    int draftTermId = toIntDataValue(qrGetDTId);
                    if (draftTermId > 0 && draftTermId != lockupParentId) {
                        // use the id of draft parent term; for populating terms we want to use the actual id
                        lockupParentId = draftTermId;
                    }
                }

                Term parent = getTermImpl(lockupParentId, populateTerm);
                // A missing ancestor ends the walk early and returns the ancestors found so far,
                // not an error.
                if (parent == null) {
                    _logger.error("getTermAncestorInfoImpl:Ancestor term not found: " + lockupParentId);
                    return termAncestors.toArray(new Term[termAncestors.size()]);
                }

                // The real id is used here so that the resource points at the real term even when
                // the draft was read.
                parent.resourceID = _relationDAO.toResourceID(realParentId);

                termAncestors.add(parent);

                // inspect the next parent
                currTerm = parent;
            } while (termAncestors.size() <= ANCESTORS_LIMIT);

            // prevent against bizarre data behaviour
            _logger.error("getTermAncestorInfoImpl:Ancestor limit exceeded: " + currTerm.parentID);
        }

        return termAncestors.toArray(new Term[termAncestors.size()]);
    }

    /**
     * Passes on a failed lock lookup unchanged. A term locked by another user gives code 10 with
     * the lock status as data. Otherwise the lock status is returned as success.
     */
    private QueryResult validateLockedStatus(int termID, String userId) {
        QueryResult qr = getLockStatus(termID);
        if (qr.succeeded()) {
            TermLockStatus lockStatus = (TermLockStatus)qr.data;
            if(lockStatus.isLocked && !lockStatus.lockedByID.equals(userId)) {
                qr = new QueryResult(10, "Term locked by someone else", lockStatus);
            }
        }
        return qr;
    }

    /**
     * On success, data is the parent id. An unknown term gives code 5 and is logged.
     */
    private QueryResult getTermParentId(final int termId) {
        MbBasicTerm currMBBasicTerm = _mapper.getBasicTermInfo(termId);
        QueryResult qr =
            currMBBasicTerm != null ?
            QueryResult.createSuccessResult(currMBBasicTerm.parentID) :
            new QueryResult(5, "Term id not found");
        if (qr.failed()) {
            _logger.error(qr.message + ", termId={}", termId);
        }
        return qr;
    }

    /**
     * On success, data is the realTermID of the row. An unknown term gives code 5 and is logged.
     */
    private QueryResult getRealTermId(final int termId) {
        MbBasicTerm currMBBasicTerm = _mapper.getBasicTermInfo(termId);
        QueryResult qr =
            currMBBasicTerm != null ?
            QueryResult.createSuccessResult(currMBBasicTerm.realTermID) :
            new QueryResult(5, "Term id not found");
        if (qr.failed()) {
            _logger.error(qr.message + ", termId={}", termId);
        }
        return qr;
    }

    /**
     * Unlike the lookups by term id, this one does not log a miss.
     */
    private QueryResult getDraftTermId(final int srcTermId) {
        MbBasicTerm currMBBasicTerm = _mapper.getBasicTermInfoByRealTermId(srcTermId);
        QueryResult qr =
            currMBBasicTerm != null ?
            QueryResult.createSuccessResult(currMBBasicTerm.termID) :
            new QueryResult(5, "Get basic term info By Real Term ID: Source term id not found");
        return qr;
    }

    private List<Integer> getDraftTermIdsByMbTerms(List<MbTerm> terms) {
        return getDraftTermIdsByTermIds(toTermIdListForMbTerms(terms));
    }

    private List<Integer> getDraftTermIdsByTerms(List<Term> terms) {
        return getDraftTermIdsByTermIds(toTermIdListForTerms(terms));
    }

    /**
     * Same lookup for primitive arrays. The returned array is not aligned with termIds by index.
     */
    private int[] getDraftTermIdsByTermIds(final int[] termIds) {
        List<Integer> draftTermList = getDraftTermIdsByTermIds(Arrays.asList(ArrayUtils.toObject(termIds)));
        return ArrayUtils.toPrimitive(draftTermList.toArray(new Integer[draftTermList.size()]));
    }

    /**
     * Ids go to the mapper in chunks of at most 4086 per call. An empty input returns an empty
     * list without querying. The result follows mapper order and leaves out real ids that have no
     * draft, so it can be shorter than the input.
     */
    private List<Integer> getDraftTermIdsByTermIds(final List<Integer> termIds) {
        // return draft termIds for the input realTermIds
        ArrayList<Integer> draftTermIds = new ArrayList<Integer>();

        // partition the total list in to sub list
        if (termIds.size() > 0) {
            // split the list into sub lists
            List<List<Integer>> l = DAOUtil.partition(termIds, 4086);

            for (List<Integer> subTermIds : l) {
                List<MbBasicTerm> currMBBasicTerms = _mapper.getBasicTermInfoByRealTermIds(subTermIds);
                for (MbBasicTerm basicTerm : currMBBasicTerms) {
                    draftTermIds.add(basicTerm.termID);
                }
            }
        }

        return draftTermIds;
    }

    // converts int[] to List<Integer>
    private static List<Integer> toList(int[] array) {
      List<Integer> list = new ArrayList<Integer>(array.length);
      for (int a : array) {
         list.add(a);
      }
      return list;
    }

    // converts List<Integer> to int[]
    private static int[] toArray(List<Integer> list) {
      int[] array = new int[list.size()];
      for (int i=0;i<list.size();i++) {
          array[i] = list.get(i);
      }

      return array;
    }

    // list of term id for mb terms
    private static List<Integer> toTermIdListForMbTerms(List<MbTerm> termList) {
        List<Integer> subTermIds = new ArrayList<Integer>(termList.size());
        for (MbTerm term : termList) {
            subTermIds.add(term.termID);
        }
        return subTermIds;
    }

    // list of term id for terms
    private static List<Integer> toTermIdListForTerms(List<Term> termList) {
        List<Integer> subTermIds = new ArrayList<Integer>(termList.size());
        for (Term term : termList) {
            subTermIds.add(term.id);
        }
        return subTermIds;
    }

    /**
     * On success, data is true only for a row with realTermID 0 and type "D", case ignored. An
     * unknown id gives code 5 and is logged.
     */
    public QueryResult isRealTermId(final int termId) {
        MbBasicTerm currMBBasicTerm = _mapper.getBasicTermInfo(termId);
        QueryResult qr = QueryResult.createSuccessResult();
        if (currMBBasicTerm != null) {
            qr.data = (currMBBasicTerm.realTermID == 0) && "D".equalsIgnoreCase(currMBBasicTerm.type);
        } else {
            qr = new QueryResult(5, "Term id not found");
        }
        if (qr.failed()) {
            _logger.error(qr.message + ", termId={}", termId);
        }
        return qr;
    }

    /**
     * Two lookups: the draft id found by real id, then the full draft term. A missing draft row
     * gives code 5 with the draft id as data.
     */
    private QueryResult getDraftTermFromRealTermId(final int realTermId) {
        QueryResult qr = getDraftTermId(realTermId);
        if (qr.succeeded()) {
            int draftId = toIntDataValue(qr);
            Term draft = getTermImpl(draftId);
            if(draft != null) {
                qr = QueryResult.createSuccessResult(draft);
            } else {
                qr = new QueryResult(5, "Draft term doesn't exist", draftId);
            }
        }
        if (qr.failed()) {
            _logger.error(qr.message + ", realTermId={}", realTermId);
        }
        return qr;
    }

    /**
     * A draft row has a non-zero realTermID and type "F". Anything else gives code 27, with the
     * row's values logged.
     */
    private QueryResult getRealTermFromDraftId(final int draftTermId, boolean populateTerm) {
        QueryResult qr = null;
        MbBasicTerm currMBBasicTerm = _mapper.getBasicTermInfo(draftTermId);
        if (currMBBasicTerm != null) {
            if (currMBBasicTerm.realTermID != 0 && "F".equalsIgnoreCase(currMBBasicTerm.type)) {
                Term realTerm = getTermImpl(currMBBasicTerm.realTermID, populateTerm);
                if (realTerm != null) {
                    qr = QueryResult.createSuccessResult(realTerm);
                } else {
                    qr = new QueryResult(5, "Real term for draft not found");
                }
            } else {
                qr = new QueryResult(27, "Term id not a draft id");
                _logger.error("currMBBasicTerm.realTermID={}, currMBBasicTerm.type='{}'", currMBBasicTerm.realTermID, currMBBasicTerm.type);
            }
        } else {
            qr = new QueryResult(5, "Term id not found");
        }
        if (qr.failed()) {
            _logger.error(qr.message + ", draftTermId={}", draftTermId);
        }
        return qr;
    }
    /**
     * Walks depth first, so every child is added after its own subtree, and the deepest ids come
     * first. An id that shows up again in the accumulated list raises CircularDependencyException
     * instead of being added twice.
     */
    public List<Integer> getTermDescendants(final int parentTermID) throws CircularDependencyException {

        // get all direct children for the id passed in
        List<Integer> children = _mapper.getChildren(parentTermID);
        List<Integer> descendants = new ArrayList<Integer>();

        for (int child : children)  {
            // recursively get the children
            descendants.addAll(getTermDescendants(child));
            // for detecting the circular parent child relationship
            if (descendants.contains(child)) {
                throw new CircularDependencyException("Invalid circular parent id", String.valueOf(child));
            } else {
                descendants.add(child);
            }
        }
        return descendants;
    }

    /**
     * Soft delete: the term row is disabled with "N" rather than removed, which restoreTermImpl
     * depends on.
     */
    private QueryResult deleteTermImpl(Term term, String userId) {
        final int termID = term.id;

        // a published term can't be deleted while it is a draft or while it has a draft
        if (term.hasPublished) {
            if (term.isDraft) {
                return new QueryResult(30, "Can't delete a draft term", termID);
            } else if(term.hasDraft) {
                return new QueryResult(31, "Can't delete term that has a draft", termID);
            }
        }

        // Unlock runs before disabling. A failed unlock is returned with its own code, but with
        // data replaced by the term id.
        QueryResult unlockResult = unlock(termID, userId, false);
        if (unlockResult.code != 0) {
            unlockResult.data = termID;
            return unlockResult;
        }

        setPendingDelete(termID, false);
        int rowsUpdated = _mapper.updateTermEnabled(termID, "N");
        // When no row was disabled, workflow reset and contact notification are both skipped.
        if(rowsUpdated == 0) {
            return new QueryResult(7, "No rows updated", termID);
        }
        else {
            // delete from workflow if exists
            if (term.workflowInstanceID != null) {
                _taskDAO.resetWorkflowEx(term.id, term.workflowInstanceID);
            }

            // notify the contacts that the term has been deleted
            _contactDAO.notifyTermContacts(
                termID,
                getLocalizedMessage("Term.Deleted.Subject.fmt", term.name),
                getLocalizedMessage("Term.Deleted.Message.fmt", term.name),
                userId,
                false);

            return QueryResult.createSuccessResult(termID);
        }
    }

    /**
     * The name check uses the term's old parent, so a restored term never shares an active name
     * with a sibling. Codes: 5 when no disabled term has this id, 1 when the name is taken, 7 when
     * no row was enabled.
     */
    private QueryResult restoreTermImpl(final int termID, final int termParentID) {
        QueryResult result = new QueryResult();
        // check to see if there is already a enabled term with the same name
        String termName = _mapper.getDisabledTermName(termID);
        if(termName == null) {
            result.code = 5;
            result.message = "Term not found";
            result.data = termID;
        }
        else if(_mapper.isTermNameUsed(termName, termParentID)) {
            result.code = 1;
            result.message = "Active name already exists.";
            result.data = termID;
        }
        else {
            int rowsUpdated = _mapper.updateTermEnabled(termID, "Y");
            if(rowsUpdated == 0) {
                result.code = 7;
                result.message = "No rows updated";
                result.data = termID;
            }
            else {
                // if the term has a parent, but it no longer exists, then make this a root term.
                if (termParentID != 0 && !_mapper.doesTermExist(termParentID)) {
                    _mapper.updateParentID(termID, 0);
                } else {
                    _mapper.updateParentID(termID, termParentID);
                }
                result.code = 0;
                result.message = "Success";
                result.data = termID;
                publishTermToRelationships(termID, true);
            }
        }

        return result;
    }

    /**
     * Both the term row and the given version row are unlocked.
     */
    private void unlockImpl(int termID, int termVersionID) {
        _mapper.unlockTerm(termID);
        _mapper.unlockTermVersion(termVersionID);
    }

    private QueryResult verifyCorrectVersionIsLockedByUser(MbTermVersion current, int updateVersionID, String userId) {
        return verifyCorrectVersionIsLockedByUser(current.termVersionID, updateVersionID, current.lockedByID, userId);
    }

    private QueryResult verifyCorrectVersionIsLockedByUser(Term current, int updateVersionID, String userId) {
        return verifyCorrectVersionIsLockedByUser(current.versionID, updateVersionID, current.lockedByID, userId);
    }

    /**
     * The version check comes first (code 2), then the lock owner (code 15).
     */
    private QueryResult verifyCorrectVersionIsLockedByUser(int currentVersionID, int updateVersionID, String currentLockedByID, String userId) {
        if (currentVersionID != updateVersionID)
            return new QueryResult(2, "Incorrect term version", null);

        return verifyVersionIsLockedByUser(currentLockedByID, userId);
    }

    /**
     * A null lock owner never matches, so an unlocked version fails with code 15.
     */
    private QueryResult verifyVersionIsLockedByUser(String lockedByID, String userId) {
        if (lockedByID != null && lockedByID.equals(userId))
            return QueryResult.createSuccessResult();

        return new QueryResult(15, "Term version not locked by specified account", userId);
    }

    private QueryResult verifyUserId(String userId) {
        if (userId == null) {
            return new QueryResult(11, "User id not specified", null);
        }

        return QueryResult.createSuccessResult();
    }

    /**
     * The new version number is one above current, so version 3 yields 4. It starts enabled and
     * locked by its creator, with lock and create dates set to the same instant.
     */
    private MbTermVersion createVersion(MbTermVersion current, String versionLabel, String userId) {
        Date now = new Date();

        MbTermVersion newVersion = new MbTermVersion();
        newVersion.termID      = current.termID;
        newVersion.termName    = current.termName;
        newVersion.version     = current.version + 1;
        newVersion.label       = versionLabel;
        newVersion.isEnabled   = "Y";
        newVersion.isActive    = current.isActive;
        newVersion.scope       = current.scope;
        newVersion.createdByID = userId;
        newVersion.isLocked    = "Y";
        newVersion.lockedByID  = userId;
        newVersion.lockedDate  = now;
        newVersion.createDate  = now;

        _mapper.insertTermVersion(newVersion);

        return newVersion;
    }

    /**
     * Copies attributes, attribute values and items from one version to another.
     */
    private void copyVersion(int sourceVersionID, int targetVersionID) {
        _itemAttributeMapper.copyItemAttributeVersions(sourceVersionID, targetVersionID);
        _itemAttributeMapper.copyItemAttributeValueVersions(sourceVersionID, targetVersionID);
        _itemAttributeMapper.copyItemVersions(sourceVersionID, targetVersionID);
    }

    /**
     * The last TYPE and ITEM_GUID attributes win. Without a GUID no lookup is made, and null is
     * returned with a warning.
     */
    private Resource toResource(TermItem item) {
        String id   = null;
        String type = null;

        for (TermItemAttribute attribute : item.getAttributes()) {
            if ("TYPE".equals(attribute.name))
                type = attribute.value;
            else if ("ITEM_GUID".equals(attribute.name))
                id = attribute.value;
        }

        Resource resource = id != null ? _relationDAO.getResource(type, null, id) : null;
        if (resource == null)
            _logger.warn("att" + "empt to update relationship failed: type=" + type + " object id=" + id);
        return resource;
    }

    /**
     * The item name is read only when adding. The link resource and the term are joined or
     * separated with relationship type "A".
     */
    private void updateLinkRelationship(Resource termResource, TermItem item, boolean add) {
        String id   = null;
        String name = null;
        for (TermItemAttribute attribute : item.getAttributes()) {
            if ("ITEM_GUID".equals(attribute.name))
                id = attribute.value;

            else if (add && "ITEM_NAME".equals(attribute.name))
                name = attribute.value;
        }

        Resource resource = id != null ? _relationDAO.getResource("Link.BDN", name, id) : null;
        if (resource == null) {
            _logger.warn("att" + "empt to update link relationship failed: object id=" + id);
        } else {
            List<Resource> resources = new ArrayList<Resource>(1);
            resources.add(termResource);

            if (add)
                _relationDAO.addRelationships(resource, "A", resources);
            else
                _relationDAO.removeRelationships(resource, "A", resources);
        }
    }

    /**
     * Any context outside this fixed set counts as associated, including null.
     */
    private boolean isAssociatedItem(String context) {
        return
            !"DF_STATUS".equals(context)             &&
            !"DF_IMPORTANCE".equals(context)         &&
            !"DF_DESCRIPTION".equals(context)        &&
            !"DF_REQUIREMENTS".equals(context)       &&
            !"DF_LINKS".equals(context)              &&
            !"DF_COMMON_ATTRIBUTES".equals(context)  &&
            !"DF_CUSTOM".equals(context);
    }

    /**
     * Removes one item of one version from all three tables.
     */
    private void deleteItemVersionsAndValueVersions(int termVersionID, int itemID) {
        _itemAttributeMapper.deleteItemFromIAVR(termVersionID, itemID);
        _itemAttributeMapper.deleteItemFromIAVV(termVersionID, itemID);
        _itemAttributeMapper.deleteItemFromITVR(termVersionID, itemID);
    }

    /**
     * Returns one result per input id, removals first and then additions, each in input order.
     * labelsToAdd is indexed in step with termIDsToAdd, so it must be non-null and at least as
     * long whenever termIDsToAdd is given.
     */
    private QueryResult[] updateRelatedTermsForTermImpl(int                          termID,
                                                        int[]                        termIDsToRemove,
                                                        int[]                        termIDsToAdd,
                                                        String[]                     labelsToAdd,
                                                        String                       userId,
                                                        Resource                     termResource) {

        List<Resource> termResourceList = new ArrayList<Resource>(1);
        if (termResource != null)
            termResourceList.add(termResource);

        List<Resource>    relatedTermResources;
        List<QueryResult> results = new ArrayList<QueryResult>();

        // The relationship service is updated from both ends: each old related term drops its link
        // to this term here, and this term drops all its links in one batch afterwards.
        if (termIDsToRemove != null) {
            relatedTermResources = new ArrayList<Resource>();

            for (int removeID : termIDsToRemove) {
                QueryResult result = new QueryResult();
                result.data = removeID;

                if (removeID == 0) {
                    _logger.error("Attempt to remove all related terms which is no longer supported.  removeTermId == 0");
                    result.code = 5;
                    result.message = "Term with id 0 does not exist";
                }
                else
                if(_mapper.areTermsRelated(termID, removeID)) {
                    if (termResource != null) {
                        Resource oldResource = _relationDAO.getResource("Term.BDN", null, _relationDAO.toResourceID(removeID));
                        if (oldResource != null) {
                            relatedTermResources.add(oldResource);

                            _relationDAO.removeRelationships(oldResource, "A", termResourceList);
                        }
                    }

                    _mapper.removeRelatedTermAssociation(termID, removeID);
                    result.code    = 0;
                    result.message = "Success";
                }

                results.add(result);
            }

            if (relatedTermResources.size() > 0) {
                _relationDAO.removeRelationships(termResource, "A", relatedTermResources);
                relatedTermResources.clear();
            }
        }

        RelationshipModel model = new RelationshipModel(termResource);

        // A null termResource still changes the database associations, but skips the relationship
        // service and the contact notification.
        if (termIDsToAdd != null) {

            for (int i = 0;i < termIDsToAdd.length;i++) {
                int    addID = termIDsToAdd[i];
                String label = labelsToAdd[i];

                QueryResult result = new QueryResult();
                result.data = addID;

                if (termID == addID) {
                    result.message = String.format("Cannot relate a term to itself.");
                    result.code    = 26;

                } else if (label != null && label.length() > 100) {
                    result.message = "Relationship label exceeds maximum length of 100";
                    result.code    = 76;

                } else if (!termExists(addID)) {
                    result.message = String.format("Invalid input parameters supplied (%d)", addID);
                    result.code = 11;
                }
                else {
                    if (termResource != null) {
                        Resource relatedTermResource = _relationDAO.getResource("Term.BDN", null, _relationDAO.toResourceID(addID));
                        if (relatedTermResource != null) {
                            Relationship relationship = new Relationship(relatedTermResource, "A");
                            if (label != null) {
                                relationship.setAttribute("Label", label);
                            }
                            model.addRelationship(relationship);
                        }
                    }

                    // Adding a term that is already related only replaces its label, so repeated
                    // ids never insert duplicate associations.
                    if (!_mapper.areTermsRelated(termID, addID))
                        _mapper.insertRelatedTermAssociation(termID, addID, label);
                    else
                        _mapper.updateRelatedTermLabel(termID, addID, label);

                    result.code    = 0;
                    result.message = "Success";
                }

                results.add(result);
            }
        }

        // All new relationships go to the service in one call, and only when at least one related
        // resource was found.
        if (termResource != null) {
            if (model.getRelationships().size() > 0) {
                _relationDAO.addRelationships(model);
            }

            // notify the contacts that the term has been updated
            _contactDAO.notifyTermContacts(
                termID,
                getLocalizedMessage("Term.Updated.Subject.fmt", _mapper.getTermName(termID)),
                getLocalizedMessage("Term.RelatedTermsUpdated.Message"),
                userId,
                false);
        }


        return results.toArray(new QueryResult[results.size()]);
    }

    /**
     * Order matters: the new draft version is created, the current version's attributes, values
     * and items are copied into it, and only then is the old version unlocked. Updates are applied
     * to the new version alone.
     */
    private QueryResult incrementDraftVersionImpl(TermUpdate termUpdate, TermType termType, int currTermVersionID, int minorVersion, String userId) {
        MbTermVersion newDraftTermVersion = createVersionImplEx(termUpdate.id, termUpdate.versionLabel, userId, termUpdate.version, minorVersion, true);

        copyVersion(currTermVersionID, newDraftTermVersion.termVersionID);

        _mapper.unlockTermVersion(currTermVersionID);

        QueryResult qr = updateAttributesNoRelSvc(termUpdate, termType, newDraftTermVersion.termVersionID, userId, _defaultItemAttributeMapperProxy);
        // A failed attribute update goes to DAOUtil.throwIf instead of being returned with term
        // data.
        DAOUtil.throwIf(qr);

        qr.data = getTermFromVersionImpl(newDraftTermVersion.termID, newDraftTermVersion.termVersionID);
        return qr;
    }

    /**
     * versionID 0 means the term's current version. termID 0 skips the check that the version
     * belongs to the term. A missing term or version gives null, while a version of another term
     * throws.
     */
    private Term getTermFromVersionImpl(int termID, int versionID) {
        MbTerm currentTerm = null;
        if (versionID == 0) {
            // get current version
            MbTermVersion currentTermVersion = _mapper.getCurrentTermVersionDetails(termID);
            if (currentTermVersion == null) {
                _logger.debug("TermDAO.getTermFromVersionImpl() - termID: {} doesn't exist; returning null", termID);
                return null;
            }
            versionID = currentTermVersion.termVersionID;
        }
        currentTerm = _mapper.getTermVersion(versionID);
        if (currentTerm == null) {
            _logger.debug("TermDAO.getTermFromVersionImpl() - versionID: {} doesn't exist; returning null", versionID);
            return null;
        }
        if (termID != 0 && currentTerm.termID != termID) {
            throw new RuntimeException(String.format("Term version [id: %d] doesn't belong to term [id: %d]", versionID, termID));
        }

        return populateTerm(currentTerm);
    }

	private Term getTermFromVersionImpl(int termID, int majorVersion,
			int minorVersion) {
		int resolvedTermID = termID;
		// A minor version above zero means the term ID is looked up as a draft. If no draft is
		// found, resolvedTermID stays 0 and the method returns null.
		if (minorVersion > 0) {
			// a minor version means a draft
			resolvedTermID = 0;
			QueryResult qr = getDraftTermId(termID);
			if (qr.succeeded()) {
				resolvedTermID = toIntDataValue(qr);
			}
		}
		Term term = null;
		if (resolvedTermID > 0) {
			MbTerm currentTerm = _mapper.getEnabledTermByVersionNum(
					resolvedTermID, majorVersion, minorVersion);
			if (currentTerm == null) {
				return null;
			} else if (currentTerm.termID != resolvedTermID) {
				throw new RuntimeException(String.format(
						"Term version number [%d.%d] doesn't belong to term [id: %d]", majorVersion,
						minorVersion, resolvedTermID));
			}
			term = populateTerm(currentTerm);
		}
		return term;
	}

	/**
	 * Deletes every row tied to the term, children first and the DGOBJS row last, so nothing is
	 * left pointing at a missing term. It always returns success with the term ID, so mapper
	 * failures can surface only as exceptions.
	 */
	private QueryResult purgeImpl(int termID) {
		// get value IDs
		List<Integer> itavIDs = _itemAttributeMapper
				.getItemAttributeValueIDsByTermID(termID);
		// delete values
		_itemAttributeMapper.deleteFromIAVVByTerm(termID);
		if (itavIDs != null) {
			for (int itavID : itavIDs) {
				_itemAttributeMapper.deleteFromITAV(itavID);
			}
		}
		// delete version related records
		List<Integer> versions = _mapper.getAllVersionsForTerm(termID);
		_itemAttributeMapper.deleteIAFromIAVRByTerm(termID);
		for (int versionID : versions) {
			_mapper.deleteIdFromTable("DGIAVR", "DG_OVID", versionID);
			_mapper.deleteIdFromTable("DGITVR", "DG_OVID", versionID);
			_mapper.deleteIdFromTable("DGOVR", "DG_ID", versionID);
		}

		// delete tables pointing to this term
		_itemAttributeMapper.deleteFromIAByTerm(termID);
		_mapper.deleteIdFromTable("DGNOTS", "DG_OID", termID);
		_mapper.deleteIdFromTable("DGOACC", "DG_OID", termID);
		_mapper.deleteIdFromTable("DGOTGS", "DG_OID", termID);
		_mapper.deleteIdFromTable("DGOAS", "DG_OID", termID);
		// DGOAS is cleared in both columns, so associations where this term is on either side are
		// removed.
		_mapper.deleteIdFromTable("DGOAS", "DG_ROID", termID);
		_mapper.deleteIdFromTable("DGIT", "DG_OID", termID);
		
		// reset children
		_mapper.resetParentIDForChildren(termID);
		
		// delete term
		_mapper.deleteIdFromTable("DGOBJS", "DG_ID", termID);

		return QueryResult.createSuccessResult(Integer.valueOf(termID));
	}

	/**
	 * Only valid on a succeeded result, since unboxing null data throws NullPointerException.
	 */
	private static int toIntDataValue(QueryResult qr) {
		return (Integer) qr.data;
	}

	private static Term toTermDataValue(QueryResult qr) {
		return (Term) qr.data;
	}

	public QueryResult getWorkflowID(int id) {
		QueryResult qr = getTermImplEx(id, false);
		if (qr.succeeded()) {
			Term term = toTermDataValue(qr);
			qr.data = term.workflowInstanceID;
			// An empty ID on a draft is read from its real term instead. If that lookup fails, the
			// failed result is returned.
			if (StringUtils.isEmpty(term.workflowInstanceID)) {
				// may be draft, so get real term ID
				if (term.isDraft) {
					qr = getTermImplEx(term.realTermID, false);
					if (qr.succeeded()) {
						term = toTermDataValue(qr);
						qr.data = term.workflowInstanceID;
					}
				}
			}
		}
		return qr;
	}

	public QueryResult updateWorkflowID(int id, String workflowID) {
		QueryResult qr = getTermImplEx(id, false);
		if (qr.succeeded()) {
			Term term = toTermDataValue(qr);
			int rowsAffected = _mapper.updateWorkflowID(id, workflowID);
			_logger.debug("Changed term workflow ID to {}, rows affected={}, where id={}", new Object[]{workflowID, rowsAffected, id});
			// The workflow ID is copied to the draft/real counterpart so both rows agree. If the
			// counterpart lookup fails, that failure is ignored, and qr still holds the term, not
			// a row count.
			if (term.isDraft) {
				// may be draft, so get real term ID
				QueryResult qrGetRealTermId = getRealTermId(id);
				if (qrGetRealTermId.succeeded()) {
					int realTermId = toIntDataValue(qrGetRealTermId);
					rowsAffected = _mapper.updateWorkflowID(realTermId, workflowID);
					_logger.debug("Changed term workflow ID to {}, rows affected={}, where id={}", new Object[]{workflowID, rowsAffected, realTermId});
				}
			} else if (term.hasDraft) {
				// if the term has a draft, its workflow ID is updated too
				QueryResult qrGetDraftId = getDraftTermId(id);
				if (qrGetDraftId.succeeded()) {
					int draftId = toIntDataValue(qrGetDraftId);
					rowsAffected = _mapper.updateWorkflowID(draftId, workflowID);
					_logger.debug("Changed term workflow ID to {}, rows affected={}, where id={}", new Object[]{workflowID, rowsAffected, draftId});
				}
			}
		}
		return qr;
	}
	
	public QueryResult[] publishTermsToRelationships(int[] ids) {
		// Results line up with ids by index, and each term is fully republished.
		QueryResult[] results = new QueryResult[ids.length];
		for (int i = 0; i < ids.length; i++) {
			results[i] = publishTermToRelationships(ids[i], true);
		}
		return results;
	}

	public QueryResult getCurrentTermVersionList(int[] termIDs) {
		List<MbTermVersion> termVersions = _mapper
				.getCurrentTermVersionDetailsList(toList(termIDs));
		// Returns code 5, with the requested IDs as data, only when no versions at all are found.
		// A partial match still succeeds.
		if (termVersions == null || termVersions.isEmpty()) {
			return new QueryResult(5,
					"Term versions for term ids not found", termIDs);
		}
		return QueryResult.createSuccessResult(termVersions
				.toArray(new MbTermVersion[termVersions.size()]));
	}

	public Map<String, QueryResult> create(Map<String, TermCreate> termCreateMap) {
		Map<String, QueryResult> qrMap = new HashMap<String, QueryResult>(
				termCreateMap.size());
		// One caching proxy is shared by the whole batch, so attribute data looked up once is
		// reused for later terms.
		ItemAttributeMapperProxy itemAttributeMapperProxy = new CachedDataItemAttributeMapperProxy(
				_itemAttributeMapper);
		for (Map.Entry<String, TermCreate> termCreateEntry : termCreateMap
				.entrySet()) {
			TermCreate termCreate = termCreateEntry.getValue();
			QueryResult qr = createInsertOnlyImpl(termCreate.name,
					termCreate.versionLabel, termCreate.parentID,
					termCreate.termType, termCreate.userId,
					termCreate.createDate, "D", 1, 0, true,
					itemAttributeMapperProxy);
			if (qr.succeeded()) {
				// The version row returned on success is replaced with a minimal Term carrying
				// only id and parentID.
				MbTermVersion termVer = (MbTermVersion) qr.data;
				Term term = new Term();
				term.id = termVer.termID;
				term.parentID = termCreate.parentID;
				qr.data = term;
				if (termCreate.processRelationships) {
					// add resource to relationships
					String termResourceId = _relationDAO
							.toResourceID(termVer.termID);
					Resource termResource = _relationDAO.getResource(
							"Term.BDN", termCreate.name, termResourceId);
					termResource.setAttribute("OPEN_URL",
							getTermDeepLinkUrl(termVer.termID));
					// The old parent is 0 because a new term has no prior parent; child paths are
					// not updated since a new term has none.
					updateParentInRelationships(termVer.termID, termResource,
							0, termCreate.parentID, false);
				}
			}
			qrMap.put(termCreateEntry.getKey(), qr);
		}
		return qrMap;
	}

	public Map<TermUpdateEx, QueryResult> update(
			Collection<TermUpdateEx> termUpdateList) {
		_performanceProfiler.start();
		try {
			long startTime = System.currentTimeMillis();
			ItemAttributeMapperProxy itemAttributeMapperProxy = new CachedDataItemAttributeMapperProxy(
					_itemAttributeMapper);
			Map<TermUpdateEx, QueryResult> qrs = new HashMap<TermUpdateEx, QueryResult>(
					termUpdateList.size());
			// Each term is locked before its update. The lock is released only when the update
			// succeeds, using the version ID returned in qr.data. A failed update leaves the lock
			// held.
			for (TermUpdateEx termUpdate : termUpdateList) {
				lockImpl(termUpdate.id, termUpdate.versionID,
						termUpdate.userId, new Date());
				QueryResult qr = updateImpl(termUpdate, termUpdate.termType,
						termUpdate.userId, termUpdate.notifyTermContacts,
						termUpdate.processRelationships,
						itemAttributeMapperProxy);
				if (qr.succeeded()) {
					unlockImpl(termUpdate.id, (Integer) qr.data);
				}
				qrs.put(termUpdate, qr);
			}
			long endTime = System.currentTimeMillis();
			DAOUtil.profilerLogger.trace("inside TermDAO.updateTerm={}", (endTime - startTime));
			return qrs;

		} finally {
			// The profiler is stopped in finally so a failed update still ends the measurement.
			_performanceProfiler.stop();
		}
	}

	public Map<TermUpdateRelated, QueryResult> updateRelatedTermsForTerms(
			Collection<TermUpdateRelated> termUpdateRelatedColl,
			boolean updateRelSvc) {
		Map<TermUpdateRelated, QueryResult> resultMap = new HashMap<TermUpdateRelated, QueryResult>(
				termUpdateRelatedColl.size());
		for (TermUpdateRelated termUpdateRelated : termUpdateRelatedColl) {
			Object value = updateRelatedTermsForTermCommon(
					termUpdateRelated.termID,
					termUpdateRelated.termIDsToRemove,
					termUpdateRelated.termIDsToAdd,
					termUpdateRelated.labelsToAdd, termUpdateRelated.userId,
					updateRelSvc);
			if (value instanceof QueryResult) {
				resultMap.put(termUpdateRelated, (QueryResult) value);
			} else {
				// Every element is stored under the same key, so the first failure, or else the
				// last result of the array, stays in the map.
				QueryResult[] results = (QueryResult[]) value;
				for (QueryResult result : results) {
					resultMap.put(termUpdateRelated, result);
					if (result.failed()) {
						break;
					}
				}
			}
		}
		return resultMap;
	}

	public String getTermDeepLinkUrl(int id) {
		// For id 42 this gives "[SASBusinessData]#termID=42&module=BusinessData".
		return String.format("[SASBusinessData]#termID=%s&module=%s", id,
				"BusinessData");
	}

	private QueryResult publishTermToRelationships(int id, boolean all) {
		QueryResult qr = null;
		Term term = getTermFromVersionImpl(id, 0);
		if (term == null) {
			qr = new QueryResult(5, "Term not found", id);
		} else {
			qr = publishTermToRelationships(term, all);
		}
		return qr;
	}

	private QueryResult publishTermToRelationships(Term term, boolean all) {
		// use existing resource if there is one
		Resource termResource = _relationDAO.getResource("Term.BDN",
				term.name, term.resourceID);
		if (termResource == null) {
			_logger.warn("Unable to create relationships resource for "
					+ term.name + " (" + term.resourceID + ")");
			return new QueryResult(25,
					"Unable to create term resource", term.id);
		}

		// With all set, every relationship is wiped and rebuilt: parent, children, tags, contacts
		// and related terms. Without it, only links and associated items are refreshed. In both
		// cases the result is success once a resource exists; a missing resource gives code 25.
		if (all) {
			// remove all existing relationships
			removeAllRelationships(termResource);
		} else {
			// only remove associated objects and links if we're not adding all relationships
			removeRelatedLinksAndItemsFromRelationships(term, termResource);
		}
		// set openURL
		termResource
				.setAttribute("OPEN_URL", getTermDeepLinkUrl(term.id));

		if (all) {
			// update parentID
			updateParentInRelationships(term.id, termResource, 0,
					term.parentID, false);

			// update children
			updateChildrenInRelationships(term.id, termResource);

			// update tags
			_tagDAO.publishRelatedTagsToRelationships(term.id, termResource);
			
			// update contacts
			_contactDAO.publishRelatedContactsToRelationships(term.id, termResource);
			
			// update related terms
			publishRelatedTermsToRelationships(term.id, termResource);
		}
		// update links and items
		publishRelatedLinksAndItemsToRelationships(term, termResource);
		return QueryResult.createSuccessResult(Integer.valueOf(term.id)); // always
																					// success
	}

	private void removeAllRelationships(Resource termResource) {
		_relationDAO.removeAllRelationships(termResource);
		// need to remove ref in related links
		List<Relationship> relationships = _relationDAO.getRelationships(
				termResource, "A",
				RelationshipDirection.FROM, "Link.BDN");
		if (relationships == null) {
			return;
		}
		List<Resource> termResourceList = new ArrayList<Resource>(1);
		termResourceList.add(termResource);
		for (Relationship relationship : relationships) {
			_relationDAO.removeRelationships(relationship.getResource(),
					relationship.getRelationshipType(), termResourceList);
		}
	}

	private void updateParentInRelationships(int termID,
			Resource termResource, int oldParentID, int newParentID,
			boolean updateChildPaths) {

		// A parent ID of 0 means no parent, so no relationship is removed or added for it. A
		// missing new-parent resource is only logged, and the path is still set.
		if (termResource == null) {
			return;
		}

		List<Resource> termResourceList = new ArrayList<Resource>(1);
		termResourceList.add(termResource);

		// remove relationship from current parent
		if (oldParentID != 0) {
			Resource parentResource = _relationDAO.getResource(
					"Term.BDN", null,
					_relationDAO.toResourceID(oldParentID));
			if (parentResource != null) {
				_relationDAO.removeRelationships(parentResource,
						"P", termResourceList);
			}
		}
		// add relationship to new parent
		if (newParentID != 0) {
			Resource parentResource = _relationDAO.getResource(
					"Term.BDN", null,
					_relationDAO.toResourceID(newParentID));
			if (parentResource == null) {
				_logger.warn("Resource for new parent term not found: "
						+ newParentID);
			} else {
				_relationDAO.addRelationships(parentResource,
						"P", termResourceList);
			}
		}
		// set path
		String path = generatePath(newParentID);
		termResource.setAttribute("SYSTEM.PATH", path);
		_relationDAO.updateResource(termResource);

		// set path for children
		if (updateChildPaths) {
			// Children get the parent path plus this term's label. For example, path "Root" and
			// label "Sales" give "Root/Sales".
			path = new StringBuilder(path).append('/')
					.append(termResource.getLabel()).toString();
			updatePathForChildrenTerms(termID, path);
		}
	}

	/**
	 * Recurses depth first. Each level appends the child's name, so a grandchild under
	 * "Root/Sales" and child "EU" gets "Root/Sales/EU". Descendants are still visited when a child
	 * has no resource.
	 */
	private void updatePathForChildrenTerms(int parentID, String path) {
		Term[] childTerms = getTermChildrenInfo(parentID);
		for (Term childTerm : childTerms) {
			Resource childTermResource = _relationDAO.getResource(
					"Term.BDN", childTerm.name, childTerm.resourceID);
			if (childTermResource != null) {
				childTermResource.setAttribute("SYSTEM.PATH", path);
				_relationDAO.updateResource(childTermResource);
			}
			updatePathForChildrenTerms(childTerm.id,
					new StringBuilder(path).append('/').append(childTerm.name).toString());
		}
	}

	private void updateChildrenInRelationships(int parentID,
			Resource parentResource) {

		// get term resource for each child
		List<Integer> childIDs = _mapper.getChildren(parentID);
		// Only adds child relationships and never removes stale ones. Children without a resource
		// are skipped, and the rest go in one call.
		List<Resource> childResources = new ArrayList<Resource>(childIDs.size());
		for (int childID : childIDs) {
			Resource childResource = _relationDAO.getResource(
					"Term.BDN", null,
					_relationDAO.toResourceID(childID));
			if (childResource != null) {
				childResources.add(childResource);
			}
		}
		if (!childResources.isEmpty()) {
			_relationDAO.addRelationships(parentResource,
					"P", childResources);
		}
	}

	private void publishRelatedTermsToRelationships(int termId,
			Resource termResource) {

		List<Integer> relatedTermIds = _mapper.getRelatedTermIDsForTerm(termId);

		// update term with related terms
		RelationshipModel model = new RelationshipModel(termResource);
		for (int relatedTermId : relatedTermIds) {
			Resource relatedTermResource = _relationDAO.getResource(
					"Term.BDN", null,
					_relationDAO.toResourceID(relatedTermId));
			if (relatedTermResource != null) {
				Relationship relationship = new Relationship(
						relatedTermResource, "A");
				String label = _mapper.getRelatedTermLabel(termId,
						relatedTermId);
				// A Label attribute is set only when a label is stored for the pair.
				if (label != null) {
					relationship.setAttribute("Label", label);
				}
				model.addRelationship(relationship);
			}
		}

		if (!model.getRelationships().isEmpty()) {
			_relationDAO.addRelationships(model);
		}
	}

	private void publishRelatedLinksAndItemsToRelationships(Term term,
			Resource termResource) {
		// update relationships with links and items
		List<Resource> relatedResources = new ArrayList<Resource>();
		// Links are updated one at a time, while associated items are collected and added together
		// under "A".
		for (TermItem item : term.getItems()) {
			if ("DF_LINKS".equals(item.contextType)) {
				updateLinkRelationship(termResource, item, true);
			} else if (isAssociatedItem(item.contextType)) {
				Resource resource = toResource(item);
				if (resource != null) {
					relatedResources.add(resource);
				}
			}
		}
		if (!relatedResources.isEmpty()) {
			_relationDAO.addRelationships(termResource,
					"A", relatedResources);
		}
	}

	private void removeRelatedLinksAndItemsFromRelationships(Term term,
			Resource termResource) {
		// remove links and items from relationships
		List<Resource> relatedResources = new ArrayList<Resource>();
		// Mirrors the publish step, removing the same links and associated items.
		for (TermItem item : term.getItems()) {
			if ("DF_LINKS".equals(item.contextType)) {
				updateLinkRelationship(termResource, item, false);
			} else if (isAssociatedItem(item.contextType)) {
				Resource resource = toResource(item);
				if (resource != null) {
					relatedResources.add(resource);
				}
			}
		}
		if (!relatedResources.isEmpty()) {
			_relationDAO.removeRelationships(termResource,
					"A", relatedResources);
		}
	}

	private QueryResult restoreTermToLastPublishedImpl(int draftTermId,
			String userId) {
		QueryResult qr = validateLockedStatus(draftTermId, userId);
		if (qr.succeeded()) {
			qr = getRealTermFromDraftId(draftTermId, false);
			if (qr.succeeded()) {
				Term realTerm = toTermDataValue(qr);
				// Restoring needs a published source; otherwise the result has code 28. On success
				// the draft is purged, the real term's scope is set to "P", and the returned data
				// becomes the real term.
				if (!realTerm.hasPublished) {
					qr = new QueryResult(
							28,
							"Draft term has no published source term");
				} else {
					qr = purgeImpl(draftTermId);
					DAOUtil.throwIf(qr);
					_mapper.updateTermScope(realTerm.id, "P");
					qr.data = getTerm(realTerm.id);

					_contactDAO.notifyTermContacts(
							realTerm.id,
							getLocalizedMessage(
									"Term.VersionRestored.Subject.fmt",
									realTerm.name),
							getLocalizedMessage(
									"Term.RestoreToLastPublished.Message.fmt",
									realTerm.name),
							userId, false);
				}
			}
		}

		return qr;
	}

	/**
	 * Returns code 5 when rootTermId is not positive. Descendants are purged one at a time and the
	 * loop stops at the first failure. The root draft is discarded only when every descendant
	 * succeeded. Because of throwIf, a normal return always carries success.
	 */
	private QueryResult discardDraftAndDescendants(int rootTermId,
			String userId) {

		QueryResult qr = new QueryResult(5,
				"Invalid term id");
		try {
			if (rootTermId > 0) {
				qr = QueryResult.createSuccessResult();
				// get descendants
				List<Integer> descendants = getTermDescendants(rootTermId);
				// purge descendants
				for (int termId : descendants) {
					qr = validateLockedStatus(termId, userId);
					if (qr.succeeded()) {
						qr = purgeImpl(termId);
					}
					if (qr.failed()) {
						// error occurred
						break;
					}
				}
				if (qr.succeeded()) {
					qr = discardDraft(rootTermId, userId);
				}
			}
			DAOUtil.throwIf(qr);
		} catch (CircularDependencyException e) {
			QueryResult qrForException = toQueryResult(rootTermId, e);
			DAOUtil.throwDAORuntimeException(qrForException);
		}
		return qr;
	}

	private QueryResult discardDraft(int draftTermId, String userId) {

		QueryResult qr = validateLockedStatus(draftTermId, userId);
		if (qr.succeeded()) {
			qr = getRealTermFromDraftId(draftTermId, false);
			if (qr.succeeded()) {
				Term realTerm = toTermDataValue(qr);
				// Only drafts whose source term was never published (version 0) can be discarded.
				// Otherwise the result has code 11.
				if (realTerm.version != 0) {
					qr = new QueryResult(
							11,
							"Draft term has a published source term");
				} else {
					// purge the draft and its source term
					qr = purgeImpl(draftTermId);
					if (qr.succeeded()) {
						qr = purgeImpl(realTerm.id);
					}
					// throw an exception if there's a failure
					DAOUtil.throwIf(qr);

					// reset term workflow status
					if (realTerm.workflowInstanceID != null) {
						_taskDAO.resetWorkflowEx(realTerm.id,
								realTerm.workflowInstanceID);
					}

					qr.data = realTerm.id;
				}
			}
		}

		return qr;
	}

	private Boolean isInDeleteWorkflow(int termId) {
		boolean isInWF = false;
		MbBasicTerm basicDraftTerm = _mapper.getBasicTermInfo(termId);
		// A term with no basic info counts as not in a delete workflow.
		if (basicDraftTerm != null) {
			isInWF = DAOConstants.isTrue(basicDraftTerm.isPendingDelete);
		}
		return isInWF;
	}

    // ---------------------------------------------------------------------------------------------------------------
    private Integer getParentDraftId(int termDraftId)
    {
        // Get the parent of the draft term (if any) and return the
        // draft term of that parent (if any).
        QueryResult qr;
        qr = getTermParentId(termDraftId);
        if (qr.succeeded())
        {
            // Get the ID of the parent
            int parentId = toIntDataValue(qr);
            if (parentId > 0)
            {
                // Get the ID of the parent draft (if one exists)
                QueryResult draftQr = getDraftTermId(parentId);
                if (draftQr.succeeded())
                    return toIntDataValue(draftQr);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------------------------------
    private int[] reorderUnpublishedParentsFirst(int[] draftIds)
    {
        /*
        Reorders an array of draft term IDs so that the draft of a parent term (if present in the array) always
        appears before the drafts of its child terms.
        */
        final int[] draftIdsCopy = Arrays.copyOf(draftIds, draftIds.length);
        // The copy is sorted so Collections.binarySearch can find a parent in sortedDrafts, and
        // removing entries keeps the list sorted. Each ID leaves sortedDrafts exactly once, by
        // pollFirst or by remove, so the loop ends even if parent links form a cycle. Example:
        // [30, 10, 20], where 10's parent draft is 20 and 20's is 30, becomes [30, 20, 10].
        final LinkedList<Integer> sortedDrafts = new LinkedList<>();
        final List<Integer> resultList = new ArrayList<>();
        final Deque<Integer> pendingChildren = new ArrayDeque<>();

        Arrays.sort(draftIdsCopy);
        for (int draftId : draftIdsCopy)
            sortedDrafts.add(draftId);

        // Get all the items and their parents.
        Integer next = sortedDrafts.pollFirst();
        while (next != null)
        {
            final Integer parentId = getParentDraftId(next);
            // A negative index means either that there is no parent draft or that the parent draft
            // is not among the IDs still waiting. A parent already emitted or already in the chain
            // is no longer in the list, so it counts as absent.
            int parentIndex = (parentId != null) ? Collections.binarySearch(sortedDrafts, parentId) : -1; // -1 = no parent
            if (parentIndex >= 0)
            {
                // Parent term exists in the passed array.
                pendingChildren.addFirst(next);
                next = parentId;
                sortedDrafts.remove(parentIndex); // Remove parent from sortedDrafts list and iterate from the top again.
            }
            else
            {
                // Parent term does not exist in the passed array.
                resultList.add(next);
                // Append the children that were waiting for this term.
                while (!pendingChildren.isEmpty())
                    resultList.add(pendingChildren.removeFirst());
                // Fetch first item again
                next = sortedDrafts.pollFirst();
            }
        }

        // The result has one entry per input ID.
        return ArrayUtils.toPrimitive(resultList.toArray(new Integer[0]));
    }

    // ---------------------------------------------------------------------------------------------------------------
    private boolean hasUnpublishedParent(int termId)
    {
        // A term whose parent lookup fails or has no parent (ID not above 0) is treated as having
        // no unpublished parent.
        QueryResult qr;
        qr = getTermParentId(termId);
        if (qr.succeeded())
        {
            int parentId = toIntDataValue(qr);
            if (parentId > 0)
                return isUnpublishedTerm(parentId, 20, "Parent term not found");
        }
        return false;
    }

    // ---------------------------------------------------------------------------------------------------------------
    /** Returns "true" if the term has never been published or is not found, "false" if it has been published */
    private boolean isUnpublishedTerm(int termId, int notFoundErrorCode, String notFoundErrorMsg)
    {
        // Only the first returned row is examined. A term that is missing or not enabled counts as
        // unpublished.
        List<MbTerm> lit = _mapper.getEnabledTermsInfo(Collections.singletonList(termId));
        if (lit != null && lit.size() > 0)
        {
            Term parentTerm = lit.get(0).toTermInfo();
            return (!parentTerm.hasPublished);
        }
        return true;
    }

    // ---------------------------------------------------------------------------------------------------------------
    private Term[] concat(Term[] termsArr, List<Term> termsList)
    {
        int arrLength = termsArr.length;
        int listSize = termsList.size();

        Term[] terms = new Term[arrLength + listSize];

        System.arraycopy(termsArr, 0, terms, 0, arrLength);

        for (int i = arrLength; i < arrLength + listSize; i++)
            terms[i] = termsList.get(i - arrLength);

        return terms;
    }

    // ---------------------------------------------------------------------------------------------------------------
    private static String toEmptyIfNull(String s)
    {
        return (s == null) ? "" : s;
    }

    // ---------------------------------------------------------------------------------------------------------------
    private static String toIdString(BasicTerm basicTerm)
    {
        String name = toEmptyIfNull(basicTerm.name);
        return name + "(" + basicTerm.id + ")";
    }

    // ---------------------------------------------------------------------------------------------------------------
    private QueryResult toQueryResult(int termId, CircularDependencyException e)
    {
        // Code 23 marks a circular dependency. data carries the term ID that was being processed.
        QueryResult qr = new QueryResult();
        qr.code = 23;
        qr.message = e.toString();
        qr.data = termId;
        return qr;
    }

    // ---------------------------------------------------------------------------------------------------------------
    private QueryResult getEnabledTermType(int termTypeID)
    {
        return getTermType(termTypeID, true);
    }

    // ---------------------------------------------------------------------------------------------------------------
    /* Returns the term type from TermTypeDAO. Fails if it is not found or, when enabledOnly is set,
       if it is disabled.
    */
    private QueryResult getTermType(int termTypeID, boolean enabledOnly)
    {
        // A missing type (code 5) is reported before a disabled one (code 49). A disabled type
        // fails only when enabledOnly is set.
        TermType tt = _termTypeDAO.getTermType(termTypeID);
        if (tt == null)
            return new QueryResult(5, "Term type not found", termTypeID);
        else if (!tt.isEnabled && enabledOnly)
            return new QueryResult(49, "Term type is disabled", termTypeID);
        return QueryResult.createSuccessResult(tt);
    }

    // ---------------------------------------------------------------------------------------------------------------
    /**
     * Creates a term and its first version, both locked by the given user.
     * @param unlockAfterCreation If false, table records must be unlocked after insertTermTypeInfoForTermVer() is called.
     */
    private QueryResult createInsertOnlyImpl(String name,
            String versionLabel,
            int parentID,
            TermType termType,
            String userId,
            Date createDate,
            String objectType,
            int version,
            int minorVersion,
            boolean unlockAfterCreation,
            ItemAttributeMapperProxy itemAttributeMapperProxy)
    {
        // The name is trimmed before validation, so leading and trailing spaces are neither
        // checked nor stored.
        name = (name != null) ? name.trim() : null;

        QueryResult result = QueryResult.createSuccessResult();

        result = validateNameAndParent(name, parentID, true);
        if (result.failed())
            return result;

        Date now = new Date();
        MbBasicTerm term = new MbBasicTerm();
        term.parentID = parentID;
        term.name = name;
        term.typeID = termType.id;
        term.type = objectType;
        term.isEnabled = "Y";
        term.isActive = "Y";
        term.scope = "P";

        // Lock the term as it is inserted.
        term.isLocked = "Y";
        // term.termID is read from the object after this insert, so the insert must fill in the
        // generated key. termVersionID is used the same way after insertTermVersion.
        _mapper.insertTerm(term);

        MbTermVersion termVer = new MbTermVersion();
        termVer.termID = term.termID;
        termVer.version = version;
        termVer.minorVersion = minorVersion;
        termVer.label = versionLabel;
        termVer.isEnabled = "Y";
        termVer.isActive = "Y";
        termVer.scope = "P";

        // Lock the term version as it is inserted.
        termVer.isLocked = "Y";
        termVer.lockedByID = userId;
        // The lock date is the current time. The creation date is the caller's createDate, which
        // may differ.
        termVer.lockedDate = now;
        termVer.createdByID = userId;
        termVer.createDate = createDate;
        _mapper.insertTermVersion(termVer);

        result = insertTermTypeInfoForTermVer(termType, term.termID, termVer.termVersionID,
            userId, itemAttributeMapperProxy);

        // When requested, the unlock runs even if the template rows failed to insert. On failure
        // the result carries the insert's code and no version data.
        if (unlockAfterCreation)
        {
            unlockImpl(term.termID, termVer.termVersionID);
        }

        if (result.succeeded())
            result.data = termVer;

        return result;
    }

    // ---------------------------------------------------------------------------------------------------------------
    /**
     * Inserts item and item attribute rows for the given a term version. This methods inserts attribute value
     * based on the following conditions: 1. if a common attribute textual value has singleValueText then that is
     * copied to the ITAV table 2. if a common attribute TemplateItemAttributeValue (i.e. Template_Displayed_Value /
     * Template_Hidden_Value / Common_Displayed Value / Common_Hidden_Value) then that is copied to the ITAV table 3.
     * if not then TIAV.TIAV_IDs for that TIA are copied to ITAVV table
     * @param termType TermType.
     * @param termId term.termID.
     * @param termVersionID term Version ID.
     * @param userId User ID.
     * @return QueryResult
     */
    private QueryResult insertTermTypeInfoForTermVer(TermType termType, int termId, int termVersionID, String userId,
        ItemAttributeMapperProxy itemAttributeMapperProxy)
    {
        _performanceProfiler.start();
        try
        {
            int termTypeId = termType.id;
            int termTypeVersionId = termType.versionID;

            QueryResult result = QueryResult.createSuccessResult();
            // ============================== Insert TIV table records ============

            // --[2] : Get list of simplified items (distinct item_id) for this term type from TI
            int defaultAttributeID = _itemAttributeMapper.getDefaultAttributeID("D");
            List<Integer> itemIDs = itemAttributeMapperProxy.getItemIDsForTemplate(termTypeId, defaultAttributeID);

            for (int itemID : itemIDs)
            {
                // --> Insert the item version record for the term version
                int count = _itemAttributeMapper.isCommonAttributeTextType(itemID);
                int numRowsUpdated = _itemAttributeMapper.insertItemVersion(termVersionID, itemID);

                // Each insert runs only if the previous one wrote a row. itemAttribID stays -1
                // only when the item version insert wrote nothing, and then the steps that use it
                // are skipped.
                int itemAttribID = -1;
                if (numRowsUpdated > 0)
                {
                    // --> Get the item attribute (distinct) from the TIA table based on the item_attrib_id that was inserted
                    itemAttribID = _itemAttributeMapper.getItemAttributeIDForVersionableValue(itemID);
                    // --> Insert the item attribute version record.from the input
                    numRowsUpdated = _itemAttributeMapper.insertItemAttributeVersion(termVersionID, itemAttribID);
                }

                if (numRowsUpdated > 0)
                {
                    // --> If it is a common attribute value then copy the singleValueText/TIAV based valueText
                    if (count > 0)
                    {
                        String defaultStringValue = null;
                        // Retrieve the default value from the term type version
                        defaultStringValue = _itemAttributeMapper.getItemAttributeValue(termTypeVersionId, itemAttribID);
                        // --> Insert the items from the simplified list in the term_item_attribute_value table
                        DAOObjectId newItavID = new DAOObjectId();
                        _itemAttributeMapper.insertItemAttributeValue(newItavID, defaultStringValue);
                        // --> Insert the items from the simplified list in the term_item_attribute_value_version table
                        numRowsUpdated = _itemAttributeMapper.insertItemAttributeValueVersion(termVersionID, newItavID.id, itemAttribID);
                    }
                    else
                    {
                        // Select itav_id from term_item_attribute_value based on the parent_id & item_attrib_id
                        // from TIA table. There may be one or more values
                        List<Integer> itemAttributeValueIDs = itemAttributeMapperProxy.getItemAttributeValueIDs(termTypeVersionId, itemAttribID);
                        // If the template holds no value IDs, numRowsUpdated keeps the count from
                        // the attribute version insert, so an empty value list is not a failure.
                        if (CollectionUtils.isNotEmpty(itemAttributeValueIDs))
                        {
                            // --> Insert the items from the simplified list in the term_item_attribute_value_version table
                            numRowsUpdated = _itemAttributeMapper.insertItemAttributeValueVerRows(termVersionID, itemAttribID, itemAttributeValueIDs);
                        }
                    }
                }
                // A zero count marks the whole result as failed with code 5, but the remaining
                // items are still processed.
                if (numRowsUpdated == 0)
                {
                    result.code = 5;
                }
            }
            // Add the term type's default contacts to the term
            if (result.succeeded())
                addDefaultContacts(termType, termId, userId);
            return result;
        }
        finally
        {
            _performanceProfiler.stop();
        }
    }

    // ---------------------------------------------------------------------------------------------------------------
    private void lockImpl(int termID, int termVersionID, String userId, Date lockDate)
    {
        _mapper.lockTerm(termID);
        _mapper.lockTermVersion(termVersionID, userId, lockDate);
    }

    // ---------------------------------------------------------------------------------------------------------------
    private QueryResult updateImpl(TermUpdate termUpdate,
        TermType termType,
        String userId,
        boolean notifyTermContacts,
        boolean processRelationships,
        ItemAttributeMapperProxy itemAttributeMapperProxy)
    {
        _performanceProfiler.start();
        try
        {
            // Order matters here. The caller must hold the lock on termUpdate.versionID. A new
            // version is created and filled from the current one, and only then is the old version
            // unlocked and the update applied to the new one.
            MbTermVersion currentVersion = null;
            QueryResult result = getCurrentTermVersion(termUpdate.id);

            if (result.succeeded())
            {
                currentVersion = (MbTermVersion) result.data;
                result = verifyCorrectVersionIsLockedByUser(currentVersion, termUpdate.versionID, userId);
            }
            if (result.succeeded())
            {
                MbTermVersion newVersion = createVersion(currentVersion, termUpdate.versionLabel, userId);
                int newTermVersionID = newVersion.termVersionID;

                copyVersion(currentVersion.termVersionID, newTermVersionID);
                // The old version is unlocked before attributes are updated. If the update fails,
                // the old version stays unlocked and the new version keeps whatever rows were
                // written.
                _mapper.unlockTermVersion(currentVersion.termVersionID);

                result = processRelationships ? updateAttributes(termUpdate, termType, newTermVersionID, userId, itemAttributeMapperProxy)
                    : updateAttributesNoRelSvc(termUpdate, termType, newTermVersionID, userId, itemAttributeMapperProxy);
                if (result.failed())
                {
                    // TODO: Undo the entire update
                    _logger.debug("Update to termVersionID: {} failed on call to updateAttributes with result: {}.",
                        termUpdate.versionID, result.code);
                    _logger.debug("Attempting to delete to termVersionID: {}", termUpdate.versionID);
                }
                // The debug lines above run before the result is handed to DAOUtil.throwIf.
                // Contacts are notified only after that call returns for a successful result.
                DAOUtil.throwIf(result);
                // On success, data holds the new version ID and no longer the MbTermVersion.
                result.data = newTermVersionID;
                if (notifyTermContacts)
                    _contactDAO.notifyTermContacts(termUpdate.id,
                            getLocalizedMessage("Term.Updated.Subject.fmt", currentVersion.termName),
                            DAOUtil.fromVersionLabel(termUpdate.versionLabel),
                            userId, false);
                _logger.debug("Update to termVersionID: {} - success", termUpdate.versionID);
            }
            return result;
        }
        finally
        {
            _performanceProfiler.stop();
        }
    }

    // ---------------------------------------------------------------------------------------------------------------
    private QueryResult updateAttributes(TermUpdate termUpdate, TermType termType, int newVersionID, String userId,
        ItemAttributeMapperProxy itemAttributeMapperProxy)
    {
        Resource termResource = _relationDAO.getResource("Term.BDN", null, _relationDAO.toResourceID(termUpdate.id));
        return updateAttributes(termUpdate, termType, newVersionID, userId, termResource, itemAttributeMapperProxy);
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Updates the attributes without maintaining relationships.
    private QueryResult updateAttributesNoRelSvc(TermUpdate termUpdate, TermType termType,
        int newVersionID, String userId, ItemAttributeMapperProxy itemAttributeMapperProxy)
    {
        _performanceProfiler.start();
        try
        {
            Resource termResource = null;
            return updateAttributes(termUpdate, termType, newVersionID, userId, termResource, itemAttributeMapperProxy);
        }
        finally
        {
            _performanceProfiler.stop();
        }
    }

    // ---------------------------------------------------------------------------------------------------------------
    /**
     * @param termUpdate The updated items, keyed by context.
     * @param newVersionID new term version to be updated.
     * @param userId User name
     * @return QueryResult indicating success or failure.
     */
    private QueryResult updateAttributes(TermUpdate termUpdate, TermType termType,
        int newVersionID, String userId, Resource termResource, ItemAttributeMapperProxy itemAttributeMapperProxy)
    {
        _performanceProfiler.start();
        try
        {
            // Lists to collect relationship Resources.
            List<Resource> removeRelationshipResources = new ArrayList<Resource>();
            List<Resource> addRelationshipResources = new ArrayList<Resource>();

            int termID = termUpdate.id;
            int templateID = termUpdate.typeID;

            QueryResult result = QueryResult.createSuccessResult();

            // Look up the term type if none was given.
            if (termType == null)
            {
                result = getTermType(termUpdate.typeID, false);
                if (result.failed())
                {
                    return result;
                }
                termType = (TermType) result.data;
            }

            int templateVersionID = termType.versionID;

            // Get all of the items (non-relationship) associated with this version of the Term.
            // We need all of the term item IDs if this is not being called from updateAttributesNoRelSvc()
            // as each term item ID is used as a relationship target.
            List<MbTermItem> termItems = (termResource != null) ?
                _mapper.getTermVersionItems(newVersionID, null) :
                _mapper.getTermVersionItemsIdsOnly(newVersionID, null);

            // Builds a map (keyed by the context type) so we can replace items
            Map<String, List<MbTermItem>> itemsMap = new HashMap<>();
            if (termItems != null)
            {
                for (MbTermItem termItem : termItems)
                {
                    List<MbTermItem> tiList = itemsMap.get(termItem.contextType);
                    if (tiList == null)
                    {
                        tiList = new ArrayList<>();
                        itemsMap.put(termItem.contextType, tiList);
                    }
                    tiList.add(termItem);
                }
            }

            // Get all of the item IDs (non-relationship) for this termTypeID
            List<MbTermItem> templateItems = _mapper.getSimplifiedTemplateItem(templateID, newVersionID);
            Map<String, List<MbTermItem>> templateItemsMap = new HashMap<>();
            if (templateItems != null)
            {
                for (MbTermItem templateItem : templateItems)
                {
                    List<MbTermItem> tiList = templateItemsMap.get(templateItem.contextType);
                    if (tiList == null)
                    {
                        tiList = new ArrayList<>();
                        templateItemsMap.put(templateItem.contextType, tiList);
                    }
                    tiList.add(templateItem);
                }
            }

            // Delete all rows from TERM_VERSION_ITEM..., TERM_ITEM_ATTRIBUTE..., and TERM_ITEM_ATTRIBUTE_VALUE... for
            // the version being updated for the passed (updated) Map.
            for (String context : termUpdate.updateItems.keySet())
            {
                boolean isAssociatedItem = isAssociatedItem(context);
                boolean isTemplatedItem = itemAttributeMapperProxy.isTemplateItem(templateID, context);
                if (!isTemplatedItem)
                {
                    // Get "current" items so that we have a list to delete from.
                    List<MbTermItem> items = itemsMap.get(context);
                    if (items != null)
                    {
                        for (MbTermItem item : items)
                        {
                            // Delete attribute versions for the item version.
                            deleteItemVersionsAndValueVersions(newVersionID, item.itemID);
                            // Old associated items are only collected here. Their relationships
                            // are removed after the loop, before the new ones are added, so an
                            // item that is both removed and re-sent ends up associated.
                            if (termResource != null)
                            {
                                if (isAssociatedItem)
                                {
                                    // Collect relationship resources.
                                    Resource resource = toResource(item.toTermItem());
                                    if (resource != null)
                                        removeRelationshipResources.add(resource);
                                }
                                else if ("DF_LINKS".equals(context))
                                    updateLinkRelationship(termResource, item.toTermItem(), false);
                            }
                        }
                    }
                }
                else
                {
                    List<MbTermItem> templateTermItems = templateItemsMap.get(context);
                    if (templateTermItems != null)
                    {
                        for (MbTermItem ti : templateTermItems)
                        {
                            deleteItemVersionsAndValueVersions(newVersionID, ti.itemID);
                        }
                    }
                }

                for (Object t : termUpdate.updateItems.get(context))
                {
                    TermItem termItem = (TermItem) t;

                    // If an item ID is less than 0, we need to insert this item into the item table before inserting
                    // it into the item version table.
                    if (termItem.id < 0)
                    {
                        _itemAttributeMapper.insertItem(termItem, termID, 0, termItem.contextType, null, userId, null);
                        _itemAttributeMapper.insertItemVersion(newVersionID, termItem.id);
                    }
                    else if (_itemAttributeMapper.getObjectVersionItemIdCount(newVersionID, termItem.id) == 0)
                    {
                        _itemAttributeMapper.insertItemVersion(newVersionID, termItem.id);
                    }

                    for (TermItemAttribute attr : termItem.getAttributes())
                    {
                        // Insert Item Attribute and Attribute Value Versions
                        Integer attributeID = _itemAttributeMapper.getAttributeID(attr.name);

                        // An unknown attribute name is logged and skipped. It does not fail the
                        // update.
                        if (attributeID != null)
                        {
                            DAOObjectId itemAttributeID = new DAOObjectId(_itemAttributeMapper.getItemAttributeID(termItem.id, attributeID));
                            DAOObjectId itemAttributeValueID = new DAOObjectId(attr.valueID);

                            boolean insertIntoITAV = false;

                            if (!isTemplatedItem)
                            {
                                if (itemAttributeID.id == null)
                                {
                                    // If the item attribute does not exist for the item, insert it
                                    // ... no values are inserted at this level.
                                    _itemAttributeMapper.insertItemAttribute(itemAttributeID, termItem.id, attributeID);
                                }
                                insertIntoITAV = true;
                            }
                            else
                            {
                                // If we are dealing with a non-common text value template, do not insert
                                // values into the ITAV table / values will be copied from the template version if they
                                // already exist, or inserted by the client.
                                if (_itemAttributeMapper.isCommonAttributeTextType(termItem.id) > 0)
                                {
                                    // we get the ITAV_ID from ITAV table where iav id = ?
                                    // and tiaid = ?.
                                    itemAttributeValueID.id = _itemAttributeMapper.
                                        getItemAttributeValueID(termUpdate.versionID, itemAttributeID.id, null);
                                }
                                else
                                {
                                    itemAttributeValueID.id = attr.valueID;
                                }

                                // If this item attribute does not exist in the item attribute table, we shouldn't be
                                // allowed to continue.
                                if (itemAttributeValueID.id == null)
                                {
                                    result.code = 16;
                                    result.message = "Invalid item_attribute_id/item_attribute_value_id association";
                                    return result;
                                }

                                String rendererType = _itemAttributeMapper.getItemAttributeValueValue(templateVersionID, "RENDERER", termItem.id);
                                if (rendererType == null)
                                {
                                    result.code = 5;
                                    result.message = "Renderer value or parent item / parent item attribute not found";
                                    return result;
                                }

                                /* Only insert text values from client. */
                                if (rendererType.equals("SINGLELINETEXT")
                                    || rendererType.equals("MULTILINETEXT")
                                    || rendererType.equals("RICHTEXT")
                                    || rendererType.equals("URL")
                                    || rendererType.equals("DATE")
                                    || rendererType.equals("BOOLEAN")
                                    || rendererType.equals("VALUETEXT")
                                ) {
                                    insertIntoITAV = true;
                                }
                            }

                            _itemAttributeMapper.insertItemAttributeVersion(newVersionID, itemAttributeID.id);
                            // insertItemAttributeValue gets the DAOObjectId itself, and its id is
                            // what the following value version row references.
                            if (insertIntoITAV)
                                _itemAttributeMapper.insertItemAttributeValue(itemAttributeValueID, attr.value);

                            _itemAttributeMapper.insertItemAttributeValueVersion(newVersionID, itemAttributeValueID.id, itemAttributeID.id);
                        }
                        else
                        {
                            _logger.warn("Unknown attribute name = '{}'", attr.name);
                        }
                    }

                    // Updated items that are resources may need to be associated with the main term.
                    if (termResource != null)
                    {
                        if (isAssociatedItem)
                        {
                            Resource resource = toResource(termItem);
                            if (resource != null)
                                addRelationshipResources.add(resource);
                        }
                        else if ("DF_LINKS".equals(context))
                            updateLinkRelationship(termResource, termItem, true);
                    }
                }
            }

            if (termResource != null)
            {
                if (!removeRelationshipResources.isEmpty())
                {
                    _relationDAO.removeRelationships(termResource, "A", removeRelationshipResources);
                }
                if (!addRelationshipResources.isEmpty())
                {
                    _relationDAO.addRelationships(termResource, "A", addRelationshipResources);
                }
            }
            // Any code set earlier that did not return is overwritten, so reaching here always
            // reports success.
            result.code = 0;
            result.message = "Success";
            return result;
        }
        finally
        {
            _performanceProfiler.stop();
        }
    }

    // ---------------------------------------------------------------------------------------------------------------
    public boolean[] doTermsExist(int[] termIDs)
    {
        // An empty input returns early without calling the mapper.
        if (termIDs.length == 0)
            return new boolean[0];

        List<Integer> termIDsList = toList(termIDs);
        List<MbBasicTerm> terms = _mapper.getBasicTermInfoList(termIDsList);
        Map<Integer, MbBasicTerm> map = new HashMap<>(terms.size());
        // Only rows of type "D" or "d" count as existing. IDs of any other type, or not returned
        // at all, give false. Duplicate IDs each get their own result.
        for (MbBasicTerm term : terms)
        {
            // For now, we only need to worry about terms and drafts to establish if a term exists.
            if ("D".equals(term.type) || "d".equals(term.type))
                map.put(term.termID, term);
        }
        boolean[] results = new boolean[termIDs.length];
        for (int i = 0; i < termIDs.length; i++)
        {
            results[i] = map.containsKey(termIDs[i]);
        }
        return results;
    }

    // ---------------------------------------------------------------------------------------------------------------
    private TermType[] getTermTypes()
    {
        // The timing is only logged at debug level. It does not affect the returned types.
        long start = System.currentTimeMillis();
        TermType[] termTypes = _termTypeDAO.getTermTypes();
        long end = System.currentTimeMillis();
        _logger.debug("_termTypeDAO.getTermTypes ({}) ms time = {}", length(termTypes), end - start);
        return termTypes;
    }

    /**
     * getPagedTermsInfo sets these fields before execute. Start then advances across repeated
     * calls.
     */
    private abstract class AbstractPagedQuery {

        String userId;                                  // who the query is running for
        Integer start;                                  // zero based index to start the results at
        Integer limit;                                  // max number of results
        TermSortFieldId sortField;                      // field to sort on
        boolean descending;                             // should sort be descending or ascending
        String collation;                               // What collation to sort on

        Map<String, Boolean> _isWorkflowParticipantCache;

        abstract List<MbFlatTerm> execute();

        /**
         * This predicate tests to see if the term is visible to the user of this query.
         * Workflow participation lookups are cached per workflow id.
         *
         * @param term  term under test
         * @return true if the term is visible.
         */
        boolean isTermVisible(MbFlatTerm term) {
            if (userId == null
                    || term.isDeletePending
                    || StringUtils.isEmpty(term.workflowId)) {

                // No user restriction, delete pending, or no workflow: the term is visible.
                return true;
            }

            // A term without a draft last modified by this user is visible.
            if (!term.hasDraft && userId.equals(term.modifiedById)) {
                return true;
            }

            // Consult the workflow service to see if the user is a past or present participant.

            Boolean isWorkflowParticipant = _isWorkflowParticipantCache == null ? null :
                                                    _isWorkflowParticipantCache.get(term.workflowId);
            // A null here means the workflow has not been asked yet. A stored false is a real
            // answer and must stay distinct from null.
            if (isWorkflowParticipant == null) {
                isWorkflowParticipant = _workFlowSvc.isPastOrPresentParticipant(term.workflowId, userId);
                if (_isWorkflowParticipantCache == null) {
                    _isWorkflowParticipantCache = new HashMap<>();
                }
                _isWorkflowParticipantCache.put(term.workflowId, isWorkflowParticipant);
            }

            // The cache lives as long as this query object, so the paging loop reuses each
            // workflow's answer across all its batches. This branch is reached only for terms with
            // a workflow id, not delete pending, and not a draft-free term last modified by this
            // user.
            return term.hasDraft == !isWorkflowParticipant;
        }
    }

    /**
     * The mapper call is timed for debug logging. The list is returned unchanged.
     */
    private List<MbTerm> findTermsByName(boolean caseInsensitive, String likeSearchText) {
        long start = System.currentTimeMillis();
        List<MbTerm> terms = _mapper.findTermsByName(caseInsensitive, likeSearchText);
        long end = System.currentTimeMillis();
        _logger.debug("_mapper.findTermsByName ({}) ms time = {}", size(terms), end - start);
        return terms;
    }

    private List<MbTerm> findTermsByAttributeValues(boolean caseInsensitive, String likeSearchText,
                                                  List <Integer> valueIdList) {

        _logger.debug("valueIdList.size={}", size(valueIdList));

        long start = System.currentTimeMillis();
        List<MbTerm> terms = _mapper.findTermsByAttributeValues(caseInsensitive, likeSearchText, valueIdList);
        long end = System.currentTimeMillis();
        _logger.debug("_mapper.findTermsByAttributeValues ({}) ms time = {}", size(terms), end - start);
        return terms;
    }

    private List<MbTerm> findTermsByNotes(boolean caseInsensitive, String likeSearchText) {
        long start = System.currentTimeMillis();
        List<MbTerm> terms = _mapper.findTermsByNotes(caseInsensitive, likeSearchText);
        long end = System.currentTimeMillis();
        _logger.debug("_mapper.findTermsByNotes ({}) ms time = {}", size(terms), end - start);
        return terms;
    }

    /**
     * The backslash is escaped first so the escapes added for _ and % are not doubled. Example:
     * "a_b" becomes "a\_b" for an exact match, or "%a\_b%" otherwise. A null searchText throws.
     */
    private String formatSearchString(boolean matchExact, String searchText) {
        // Before applying the wildcards, escape any that occur in the search text
        String escapedSearchText = searchText.replace("\\", "\\\\")
                                             .replace("_", "\\_")
                                             .replace("%", "\\%");

        return matchExact ? escapedSearchText : "%" + escapedSearchText + "%";   // SQL "like" wildcards
    }

    /**
     * A null collection counts as 0 so the debug logging cannot throw.
     */
    private int size(Collection<?> collection) {
        return (collection == null) ? 0 : collection.size();
    }

    /**
     * A null array counts as 0.
     */
    private <T> int length(T[] array) {
        return (array == null) ? 0 : array.length;
    }

    /**
     * Fetch the desired page of terms, sorted as requested.   Terms the user may not read or see
     * are filtered out.
     *
     * @param query the query object to execute to get the desired terms
     * @param start a the (zero-based) index of the first term in the desired page
     * @param limit the desired page size; effectively treated as a maximum
     * @param sort the property on which to sort the results
     * @return the desired terms.
     */
    private Term[] getPagedTermsInfo(final AbstractPagedQuery query, Integer start, Integer limit, TermSortInformation[] sort) {

        /*
         * Candidate terms are queried in batches and filtered in memory (permissions and visibility)
         * until the desired number of terms is collected or the candidates are exhausted.
         */

        double PAD_FACTOR = 1.1;                            // pad limit to minimize paging calls

        boolean canViewAllDrafts = Capability.VIEW_ANOTHER_USERS_DRAFTS.currentUserHasCapability();
        // A null userId turns off the draft restriction in isTermVisible. It is also the value
        // passed to the mappers.
        query.userId = canViewAllDrafts ? null : DAOUtil.getCurrentUserId();
        query.start = start;
        setSortFields(query, sort);

        // Without a limit everything is fetched in one pass, so 64 is only a starting capacity.
        List<MbFlatTerm> results = Lists.newArrayListWithCapacity((limit != null) ? limit : 64);

        while (true) {

            Integer remaining = (limit != null) ? (limit - results.size()) : null;
            // The request is padded so that terms dropped by filtering are less likely to force
            // another call. Example: limit 20 with 5 terms kept gives remaining 15, and ceil(15 *
            // 1.1) = 17 rows are requested.
            query.limit = (limit != null) ? (int) Math.ceil(remaining * PAD_FACTOR) : null;

            long msStart = System.currentTimeMillis();
            final List<MbFlatTerm> queryResults = query.execute();
            _logger.debug("{} ms time = {}", query.getClass(), System.currentTimeMillis() - msStart);

            // A null start means the first batch began at zero, so later batches need a number to
            // add to.
            if (query.start == null){
                query.start = 0;
            }
            // The start advances by the raw batch size, not the kept count. The next batch must
            // begin after every row already read, including the ones that were filtered out.
            query.start += queryResults.size();
            // filterTerms caps the kept terms at remaining, so results never grows past limit.
            results.addAll(filterTerms(queryResults, remaining, query));

            // Keep this order. When limit is null, query.limit is also null, and the first test
            // stops the third from unboxing it.
            boolean done = (limit == null)                              // fetch all the terms, or
                    || (results.size() >= limit)                        // got the desired number of terms, or
                    || (queryResults.size() < query.limit);             // no more terms to fetch.
            if (done) {
                break;
            }
        }
        return populateFlatTerms(results);
    }

    /**
     * Screen out terms that should not be visible to the user.  In live mode includes only those terms
     * to which the user has read permission; the query's visibility check is applied in all cases.
     * At most the remaining number of terms is returned.
     *
     * @param terms candidate terms.
     * @param remaining maximum number of terms to return, or null for no maximum.
     * @param query the query whose visibility check is applied.
     * @return the visible terms.
     */
    private List<MbFlatTerm> filterTerms(List<MbFlatTerm> terms, Integer remaining, AbstractPagedQuery query) {

        // The same empty list is returned as is, and the caller only adds it to its results.
        if (terms.isEmpty()) {
            return terms;
        }

        if (liveMode()) {                                                // filter out terms without read permission
            Set<ObjectIdentity> filteredIdentities = getAuthorizedIdentities(terms, "read");
            // The size is capped by the number of authorized terms, which is the most that can be
            // kept. The loop stops as soon as n terms are collected.
            final int n = (remaining != null) ? Math.min(remaining, filteredIdentities.size()) : filteredIdentities.size();
            List<MbFlatTerm> filteredTerms = Lists.newArrayListWithCapacity(n);

            for (MbFlatTerm term : terms) {
                // The permission test comes first, so the workflow service is consulted only for
                // readable terms.
                if (filteredIdentities.contains(Term.getIdentity(term.id))
                        && query.isTermVisible(term)) {

                    filteredTerms.add(term);
                    if (filteredTerms.size() >= n) {
                        break;
                    }
                }
            }
            return filteredTerms;
        }

        // If not live, then only apply the visibility check

        final int n = (remaining != null) ? Math.min(remaining, terms.size()) : terms.size();
        List<MbFlatTerm> filteredTerms = Lists.newArrayListWithCapacity(n);

        for (MbFlatTerm term : terms) {
            if (query.isTermVisible(term)) {
                filteredTerms.add(term);
                if (filteredTerms.size() >= n) {
                    break;
                }
            }
        }
        return filteredTerms;
    }

    /**
     * Live mode means no schema is set for this thread or it is the default schema. Only live mode
     * applies permission filtering.
     */
    private boolean liveMode() {
        String currentSchema = threadLocalSchema.get();
        return StringUtils.isBlank(currentSchema) || currentSchema.equals(defaultSchema.getName());
    }

    /**
     * Count the visible terms in the supplied list.  In live mode includes only those terms
     * to which the user has read permission.
     *
     * @param terms  flat attribute terms to count
     * @param userName if not null, id of the current user.
     * @return the number of visible terms.
     */
    private int countTerms(List<MbFlatTerm> terms, String userName) {

        if (terms.isEmpty()) {
            return 0;
        }

        boolean live = liveMode();
        Set<ObjectIdentity> identities = live ? getAuthorizedIdentities(terms, "read") : null;

        int n = 0;
        for (MbFlatTerm term : terms) {
            // Identities is null outside live mode, and the live test guards it.
            if (live && !identities.contains(Term.getIdentity(term.id))) {
                // Was not in the filtered set.
                continue;
            }
            // A major version of 0 is treated as a draft here. Nothing is cached, so each matching
            // term calls the workflow service.
            if (userName != null && term.majorVersion == 0 && StringUtils.isNotEmpty(term.workflowId) && !userName.equals(term.modifiedById)) {
                // Another user's draft counts only if the current user is a past or present workflow participant
                final boolean isWorkflowParticipant = _workFlowSvc.isPastOrPresentParticipant(term.workflowId, userName);
                if (!isWorkflowParticipant) {
                    continue;
                }
            }
            n++;
        }

        return n;
    }

    /**
     * Ids are gathered into a set so duplicates are checked once. The result is wrapped in a
     * HashSet for the contains lookups by callers.
     */
    private Set<ObjectIdentity> getAuthorizedIdentities(List<MbFlatTerm> terms, String permission) {
        Set<ObjectIdentity> identities = new HashSet<>(terms.size());
        for (MbFlatTerm term : terms) {
            identities.add(Term.getIdentity(term.id));
        }

        _logger.debug("Verifying permissions on {} for {}.", identities.size(), "read");

        Set<ObjectIdentity> filteredIdentities = new HashSet<>(_authSvc.filterOnPermission(identities, "read"));
        _logger.debug("{} out of {} passed the permission filter for {}.", filteredIdentities.size(), identities.size(), "read");
        return filteredIdentities;
    }

    /**
     * A null or empty sort leaves sortField and collation null and descending false, and the
     * mapper applies its default ordering. Only the first entry is used.
     */
    private void setSortFields(AbstractPagedQuery query, TermSortInformation[] sort) {
        if (ArrayUtils.isEmpty(sort)) {
            return;         // default sort field
        }

        if (sort.length > 1) {
            _logger.warn("Only one level of sorting is currently supported.");
        }

        query.sortField = sort[0].field;
        query.descending = sort[0].descending;

        // Obtain the collation string if it's needed

        if (query.sortField.isString()) {
            query.collation = _miscDAO.getCollationForLocale(LocaleContextHolder.getLocale());
        }
    }

}
