/*
 * Maps metadata-server identity groups to roles and application actions to privileges, reading and
 * changing them through the information service as the configured user; that service and user are
 * set through the setters before any call. Every lookup runs an XMLSelect search and filters the
 * whole result in memory: roles() lists the groups whose public type is Role, identity() finds a
 * Person or IdentityGroup by name, and toRole() scans all application actions for Execute grants
 * that name the group. Public methods wrap ServiceException and RemoteException in
 * IllegalStateException. A missing role or principal in assign or revoke raises
 * IllegalArgumentException.
 */
package com.ralnoro.svcs.authorization.impl;

import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.AccessControlInterface;
import com.ralnoro.services.information.metadata.ApplicationActionInterface;
import com.ralnoro.services.information.metadata.IdentityGroupInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PermissionInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authorization.client.AuthorityAssignmentService;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.authorization.client.Privilege;
import com.ralnoro.svcs.authorization.client.PrivilegeService;
import com.ralnoro.svcs.authorization.client.Role;
import com.ralnoro.svcs.authorization.client.RoleService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The roles of the metadata server (identity groups of public type Role) as the authorization's
 * roles: a role is assigned to the users and groups that are its members, and its privileges are
 * the capabilities (application actions, by their identifiers) whose access controls grant it
 * Execute. The metadata is read and written as the program's trusted user.
 */
public class OmrRoleService implements RoleService, AuthorityAssignmentService, PrivilegeService {

	/**
	 * This permission name, together with the GRANT type, is what makes an access control an
	 * Execute grant in executeGrants and in the control that addPrivilegeToRole creates.
	 */
	private static final String EXECUTE = "Execute";

	private static final String GRANT = "GRANT";

	private InformationServiceInterface informationService;

	/**
	 * The user context that every search and fetch runs as.
	 */
	private UserContextInterface user;

	public void setInformationService(InformationServiceInterface informationService) {
		this.informationService = informationService;
	}

	public void setUser(UserContextInterface user) {
		this.user = user;
	}

	@Override
	public Role getRoleByName(String name) {
		try {
			IdentityGroupInterface role = role(name);
			// The result is null when no group of that name has public type Role.
			return role == null ? null : toRole(role);
		} catch (ServiceException | RemoteException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	@Override
	public void addPrivilegeToRole(String roleId, String privilegeId) {
		try {
			// Both ids are fetched by key. An id of another metadata type fails the cast with
			// ClassCastException, which the catch below does not wrap.
			ApplicationActionInterface action = (ApplicationActionInterface) fetch(privilegeId);
			IdentityInterface role = (IdentityInterface) fetch(roleId);
			List<AccessControlInterface> grants = executeGrants(action);
			// The role is added to the first existing Execute grant instead of a second grant
			// being made; a new control is built only when the action has no Execute grant.
			if (!grants.isEmpty()) {
				grants.get(0).addIdentity(role);
				return;
			}
			// The new control and its Execute permission are created in the action's repository.
			// The permission gets the GRANT type, the control is linked to the role, and the
			// control is then attached to the action.
			AccessControlInterface grant = (AccessControlInterface) informationService.newMetadata(null,
					action.getName() + " grant", action.getRepository(), "AccessControl");
			PermissionInterface execute = (PermissionInterface) informationService.newMetadata(null, EXECUTE,
					action.getRepository(), "Permission");
			execute.setPermissionType(GRANT);
			grant.addPermission(execute);
			grant.addIdentity(role);
			action.addAccessControl(grant);
		} catch (ServiceException | RemoteException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	@Override
	public void removePrivilege(String roleId, String privilegeId) {
		try {
			IdentityInterface role = (IdentityInterface) fetch(roleId);
			// The role is removed from every Execute grant of the action, so a role listed in
			// several grants loses the privilege completely. The grants themselves stay in place,
			// even when they then name no identity.
			for (AccessControlInterface grant : executeGrants((ApplicationActionInterface) fetch(privilegeId))) {
				grant.removeIdentity(role);
			}
		} catch (ServiceException | RemoteException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	@Override
	public Privilege getPrivilegeById(String id) {
		try {
			MetadataInterface action = fetch(id);
			// The result is null for an id of any other metadata type, unlike the cast in
			// addPrivilegeToRole.
			return action instanceof ApplicationActionInterface ? toPrivilege((ApplicationActionInterface) action) : null;
		} catch (ServiceException | RemoteException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	@Override
	public Privilege getPrivilegeByName(String name) {
		try {
			// This matches on the action identifier, not the metadata name, and returns the first
			// match.
			for (Object action : search("ApplicationAction", "ApplicationAction")) {
				if (name.equals(((ApplicationActionInterface) action).getActionIdentifier())) {
					return toPrivilege((ApplicationActionInterface) action);
				}
			}
			return null;
		} catch (ServiceException | RemoteException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	@Override
	public Set<AuthorizationPrincipal> getPrincipalsWithRole(String roleName) {
		Set<AuthorizationPrincipal> principals = new LinkedHashSet<AuthorizationPrincipal>();
		try {
			IdentityGroupInterface role = role(roleName);
			if (role != null) {
				for (Object member : role.getMembers()) {
					// Members that are identity groups become Group principals; all other members
					// become User principals.
					principals.add(new AuthorizationPrincipal(((IdentityInterface) member).getName(),
							member instanceof IdentityGroupInterface ? AuthorizationPrincipal.PrincipalType.Group
									: AuthorizationPrincipal.PrincipalType.User));
				}
			}
			return principals;
		} catch (ServiceException | RemoteException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	@Override
	public Set<Role> getRolesForPrincipal(AuthorizationPrincipal principal) {
		Set<Role> roles = new LinkedHashSet<Role>();
		try {
			IdentityInterface identity = identity(principal);
			// Each role's member list is checked for the identity, and a principal with no
			// identity gets an empty set. Only direct membership counts here: a user is not given
			// the roles of groups the user belongs to.
			for (IdentityGroupInterface role : roles()) {
				if (identity != null && role.getMembers().contains(identity)) {
					roles.add(toRole(role));
				}
			}
			return roles;
		} catch (ServiceException | RemoteException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	@Override
	public void assignRole(AuthorizationPrincipal principal, String roleName) {
		try {
			// The role and the principal must both exist, or IllegalArgumentException is thrown;
			// the role is looked up before the principal.
			member(roleName).addIdentity(existingIdentity(principal));
		} catch (ServiceException | RemoteException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	@Override
	public void revokeRole(AuthorizationPrincipal principal, Role role) {
		try {
			// The role is found again by using role.getAuthority() as a role name, so a Role whose
			// authority is not a current role name fails with IllegalArgumentException.
			member(role.getAuthority()).removeIdentity(existingIdentity(principal));
		} catch (ServiceException | RemoteException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	private Role toRole(IdentityGroupInterface role) throws ServiceException, RemoteException {
		Set<Privilege> privileges = new LinkedHashSet<Privilege>();
		// This costs one search plus the access controls and permissions of every action. An
		// action becomes a privilege of the role when any of its Execute grants lists the group.
		for (Object action : search("ApplicationAction", "ApplicationAction")) {
			for (AccessControlInterface grant : executeGrants((ApplicationActionInterface) action)) {
				if (grant.getIdentities().contains(role)) {
					privileges.add(toPrivilege((ApplicationActionInterface) action));
				}
			}
		}
		return new Role(role.getIdentifier(), role.getName(), privileges);
	}

	private static Privilege toPrivilege(ApplicationActionInterface action) throws ServiceException, RemoteException {
		return new Privilege(action.getIdentifier(), action.getActionIdentifier());
	}

	/** The action's access controls that grant Execute. */
	private static List<AccessControlInterface> executeGrants(ApplicationActionInterface action)
			throws ServiceException, RemoteException {
		List<AccessControlInterface> grants = new ArrayList<AccessControlInterface>();
		for (Object control : action.getAccessControls()) {
			for (Object permission : ((AccessControlInterface) control).getPermissions()) {
				if (EXECUTE.equals(((PermissionInterface) permission).getName())
						&& GRANT.equals(((PermissionInterface) permission).getPermissionType())) {
					grants.add((AccessControlInterface) control);
					// One Execute permission is enough, and the break keeps the same control from
					// being added twice.
					break;
				}
			}
		}
		return grants;
	}

	private IdentityGroupInterface member(String roleName) throws ServiceException, RemoteException {
		IdentityGroupInterface role = role(roleName);
		if (role == null) {
			throw new IllegalArgumentException("No role " + roleName + ".");
		}
		return role;
	}

	private IdentityInterface existingIdentity(AuthorizationPrincipal principal) throws ServiceException, RemoteException {
		IdentityInterface identity = identity(principal);
		if (identity == null) {
			throw new IllegalArgumentException("No " + principal.getType() + " " + principal.getName() + ".");
		}
		return identity;
	}

	private IdentityGroupInterface role(String name) throws ServiceException, RemoteException {
		for (IdentityGroupInterface role : roles()) {
			if (role.getName().equals(name)) {
				return role;
			}
		}
		return null;
	}

	private List<IdentityGroupInterface> roles() throws ServiceException, RemoteException {
		List<IdentityGroupInterface> roles = new ArrayList<IdentityGroupInterface>();
		// Only groups whose PublicType attribute is Role are returned, so other identity groups
		// are never treated as roles.
		for (Object role : search("IdentityGroup", "IdentityGroup[@PublicType='Role']")) {
			roles.add((IdentityGroupInterface) role);
		}
		return roles;
	}

	/** The user (a Person) or group (an IdentityGroup) of the principal's name, or null. */
	private IdentityInterface identity(AuthorizationPrincipal principal) throws ServiceException, RemoteException {
		// Group principals search IdentityGroup and all others search Person. The name must match
		// exactly, and the first match wins.
		String type = principal.getType() == AuthorizationPrincipal.PrincipalType.Group ? "IdentityGroup" : "Person";
		for (Object identity : search(type, type)) {
			if (principal.getName().equals(((IdentityInterface) identity).getName())) {
				return (IdentityInterface) identity;
			}
		}
		return null;
	}

	private List search(String type, String xmlSelect) throws ServiceException, RemoteException {
		BaseAssociationFilter filter = new BaseAssociationFilter();
		filter.setType(type);
		// The type limits the association filter, and the select expression goes into the search
		// attribute of an XMLSelect element. The results come back as a raw list that the callers
		// cast.
		filter.setXMLSelect("<XMLSelect search=\"" + xmlSelect + "\"/>");
		return informationService.search(user, filter);
	}

	private MetadataInterface fetch(String id) throws ServiceException, RemoteException {
		// Returns whatever metadata object has this key; callers cast it or check its type.
		return informationService.fetchEntityByKey(user, id);
	}
}
