package com.ralnoro.svcs.dm.businessdata.server.advice;

import com.google.common.collect.Maps;
import com.ralnoro.svcs.dm.businessdata.client.model.BasicTerm;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermDraftStatus;
import com.ralnoro.svcs.dm.businessdata.client.model.TermLockStatus;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdate;
import com.ralnoro.svcs.dm.businessdata.server.dao.TermDAO;
import com.ralnoro.svcs.dm.businessdata.server.util.Capability;
import com.ralnoro.svcs.dm.workflow.client.IBusinessDataWorkflowService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;

/**
 * Handles inbound and outbound filtering of draft terms for the business data service.
 */
@Aspect @Order(AspectOrder.DRAFT_FILTERING)
public class DraftTermFilteringAdvice extends AbstractAdvice {

	@Autowired
	private TermDAO _termDao;
	@Autowired
	private IBusinessDataWorkflowService _bdWorkflowSvc;

	/**
	 * Wraps every IBusinessDataService method. On the way in, real term ids become visible draft
	 * ids. On the way out, drafts get their real ids back and hidden drafts are dropped.
	 */
	@Around("bdSvc()")
	private Object filterDrafts(ProceedingJoinPoint pjp) throws Throwable {
		// inbound filtering
		Object[] args = inboundFilter(pjp);

		// call method
		Object retVal = pjp.proceed(args);

		// outbound filtering
		if (retVal instanceof QueryResult) {
			QueryResult qr = (QueryResult)retVal;
			// The QueryResult is modified in place; only its data field is filtered.
			qr.data = outboundFilter(qr.data);
			return qr;
		} else if (retVal instanceof QueryResult[]) {
			QueryResult[] qrResults = (QueryResult[])retVal;
			for (QueryResult qr : qrResults) {
				qr.data = outboundFilter(qr.data);
			}
			return qrResults;
		} else {
			// Return types outboundFilter does not recognise pass through unchanged.
			return outboundFilter(retVal);
		}
	}

	/**
	 * Inspect all annotated term parameters and replace term ids with their draft term ids where the user has access to the draft.
	 */
	private Object[] inboundFilter(ProceedingJoinPoint pjp) {
		Object[] args = pjp.getArgs();
		// Only filterable TermParam arguments are rewritten; the empty label accepts any label.
		Map<Integer, ?> securedParams = getTermParameterMap(pjp, "", true);

		for (Map.Entry<Integer, ?> entry : securedParams.entrySet()) {
			int i = entry.getKey();
			Object param = entry.getValue();

			if (param instanceof BasicTerm) {
				args[i] = inboundFilterTerm((BasicTerm)param);
			} else if (param instanceof BasicTerm[]) {
				args[i] = inboundFilterTerms((BasicTerm[])param);
			} else if (param instanceof Integer) {
				args[i] = inboundFilterTermId((Integer)param);
			} else if (param instanceof int[]) {
				args[i] = inboundFilterTermIds((int[])param);
			} else if (param instanceof TermUpdate) {
				args[i] = inboundFilterTermUpdate((TermUpdate)param);
			} else {
				// A null annotated argument fails here with NullPointerException.
				throw new IllegalArgumentException("Unable to handle argument type of " + param.getClass().getName());
			}
		}
		// This is the join point's own argument array, edited in place. Term objects and int
		// arrays passed by the caller are mutated too.
		return args;
	}

	/**
	 * Inspect all term output where user does not have access to draft terms and remove drafts.
	 */
	private Object outboundFilter(Object o) {
		if (o instanceof BasicTerm) {
			return outboundFilterTerm((BasicTerm)o);
		} else if (o instanceof Term[]) {
			return outboundFilterTerms((Term[])o);
		} else if (o instanceof BasicTerm[]) {
			return outboundFilterTerms((BasicTerm[])o);
		} else if (o instanceof Integer) {
			return outboundFilterTermId((Integer)o);
		} else if (o instanceof int[]) {
			return outboundFilterTermIds((int[])o);
		} else if (o instanceof TermLockStatus) {
			return outboundFilterTermLockStatus((TermLockStatus)o);
		} else {
			return o;
		}
	}

	/* inbound filter methods */

	/**
	 * Returns the draft's term id if a draft exists and the user has access to it, otherwise the given term id.
	 */
	private int inboundFilterTermId(int termId) {
		TermDraftStatus draftStatus = _termDao.getTermDraftStatus(termId);
		// if there is a draft for this term, replace the term id with the draft's term id
		if (draftStatus != null && draftStatus.hasDraft && userCanSeeDraft(draftStatus)) {
			return draftStatus.draftID;
		} else {
			return termId;
		}
	}

	/**
	 * Returns the term id or draft's term id if the user has access to draft.
	 */
	private int inboundFilterTermId(boolean canSeeOthersDrafts, String userId, int termId) {
		// Takes the user id and capability from the caller so array paths evaluate them once per
		// call instead of once per element.
		TermDraftStatus draftStatus = _termDao.getTermDraftStatus(termId);
		// if there is a draft for this term, replace the term id with the draft's term id
		if (draftStatus != null && draftStatus.hasDraft && userCanSeeDraft(userId, canSeeOthersDrafts, draftStatus)) {
			return draftStatus.draftID;
		} else {
			return termId;
		}
	}

	/**
	 * Returns an array of term ids where draft filtering is applied.
	 */
	private int[] inboundFilterTermIds(int[] termIds) {
		// get these once
		boolean canSeeOthersDrafts = Capability.VIEW_ANOTHER_USERS_DRAFTS.currentUserHasCapability();
		String userId = getUserId();

		for (int i = 0; i < termIds.length; i++) {
			termIds[i] = inboundFilterTermId(canSeeOthersDrafts, userId, termIds[i]);
		}
		return termIds;
	}

	/**
	 * Replaces the term's id with its draft's id if the user has access to the draft.
	 */
	private BasicTerm inboundFilterTerm(BasicTerm term) {
		term.id = inboundFilterTermId(term.id);
		return term;
	}

	/**
	 * Returns an array of terms, or term's draft, where draft filtering is applied.
	 */
	private BasicTerm[] inboundFilterTerms(BasicTerm[] terms) {
		// get these once
		boolean canSeeOthersDrafts = Capability.VIEW_ANOTHER_USERS_DRAFTS.currentUserHasCapability();
		String userId = getUserId();

		for (BasicTerm term : terms) {
			term.id = inboundFilterTermId(canSeeOthersDrafts, userId, term.id);
		}
		return terms;
	}

	private TermUpdate inboundFilterTermUpdate(TermUpdate termUpdate) {
		termUpdate.id = inboundFilterTermId(termUpdate.id);
		return termUpdate;
	}

	/* outbound filter methods */

	/**
	 * Filters a term if the user does not have access to a given draft.
	 */
	private BasicTerm outboundFilterTerm(BasicTerm term) {
		if (term != null) {
			// A visible draft goes out under its real term's id. For example, draft 42 of term 7
			// is returned with id 7. A hidden draft is dropped.
			if (term.isDraft && userCanSeeDraft(term)) {
				term.id = term.realTermID;
				return term;
			} else if (!term.isDraft && term.hasPublished) {
				return term;
			}
		}
		// Also returned for null input and for terms never published.
		return null;
	}

	/**
	 * Returns an array of terms, where the user does not have access to draft, are filtered.
	 */
	private BasicTerm[] outboundFilterTerms(BasicTerm[] terms) {
		// An empty array skips the user and capability lookups.
		if (terms.length == 0) {
			return terms;
		}
		List<BasicTerm> termList = outboundFilterTermsImpl(terms);
		// May be shorter than the input. Real terms come first in input order, then leftover
		// drafts in HashMap order.
		return termList.toArray(new BasicTerm[termList.size()]);
	}

	/**
	 * Returns an array of terms, where the user does not have access to draft, are filtered.
	 */
	private Term[] outboundFilterTerms(Term[] terms) {
		if (terms.length == 0) {
			return terms;
		}
		List<Term> termList = outboundFilterTermsImpl(terms);
		return termList.toArray(new Term[termList.size()]);
	}

	/**
	 * Implements the outbound term filter algorithm given an array of terms.
	 */
	private <T extends BasicTerm> List<T> outboundFilterTermsImpl(T[] terms) {
		// split array into drafts and real terms
		List<T> realTerms = new ArrayList<>();
		Map<Integer, T> draftTermMap = Maps.newHashMap();
		for (T term : terms) {
			if (term.isDraft) {
				// Keyed by real term id, so a second draft of the same term replaces the first.
				// The id is rewritten before matching, so returned drafts already carry the real
				// id.
				draftTermMap.put(term.realTermID, term);
				term.id = term.realTermID;
			} else {
				realTerms.add(term);
			}
		}

		String userId = getUserId();
		boolean canSeeOthersDrafts = Capability.VIEW_ANOTHER_USERS_DRAFTS.currentUserHasCapability();

		// match drafts to real terms and add to filtered list
		List<T> termList = new ArrayList<>(terms.length);
		for (T realTerm : realTerms) {
			// A real term with a visible draft is never returned itself. If that draft is not in
			// the input, neither is added.
			if (realTerm.hasDraft && userCanSeeDraft(userId, canSeeOthersDrafts, realTerm)) {
				// Removed so the final loop does not add a matched draft twice.
				T draftTerm = draftTermMap.remove(realTerm.id);
				if (draftTerm != null) {
					// add draft if user has authority to view it
					termList.add(draftTerm);
				}
			} else if (realTerm.hasPublished) {
				// real term with published version should be added
				termList.add(realTerm);
			}
		}

		// final security check and add: anything left in the draftTermMap had no visible matching real term
		for (T draftTerm : draftTermMap.values()) {
			// Rechecked against the draft's own owner and workflow fields.
			if (userCanSeeDraft(userId, canSeeOthersDrafts, draftTerm)) {
				termList.add(draftTerm);
			}
		}
		return termList;
	}

	/**
	 * If the given id belongs to a draft, the real term's id is returned, otherwise the given term id is returned.
	 */
	private int outboundFilterTermId(int termId) {
		TermDraftStatus draftStatus = _termDao.getTermDraftStatus(termId);
		// if this is a draft, replace its id with the real term's id
		if (draftStatus != null && draftStatus.isDraft) {
			return draftStatus.realTermID;
		} else {
			return termId;
		}
	}

	/**
	 * Replaces draft term ids with their real term ids.
	 */
	private int[] outboundFilterTermIds(int[] termIds) {
		for (int i = 0; i < termIds.length; i++) {
			termIds[i] = outboundFilterTermId(termIds[i]);
		}
		return termIds;
	}

	/**
	 * If the lock status refers to a draft, replaces its term id with the real term's id.
	 */
	private TermLockStatus outboundFilterTermLockStatus(TermLockStatus lockStatus) {
		// The lock status object is modified in place.
		lockStatus.termID = outboundFilterTermId(lockStatus.termID);
		return lockStatus;
	}

	/* draft filter helper methods */

	private boolean userCanSeeDraft(BasicTerm term) {
		return userCanSeeDraftImpl(term.draftOwnerID, term.workflowInstanceID);
	}

	private boolean userCanSeeDraft(String userId, boolean canSeeOthersDrafts, BasicTerm term) {
		return userCanSeeDraftImpl(userId, canSeeOthersDrafts, term.draftOwnerID, term.workflowInstanceID);
	}

	private boolean userCanSeeDraft(TermDraftStatus draftStatus) {
		return userCanSeeDraftImpl(draftStatus.draftOwnerID, draftStatus.workflowInstanceID);
	}

	private boolean userCanSeeDraft(String userId, boolean canSeeOthersDrafts, TermDraftStatus draftStatus) {
		return userCanSeeDraftImpl(userId, canSeeOthersDrafts, draftStatus.draftOwnerID, draftStatus.workflowInstanceID);
	}

	/**
	 * Looks up the user and capability on each call. The owner is checked before the capability,
	 * but the result matches the overload below.
	 */
	private boolean userCanSeeDraftImpl(String draftOwnerId, String workflowInstanceId) {
		String userId = getUserId();
		// TODO do we also need to check perms on term?
		if (userId.equals(draftOwnerId)) {
			return true;
		} else if (Capability.VIEW_ANOTHER_USERS_DRAFTS.currentUserHasCapability()) {
			return true;
		} else if (StringUtils.isNotEmpty(workflowInstanceId)) {
			// Past or present workflow participants may see the draft. An empty workflow id skips
			// the service call and denies access.
			return _bdWorkflowSvc.isPastOrPresentParticipant(workflowInstanceId, userId);
		}
		return false;
	}

	/**
	 * Same rule as the overload above, using caller-supplied user id and capability.
	 */
	private boolean userCanSeeDraftImpl(String userId, boolean canSeeOthersDrafts, String draftOwnerId, String workflowInstanceId) {
		if (canSeeOthersDrafts) {
			return true;
		} else if (userId.equals(draftOwnerId)) {
			return true;
		} else if (StringUtils.isNotEmpty(workflowInstanceId)) {
			return _bdWorkflowSvc.isPastOrPresentParticipant(workflowInstanceId, userId);
		}
		return false;
	}
}
