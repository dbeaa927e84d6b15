/*
 * Keeps one root access control list cached for the whole process, loading it from the ACL service
 * or creating it when it cannot be read, and can also delete and rebuild it. The cache and its
 * lock are static, so every instance shares them. ensureRootAclExists uses a double-checked lazy
 * load, while resetRootAclAs deletes and recreates under the same lock. Both paths end in
 * createRootAcl, which builds the list with buildRootAcl and caches what the service returns. The
 * owner and target group come from the setters and must be set before either path runs.
 */
package com.ralnoro.svcs.dm.businessdata.server.util;

import com.google.common.collect.Lists;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.acl.client.AccessControlList;
import com.ralnoro.svcs.authorization.acl.client.AclService;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;

import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.AccessDeniedException;

/**
 * Utility for loading and resetting root ACLs.
 */
public class AclUtil {

    /**
     * Static, so a reset and a first load on any instance cannot interleave.
     */
    private static final Object _rootAclLock = new Object();
    /**
     * Volatile so the unlocked first check in ensureRootAclExists sees a value written under the
     * lock by another thread; null means not loaded yet or just deleted.
     */
    private static volatile AccessControlList s_rootAcl = null;

    /**
     * Owner used by resetRootAcl and by ensureRootAclExists when it has to create the list.
     */
    private String _rootAclOwner;

    /**
     * Group that gets every permission in each newly built root list, whichever owner is passed to
     * createRootAcl.
     */
    private String _rootAclTargetGroup;

    @Autowired
    private AclService _aclSvc;

    @Log
    private Logger _log;

    public String getRootAclOwner() {
        return _rootAclOwner;
    }

    public void setRootAclOwner(String rootAclOwner) {
        _rootAclOwner = rootAclOwner;
    }

    public String getRootAclTargetGroup() {
        return _rootAclTargetGroup;
    }

    public void setRootAclTargetGroup(String rootAclTargetGroup) {
        _rootAclTargetGroup = rootAclTargetGroup;
    }

    public ObjectIdentity getRootIdentity() {
        return Term.ROOT_IDENTITY;
    }

    /**
     * Deletes the root acl and recreates it, owned by the configured root acl owner.
     */
    public void resetRootAcl() {
        resetRootAclAs(_rootAclOwner);
    }

    /**
     * @param ownerName owner of the recreated root acl
     *
     * @see AclUtil#resetRootAcl()
     */
    public void resetRootAclAs(String ownerName) {
        synchronized (_rootAclLock) {
            _log.debug("deleting root acl");
            // The cache is cleared right after the delete, so if createRootAcl then throws, a
            // later ensureRootAclExists reloads or recreates instead of returning the deleted
            // list.
            _aclSvc.deleteAcl(getRootIdentity(), true);
            s_rootAcl = null;
            _log.debug("deleted root acl");

            createRootAcl(ownerName);
            _log.debug("created root acl");
        }
    }

    public void ensureRootAclExists() {
        // The first check skips the lock once loaded; the second is needed because another thread
        // may have loaded or created the list while this one waited.
        if (s_rootAcl == null) {
            synchronized (_rootAclLock) {
                if (s_rootAcl == null) {
                    try {
                        s_rootAcl = _aclSvc.getAcl(getRootIdentity());
                    } catch (AccessDeniedException ex) {
                        _log.debug(
                                "Exception attempting to get root ACL.  The exception is expected if the root ACL does "
                                        + "not exist yet.", ex);
                    }

                    // Also covers getAcl returning null.
                    if (s_rootAcl == null) {
                        _log.debug("Root ACL does not exist." );
                        createRootAcl(_rootAclOwner);
                    }
                }
            }
        }
    }

    /**
     * Callers hold _rootAclLock; the cache gets the service's returned list, not the locally built
     * one.
     */
    private void createRootAcl(String aclOwnerName) {
        _log.debug("Building root ACL..." );
        AccessControlList acl = buildRootAcl(_rootAclTargetGroup, aclOwnerName);
        _log.debug("Creating root ACL..." );
        s_rootAcl = _aclSvc.createAcl(getRootIdentity(), acl);
        _log.debug("Created default root ACL" );
    }

    /**
     * Creates a new ACL in which the given target group is granted all permissions, with a single owner.
     *
     * @param aclTargetGroup group which will be granted all permissions in the new acl
     * @param aclOwnerName   new acl owner
     *
     * @return the new acl
     */
    private AccessControlList buildRootAcl(String aclTargetGroup, String aclOwnerName) {

        // Typed as a group, unlike the owner principal below, which uses the one-argument
        // constructor.
        AuthorizationPrincipal publicPrincipal = new AuthorizationPrincipal(aclTargetGroup,
                AuthorizationPrincipal.PrincipalType.Group);

        // All five permission arguments are GRANTED.
        AccessControlEntry ace =
                new AccessControlEntry(publicPrincipal, AccessControlEntry.PermissionValue.GRANTED,
                        AccessControlEntry.PermissionValue.GRANTED, AccessControlEntry.PermissionValue.GRANTED,
                        AccessControlEntry.PermissionValue.GRANTED, AccessControlEntry.PermissionValue.GRANTED);

        List<AccessControlEntry> aces = Lists.newArrayListWithCapacity(1);
        aces.add(ace);

        AuthorizationPrincipal ownerPrincipal = new AuthorizationPrincipal(aclOwnerName);
        AccessControlList acl = new AccessControlList(aces, ownerPrincipal, null, true);

        return acl;
    }

}
