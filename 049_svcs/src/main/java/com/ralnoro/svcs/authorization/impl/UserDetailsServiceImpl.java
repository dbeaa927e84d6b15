package com.ralnoro.svcs.authorization.impl;

import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.authorization.client.GroupGrantedAuthority;
import com.ralnoro.svcs.authorization.client.UserDetailsImpl;
import com.ralnoro.svcs.authorization.dao.AuthorityAssignmentDao;
import com.ralnoro.svcs.authorization.dao.SidDao;
import com.ralnoro.svcs.identity.client.Group;
import com.ralnoro.svcs.identity.client.IdentityInformationService;
import com.ralnoro.svcs.identity.client.User;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.acls.model.Sid;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;

/**
 * The specification of the service for loading users by their username, along
 * with the authorities in this system. Users will get the "SAS_AUTHENTICATED_USERS" authority
 * implicitly by being in the authenticated phase here.
 *
 */
public class UserDetailsServiceImpl implements UserDetailsService {

    private AuthorityAssignmentDao authorityAssignmentDao;
    private SidDao sidDao;
    private IdentityInformationService identityInformationService;

    /**
     * Sets the SID DAO.
     *
     * @param sidDao
     *            the dao for SIDs
     */
    @Autowired
    public void setSidDao(SidDao sidDao) {
        this.sidDao = sidDao;
    }

    /**
     * Sets the identity information service.
     *
     * @param identityInformationService
     *            the new identity information service
     */
    @Autowired
    public void setIdentityInformationService(IdentityInformationService identityInformationService) {
        this.identityInformationService = identityInformationService;
    }

    /**
     * Sets the authority assignment DAO.
     *
     * @param assignmentDao
     *            the dao for the assignment of authorities.
     */
    @Autowired
    public void setAuthorityAssignmentDao(AuthorityAssignmentDao assignmentDao) {
        authorityAssignmentDao = assignmentDao;
    }

    /**
     * Gets the granted authorities for a specific principal.
     *
     * @param principalObj
     *            the principal object
     *
     * @return the granted authorities for principal
     */
    private Set<GrantedAuthority> getGrantedAuthoritiesForPrincipal(Object principalObj) {

        // When no principal id comes back, the result is an empty but mutable set, because
        // loadUserByUsername adds group authorities to it.
        Sid sid = AuthorizationPrincipalUtilities.sidForPrincipalObject(principalObj);
        String principalId = sidDao.getOrCreateSid(sid, false);
        if (principalId == null) {
            return new HashSet<>(0);
        }
        // The copy keeps the DAO's order and can be modified, which the later merge needs.
        return new LinkedHashSet<GrantedAuthority>(authorityAssignmentDao
                .getGrantedAuthoritiesForPrincipal(principalId));
    }

    /**
     * @see UserDetailsService#loadUserByUsername(String)
     */
    @Override
    public UserDetails loadUserByUsername(String username) throws UsernameNotFoundException {
        // The identity service decides whether the user exists; an unknown name fails before any
        // authority lookup.
        User user = identityInformationService.getUser(username);
        if (user == null) {
            throw new UsernameNotFoundException("User not found: " + username);
        }
        Set<GrantedAuthority> authorities = getGrantedAuthoritiesForPrincipal(new AuthorizationPrincipal(username,
                AuthorizationPrincipal.PrincipalType.User));
        // Merge in group granted authorities.
        Set<Group> groups = identityInformationService.getGroupsForUser(username);
        // Each group the user belongs to becomes a GroupGrantedAuthority keyed by the group id.
        for (Group group : groups) {
            authorities.add(new GroupGrantedAuthority(group.getId()));
        }
        // Every successfully loaded user gets this group authority, even with no direct or group
        // assignments.
        authorities.add(new GroupGrantedAuthority("SAS_AUTHENTICATED_USERS"));
        // The set is frozen only after all merging, so the returned details cannot be altered.
        authorities = Collections.unmodifiableSet(authorities);

        // Active and locked flags come straight from the identity service user.
        return new UserDetailsImpl(username, authorities, user.isActive(), user.isLocked());
    }
}
