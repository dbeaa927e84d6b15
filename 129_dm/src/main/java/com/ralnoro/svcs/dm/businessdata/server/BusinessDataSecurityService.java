/*
 * Reads and writes access control lists for business terms through an ACL service and returns them
 * as term ACL models that carry display names. Reading a term walks its chain of parent ACLs and
 * links each one as the parentAcl of the one before. It then fills in term names from the business
 * data service, and user and group names from the identity service, across the whole chain.
 * Writing replaces a term's ACL but keeps its stored parent, then rereads it so callers get the
 * saved, named result. Each public method is guarded by annotations that require the term-securing
 * capability and term-level preauthorization.
 */
package com.ralnoro.svcs.dm.businessdata.server;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.acl.client.AccessControlList;
import com.ralnoro.svcs.authorization.acl.client.AclService;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataSecurityService;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermAccessControlEntry;
import com.ralnoro.svcs.dm.businessdata.client.model.TermAccessControlList;
import com.ralnoro.svcs.dm.businessdata.server.advice.annotation.RequiresCapability;
import com.ralnoro.svcs.dm.businessdata.server.advice.annotation.TermParam;
import com.ralnoro.svcs.dm.businessdata.server.advice.security.annotation.PreAuthorizeTerms;
import com.ralnoro.svcs.dm.businessdata.server.util.Capability;
import com.ralnoro.svcs.identity.client.Group;
import com.ralnoro.svcs.identity.client.IdentityInformationService;
import com.ralnoro.svcs.identity.client.User;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class BusinessDataSecurityService implements IBusinessDataSecurityService {

    @Autowired
    private AclService _aclSvc;

    @Autowired
    private IdentityInformationService _identityInfoSvc;

    @Autowired
    private IBusinessDataService _bdSvc;

    @RequiresCapability(capability = Capability.SECURE_TERMS, context = "get permissions for terms")
    @PreAuthorizeTerms
    public TermAccessControlList[] getPermissionsForTerms(@TermParam int[] termIds) {
        // Builds one result per id in input order. Each lookup walks its own parent chain and
        // resolves its names separately.
        List<TermAccessControlList> termAcls = Lists.newArrayListWithCapacity(termIds.length);
        for (int termId : termIds) {
            termAcls.add(getPermissionsForTerm(termId));
        }
        return termAcls.toArray(new TermAccessControlList[termAcls.size()]);
    }

    @RequiresCapability(capability = Capability.SECURE_TERMS, context = "get permissions for term")
    @PreAuthorizeTerms
    public TermAccessControlList getPermissionsForTerm(@TermParam int termId) {
        ObjectIdentity identity = Term.getIdentity(termId);
        AccessControlList acl = _aclSvc.getAcl(identity);
        TermAccessControlList termAcl = TermAccessControlList.fromAcl(termId, acl);

        // Walk up the parent ACLs and chain them onto the result
        TermAccessControlList currentTermAcl = termAcl;
        // The loop ends at the first ACL with no parent id. parseInt needs the parent identity id
        // to be a numeric string, and a non-numeric id throws NumberFormatException.
        while (acl.getParentAclId() != null) {
            ObjectIdentity parentIdentity = acl.getParentAclId();
            acl = _aclSvc.getAcl(parentIdentity);
            int parentTermId = Integer.parseInt(parentIdentity.getId());
            TermAccessControlList parentTermAcl = TermAccessControlList.fromAcl(parentTermId, acl);
            // Example: term 5 whose parent is 3, whose parent is 1, yields the chain 5 to 3 to 1,
            // which ends where ACL 1 has no parent id.
            currentTermAcl.parentAcl = parentTermAcl;
            currentTermAcl = parentTermAcl;
        }

        // Names are filled in only after the whole chain is built, so the term lookup and the user
        // lookup each run once for all levels.
        populateDisplayNames(termAcl);

        return termAcl;
    }

    @RequiresCapability(capability = Capability.SECURE_TERMS, context = "set permissions for terms")
    @PreAuthorizeTerms
    public TermAccessControlList[] setPermissionsForTerms(@TermParam TermAccessControlList[] termAcls, String userId) {
        List<TermAccessControlList> termAclList = Lists.newArrayListWithCapacity(termAcls.length);
        for (TermAccessControlList termAcl : termAcls) {
            termAclList.add(setPermissionsForTerm(termAcl, userId));
        }
        return termAclList.toArray(new TermAccessControlList[termAclList.size()]);
    }

    @RequiresCapability(capability = Capability.SECURE_TERMS, context = "set permissions for term")
    @PreAuthorizeTerms
    public TermAccessControlList setPermissionsForTerm(@TermParam TermAccessControlList termAcl, String userId) {

        // The old ACL is read only for its parent id, and that parent overwrites any parent
        // carried in the caller's model.
        ObjectIdentity termIdentity = Term.getIdentity(termAcl.termId);
        AccessControlList oldAcl = _aclSvc.getAcl(termIdentity);
        AccessControlList newAcl = termAcl.toAcl(userId);

        // Keep the existing parent ACL
        newAcl.setParentAclId(oldAcl.getParentAclId());

        // Entries on a root ACL (no parent) always get administration permission granted
        if (newAcl.getParentAclId() == null) {
            for (AccessControlEntry ace : newAcl.getAces()) {
                ace.setAdministrationPermission(AccessControlEntry.PermissionValue.GRANTED);
            }
        }

        // The reread returns the ACL as stored, with its parent chain and display names, instead
        // of echoing the caller's input.
        _aclSvc.updateAcl(termIdentity, newAcl);
        return getPermissionsForTerm(termAcl.termId);
    }

    @RequiresCapability(capability = Capability.SECURE_TERMS, context = "get permissions for term")
    @PreAuthorizeTerms
    public TermAccessControlEntry[] getEffectivePermissionsForPrincipals(String[] principalIds, String[] principalTypes, @TermParam int termId) {
        // principalTypes is read at the same index as principalIds, so it must be at least as
        // long; a shorter array throws ArrayIndexOutOfBoundsException.
        List<TermAccessControlEntry> termAceList = Lists.newArrayListWithCapacity(principalIds.length);
        for (int i = 0; i < principalIds.length; i++) {
            termAceList.add(getEffectivePermissionsForPrincipal(principalIds[i], principalTypes[i], termId));
        }
        return termAceList.toArray(new TermAccessControlEntry[termAceList.size()]);
    }

    @RequiresCapability(capability = Capability.SECURE_TERMS, context = "get permissions for term")
    @PreAuthorizeTerms
    public TermAccessControlEntry getEffectivePermissionsForPrincipal(String principalId, String principalType, @TermParam int termId) {
        ObjectIdentity termIdentity = Term.getIdentity(termId);
        // principalType must exactly match an enum constant name, for example "User"; valueOf
        // throws IllegalArgumentException for any other string.
        AuthorizationPrincipal principal = new AuthorizationPrincipal(principalId, AuthorizationPrincipal.PrincipalType.valueOf(principalType));
        // The ACL service computes the effective entry, and this method only converts it to the
        // term model.
        AccessControlEntry ace = _aclSvc.getEffectivePermissions(principal, termIdentity);
        return TermAccessControlEntry.fromAce(ace);
    }

    private void populateDisplayNames(TermAccessControlList termAcl) {
        // The sets drop duplicates, so a term or principal that appears on several levels of the
        // chain is looked up only once.
        Set<Integer> termIds = Sets.newHashSet();
        Set<String> userIds = Sets.newHashSet();
        Set<String> groupIds = Sets.newHashSet();

        // Collect IDs
        TermAccessControlList currentTermAcl = termAcl;
        while (currentTermAcl != null) {
            termIds.add(currentTermAcl.termId);
            // Every principal type other than User is treated as a group id.
            for (TermAccessControlEntry termAce : currentTermAcl.aces) {
                if (termAce.principalType == AuthorizationPrincipal.PrincipalType.User) {
                    userIds.add(termAce.principalId);
                } else {
                    groupIds.add(termAce.principalId);
                }
            }
            currentTermAcl = currentTermAcl.parentAcl;
        }

        // Fetch from services
        Map<Integer, String> termMap = getTermMap(termIds);
        Map<String, String> userMap = getUserMap(userIds);
        Map<String, String> groupMap = getGroupMap(groupIds);

        // Set data back on model
        currentTermAcl = termAcl;
        while (currentTermAcl != null) {
            // Terms and users that the lookups did not return get a null name. Groups always get a
            // name, because getGroupMap falls back to the id.
            currentTermAcl.termName = termMap.get(currentTermAcl.termId);
            for (TermAccessControlEntry termAce : currentTermAcl.aces) {
                if (termAce.principalType == AuthorizationPrincipal.PrincipalType.User) {
                    termAce.principalName = userMap.get(termAce.principalId);
                } else {
                    termAce.principalName = groupMap.get(termAce.principalId);
                }
            }
            currentTermAcl = currentTermAcl.parentAcl;
        }
    }

    private Map<Integer, String> getTermMap(Set<Integer> termIds) {
        // Once id 0 is removed, an empty set skips the business data call altogether.
        termIds.remove(0); // term id 0 is never looked up
        Term[] terms;
        if (!Iterables.isEmpty(termIds)) {
            Integer[] arrTermIds = termIds.toArray(new Integer[termIds.size()]);
            // The boxed set is unboxed into the int array that the term info call takes.
            terms = _bdSvc.getTermInfo(ArrayUtils.toPrimitive(arrTermIds));
        } else {
            terms = new Term[0];
        }
        Map<Integer, String> termMap = Maps.newHashMapWithExpectedSize(terms.length);
        for (Term term : terms) {
            // Terms the service does not return are simply absent from the map.
            termMap.put(term.id, term.name);
        }
        return termMap;
    }

    private Map<String, String> getUserMap(Set<String> userIds) {
        Set<User> users;
        if (!Iterables.isEmpty(userIds)) {
            users = _identityInfoSvc.getUsers(userIds);
        } else {
            // No user ids, so skip the identity service lookup
            users = Sets.newHashSetWithExpectedSize(0);
        }
        Map<String, String> userMap = Maps.newHashMapWithExpectedSize(users.size());
        for (User user : users) {
            // Example: a user "u1" with a null or empty display name maps to "u1", so its id
            // serves as the name.
            String name = StringUtils.isEmpty(user.getDisplayName()) ? user.getId() : user.getDisplayName();
            userMap.put(user.getId(), name);
        }
        return userMap;
    }

    private Map<String, String> getGroupMap(Set<String> groupIds) {
        Map<String, String> groupMap = Maps.newHashMapWithExpectedSize(groupIds.size());
        // Makes one identity service call per group, whereas users are fetched in a single batch
        // call.
        for (String groupId : groupIds) {
            Group group = _identityInfoSvc.getGroup(groupId);
            // A group that is not found, or whose display name is null or empty, maps to its own
            // id.
            if (group != null && StringUtils.isNotEmpty(group.getDisplayName())) {
                groupMap.put(groupId, group.getDisplayName());
            } else {
                groupMap.put(groupId, groupId);
            }
        }
        return groupMap;
    }
}
