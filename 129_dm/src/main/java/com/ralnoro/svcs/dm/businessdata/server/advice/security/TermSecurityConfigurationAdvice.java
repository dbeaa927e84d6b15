package com.ralnoro.svcs.dm.businessdata.server.advice.security;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.common.primitives.Ints;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.acl.client.AccessControlList;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.dm.businessdata.client.model.BasicTerm;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.server.advice.AbstractAdvice;
import com.ralnoro.svcs.dm.businessdata.server.advice.security.annotation.HandleDeletedDraftSecurity;
import com.ralnoro.svcs.dm.businessdata.server.advice.security.annotation.HandleNewTermSecurity;
import com.ralnoro.svcs.dm.businessdata.server.advice.security.annotation.HandlePurgedTermSecurity;
import com.ralnoro.svcs.dm.businessdata.server.advice.security.annotation.HandleReparentedTermSecurity;
import com.ralnoro.svcs.dm.businessdata.server.dao.TermDAO;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;

/**
 * Keeps term ACLs in step with term creation, purge, draft deletion and reparenting, reacting to
 * each advised call's results.
 */
@Aspect
@Order(500)
public class TermSecurityConfigurationAdvice extends AbstractAdvice {
	
	@Autowired
	private TermDAO _termDao;
	
	
	/**
	 * AfterReturning advice to grant ownership when posting a new term.
	 * 
	 * @param handleNew  HandleNewTermSecurity annotation
	 * @param queryResult  result of the posted term
	 */
	@AfterReturning(
		pointcut = "bdSvc() && @annotation(handleNew)",
		returning = "queryResult")
	private void handleNewTermSecurity(HandleNewTermSecurity handleNew, QueryResult queryResult) {
		// A non-zero code means the post failed, so no ACL is created.
		if (queryResult.code != 0) {
			return;
		}
		
		Term newTerm = (Term)queryResult.data;
		if (newTerm == null) {
			return;
		}
		
		AuthorizationPrincipal principal = getAuthPrincipal();
		ObjectIdentity termIdentity = newTerm.getIdentity();
		ObjectIdentity parentIdentity;
		
		// A parentID of 0 means the term has no parent term, so its ACL hangs under the root
		// identity.
		if (newTerm.parentID != 0) {
			parentIdentity = Term.getIdentity(newTerm.parentID);
		} else {
			// Place term under the root
			parentIdentity = getRootIdentity();
		}
		
		// Create default acl for the new term
		List<AccessControlEntry> aces = Lists.newArrayListWithCapacity(0);
		// The new ACL has no entries of its own; only the principal and parent identity are set.
		AccessControlList acl = new AccessControlList(aces, principal, parentIdentity, true);
		_log.debug("Creating default ACL for new term[name: '{}', id: {}]", newTerm.name, newTerm.id);
		_aclSvc.createAcl(termIdentity, acl);
	}
	
	
	/**
	 * Around advice for getting purged/deleted terms.  Before allowing purge
	 * to proceed, this will get all affected children and store them until
	 * purge completes OK.  After purge completes, it will iterate through the
	 * children and, if purged, delete the term's ACL or, if not purged,
	 * reparent the term's ACL.
	 *
	 * @param pjp  the join point
	 * @param handlePurged  the HandlePurgedTermSecurity annotation
	 * @return the result of executing the around advice (result will not be changed)
	 * @throws Throwable  if the advised method throws
	 */
	@Around("bdSvc() && @annotation(handlePurged)")
	private Object handlePurgedTermSecurity(ProceedingJoinPoint pjp, HandlePurgedTermSecurity handlePurged) throws Throwable {
		Collection<?> termParams = getTermParameters(pjp, handlePurged.termsLabel(), false);
		Set<Integer> purgedTermIds = Sets.newHashSet();
		for (Object termParam : termParams) {
			purgedTermIds.addAll(convertObjectToTermIds(termParam));
		}
		
		// Children are looked up before proceeding, while the terms named for purge are still
		// present.
		int[] arrChildTermIds = _termDao.getChildIDsForDeletedTerms(Ints.toArray(purgedTermIds));
		
		Set<Integer> childTermIds = Sets.newHashSet(Ints.asList(arrChildTermIds));
		
		// Proceed and report that purge was successful
		Object retVal = pjp.proceed();
		
		// From here the set holds only IDs reported purged with code 0; IDs of failed results keep
		// their ACLs.
		purgedTermIds.clear();
		if (retVal instanceof QueryResult[]) {
			for (QueryResult qr : (QueryResult[]) retVal) {
				if (qr.code == 0) {
					if (qr.data instanceof Integer) {
						purgedTermIds.add((Integer) qr.data);	
					} else {
						// Thrown after the purge has already run, so none of the ACL work below
						// happens.
						throw new IllegalStateException("Unable to handle QueryResult data type of " + qr.data.getClass().getName() + ".  Expecting Integer.");
					}
				}
			}
		} else {
			throw new IllegalStateException("Unable to handle return type of " + retVal.getClass().getName() + ".  Expecting QueryResult[].");
		}
		
		// Map of still-deleted terms by ID, used to tell deleted children from purged ones.
		Term[] deletedTerms = _bdSvc.getAllDeletedTermsInfo();
		Map<Integer, Term> termMap = Maps.newHashMapWithExpectedSize(deletedTerms.length);
		for (Term t : deletedTerms) {
			termMap.put(t.id, t);
		}
		
		// Children that were purged themselves are left to the last loop instead of being
		// reparented.
		childTermIds.removeAll(purgedTermIds);
		
		// Example: children {5,6,7}, purged {5}; 6 still listed as deleted gets its ACL
		// reparented, 7 absent from the map gets its ACL deleted.
		for (int termId : childTermIds) {
			Term term = termMap.get(termId);
			if (term != null) {
				// Handle case of child term delete and then parent term delete.
				reparentAclForTerm(term);
			} else {
				// Handle case of child term delete and then parent term purge
				deleteAclForTermId(termId);
			}
		}

		for (int termId : purgedTermIds) {
			deleteAclForTermId(termId);
		}
		
		return retVal;
	}
	
	
	/**
	 * AfterReturning advice to delete ACL's for drafts by checking whether
	 * the term still exists in the permanent terms table.
	 *
	 * @param handleDeleted  HandleDeletedDraftSecurity annotation
	 * @param queryResults  result of the deleted term(s) or draft(s)
	 */
	@AfterReturning(
		pointcut = "bdSvc() && @annotation(handleDeleted)",
		returning = "queryResults")
	private void handleDeletedDraftSecurity(HandleDeletedDraftSecurity handleDeleted, QueryResult[] queryResults) {
		// Only results with code 0 contribute IDs.
		Set<Integer> deletedTermIds = collectTermIdsFromQueryResults(queryResults);
		for (int termId : deletedTermIds) {
			// The ACL is keyed by term ID, so it stays while a permanent term with that ID exists.
			if (!_termDao.doesTermIdExist(termId)) {
				deleteAclForTermId(termId);
			}
		}
	}
	
	
	/**
	 * AfterReturning (single) advice to handle reparenting ACL's.
	 * <br />
	 * This is a single version to handle one term.
	 *
	 * @param handleReparented  HandleReparentedTermSecurity annotation
	 * @param queryResult  the single query result
	 */
	@AfterReturning(
		pointcut = "bdSvc() && @annotation(handleReparented)",
		returning = "queryResult")
	private void handleReparentedTermSecurity(HandleReparentedTermSecurity handleReparented, QueryResult queryResult) {
		// Failed results are skipped and no ACL changes.
		if (queryResult.code != 0) {
			return;
		}
		
		Set<BasicTerm> terms = convertObjectToTerms(queryResult.data);
		for (BasicTerm term : terms) {
			reparentAclForTerm(term);
		}
	}
	
	
	/**
	 * AfterReturning (multiple) advice to handle reparenting ACL's.
	 * <br />
	 * This is a multiple version to handle many terms.
	 *
	 * @param handleReparented  HandleReparentedTermSecurity annotation
	 * @param queryResults  the array of query results
	 */
	@AfterReturning(
		pointcut = "bdSvc() && @annotation(handleReparented)",
		returning = "queryResults")
	private void handleReparentedTermSecurity(HandleReparentedTermSecurity handleReparented, QueryResult[] queryResults) {
		// Each result is handled on its own, so one failure does not stop the others.
		for (QueryResult qr : queryResults) {
			handleReparentedTermSecurity(handleReparented, qr);
		}
	}
	
	
	/**
	 * Reparent a term's ACL if it exists and it has changed.
	 *
	 * @param term  basic term info
	 */
	private void reparentAclForTerm(BasicTerm term) {
		// A missing ACL is logged and skipped, never created here.
		if(!_aclSvc.aclExists(term.getIdentity())) {
			_log.error("No ACL found for term[name: '{}', id: {}]", term.name, term.id);
			return;
		}
		
		AccessControlList acl = _aclSvc.getAcl(term.getIdentity());
		ObjectIdentity newParentIdentity = term.parentID != 0 ? Term.getIdentity(term.parentID) : getRootIdentity();
		ObjectIdentity oldParentIdentity = acl.getParentAclId();
		// The ACL is written only when the parent actually changed.
		if (!newParentIdentity.equals(oldParentIdentity)) {
			acl.setParentAclId(newParentIdentity);
			_log.debug("Reparenting ACL for term[name: '{}', id: {}, oldParent: {}, newParent: {}]", term.name, term.id, oldParentIdentity.getId(), newParentIdentity.getId());
			_aclSvc.updateAcl(term.getIdentity(), acl);
		}
	}
	
	
	
	/**
	 * Delete a term's ACL.
	 *
	 * @param termId  term ID
	 */
	private void deleteAclForTermId(int termId) {
		ObjectIdentity termIdentity = Term.getIdentity(termId);
		// No ACL means nothing to do, so calling this for a term without one is harmless.
		if (_aclSvc.aclExists(termIdentity)) {
			_log.debug("Removing ACL for purged term[id: {}]", termId);
			_aclSvc.deleteAcl(termIdentity, true);
		}
	}
	

	/**
	 * Collects the term IDs from the data of successful query results.
	 *
	 * @param queryResults  the query results, expected to be a QueryResult[]
	 * @return  the set of term IDs
	 */
	private Set<Integer> collectTermIdsFromQueryResults(Object queryResults) {
		Set<Integer> termIds = Sets.newHashSet();
		// An empty array yields an empty set; any other type throws.
		if (queryResults instanceof QueryResult[]) {
			for (QueryResult qr : (QueryResult[])queryResults) {
				if (qr.code == 0) {
					termIds.addAll(convertObjectToTermIds(qr.data));
				}
			}
		} else {
			throw new IllegalStateException("Unable to handle return type of " + queryResults.getClass().getName() + ".  Expecting QueryResult[].");
		}
		return termIds;
	}
}
