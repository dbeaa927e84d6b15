/*
 * Maps Spring Security ACLs to and from the service's AccessControlList and AccessControlEntry
 * model. On read, getAcl(Acl) merges Spring's one-permission entries into one entry per principal
 * name and adds an UNSET "SAS_AUTHENTICATED_USERS" entry if none exists. On write, createAcl and
 * updateAcl first check the owner and principals with verifyAclIdentities. The private updateAcl
 * then expands each entry into one Spring ACE per granted or denied permission, sets the parent,
 * inheritance and owner, saves through MutableAclService, and returns the saved ACL converted
 * back. Reads, updates, deletes and effective-permission queries are guarded by @PreAuthorize
 * checks on the secured object.
 */
package com.ralnoro.svcs.authorization.acl.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry.PermissionValue;
import com.ralnoro.svcs.authorization.acl.client.AccessControlList;
import com.ralnoro.svcs.authorization.acl.client.AclService;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.authorization.client.GroupGrantedAuthority;
import com.ralnoro.svcs.authorization.client.ObjectIdentityUtilities;
import com.ralnoro.svcs.authorization.impl.AuthorizationPrincipalUtilities;
import com.ralnoro.svcs.authorization.impl.AuthorizationServiceImpl;
import com.ralnoro.svcs.authorization.impl.PermissionHelper;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.identity.client.Group;
import com.ralnoro.svcs.identity.client.IdentityInformationService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.security.acls.domain.BasePermission;
import org.springframework.security.acls.domain.GrantedAuthoritySid;
import org.springframework.security.acls.domain.ObjectIdentityImpl;
import org.springframework.security.acls.domain.PrincipalSid;
import org.springframework.security.acls.model.AccessControlEntry;
import org.springframework.security.acls.model.Acl;
import org.springframework.security.acls.model.MutableAcl;
import org.springframework.security.acls.model.MutableAclService;
import org.springframework.security.acls.model.NotFoundException;
import org.springframework.security.acls.model.Permission;
import org.springframework.security.acls.model.Sid;
import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Publishable
@Transactional
public class AclServiceImpl implements AclService
{
	private final static Logger log = LogManager.getLogger(AclServiceImpl.class.getName());

	private MutableAclService springAclService;
	private IdentityInformationService identityService;
	private PermissionHelper permissionHelper;

	@Autowired
	public void setSpringAclService(MutableAclService springAclService) {
		this.springAclService = springAclService;
	}

	@Autowired
	public void setIdentityInformationService(IdentityInformationService identityService) {
		this.identityService = identityService;
	}

	@Autowired
	public void setPermissionHelper(PermissionHelper permissionHelper) {
		this.permissionHelper = permissionHelper;
	}

	/**
	 * Returns null for a null input. The owner is cast to PrincipalSid and its type is resolved by
	 * checking for a user first, then a group. If the owner is neither, the type stays null and
	 * only a warning is logged.
	 */
	protected AccessControlList getAcl(Acl springAcl) {

		if (springAcl == null) {
			return null;
		}

		PrincipalSid owner = (PrincipalSid)springAcl.getOwner();
		AuthorizationPrincipal.PrincipalType ownerType = null;

		// Verify owner exists
		if (identityService.userExists(owner.getPrincipal())) {
			ownerType = AuthorizationPrincipal.PrincipalType.User;
		}
		else if (identityService.groupExists(owner.getPrincipal())) {
			ownerType = AuthorizationPrincipal.PrincipalType.Group;
		}
		else {
			// Log warning that owner of ACL doesn't exist
			// and continue on
			log.warn("Owner of ACL doesn't exist: " + owner.getPrincipal() +
					" on object: " + springAcl.getObjectIdentity());
		}
		AccessControlList ret = null;
		ret = new AccessControlList();

		ret.setSecuredObjectId(ObjectIdentityUtilities.getSasObjectIdentity(
				springAcl.getObjectIdentity()));
		ret.setOwner(new AuthorizationPrincipal (owner.getPrincipal(), ownerType));
		
		List<AccessControlEntry> springAces = springAcl.getEntries();
		// Keyed by principal name alone, so a user and a group with the same name fall into one
		// entry, which keeps the type of whichever came first.
		Map<String, com.ralnoro.svcs.authorization.acl.client.AccessControlEntry> acesById = new HashMap<String, com.ralnoro.svcs.authorization.acl.client.AccessControlEntry> ();
		List<com.ralnoro.svcs.authorization.acl.client.AccessControlEntry> aces = new ArrayList<com.ralnoro.svcs.authorization.acl.client.AccessControlEntry> ();
		boolean authenticatedUsersAceFound = false;

		// For example, Spring entries (alice, READ, granting) and (alice, WRITE, denying) become
		// one alice entry with read=GRANTED and write=DENIED. A later entry for the same
		// permission overwrites an earlier one.
		for (AccessControlEntry springAce : springAces) {
			Sid sid = springAce.getSid(); 
			AuthorizationPrincipal principal;
			if (sid instanceof PrincipalSid) {
				// User
				principal = new AuthorizationPrincipal(((PrincipalSid)sid).getPrincipal());
			} else if (sid instanceof GrantedAuthoritySid) {
				// Group
				String groupName = new GroupGrantedAuthority((GrantedAuthoritySid)sid).getGroupName();
				if ("SAS_AUTHENTICATED_USERS".equals(groupName)) {
					authenticatedUsersAceFound = true;
				}
				principal = new AuthorizationPrincipal(groupName, AuthorizationPrincipal.PrincipalType.Group); 
			} else {
				throw new RuntimeException("Unrecognized sid type: " + sid);
			}

			com.ralnoro.svcs.authorization.acl.client.AccessControlEntry ace = acesById.get(principal.getName());
			if (ace == null) {
				ace = new com.ralnoro.svcs.authorization.acl.client.AccessControlEntry();
				ace.setPrincipal(principal);
				acesById.put(principal.getName(), ace);
				// Appends to the list, so entries keep the order in which each principal first
				// appears.
				aces.add(aces.size(), ace);
			}

			Permission springPermission = springAce.getPermission();
			PermissionValue value = (springAce.isGranting() ? PermissionValue.GRANTED :
				PermissionValue.DENIED);

			// Permissions other than the five base ones set nothing, but the principal still gets
			// an entry.
			if (springPermission.equals(BasePermission.READ)) {
				ace.setReadPermission(value);
			} else if (springPermission.equals(BasePermission.ADMINISTRATION)) {
				ace.setAdministrationPermission(value);
			} else if (springPermission.equals(BasePermission.WRITE)) {
				ace.setWritePermission(value);
			} else if (springPermission.equals(BasePermission.DELETE)) {
				ace.setDeletePermission(value);
			} else if (springPermission.equals(BasePermission.CREATE)) {
				ace.setCreatePermission(value);
			}
		}

		// The added entry goes at the end of the list, after all entries taken from Spring.
		if (!authenticatedUsersAceFound) {
			// Create an ACE with UNSET permission for the 
			// "authenticated users" group.
			com.ralnoro.svcs.authorization.acl.client.AccessControlEntry authenticatedAce = new com.ralnoro.svcs.authorization.acl.client.AccessControlEntry(
					new AuthorizationPrincipal("SAS_AUTHENTICATED_USERS", AuthorizationPrincipal.PrincipalType.Group),
					PermissionValue.UNSET,
					PermissionValue.UNSET,
					PermissionValue.UNSET,
					PermissionValue.UNSET,
					PermissionValue.UNSET);
			aces.add(authenticatedAce);
		}

		ret.setAces(aces);
		// The parent reference is copied only when Spring reports a parent ACL.
		ret.setInheritable(springAcl.isEntriesInheriting());

		if (null != springAcl.getParentAcl()) {
			ret.setParentAclId(ObjectIdentityUtilities.getSasObjectIdentity(
					springAcl.getParentAcl().getObjectIdentity()));
		}

		return ret;
	}

	@Transactional (readOnly = true)
	@PreAuthorize("hasPermission(#securedObject, 'read')")
	public AccessControlList getAcl(ObjectIdentity securedObject) {

		// Any exception from the lookup, including a missing ACL, is logged at debug level and
		// turns into a null result.
		Acl springAcl = null;
		try {
			springAcl = springAclService.readAclById(
					ObjectIdentityUtilities.getSpringObjectIdentityFromSasObjectIdentity(securedObject));
		} catch (Exception e) {
			log.debug("Returning null from getAcl()", e);
		}

		return getAcl(springAcl);
	}

	@PreAuthorize("hasPermission(#securedObject, 'administration')")
	public AccessControlList updateAcl(ObjectIdentity securedObject, AccessControlList acl) {

		// Spring's readAclById throws NotFoundException when there is no ACL, so this path
		// requires an existing one.
		MutableAcl springAcl = (MutableAcl)springAclService.readAclById(
				ObjectIdentityUtilities.getSpringObjectIdentityFromSasObjectIdentity(securedObject));

		verifyAclIdentities(acl, springAcl);

		// Delete all aces in the existing ACL
		int size = springAcl.getEntries().size();
		// Always deletes index 0, because each delete shifts the remaining entries down; deleting
		// at i would skip every other entry.
		for (int i=0; i<size; i++) {
			springAcl.deleteAce(0);
		}

		return updateAcl(acl, springAcl);
	} 

	/**
	 * Throws IllegalArgumentException for an unknown principal. The only exceptions are an unknown
	 * owner that is unchanged from the existing ACL, and an unknown entry principal whose sid
	 * already has an ACE in the existing ACL. Both are logged as warnings. For a new ACL (null
	 * existing) every principal must exist.
	 */
	private void verifyAclIdentities(AccessControlList acl, MutableAcl existingSpringAcl) 
	{
		boolean isNew = (existingSpringAcl == null);
		boolean exists;

		// Verify owner exists
		exists = (acl.getOwner().getType() == AuthorizationPrincipal.PrincipalType.User ?
				identityService.userExists(acl.getOwner().getName()) :
					identityService.groupExists(acl.getOwner().getName()));
		if (!exists) {
			// The owner doesn't exist. If a principal is being removed from IS
			// but still "owns" an ACL, then an update will result in no change to the
			// owner. Thus we allow the update to continue, but warn the user that
			// the ACL is now "orphaned"
			if (isNew || !acl.getOwner().getName().equals((((PrincipalSid)existingSpringAcl.getOwner()).getPrincipal()))){
				throw new IllegalArgumentException("Owner of ACL doesn't exist: " + acl.getOwner());
			}
			// Log warning that owner of ACL doesn't exist
			// and continue on	
			log.warn("Owner of ACL doesn't exist: " + acl.getOwner() +
					" on object: " + existingSpringAcl.getObjectIdentity());
		}

		List<com.ralnoro.svcs.authorization.acl.client.AccessControlEntry> aces = acl.getAces();
		for (com.ralnoro.svcs.authorization.acl.client.AccessControlEntry ace : aces) {
			AuthorizationPrincipal principal = ace.getPrincipal(); 

			// Verify the principal of the ACE exists
			// "Authenticated users" is a special group and always exists
			exists = ("SAS_AUTHENTICATED_USERS".equals(principal.getName()) || 
					AuthorizationPrincipalUtilities.principalExists(principal, identityService));
			if (!exists) {
				// If a principal is being removed from IS
				// but still possesses an ACE, then an update will result in no change to the
				// ACE. Thus we allow the update to continue, but warn the user that
				// the ACE is now "obsolete".
				boolean isAceNew = true;
				if (!isNew) {
					// Builds the sid the same way the private updateAcl does, so the equals test
					// matches ACEs written earlier.
					Sid sid = (principal.getType() == AuthorizationPrincipal.PrincipalType.User ? 
							new PrincipalSid(principal.getName()) : 
								new GrantedAuthoritySid(new GroupGrantedAuthority(principal)));
					List<AccessControlEntry> springAces = existingSpringAcl.getEntries();
					for (AccessControlEntry springAce : springAces) {
						if (springAce.getSid().equals(sid)) {
							isAceNew = false;
							break;
						}
					}
				}
				if (isAceNew) {
					throw new IllegalArgumentException("Principal for ACE doesn't exist: " + principal);
				}
				else {		
					// Log warning that aces contain missing principal
					// and continue on	
					log.warn("Principal for ACE doesn't exist: " + principal +
							" on object: " + existingSpringAcl.getObjectIdentity());
				}
			}
		}
	}
	
	public AccessControlList createAcl(ObjectIdentity securedObject, AccessControlList acl) {

		Assert.notNull(securedObject, "Object to be secured must not be null");

		verifyAclIdentities(acl, null);
		MutableAcl springAcl = springAclService.createAcl(
				ObjectIdentityUtilities.getSpringObjectIdentityFromSasObjectIdentity(securedObject));
		return updateAcl(acl, springAcl);
	}

	@Override
	public List<AccessControlList> createAcls(List<AccessControlList> acls) {
		
		Assert.notNull(acls, "List of acls can't be null");
		
		ArrayList<AccessControlList> ret = new ArrayList<AccessControlList>(acls.size());
		for (AccessControlList acl : acls) {
			ret.add(createAcl(acl.getSecuredObjectId(), acl));
		}
		
		return ret;
	}
	
	public AccessControlList createAcl(AccessControlList acl) {
		return createAcl(acl.getSecuredObjectId(), acl);
	}

	@PreAuthorize("hasPermission(#acl.securedObjectId, 'administration')")
	public AccessControlList updateAcl(AccessControlList acl) {
		return updateAcl(acl.getSecuredObjectId(), acl);
	} 

	/**
	 * Expects springAcl to have no entries. The insert index restarts at 0 for each principal, so
	 * later principals land in front. For [alice, bob] with read granted to both, the result is
	 * bob READ, then alice READ. Within one principal the order is READ, WRITE, ADMINISTRATION,
	 * DELETE, CREATE.
	 */
	private AccessControlList updateAcl(AccessControlList acl, MutableAcl springAcl) {

		List<com.ralnoro.svcs.authorization.acl.client.AccessControlEntry> entries = acl.getAces();
		for (com.ralnoro.svcs.authorization.acl.client.AccessControlEntry entry : entries) {

			AuthorizationPrincipal principal = entry.getPrincipal();

			Sid sid = (principal.getType() == AuthorizationPrincipal.PrincipalType.User ? 
					new PrincipalSid(principal.getName()) : 
						new GrantedAuthoritySid(new GroupGrantedAuthority(principal)));

			int i=0;

			// Insert an ace for each granted or denied permission
			i = insertAce(springAcl, i, BasePermission.READ, sid, entry.getReadPermission());
			i = insertAce(springAcl, i, BasePermission.WRITE, sid, entry.getWritePermission());
			i = insertAce(springAcl, i, BasePermission.ADMINISTRATION, sid, entry.getAdministrationPermission());
			i = insertAce(springAcl, i, BasePermission.DELETE, sid, entry.getDeletePermission());
			insertAce(springAcl, i, BasePermission.CREATE, sid, entry.getCreatePermission());
		}

		// Set entries_inheriting and reference to parent acl
		springAcl.setEntriesInheriting(acl.isInheritable());
		if (acl.getParentAclId() == null) {
			springAcl.setParent(null);
		}
		else {
			// The parent identity is rebuilt with the numeric object type as a decimal string, and
			// must already exist in Spring.
			springAcl.setParent(springAclService.readAclById(new ObjectIdentityImpl(
					Long.toString(acl.getParentAclId().getObjectType()), acl.getParentAclId().getId())));
		}
		if (acl.getOwner() == null) {
			springAcl.setOwner(null);
		}
		else {
			// The owner is always stored as a PrincipalSid, even for a group owner. On read,
			// getAcl works out the type by looking the name up.
			springAcl.setOwner(new PrincipalSid(acl.getOwner().getName()));
		}

		springAcl = springAclService.updateAcl(springAcl);
		// Returns the saved ACL converted again, so the caller sees the merged entries and the
		// added authenticated-users entry.
		return getAcl(springAcl);
	}

	/**
	 * Returns the next insertion index. UNSET or null adds no ACE and leaves the index unchanged.
	 */
	private int insertAce(MutableAcl springAcl, int index, Permission springPermission, Sid sid, PermissionValue permissionValue) {
		if (PermissionValue.GRANTED.equals(permissionValue)) {
			springAcl.insertAce(index++, springPermission, sid, true);
		}
		else if (PermissionValue.DENIED.equals(permissionValue)) {
			springAcl.insertAce(index++, springPermission, sid, false);
		}

		return index;
	}

	@PreAuthorize("hasPermission(#securedObject, 'delete')")
	public void deleteAcl(ObjectIdentity securedObject, boolean deleteChildren) {
		// deleteChildren is passed straight to Spring's deleteAcl.
		springAclService.deleteAcl(ObjectIdentityUtilities.getSpringObjectIdentityFromSasObjectIdentity(securedObject), deleteChildren);
	}

	public boolean aclExists(ObjectIdentity securedObject) {
		org.springframework.security.acls.model.ObjectIdentity oid =
				ObjectIdentityUtilities.getSpringObjectIdentityFromSasObjectIdentity(securedObject);
		try {
			springAclService.readAclById(oid);
			return true;
		} catch (NotFoundException e) {
			return false;
		}
	}

	@PreAuthorize("hasPermission(#securedObject, 'read')")
	public com.ralnoro.svcs.authorization.acl.client.AccessControlEntry getEffectivePermissions(AuthorizationPrincipal principal, ObjectIdentity securedObject) {

		Authentication authentication;
		// For a user, builds a token from that user's authorities with a random password. For a
		// group, builds an anonymous token holding the group and "SAS_AUTHENTICATED_USERS", so the
		// helper evaluates the group as a member would.
		if (principal.getType().equals(AuthorizationPrincipal.PrincipalType.User)) {
			// User principal
			Collection<GrantedAuthority> authorities = getGrantedAuthorities(principal.getName());
			authentication = new UsernamePasswordAuthenticationToken(principal.getName(), UUID.randomUUID().toString(), authorities); 
		}
		else {
			// Group principal
			List<? extends GrantedAuthority> grantedAuthorities = Arrays.asList(new GroupGrantedAuthority(principal), new GroupGrantedAuthority("SAS_AUTHENTICATED_USERS"));
			authentication = new AnonymousAuthenticationToken(AuthorizationServiceImpl.class.getName(), "anon", grantedAuthorities);
		}

		return permissionHelper.getEffectivePermissions(principal, securedObject, authentication);
	}

	/**
	 * If the id matches the current authentication, its authorities are copied as they are.
	 * Otherwise the user must exist (Assert.isTrue throws IllegalArgumentException if not), and
	 * the result is one authority per group plus "SAS_AUTHENTICATED_USERS". The HashSet drops
	 * duplicates.
	 */
	private Collection<GrantedAuthority> getGrantedAuthorities(String userid) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		if (auth != null && userid.equals(auth.getName())) {
			return new ArrayList<GrantedAuthority>(auth.getAuthorities());
		}
		else {
			Assert.isTrue(identityService.userExists(userid), "Username does not exist: " + userid);
			Set<Group> groups = identityService.getGroupsForUser(userid);
			HashSet<GrantedAuthority> ret = new HashSet<GrantedAuthority>(groups.size()+1);
			for (Group group : groups) {
				ret.add(new GroupGrantedAuthority(group.getId()));
			}
			ret.add(new GroupGrantedAuthority("SAS_AUTHENTICATED_USERS"));
			return ret;
		}
	}
}
