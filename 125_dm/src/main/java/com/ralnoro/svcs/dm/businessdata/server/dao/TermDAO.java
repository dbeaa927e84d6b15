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
				draftStatus.draftOwnerID = termVersion.createdByID;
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
			return true;
		}

		@Override
		public List<MbFlatTerm> execute() {
			return _pagedTermsMapper.getPagedClaimableTerms(PagedTermsFilter.Claimable, _workflowIds, start, limit, sortField, descending, collation);
		}
	}

	private class GetPagedDeletedTermsQuery extends AbstractPagedQuery {

		private GetPagedDeletedTermsQuery() {
			super();
		}

		@Override
		boolean isTermVisible(MbFlatTerm term) {
			return true;
		}

		@Override
		public List<MbFlatTerm> execute() {
			return _pagedTermsMapper.getPagedTerms(PagedTermsFilter.Deleted, null, userId, start, limit, sortField, descending, collation);
		}
	}

}
