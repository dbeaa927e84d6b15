/*
 * Keeps the ACLs of business-data terms in step with service calls that carry the security
 * annotations, using the ACL service, logger and service hooks inherited from AbstractAdvice.
 * Create advice builds an ACL for each new term, owned by the current principal and parented to
 * its parent term's identity or to the root. Batch creates spread across a short-lived thread
 * pool. Purge advice reads the purged terms' children before letting the purge run, then reparents
 * or deletes their ACLs. Draft-delete and reparent advice delete or re-point ACLs after the call
 * has returned.
 */
package com.ralnoro.svcs.dm.businessdata.server.advice.security;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.common.primitives.Ints;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.acl.client.AccessControlList;
import com.ralnoro.svcs.authorization.acl.client.AclService;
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
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections.CollectionUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Advice to configure ACLs for BD terms.
 * <ul>
 *   <li>On create(s): create a default ACL owned by the creating user.  If term(s)
 *   has a valid parent ID, the newly created ACL(s) have their parent set to the
 *   ObjectIdentity of the parent term, otherwise to the root identity.
 *   <li>On purge(s): delete the ACL on the purged term(s).  Children that still exist as
 *   deleted terms are reparented to their parent term; the ACLs of other children are deleted.
 *   <li>On delete(s) of draft(s): delete the ACL on the draft(s) that no longer exist.
 *   <li>On reparent(s): the ACL(s) have their parent ID set to the ObjectIdentity of the
 *   parent term.
 * </ul>
 */
@Aspect
@Order(500)
public class TermSecurityConfigurationAdvice extends AbstractAdvice {
	/**
	 * Used to find the children of deleted terms before a purge and to check whether a term ID
	 * still exists after a draft delete.
	 */
	@Autowired
	private TermDAO _termDao;
	
	/**
	 * Matches annotated methods returning a single QueryResult; code 0 is success, so failed calls
	 * leave ACLs untouched and a null data term is skipped.
	 */
	@AfterReturning(pointcut = "bdSvc() && @annotation(handleNew)", returning = "queryResult")
	private void handleNewTermSecurity(HandleNewTermSecurity handleNew, QueryResult queryResult) {
		if (queryResult.code != 0) {
			return;  // The call failed - do nothing.
		}
		
		Term newTerm = (Term) queryResult.data;
		if (newTerm != null) {
			AuthorizationPrincipal principal = getAuthPrincipal();
			ObjectIdentity termIdentity = newTerm.getIdentity();
			ObjectIdentity parentIdentity;
			// A parentID of 0 means a top-level term. For example, parentID 42 parents the ACL to
			// term 42's identity, while 0 parents it to the root identity.
			if (newTerm.parentID != 0) {
				parentIdentity = Term.getIdentity(newTerm.parentID);
			} else {
				parentIdentity = getRootIdentity();
			}
			
			// The ACL starts with no entries of its own.
			List<AccessControlEntry> aces = Lists.newArrayListWithCapacity(0);
			AccessControlList acl = new AccessControlList(aces, principal, parentIdentity, true);

			_log.debug("Creating default ACL for new term[name: '{}', id: {}]", newTerm.name,
					newTerm.id);
			_aclSvc.createAcl(termIdentity, acl);
		}
	}
	
	/**
	 * Matches annotated methods returning a map of QueryResults. Failed or null-data results are
	 * skipped and the rest are gathered for a single batched create.
	 */
	@AfterReturning(pointcut = "bdSvc() && @annotation(handleNew)", returning = "queryResultMap")
	private void handleNewTermsSecurity(HandleNewTermSecurity handleNew, Map<String, QueryResult> queryResultMap) {
		Collection<QueryResult> queryResults = queryResultMap.values();
        List<AccessControlList> acls = Lists.newArrayListWithCapacity(queryResults.size());
        for (QueryResult queryResult : queryResults) {
        	if (queryResult.failed()) {
        		continue;  // The call failed - do nothing with this QueryResult.
        	}
            Term newTerm = (Term) queryResult.data;
            if (newTerm != null) {
                AuthorizationPrincipal principal = getAuthPrincipal();
                ObjectIdentity parentIdentity;
                if (newTerm.parentID != 0) {
                	parentIdentity = Term.getIdentity(newTerm.parentID);
                } else {
                	parentIdentity = getRootIdentity();
                }
                List<AccessControlEntry> aces = Lists.newArrayListWithCapacity(0);
                _log.debug("Creating ObjectIdentity for term id: {}", newTerm.id);
                ObjectIdentity termIdObjectIdentity = Term.getIdentity(newTerm.id);
                // Unlike the single-term path, the identity goes inside the ACL, because
                // createAcls receives a bare list rather than identity and ACL pairs.
                AccessControlList acl = new AccessControlList(termIdObjectIdentity, aces, principal, parentIdentity, true);
                acls.add(acl);
            }
        }

        // An empty list never reaches createAcls, so no thread pool is built when nothing
        // succeeded.
        if (acls.isEmpty()) {
            _log.info("No acls to create.");
        } else {
            _log.debug("Creating {} default term ACL(s)", acls.size());
            Date startTime = new Date();
            createAcls(_aclSvc, acls);
            _log.debug("Finished creating acls");
            Date endTime = new Date();
            // When the create takes under a millisecond, numMs is 0 and the double division below
            // logs Infinity rather than throwing.
            long numMs = endTime.getTime() - startTime.getTime();
            DAOUtil.profilerLogger.trace("_aclSvc.createAcls took: " + numMs + " ms");
            DAOUtil.profilerLogger.trace("_aclSvc.createAcls rate: " + ( (1000.0 * acls.size()) / (double) numMs + " acls/sec"));
        }
	}
	
    /**
     * Splits the ACLs into buckets and runs each bucket through the ACL service's batch create,
     * using a thread pool that exists only for this call. Returns only after every bucket
     * finishes, and rethrows the first bucket failure it meets.
     */
    public void createAcls(final AclService aclSvc, List<AccessControlList> acls) {
    	DAOUtil.profilerLogger.trace("started testExecutor");
    	ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
    	int availableProcessors = Runtime.getRuntime().availableProcessors();
    	DAOUtil.profilerLogger.trace("availableProcessors=" + availableProcessors);
    	// The pool is capped at 4 threads: 8 processors give 4 threads, 2 processors give 2.
    	int maxPoolSize = Math.min(availableProcessors, 4);
    	executor.setCorePoolSize(maxPoolSize);
    	DAOUtil.profilerLogger.trace("maxPoolSize=" + maxPoolSize);
        executor.setMaxPoolSize(maxPoolSize);
        executor.setWaitForTasksToCompleteOnShutdown(true);
        executor.initialize();
    	
    	int numAcls = acls.size();
    	// The bucket size is the ACL count divided by the pool size, clamped to between 1 and
    	// 1024. For example, 10 ACLs over 4 threads give 2; 3 ACLs give max(0,1) = 1; 10000 ACLs
    	// give 2500, capped to 1024.
    	int maxAclsPerBucket = Math.min(Math.max(numAcls/maxPoolSize, 1), 1024);
    	DAOUtil.profilerLogger.trace("maxAclsPerBucket=" + maxAclsPerBucket);
    	_log.debug("maxAclsPerBucket=" + maxAclsPerBucket);
        List<List<AccessControlList>> aclBuckets = DAOUtil.partition(acls, maxAclsPerBucket);
        // SecurityContextHolder is thread-bound by default, so the caller's context is captured
        // here and set inside each runnable. Without it, the ACL service calls on pool threads
        // would not run as the calling user.
        final SecurityContext securityContext = SecurityContextHolder.getContext();

        // The first bucket runs on the calling thread, the rest on the executor
        boolean firstRunnable = true;
        List<Future<?>> futures = Lists.newArrayList();
    	for (final List<AccessControlList> aclBucket : aclBuckets) {
    		Runnable runnable = new Runnable() {
		    	public void run() {
		    		// The random UUID only labels the profiler log line; the thread itself is not
		    		// renamed.
		    		String threadName = UUID.randomUUID().toString();
		    		DAOUtil.profilerLogger.trace("Thread with name: {} is running", threadName);
		    		SecurityContextHolder.setContext(securityContext);
		    		Date startTime = new Date();
		    		if (aclBucket.size() > 0) {
		    			List<AccessControlList> createdAcls = aclSvc.createAcls(aclBucket);
		    			if (CollectionUtils.isNotEmpty(createdAcls)) {
		    				_log.debug("Num acls created: {}", createdAcls.size());
		    				for (AccessControlList createdAcl : createdAcls) {
		    					_log.trace("createdAcl.securedObjectId:{}", createdAcl.getSecuredObjectId());	
		    				}
		    			} else {
		    				_log.debug("No acls created.");
		    			}
		    		}
		    		Date endTime = new Date();
		    		DAOUtil.profilerLogger.trace("num acls={}", aclBucket.size());
		    		DAOUtil.profilerLogger.trace("threaded _aclSvc.createAcls took: {} ms", (endTime.getTime() - startTime.getTime()));
		    	}
		    };
		    // The first bucket runs synchronously on the caller's thread, so the caller does a
		    // share of the work. Any exception it throws propagates straight away.
		    if (firstRunnable) {
		    	firstRunnable = false;
		    	runnable.run();
			} else {
				futures.add(executor.submit(runnable));
			}
		}
		// this will wait for all threads to finish
	    executor.shutdown();
	    try {
			executor.getThreadPoolExecutor().awaitTermination(1, TimeUnit.DAYS);
			for (Future<?> future : futures) {
				future.get();
			}
		} catch (ExecutionException e) {
			// Unwraps the task's own exception so the RuntimeException carries the real failure
			// rather than the ExecutionException wrapper.
			throw new RuntimeException(e.getCause());
		} catch (InterruptedException e) {
			_log.warn(e.getMessage());
			throw new RuntimeException(e);
		}

    	DAOUtil.profilerLogger.trace("finished testExecutor");
    }

	
	/**
	 * Around advice, so work can happen both before and after the purge. The IDs to purge come
	 * from the parameters named by the annotation's termsLabel.
	 */
	@Around("bdSvc() && @annotation(handlePurged)")
	private Object handlePurgedTermSecurity(ProceedingJoinPoint pjp, HandlePurgedTermSecurity handlePurged) throws Throwable {
		Collection<?> termParams = getTermParameters(pjp, handlePurged.termsLabel(), false);
		Set<Integer> purgedTermIds = Sets.newHashSet();
		for (Object termParam : termParams) {
			purgedTermIds.addAll(convertObjectToTermIds(termParam));
		}
		
		// Get child ids before actually purging the term(s) or we will not be able to get the
		// parent hierarchy
		int[] arrChildTermIds = _termDao.getChildIDsForDeletedTerms(Ints.toArray(purgedTermIds));
		Set<Integer> childTermIds = Sets.newHashSet(Ints.asList(arrChildTermIds));
		
		// Now we can allow the purge to proceed
		Object retVal = pjp.proceed();
		// The set is reused to hold only the IDs the purge reports as successful, so terms whose
		// purge failed keep their ACLs.
		purgedTermIds.clear();
		
		if (retVal instanceof QueryResult[]) {
			for (QueryResult qr : (QueryResult[])retVal) {
				if (qr.code == 0) {
					// Each successful result must carry the purged term ID as an Integer; any
					// other data type aborts the advice after the purge has already run.
					if (qr.data instanceof Integer) {
						purgedTermIds.add((Integer) qr.data);
					} else {
						throw new IllegalStateException("Unable to handle QueryResult data type of "
								+ qr.data.getClass().getName() + ".  Expecting Integer.");
					}
				}
			}
		} else {
			throw new IllegalStateException("Unable to handle return type of "
					+ retVal.getClass().getName() + ".  Expecting QueryResult[].");
		}

		
		// Get the deleted (but potentially purged) terms
		Term[] deletedTerms = _bdSvc.getAllDeletedTermsInfo(_threadLocalSchema.get());
		Map<Integer, Term> termMap = Maps.newHashMapWithExpectedSize(deletedTerms.length);
		for (Term term : deletedTerms) {
			termMap.put(term.id, term);
		}
		
		// Children that were themselves purged are dropped here, so their ACLs are handled once,
		// by the final loop.
		childTermIds.removeAll(purgedTermIds);
		
		// For example, if a purged term had children 7 and 9 and only 7 remains among the deleted
		// terms, 7's ACL is reparented to its own parent and 9's ACL is deleted.
		for (int termId : childTermIds) {
			Term term = termMap.get(termId);
			if (term != null) {
				reparentAclForTerm(term);
			} else {
				deleteAclForTermId(termId);
			}
		}
		
		for (int termId : purgedTermIds) {
			deleteAclForTermId(termId);
		}
		
		return retVal;
	}
	
	/**
	 * Each successful result's data is turned into term IDs. An ACL is removed only when the term
	 * ID no longer exists, so a draft delete that leaves the term in place keeps its ACL.
	 */
	@AfterReturning(pointcut = "bdSvc() && @annotation(handleDeleted)", returning = "queryResults")
	private void handleDeletedDraftSecurity(HandleDeletedDraftSecurity handleDeleted, QueryResult[] queryResults) {
		Set<Integer> deletedTermIds = collectTermIdsFromQueryResults(queryResults);
		for (int termId : deletedTermIds) {
			if (!_termDao.doesTermIdExist(termId)) {  // Ensure the term(s) are actually deleted...
				deleteAclForTermId(termId);
			}
		}
	}

	/**
	 * The result data is converted to a set of terms, and each term's ACL is pointed at its
	 * current parent.
	 */
	@AfterReturning(pointcut = "bdSvc() && @annotation(handleReparented)", returning = "queryResult")
	private void handleReparentedTermSecurity(HandleReparentedTermSecurity handleReparented, QueryResult queryResult) {
		if (queryResult.code != 0) {
			return;  // The call failed - do nothing.
		}
		
		Set<BasicTerm> terms = convertObjectToTerms(queryResult.data);
		for (BasicTerm term : terms) {
			reparentAclForTerm(term);
		}
	}
	
	/**
	 * Array variant: it delegates per result, so each failed result is skipped on its own while
	 * the rest are still reparented.
	 */
	@AfterReturning(pointcut = "bdSvc() && @annotation(handleReparented)", returning = "queryResults")
	private void handleReparentedTermSecurity(HandleReparentedTermSecurity handleReparented, QueryResult[] queryResults) {
		for (QueryResult qr : queryResults) {
			handleReparentedTermSecurity(handleReparented, qr);
		}
	}

	/**
	 * A term without an ACL is only logged; no ACL is created for it. The update is sent only when
	 * the computed parent differs from the stored one, so an unchanged parent causes no write.
	 */
	private void reparentAclForTerm(BasicTerm term) {	
		if (!_aclSvc.aclExists(term.getIdentity())) {
			_log.error("No ACL found for term[name: '{}', id: {}]", term.name, term.id);
			return;  // Do nothing...
		}

		AccessControlList acl = _aclSvc.getAcl(term.getIdentity());
		ObjectIdentity newParentIdentity = term.parentID != 0 ? Term.getIdentity(term.parentID) : getRootIdentity();
		ObjectIdentity oldParentIdentity = acl.getParentAclId();
		if (!newParentIdentity.equals(oldParentIdentity)) {
			acl.setParentAclId(newParentIdentity);
			_log.debug("Reparenting ACL for term[name: '{}', id: {}, oldParent: {}, newParent: {}]",
					new Object[] { term.name, term.id, oldParentIdentity.getId(), newParentIdentity.getId() });
			_aclSvc.updateAcl(term.getIdentity(), acl);
		}
	}
	
	/**
	 * Deletes only an ACL that exists, which makes repeated calls for the same ID harmless.
	 */
	private void deleteAclForTermId(int termId) {
		ObjectIdentity termIdentity = Term.getIdentity(termId);
		if (_aclSvc.aclExists(termIdentity)) {
			_log.debug("Removing ACL for purged term[id: {}]", termId);
			_aclSvc.deleteAcl(termIdentity, true);
		}
	}
	
	/**
	 * Takes Object, so the array type is checked at runtime and anything else throws. Only results
	 * with code 0 contribute IDs, and the set drops duplicates across results.
	 */
	private Set<Integer> collectTermIdsFromQueryResults(Object queryResults) {
		Set<Integer> termIds = Sets.newHashSet();
		if (queryResults instanceof QueryResult[]) {
			for (QueryResult qr : ((QueryResult[])queryResults)) {
				if (qr.code == 0) {
					termIds.addAll(convertObjectToTermIds(qr.data));
				}
			}
		} else {
			throw new IllegalStateException("Unable to handle return type of "
					+ queryResults.getClass().getName() + ".  Expecting QueryResult[].");
		}
		
		return termIds;
	}
}
