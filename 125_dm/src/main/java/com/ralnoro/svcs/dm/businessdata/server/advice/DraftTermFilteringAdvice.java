package com.ralnoro.svcs.dm.businessdata.server.advice;

import com.google.common.collect.Maps;
import com.ralnoro.svcs.dm.businessdata.client.model.BasicTerm;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermCreate;
import com.ralnoro.svcs.dm.businessdata.client.model.TermDraftStatus;
import com.ralnoro.svcs.dm.businessdata.client.model.TermLockStatus;
import com.ralnoro.svcs.dm.businessdata.client.model.TermRefreshNotes;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdate;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdateRelated;
import com.ralnoro.svcs.dm.businessdata.server.dao.TermDAO;
import com.ralnoro.svcs.dm.businessdata.server.util.Capability;
import com.ralnoro.svcs.dm.workflow.client.IBusinessDataWorkflowService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;

/**
 * The purpose of this advice is to filter out drafts that the current user is not permitted to see.
 * On the way in, real term IDs are replaced with draft IDs when the current user may see the draft;
 * on the way out, draft IDs are mapped back to the real term IDs.
 */

@Aspect
@Order(600)
public class DraftTermFilteringAdvice extends AbstractAdvice {

    // -- Private Instance Variables ------------------------------------------

    @Autowired
    private         TermDAO                             _termDao;

    @Autowired
    private         IBusinessDataWorkflowService        _bdWorkflowSvc;



    // -- JoinPoints ----------------------------------------------------------

    /***
     * Only service methods are advised; methods annotated with @SkipDraftFilter are skipped.
     */
    @Around("bdSvc() && !@annotation(com.ralnoro.svcs.dm.businessdata.server.advice.annotation.SkipDraftFilter)")
    private Object filterDrafts(ProceedingJoinPoint pjp) throws Throwable {

        // Arguments are rewritten in place before proceeding, so the service sees a draft ID
        // wherever the current user may see that draft.
        Object[] args = inboundFilter(pjp);
        Object retVal;
        retVal = pjp.proceed(args);

        // The same argument objects are then mapped back after the call, so term objects and ID
        // arrays the caller passed in carry real term IDs again.
        for (int i = 0; i < args.length; ++i)
            args[i] = outboundFilter(args[i]);

        // For query results only the data field is filtered; the QueryResult wrapper itself is
        // returned as is.
        if (retVal instanceof QueryResult) {
            QueryResult qr = (QueryResult) retVal;
            qr.data = outboundFilter(qr.data);
            retVal = qr;
        }
        else if (retVal instanceof QueryResult[]) {
            QueryResult[] qrResults = (QueryResult[]) retVal;
            for (QueryResult qr : qrResults)
                qr.data = outboundFilter(qr.data);
            retVal = qrResults;
        }
        else {
            // Return types that outboundFilter does not handle pass through unchanged.
            retVal = outboundFilter(retVal);
        }

        return retVal;

    }



    // -- Private Methods -----------------------------------------------------

    /**
     * Here we filter inbound terms, replacing the real ID with the draft ID if the
     * current user may see the draft.
     */
    private Object[] inboundFilter(ProceedingJoinPoint pjp) {

        Object[] args = pjp.getArgs();

        // Keys are argument positions into args; only the parameters this map selects are
        // rewritten.
        Map<Integer, ?> securedParams = getTermParameterMap(pjp, "", true);

        for(Map.Entry<Integer, ?>  entry : securedParams.entrySet())
        {
            int i = entry.getKey();
            Object param = entry.getValue();

            // Every selected parameter must match one of these types, otherwise an
            // IllegalArgumentException ends the call, so a new term parameter type needs its own
            // branch here.
            if (param instanceof BasicTerm)
                // single term: deal with draft status
                args[i] = inboundFilterTerm((BasicTerm) param);
            else if (param instanceof BasicTerm[])
                // multiple terms: deal with draft status
                args[i] = inboundFilterTerms((BasicTerm[]) param);
            else if (param instanceof Integer)
                // single term id: deal with draft status
                args[i] = inboundFilterTermId((Integer) param);
            else if (param instanceof int[])
                // termIDs: deal with draft status
                args[i] = inboundFilterTermIds((int[]) param);
            else if (param instanceof TermUpdate) {
                // TermUpdate: deal with draft status
                args[i] = inboundFilterTermUpdate((TermUpdate)param);
            }
            else if (instanceOfMap(param, String.class, TermCreate.class))
                args[i] = param;
            else if (instanceOfCollection(param, TermUpdate.class)) {
                @SuppressWarnings("unchecked")
                Collection<TermUpdate> termUpdateList = (Collection<TermUpdate>)param;
                args[i] = inboundFilterTermUpdate(termUpdateList);
            }
            else if (instanceOfCollection(param, TermUpdateRelated.class)) {
                @SuppressWarnings("unchecked")
                Collection<TermUpdateRelated> termUpdateList = (Collection<TermUpdateRelated>) param;
                args[i] = inboundFilterTermUpdateRelated(termUpdateList);
            }
            else if (param instanceof TermRefreshNotes[]) {
                args[i] = inboundFilterTermUpdate((TermRefreshNotes[])param);
            }
        else
            throw new IllegalArgumentException("Unable to handle argument type of " + param.getClass().getName());
        }
        return args;
    }

    /**
     * Here we filter the results.  Draft terms are mapped to their real term IDs and
     * only returned to users who may see the draft; terms without a published version
     * are dropped otherwise.
     */
    private Object outboundFilter(Object o) {

        // Unhandled types, including null, are returned unchanged.
        Object retVal = o;
        if (o instanceof BasicTerm)
            retVal = outboundFilterTerm((BasicTerm) o);
        else if (o instanceof Term[])
            retVal = outboundFilterTerms((Term[]) o);
        else if (o instanceof BasicTerm[])
            retVal = outboundFilterTerms((BasicTerm[]) o);
        else if (o instanceof Integer)
            retVal = outboundFilterTermId((Integer) o);
        else if (o instanceof int[])
            retVal = outboundFilterTermIds((int[]) o);
        else if (o instanceof TermLockStatus)
            retVal = outboundFilterTermLockStatus((TermLockStatus) o);
        return retVal;

    }

    // incoming filtering //////////////////////////////////////////////////////

    /***
     * Returns the draft ID if the term has a draft the current user may see,
     * otherwise the given term ID.
     */
    private int inboundFilterTermId(int termId) {

        // A term without a draft, or with a draft the user may not see, keeps its own ID.
        TermDraftStatus draftStatus = _termDao.getTermDraftStatus(termId);
        if (draftStatus.hasDraft)
            if (userCanSeeDraft(draftStatus))
                return draftStatus.draftID;

        return termId;

    }

    /**
     * Variant taking the current user and capability precomputed, for use in batches.
     */
    private int inboundFilterTermId(boolean canSeeOthersDrafts, String userId, int termId) {

        // Same rule as the single-ID variant, but the capability and user ID come from the caller,
        // so a batch looks them up once instead of once per ID.
        TermDraftStatus draftStatus = _termDao.getTermDraftStatus(termId);
        if (draftStatus.hasDraft)
            if (userCanSeeDraft(userId, canSeeOthersDrafts, draftStatus))
                return draftStatus.draftID;

        return termId;

    }

    /**
     * The array is rewritten in place and the same array is returned.
     */
    private int[] inboundFilterTermIds(int[] termIds) {

        boolean canSeeOthersDrafts = Capability.VIEW_ANOTHER_USERS_DRAFTS.currentUserHasCapability();
        String userId = getUserId();
        for (int i = 0; i < termIds.length; ++i)
            termIds[i] = inboundFilterTermId(canSeeOthersDrafts, userId, termIds[i]);
        return termIds;

    }

    private BasicTerm inboundFilterTerm(BasicTerm term) {

        term.id = inboundFilterTermId(term.id);
        return term;

    }

    /**
     * Each term's id is replaced in place; order and length are kept.
     */
    private BasicTerm[] inboundFilterTerms(BasicTerm[] terms) {

        boolean canSeeOthersDrafts = Capability.VIEW_ANOTHER_USERS_DRAFTS.currentUserHasCapability();
        String userId = getUserId();
        for (BasicTerm term : terms)
            term.id = inboundFilterTermId(canSeeOthersDrafts, userId, term.id);
        return terms;

    }

    private TermUpdate inboundFilterTermUpdate(TermUpdate termUpdate) {

        termUpdate.id = inboundFilterTermId(termUpdate.id);
        return termUpdate;

    }

    /**
     * Each update is changed in place and the same collection is returned.
     */
    private Collection<TermUpdate> inboundFilterTermUpdate(Collection<TermUpdate> termUpdateList) {

        for (TermUpdate termUpdate : termUpdateList)
            inboundFilterTermUpdate(termUpdate);
        return termUpdateList;

    }

    /**
     * The entry's own termID and both ID lists are remapped; a null list stays null.
     */
    private Collection<TermUpdateRelated> inboundFilterTermUpdateRelated(Collection<TermUpdateRelated> TermUpdateRelatedList) {

        boolean canSeeOthersDrafts = Capability.VIEW_ANOTHER_USERS_DRAFTS.currentUserHasCapability();
        String userId = getUserId();

        for (TermUpdateRelated termUpdateRelated : TermUpdateRelatedList) {

            termUpdateRelated.termID = inboundFilterTermId(canSeeOthersDrafts, userId, termUpdateRelated.termID);

            int[] termIds;

            termIds = termUpdateRelated.termIDsToAdd;

            if (termIds != null) {
                for (int i = 0; i < termIds.length; ++i)
                    termIds[i] = inboundFilterTermId(canSeeOthersDrafts, userId, termIds[i]);
            }

            termIds = termUpdateRelated.termIDsToRemove;

            if (termIds != null) {
                for (int i = 0; i < termIds.length; ++i)
                    termIds[i] = inboundFilterTermId(canSeeOthersDrafts, userId, termIds[i]);
            }

        }

        return TermUpdateRelatedList;

    }

    /**
     * Only the nested term's id changes.
     */
    private TermRefreshNotes inboundFilterTermUpdate(TermRefreshNotes termRefreshNotes) {

        termRefreshNotes.term.id = inboundFilterTermId(termRefreshNotes.term.id);
        return termRefreshNotes;

    }

    private TermRefreshNotes[] inboundFilterTermUpdate(TermRefreshNotes[] termRefreshNotesArr) {

        for (TermRefreshNotes termRefreshNotes : termRefreshNotesArr)
            inboundFilterTermUpdate(termRefreshNotes);
        return termRefreshNotesArr;

    }

    // outbound filtering //////////////////////////////////////////////////////

    // just one term
    private BasicTerm outboundFilterTerm(BasicTerm term) {

        // A null term, or one that is neither a visible draft nor published, comes back as null.
        if (term != null) {

            // A visible draft is reported under its real term ID.
            if (term.isDraft && userCanSeeDraft(term)) {
                term.id = term.realTermID;
                return term;
            }
            // A hidden draft is dropped; a real term is returned only when a published version
            // exists.
            if (!term.isDraft && term.hasPublished)
                return term;
        }

        return null;

    }

    // multiple terms
    private BasicTerm[] outboundFilterTerms(BasicTerm[] terms) {

        // An empty array is returned as the same instance and skips the capability lookup.
        if (terms.length == 0)
            return terms;

        List<BasicTerm> termList = outboundFilterTermsImpl(terms);
        return termList.toArray(new BasicTerm[termList.size()]);

    }

    // multiple terms
    private Term[] outboundFilterTerms(Term[] terms) {

        if (terms.length == 0)
            return terms;

        List<Term> termList = outboundFilterTermsImpl(terms);
        return termList.toArray(new Term[termList.size()]);

    }

    /**
     * Draft rows are keyed and renumbered by their real term ID, then each real term yields either
     * its visible draft or, if published, itself. Example: real term 7 with a draft and a
     * published version, plus draft 12 whose realTermID is 7, gives the draft owner one term with
     * id 7 holding the draft, and a user who may not see the draft term 7 itself.
     */
    private <T extends BasicTerm> List<T> outboundFilterTermsImpl(T[] terms) {

        // other terms, may have one or more draft versions that need outbound filtering.
        List<T> realTerms = new ArrayList<>();
        Map<Integer, T> draftTermMap = Maps.newHashMap();
        for (T term : terms) {
            if (term.isDraft) {
                // If two drafts share a realTermID, only the last one in the input is kept.
                draftTermMap.put(term.realTermID, term);
                term.id = term.realTermID;
            } else {
                realTerms.add(term);
            }
        }

        String userId = getUserId();
        boolean canSeeOthersDrafts = Capability.VIEW_ANOTHER_USERS_DRAFTS.currentUserHasCapability();

        // The result never holds more entries than the input.
        List<T> termList = new ArrayList<>(terms.length);
        for (T realTerm : realTerms) {
            // When the draft is visible but was not in the input, nothing is added for this real
            // term.
            if (realTerm.hasDraft && userCanSeeDraft(userId, canSeeOthersDrafts, realTerm)) {
                T draftTerm = draftTermMap.remove(realTerm.id);
                if (draftTerm != null)
                    termList.add(draftTerm);
            }
            else if (realTerm.hasPublished)
                termList.add(realTerm);
        }
        // Drafts whose real term was not in the input are appended after the real terms, in hash
        // map order, if the user may see them.
        for (T draftTerm : draftTermMap.values()) {
            if (userCanSeeDraft(userId, canSeeOthersDrafts, draftTerm))
                termList.add(draftTerm);
        }

        return termList;
    }

    private int outboundFilterTermId(int termId) {

        // map a draft ID back to its real term ID

        TermDraftStatus draftStatus = _termDao.getTermDraftStatus(termId);

        // An ID without a draft status, or one that is not a draft, is returned unchanged.
        if (draftStatus != null && draftStatus.isDraft)
            return draftStatus.realTermID;

        return termId;

    }

    /**
     * The array is rewritten in place and the same array is returned.
     */
    private int[] outboundFilterTermIds(int[] termIds) {

        for (int i = 0; i < termIds.length; ++i)
            termIds[i] = outboundFilterTermId(termIds[i]);
        return termIds;

    }

    private TermLockStatus outboundFilterTermLockStatus(TermLockStatus lockStatus) {

        lockStatus.termID = outboundFilterTermId(lockStatus.termID);
        return lockStatus;

    }

    // Draft Visibility ////////////////////////////////////////////////////////

    /**
     * @param   term        term on which the draft is based
     * @return              true if the draft information can be sent to current user
     */
    private boolean userCanSeeDraft(BasicTerm term) {
        return userCanSeeDraftImpl(term.draftOwnerID, term.workflowInstanceID);
    }

    private boolean userCanSeeDraft(String userId, boolean canSeeOthersDrafts, BasicTerm term) {
        return userCanSeeDraftImpl(userId, canSeeOthersDrafts, term.draftOwnerID, term.workflowInstanceID);
    }

    /**
     * @param   draftStatus        status for draft user is interested in
     * @return                     true if the draft information can be sent to current user
     */
    private boolean userCanSeeDraft(TermDraftStatus draftStatus) {
        return userCanSeeDraftImpl(draftStatus.draftOwnerID, draftStatus.workflowInstanceID);
    }

    private boolean userCanSeeDraft(String userId, boolean canSeeOthersDrafts, TermDraftStatus draftStatus) {
        return userCanSeeDraftImpl(userId, canSeeOthersDrafts, draftStatus.draftOwnerID, draftStatus.workflowInstanceID);
    }

    /**
     * For security purposes only the admin who can see all other users drafts,
     * the owner of the draft, or a workflow participant can see draft information.
     *
     * @param draftOwnerId          userID of draft owner
     * @param workflowInstanceId    workflow instance id that may have been leveraged in the draft
     * @return                      true if user can see extra draft information
     */
    private boolean userCanSeeDraftImpl(String draftOwnerId, String workflowInstanceId) {

        // The current user ID must be non-null, since it is compared with equals.
        String userId = getUserId();

        // Owner and capability are checked first, so the workflow service is only called when
        // neither grants access.
        if (userId.equals(draftOwnerId))
            return true;
        if (Capability.VIEW_ANOTHER_USERS_DRAFTS.currentUserHasCapability())
            return true;
        if (StringUtils.isNotEmpty(workflowInstanceId))
            return (_bdWorkflowSvc.isPastOrPresentParticipant(workflowInstanceId, userId));
        return false;

    }

    private boolean userCanSeeDraftImpl(String userId, boolean canSeeOthersDrafts, String draftOwnerId, String workflowInstanceId) {

        // Same rules as the variant above, with the user and capability precomputed; the flag is
        // checked first because it needs no call.
        if (canSeeOthersDrafts)
            return true;
        if (userId.equals(draftOwnerId))
            return true;
        // A draft with a workflow instance is also visible to past participants of that workflow,
        // not only to current ones.
        if (StringUtils.isNotEmpty(workflowInstanceId))
            return (_bdWorkflowSvc.isPastOrPresentParticipant(workflowInstanceId, userId));
        return false;

    }

}
