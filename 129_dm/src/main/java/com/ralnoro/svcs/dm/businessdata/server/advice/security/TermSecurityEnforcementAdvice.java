package com.ralnoro.svcs.dm.businessdata.server.advice.security;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.ralnoro.dm.services.common.exception.ServiceSecurityException;
import com.ralnoro.svcs.authorization.client.AuthorizationService;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.dm.businessdata.client.model.BasicTerm;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermAccessControlList;
import com.ralnoro.svcs.dm.businessdata.client.model.TermCreate;
import com.ralnoro.svcs.dm.businessdata.client.model.TermRefreshNotes;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdate;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdateContacts;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdateRelated;
import com.ralnoro.svcs.dm.businessdata.server.advice.AbstractAdvice;
import com.ralnoro.svcs.dm.businessdata.server.advice.security.annotation.PostFilterTerms;
import com.ralnoro.svcs.dm.businessdata.server.advice.security.annotation.PreAuthorizeTerms;
import com.ralnoro.svcs.dm.businessdata.server.advice.security.annotation.PreAuthorizeTermsForMultipleParameters;
import com.ralnoro.svcs.dm.businessdata.server.dao.TermDAO;
import com.ralnoro.svcs.dm.businessdata.server.util.DefaultSchema;
import com.ralnoro.svcs.dm.businessdata.server.util.ThreadLocalSchema;
import com.ralnoro.svcs.dm.businessdata.transport.client.exception.CircularDependencyException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;

/**
 *
 * Performs term permission checks around method invocations based on the
 * Business Data specific annotations, i.e.
 * {@link com.ralnoro.svcs.dm.businessdata.server.advice.security.annotation.PreAuthorizeTerms } or
 * {@link com.ralnoro.svcs.dm.businessdata.server.advice.security.annotation.PostFilterTerms} annotations.<p>
 *
 * A method guarded by @PreAuthorizeTerms will only be invoked if permission is granted; the
 * return value of a method guarded by @PostFilterTerms is reduced to the terms that have permission.<p>
 *
 */
@Aspect
@Order(300)
public class TermSecurityEnforcementAdvice extends AbstractAdvice
{

    @Autowired
    private AuthorizationService _authSvc;
    @Autowired
    private TermDAO _termDao;
    /**
     * Holds the schema bound to the current thread. liveMode reads it on every check.
     */
    @Autowired
    private ThreadLocalSchema threadLocalSchema;
    @Autowired
    private DefaultSchema adhocDefaultSchema;

    /**
     * This is a snapshot check: we are in live mode when the current thread is not bound
     * to a schema, or is bound to the default schema.
     * @return true if not viewing a snapshot
     */
    private boolean liveMode()
    {
        // An unbound thread, where the schema is blank, and the default schema both count as live.
        // Any other schema name is treated as a snapshot.
        final String currentSchema = threadLocalSchema.get();
        return StringUtils.isBlank(currentSchema)
                || StringUtils.equals(adhocDefaultSchema.getName(), currentSchema);
    }

    /**
     * Advice that is triggered once before any method invocation that exposes a
     * @PreAuthorizeTerms annotation.  This will perform before the method gets called.
     */
    @Around("(bdSvc() || bdSecuritySvc()) && @annotation(preAuthorize) && hasTermParameter()")
    private Object preAuthorizeTerms(ProceedingJoinPoint pjp, PreAuthorizeTerms preAuthorize) throws Throwable
    {
        // The check runs before proceed. A thrown exception means the guarded method is never
        // invoked.
        verifyPermission(pjp, preAuthorize);

        // after permission checks have passed...
        return pjp.proceed();
    }

    @Around("(bdSvc() || bdSecuritySvc()) && @annotation(multiPreAuthorize) && hasTermParameter()")
    private Object preAuthorizeTermsMultiParameter(ProceedingJoinPoint pjp, PreAuthorizeTermsForMultipleParameters multiPreAuthorize) throws Throwable
    {
        // Every annotation in the group must pass. They are checked in the order declared, and the
        // first failure stops the call.
        for (PreAuthorizeTerms preAuthorize : multiPreAuthorize.value())
        {
            verifyPermission(pjp, preAuthorize);

        }
        // after permission checks have passed...
        return pjp.proceed();
    }

    /**
     * Throws ServiceSecurityException unless every term referenced by the @TermParam
     * parameters has the required permission (only checked in live mode).
     */
    private void verifyPermission(ProceedingJoinPoint pjp, PreAuthorizeTerms preAuthorize)
    {
        // In snapshot mode no permission is checked at all, so the method always proceeds.
        if (liveMode())
        {
            //
            // There has to be at least one parameter on method
            // somewhere annotated with @TermParam
            //
            final Collection<?> securedParams = getTermParameters(pjp, preAuthorize.parameterLabel(), false);
            if (Iterables.isEmpty(securedParams))
            {
                throw new IllegalStateException("Methods annotated with @PreAuthorizeTerms "
                        + "must have at least one parameter annotated with @TermParam.");
            }
            // Each parameter is checked on its own. The first parameter containing a denied
            // identity throws, and later parameters are never examined.
            for (final Object securedParam : securedParams)
            {
                // for each parameter that is annotated with @TermParam,
                Set<ObjectIdentity> identities = Sets.newHashSet();

                //
                // attempt to honor each and every acceptable type

                if (securedParam == null)
                {
                    // No restrictions on nulls
                    continue;
                }
                else if (securedParam instanceof BasicTerm)
                {
                    identities.add(((BasicTerm) securedParam).getIdentity());

                }
                else if (securedParam instanceof TermUpdate)
                {
                    // TermUpdate is checked by its id field alone.
                    identities.add(Term.getIdentity(((TermUpdate) securedParam).id));

                }
                else if (instanceOfMap(securedParam, String.class, TermCreate.class))
                {
                    final Map<String,TermCreate> termCreateMap = (Map) securedParam;
                    for (TermCreate termCreate : termCreateMap.values())
                    {
                        // A parentID of 0 adds no identity. A create with no parent term therefore
                        // contributes nothing to the check.
                        if (termCreate.parentID != 0)
                        {
                            identities.add(Term.getIdentity(termCreate.parentID));
                        }
                    }

                }
                else if (instanceOfCollection(securedParam, TermUpdate.class))
                {
                    final Collection<TermUpdate> termUpdateList = (Collection) securedParam;
                    for (TermUpdate termUpdate : termUpdateList)
                    {
                        identities.add(Term.getIdentity(termUpdate.id));
                    }

                }
                else if (instanceOfCollection(securedParam, TermUpdateRelated.class))
                {
                    final Collection<TermUpdateRelated> termUpdateRelatedList = (Collection) securedParam;
                    for (TermUpdateRelated termUpdateRelated : termUpdateRelatedList)
                    {
                        // The term being changed and every term being added or removed are all
                        // checked against the same permission.
                        identities.add(Term.getIdentity(termUpdateRelated.termID));
                        add(identities, termUpdateRelated.termIDsToAdd, pjp.getSignature());
                        add(identities, termUpdateRelated.termIDsToRemove, pjp.getSignature());
                    }

                }
                else if (securedParam instanceof TermRefreshNotes[])
                {
                    TermRefreshNotes[] termRefreshNotesArr = (TermRefreshNotes[]) securedParam;
                    for (TermRefreshNotes termRefreshNotes : termRefreshNotesArr)
                    {
                        // Reads the id through the nested term, so a TermRefreshNotes entry must
                        // carry a term.
                        identities.add(Term.getIdentity(termRefreshNotes.term.id));
                    }

                }
                else if (securedParam instanceof TermUpdateContacts[])
                {
                    TermUpdateContacts[] termUpdateContacts = (TermUpdateContacts[]) securedParam;
                    for (TermUpdateContacts termUpdateContact : termUpdateContacts)
                    {
                        identities.add(Term.getIdentity(termUpdateContact.termId));
                    }

                }
                else if (securedParam instanceof Integer)
                {
                    int termId = ((Integer) securedParam).intValue();
                    // A term id of 0 is skipped silently here, whereas zeros inside an int[] are
                    // skipped with a warning.
                    if (termId != 0) identities.add(Term.getIdentity(termId));

                }
                else if (securedParam instanceof int[])
                {
                    add(identities, (int[]) securedParam, pjp.getSignature());
                }
                else if (securedParam instanceof TermAccessControlList)
                {
                    // A single ACL is checked on the term it belongs to.
                    identities.add(Term.getIdentity((((TermAccessControlList) securedParam).termId)));

                }
                else if (securedParam instanceof TermAccessControlList[])
                {
                    TermAccessControlList[] acls = (TermAccessControlList[]) securedParam;
                    for (TermAccessControlList acl : acls)
                    {
                        identities.add(Term.getIdentity(acl.termId));
                    }

                }
                else
                {
                    // Any @TermParam type without a branch above fails every call. A new parameter
                    // type needs its own branch here.
                    throw new IllegalStateException("Unable to handle @TermParam type of " + securedParam.getClass().getName());
                }

                // Descendants are added per parameter, after that parameter's own ids are
                // collected. With recursive set, one denied descendant rejects the whole call.
                if (preAuthorize.recursive())
                {
                    addDescendantIdentities(identities);
                }
                //
                // Only the identities without permission are of interest here,
                // so only that collection is allocated for the allHavePermission call:
                //
                final ArrayList<ObjectIdentity> withPermissions = null;
                final ArrayList<ObjectIdentity> noPermissions = new ArrayList<ObjectIdentity>();

                //
                // Check to see whether all identities have permission, and if not... tell people about it.
                //
                if (!allHavePermission(identities, preAuthorize.permission(), withPermissions, noPermissions))
                {
                    // Only the first denied identity is reported. The exception carries that id as
                    // an int.
                    final String objectIdentityIdString = get1stId(noPermissions);
                    _log.debug("{} access denied to term[id: {}]", preAuthorize.permission(), objectIdentityIdString);
                    throw new ServiceSecurityException(Integer.parseInt(objectIdentityIdString), "Term", preAuthorize.permission());
                }
            }
        }
        else
        {
            _log.info("skipping verifyPermission since we are not in live mode, i.e. viewing snapshot.");
        }
    }

    /**
     * Adds the identities of the given term ids, skipping (and warning about) the root term id 0.
     *
     * @return the identities collection
     */
    private Collection<ObjectIdentity> add(Collection<ObjectIdentity> identities, int[] termIds, Signature signature)
    {
        //
        // integer arrays are optional but if supplied they can't point to root
        //
        if (termIds != null)
        {
            // Each zero entry logs its own warning, so an array with three zeros logs three times.
            for (final int termId : termIds)
            {
                if (termId != 0)
                {
                    identities.add(Term.getIdentity(termId));
                }
                else
                {
                    _log.warn("Attempt to verify permission on root term: {}", signature);
                }
            }
        }
        return identities;
    }

    /**
     *
     * @param oiList List to obtain 1st object identity ID string from
     * @return String representing the ID portion of the object identity
     */
    private String get1stId(List<ObjectIdentity> oiList)
    {
        return CollectionUtils.isEmpty(oiList) ? "<none>" : oiList.get(0).getId();
    }


    /**
     * The return value of any method exposed via an @PostFilterTerms annotation
     * is filtered after the method has run, keeping only the terms that have the
     * required permission (only in live mode).
     */
    @Around("(bdSvc() || bdSecuritySvc()) && @annotation(postFilter)")
    private Object postFilterTerms(ProceedingJoinPoint pjp, PostFilterTerms postFilter) throws Throwable
    {

        //
        // method must be allowed to run in order for filters to be evaluated
        //
        final Object retVal = pjp.proceed();
        // The method has already run and any side effects have happened. Filtering only changes
        // what the caller receives.
        if (liveMode())
        {

            if (retVal instanceof BasicTerm)
            {
                // A single term without permission comes back as null rather than raising an
                // exception.
                return hasPermission(((BasicTerm) retVal).getIdentity(), postFilter.permission()) ? retVal : null;

            }
            else if (retVal instanceof Term[])
            {
                return filterTerms((Term[]) retVal, postFilter.permission());

            }
            else if (retVal instanceof BasicTerm[])
            {
                return filterBasicTerms((BasicTerm[]) retVal, postFilter.permission());

            }
            else if (retVal instanceof int[])
            {
                return filterTermIds(((int[]) retVal), postFilter.permission());

            }
            else if (retVal == null)
            {
                // Nothing to filter.
                return null;

            }
            else
            {
                // Reached after the method has already run, so its effects stand even though the
                // caller gets an exception.
                throw new IllegalStateException("Unable to handle return type of " + retVal.getClass().getName());
            }
        }
        else
        {
            // Snapshot results pass through unfiltered.
            return retVal;
        }
    }

    /**
     * Returns the terms that have the given permission, in the order returned by the
     * authorization service.
     */
    private Term[] filterTerms(Term[] terms, String permission)
    {
        //
        // Preclude the need for any processing if there is no data to consider.
        //
        int numTerms = terms.length;
        // An empty input returns the same array instance and makes no authorization call.
        if (numTerms == 0) return terms;

        //
        // Build a list of identities from terms
        //
        final List<ObjectIdentity> identities = Lists.newArrayListWithCapacity(terms.length);

        //
        // Build a map of the supplied result set so that there is fast access to all terms as well
        // as a maintained relationship between a term and its represntative identity when the time comes to make
        // the final determination on permission.
        //
        final Map<ObjectIdentity,Term> map = Maps.newHashMapWithExpectedSize(terms.length);
        for (final Term term : terms)
        {
            final ObjectIdentity identity = term.getIdentity();
            identities.add(identity);
            // If two terms share an identity, the map keeps only the later one. Both copies of
            // that identity are still sent to the authorization service.
            map.put(identity, term);
        }

        //
        // Filter out all terms that don't have permission.
        //
        final Collection<ObjectIdentity> filteredIdentities = _authSvc.filterOnPermission(identities, permission);

        _log.debug("{} out of {} passed the permission filter for {}.",
                new Object[]{filteredIdentities.size(), identities.size(), permission});

        //
        // Use our special map to prepare an array that reunites us back with our client object:
        //
        final List<Term> termList = Lists.newArrayListWithCapacity(filteredIdentities.size());
        // The output follows the order of filterOnPermission's result, not the input array. The
        // lookup relies on the returned identities being equal, by equals and hashCode, to the
        // ones passed in.
        for (final ObjectIdentity identity : filteredIdentities)
        {
            termList.add(map.get(identity));
        }

        return termList.toArray(new Term[termList.size()]);
    }

    /**
     * Returns the basic terms that have the given permission.
     */
    private BasicTerm[] filterBasicTerms(BasicTerm[] terms, String permission)
    {
        //
        // Preclude the need for any processing if there is no data to consider.
        //
        final int numTerms = terms.length;
        // An empty input returns the same array instance and makes no authorization call.
        if (numTerms == 0) return terms;

        //
        // Build a set of terms based on whether they have or do not have the supplied permission
        //
        Set<BasicTerm> termsWithPermission = Sets.newHashSet();
        Set<BasicTerm> termsWithNoPermission = Sets.newHashSet();
        boolean bAllTermsHavePermission = allTermsHavePermission(terms, permission, termsWithPermission, termsWithNoPermission);
        _log.debug("filterBasicTerms::bAllTermsHavePermission={}", bAllTermsHavePermission);
        for (final BasicTerm term : termsWithNoPermission)
        {
            _log.debug("Filtering out term[name: '{}', id: {}] due to no {} permission", new Object[]
                    {
                        term.name,
                        term.id,
                        permission
                    });
        }
        // Backed by a HashSet, so the input order is not kept and terms that are equal collapse
        // into one entry.
        return termsWithPermission.toArray(new BasicTerm[termsWithPermission.size()]);
    }

    /**
     * Returns the term ids that have the given permission.
     */
    public int[] filterTermIds(int[] termIds, String permission)
    {

        //
        // Preclude the need for any processing if there is no data to consider.
        //
        final int numTerms = termIds.length;
        // An empty input returns the same array instance and makes no authorization call.
        if (numTerms == 0) return termIds;

        //
        // Build a set of terms based on whether they have or do not have the supplied permission
        //
        Set<Integer> termsWithPermission = Sets.newHashSet();
        Set<Integer> termsWithNoPermission = Sets.newHashSet();

        boolean bAllTermsHavePermission = allTermIdsHavePermission(termIds, permission, termsWithPermission, termsWithNoPermission);
        _log.debug("filterTermIds::bAllTermsHavePermission={}", bAllTermsHavePermission);
        for (final int termId : termsWithNoPermission)
        {
            _log.debug("Filtering out term[id: {}] due to lack of permissions", termId);
        }
        // Also comes from a HashSet, so order is not preserved and duplicates collapse. For
        // example, [7, 2, 7] with all permitted yields 2 and 7 once each, in hash order.
        return ArrayUtils.toPrimitive(termsWithPermission.toArray(new Integer[termsWithPermission.size()]));
    }

    /**
     * Takes a set of parent term identities and adds to this same set the identities of all
     * real descendant terms of each parent
     *
     * @param identities
     */
    private void addDescendantIdentities(final Set<ObjectIdentity> identities)
    {

        //
        // Compute all descendant ids:
        //
        final Set<Integer> parentTermIds = Sets.newHashSetWithExpectedSize(identities.size());

        for (final ObjectIdentity identity : identities)
        {
            // Assumes every identity id is a numeric string. All identities collected in
            // verifyPermission come from term ids, so this holds as long as new branches also use
            // Term.getIdentity or BasicTerm.getIdentity.
            parentTermIds.add(Integer.parseInt(identity.getId()));
        }

        // Parent ids are copied into their own set first because the loop below adds to
        // identities. Adding to a HashSet while iterating it would throw
        // ConcurrentModificationException.
        for (final int parentTermId : parentTermIds)
        {
            try
            {
                final List<Integer> descendantIds = _termDao.getTermDescendants(parentTermId);
                for (final int descendantId : descendantIds)
                {
                    // Only descendants confirmed by isRealTerm are added. This makes one DAO call
                    // per descendant, so a large subtree means many lookups before the permission
                    // check.
                    if (isRealTerm(descendantId)) identities.add(Term.getIdentity(descendantId));
                }
            }
            catch (CircularDependencyException e)
            {
                // Wrapped unchecked because verifyPermission declares no checked exceptions. A
                // cycle in the term tree fails the call instead of being skipped.
                throw new RuntimeException(e);
            }
        }
    }

    private boolean isRealTerm(int termId)
    {
        final QueryResult qr = _termDao.isRealTermId(termId);
        // A failed query counts as not real, so that descendant is left out of the check rather
        // than denied.
        return qr.succeeded() && (Boolean) qr.data;
    }

    private boolean hasPermission(ObjectIdentity objectIdentity, String permission)
    {
        return _authSvc.hasPermission(objectIdentity, permission);
    }

    private boolean allHavePermission(final Collection<ObjectIdentity> objectIdentities, final String permission)
    {
        return allHavePermission(objectIdentities, permission, null, null);
    }

    private boolean allTermsHavePermission(BasicTerm[] terms, String permission,
            Collection<BasicTerm> termWithPermission, Collection<BasicTerm> termWithNoPermission)
    {
        return allTermsHavePermission(Arrays.asList(terms), permission, termWithPermission, termWithNoPermission);
    }

    private boolean allTermsHavePermission(Collection<BasicTerm> terms, String permission,
            Collection<BasicTerm> termWithPermission, Collection<BasicTerm> termWithNoPermission)
    {
        // Building the map collapses terms with the same identity, keeping the last one. Each
        // identity is therefore checked once.
        final Map<ObjectIdentity, BasicTerm> objectIdentitiesTermMap
                = toObjectIdentityMap(terms, BasicTermIdentityConverter.instance);

        final Collection<ObjectIdentity> withPermissions = new ArrayList<ObjectIdentity>();
        final Collection<ObjectIdentity> noPermissions = new ArrayList<ObjectIdentity>();

        // perform actual check
        final boolean retVal = allHavePermission(getIdentitiesFromMap(objectIdentitiesTermMap), permission,
                withPermissions, noPermissions);

        // now translate our result back from ObjectIdentity to term so that caller can
        //     determine which items had or didn't have permission
        translateObjectIdentityToT(objectIdentitiesTermMap, withPermissions, termWithPermission);
        // Either target collection may be null; translateObjectIdentityToT then adds nothing.
        translateObjectIdentityToT(objectIdentitiesTermMap, noPermissions, termWithNoPermission);
        return retVal;
    }

    private boolean allTermIdsHavePermission(int[] termIds, String permission,
            Collection<Integer> termIdsWithPermission, Collection<Integer> termIdsWithNoPermission)
    {
        return allTermIdsHavePermission(Arrays.asList(ArrayUtils.toObject(termIds)),
                permission, termIdsWithPermission, termIdsWithNoPermission);
    }

    /**
     * This method performs permission checking against a list of term Ids.  The last two paramaters
     * are populated with information about which terms have or do not have permissions relative to the
     * request.  If the caller does not wish to have this information -- these parameters can be null.
     *
     * @param termIds list of term Ids to check permission
     * @param permission permission string to check against
     * @param termIdsWithPermission collection that will be populated with IDs which have permission
     * @param termIdsWithNoPermission collection that will be populated with IDs which do not have permission
     * @return true if all IDs have permission
     */
    private boolean allTermIdsHavePermission(Collection<Integer> termIds, String permission,
            Collection<Integer> termIdsWithPermission, Collection<Integer> termIdsWithNoPermission)
    {
        // Duplicate ids collapse here, so [4, 4] is checked once and reported once.
        Map<ObjectIdentity, Integer> objectIdentitiesTermMap = toObjectIdentityMap(termIds, IntegerIdentityConverter.instance);
        Collection<ObjectIdentity> withPermissions = new ArrayList<ObjectIdentity>();
        Collection<ObjectIdentity> noPermissions = new ArrayList<ObjectIdentity>();

        // perform actual check
        boolean retVal = allHavePermission(getIdentitiesFromMap(objectIdentitiesTermMap), permission,
                withPermissions, noPermissions);

        // now translate our result back from ObjectIdentity to termId so that caller can
        //     determine which items had or didn't have permission
        translateObjectIdentityToT(objectIdentitiesTermMap, withPermissions, termIdsWithPermission);
        translateObjectIdentityToT(objectIdentitiesTermMap, noPermissions, termIdsWithNoPermission);
        return retVal;
    }

    /**
     * Retrieves unique set of ObjectIdentities from map containing ObjectIdentity to
     * arbitrary type mapping.
     *
     * @param map Map with ObjectIdentity keys
     * @return List of ObjectIdentity from the map
     */
    private <T> List<ObjectIdentity> getIdentitiesFromMap(Map<ObjectIdentity, T> map)
    {
        List<ObjectIdentity> identities = new ArrayList<ObjectIdentity>(map.size());
        // Keys of a map are unique, so each identity is sent to filterOnPermission only once.
        for (ObjectIdentity identity : map.keySet())
        {
            identities.add(identity);
        }
        return identities;
    }

    /**
     * This method performs permission checking against a list of object identities.  The last two paramaters
     * are populated with information about which items have or do not have permissions relative to the
     * request.  If the caller does not wish to have this information -- these parameters can be null.
     *
     * @param objectIdentities list of objectIdentities to check permission
     * @param permission permission string to check against
     * @param withPermissions collection that will be populated with identities which have permission
     * @param noPermissions collection that will be populated with identities which do not have permission
     * @return true if all objectIdentities have permission
     */
    private boolean allHavePermission(final Collection<ObjectIdentity> objectIdentities, final String permission,
            final Collection<ObjectIdentity> withPermissions, final Collection<ObjectIdentity> noPermissions)
    {
        // perform actual check
        final Collection<ObjectIdentity> objectIdentitiesWithPermissionColl = _authSvc.filterOnPermission(
                objectIdentities,
                permission);

        //
        // Determine whether all identities have permission
        //
        final int numWithNoPerms = objectIdentities.size() - objectIdentitiesWithPermissionColl.size();
        // allHavePerm is decided by count alone: with 5 identities and 3 returned by
        // filterOnPermission, numWithNoPerms is 2. A result at least as large as the input, giving
        // 0 or less, counts as all permitted.
        final boolean allHavePerm = numWithNoPerms <= 0;
        if (!allHavePerm && noPermissions != null)
        {
            //    Break out of the loop once all N identities without permission are found
            int numFound = 0;
            for (final ObjectIdentity oi : objectIdentities)
            {
                if (!objectIdentitiesWithPermissionColl.contains(oi))
                {
                    noPermissions.add(oi);
                    // Stops scanning once numWithNoPerms identities are found. In the example of 5
                    // with 2 denied, the loop may end before reaching the last identities.
                    if (++numFound >= numWithNoPerms) break;
                }
            }
        }

        if (withPermissions != null)
        {
            // keep track of which identities had permission as well
            withPermissions.addAll(objectIdentitiesWithPermissionColl);
        }

        return allHavePerm;
    }

    /**
     * Adds to translatedTColl the value that srcObjectIdentityToTMap maps each
     * identity of oiCollToTranslate to (if translatedTColl is not null).
     *
     * @return true if at least one value was added
     */
    private <T> boolean translateObjectIdentityToT(final Map<ObjectIdentity, T> srcObjectIdentityToTMap,
            final Collection<ObjectIdentity> oiCollToTranslate, Collection<T> translatedTColl)
    {
        boolean tAdded = false;
        if (translatedTColl != null)
        {
            for (final ObjectIdentity oi : oiCollToTranslate)
            {
                final T termIdWithNoPerm = srcObjectIdentityToTMap.get(oi);
                // A missing mapping is logged and skipped, so the output collections can be
                // smaller than the identity lists.
                if (termIdWithNoPerm != null)
                {
                    translatedTColl.add(termIdWithNoPerm);
                    tAdded = true;
                }
                else
                {
                    // should never get here
                    _log.warn("Term id: not found for object identity: '{}'", oi.getId());
                }
            }
        }
        return tAdded;
    }

    /**
     * Converts collection of T objects to a Map<ObjectIdentity,T>.
     *
     * @param collT Collection of T elements
     * @param identityConverter Identity converter for T objects
     * @param <T> Generic type criteria for T
     * @return Map of ObjectIdentity to original T object mapping
     */
    private <T> Map<ObjectIdentity, T> toObjectIdentityMap(Collection<T> collT, IdentityConverter<T> identityConverter)
    {
        Map<ObjectIdentity, T> objectIdentitiesTermMap = new HashMap<ObjectIdentity, T>(collT.size());
        for (T t : collT)
        {
            // put overwrites an existing entry, so the last element with a given identity wins.
            objectIdentitiesTermMap.put(identityConverter.toIdentity(t), t);
        }
        return objectIdentitiesTermMap;
    }


    /**
     * Maps an element type to its ObjectIdentity so that toObjectIdentityMap and the permission
     * helpers can serve both BasicTerm and Integer inputs.
     */
    static abstract class IdentityConverter<T>
    {
        abstract ObjectIdentity toIdentity(T t);
    }

    static class IntegerIdentityConverter extends IdentityConverter<Integer>
    {

        /**
         * A stateless singleton, shared by all calls.
         */
        public static final IntegerIdentityConverter instance = new IntegerIdentityConverter();

        @Override
        ObjectIdentity toIdentity(Integer termId)
        {
            return Term.getIdentity(termId.intValue());
        }
    }

    static class BasicTermIdentityConverter extends IdentityConverter<BasicTerm>
    {

        /**
         * A stateless singleton, shared by all calls.
         */
        public static final BasicTermIdentityConverter instance = new BasicTermIdentityConverter();

        @Override
        ObjectIdentity toIdentity(BasicTerm termId)
        {
            return termId.getIdentity();
        }
    }
}
