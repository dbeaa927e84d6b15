package com.ralnoro.svcs.dm.businessdata.client.model;

import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.acl.client.AccessControlList;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the list of ACE entries for a business data term.
 * The actual permission may be modified via a string representation name instead of it's value to ease use.
 */
public class TermAccessControlList {
    public int termId;
    public String termName;
    /**
     * The parent that provides rules not otherwise overridden by this ACL.
     * Note that when writing a ACL with this set to null, the caller will not be
     * given an exception, but will be injected with the value of the ACL's current
     * non-inherits-rules state (false for an un-initialized ACL).
     */
    public TermAccessControlList parentAcl;
    /**
     * The list of terms access entries defined for this term access entry.
     *
     * Each ACE will be checked in list order for a matching principal, or matching
     * group principal which contains the principal, until a match is found.
     */
    public List<TermAccessControlEntry> aces = new ArrayList<TermAccessControlEntry>();
    /**
     * Sets only termId and the ACEs. termName and parentAcl stay null. ACE order is preserved,
     * which matters because entries are matched in list order.
     */
    public static TermAccessControlList fromAcl(int termId, AccessControlList acl) {
        TermAccessControlList termAcl = new TermAccessControlList();
        termAcl.termId = termId;
        for (AccessControlEntry ace : acl.getAces()) {
            termAcl.aces.add(TermAccessControlEntry.fromAce(ace));
        }
        return termAcl;
    }
    public AccessControlList toAcl(String userId) {
        List<AccessControlEntry> lAces = new ArrayList<AccessControlEntry>(aces.size());
        for (TermAccessControlEntry termAce : aces) {
            lAces.add(termAce.toAce());
        }
        // The owner principal is always a User built from userId. The parent identity comes from
        // parentAcl.termId through Term.getIdentity. A null parentAcl passes null.
        return new AccessControlList(lAces, new AuthorizationPrincipal(userId, AuthorizationPrincipal.PrincipalType.User),
                                     parentAcl != null ? Term.getIdentity(parentAcl.termId) : null, true);
    }
}
