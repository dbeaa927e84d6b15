package com.ralnoro.svcs.dm.businessdata.server.dao;

import com.ibm.icu.text.MessageFormat;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.content.relationship.client.Relationship;
import com.ralnoro.svcs.content.relationship.client.RelationshipDirection;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.dm.businessdata.client.model.BasicTerm;
import com.ralnoro.svcs.dm.businessdata.client.model.Contact;
import com.ralnoro.svcs.dm.businessdata.client.model.HistoryItem;
import com.ralnoro.svcs.dm.businessdata.client.model.Note;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Tag;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermDraftStatus;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermLockStatus;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeBusinessRole;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdate;
import com.ralnoro.svcs.dm.businessdata.server.mappers.IItemAttributeMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.ITermMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbBasicTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermItem;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermItemAttribute;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermVersion;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOConstants;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOObjectId;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;
import com.ralnoro.svcs.dm.businessdata.server.util.LockByIdTemplate;
import com.ralnoro.svcs.dm.businessdata.server.util.MapperModelUtil;
import com.ralnoro.svcs.dm.businessdata.transport.client.exception.CircularDependencyException;
import com.ralnoro.svcs.dm.workflow.client.model.WorkflowTask;
import com.ralnoro.svcs.dm.workflow.server.BusinessDataWorkflowService;
import com.ralnoro.svcs.identity.client.User;

import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * Implements ILockableByIdDAO so the injected LockByIdTemplate can call lock, unlock and
 * getLockStatus on this DAO; postConstruct sets up that back-reference.
 */
public class TermDAO extends BaseBusinessDataDAO implements ILockableByIdDAO {

    /**
     * Messages reused in failure results; getTermType pairs TERM_TYPE_NOT_FOUND with code 5 and
     * TERM_TYPE_DISABLED with code 49.
     */
    private final static String TERM_ID_NOT_FOUND = "Term id not found";

    private final static String TERM_TYPE_NOT_FOUND = "Term type not found";

    private final static String TERM_TYPE_DISABLED = "Term type is disabled";

    private final static String TERM_NOT_FOUND = "Term not found";

    /**
     * Cap for the upward walk in getTermAncestorInfoImpl: once the collected list holds more than
     * 100 entries the loop logs an error and stops, so a parent chain that loops back on itself
     * still ends.
     */
    public static final int MAX_ANCESTORS = 100;

    @Log
    private Logger _logger;

    @Autowired
    private ITermMapper _mapper;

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
    private BusinessDataWorkflowService _workFlowSvc;

    @Autowired
    private HistoryDAO _historyDAO;

    /**
     * Runs once the dependencies are injected and hands this instance to the lock template's dao
     * field, so the template's lock operations act on terms through this class.
     */
    @PostConstruct
    private void postConstruct() {
        this._termLockTemplate.dao = this;
    }

    // direct ops
    public boolean doesTermIdExist(int termID) {
        // Uses the mapper's doesTermExistAtAll query, not the doesTermExist query that termExists
        // uses.
        return this._mapper.doesTermExistAtAll(termID);
    }

    public BasicTerm[] getBasicTermInfoList() {
        return getBasicTermInfoList(null);
    }

    /**
     * Converts each MbBasicTerm in the order the mapper returns them; an empty mapper list gives
     * an empty array.
     */
    public BasicTerm[] getBasicTermInfoList(List<Integer> termIdList) {
        List<MbBasicTerm> basicTermList = this._mapper.getBasicTermInfoList(termIdList);
        BasicTerm[] basicTerms = new BasicTerm[basicTermList.size()];
        for (int i = 0; i < basicTermList.size(); i++) {
            basicTerms[i] = basicTermList.get(i).toBasicTerm();
        }
        return basicTerms;
    }

    /**
     * Builds the status from the term's current version. For a draft id, the draft's own fields
     * are reported and draftID is the id given. For a real term, draftID starts at 0 and is filled
     * only when hasDraft is set and the row loaded through getDraftTermFromRealTermId really has
     * isDraft. An unknown id returns an empty TermDraftStatus instead of a failure.
     */
    public TermDraftStatus getTermDraftStatus(int termId) {
        _logger.debug("TermDAO.getTermDraftStatus() - termId: {}", termId);
        TermDraftStatus draftStatus = new TermDraftStatus();
        Term term = getTermImpl(termId);
        if (term != null) {
            draftStatus.isDraft = term.isDraft;
            draftStatus.workflowInstanceID = term.workflowInstanceID;
            if (term.isDraft) {
                draftStatus.hasDraft = term.hasDraft;
                draftStatus.realTermID = term.realTermID;
                // Whoever last modified the draft is reported as its owner.
                draftStatus.draftOwnerID = term.modifiedByID;
                draftStatus.draftID = termId;
            } else {
                draftStatus.hasDraft = false;
                draftStatus.realTermID = termId;
                draftStatus.draftOwnerID = null;
                draftStatus.draftID = 0;
                if (term.hasDraft) {
                    QueryResult qr = getDraftTermFromRealTermId(termId);
                    if (qr.succeeded()) {
                        Term draft = toTermDataValue(qr);
                        if (draft.isDraft) {
                            draftStatus.hasDraft = true;
                            draftStatus.draftID = draft.id;
                            draftStatus.draftOwnerID = draft.modifiedByID;
                            // The real term's workflow id takes priority; the draft's workflow id
                            // is used only when the real term has none.
                            if (StringUtils.isEmpty(draftStatus.workflowInstanceID)) {
                                draftStatus.workflowInstanceID = draft.workflowInstanceID;
                            }
                        } else {
                            _logger.debug("TermDAO.getTermDraftStatus() - draftId: {} not set as isDraft = true", draft.id);
                        }
                    }
                }
            }
            if (this._logger.isDebugEnabled()) {
                this._logger.debug("draftStatus={}", DAOUtil.toString(draftStatus));
            }
        } else {
            _logger.debug("TermDAO.getTermDraftStatus() - failure: {}", TERM_ID_NOT_FOUND);
        }
        return draftStatus;
    }

    /**
     * Makes one lookup per id and keeps the input order; unknown ids give empty statuses, so the
     * output length always equals termIds.length.
     */
    public TermDraftStatus[] getTermDraftStatuses(int[] termIds) {
        ArrayList<TermDraftStatus> draftStatuses = new ArrayList<TermDraftStatus>(termIds.length);
        for (int termId : termIds) {
            draftStatuses.add(getTermDraftStatus(termId));
        }
        return draftStatuses.toArray(new TermDraftStatus[0]);
    }

    /**
     * Loads fully populated terms (items, resource ids and user names through populateTerms) for
     * every row the mapper returns, then fills each term's draft owner and workflow fields.
     */
    public Term[] getAllTerms() {
        List<MbTerm> allTermsRaw = this._mapper.getAllTermsList();

        // filter out terms without a current version
        Iterator<MbTerm> iter = allTermsRaw.iterator();
        while (iter.hasNext()) {
            MbTerm mbTerm = iter.next();
            // A termVersionID of 0 is the value tested for a missing current version; removing
            // through the iterator keeps the walk over the list valid.
            if (mbTerm.currentVersion.termVersionID == 0) {
                iter.remove();
            }
        }

        Term[] terms = populateTerms(allTermsRaw);
        // set basic term fields not set in MbTerm.toTerm()
        return setAdhocBasicTermFields(terms);
    }

    /**
     * Resolves backslash-separated name paths one level at a time. For example, the name
     * Finance\Revenue splits into Finance and Revenue: Finance is looked up with a null parent,
     * then Revenue is looked up under Finance's id. Once a level returns null, the remaining
     * levels are skipped and the name is left out of the map. Null names are ignored.
     */
    public Map<String, Integer> getTermIDsByName(String[] names) {
        Map<String, Integer> termIDsByName = new HashMap<String, Integer>();
        for (String name : names) {
            if (name != null) {
                // Pattern.quote turns the single backslash into a literal; a bare backslash is an
                // incomplete regex escape and would fail in split.
                String[] nameHierarchy = name.split(Pattern.quote("\\"));
                Integer parent = null;
                boolean start = true;
                for (String localName : nameHierarchy) {
                    // start lets the first level run with a null parent; after that, a null parent
                    // means an earlier level was not found.
                    if (start || parent != null) {
                        parent = this._mapper.getTermIDByName(localName, parent);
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

    /**
     * Returns summary rows only: populateTermsInfo uses toTermInfo, not full item loading, and
     * draft owner and workflow fields are added afterwards.
     */
    public Term[] getAllTermsInfo() {
        List<MbTerm> terms = this._mapper.getAllEnabledTermsInfo();
        return setAdhocBasicTermFields(populateTermsInfo(terms));
    }

    /**
     * Same as getAllTermsInfo, but the mapper limits the rows to one term type id.
     */
    public Term[] getTermsInfoForType(int type) {
        List<MbTerm> terms = this._mapper.getEnabledTermsInfoForTermType(type);
        return setAdhocBasicTermFields(populateTermsInfo(terms));
    }

    /**
     * Same summary form, limited by the mapper to enabled terms it selects as workflow terms.
     */
    public Term[] getAllWorkflowTermsInfo() {
        List<MbTerm> terms = this._mapper.getAllEnabledWorkflowTermsInfo();
        return setAdhocBasicTermFields(populateTermsInfo(terms));
    }

    /**
     * Same summary form, for the disabled terms the mapper returns.
     */
    public Term[] getAllDeletedTermsInfo() {
        List<MbTerm> terms = this._mapper.getAllDisabledTermsInfo();
        return setAdhocBasicTermFields(populateTermsInfo(terms));
    }

    /**
     * Returns summaries of the enabled terms among the given ids, followed by summaries of the
     * drafts whose real term is among them, each part in mapper order. Null or empty input returns
     * an empty array without any mapper call. If no enabled term matches, the draft lookup is
     * skipped.
     */
    public Term[] getTermInfo(int[] termIDs) {
        Term[] termArr = new Term[0];
        if (termIDs != null && termIDs.length > 0) {
            List<Integer> termIDsList = toList(termIDs);
            List<MbTerm> terms = this._mapper.getEnabledTermsInfo(termIDsList);
            if (CollectionUtils.isNotEmpty(terms)) {
                termArr = populateTermsInfo(terms);
                // Drafts are found by real term id, so a draft id passed in directly does not add
                // anything further.
                List<Integer> draftTermIDsList = getDraftTermIdsByMbTerms(terms);
                if (!draftTermIDsList.isEmpty()) {
                    List<MbTerm> draftTerms = this._mapper.getEnabledTermsInfo(draftTermIDsList);
                    if (!draftTerms.isEmpty()) {
                        Term[] draftTermArr = populateTermsInfo(draftTerms);
                        // add both arrays together
                        termArr = ArrayUtils.addAll(termArr, draftTermArr);
                    }
                }
            }
            // complete basic term fields not set in MbTerm.toTerm()
            setAdhocBasicTermFields(termArr);
        }
        return termArr;
    }

    /**
     * Only the first element is taken. Drafts are appended after the requested terms, so that
     * element is the requested term itself whenever it is enabled.
     */
    private Term getTermInfo(int termID) {
        Term[] terms = getTermInfo(new int[] {
            termID
        });
        return terms.length > 0 ? terms[0] : null;
    }

    /**
     * Returns the current version with full population, or null when the term has no current
     * version row.
     */
    public Term getTerm(int termID) {
        return setAdhocBasicTermFields(getTermImpl(termID));
    }

    /**
     * A versionID of 0 means the term's current version; a version that belongs to a different
     * term throws in getTermFromVersionImpl.
     */
    public Term getTermFromVersion(int termID, int versionID) {
        return setAdhocBasicTermFields(getTermFromVersionImpl(termID, versionID));
    }

    /**
     * Looks a version up by its major and minor numbers; a minorVersion above 0 is resolved
     * against the real term's draft, so callers pass the real term id even for draft versions.
     */
    public Term getTermFromVersion(int realTermID, int version, int minorVersion) {
        return setAdhocBasicTermFields(getTermFromVersionImpl(realTermID, version, minorVersion));
    }

    /**
     * Gives the same term as getTerm but goes through the version id first, and returns null
     * instead of a failure result.
     */
    public Term getCurrentTerm(int termID) {
        MbTermVersion currentTermVersion = this._mapper.getCurrentTermVersionDetails(termID);
        if (currentTermVersion == null) {
            _logger.debug("TermDAO.getCurrentTerm() - currentSuperTermID: {} doesn't exist; returning null", termID);
            return null;
        } else {
            QueryResult qr = getTermFromVersionImpl(currentTermVersion.termVersionID);
            if (qr.failed()) {
                return null;
            } else {
                return setAdhocBasicTermFields((Term) qr.data);
            }
        }
    }

    /**
     * Each id resolves to its current, fully populated version, and unknown ids are skipped. The
     * current versions of those terms' drafts are appended afterwards; for example, ids [3, 8]
     * where term 8 has draft 21 give terms 3, 8 and 21.
     */
    public Term[] getTerms(int[] termIDs) {
        List<Term> resultTerms = new ArrayList<Term>();
        // add in the terms with the requested termIDs
        for (int id : termIDs) {
            Term t = getTermFromVersionImpl(id, 0);
            if (t != null) {
                resultTerms.add(t);
            }
        }

        // populate the rest to be returned
        List<Integer> draftTermIDsList = getDraftTermIdsByTerms(resultTerms);
        for (Integer id : draftTermIDsList) {
            Term t = getTermFromVersion(id, 0);
            if (t != null) {
                resultTerms.add(t);
            }
        }
        // set basic term fields not set in MbTerm.toTerm()
        return setAdhocBasicTermFields(resultTerms.toArray(new Term[0]));
    }

    /**
     * On success, replaces the MbTermVersion payload with its termVersionID; a failure keeps code
     * 5 and the term id as data.
     */
    public QueryResult getCurrentTermVersionID(int termID) {
        QueryResult qr = getCurrentTermVersion(termID);
        if (qr.succeeded()) {
            qr.data = ((MbTermVersion) qr.data).termVersionID;
        }
        return qr;
    }

    public QueryResult create(String name, String versionLabel, int parentID, int typeID, String userId) {
        Date now = new Date();
        return create(name, versionLabel, parentID, typeID, userId, now);
    }

    /**
     * Creates a real term directly at version 1.0 with object type D and unlocks it after
     * creation; see createImpl for the checks.
     */
    public QueryResult create(String name, String versionLabel, int parentID, int typeID, String userId, Date createDate) {
        return createImpl(name, versionLabel, parentID, typeID, userId, createDate, "D", 1, 0, true);

    }

    /**
     * Same as the overload above, with the term type id fixed at 1.
     */
    public QueryResult create(String name, String versionLabel, int parentID, String userId, Date createDate) {
        return createImpl(name, versionLabel, parentID, 1, userId, createDate, "D", 1, 0, true);

    }

    /**
     * Checks the name, the parent and that the term type is enabled, then creates a
     * never-published real term plus its draft through createDraftImpl. unlockAfterCreation is
     * false, so both new rows stay locked by userId. The returned data is the draft Term.
     */
    public QueryResult createDraft(int termTypeID, String name, String versionLabel, int parentId, String userId) {
        QueryResult qr = validateNameAndParent(name, parentId);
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

    /**
     * Runs the same checks and creation as createDraft but skips setAdhocBasicTermFields on the
     * result; duplicate calls it and fills those fields itself when it finishes.
     */
    private QueryResult createDraftLocked(int termTypeID, String name, String versionLabel, int parentId, String userId) {
        QueryResult qr = validateNameAndParent(name, parentId);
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

    /**
     * Checks the update object and the user, then the term type, accepting disabled types; on
     * success the data is the TermType.
     */
    private QueryResult validateDraftUpdate(TermUpdate termUpdate, String userId) {
        if (termUpdate == null) {
            return new QueryResult(11, "Term update parameter is null", null);
        } else if (userId == null) {
            return new QueryResult(11, "User id not specified", null);
        } else {
            boolean enabledOnly = false;
            return getTermType(termUpdate.typeID, enabledOnly);
        }
    }

    /**
     * Starts a draft for a published real term that has none. The term must be at minorVersion 0
     * and have no draft (code 30) and no workflow id (code 38). termUpdate.versionID must equal
     * the current version id, and that version must be locked by userId (codes 2 or 15).
     */
    public QueryResult createInitialDraftVersion(TermUpdate termUpdate, String userId) {
        QueryResult validateResult = validateDraftUpdate(termUpdate, userId);
        if (validateResult.failed()) {
            return validateResult;
        }

        // populateTerm is false because only the version, draft, workflow and lock fields are read
        // here, so user names and the resource id are not needed.
        Term currentTerm = getTermImpl(termUpdate.id, false);
        if (currentTerm == null) {
            return new QueryResult(5, "Current term not found", termUpdate);
        } else {
            QueryResult qr = null;
            if (currentTerm.minorVersion > 0 || currentTerm.hasDraft) {
                return new QueryResult(30, "Term already in draft mode", termUpdate);
            } else if (StringUtils.isNotEmpty(currentTerm.workflowInstanceID)) {
                return new QueryResult(38, "Term in workflow", termUpdate);
            } else {
                qr = verifyCorrectVersionIsLockedByUser(currentTerm, termUpdate.versionID, userId);
                if (qr.succeeded()) {
                    qr = createInitialDraftVersionImpl(termUpdate, currentTerm.versionID, currentTerm.name, userId);
                }
                return setAdhocBasicTermFields(qr);
            }
        }
    }

    /**
     * Saves a new minor version of a draft with the same major number and minor + 1, for example
     * 2.3 becoming 2.4. It is refused when the term is pending delete (46), missing (5), not at
     * the current version locked by userId (2 or 15), or not a draft version because its
     * minorVersion is 0 (27).
     */
    public QueryResult incrementDraftVersion(TermUpdate termUpdate, String userId) {
        QueryResult validateResult = validateDraftUpdate(termUpdate, userId);
        if (validateResult.failed()) {
            return validateResult;
        } else if (isInDeleteWorkflow(termUpdate.id)) {
            return new QueryResult(46, "Term in pending delete workflow", termUpdate);
        } else {
            MbTermVersion currTermVersion = this._mapper.getCurrentTermVersionDetails(termUpdate.id);
            if (currTermVersion == null) {
                return new QueryResult(5, "Term not found", termUpdate);
            } else {
                QueryResult qr = verifyCorrectVersionIsLockedByUser(currTermVersion, termUpdate.versionID, userId);
                if (qr.succeeded()) {
                    if (currTermVersion.minorVersion == 0) {
                        return new QueryResult(27, "Term not in draft mode", termUpdate);
                    }
                    qr = incrementDraftVersionImpl(termUpdate, currTermVersion.termVersionID, currTermVersion.minorVersion + 1, userId);
                }
                if (qr.succeeded()) {
                    setAdhocBasicTermFields(qr);
                }
                return qr;
            }
        }
    }

    /**
     * Has two paths. With minorVersion above 0, the update is first saved as the draft's next
     * minor version, and that draft id is then published into its real term. Otherwise, the term
     * itself gets a new major version after checks for pending delete and an unpublished parent,
     * under a lock released in finally.
     */
    public QueryResult publish(TermUpdate termUpdate, String userId) {
        QueryResult qr = null;
        if (termUpdate.minorVersion > 0) {
            qr = incrementDraftVersion(termUpdate, userId);
            if (qr.succeeded()) {
                qr = publish(termUpdate.id, termUpdate.versionLabel, userId);
            }
            DAOUtil.throwIf(qr);

        } else if (isInDeleteWorkflow(termUpdate.id)) {
            return new QueryResult(46, "Term in pending delete workflow", termUpdate);
        } else if (hasUnpublishedParent(termUpdate.id)) {
            return new QueryResult(34, "Term's parent is not published", termUpdate);
        } else {
            boolean lockedBySelfOK = true;
            boolean updateQRData = false;
            // lockedBySelfOK is true so a caller who already holds the lock can go on. lockImpl
            // writes a lock only when userId is not already the holder, and that lock is what
            // makes updateImpl's locked-by-user check pass.
            qr = lockImpl(termUpdate.id, userId, lockedBySelfOK, false);
            if (qr.succeeded()) {
                try {
                    qr = updateImpl(termUpdate, userId);
                    DAOUtil.throwIf(qr);
                    updateQRData = true;
                    // version 0 means the term was never published, so the full relationship set
                    // is rebuilt; otherwise only link and item relationships are refreshed.
                    publishTermToRelationships(termUpdate.id, termUpdate.version == 0);
                } finally {
                    // The unlock runs in finally so the lock taken above is released even when the
                    // update or relationship step throws; an unlock failure is only logged.
                    boolean mayUnlockIfLockedByAnotherUser = false;
                    QueryResult qrUnlock = unlockImpl(termUpdate.id, userId, mayUnlockIfLockedByAnotherUser);
                    if (qrUnlock.failed()) {
                        _logger.warn("TermDAO.publish term failed to unlock termid='{}'. Returned error message='{}'", termUpdate.id, qrUnlock.message);
                    }
                    // updateQRData is set only after updateImpl succeeded, and only then is the
                    // new version id in qr.data replaced by the full Term of that version.
                    if (updateQRData) {
                        qr.data = getTermFromVersion(termUpdate.id, toIntDataValue(qr));
                    }
                }
            }
        }
        return setAdhocBasicTermFields(qr);
    }

    /**
     * Publishes a draft. It locks the real term and the draft for userId, accepting locks the
     * caller already holds, and checks the draft is at a minor version. It then rewrites the real
     * term as its next major version built from the draft's items, purges the draft, resets the
     * real term's scope to P and republishes to the relationship service. The returned data is the
     * newly published Term.
     */
    public QueryResult publish(int draftTermId, String versionLabel, String userId) {
        // Becomes true only when the real term was unlocked before this call, so a lock taken here
        // is released, either right after success or in finally; a lock the caller held beforehand
        // is left in place.
        Boolean unlockSrcTerm = false;
        String displayedLabel = versionLabel;
        int srcTermId = 0;

        if (isInDeleteWorkflow(draftTermId)) {
            return new QueryResult(46, "Term in pending delete workflow", Integer.valueOf(draftTermId));
        } else if (hasUnpublishedParent(draftTermId)) {
            return new QueryResult(34, "Term's parent is not published", Integer.valueOf(draftTermId));
        }

        QueryResult qr = verifyUserId(userId);
        // Default label when none is given; the merged draft history labels below may replace it.
        if (StringUtils.isEmpty(versionLabel)) {
            displayedLabel = "Published";
        }

        try {
            if (qr.succeeded()) {
                qr = getRealTermId(draftTermId);
                if (qr.succeeded()) {
                    srcTermId = toIntDataValue(qr);
                    qr = getLockStatusImpl(srcTermId);
                    if (qr.succeeded()) {
                        TermLockStatus lockStatus = (TermLockStatus) qr.data;
                        qr = lockImpl(srcTermId, userId, true, false);
                        if (qr.succeeded()) {
                            unlockSrcTerm = !lockStatus.isLocked;
                            qr = lockImpl(draftTermId, userId, true, false);
                        }
                    }
                }
            }
            if (qr.succeeded()) {
                Term currentDraftTerm = getCurrentTerm(draftTermId);
                // A draft whose real term has never been published triggers a full relationship
                // rebuild after publishing.
                boolean sendAllToRelSvc = !currentDraftTerm.hasPublished;
                qr = verifyDraftState(currentDraftTerm);
                if (qr.succeeded()) {
                    // Labels of the draft's minor-version history entries are merged by DAOUtil
                    // into tokens; when any remain, the published label is built from Published
                    // plus those tokens instead of the given label.
                    HistoryItem[] historyItems = this._historyDAO.query(draftTermId);
                    if (historyItems.length > 0) {
                        List<String> versionLabels = new ArrayList<String>(historyItems.length);
                        for (HistoryItem historyItem : historyItems) {
                            if (historyItem.minorVersion > 0) {
                                versionLabels.add(historyItem.label);
                            }
                        }
                        List<String> tokens = DAOUtil.mergeVersionLabelsToList(versionLabels);
                        if (tokens.size() > 0) {
                            displayedLabel = DAOUtil.toTokenizedVersionLabel("Published", tokens);
                        }
                    }
                    // The update targets the real term's current version and reuses the real
                    // term's item ids where contexts match; see createRealTermUpdate.
                    TermUpdate realTermUpdate = createRealTermUpdate(currentDraftTerm, displayedLabel);
                    qr = updateImplEx(realTermUpdate, userId);
                    if (qr.succeeded()) {
                        Term publishedTerm = (Term) qr.data;
                        // The draft is purged only after the real term update succeeded, so a
                        // failed update leaves the draft in place.
                        qr = purge(draftTermId);
                        if (qr.succeeded()) {
                            // Resets the scope that was set to F when the draft was started; zero
                            // rows is logged as an error but does not fail the publish.
                            int numRowsAffected = this._mapper.updateTermScope(realTermUpdate.id, "P");
                            if (numRowsAffected <= 0) {
                                this._logger.error("mapper.updateTermScope={}", numRowsAffected);
                            } else {
                                this._logger.debug("mapper.updateTermScope={}", numRowsAffected);
                            }

                            if (unlockSrcTerm) {
                                // updateImpl left the new published version locked by userId, so
                                // that version id is unlocked here; clearing the flag stops
                                // finally from unlocking a second time.
                                unlockImpl(publishedTerm.id, publishedTerm.versionID);
                                unlockSrcTerm = false;
                            }
                            qr.data = getTermFromVersion(publishedTerm.id, publishedTerm.versionID);
                        }
                    }
                    DAOUtil.throwIf(qr);
                    // A failure here only logs a warning, because the database publish has already
                    // been done.
                    QueryResult qrToRel = publishTermToRelationships(srcTermId, sendAllToRelSvc);
                    if (qrToRel.failed()) {
                        this._logger.warn("publishTermToRelationships failed: '{}'", qrToRel.toString());
                    }
                }
            }
        } finally {
            if (unlockSrcTerm) {
                unlockImpl(srcTermId, userId, false);
            }
        }
        return setAdhocBasicTermFields(qr);
    }

    /**
     * Copies a term under a new name. It checks the name is free under parentId, then creates a
     * locked never-published term with a draft of the source's type and writes the source's items
     * into that draft as its next minor version. Tags, related terms, contacts and notes are then
     * copied from the source's real term to the new real term without relationship service calls,
     * and the new pair is unlocked. A name clash gives code 1 and a missing source gives
     * OBJECT_NOT_FOUND.
     */
    public QueryResult duplicate(int mostCurrTermId, String newName, String versionLabel, int parentId, String userId) {
        if (this._mapper.isTermNameUsed(newName, parentId)) {
            return new QueryResult(1, "A term with the name already exists.", newName);
        } else {
            QueryResult qr;
            Term srcTerm = getTerm(mostCurrTermId);
            if (srcTerm != null) {
                // create draft if source term exists
                qr = this.createDraftLocked(srcTerm.typeID, newName, versionLabel, parentId, userId);
                if (DAOConstants.ResultsInfo.succeeded(qr)) {
                    Term tgtTerm = (Term) qr.data;
                    TermUpdate termUpdate = MapperModelUtil.toTermUpdate(srcTerm, tgtTerm, DAOUtil.createDuplicateTermVersionLabel(srcTerm, tgtTerm));
                    // tgtTerm is the new draft at version 0.1, so this creates 0.2 holding the
                    // source's items, with a version label DAOUtil builds from the source and
                    // target.
                    qr = incrementDraftVersionImpl(termUpdate, tgtTerm.versionID, tgtTerm.minorVersion + 1, userId);

                    // The copies below read from and write to real term ids, so a draft source is
                    // replaced by its real term.
                    int srcRealTermId = srcTerm.isDraft ? srcTerm.realTermID : srcTerm.id;

                    Term newTerm = null;
                    if (qr.succeeded()) {
                        newTerm = (Term) qr.data;
                    }

                    // post-creation processing
                    if (qr.succeeded()) {
                        qr = copyTagsNoRelSvc(srcRealTermId, tgtTerm.realTermID, userId);
                    }
                    if (qr.succeeded()) {
                        qr = copyRelatedObjectsNoRelSvc(srcRealTermId, tgtTerm.realTermID, userId);
                    }
                    if (qr.succeeded()) {
                        qr = copyRelatedContactsNoRelSvc(srcRealTermId, tgtTerm.realTermID, userId);
                    }
                    if (qr.succeeded()) {
                        qr = copyRelatedNotesNoRelSvc(srcRealTermId, tgtTerm.realTermID, userId);
                    }
                    if (qr.succeeded()) {
                        // Unlocking the draft id also unlocks its real term; createDraftLocked
                        // left both locked.
                        unlock(newTerm.id, userId, false);
                    }

                    DAOUtil.throwIf(qr);

                    // Re-read after the copies so the result shows the finished draft version.
                    qr = getTermFromVersionImpl(newTerm.versionID);
                }
            } else {
                qr = DAOUtil.createFailureQueryResult(DAOConstants.ResultsInfo.OBJECT_NOT_FOUND, mostCurrTermId);
            }

            return this.setAdhocBasicTermFields(qr);
        }
    }

    /**
     * Loads the summary term, which is the term itself when enabled, and delegates; an unknown id
     * fails with OBJECT_NOT_FOUND and the id in its message.
     */
    public QueryResult rename(int termId, String newName, String userId) {
        QueryResult qr;
        Term term = getTermInfo(termId);
        if (term != null) {
            qr = rename(term, newName, userId);
        } else {
            qr = DAOUtil.createFailureQueryResult(DAOConstants.ResultsInfo.OBJECT_NOT_FOUND.additionalInfo("Term Id: '{}'", termId), termId);
        }
        return qr;
    }

    /**
     * Rename a specified term.
     *
     * @param basicTerm
     * @param newName
     * @param userId
     * @throws NullPointerException if basicTerm or newName is null.
     * @return
     */
    public QueryResult rename(BasicTerm basicTerm, String newName, String userId) {
        // Trims the name and compares it with the current one; an unchanged name is logged and
        // returned as success without a write. Only two kinds of term may be renamed: a draft
        // whose real term was never published, and a published real term with no draft. Any other
        // kind, such as a published term that has a draft, gets code 45. The new name must also be
        // free under the same parent (code 1).
        String trimmedName = newName.trim();
        QueryResult qr = DAOUtil.createSuccessQueryResult(trimmedName);
        if (basicTerm.name.equals(trimmedName)) {
            this._logger.warn("termid='{}' already has name='{}'. No action taken.", basicTerm.id, trimmedName);
        } else {
            boolean isNeverPublishedDraft = basicTerm.isDraft && !basicTerm.hasPublished;
            boolean isRealTermNoDraft = !basicTerm.isDraft && basicTerm.hasPublished && !basicTerm.hasDraft;
            if (isNeverPublishedDraft || isRealTermNoDraft) {
                if (this._mapper.isTermNameUsed(trimmedName, basicTerm.parentID)) {
                    return new QueryResult(1, "A term with the name already exists.", newName);
                } else {
                    int currTermId = basicTerm.id;
                    // runs a second time only to rename the real term of a never-published draft
                    for (int i = 0; i < 2; i++) {
                        int numUpdated = this._mapper.updateTermName(currTermId, trimmedName);
                        if (numUpdated == 1) {
                            qr = DAOUtil.createSuccessQueryResult(trimmedName);
                            // Only a published real term has a relationship resource to relabel.
                            // Its descendants' SYSTEM.PATH values are rebuilt from generatePath,
                            // whose result already ends with the new name.
                            if (isRealTermNoDraft) {
                                Resource resource = this._relationDAO.getResource("Term.BDN", trimmedName, this._relationDAO.toResourceID(basicTerm.id));
                                // don't update if not needed
                                if (!trimmedName.equals(resource.getLabel())) {
                                    resource.setLabel(trimmedName);
                                    this._relationDAO.updateResource(resource);
                                    String path = this.generatePath(currTermId);
                                    updatePathForChildrenTerms(currTermId, path);
                                }
                            }
                            this._contactDAO.notifyTermContacts(
                                    currTermId,
                                    MessageFormat.format(getLocalizedMessage("Term.Renamed.Subject"), basicTerm.name),
                                    MessageFormat.format(getLocalizedMessage("Term.Renamed.Message"), basicTerm.name, trimmedName),
                                    userId, false);

                            // a never-published draft also renames its real term
                            if (isNeverPublishedDraft) {
                                currTermId = basicTerm.realTermID;
                            } else {
                                break;
                            }
                        } else if (numUpdated == 0 && i == 0) {
                            qr = DAOUtil.createFailureQueryResult(DAOConstants.ResultsInfo.NO_ROWS_UPDATED, trimmedName);
                            break;
                        } else {
                            throw new RuntimeException("Unexpected number of rows updated: '" + numUpdated + "'");
                        }
                    }
                }
            } else {
                qr = new QueryResult(45, "Published term can't have a draft when requesting to rename it.",
                        Integer.valueOf(basicTerm.id));
            }
        }
        return qr;
    }

    /**
     * Returns the summary terms carrying the tag, followed by a second block holding the fully
     * loaded draft of each one that has a draft. Drafts whose lookup fails are left out.
     */
    public Term[] getTermsInfoForTag(int tagID) {
        List<MbTerm> mbTerms = this._mapper.getTermsInfoForTag(tagID);
        Term[] terms = setAdhocBasicTermFields(populateTermsInfo(mbTerms));
        List<Term> draftTerms = new ArrayList<Term>();
        for (Term term : terms) {
            if (term.hasDraft) {
                QueryResult qr = getDraftTermFromRealTermId(term.id);
                if (qr.succeeded()) {
                    Term draftTerm = toTermDataValue(qr);
                    draftTerm = setAdhocBasicTermFields(draftTerm);
                    draftTerms.add(draftTerm);
                }
            }
        }
        return concat(terms, draftTerms);
    }

    /**
     * Searches names, item names, attribute values and notes with case-insensitive substring
     * matching; results go through setAdhocBasicTermFields both inside the overload and here.
     */
    public Term[] getTermsInfoForSearch(String searchText) {
        return setAdhocBasicTermFields(getTermsInfoForSearch(searchText, false, false, false, false, false));
    }

    /**
     * Candidates come from the mapper query. Each is kept when its name matches, or else when any
     * item name or item attribute value matches, and each of these checks is skipped when its
     * exclude flag is set. Matching ignores case and is exact or substring depending on
     * matchExact. Results are keyed by term id, so each term appears once, in HashMap order.
     */
    public Term[] getTermsInfoForSearch(String searchText, boolean matchExact, boolean excludeTermNames, boolean excludeItemValues, boolean excludeAttrValues, boolean excludeTermNotes) {
        // get candidate terms from the mapper
        List<MbTerm> terms = this._mapper.getTermsInfoForSearch(searchText);
        // extract out the terms found by this search
        Map<Integer, MbTerm> foundMbTerms = new HashMap<Integer, MbTerm>();
        for (MbTerm term : terms) {
            boolean bFound = false;
            // A name match skips the item scan for that term.
            if (!excludeTermNames && compareToSearch(term.name, searchText, matchExact)) {
                foundMbTerms.put(term.termID, term);
            } else {
                // loop thru term items, attributes looking for any values that match
                for (MbTermItem item : term.items) {
                    if (!excludeItemValues && compareToSearch(item.itemName, searchText, matchExact)) {
                        bFound = true;
                        break;
                    } else if (!excludeAttrValues) {
                        // The break below leaves only the attribute loop; bFound stays true, so
                        // the term is still added once the item loop ends.
                        for (MbTermItemAttribute itemAttr : item.attributes) {
                            if (compareToSearch(itemAttr.getItemAttributeValue(), searchText, matchExact)) {
                                bFound = true;
                                break;
                            }
                        }
                    }
                }
                if (bFound) {
                    foundMbTerms.put(term.termID, term);
                }
            }
        }
        if (!excludeTermNotes) {
            // A note match adds its term only when that term is among the mapper's candidates,
            // looked up through getMbTermByTermId.
            Note[] notes = this._notesDAO.query(0);
            for (Note note : notes) {
                int termID = note.termID;
                if (!foundMbTerms.containsKey(termID) && compareToSearch(note.text, searchText, matchExact)) {
                    MbTerm term = getMbTermByTermId(terms, termID);
                    if (term != null) {
                        foundMbTerms.put(term.termID, term);
                    }
                }

            }
        }
        // create the final results array of populated Terms
        return setAdhocBasicTermFields(populateTermsInfo(new ArrayList<MbTerm>(foundMbTerms.values())));
    }

    /**
     * Child ids from the mapper go through getTermInfo, so the enabled children come back followed
     * by their drafts. getTopLevelTermsInfo passes 0, the parent id that top-level terms are
     * created with.
     */
    public Term[] getTermChildrenInfo(int termID) {
        List<Integer> childIDs = this._mapper.getChildren(termID);
        if (childIDs == null || childIDs.size() == 0) {
            return new Term[0];
        }
        int[] termIDs = ArrayUtils.toPrimitive(childIDs.toArray(new Integer[childIDs.size()]));
        return setAdhocBasicTermFields(getTermInfo(termIDs));
    }

    public Term[] getTopLevelTermsInfo() {
        return getTermChildrenInfo(0);
    }

    public Term[] getMyDraftTermsInfo(String userId) {
        List<MbTerm> terms = this._mapper.getMyDraftTermsInfo(userId);
        return setAdhocBasicTermFields(populateTermsInfo(terms));
    }

    public int[] getChildIDsForDeletedTerms(int[] ids) {
        List<Integer> idsList = toList(ids);
        List<Integer> childIDsList = this._mapper.getChildIDsForDeletedTerms(idsList);
        return toArray(childIDsList);
    }

    public Term[] getTermAncestorInfo(int termId) {
        return getTermAncestorInfo(termId, false);
    }

    /**
     * Ancestors are loaded with user names and resource ids; a parent shown through its draft
     * still gets the real parent's resource id.
     */
    public Term[] getTermAncestorInfo(int termId, boolean includeTerm) {
        Term[] terms = getTermAncestorInfoImpl(termId, includeTerm, true);
        // set basic term fields not set in MbTerm.toTerm()
        return this.setAdhocBasicTermFields(terms);
    }

    public List<Integer> getAllVersionsForTerm(int termID) {
        return this._mapper.getAllVersionsForTerm(termID);
    }

    /**
     * Permanently deletes every row of the term through purgeImpl; no lock, draft or relationship
     * checks are made here.
     */
    public QueryResult purge(int termID) {
        return purgeImpl(termID);
    }

    /** 
    *
    * @param draftTermIds an array of draft term ids. These term ids must be actual draft term ids and <strong>not</strong> real term ids 
    * @return array where the index corresponds to the index position of the parameter array id. If not successful, will have a false status and contain a unsuccesful result message
    */
    public QueryResult[] restoreTermsToLastPublished(int[] draftTermIds, String userId) {
        // Each id is handled on its own, so one failure does not stop the rest; a successful
        // entry's data is the refreshed real term.
        ArrayList<QueryResult> qrList = new ArrayList<QueryResult>(draftTermIds.length);
        for (int draftTermId : draftTermIds) {
            QueryResult qr = this.restoreTermToLastPublishedImpl(draftTermId, userId);
            qrList.add(qr);
        }
        QueryResult[] qrs = qrList.toArray(new QueryResult[0]);
        return this.setAdhocBasicTermFields(qrs);
    }

    /**
     * Discards drafts of specified terms and their descendant terms.
     *
     * @param draftTermIds array of draft term ids
     * @param userId the user to request the discardance of drafts
     */
    public QueryResult[] discardDrafts(int[] draftTermIds, String userId) {
        // Each id goes through discardDraftAndDescendants. No setAdhocBasicTermFields pass is
        // made, since a successful result's data is the real term id as an Integer.
        ArrayList<QueryResult> qrList = new ArrayList<QueryResult>(draftTermIds.length);

        for (int draftTermId : draftTermIds) {
            QueryResult qr = discardDraftAndDescendants(draftTermId, userId);
            qrList.add(qr);
        }

        return qrList.toArray(new QueryResult[0]);
    }

    /**
     * Discards drafts of specified terms and their descendant terms.
     *
     * @param realTermIds the real term ids of draft terms to discard
     * @param userId the user to request the discardance of drafts
     * @return
     */
    public QueryResult[] discardDraftsByRealTermIds(int[] realTermIds, String userId) {
        // Drafts are found by real term id. Real ids with no draft are dropped, so the result
        // array can be shorter than realTermIds and its indexes need not match the input.
        int[] draftTermIds = this.getDraftTermIdsByTermIds(realTermIds);
        return this.discardDrafts(draftTermIds, userId);
    }

    public QueryResult[] purge(int[] termIDs) {
        List<QueryResult> results = new ArrayList<QueryResult>();
        for (int termID : termIDs) {
            QueryResult result = purge(termID);
            results.add(result);
        }
        return results.toArray(new QueryResult[results.size()]);

    }

    public QueryResult[] delete(int[] termIDs, String userId) {
        return delete(termIDs, userId, false);
    }

    /**
     * Deletes terms one at a time. Outside a workflow, any term in a workflow is refused (38);
     * when called from the workflow service, a term proceeds only if it has both a workflow id and
     * the pending-delete flag (47 otherwise). A published term that has or is a draft is refused
     * (31). Other published terms go through deletePublishedTermImpl with their subtree, and
     * never-published terms go through discardDrafts. Relationship resources of deleted published
     * terms are removed only after every id is processed.
     */
    public QueryResult[] delete(int[] termIDs, String userId, boolean calledByWorkFlowSvc) {
        List<QueryResult> qrs = new ArrayList<QueryResult>(termIDs.length);
        QueryResult qr;
        List<Integer> allDeletedResourceIds = new ArrayList<Integer>();
        int[] tempTermIds = new int[1];

        for (int termId : termIDs) {
            qr = getTermImplEx(termId, false);
            if (qr.succeeded()) {
                Term term = toTermDataValue(qr);
                tempTermIds[0] = termId;
                if (calledByWorkFlowSvc) {
                    // Equivalent to requiring both a workflow id and the pending-delete flag: no
                    // workflow id at all, or a workflow id without pending delete, is refused.
                    if ((!term.isPendingDelete && (StringUtils.isNotEmpty(term.workflowInstanceID))) || ((StringUtils.isEmpty(term.workflowInstanceID)))) {
                        qr = new QueryResult(47, "Term not in delete workflow");
                        qrs.add(qr);
                        continue;
                    }
                } else if (StringUtils.isNotEmpty(term.workflowInstanceID)) {
                    qr = new QueryResult(38, "Term unexpectedly in a workflow");
                    qrs.add(qr);
                    continue;
                }

                if (term.hasPublished) {
                    if (term.hasDraft || term.isDraft) {
                        qr = new QueryResult(31, "Can't delete a term that has drafts");
                        qrs.add(qr);
                        continue;
                    }

                    List<Integer> deletedResourceIds = new ArrayList<Integer>();
                    List<QueryResult> deletedQrs = this.deletePublishedTermImpl(termId, userId, calledByWorkFlowSvc, deletedResourceIds);
                    qrs.addAll(deletedQrs);
                    allDeletedResourceIds.addAll(deletedResourceIds);
                } else {
                    // A never-published term is passed to discardDrafts as a draft id, so its rows
                    // are purged instead of being disabled.
                    qr = discardDrafts(tempTermIds, userId)[0];
                    qrs.add(qr);
                }
                DAOUtil.throwIf(qr);
            } else {
                qrs.add(qr);
            }
        }

        for (int deletedResourceId : allDeletedResourceIds) {
            this._relationDAO.deleteResource("Term.BDN", this._relationDAO.toResourceID(deletedResourceId));
        }

        return qrs.toArray(new QueryResult[0]);
    }

    /**
     * Handles the term's descendants children-first and the root last, because getTermDescendants
     * lists each child after its own subtree. The root must meet the workflow rules below. Any
     * child with a delete workflow, a running workflow, a draft or that is a draft gets a refusal
     * code. Published terms without drafts are disabled through deleteTermImpl and their ids
     * collected in deletedResourceIds, while never-published ones are discarded. A cycle becomes a
     * single code 23 result.
     */
    private List<QueryResult> deletePublishedTermImpl(int rootTermID, String userId, boolean calledByWorkFlowSvc, List<Integer> deletedResourceIds) {
        List<QueryResult> qrs = new ArrayList<QueryResult>();
        QueryResult qr;

        try {
            List<Integer> descendants = getTermDescendants(rootTermID);
            descendants.add(rootTermID);

            for (int descTermID : descendants) {
                boolean isRootTerm = (descTermID == rootTermID);
                qr = getTermImplEx(descTermID, false);
                if (qr.succeeded()) {
                    Term term = toTermDataValue(qr);
                    // A term type with a non-empty workflowDeleteID marks terms that may only be
                    // deleted through that workflow.
                    boolean hasDeleteWorkflow = !StringUtils.isEmpty(this._termTypeDAO.getTermType(term.typeID).workflowDeleteID);

                    if (isRootTerm) {
                        if (calledByWorkFlowSvc) {
                            if (!term.isPendingDelete) {
                                qr = new QueryResult(37, "Term has no pending delete");
                            } else if (StringUtils.isEmpty(term.workflowInstanceID)) {
                                qr = new QueryResult(39, "Term has no workflow id");
                            }
                        } else if (!StringUtils.isEmpty(term.workflowInstanceID)) {
                            qr = new QueryResult(38, "Can't delete a term when it is in a workflow");
                        } else if (term.hasPublished && hasDeleteWorkflow) {
                            qr = new QueryResult(40, "Can't delete a published workflow term outside of workflow");
                        }
                    } else if (hasDeleteWorkflow) {
                        qr = new QueryResult(41, "Can't delete a child term defined with a delete workflow");
                    } else if (!StringUtils.isEmpty(term.workflowInstanceID)) {
                        qr = new QueryResult(38, "Can't delete a child term when it is executing in a workflow");
                    }

                    if (qr.failed()) {
                        // keep the refusal set above
                    } else if (term.isDraft) {
                        if (isRootTerm) {
                            if (term.hasPublished) {
                                qr = new QueryResult(42, "Can't delete a draft for a published term");
                            } else {
                                int[] draftTermIds = {
                                    descTermID
                                };
                                qr = this.discardDrafts(draftTermIds, userId)[0];
                            }
                        } else {
                            qr = new QueryResult(44, "Can't delete a child term that is a draft", Integer.valueOf(term.id));
                        }
                    } else if (term.hasDraft) {
                        if ((!term.hasPublished) && isRootTerm) {
                            int[] realTermIds = {
                                descTermID
                            };
                            qr = this.discardDraftsByRealTermIds(realTermIds, userId)[0];
                        } else {
                            qr = new QueryResult(43, "Can't delete a child term that has a draft", Integer.valueOf(term.id));
                        }
                    } else if (term.hasPublished) {
                        qr = deleteTermImpl(term, userId);
                        if (qr.succeeded()) {
                            deletedResourceIds.add(term.id);
                        }
                    } else {
                        int[] draftTermIds = {
                            descTermID
                        };
                        qr = this.discardDrafts(draftTermIds, userId)[0];
                    }
                    DAOUtil.throwIf(qr);
                    // Each result carries the Term it describes, so callers can report every term
                    // deleted.
                    qr.data = term;
                    // return the info on each term deleted
                    qrs.add(qr);
                }
            }
        } catch (CircularDependencyException e) {
            qr = toQueryResult(rootTermID, e);
            qrs.add(qr);
        }

        return qrs;
    }

    /**
     * Pairs termIDs[i] with parentIDs[i]; parentIDs must be at least as long as termIDs.
     */
    public QueryResult[] restoreTerms(int[] termIDs, int[] parentIDs) {
        List<QueryResult> results = new ArrayList<QueryResult>();
        for (int i = 0; i < termIDs.length; i++) {
            QueryResult result = restoreTermImpl(termIDs[i], parentIDs[i]);
            results.add(result);
        }
        return results.toArray(new QueryResult[results.size()]);
    }

    // Implement ILockableByIdDAO interface...
    @Override
    public QueryResult lock(int termID, String userId) {
        // Locks the term for userId. Any existing lock is refused, even one held by the same user
        // (9), as are pending-delete terms (46) and terms in another user's workflow (50). When
        // the id is a draft, its real term is locked too; if that fails, the first lock is
        // released and the real term's failure is returned, so the pair is locked together or not
        // at all.
        QueryResult qr = lockImpl(termID, userId, false, true);
        if (qr.succeeded()) {
            // also lock the real term when the specified id is a draft
            QueryResult qrGetRTId = getRealTermId(termID);
            if (qrGetRTId.succeeded()) {
                int realTermId = toIntDataValue(qrGetRTId);
                // A real term carries realTermID 0, so this step is skipped when the given id is
                // already a real term.
                if (realTermId > 0 && realTermId != termID) {
                    qr = lockImpl(realTermId, userId, false, true);
                    if (qr.failed()) {
                        // release the lock taken on the given term above
                        unlockImpl(termID, userId, false);
                    }
                }
            }
        }

        return qr;
    }

    /**
     * On success the data is the TermLockStatus, updated in place when a new lock is written.
     * Writing a lock marks both the current term version row (with user and date) and the term
     * row. Nothing is written when userId already holds the lock, a case that only reaches here
     * with lockedBySelfOK true.
     */
    private QueryResult lockImpl(int termID, String userId, boolean lockedBySelfOK, boolean assertNonDeleteWorkFlow) {
        QueryResult result = verifyLockStatus(termID, userId, lockedBySelfOK, assertNonDeleteWorkFlow);
        if (result.succeeded()) {
            TermLockStatus lockStatus = (TermLockStatus) result.data;
            // lock the term only if it hasn't already been locked
            if (!userId.equals(lockStatus.lockedByID)) {
                User user = this._userDAO.getUser(userId);
                // update lock status object
                lockStatus.isLocked = true;
                lockStatus.lockedByID = userId;
                // Falls back to the raw user id when the user directory has no entry for it.
                lockStatus.lockedByName = (user != null ? user.getDisplayName() : userId);
                lockStatus.lockedDate = new Date();
                // write lock to database
                this._mapper.lockTermVersion(lockStatus.termVersionID, userId, lockStatus.lockedDate);
                this._mapper.lockTerm(termID);
            }
        }
        return result;
    }

    /**
     * Loads the current version and refuses pending-delete terms (46) and, when asked, terms in
     * another user's workflow (50). It then reads the lock status and applies the same-user rule.
     * data is the lock status whenever it was read, even if the same-user rule then fails, and
     * null when the term was missing or refused earlier.
     */
    private QueryResult verifyLockStatus(int termID, String userId, boolean lockedBySelfOK, boolean assertNonDeleteWorkFlow) {
        TermLockStatus lockStatus = null;
        QueryResult qr = getTermImplEx(termID, false);

        if (qr.succeeded()) {
            Term term = toTermDataValue(qr);
            if (term.isPendingDelete) {
                qr = new QueryResult(46, "Term is pending delete", null);
            } else if (assertNonDeleteWorkFlow && isTermInAnotherUsersWorkflow(term.id, term.workflowInstanceID)) {
                qr = new QueryResult(50, "Can't lock term that is in workflow", null);
            }

            if (qr.succeeded()) {
                qr = getLockStatusImpl(term);
                if (qr.succeeded()) {
                    lockStatus = (TermLockStatus) qr.data;
                    qr = verifyLockStatus(termID, lockStatus.isLocked, lockStatus.lockedByID, userId, lockedBySelfOK);
                }
            }
        }
        qr.data = lockStatus;
        return qr;
    }

    /**
     * Returns whether any of the terms represented by the specified ids is participating in
     * another user's workflow. This is helpful when updating the terms.
     *
     * @param termIDs
     * @return true if a participating term id exists; otherwise false.
     */
    public boolean isTermsInAnotherUsersWorkflow(int[] termIDs) {
        // Stops at the first term in another user's workflow; null or empty input gives false.
        if (termIDs == null) {
            return false;
        } else {
            for (int i = 0; i < termIDs.length; i++) {
                if (isTermInAnotherUsersWorkflow(termIDs[i])) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Returns whether the specified term is participating in another user's workflow. This is
     * helpful when updating the term.
     *
     * @param termID
     * @return true if the term is in another user's workflow; otherwise false.
     */
    public boolean isTermInAnotherUsersWorkflow(int termID) {
        // An unknown term keeps an empty workflow id and therefore reports false.
        String workflowInstanceID = "";
        QueryResult qr = getTermImplEx(termID, false);
        if (qr.succeeded()) {
            Term term = toTermDataValue(qr);
            workflowInstanceID = term.workflowInstanceID;
        }

        return isTermInAnotherUsersWorkflow(termID, workflowInstanceID);
    }

    /**
     * Returns whether the specified term is participating in another user's workflow. This is
     * helpful when updating the term.
     *
     * @param termID
     * @param workflowInstanceID
     * @return true if the term is in another user's workflow; otherwise false.
     */
    public boolean isTermInAnotherUsersWorkflow(int termID, String workflowInstanceID) {
        // Asks the workflow service for this term's current tasks in that workflow instance. Only
        // the first task returned is examined, and the term counts as in another user's workflow
        // when that task's isActualOwner is false. No workflow id or no tasks gives false.
        if (StringUtils.isEmpty(workflowInstanceID)) {
            return false;
        } else {
            WorkflowTask[] wfTasks = this._workFlowSvc.getCurrentTasks(new int[] {
                termID
            }, new String[] {
                workflowInstanceID
            });
            return ArrayUtils.isNotEmpty(wfTasks) ? !wfTasks[0].isActualOwner : false;
        }
    }

    /**
     * An unlocked term always passes. A locked term passes only when lockedBySelfOK is true and
     * userId is the holder: a term locked by u1 always fails for u2, and fails for u1 when
     * lockedBySelfOK is false.
     */
    private QueryResult verifyLockStatus(int termID, boolean isLocked, String lockedByID, String userId, boolean lockedBySelfOK) {
        // If term is locked, verify that the user attempting the lock is the same as the user
        // already holding the lock
        if (isLocked) {
            boolean notLockedByReqUserId = !userId.equals(lockedByID);
            if (!lockedBySelfOK || notLockedByReqUserId) {
                return new QueryResult(9, "Term already locked", Integer.valueOf(termID));
            }
        }
        // no error
        return QueryResult.createSuccessResult();
    }

    /**
     * Unlocks the term and, for a draft, its real term too; when the first unlock fails the real
     * term is left alone. With canUnlockAnotherUsersTerms false, only the lock holder, or anyone
     * on an unlocked term, succeeds (10 otherwise).
     */
    @Override
    public QueryResult unlock(int termID, String userId, boolean canUnlockAnotherUsersTerms) {
        QueryResult qr = unlockImpl(termID, userId, canUnlockAnotherUsersTerms);
        if (qr.succeeded()) {
            // also unlock the real term when the specified id is a draft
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
     * Returns one result per id in input order; a failure does not stop the remaining unlocks.
     */
    public QueryResult[] unlock(int[] termIDs, String userId, boolean canUnlockAnotherUsersTerms) {
        QueryResult[] results = new QueryResult[termIDs.length];
        for (int i = 0; i < termIDs.length; i++) {
            results[i] = unlock(termIDs[i], userId, canUnlockAnotherUsersTerms);
        }
        return results;
    }

    /**
     * A term that is not locked still goes through the database unlock and succeeds, so repeated
     * calls are harmless. The version unlocked is the termVersionID taken from the lock status,
     * and the returned status is cleared to match.
     */
    private QueryResult unlockImpl(int termID, String userId, boolean canUnlockAnotherUsersTerms) {
        QueryResult result = getLockStatusImpl(termID);
        if (result.code != 0) {
            return result;
        }
        // check if the user is authorized to unlock that item - either they may unlock other
        // users' terms, they are the lock holder, or the term is not locked
        TermLockStatus lockStatus = (TermLockStatus) result.data;
        // StringUtils.equals is null-safe, so a locked term with a null holder is treated as held
        // by someone else unless userId is also null.
        if (lockStatus.isLocked && !StringUtils.equals(lockStatus.lockedByID, userId) && !canUnlockAnotherUsersTerms) {
            return new QueryResult(10, "Term locked by someone else", lockStatus);
        }

        unlockImpl(termID, lockStatus.termVersionID);
        // update lock status back to unlocked, return to user
        lockStatus.isLocked = false;
        lockStatus.lockedByID = null;
        lockStatus.lockedByName = null;
        lockStatus.lockedDate = null;
        return QueryResult.createSuccessResult(lockStatus);
    }

    @Override
    public QueryResult getLockStatus(int termID) {
        return getLockStatusImpl(termID);
    }

    /**
     * Any lookup failure is reduced to code 5 with null data, after the original message is logged
     * at debug level.
     */
    private QueryResult getLockStatusImpl(int termID) {
        QueryResult qr = getTermImplEx(termID, false);

        if (qr.succeeded()) {
            Term term = toTermDataValue(qr);
            qr = getLockStatusImpl(term);
        } else {
            _logger.debug(qr.message);
            qr = new QueryResult(5, "Term not found", null);
        }

        return qr;
    }

    /**
     * Builds the status from the term through DAOUtil.toTermLockStatus, resolves the holder's
     * display name (falling back to the raw id when the user is unknown) and sets termID; it
     * always succeeds.
     */
    private QueryResult getLockStatusImpl(Term term) {
        // load lock status object
        TermLockStatus lockStatus = DAOUtil.toTermLockStatus(term);

        // retrieve user display name for lockedByID
        if (lockStatus.lockedByID != null) {
            User lockedUser = this._userDAO.getUser(lockStatus.lockedByID);
            lockStatus.lockedByName = (lockedUser != null ? lockedUser.getDisplayName() : lockStatus.lockedByID);
        }
        lockStatus.termID = term.id;

        return QueryResult.createSuccessResult(lockStatus);
    }

    /**
     * Changes the status of the term's current version in place, without creating a version or
     * checking locks. It takes the first DF_STATUS item and that item's first attribute from the
     * version. It then points the version's item row at statusValueID, its item attribute row at
     * that item's VERSIONABLE_ITEM_VALUE item attribute, and its value row at statusValueValueID.
     * Code 16 when the version has no DF_STATUS item with an attribute.
     */
    public QueryResult updateStatus(int termID, int statusValueID, int statusValueValueID) {
        MbTermVersion currentVersion = this._mapper.getCurrentTermVersionDetails(termID);
        if (currentVersion == null) {
            return new QueryResult(5, "Term does not exist", null);
        } else {
            // get current status attribute ID and value version ID
            List<MbTermItem> items = this._mapper.getTermVersionItems(currentVersion.termVersionID, "DF_STATUS");
            if (!items.isEmpty() && !items.get(0).attributes.isEmpty()) {
                int oldItemID = items.get(0).itemID;
                int oldItemAttributeID = items.get(0).attributes.get(0).getItemAttributeID();
                // look up the new status item attribute id and update the versions
                Integer attributeID = this._itemAttributeMapper.getAttributeID("VERSIONABLE_ITEM_VALUE");
                Integer newItemAttributeID = this._itemAttributeMapper.getItemAttributeID(statusValueID, attributeID);
                this._itemAttributeMapper.updateItemVersion(currentVersion.termVersionID, oldItemID, statusValueID);
                this._itemAttributeMapper.updateItemAttributeVersion(currentVersion.termVersionID, oldItemAttributeID, newItemAttributeID);
                this._itemAttributeMapper.updateItemAttributeValueVersion(currentVersion.termVersionID, oldItemAttributeID, newItemAttributeID, statusValueValueID);
                return QueryResult.createSuccessResult();
            } else {
                return new QueryResult(16, "Status attribute value missing for version", Integer.valueOf(currentVersion.termVersionID));
            }
        }
    }

    /**
     * Saves termUpdate as a new major version through updateImpl and returns that version's full
     * Term; the caller must hold the lock on termUpdate.versionID, which must be the current
     * version.
     */
    public QueryResult update(TermUpdate termUpdate, String userId) {
        this._logger.debug("Begin update to termVersionID: {} by user: {}.", termUpdate.versionID, userId);
        QueryResult result = updateImpl(termUpdate, userId);
        if (result.succeeded()) {
            int newTermVersionID = toIntDataValue(result);
            result.data = getTermFromVersion(termUpdate.id, newTermVersionID);
        }
        return setAdhocBasicTermFields(result);
    }

    /**
     * Update term information as requested.
     *
     * @param termUpdate
     * @param userId
     * @return
     * @throws NullPointerException if termUpdate is null.
     */
    private QueryResult updateImplEx(TermUpdate termUpdate, String userId) {
        // Same as update but without setAdhocBasicTermFields, for callers such as the draft
        // publish path that fill those fields at the end.
        QueryResult result = updateImpl(termUpdate, userId);
        if (result.succeeded()) {
            int newTermVersionID = toIntDataValue(result);
            result.data = getTermFromVersion(termUpdate.id, newTermVersionID);
        }
        return result;
    }

    /**
     * Update term information as requested.
     *
     * @param termUpdate
     * @param userId
     * @return
     * @throws NullPointerException if termUpdate is null.
     */
    private QueryResult updateImpl(TermUpdate termUpdate, String userId) {
        // Creates the next major version for a term whose current version equals
        // termUpdate.versionID and is locked by userId (codes 2 and 15 otherwise). The new version
        // starts as a copy of the current rows and stays locked by userId, and the old version is
        // unlocked. updateAttributes then rewrites the contexts named in termUpdate and mirrors
        // item links to the relationship service. On success data is the new termVersionID and the
        // term's contacts are notified.
        MbTermVersion currentVersion = this._mapper.getCurrentTermVersionDetails(termUpdate.id);
        if (currentVersion == null) {
            return new QueryResult(5, "Term does not exist", null);
        } else {
            QueryResult result = verifyCorrectVersionIsLockedByUser(currentVersion, termUpdate.versionID, userId);
            if (result.code == 0) {
                // create a new version
                MbTermVersion newVersion = createVersion(currentVersion, termUpdate.versionLabel, userId);
                int newTermVersionID = newVersion.termVersionID;
                // The copy must come before updateAttributes, which deletes and reinserts only the
                // contexts present in termUpdate; every other context keeps the copied rows.
                copyVersion(currentVersion.termVersionID, newTermVersionID);
                // unlock the old version
                this._mapper.unlockTermVersion(currentVersion.termVersionID);

                // perform updates to new version
                result = updateAttributes(termUpdate, newTermVersionID, userId);
                if (result.failed()) {
                    this._logger.debug("Update to termVersionID: {} failed on call to updateAttributes with result: {}.", termUpdate.versionID, result.code);
                    this._logger.debug("Attempting to delete to termVersionID: {}", termUpdate.versionID);
                }
                // abort if the update failed
                DAOUtil.throwIf(result);
                result.data = newTermVersionID;
                this._contactDAO.notifyTermContacts(termUpdate.id, MessageFormat.format(getLocalizedMessage("Term.Updated.Subject"), currentVersion.termName),
                        DAOUtil.fromVersionLabel(termUpdate.versionLabel), userId, false);
                this._logger.debug("Update to termVersionID: {} - success", termUpdate.versionID);

            }
            return result;
        }
    }

    /**
     * Creates a new version whose rows are copied from an older version: a published term
     * (minorVersion 0) gets the next major number, and a draft gets the next minor number of the
     * same major. No lock, and no check that oldVersionID belongs to termID, is made. Published
     * terms then have their link and item relationships refreshed.
     */
    public QueryResult restoreVersion(int termID, int oldVersionID, String label, String userID) {
        MbTermVersion currentVersion = this._mapper.getCurrentTermVersionDetails(termID);
        if (currentVersion == null) {
            return new QueryResult(5, "Term does not exist", null);
        }
        MbTerm oldTermVersion = this._mapper.getTermVersion(oldVersionID);
        if (oldTermVersion == null) {
            return new QueryResult(2, "Source term version does not exist", oldVersionID);
        }
        MbTermVersion newVersion = null;
        if (currentVersion.minorVersion == 0) {
            newVersion = createVersion(currentVersion, label, userID);
        } else {
            // For example, a draft at 2.3 gets 2.4, keeping major 2.
            newVersion = createVersionImplEx(currentVersion.termID, label, userID, currentVersion.version, currentVersion.minorVersion + 1, true);
        }
        copyVersion(oldVersionID, newVersion.termVersionID);
        MbTerm mbTerm = this._mapper.getTermVersion(newVersion.termVersionID);
        Term term = populateTerm(mbTerm);

        if (term.hasPublished) {
            this.publishTermToRelationships(term, false);
        }
        this._contactDAO.notifyTermContacts(termID, MessageFormat.format(getLocalizedMessage("Term.VersionRestored.Subject"), newVersion.termName),
                MessageFormat.format(getLocalizedMessage("Term.VersionRestored.Message"), newVersion.termName), userID, false);
        return setAdhocBasicTermFields(QueryResult.createSuccessResult(term));
    }

    /**
     * Returns the related term ids followed by the drafts of those terms; for example, related [5,
     * 9] where 9 has draft 14 gives [5, 9, 14]. An unknown term gives an empty array.
     */
    public int[] getRelatedTermIDs(int termID) {
        int[] relatedArray = new int[] {
        };
        if (termExists(termID)) {
            List<Integer> relatedIDsTgt = this._mapper.getRelatedTermIDsForTerm(termID);
            if (CollectionUtils.isNotEmpty(relatedIDsTgt)) {
                // Loops over a copy so the draft ids appended to relatedIDsTgt are not expanded
                // again.
                List<Integer> relatedIDsSrc = new ArrayList<Integer>(relatedIDsTgt);
                for (int id = 0; id < relatedIDsSrc.size(); id++) {
                    int relatedId = relatedIDsSrc.get(id);
                    QueryResult qr = getDraftTermId(relatedId);
                    if (qr.succeeded()) {
                        int relatedDraftId = toIntDataValue(qr);
                        relatedIDsTgt.add(relatedDraftId);
                    }
                }
                relatedArray = new int[relatedIDsTgt.size()];
                for (int id = 0; id < relatedArray.length; id++) {
                    relatedArray[id] = relatedIDsTgt.get(id);
                }
            }
        }
        return relatedArray;
    }

    /**
     * Terms come back in getTermInfo's order, which covers only enabled ones. Labels are then read
     * per returned id, and drafts take their real term's label.
     */
    public Term[] getRelatedTerms(int termID) {
        int[] relatedTermIDs = getRelatedTermIDs(termID);
        if (relatedTermIDs.length == 0) {
            return new Term[] {
            };
        }
        Term[] terms = getTermInfo(relatedTermIDs);
        int[] relatedIDs = new int[terms.length];
        for (int i = 0; i < terms.length; i++) {
            relatedIDs[i] = terms[i].id;
        }
        String[] labels = getLabelsForRelatedTerms(termID, relatedIDs);
        for (int i = 0; i < terms.length; i++) {
            terms[i].label = labels[i];
        }
        return terms;
    }

    /**
     * Labels are stored against real ids, so a draft id is swapped for its non-zero realTermID
     * before the lookup; a real term's realTermID is 0 and it keeps its own id.
     */
    public String[] getLabelsForRelatedTerms(int termID, int[] relatedIDs) {
        String[] labels = new String[relatedIDs.length];
        for (int i = 0; i < relatedIDs.length; i++) {
            int relatedID = relatedIDs[i];
            int realID = (Integer) getRealTermId(relatedID).data;
            if (realID != 0) {
                relatedID = realID;
            }
            labels[i] = this._mapper.getRelatedTermLabel(termID, relatedID);
        }
        return labels;
    }

    /**
     * Checks that the term exists (11), is not in another user's workflow (51), and that the ids
     * and labels to add have the same length (11). It then applies removals and additions,
     * including relationship service updates for the term's Term.BDN resource.
     */
    public QueryResult updateRelatedTermsForTerm(int termID, int[] termIDsToRemove, int[] termIDsToAdd, String[] labelsToAdd, String userId) {
        QueryResult result;
        if (!termExists(termID)) {
            result = new QueryResult();
            result.message = String.format("Invalid input parameters supplied (%d)", termID);
            result.code = 11;
            return result;
        }
        else if (isTermInAnotherUsersWorkflow(termID)) {
            return new QueryResult(51, "Term in workflow owned by another user");
        } else if (termIDsToAdd.length != labelsToAdd.length) {
            result = new QueryResult();
            result.message = String.format("length mismatch between related terms and related term labels (%d)", termID);
            result.code = 11;
            return result;
        }
        Resource termResource = this._relationDAO.getResource("Term.BDN", null, this._relationDAO.toResourceID(termID));
        return updateRelatedTermsForTermImpl(termID, termIDsToRemove, termIDsToAdd, labelsToAdd, userId, termResource);
    }

    /**
     * Same database changes as updateRelatedTermsForTerm but with a null resource, so the
     * relationship service is not called.
     */
    private QueryResult updateRelatedTermsForTermNoRelSvc(int termID, int[] termIDsToRemove, int[] termIDsToAdd, String[] labelsToAdd, String userId) {
        return updateRelatedTermsForTermImpl(termID, termIDsToRemove, termIDsToAdd, labelsToAdd, userId, (Resource) null);
    }

    /**
     * A parent id of 0 moves the terms to the top level. Every term is attempted even after a
     * failure, and the first failure in input order is returned; otherwise data holds summary info
     * for the moved terms.
     */
    public QueryResult updateParentForTerms(int[] termIDs, int parentRealTermID, String userId) {
        if ((parentRealTermID != 0) && !termExists(parentRealTermID)) {
            return new QueryResult(5, "Term not found", null);
        }
        List<QueryResult> queryResults = new ArrayList<QueryResult>();
        for (int termID : termIDs) {
            QueryResult qr = updateParentForTermImpl(termID, parentRealTermID, userId);
            queryResults.add(qr);
        }
        for (QueryResult result : queryResults) {
            if (result.code != 0) {
                return result;
            }
        }

        QueryResult result = new QueryResult();
        result.code = 0;
        result.message = "Success";
        result.data = getTermInfo(termIDs);
        return setAdhocBasicTermFields(result);
    }

    public int getTermsInfoCountForTermType(int termTypeID) {
        return this._mapper.getTermsInfoForTermType(termTypeID).size();
    }

    public QueryResult getPendingDelete(int termID) {
        if (!termExists(termID)) {
            return new QueryResult(5, "Term not found");
        }
        return QueryResult.createSuccessResult(this._mapper.isPendingDelete(termID));
    }

    /**
     * Returns one result per id in input order, each with the id as data. Terms that are drafts or
     * have drafts get code 31, and unknown ids keep their lookup failure. Only the remaining ids
     * are written, in a single mapper call with Y or N.
     */
    public QueryResult[] setPendingDelete(List<Integer> termIDs, boolean isPendingDelete) {
        QueryResult[] results = new QueryResult[termIDs.size()];
        List<Integer> existingIDs = new ArrayList<Integer>();
        QueryResult qr;
        for (int i = 0; i < termIDs.size(); i++) {
            int termID = termIDs.get(i);
            qr = getTermImplEx(termID, false);
            if (qr.succeeded()) {
                Term term = toTermDataValue(qr);
                if (term.hasDraft || term.isDraft) {
                    qr = new QueryResult(31, "Can't delete a term that has drafts");
                } else {
                    existingIDs.add(termID);
                    qr = QueryResult.createSuccessResult();
                }
            }
            qr.data = termID;
            results[i] = qr;
        }
        if (existingIDs.size() > 0) {
            this._mapper.setPendingDelete(existingIDs, isPendingDelete ? "Y" : "N");
        }
        return results;
    }

    public QueryResult setPendingDelete(int termID, boolean isPendingDelete) {
        List<Integer> termIDs = new ArrayList<Integer>();
        termIDs.add(termID);
        return this.setPendingDelete(termIDs, isPendingDelete)[0];
    }

    /**
     * Moves one real term without drafts under a published, non-draft parent, or to the top level
     * with 0. Checks run in order: self parent (24), missing child, child draft state (30 or 31),
     * parent found (20), parent is a draft (32), parent not published (34), name clash under the
     * new parent (1), and new parent being a descendant (23). After the update it notifies
     * contacts and moves the term's resource, and its subtree's paths, in the relationship
     * service.
     */
    private QueryResult updateParentForTermImpl(int childTermID, int parentRealTermID, String userId) {
        QueryResult result = new QueryResult();
        result.data = childTermID;
        // validate that we're not being self parented
        if (childTermID == parentRealTermID) {
            result.code = 24;
            result.message = "Can't be self parented";
            return result;
        }
        result = getTermImplEx(childTermID, false);
        if (result.succeeded()) {
            Term childTerm = toTermDataValue(result);
            Term parentTerm = null;

            if (childTerm.isDraft) {
                return new QueryResult(30, "Can't update a parent for a draft", Integer.valueOf(childTermID));
            } else if (childTerm.hasDraft) {
                return new QueryResult(31, "Can't update a parent for a term that has draft(s)", Integer.valueOf(childTermID));
            }

            if (parentRealTermID > 0) {
                result = getTermImplEx(parentRealTermID, false);
                if (result.failed()) {
                    _logger.debug(result.toString());
                    return new QueryResult(20, "Parent term not found", Integer.valueOf(parentRealTermID));
                }
                parentTerm = toTermDataValue(result);

                if (parentTerm.isDraft) {
                    return new QueryResult(32, "Can't update to a parent that is a draft", Integer.valueOf(parentRealTermID));
                } else if (!parentTerm.hasPublished) {
                    return new QueryResult(34, "Can't update to a parent that is not published", Integer.valueOf(parentRealTermID));
                }
            }

            // validate that we don't have an active name conflict
            if (this._mapper.isTermNameUsed(childTerm.name, parentRealTermID)) {
                result.code = 1;
                result.message = "Active name already exists";
                return result;
            }

            // Validate that we don't have a circular parent/child relationship
            try {
                List<Integer> termDescendants = getTermDescendants(childTermID);
                if (termDescendants.contains(parentRealTermID)) {
                    // Caught just below, so both a cycle found while walking descendants and a
                    // parent found among them end as code 23.
                    throw new CircularDependencyException("Cannot parent term to its child.", String.valueOf(parentRealTermID));
                }
            } catch (CircularDependencyException e) {
                result.code = 23;
                result.message = "Invalid circular parent/child relationship";
                return result;
            }

            // update the parent id of the term
            int rowsUpdated = this._mapper.updateParentID(childTermID, parentRealTermID);
            if (rowsUpdated == 0) {
                result.code = 7;
                result.message = "No rows updated";
                return result;
            }
            result = QueryResult.createSuccessResult();
            if (childTerm != null) {
                String subject = MessageFormat.format(getLocalizedMessage("Term.Updated.Subject"), childTerm.name);
                String message;
                if (parentRealTermID > 0) {
                    message = MessageFormat.format(getLocalizedMessage("Term.ParentChanged.Message"), childTerm.name, parentTerm.name);
                } else {
                    message = MessageFormat.format(getLocalizedMessage("Term.ParentRemoved.Message"), childTerm.name);
                }
                this._contactDAO.notifyTermContacts(childTermID, subject, message, userId, false);
            }

            Resource resource = this._relationDAO.getResource("Term.BDN", childTerm.name, this._relationDAO.toResourceID(childTermID));
            updateParentInRelationships(childTermID, resource, childTerm.parentID, parentRealTermID, true);
        }
        return result;
    }

    /**
     * Returns true if the specified term id exists.
     *
     * @param termID
     * @return
     */
    private boolean termExists(int termID) {
        return this._mapper.doesTermExist(termID);
    }

    /**
     * Both StringUtils calls are null-safe, so a null value never matches a non-null search text.
     */
    private boolean compareToSearch(String value, String search, boolean exact) {
        return exact ? StringUtils.equalsIgnoreCase(value, search) : StringUtils.containsIgnoreCase(value, search);
    }

    /**
     * Adds what toTerm leaves out: the relationship resource id and user display names.
     */
    private Term populateTerm(MbTerm mbTerm) {
        Term term = mbTerm.toTerm();
        term.resourceID = createResourceId(term);
        this._userDAO.addUserNamesToTerm(term);
        return term;
    }

    /**
     * A draft shares its real term's resource id, so a real term and its draft map to one Term.BDN
     * resource.
     */
    private String createResourceId(Term term) {
        int termId = term.isDraft ? term.realTermID : term.id;
        return this._relationDAO.toResourceID(termId);
    }

    /**
     * Converts database rows into Term objects.
     *
     * @param mbTerms
     * @return
     */
    private Term[] populateTerms(List<MbTerm> mbTerms) {
        // User names are added for the whole array in one call instead of one lookup per term.
        Term[] terms = new Term[mbTerms.size()];
        for (int i = 0; i < mbTerms.size(); i++) {
            Term term = mbTerms.get(i).toTerm();
            term.resourceID = createResourceId(term);
            terms[i] = term;
        }

        // add user names
        this._userDAO.addUserNamesToTerms(terms);
        return terms;
    }

    private QueryResult[] setAdhocBasicTermFields(QueryResult[] qrs) {
        for (QueryResult qr : qrs) {
            setAdhocBasicTermFields(qr);
        }
        return qrs;
    }

    /**
     * Only BasicTerm and BasicTerm[] payloads are changed; any other payload, such as an id, is
     * logged at debug level and returned unchanged.
     */
    private QueryResult setAdhocBasicTermFields(QueryResult qr) {
        if ((qr != null) && (qr.data != null)) {
            if (qr.data instanceof BasicTerm) {
                setAdhocBasicTermFields((BasicTerm) qr.data);
            } else if (qr.data instanceof BasicTerm[]) {
                setAdhocBasicTermFields((BasicTerm[]) qr.data);
            } else {
                this._logger.debug("Unknown qr.data instanceof");
            }
        }
        return qr;
    }

    /**
     * Sets the draft owner and workflow fields of the specified terms from their associated draft
     * or real terms.
     *
     * @param terms
     * @return
     */
    private Term[] setAdhocBasicTermFields(Term[] terms) {
        // The same array object is returned, so casting it back to Term[] holds for a Term[]
        // argument.
        return (Term[]) setAdhocBasicTermFields((BasicTerm[]) terms);
    }

    private BasicTerm[] setAdhocBasicTermFields(BasicTerm[] terms) {
        for (BasicTerm term : terms) {
            setAdhocBasicTermFields(term);
        }
        return terms;
    }

    /**
     * Sets the draft owner and workflow fields of the specified term from its associated draft or
     * real term.
     *
     * @param term
     * @return
     */
    private Term setAdhocBasicTermFields(Term term) {
        return (Term) this.setAdhocBasicTermFields((BasicTerm) term);
    }

    /**
     * Sets the draft owner and workflow fields of the specified term from its associated draft or
     * real term.
     *
     * @param basicTerm
     * @return
     */
    private BasicTerm setAdhocBasicTermFields(BasicTerm basicTerm) {
        // For a real term with a draft, the draft's modifier becomes draftOwnerID and the draft's
        // workflow id is copied; if the draft cannot be loaded, hasDraft is reset to false. For a
        // draft, a Term object supplies its own modifier and workflow id, while a plain BasicTerm
        // loads its real term to get them. Terms that neither are drafts nor have drafts are left
        // unchanged.
        if (basicTerm != null) {
            if (basicTerm.hasDraft) {
                QueryResult qr = getDraftTermFromRealTermId(basicTerm.id);
                if (qr.succeeded()) {
                    Term draftTerm = toTermDataValue(qr);
                    basicTerm.draftOwnerID = draftTerm.modifiedByID;
                    basicTerm.workflowInstanceID = draftTerm.workflowInstanceID;
                } else {
                    basicTerm.hasDraft = false;
                    String idString = toIdString(basicTerm);
                    _logger.warn("getDraftTermFromRealTermId failure. id={}", idString);
                }
            } else if (basicTerm.isDraft) {
                Term term = null;
                if (basicTerm instanceof Term) {
                    term = (Term) basicTerm;
                } else {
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

    /**
     * Converts database rows into Term objects. This performs only a superficial conversion so
     * that only basic data is retrieved.
     *
     * @param mbTerms
     * @return
     */
    private Term[] populateTermsInfo(List<MbTerm> mbTerms) {
        // Same steps as populateTerms but through toTermInfo, so items are not loaded in full.
        Term[] terms = new Term[mbTerms.size()];
        for (int i = 0; i < mbTerms.size(); i++) {
            Term term = mbTerms.get(i).toTermInfo();
            term.resourceID = createResourceId(term);
            terms[i] = term;
        }
        // add user names
        this._userDAO.addUserNamesToTerms(terms);
        return terms;
    }

    /**
     * Validates the term name and parent. This method makes no attempt to validate
     * <code>userId</code>, so callers are responsible for validating this parameter.
     *
     * @param name
     * @param parentID
     * @return
     */
    private QueryResult validateNameAndParent(String name, int parentID) {
        // Names that are empty after trimming are refused (11). Parent 0 means the top level and
        // skips the existence check. The name clash check uses the untrimmed name.
        if (name != null && name.trim().length() != 0) {
            if ((parentID != 0) && !termExists(parentID)) {
                return new QueryResult(20, "Parent term not found", null);
            } else if (this._mapper.isTermNameUsed(name, parentID)) {
                return new QueryResult(1, "A term with the same name and parent already exists", null);
            } else {
                return QueryResult.createSuccessResult();
            }
        } else {
            return new QueryResult(11, "Term name cannot be null or empty", null);
        }
    }

    /**
     * Builds an update that replaces every context the term has with its current items, grouped by
     * context type into Object arrays. Contexts the term lacks are absent, so updateAttributes
     * leaves them alone.
     */
    private static TermUpdate termToTermUpdate(Term term, String versionLabel) {
        TermUpdate termUpdateInfo = new TermUpdate();
        termUpdateInfo.id = term.id;
        termUpdateInfo.typeID = term.typeID;
        termUpdateInfo.version = term.version;
        termUpdateInfo.minorVersion = term.minorVersion;
        termUpdateInfo.versionID = term.versionID;
        termUpdateInfo.versionLabel = versionLabel;

        // move the term items to term update
        Map<String, ArrayList<TermItem>> itemsMap = toTermItemByContextTypeMap(term);
        HashMap<String, Object[]> updateItems = new HashMap<String, Object[]>();
        for (Map.Entry<String, ArrayList<TermItem>> entry : itemsMap.entrySet()) {
            updateItems.put(entry.getKey(), entry.getValue().toArray());
        }
        termUpdateInfo.updateItems = updateItems;

        return termUpdateInfo;
    }

    /**
     * Gives the draft's items the real term's item ids so that publishing updates existing real
     * items instead of adding copies. Example: the real term has DF_CUSTOM items 7 and 8 and the
     * draft has three non-templated DF_CUSTOM items; they get 7, 8 and -1, and -1 makes
     * updateAttributes insert a new item. Items in templated contexts keep their ids. The draft's
     * item objects are changed in place.
     */
    private TermUpdate createRealTermUpdate(Term currentDraftTerm, String versionLabel) {
        int UNKNOWN_ID = -1;

        // Give each non-templated draft item the id of a real term item with the same context
        // type, or UNKNOWN_ID if none is left.
        Term realTerm = getTermImpl(currentDraftTerm.realTermID);
        Map<String, ArrayList<TermItem>> realTermItemsMap = toTermItemByContextTypeMap(realTerm);
        for (TermItem item : currentDraftTerm.getItems()) {
            boolean isTemplatedItem = this._itemAttributeMapper.isTemplateItem(currentDraftTerm.typeID, item.contextType) > 0;
            if (!isTemplatedItem) {
                ArrayList<TermItem> termItemList = realTermItemsMap.get(item.contextType);
                int itemId = CollectionUtils.isNotEmpty(termItemList) ? termItemList.remove(0).id : UNKNOWN_ID;
                item.id = itemId;
            }
        }

        // build the update for the real term from the draft term
        TermUpdate termUpdate = termToTermUpdate(currentDraftTerm, versionLabel);
        // Points the update at the real term and its current version id, which updateImpl checks
        // against the real term's current version and lock.
        termUpdate.id = realTerm.id;
        termUpdate.versionID = realTerm.versionID;
        termUpdate.minorVersion = 0;
        termUpdate.version = realTerm.version + 1;

        // add in the context types that require item removal
        for (String context : realTermItemsMap.keySet()) {
            if (!termUpdate.updateItems.containsKey(context)) {
                termUpdate.updateItems.put(context, new Object[] {

                });
            }
        }
        return termUpdate;
    }

    /**
     * Keeps item order within each context; a null term gives an empty map.
     */
    private static Map<String, ArrayList<TermItem>> toTermItemByContextTypeMap(Term term) {
        HashMap<String, ArrayList<TermItem>> updateItems = new HashMap<String, ArrayList<TermItem>>();
        if (term != null) {
            for (TermItem ti : term.getItems()) {
                ArrayList<TermItem> tiArrList = updateItems.get(ti.contextType);
                if (tiArrList == null) {
                    tiArrList = new ArrayList<TermItem>();
                    updateItems.put(ti.contextType, tiArrList);
                }
                tiArrList.add(ti);
            }
        }
        return updateItems;
    }

    private Term getTermImpl(int termID) {
        return getTermImpl(termID, true);
    }

    /**
     * Returns null when either the current version or its version row is missing.
     */
    private Term getTermImpl(int termID, boolean populateTerm) {
        Term term = null;
        QueryResult qr = getTermImplEx(termID, populateTerm);
        if (qr.succeeded()) {
            term = toTermDataValue(qr);
        }
        return term;
    }

    /**
     * Works in two steps, current version details then the version row, failing with code 5 when
     * there is no current version and code 4 when the row is missing.
     */
    private QueryResult getTermImplEx(int termID, boolean populateTerm) {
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
     * With populateTerm false the term has no resource id or user names; callers that only read
     * flags or ids use this to avoid the extra lookups.
     */
    private QueryResult getTermFromVersionImpl(int termVersionID, boolean populateTerm) {
        MbTerm currentTerm = this._mapper.getTermVersion(termVersionID);
        if (currentTerm == null) {
            return new QueryResult(4, "Term version not found", Integer.valueOf(termVersionID));
        }
        Term term = populateTerm ? populateTerm(currentTerm) : currentTerm.toTerm();
        return QueryResult.createSuccessResult(term);
    }

    private QueryResult getCurrentTermVersion(int termID) {
        MbTermVersion termVersion = this._mapper.getCurrentTermVersionDetails(termID);
        if (termVersion == null) {
            return new QueryResult(5, "Term version for term id not found", termID);
        }
        return QueryResult.createSuccessResult(termVersion);
    }

    /**
     * Marks the real term's scope as F, then inserts a draft term row (object type F, realTermID
     * set to the real term) at the update's major version with minor 1. It copies the real term's
     * current version rows into the draft and applies termUpdate without relationship service
     * calls. The draft stays locked by userId, and data is the new draft Term.
     */
    private QueryResult createInitialDraftVersionImpl(TermUpdate termUpdate, int currTermVersionID, String termName, String userId) {
        MbTerm draftTerm = null;

        this._mapper.updateTermScope(termUpdate.id, "F");
        MbBasicTerm basicDraftTerm = this._mapper.getBasicTermInfo(termUpdate.id);
        QueryResult qr = createImplEx(termName, termUpdate.versionLabel, basicDraftTerm.parentID, termUpdate.id, termUpdate.typeID, userId, "F", "P", termUpdate.version, 1, true, true);

        if (qr.succeeded()) {
            draftTerm = (MbTerm) qr.data;
            copyVersion(currTermVersionID, draftTerm.currentVersion.termVersionID);
        }
        if (qr.succeeded()) {
            qr = updateAttributesNoRelSvc(termUpdate, draftTerm.currentVersion.termVersionID, userId);
        }
        DAOUtil.throwIf(qr);
        // Data becomes the Term of the new draft version; the ownership check passes because both
        // ids come from the new row.
        qr.data = getTermFromVersionImpl(draftTerm.termID, draftTerm.currentVersion.termVersionID);

        return qr;
    }

    private QueryResult verifyDraftState(Term currentDraftTerm) {
        QueryResult qr = QueryResult.createSuccessResult();
        if (currentDraftTerm.minorVersion <= 0) {
            qr = new QueryResult(27, "Specified term is not in draft mode", currentDraftTerm);
        }
        return qr;
    }

    private QueryResult copyTagsNoRelSvc(int srcId, int tgtId, String userId) {
        return copyTags(srcId, tgtId, userId, true);
    }

    /**
     * Adds the source's tag ids to the target with no removals; a source without tags succeeds
     * without calling the tag DAO.
     */
    private QueryResult copyTags(int srcId, int tgtId, String userId, boolean noRelSvc) {
        QueryResult qr = QueryResult.createSuccessResult();
        Tag[] tags = this._tagDAO.getTagsForTerm(srcId);
        if (ArrayUtils.isNotEmpty(tags)) {
            int numTags = tags.length;
            int[] tagIds = new int[numTags];
            for (int i = 0; i < numTags; i++) {
                tagIds[i] = tags[i].id;
            }
            qr = noRelSvc ? this._tagDAO.updateTagsForTermNoRelSvc(tgtId, null, tagIds, userId) : this._tagDAO.updateTagsForTerm(tgtId, null, tagIds, userId);
        }
        return qr;
    }

    /**
     * Contacts the target already has, compared with Contact.equals, are skipped, so default
     * contacts that term creation gave the target are not added twice.
     */
    private QueryResult copyRelatedContactsNoRelSvc(int srcId, int tgtId, String userId) {
        QueryResult qr = QueryResult.createSuccessResult();
        Contact[] contacts = this._contactDAO.query(srcId);
        Contact[] currTargetContacts = this._contactDAO.query(tgtId);

        // filter out returns from query that are already in the new term's contacts
        contacts = removeAll(contacts, currTargetContacts);

        if (ArrayUtils.isNotEmpty(contacts)) {
            qr = this._contactDAO.createNoRelSvc(tgtId, contacts, userId);
        }
        return qr;
    }

    /**
     * Removes every element of lhs that equals any element of rhs, keeping the order of the rest.
     */
    private Contact[] removeAll(Contact[] lhs, Contact[] rhs) {
        ArrayList<Contact> lhsList = new ArrayList<Contact>(Arrays.asList(lhs));
        ArrayList<Contact> rhsList = new ArrayList<Contact>(Arrays.asList(rhs));
        lhsList.removeAll(rhsList);
        return lhsList.toArray(new Contact[0]);
    }

    /**
     * Copies related ids, including drafts of related terms, with their labels onto the target
     * without relationship service calls; self relations and missing terms fail individually in
     * updateRelatedTermsForTermImpl.
     */
    private QueryResult copyRelatedObjectsNoRelSvc(int srcId, int tgtId, String userId) {
        QueryResult qr = QueryResult.createSuccessResult();
        int[] relatedTermIds = this.getRelatedTermIDs(srcId);
        if (ArrayUtils.isNotEmpty(relatedTermIds)) {
            String[] labels = this.getLabelsForRelatedTerms(srcId, relatedTermIds);
            qr = this.updateRelatedTermsForTermNoRelSvc(tgtId, null, relatedTermIds, labels, userId);
        }
        return qr;
    }

    /**
     * Passes the source's notes to the note DAO's create for the target; a source without notes
     * succeeds without a call.
     */
    private QueryResult copyRelatedNotesNoRelSvc(int srcId, int tgtId, String userId) {
        QueryResult qr = QueryResult.createSuccessResult();
        Note[] notes = this._notesDAO.query(srcId);
        if (ArrayUtils.isNotEmpty(notes)) {
            qr = this._notesDAO.create(tgtId, notes, userId);
        }
        return qr;
    }

    /**
     * Inserts a term row that is active and locked, then its first version locked by userId.
     * term.termID is read right after insertTerm, so the mapper must fill it in. realTermID 0
     * makes a real term and a non-zero value makes a draft of that term. Data is the MbTerm with
     * currentVersion set.
     */
    private QueryResult createImplEx(String name, String versionLabel, int parentID, int realTermID, int typeID, String userId, String objectType, String scope, int version, int minorVersion, boolean termEnabled, boolean termVersionEnabled) {
        MbTerm term = new MbTerm();
        term.parentID = parentID;
        term.realTermID = realTermID;
        term.name = name;
        term.typeID = typeID;
        term.type = objectType;
        term.scope = scope;
        term.isEnabled = termEnabled ? "Y" : "N";
        term.isActive = "Y";
        term.isLocked = "Y";
        this._mapper.insertTerm(term);
        term.currentVersion = createVersionImplEx(term.termID, versionLabel, userId, version, minorVersion, termVersionEnabled);
        term.createDate = term.currentVersion.createDate;
        term.createdByID = term.currentVersion.createdByID;

        return QueryResult.createSuccessResult(term);
    }

    /**
     * The version is always scope P, active and locked by userId, with createDate and lockedDate
     * both set to now. Its name is read from the term row, so the term must be inserted first.
     */
    private MbTermVersion createVersionImplEx(int termId, String versionLabel, String userId, int version, int minorVersion, boolean termVersionEnabled) {
        Date now = new Date();

        MbTermVersion termVer = new MbTermVersion();
        termVer.termID = termId;
        termVer.termName = this._mapper.getTermName(termId);
        termVer.version = version;
        termVer.minorVersion = minorVersion;
        termVer.label = versionLabel;
        termVer.isEnabled = termVersionEnabled ? "Y" : "N";
        termVer.isActive = "Y";
        termVer.scope = "P";
        termVer.isLocked = "Y";
        termVer.lockedByID = userId;
        termVer.lockedDate = now;
        termVer.createdByID = userId;
        termVer.createDate = now;
        this._mapper.insertTermVersion(termVer);

        return termVer;
    }

    /**
     * Seeds a new term version from the term type's template items for the default attribute D.
     * For each item it adds an item version, then the item attribute version of its versionable
     * value, then the value: common text-type items get a new value row holding the type version's
     * default string, and other items copy the type version's value rows. A zero row count at any
     * stage sets code 5, but later items are still processed. Default contacts are added only when
     * every item succeeded.
     */
    private QueryResult insertTermTypeInfoForTermVer(int termTypeId, int termTypeVersionId, int termId, int termVersionID, String userId) {
        QueryResult result = QueryResult.createSuccessResult();
        int defaultAttributeID = this._itemAttributeMapper.getDefaultAttributeID("D");
        int numRowsUpdated;
        List<Integer> itemIDs = this._itemAttributeMapper.getItemIdForTemplate(termTypeId, defaultAttributeID);

        for (int itemID : itemIDs) {
            int count = this._itemAttributeMapper.isCommonAttributeTextType(itemID);
            numRowsUpdated = this._itemAttributeMapper.insertItemVersion(termVersionID, itemID);
            // Stays -1 when the item version insert added no row, in which case the later steps
            // for this item are skipped.
            int itemAttribID = -1;
            if (numRowsUpdated > 0) {
                itemAttribID = this._itemAttributeMapper.getItemAttributeIDForVersionableValue(itemID);
                numRowsUpdated = this._itemAttributeMapper.insertItemAttributeVersion(termVersionID, itemAttribID);
            }
            if (numRowsUpdated > 0) {
                if (count > 0) {
                    String defaultStringValue = null;
                    defaultStringValue = this._itemAttributeMapper.getItemAttributeValue(termTypeVersionId, itemAttribID);
                    DAOObjectId newItavID = new DAOObjectId();
                    this._itemAttributeMapper.insertItemAttributeValue(newItavID, defaultStringValue);
                    numRowsUpdated = this._itemAttributeMapper.insertItemAttributeValueVersion(termVersionID, newItavID.id, itemAttribID);
                } else {
                    numRowsUpdated = this._itemAttributeMapper.copyItemAttributeValueVerRows(termVersionID, itemAttribID, termTypeVersionId);
                }
            }
            if (numRowsUpdated == 0) {
                result.code = 5;
            }
        }

        if (result.succeeded()) {
            TermType termType = this._termTypeDAO.getTermType(termTypeId);
            addDefaultContacts(termType, termId, userId);
        }

        return result;
    }

    private QueryResult createLocked(String name, String versionLabel, int parentID, int typeID, String userId) {
        Date now = new Date();
        return createImpl(name, versionLabel, parentID, typeID, userId, now, "D", 1, 0, false);
    }

    /**
     * Creates a real term directly at the given version, scope P, with template items and default
     * contacts, skipping the draft stage. It first checks the name and parent and that the term
     * type is enabled (49 when disabled). The term and version are inserted locked by userId and
     * are unlocked only when unlockAfterCreation is set. On success the resource is attached to
     * its parent in the relationship service, and data is the new Term.
     */
    private QueryResult createImpl(String name, String versionLabel, int parentID, int typeID, String userId, Date createDate, String objectType, int version, int minorVersion, boolean unlockAfterCreation) {

        QueryResult result = validateNameAndParent(name, parentID);
        if (result.failed()) {
            return result;
        }

        result = getEnabledTermType(typeID);
        if (result.failed()) {
            return result;
        }
        TermType tt = (TermType) result.data;

        Date now = new Date();

        MbBasicTerm term = new MbBasicTerm();
        term.parentID = parentID;
        term.name = name;
        term.typeID = typeID;
        term.type = objectType;
        term.isEnabled = "Y";
        term.isActive = "Y";
        term.scope = "P";
        term.isLocked = "Y";
        this._mapper.insertTerm(term);

        MbTermVersion termVer = new MbTermVersion();
        termVer.termID = term.termID;
        termVer.version = version;
        termVer.minorVersion = minorVersion;
        termVer.label = versionLabel;
        termVer.isEnabled = "Y";
        termVer.isActive = "Y";
        termVer.scope = "P";
        termVer.isLocked = "Y";
        termVer.lockedByID = userId;
        termVer.lockedDate = now;
        termVer.createdByID = userId;
        // The version's createDate comes from the caller, while lockedDate is the current time.
        termVer.createDate = createDate;
        this._mapper.insertTermVersion(termVer);

        result = insertTermTypeInfoForTermVer(typeID, tt.versionID, term.termID, termVer.termVersionID, userId);

        // The unlock happens even when seeding the template items failed.
        if (unlockAfterCreation) {
            unlockImpl(term.termID, termVer.termVersionID);
        }

        if (result.succeeded()) {
            Resource resource = this._relationDAO.getResource("Term.BDN", term.name, this._relationDAO.toResourceID(term.termID));
            updateParentInRelationships(term.termID, resource, 0, parentID, false);
            result.data = getTermFromVersionImpl(term.termID, termVer.termVersionID);
        }
        return result;
    }

    /**
     * Creates one contact per principal per business role; for example, two roles with 2 and 3
     * principals give 5 contacts in a single create call, and no call is made when there are none.
     */
    private void addDefaultContacts(TermType type, int termID, String userID) {
        List<Contact> contacts = new ArrayList<Contact>();
        for (TermTypeBusinessRole bizRole : type.businessRoles) {
            for (User principal : bizRole.principals) {
                Contact contact = new Contact();
                contact.role = bizRole.role;
                contact.user = principal;
                contacts.add(contact);
            }
        }
        if (!contacts.isEmpty()) {
            this._contactDAO.create(termID, contacts.toArray(new Contact[contacts.size()]), userID);
        }
    }

    /**
     * Creates a pair of terms. The real term is at version 0.0 with object type D and scope F, and
     * has never been published. The draft is at 0.1 with object type F and realTermID pointing at
     * the real term. Each is seeded with the type's template items. Both stay locked by userId
     * unless unlockAfterCreation is set, and data is the draft Term.
     */
    private QueryResult createDraftImpl(TermType termType, String name, String versionLabel, int parentId, String userId, boolean unlockAfterCreation) {
        final boolean enableTerm = true;
        final boolean enableTermVersion = true;
        final boolean enableDraftTerm = true;
        final boolean enableDraftTermVersion = true;

        QueryResult qr = createImplEx(name, versionLabel, parentId, 0, termType.id, userId, "D", "F", 0, 0, enableTerm, enableTermVersion);
        if (qr.succeeded()) {
            MbTerm realTerm = (MbTerm) qr.data;
            qr = insertTermTypeInfoForTermVer(termType.id, termType.versionID, realTerm.termID, realTerm.currentVersion.termVersionID, userId);
            if (qr.succeeded()) {
                qr = createImplEx(name, versionLabel, parentId, realTerm.termID, termType.id, userId, "F", "P", 0, 1, enableDraftTerm, enableDraftTermVersion);
                if (qr.succeeded()) {
                    MbTerm draftTerm = (MbTerm) qr.data;
                    int draftTermVersionID = draftTerm.currentVersion.termVersionID;
                    qr = insertTermTypeInfoForTermVer(termType.id, termType.versionID, draftTerm.termID, draftTerm.currentVersion.termVersionID, userId);
                    if (unlockAfterCreation) {
                        unlockImpl(draftTerm.termID, draftTerm.currentVersion.termVersionID);
                    }
                    if (qr.succeeded()) {
                        Term newDraftTerm = getTermFromVersionImpl(draftTerm.termID, draftTermVersionID);
                        qr.data = newDraftTerm;
                    }
                }
                if (unlockAfterCreation) {
                    unlockImpl(realTerm.termID, realTerm.currentVersion.termVersionID);
                }
            }
        }
        return qr;
    }

    /**
     * Builds a path from the root down to and including the given term. For example, term 3 named
     * Leaf under Mid under Root gives /Root/Mid/Leaf, because the ancestor list runs nearest-first
     * and is read backwards.
     */
    private String generatePath(int parentTermID) {

        BasicTerm[] ancestors = getTermAncestorInfoImpl(parentTermID, true, false);
        StringBuilder path = new StringBuilder();

        for (int i = ancestors.length - 1; i >= 0; i--) {
            path.append('/').append(ancestors[i].name);
        }

        return path.toString();
    }

    /**
     *
     * @param termId
     * @param includeTerm true to include the specified term; otherwise false will not include the
     *        specified term.
     * @param populateTerm <code>true</code> to also populate user names and resource ids of the
     *        returned terms; <code>false</code> to skip that.
     * @return
     */
    private Term[] getTermAncestorInfoImpl(int termId, boolean includeTerm, boolean populateTerm) {

        // Walks up from termId by parentID. The result holds the term itself first when
        // includeTerm is set, then each ancestor, nearest first. A parent that has a draft is
        // shown through the draft, but its resourceID stays the real parent's. The walk stops at a
        // parentID of 0 or below, at a missing parent (logged), or once the list holds more than
        // MAX_ANCESTORS entries.
        List<Term> termAncestors = new ArrayList<Term>();
        Term currTerm = getTermImpl(termId, populateTerm);
        if (currTerm != null) {
            if (includeTerm) {
                // Set explicitly because a term loaded without population has no resource id.
                currTerm.resourceID = createResourceId(currTerm);
                termAncestors.add(currTerm);
            }
            while (true) {
                if (currTerm.parentID <= 0) {
                    break;
                }
                int lockupParentId = currTerm.parentID;
                int realParentId = currTerm.parentID;

                // look up the parent's draft term if it has one
                QueryResult qrGetDTId = getDraftTermId(lockupParentId);
                if (qrGetDTId.succeeded()) {
                    int draftTermId = toIntDataValue(qrGetDTId);
                    if (draftTermId > 0 && draftTermId != lockupParentId) {
                        lockupParentId = draftTermId;
                    }
                }
                Term parent = getTermImpl(lockupParentId, populateTerm);
                if (parent == null) {
                    _logger.error("getTermAncestorInfoImpl:Ancestor term not found: " + lockupParentId);
                    break;
                }
                parent.resourceID = this._relationDAO.toResourceID(realParentId);
                termAncestors.add(parent);
                currTerm = parent;

                if (termAncestors.size() > MAX_ANCESTORS) {
                    _logger.error("getTermAncestorInfoImpl:Ancestor limit exceeded: " + currTerm.parentID);
                    break;
                }
            }
        }
        return termAncestors.toArray(new Term[termAncestors.size()]);
    }

    /**
     * Passes for unlocked terms and for terms locked by userId; unlike verifyLockStatus it has no
     * lockedBySelfOK switch and no workflow or pending-delete checks.
     */
    private QueryResult validateLockedStatus(int termID, String userId) {
        QueryResult qr;
        // check term is not already locked by somebody else
        qr = getLockStatus(termID);
        if (qr.succeeded()) {
            TermLockStatus lockStatus = (TermLockStatus) qr.data;
            if (lockStatus.isLocked && !lockStatus.lockedByID.equals(userId)) {
                qr = new QueryResult(10, "Term locked by someone else", lockStatus);
            }
        }
        return qr;
    }

    /**
     * Data is the parentID column, 0 for a top-level term; an unknown id gives code 5 and an error
     * log.
     */
    private QueryResult getTermParentId(int termId) {
        // get the parent id of the selected terms
        MbBasicTerm currMBBasicTerm = this._mapper.getBasicTermInfo(termId);
        QueryResult qr = (currMBBasicTerm != null) ? QueryResult.createSuccessResult(Integer.valueOf(currMBBasicTerm.parentID)) : new QueryResult(5,
                TERM_ID_NOT_FOUND);
        if (qr.failed()) {
            _logger.error(qr.message + ", termId={}", termId);
        }
        return qr;
    }

    /**
     * Data is the realTermID column: the real term's id for a draft, and 0 for a real term. An
     * unknown id gives code 5 and an error log.
     */
    private QueryResult getRealTermId(int termId) {
        MbBasicTerm currMBBasicTerm = this._mapper.getBasicTermInfo(termId);
        QueryResult qr = (currMBBasicTerm != null) ? QueryResult.createSuccessResult(Integer.valueOf(currMBBasicTerm.realTermID)) : new QueryResult(5, TERM_ID_NOT_FOUND);
        if (qr.failed()) {
            _logger.error(qr.message + ", termId={}", termId);
        }
        return qr;
    }

    /**
     * Finds the row whose realTermID is srcTermId, and data is that draft's id; no draft gives
     * code 5 without logging.
     */
    private QueryResult getDraftTermId(int srcTermId) {
        MbBasicTerm currMBBasicTerm = this._mapper.getBasicTermInfoByRealTermId(srcTermId);
        QueryResult qr = (currMBBasicTerm != null) ? QueryResult.createSuccessResult(Integer.valueOf(currMBBasicTerm.termID)) : new QueryResult(5, "Get basic term info By Real Term ID: Source term id not found");
        return qr;
    }

    private List<Integer> getDraftTermIdsByMbTerms(List<MbTerm> terms) {
        return getDraftTermIdsByTermIds(toTermIdListForMbTerms(terms));
    }

    private List<Integer> getDraftTermIdsByTerms(List<Term> terms) {
        return getDraftTermIdsByTermIds(toTermIdListForTerms(terms));
    }

    /**
     * Converts to boxed ids and back around the list overload.
     */
    private int[] getDraftTermIdsByTermIds(int[] termIds) {
        List<Integer> draftTermList = getDraftTermIdsByTermIds(Arrays.asList(ArrayUtils.toObject(termIds)));
        return ArrayUtils.toPrimitive(draftTermList.toArray(new Integer[draftTermList.size()]));
    }

    /**
     * Returns the ids of the draft terms whose real term ids are among the specified term ids.
     *
     * @param termIds
     * @return
     */
    private List<Integer> getDraftTermIdsByTermIds(List<Integer> termIds) {
        // Sends the ids to the mapper in the sublists DAOUtil.partition makes with size 25, and
        // collects the draft ids it returns; ids with no draft add nothing.
        ArrayList<Integer> draftTermIds = new ArrayList<Integer>();
        // Do not process if there are no term ids.
        if (termIds.size() > 0) {
            List<List<Integer>> l = DAOUtil.partition(termIds, 25);
            for (List<Integer> subTermIds : l) {
                List<MbBasicTerm> currMBBasicTerms = this._mapper.getBasicTermInfoByRealTermIds(subTermIds);
                for (MbBasicTerm basicTerm : currMBBasicTerms) {
                    draftTermIds.add(basicTerm.termID);
                }
            }
        }
        return draftTermIds;
    }

    private static List<Integer> toList(int[] array) {
        List<Integer> list = new ArrayList<Integer>(array.length);
        for (int a : array) {
            list.add(a);
        }
        return list;
    }

    private static int[] toArray(List<Integer> list) {
        int[] array = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            array[i] = list.get(i);
        }
        return array;
    }

    private static List<Integer> toTermIdListForMbTerms(List<MbTerm> termList) {
        List<Integer> subTermIds = new ArrayList<Integer>(termList.size());
        for (MbTerm term : termList) {
            subTermIds.add(term.termID);
        }
        return subTermIds;
    }

    private static List<Integer> toTermIdListForTerms(List<Term> termList) {
        List<Integer> subTermIds = new ArrayList<Integer>(termList.size());
        for (Term term : termList) {
            subTermIds.add(term.id);
        }
        return subTermIds;
    }

    /**
     * Data is true only for a row with realTermID 0 and object type D, so a draft (type F) gives
     * false; an unknown id gives code 5.
     */
    public QueryResult isRealTermId(int termId) {
        MbBasicTerm currMBBasicTerm = this._mapper.getBasicTermInfo(termId);
        QueryResult qr = QueryResult.createSuccessResult();
        if (currMBBasicTerm != null) {
            qr.data = ((currMBBasicTerm.realTermID == 0) && ("D".equalsIgnoreCase(currMBBasicTerm.type)));
        } else {
            qr = new QueryResult(5, TERM_ID_NOT_FOUND);
        }
        if (qr.failed()) {
            _logger.error(qr.message + ", termId={}", termId);
        }
        return qr;
    }

    /**
     * Loads the draft's current version fully populated; a missing draft id or version row is
     * logged and returned as code 5.
     */
    private QueryResult getDraftTermFromRealTermId(int realTermId) {
        QueryResult qr = getDraftTermId(realTermId);
        if (qr.succeeded()) {
            int draftId = toIntDataValue(qr);
            Term draft = getTermImpl(draftId);
            if (draft != null) {
                qr = QueryResult.createSuccessResult(draft);
            } else {
                qr = new QueryResult(5, "Draft term doesn't exist", Integer.valueOf(draftId));
            }
        }
        if (qr.failed()) {
            _logger.error(qr.message + ", realTermId={}", realTermId);
        }
        return qr;
    }

    /**
     * Requires the id to name a draft row, with a non-zero realTermID and type F (27 otherwise);
     * data is the real term's current version.
     */
    private QueryResult getRealTermFromDraftId(int draftTermId, boolean populateTerm) {
        QueryResult qr = null;
        MbBasicTerm currMBBasicTerm = this._mapper.getBasicTermInfo(draftTermId);
        if (currMBBasicTerm != null) {
            if ((currMBBasicTerm.realTermID != 0) && ("F".equalsIgnoreCase(currMBBasicTerm.type))) {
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
            qr = new QueryResult(5, TERM_ID_NOT_FOUND);
        }
        if (qr.failed()) {
            _logger.error(qr.message + ", draftTermId={}", draftTermId);
        }
        return qr;
    }

    /**
     * Lists descendants depth-first, each child after its own subtree. For example, if 1 has
     * children 2 and 3 and 2 has child 4, the result for 1 is [4, 2, 3]. It throws
     * CircularDependencyException when a child's id is already in the list after that child's
     * subtree has been added.
     */
    public List<Integer> getTermDescendants(int parentTermID) throws CircularDependencyException {
        List<Integer> children = this._mapper.getChildren(parentTermID);
        List<Integer> descendants = new ArrayList<Integer>();

        for (int child : children) {
            descendants.addAll(getTermDescendants(child));
            if (descendants.contains(child)) {
                throw new CircularDependencyException("Invalid circular parent id", String.valueOf(child));
            } else {
                descendants.add(child);
            }
        }
        return descendants;
    }

    /**
     * Disables the term without deleting its rows. For published terms, drafts (30) and terms with
     * drafts (31) are refused. It then unlocks the term (and a draft's real term) as userId,
     * failing with the unlock's code when another user holds the lock. Next it clears pending
     * delete and sets enabled to N (7 when no row changes), then notifies contacts;
     * restoreTermImpl turns the enabled flag back on.
     */
    private QueryResult deleteTermImpl(Term term, String userId) {
        int termID = term.id;
        if (term.hasPublished) {
            if (term.isDraft) {
                return new QueryResult(30, "Can't delete a draft term", Integer.valueOf(termID));
            } else if (term.hasDraft) {
                return new QueryResult(31, "Can't delete term that has a draft", Integer.valueOf(termID));
            }
        }

        QueryResult unlockResult = unlock(termID, userId, false);
        if (unlockResult.code != 0) {
            unlockResult.data = termID;
            return unlockResult;
        } else {
            setPendingDelete(termID, false);
            int rowsUpdated = this._mapper.updateTermEnabled(termID, "N");
            if (rowsUpdated == 0) {
                return new QueryResult(7, "No rows updated", Integer.valueOf(termID));
            } else {
                this._contactDAO.notifyTermContacts(termID, MessageFormat.format(getLocalizedMessage("Term.Deleted.Subject"), term.name),
                        MessageFormat.format(getLocalizedMessage("Term.Deleted.Message"), term.name), userId, false);
                return QueryResult.createSuccessResult(Integer.valueOf(termID));
            }
        }
    }

    /**
     * Re-enables a disabled term found by name, refusing when an active term with that name exists
     * under the requested parent (1). A requested parent that no longer exists sends the term to
     * the top level with parent 0. Full relationship publishing follows.
     */
    private QueryResult restoreTermImpl(int termID, int termParentID) {
        QueryResult result = new QueryResult();
        String termName = this._mapper.getDisabledTermName(termID);
        if (termName == null) {
            result.code = 5;
            result.message = "Term not found";
            result.data = termID;
            return result;
        }
        // !!! does not check to see if the parent id exists
        if (this._mapper.isTermNameUsed(termName, termParentID)) {
            result.code = 1;
            result.message = "Active name already exists.";
            result.data = termID;
            return result;
        }
        int rowsUpdated = this._mapper.updateTermEnabled(termID, "Y");
        if (rowsUpdated == 0) {
            result.code = 7;
            result.message = "No rows updated";
            result.data = termID;
        } else {
            // fall back to the top level if the parent no longer exists
            if ((termParentID != 0) && !this._mapper.doesTermExist(termParentID)) {
                this._mapper.updateParentID(termID, 0);
            } else {
                this._mapper.updateParentID(termID, termParentID);
            }
            result.code = 0;
            result.message = "Success";
            result.data = termID;
            publishTermToRelationships(termID, true);
        }
        return result;
    }

    /**
     * Clears both lock flags directly, with no ownership check; callers check first or act on rows
     * they just created.
     */
    private void unlockImpl(int termID, int termVersionID) {
        // unlock the term and the specified term version
        this._mapper.unlockTerm(termID);
        this._mapper.unlockTermVersion(termVersionID);
    }

    private QueryResult verifyCorrectVersionIsLockedByUser(MbTermVersion current, int updateVersionID, String userId) {
        return verifyCorrectVersionIsLockedByUser(current.termVersionID, updateVersionID, current.lockedByID, userId);
    }

    private QueryResult verifyCorrectVersionIsLockedByUser(Term current, int updateVersionID, String userId) {
        return verifyCorrectVersionIsLockedByUser(current.versionID, updateVersionID, current.lockedByID, userId);
    }

    /**
     * Optimistic version check: the caller's versionID must equal the current one (2), and then
     * the current version must be locked by userId (15).
     */
    private QueryResult verifyCorrectVersionIsLockedByUser(int currentVersionID, int updateVersionID, String currentLockedByID, String userId) {
        if (currentVersionID != updateVersionID) {
            return new QueryResult(2, "Incorrect term version", null);
        } else {
            return verifyVersionIsLockedByUser(currentLockedByID, userId);
        }
    }

    /**
     * A null holder counts as not locked by userId.
     */
    private QueryResult verifyVersionIsLockedByUser(String lockedByID, String userId) {
        if (lockedByID == null || !lockedByID.equals(userId)) {
            return new QueryResult(15, "Term version not locked by specified account", userId);
        } else {
            return QueryResult.createSuccessResult();
        }
    }

    private QueryResult verifyUserId(String userId) {
        if (userId == null) {
            return new QueryResult(11, "User id not specified", null);
        } else {
            return QueryResult.createSuccessResult();
        }
    }

    /**
     * The new version takes the next major number, so current 3 gives 4. The term id, name, active
     * flag and scope are copied from the current version, and the new version is locked by userId.
     */
    private MbTermVersion createVersion(MbTermVersion current, String versionLabel, String userId) {
        Date now = new Date();

        MbTermVersion newVersion = new MbTermVersion();
        newVersion.termID = current.termID;
        newVersion.termName = current.termName;
        newVersion.version = current.version + 1;
        newVersion.label = versionLabel;
        newVersion.isEnabled = "Y";
        newVersion.isActive = current.isActive;
        newVersion.scope = current.scope;
        newVersion.createdByID = userId;
        newVersion.isLocked = "Y";
        newVersion.lockedByID = userId;
        newVersion.lockedDate = now;
        newVersion.createDate = now;

        this._mapper.insertTermVersion(newVersion);
        return newVersion;
    }

    /**
     * Copies the source version's item attribute, value and item version rows to the target
     * version; the source rows are not changed.
     */
    private void copyVersion(int sourceVersionID, int targetVersionID) {
        this._itemAttributeMapper.copyItemAttributeVersions(sourceVersionID, targetVersionID);
        this._itemAttributeMapper.copyItemAttributeValueVersions(sourceVersionID, targetVersionID);
        this._itemAttributeMapper.copyItemVersions(sourceVersionID, targetVersionID);
    }

    private QueryResult updateAttributesNoRelSvc(TermUpdate termUpdate, int newVersionID, String userId) {
        Resource termResource = null;
        return updateAttributes(termUpdate, newVersionID, userId, termResource);
    }

    /**
     * Loads the term's Term.BDN resource so relationship changes are mirrored for this update.
     */
    private QueryResult updateAttributes(TermUpdate termUpdate, int newVersionID, String userId) {
        Resource termResource = this._relationDAO.getResource("Term.BDN", null, this._relationDAO.toResourceID(termUpdate.id));
        return updateAttributes(termUpdate, newVersionID, userId, termResource);
    }

    /**
     * Replaces the items of the specified term version with those of <code>termUpdate</code>. If
     * <code>termResource</code> is null, the relationship service is not updated; otherwise it is
     * expected to be consistent with <code>termUpdate</code>, which is not validated.
     *
     * @param termUpdate
     * @param newVersionID
     * @param userId
     * @param termResource
     * @return
     */
    private QueryResult updateAttributes(TermUpdate termUpdate, int newVersionID, String userId, Resource termResource) {
        // create relationship removal list
        List<Resource> removeRelationshipResources = new ArrayList<Resource>();
        // create relationship addition list
        List<Resource> addRelationshipResources = new ArrayList<Resource>();

        // termID is the term that newly inserted items are attached to; templateID is the term
        // type id used to tell templated contexts from free ones.
        int termID = termUpdate.id;
        int templateID = termUpdate.typeID;
        // Disabled types are accepted, so terms of a disabled type can still be updated.
        QueryResult result = getTermType(termUpdate.typeID, false);
        if (result.failed()) {
            return result;
        }
        TermType tt = (TermType) result.data;
        int templateVersionID = tt.versionID;

        // Each context in the update is replaced in full: its rows in the new version are removed
        // first, then the update's items for it are inserted. Free contexts drop every item of the
        // context and, with a resource, queue relationship removals for associated items.
        // Templated contexts drop only the template's items.
        for (String context : termUpdate.updateItems.keySet()) {
            boolean isAssociatedItem = isAssociatedItem(context);
            boolean isTemplatedItem = this._itemAttributeMapper.isTemplateItem(templateID, context) > 0;
            if (!isTemplatedItem) {
                List<MbTermItem> items = this._mapper.getTermVersionItems(newVersionID, context);
                for (MbTermItem item : items) {
                    deleteItemVersionsAndValueVersions(newVersionID, item.itemID);
                    // remove relationships
                    if (termResource != null) {
                        if (isAssociatedItem) {
                            // generate the resource and add to update list
                            Resource resource = toResource(item.toTermItem());
                            if (resource != null) {
                                removeRelationshipResources.add(resource);
                            }
                        } else if ("DF_LINKS".equals(context)) {
                            updateLinkRelationship(termResource, item.toTermItem(), false);
                        }
                    }
                }
            } else {
                List<Integer> itemIDs = this._itemAttributeMapper.getTemplateItemIDs(templateID, context, newVersionID);
                for (int itemID : itemIDs) {
                    deleteItemVersionsAndValueVersions(newVersionID, itemID);
                }
            }

            // For each update item - create a row and a version; for each attribute - insert a row
            // value and a version
            for (Object t : termUpdate.updateItems.get(context)) {
                TermItem termItem = (TermItem) t;
                // A negative id, such as the -1 from createRealTermUpdate, means a new item, and
                // termItem.id is read after insertItem, so the mapper must set it. Existing items
                // get a version row only when the copy did not already bring one.
                if (termItem.id < 0) {
                    this._itemAttributeMapper.insertItem(termItem, termID, 0, termItem.contextType, null, userId, null);
                    this._itemAttributeMapper.insertItemVersion(newVersionID, termItem.id);
                } else if (this._itemAttributeMapper.getObjectVersionItemIdCount(newVersionID, termItem.id) == 0) {
                    this._itemAttributeMapper.insertItemVersion(newVersionID, termItem.id);
                }

                for (TermItemAttribute attr : termItem.getAttributes()) {
                    // Attribute names the mapper does not know are logged and skipped.
                    Integer attributeID = this._itemAttributeMapper.getAttributeID(attr.name);
                    if (attributeID != null) {
                        DAOObjectId itemAttributeID = new DAOObjectId(this._itemAttributeMapper.getItemAttributeID(termItem.id, attributeID));
                        DAOObjectId itemAttributeValueID = new DAOObjectId(Integer.valueOf(attr.valueID));
                        boolean insertIntoITAV = false;
                        // Free items create their item attribute when it is missing, and always
                        // get a new value row holding attr.value.
                        if (!isTemplatedItem) {
                            if (itemAttributeID.id == null) {
                                this._itemAttributeMapper.insertItemAttribute(itemAttributeID, termItem.id, attributeID);
                            }
                            insertIntoITAV = true;
                        } else {
                            // Templated items reuse a value id: for common text-type items, the
                            // one used by termUpdate.versionID; otherwise attr.valueID. A new
                            // value row is written only for the SINGLELINETEXT, MULTILINETEXT,
                            // BOOLEAN and VALUETEXT renderers; other renderers point at existing
                            // value rows.
                            if (this._itemAttributeMapper.isCommonAttributeTextType(termItem.id) > 0) {
                                itemAttributeValueID.id = this._itemAttributeMapper.getItemAttributeValueID(termUpdate.versionID, itemAttributeID.id, null);
                            } else {
                                itemAttributeValueID.id = attr.valueID;
                            }
                            if (itemAttributeValueID.id == null) {
                                result.code = 16;
                                result.message = "Invalid item_attribute_id/item_attribute_value_id association";
                                return result;
                            }
                            String rendererType = this._itemAttributeMapper.getItemAttributeValueValue(templateVersionID, "RENDERER", termItem.id);
                            if (rendererType == null) {
                                // invalid item context?
                                result.code = 5;
                                result.message = "Renderer value or parent item / parent item attribute not found";
                                return result;
                            }
                            if (rendererType.equals("SINGLELINETEXT") || rendererType.equals("MULTILINETEXT") || rendererType.equals("BOOLEAN") || rendererType.equals("VALUETEXT")) {
                                insertIntoITAV = true;
                            }
                        }
                        this._itemAttributeMapper.insertItemAttributeVersion(newVersionID, itemAttributeID.id);
                        if (insertIntoITAV) {
                            this._itemAttributeMapper.insertItemAttributeValue(itemAttributeValueID, attr.value);
                        }
                        this._itemAttributeMapper.insertItemAttributeValueVersion(newVersionID, itemAttributeValueID.id, itemAttributeID.id);
                    } else {
                        this._logger.warn("Unknown attribute name = '{}'", attr.name);
                    }
                }

                // add relationships
                if (termResource != null) {
                    if (isAssociatedItem) {
                        // generate the resource and add to update list
                        Resource resource = toResource(termItem);
                        if (resource != null) {
                            addRelationshipResources.add(resource);
                        }
                    } else if ("DF_LINKS".equals(context)) {
                        updateLinkRelationship(termResource, termItem, true);
                    }
                }
            }
        }
        // update relationship service
        if (termResource != null) {
            if (!removeRelationshipResources.isEmpty()) {
                this._relationDAO.removeRelationships(termResource, "A", removeRelationshipResources);
            }
            if (!addRelationshipResources.isEmpty()) {
                this._relationDAO.addRelationships(termResource, "A", addRelationshipResources);
            }
        }
        // return success
        result.code = 0;
        result.message = "Success";
        return result;
    }

    /**
     * Reads the TYPE and ITEM_GUID attributes. Without an ITEM_GUID no lookup is made, and null is
     * returned after a warning.
     */
    private Resource toResource(TermItem item) {
        String id = null;
        String type = null;

        // find the resource type and object id
        for (TermItemAttribute attribute : item.getAttributes()) {
            if ("TYPE".equals(attribute.name)) {
                type = attribute.value;
            } else if ("ITEM_GUID".equals(attribute.name)) {
                id = attribute.value;
            }
        }

        // try to find the resource for the object in relationship service
        Resource resource = (id != null ? this._relationDAO.getResource(type, null, id) : null);
        if (resource == null) {
            this._logger.warn("attempt to update relationship failed: type=" + type + " object id=" + id);
        }
        return resource;
    }

    /**
     * The relationship is stored on the link's Link.BDN resource, pointing at the term resource,
     * which is the opposite direction to associated items; ITEM_NAME is read only when adding.
     */
    private void updateLinkRelationship(Resource termResource, TermItem item, boolean add) {
        String id = null;
        String name = null;

        // find the object id
        for (TermItemAttribute attribute : item.getAttributes()) {
            if ("ITEM_GUID".equals(attribute.name)) {
                id = attribute.value;
            } else if (add && "ITEM_NAME".equals(attribute.name)) {
                name = attribute.value;
            }
        }

        // try to find the resource for the object in relationship service
        Resource resource = (id != null ? this._relationDAO.getResource("Link.BDN", name, id) : null);
        if (resource == null) {
            this._logger.warn("attempt to update link relationship failed: object id=" + id);
        } else {
            List<Resource> resources = new ArrayList<Resource>(1);
            resources.add(termResource);
            if (add) {
                this._relationDAO.addRelationships(resource, "A", resources);
            } else {
                this._relationDAO.removeRelationships(resource, "A", resources);
            }
        }
    }

    /**
     * Every context except these seven fixed DF_ contexts counts as an associated item whose
     * ITEM_GUID names another resource; DF_LINKS is handled separately as a link.
     */
    private boolean isAssociatedItem(String context) {
        return !"DF_STATUS".equals(context) && !"DF_IMPORTANCE".equals(context) && !"DF_DESCRIPTION".equals(context) && !"DF_REQUIREMENTS".equals(context) && !"DF_LINKS".equals(context)
                && !"DF_COMMON_ATTRIBUTES".equals(context) && !"DF_CUSTOM".equals(context);
    }

    /**
     * Removes the item's attribute value, value version and item version rows from one term
     * version only.
     */
    private void deleteItemVersionsAndValueVersions(int termVersionID, int itemID) {
        this._itemAttributeMapper.deleteItemFromIAVR(termVersionID, itemID);
        this._itemAttributeMapper.deleteItemFromIAVV(termVersionID, itemID);
        this._itemAttributeMapper.deleteItemFromITVR(termVersionID, itemID);
    }

    /**
     * Removes and adds related term associations for the specified term. If
     * <code>termResource</code> is null, the relationship service is not updated; otherwise it is
     * expected to be consistent with the other arguments, which is not validated. A remove id of 0
     * removes all related terms.
     *
     * @param termID
     * @param termIDsToRemove
     * @param termIDsToAdd
     * @param labelsToAdd
     * @param userId
     * @param termResource
     */
    private QueryResult updateRelatedTermsForTermImpl(int termID, int[] termIDsToRemove, int[] termIDsToAdd, String[] labelsToAdd, String userId, Resource termResource) {
        // A remove id of 0 clears every association, while any other id is cleared only if the
        // terms are related. For each removed related resource, its A relationship to the term is
        // removed, and the term's side is removed in one batch afterwards. Additions of the term
        // itself (26) or of missing terms (11) fail individually, and terms already related
        // succeed without a second row. New relationships, with any Label, go out in one
        // addRelationships call.
        QueryResult result;

        List<Resource> termResourceList = new ArrayList<Resource>(1);
        if (termResource != null) {
            termResourceList.add(termResource);
        }
        List<Resource> relatedTermResources = new ArrayList<Resource>();

        List<QueryResult> results = new ArrayList<QueryResult>();

        if (termIDsToRemove != null) {
            for (int removeID : termIDsToRemove) {
                result = new QueryResult();
                result.data = removeID;
                if (removeID == 0) {
                    // remove all
                    if (termResource != null) {
                        List<Integer> relatedIDs = this._mapper.getRelatedTermIDsForTerm(termID);
                        for (Integer relatedID : relatedIDs) {
                            Resource oldResource = this._relationDAO.getResource("Term.BDN", null, this._relationDAO.toResourceID(relatedID));
                            // could be null for data errors, though...
                            if (oldResource != null) {
                                relatedTermResources.add(oldResource);
                                // relation service maintenance
                                this._relationDAO.removeRelationships(oldResource, "A", termResourceList);
                            }
                        }
                    }
                    this._mapper.removeAllRelatedTermAssociations(termID);
                    result.code = 0;
                    result.message = "Success";
                } else {
                    // the most common case...
                    if (this._mapper.areTermsRelated(termID, removeID)) {
                        if (termResource != null) {
                            Resource oldResource = this._relationDAO.getResource("Term.BDN", null, this._relationDAO.toResourceID(removeID));
                            // could be null for data errors, though...
                            if (oldResource != null) {
                                relatedTermResources.add(oldResource);
                                // relation service maintenance
                                this._relationDAO.removeRelationships(oldResource, "A", termResourceList);
                            }
                        }
                        this._mapper.removeRelatedTermAssociation(termID, removeID);
                        result.code = 0;
                        result.message = "Success";
                    }
                }
                results.add(result);
            }
        }
        // Entries are only added when termResource is non-null, so this call never receives a null
        // resource.
        if (relatedTermResources.size() > 0) {
            this._relationDAO.removeRelationships(termResource, "A", relatedTermResources);
            relatedTermResources.clear();
        }
        // Built even when the resource is null, but relationships are only added to it when
        // termResource is non-null, so the model is sent only in that case.
        RelationshipModel model = new RelationshipModel(termResource);
        if (termIDsToAdd != null) {
            for (int i = 0; i < termIDsToAdd.length; i++) {
                int addID = termIDsToAdd[i];
                String label = labelsToAdd[i];
                result = new QueryResult();
                result.data = addID;
                if (termID == addID) {
                    result.message = String.format("Cannot relate a term to itself.");
                    result.code = 26;
                } else if (!termExists(addID)) {
                    result.message = String.format("Invalid input parameters supplied (%d)", addID);
                    result.code = 11;
                } else {
                    if (!this._mapper.areTermsRelated(termID, addID)) {
                        this._mapper.insertRelatedTermAssociation(termID, addID, label);
                        if (termResource != null) {
                            Resource relatedTermResource = this._relationDAO.getResource("Term.BDN", null, this._relationDAO.toResourceID(addID));
                            if (relatedTermResource != null) {
                                Relationship relationship = new Relationship(relatedTermResource, "A");
                                if (label != null) {
                                    relationship.setAttribute("Label", label);
                                }
                                model.addRelationship(relationship);
                            }
                        }
                    }
                    result.code = 0;
                    result.message = "Success";
                }
                results.add(result);
            }
        }
        if (model.getRelationships().size() > 0) {
            this._relationDAO.addRelationships(model);
        }
        result = new QueryResult();
        result.code = 0;
        result.message = "Success";
        // Later failures overwrite earlier ones, so the last failing entry is the one reported;
        // contacts are notified either way.
        for (QueryResult r : results) {
            if (r.code != 0) {
                this._logger.debug(String.format("%s.updateRelatedTermsForTerm failed for termID: %d; relatedTermID: %d with message: %s%n", getClass(), termID, r.data, r.message));
                result = r;
            }
        }
        this._contactDAO.notifyTermContacts(
                termID,
                MessageFormat.format(getLocalizedMessage("Term.Updated.Subject"), this._mapper.getTermName(termID)),
                getLocalizedMessage("Term.RelatedTermsUpdated.Message"),
                userId, false);
        return result;
    }

    /**
     * Inserts the new version with termUpdate.version and the given minor number, locked by
     * userId. It copies the current rows into it, unlocks the old version and applies the update
     * without relationship service calls. Data is the new Term.
     */
    private QueryResult incrementDraftVersionImpl(TermUpdate termUpdate, int currTermVersionID, int minorVersion, String userId) {
        MbTermVersion newDraftTermVersion = createVersionImplEx(termUpdate.id, termUpdate.versionLabel, userId, termUpdate.version, minorVersion, true);
        copyVersion(currTermVersionID, newDraftTermVersion.termVersionID);
        this._mapper.unlockTermVersion(currTermVersionID);

        QueryResult qr = updateAttributesNoRelSvc(termUpdate, newDraftTermVersion.termVersionID, userId);
        DAOUtil.throwIf(qr);
        qr.data = getTermFromVersionImpl(newDraftTermVersion.termID, newDraftTermVersion.termVersionID);

        return qr;
    }

    /**
     * A versionID of 0 means the current version, and a termID of 0 skips the ownership check. A
     * version that belongs to another term throws a RuntimeException, and missing rows give null.
     */
    private Term getTermFromVersionImpl(int termID, int versionID) {
        MbTerm currentTerm = null;
        if (versionID == 0) {
            MbTermVersion currentTermVersion = this._mapper.getCurrentTermVersionDetails(termID);
            if (currentTermVersion == null) {
                _logger.debug("TermDAO.getTermFromVersionImpl() - termID: {} doesn't exist; returning null", termID);
                return null;
            } else {
                currentTerm = this._mapper.getTermVersion(currentTermVersion.termVersionID);
            }
        } else {
            currentTerm = this._mapper.getTermVersion(versionID);
        }
        if (currentTerm == null) {
            return null;
        }
        if ((termID != 0) && (currentTerm.termID != termID)) {
            throw new RuntimeException(String.format("Term version [id: %d] doesn't belong to term [id: %d]", versionID, termID));
        }

        return populateTerm(currentTerm);
    }

    /**
     * Example: (11, 2, 3) looks up the draft of term 11 and its enabled version 2.3, while (11, 2,
     * 0) reads version 2.0 of term 11 itself. A minor number above 0 for a term without a draft
     * leaves lookupTermID at 0 and returns null.
     */
    private Term getTermFromVersionImpl(int realTermID, int version, int minorVersion) {
        int lookupTermID = realTermID;
        Term term = null;

        if (minorVersion > 0) {
            // a draft version is requested, so look up the draft of the specified real term
            lookupTermID = 0;
            QueryResult qr = getDraftTermId(realTermID);
            if (qr.succeeded()) {
                lookupTermID = toIntDataValue(qr);
            }
        }

        if (lookupTermID > 0) {
            MbTerm currentTerm = this._mapper.getEnabledTermByVersionNum(lookupTermID, version, minorVersion);

            if (currentTerm == null) {
                return null;
            } else if (currentTerm.termID != lookupTermID) {
                throw new RuntimeException(String.format("Term version number [%d.%d] doesn't belong to term [id: %d]", version, minorVersion, lookupTermID));
            } else {
                term = populateTerm(currentTerm);
            }
        }
        return term;
    }

    /**
     * Removes the term's rows permanently: value rows first, then the version-scoped rows for
     * every version id, then item attributes and rows in the other term-keyed tables (DGOAS both
     * by DG_OID and by DG_ROID). Children's parent ids are reset, and the DGOBJS row keyed by
     * DG_ID goes last, after everything that refers to the term. No lock, draft or relationship
     * checks are made, and the result is always success with the id as data.
     */
    private QueryResult purgeImpl(int termID) {
        // Call the function deleteFromIAVVByTerm.
        this._itemAttributeMapper.deleteFromIAVVByTerm(termID);

        // Call the function deleteFromITAVByTerm.
        this._itemAttributeMapper.deleteFromITAVByTerm(termID);

        // get all versions of the term
        List<Integer> versions = this._mapper.getAllVersionsForTerm(termID);

        // Delete from the DGIAVR table for given Term ID.
        this._itemAttributeMapper.deleteIAFromIAVRByTerm(termID);
        // The version ids were read above, before the DGOVR rows are deleted in this loop.
        for (int versionID : versions) {
            this._mapper.deleteIdFromTable("DGIAVR", "DG_OVID", versionID);
            this._mapper.deleteIdFromTable("DGITVR", "DG_OVID", versionID);
            this._mapper.deleteIdFromTable("DGOVR", "DG_ID", versionID);
        }

        // delete the term's item attributes
        this._itemAttributeMapper.deleteFromIAByTerm(termID);

        this._mapper.deleteIdFromTable("DGNOTS", "DG_OID", termID);
        this._mapper.deleteIdFromTable("DGOACC", "DG_OID", termID);
        this._mapper.deleteIdFromTable("DGOTGS", "DG_OID", termID);
        this._mapper.deleteIdFromTable("DGOAS", "DG_OID", termID);
        this._mapper.deleteIdFromTable("DGOAS", "DG_ROID", termID);
        this._mapper.deleteIdFromTable("DGIT", "DG_OID", termID);

        this._mapper.resetParentIDForChildren(termID);

        this._mapper.deleteIdFromTable("DGOBJS", "DG_ID", termID);

        return QueryResult.createSuccessResult(Integer.valueOf(termID));
    }

    /**
     * Unboxes qr.data; callers use it only after a success whose data is an Integer.
     */
    private static int toIntDataValue(QueryResult qr) {
        return ((Integer) qr.data).intValue();
    }

    private static Term toTermDataValue(QueryResult qr) {
        return (Term) qr.data;
    }

    /**
     * Returns the term's workflow id; a draft without its own id falls back to its real term's.
     */
    public QueryResult getWorkflowID(int termId) {
        QueryResult qr = getTermImplEx(termId, false);
        if (qr.succeeded()) {
            Term term = toTermDataValue(qr);
            qr.data = term.workflowInstanceID;
            // get real term, if wfid not set for draft.
            if (StringUtils.isEmpty(term.workflowInstanceID) && term.isDraft) {
                qr = getTermImplEx(term.realTermID, false);
                if (qr.succeeded()) {
                    term = toTermDataValue(qr);
                    qr.data = term.workflowInstanceID;
                }
            }
        }
        return qr;
    }

    /**
     * Writes the workflow id to the term and to its partner (the real term for a draft, or the
     * draft for a real term that has one), so either id then reads the same value. On success data
     * stays the loaded Term.
     */
    public QueryResult updateWorkflowID(int id, String workflowID) {
        QueryResult qr = getTermImplEx(id, false);
        if (qr.succeeded()) {
            Term term = toTermDataValue(qr);

            int rowsAffected = this._mapper.updateWorkflowID(id, workflowID);
            this._logger.debug("Changed term workflow ID to {}, rows affected={}, where id={}", new Object[] {
                workflowID,
                rowsAffected,
                id
            });

            // explicitly update both draft and real, for safety of data
            if (term.isDraft) {
                // get the real id, and set the workflow id on that too
                QueryResult qrGetRealTermId = getRealTermId(id);
                if (qrGetRealTermId.succeeded()) {
                    int realTermId = toIntDataValue(qrGetRealTermId);
                    rowsAffected = this._mapper.updateWorkflowID(realTermId, workflowID);
                    this._logger.debug("Changed term workflow ID to {}, rows affected={}, where id={}",
                            new Object[] {
                                workflowID,
                                rowsAffected,
                                realTermId
                            });
                }
            } else if (term.hasDraft) {
                // get the draft id, and set the workflow id on that too
                QueryResult qrGetDraftId = getDraftTermId(id);
                if (qrGetDraftId.succeeded()) {
                    int draftId = toIntDataValue(qrGetDraftId);
                    rowsAffected = this._mapper.updateWorkflowID(draftId, workflowID);
                    this._logger.debug("Changed term workflow ID to {}, rows affected={}, where id={}",
                            new Object[] {
                                workflowID,
                                rowsAffected,
                                draftId
                            });
                }
            }
        }
        return qr;
    }

    /**
     * Rebuilds the full relationship set for each id, one result per id in input order.
     */
    public QueryResult[] publishTermsToRelationships(int[] ids) {
        QueryResult[] results = new QueryResult[ids.length];
        for (int i = 0; i < ids.length; i++) {
            results[i] = publishTermToRelationships(ids[i], true);
        }
        return results;
    }

    /**
     * Publish information about the term with the specified <code>id</code> to the relationship
     * service, if the term is found and can be converted to a <code>Resource</code> instance.
     *
     * @param id
     * @param all
     * @return
     */
    private QueryResult publishTermToRelationships(int id, boolean all) {
        // A versionID of 0 loads the current version, fully populated so that resourceID is set.
        Term term = getTermFromVersionImpl(id, 0);
        if (term == null) {
            return new QueryResult(5, "Term not found", Integer.valueOf(id));
        }
        return publishTermToRelationships(term, all);
    }

    /**
     * Publish information about the specified term if it can be converted to a <code>Resource</code>
     * instance.
     *
     * @param term
     * @param all
     * @return
     */
    private QueryResult publishTermToRelationships(Term term, boolean all) {
        // With all set, the term's resource is cleared and rebuilt: parent link and path, child
        // links, tags, contacts and related terms. Without it, only the link and associated-item
        // relationships derived from the term's current items are removed. In both cases those
        // item relationships are then added again from the term's items. Code 25 when no resource
        // is available.
        Resource resource = this._relationDAO.getResource("Term.BDN", term.name, term.resourceID);
        if (resource == null) {
            this._logger.warn("Unable to create relationships resource for " + term.name + " (" + term.resourceID + ")");
            return new QueryResult(25, "Unable to create term resource", Integer.valueOf(term.id));
        }

        if (all) {
            removeAllRelationships(resource);
        } else {
            removeRelatedLinksAndItemsFromRelationships(term, resource);
        }
        if (all) {
            updateParentInRelationships(term.id, resource, 0, term.parentID, false);
            updateChildrenInRelationships(term.id, resource);
            this._tagDAO.publishRelatedTagsToRelationships(term.id, resource);
            this._contactDAO.publishRelatedContactsToRelationships(term.id, resource);
            publishRelatedTermsToRelationships(term.id, resource);
        }
        publishRelatedLinksAndItemsToRelationships(term, resource);

        return QueryResult.createSuccessResult(Integer.valueOf(term.id));
    }

    /**
     * Clears the term resource's own relationships. Then, for each A relationship to a Link.BDN
     * resource returned in the FROM direction, it removes the term from that link resource's side,
     * which is where updateLinkRelationship stores link relationships.
     */
    private void removeAllRelationships(Resource termResource) {
        this._relationDAO.removeAllRelationships(termResource);
        List<Relationship> relationships = this._relationDAO.getRelationships(termResource, "A", RelationshipDirection.FROM, "Link.BDN");
        if (relationships == null) {
            return;
        }
        List<Resource> termResourceList = new ArrayList<Resource>(1);
        termResourceList.add(termResource);

        for (Relationship relationship : relationships) {
            this._relationDAO.removeRelationships(relationship.getResource(), relationship.getRelationshipType(), termResourceList);
        }
    }

    /**
     * Moves the term resource from its old parent to its new parent in the relationship service
     * and updates its path. Nothing is done if <code>termResource</code> is null.
     *
     * @param termID
     * @param termResource
     * @param oldParentID
     * @param newParentID
     * @param updateChildPaths true to also update the paths of all descendant terms
     */
    private void updateParentInRelationships(int termID, Resource termResource, int oldParentID, int newParentID, boolean updateChildPaths) {
        // The term's SYSTEM.PATH becomes the new parent's path from generatePath. With
        // updateChildPaths, the term's own label is appended and passed down; for example, a new
        // parent path of /Root/Mid and the label Leaf give the children /Root/Mid/Leaf.
        if (termResource == null) {
            return;
        }

        List<Resource> termResourceList = new ArrayList<Resource>(1);
        termResourceList.add(termResource);

        // remove old relationship
        if (oldParentID != 0) {
            Resource parentResource = this._relationDAO.getResource("Term.BDN", null, this._relationDAO.toResourceID(oldParentID));
            if (parentResource != null) {
                this._relationDAO.removeRelationships(parentResource, "P", termResourceList);
            }
        }
        // add new relationship
        if (newParentID != 0) {
            Resource parentResource = this._relationDAO.getResource("Term.BDN", null, this._relationDAO.toResourceID(newParentID));
            if (parentResource == null) {
                this._logger.warn("Resource for new parent term not found: " + newParentID);
            } else {
                this._relationDAO.addRelationships(parentResource, "P", termResourceList);
            }
        }

        // set path
        String path = generatePath(newParentID);
        termResource.setAttribute("SYSTEM.PATH", path);
        this._relationDAO.updateResource(termResource);

        if (updateChildPaths) {
            // generate path for term
            path = new StringBuilder(path).append('/').append(termResource.getLabel()).toString();
            // set the path for all children
            updatePathForChildrenTerms(termID, path);
        }
    }

    /**
     * Works recursively: children of parentID get path, their children get path plus / plus the
     * child's name, and so on. Children without a resource are skipped, but their subtrees are
     * still updated. Only the terms getTermChildrenInfo returns are visited, which are enabled
     * children and their drafts.
     */
    private void updatePathForChildrenTerms(int parentID, String path) {
        Term[] childTerms = getTermChildrenInfo(parentID);
        for (Term childTerm : childTerms) {
            Resource childTermResource = this._relationDAO.getResource("Term.BDN", childTerm.name, childTerm.resourceID);
            if (childTermResource != null) {
                childTermResource.setAttribute("SYSTEM.PATH", path);
                this._relationDAO.updateResource(childTermResource);
            }
            updatePathForChildrenTerms(childTerm.id, new StringBuilder(path).append('/').append(childTerm.name).toString());
        }
    }

    /**
     * Adds parent-child relationships from the parent term resource to the resources of its child
     * terms.
     * 
     * @param parentID
     * @param parentResource
     */
    private void updateChildrenInRelationships(int parentID, Resource parentResource) {
        // Children without a resource are left out, and no call is made when none remain.
        List<Integer> childIDs = this._mapper.getChildren(parentID);
        List<Resource> childResources = new ArrayList<Resource>(childIDs.size());
        for (int childID : childIDs) {
            Resource childResource = this._relationDAO.getResource("Term.BDN", null, this._relationDAO.toResourceID(childID));
            if (childResource != null) {
                childResources.add(childResource);
            }
        }
        if (!childResources.isEmpty()) {
            this._relationDAO.addRelationships(parentResource, "P", childResources);
        }
    }

    /**
     * Adds one A relationship per related term that has a resource, with its stored Label when
     * present, in a single call.
     */
    private void publishRelatedTermsToRelationships(int termId, Resource termResource) {
        List<Integer> relatedTermIds = this._mapper.getRelatedTermIDsForTerm(termId);
        RelationshipModel model = new RelationshipModel(termResource);
        for (int relatedTermId : relatedTermIds) {
            Resource relatedTermResource = this._relationDAO.getResource("Term.BDN", null, this._relationDAO.toResourceID(relatedTermId));
            if (relatedTermResource != null) {
                Relationship relationship = new Relationship(relatedTermResource, "A");
                String label = this._mapper.getRelatedTermLabel(termId, relatedTermId);
                if (label != null) {
                    relationship.setAttribute("Label", label);
                }
                model.addRelationship(relationship);
            }
        }

        if (!model.getRelationships().isEmpty()) {
            this._relationDAO.addRelationships(model);
        }
    }

    /**
     * Link items add their relationship on the link's resource, and associated items are collected
     * into one addRelationships call on the term's resource.
     */
    private void publishRelatedLinksAndItemsToRelationships(Term term, Resource resource) {
        List<Resource> relatedResources = new ArrayList<Resource>();
        for (TermItem item : term.getItems()) {
            if ("DF_LINKS".equals(item.contextType)) {
                updateLinkRelationship(resource, item, true);
            } else if (isAssociatedItem(item.contextType)) {
                // generate the resource and add to update list
                Resource relatedResource = toResource(item);
                if (relatedResource != null) {
                    relatedResources.add(relatedResource);
                }
            }
        }
        if (!relatedResources.isEmpty()) {
            this._relationDAO.addRelationships(resource, "A", relatedResources);
        }
    }

    /**
     * Mirror of publishRelatedLinksAndItemsToRelationships that removes the same relationships,
     * based on the term's current items.
     */
    private void removeRelatedLinksAndItemsFromRelationships(Term term, Resource resource) {
        List<Resource> relatedResources = new ArrayList<Resource>();
        for (TermItem item : term.getItems()) {
            if ("DF_LINKS".equals(item.contextType)) {
                updateLinkRelationship(resource, item, false);
            } else if (isAssociatedItem(item.contextType)) {
                // generate the resource and add to update list
                Resource relatedResource = toResource(item);
                if (relatedResource != null) {
                    relatedResources.add(relatedResource);
                }
            }
        }
        if (!relatedResources.isEmpty()) {
            this._relationDAO.removeRelationships(resource, "A", relatedResources);
        }
    }

    /**
     * Drops a draft and goes back to the published real term. The draft must not be locked by
     * another user, the id must be a draft, and its real term must be published (28). The draft is
     * purged, the real term's scope is reset to P and contacts are notified; data is the refreshed
     * real term.
     */
    private QueryResult restoreTermToLastPublishedImpl(int draftTermId, String userId) {
        QueryResult qr = validateLockedStatus(draftTermId, userId);
        if (qr.succeeded()) {
            qr = getRealTermFromDraftId(draftTermId, false);
            if (qr.succeeded()) {
                Term realTerm = toTermDataValue(qr);
                if (!realTerm.hasPublished) {
                    qr = new QueryResult(28, "Draft term has no published source term");
                } else {
                    qr = purgeImpl(draftTermId);
                    DAOUtil.throwIf(qr);
                    this._mapper.updateTermScope(realTerm.id, "P");
                    qr.data = getTerm(realTerm.id);
                    this._contactDAO.notifyTermContacts(realTerm.id, MessageFormat.format(getLocalizedMessage("Term.VersionRestored.Subject"), realTerm.name),
                            MessageFormat.format(getLocalizedMessage("Term.RestoreToLastPublished.Message"), realTerm.name), userId, false);
                }
            }
        }
        return qr;
    }

    /**
     * Purges every descendant of the draft id, children before parents, each after checking it is
     * not locked by another user, and stops at the first failure. It then discards the root draft
     * itself through discardDraft. An id of 0 or less gives code 5, and a cycle becomes a code 23
     * result handed to DAOUtil.throwDAORuntimeException.
     */
    private QueryResult discardDraftAndDescendants(int rootTermId, String userId) {
        QueryResult qr = new QueryResult(5, "Invalid term id");

        try {
            if (rootTermId > 0) {
                // start with a success result
                qr = QueryResult.createSuccessResult();

                // Get the term ids for the specified root term id.
                List<Integer> descendants = getTermDescendants(rootTermId);

                // The root term itself is not among the descendants; it is handled by
                // discardDraft below.

                // Purge each descendant term.
                for (int termId : descendants) {
                    qr = validateLockedStatus(termId, userId);
                    if (qr.succeeded()) {
                        qr = purgeImpl(termId);
                    }
                    if (qr.failed()) {
                        break;
                    }
                }

                // Discard the draft for the root term.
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

    /**
     * Discards only drafts whose real term was never published (version 0), purging both the draft
     * and its real term; data is the real term id. A real term with published versions gives code
     * 11 and keeps the draft; restoreTermToLastPublishedImpl handles that case.
     */
    private QueryResult discardDraft(int draftTermId, String userId) {
        QueryResult qr = validateLockedStatus(draftTermId, userId);
        if (qr.succeeded()) {
            qr = getRealTermFromDraftId(draftTermId, false);
            if (qr.succeeded()) {
                Term realTerm = toTermDataValue(qr);
                if (realTerm.version == 0) {
                    qr = purgeImpl(draftTermId);
                    if (qr.succeeded()) {
                        qr = purgeImpl(realTerm.id);
                    }
                    DAOUtil.throwIf(qr);
                    qr.data = realTerm.id;
                } else {
                    qr = new QueryResult(11, "Draft term has a published source term");
                }
            }
        }
        return qr;
    }

    /**
     * Returns true if the specified term is pending delete.
     *
     * @param termId
     * @return
     */
    private Boolean isInDeleteWorkflow(int termId) {
        // Reads only the term row's isPendingDelete flag; an unknown id counts as not pending.
        boolean isInWF = false;
        // get the term to be checked
        MbBasicTerm basicDraftTerm = this._mapper.getBasicTermInfo(termId);
        if (basicDraftTerm != null) {
            isInWF = DAOConstants.isTrue(basicDraftTerm.isPendingDelete);
        }
        return isInWF;
    }

    /**
     * False for a top-level term or an unknown id; otherwise true when the parent is unpublished.
     */
    private boolean hasUnpublishedParent(int termId) {
        boolean bHasUnpublishedParent = false;

        QueryResult qr = getTermParentId(termId);
        if (qr.succeeded()) {
            int parentId = toIntDataValue(qr);
            if (parentId > 0) {
                bHasUnpublishedParent = isUnpublishedTerm(parentId, 20, "Parent term not found");
            }
        }
        return bHasUnpublishedParent;
    }

    /**
     * A term that is not among the enabled terms counts as unpublished, as does an enabled term
     * without hasPublished.
     */
    private boolean isUnpublishedTerm(int termId, int notFoundErrorCode, String notFoundErrorMsg) {
        boolean bHasUnpublishedParent = false;

        List<MbTerm> terms = this._mapper.getEnabledTermsInfo(Arrays.asList(termId));
        if ((terms == null) || (terms.size() <= 0)) {
            bHasUnpublishedParent = true;
        } else {
            Term parentTerm = terms.get(0).toTermInfo();
            bHasUnpublishedParent = !parentTerm.hasPublished;
        }
        return bHasUnpublishedParent;
    }

    private boolean isUnpublishedTerm(int termId) {
        return isUnpublishedTerm(termId, 5, TERM_NOT_FOUND);
    }

    /**
     * Return a new array with the contents of the array and the list consecutively appended.
     *
     * @param termsArr the first array of Terms
     * @param termsList the second list of Terms
     * @return array with the contents of the array and the list consecutively appended.
     */
    private Term[] concat(Term[] termsArr, List<Term> termsList) {
        // Copies the array first and then the list, so the array's entries keep indexes 0 to
        // arrLength - 1.
        int arrLength = termsArr.length;
        int listSize = termsList.size();
        Term[] terms = new Term[arrLength + listSize];
        System.arraycopy(termsArr, 0, terms, 0, arrLength);
        for (int i = arrLength; i < arrLength + listSize; i++) {
            terms[i] = termsList.get(i - arrLength);
        }
        return terms;
    }

    private static String toEmptyIfNull(String s) {
        return (s == null ? "" : s);
    }

    /**
     * Produces a log label such as Revenue(12), or (12) when the name is null.
     */
    private static String toIdString(BasicTerm basicTerm) {
        String name = toEmptyIfNull(basicTerm.name);
        return name + "(" + basicTerm.id + ")";
    }

    /**
     * Find the <code>MbTerm</code> instance having the specified <code>termId</code>.
     * 
     * @param srcList the source list for the operation.
     * @param termId the term id to find.
     * @return an <code>MbTerm</code> instance corresponding to an item in <code>srcList</code> and
     *         having <code>termId</code>. Null if no <code>MbTerm</code> instance in
     *         <code>srcList</code> has <code>termId</code>.
     */
    private MbTerm getMbTermByTermId(List<MbTerm> srcList, int termId) {
        MbTerm tgtTerm = null;
        for (MbTerm term : srcList) {
            if (term.termID == termId) {
                tgtTerm = term;
                break;
            }
        }
        return tgtTerm;
    }

    /**
     * Uses code 23, the same code updateParentForTermImpl gives a circular parent; the exception
     * text becomes the message.
     */
    private QueryResult toQueryResult(int termId, CircularDependencyException e) {
        QueryResult qr = new QueryResult();
        qr.code = 23;
        qr.message = e.toString();
        qr.data = termId;
        return qr;
    }

    private QueryResult getEnabledTermType(int termTypeID) {
        return getTermType(termTypeID, true);
    }

    /**
     * A missing type gives code 5; a disabled type gives code 49 only when enabledOnly is set;
     * otherwise data is the TermType.
     */
    private QueryResult getTermType(int termTypeID, boolean enabledOnly) {
        TermType tt = this._termTypeDAO.getTermType(termTypeID);

        if (tt == null) {
            return new QueryResult(5, TERM_TYPE_NOT_FOUND, Integer.valueOf(termTypeID));
        } else if (!tt.isEnabled && enabledOnly) {
            return new QueryResult(49, TERM_TYPE_DISABLED, Integer.valueOf(termTypeID));
        } else {
            return QueryResult.createSuccessResult(tt);
        }
    }

}
