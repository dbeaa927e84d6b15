package com.ralnoro.svcs.dm.businessdata.client;

import com.ralnoro.svcs.dm.businessdata.client.model.TermAccessControlEntry;
import com.ralnoro.svcs.dm.businessdata.client.model.TermAccessControlList;

/**
 * Returned arrays are parallel to the inputs: element i answers term ID i or principal i. Each
 * single-item method equals the array call with one element, reading element 0. Effective
 * permissions resolve in this order: an explicit ACE for the principal, then an ACE on a
 * containing group (searched recursively), then the global default. The default grants nothing
 * unless the principal is the owner.
 */
public interface IBusinessDataSecurityService {
    /**
     * Get the ACLs for the supplied terms.
     * @param termIds The IDs of the terms for which to return permissions.
     * @return An array of TermAccessControlList objects for the supplied terms.  The array indices are the same as
     *         the term IDs passed in,
     */
    TermAccessControlList[] getPermissionsForTerms(int[] termIds);
    /**
     * Get the ACL object for the supplied term.
     * Equivalent to calling getPermissionsForTerms({termId})[0].
     */
    TermAccessControlList getPermissionsForTerm(int termId);
    /**
     * Set the ACLs for the supplied terms.
     * @param acls An array of the TermAccessControlList objects which will be applied, with the IDs of the terms to
     *             apply them to.
     * @param userId The user to associate with the changes.
     * @return An array of TermAccessControlList objects for the supplied terms.  The array indices are the same as
     *         the term IDs passed in,
     */
    TermAccessControlList[] setPermissionsForTerms(TermAccessControlList[] acls, String userId);
    /**
     * Set the ACL for the supplied term.
     * Equivalent to calling setPermissionsForTerms({acl})[0].
     */
    TermAccessControlList setPermissionsForTerm(TermAccessControlList acl, String userId);
    /**
     * Get the ACEs for the supplied term, for the supplied principals.
     *
     * An ACE for each supplied principal will be returned.  If there exists an explicitly-set
     * ACE for the supplied principal, that will be supplied.  If no such ACE exists but one exists which applies
     * to a group of which the principal is a member (or a group of which that group is a member, recursively) that
     * ACE will be supplied.  If no such ACE exists, then the global default ACL value will be supplied, except
     * that no permissions will be given if the principal is not the owner.
     *
     * @param principalIds The IDs of the users for which to return permissions.
     * @param principalTypes An array of the types of the principals (see PrincipalType.getProtocol)
     * @param termId The ID of the term for which to return permissions.
     * @return An array of the ACE definitions which apply, using the same indices as the principal inputs.
     */
    TermAccessControlEntry[] getEffectivePermissionsForPrincipals(String[] principalIds,
                                                                  String[] principalTypes,
                                                                  int termId);
    /**
     * Get the ACE for the supplied term & user.
     * Equivalent to calling getEffectivePermissionsForPrincipals({userId}, {userType}, termId)[0];
     */
    TermAccessControlEntry getEffectivePermissionsForPrincipal(String userId, String userType, int termId);
}
