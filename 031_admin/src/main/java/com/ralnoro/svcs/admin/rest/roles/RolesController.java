/*
 * Serves the /roles REST resource: it lists, grants and revokes role assignments for users or
 * groups, and adds or removes privileges on a role. Each principal handler builds a principal from
 * the path id and the isGroup flag through createAuthorizationPrincipal, then hands off to the
 * assignment service; the privilege handlers hand off to the role and privilege services. Spring
 * injects all three services through the setters before requests are handled. An unknown role or
 * privilege gives 404 with no body, and list results are wrapped in a ResourceCollection sent with
 * the collection JSON header.
 */
package com.ralnoro.svcs.admin.rest.roles;

import com.ralnoro.commons.rest.util.RESTConstants;
import com.ralnoro.commons.rest.util.ResourceCollection;
import com.ralnoro.svcs.authorization.client.AuthorityAssignmentService;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.authorization.client.Privilege;
import com.ralnoro.svcs.authorization.client.PrivilegeService;
import com.ralnoro.svcs.authorization.client.Role;
import com.ralnoro.svcs.authorization.client.RoleService;

import java.util.ArrayList;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * REST API Controller class for Roles resource.
 */
@Controller
@RequestMapping("/roles")
public class RolesController
{
    private static final Logger LOGGER = Logger.getLogger(RolesController.class);

	/**
	 * The three services are set once by Spring through the setters below and are only read by the
	 * handlers after that.
	 */
	private AuthorityAssignmentService assignmentService;
	private RoleService roleService;
	private PrivilegeService privilegeService;

	@Autowired
	public void setAuthorityAssignmentService(AuthorityAssignmentService assignmentService)
    {
        this.assignmentService = assignmentService;
    }

    @Autowired
    public void setRoleService(RoleService roleService)
    {
        this.roleService = roleService;
    }

    @Autowired
    public void setPrivilegeService(PrivilegeService privilegeService)
    {
        this.privilegeService = privilegeService;
    }

	@RequestMapping(method = RequestMethod.GET, value = "/{roleName}/principals", produces = { "application/json",
			"application/vnd.sas.collection+json" })
	public ResponseEntity<ResourceCollection<AuthorizationPrincipal>> getPrincipalsWithRole(
			@PathVariable String roleName)
	{
		// The set is copied into a new ArrayList for setItems, so the item order is the set's
		// iteration order.
		Set<AuthorizationPrincipal> principals = assignmentService.getPrincipalsWithRole(roleName);

		ResourceCollection<AuthorizationPrincipal> collection = new ResourceCollection<AuthorizationPrincipal>();
		collection.setItems(new ArrayList<AuthorizationPrincipal>(principals));

		return new ResponseEntity<ResourceCollection<AuthorizationPrincipal>>(collection,
				RESTConstants.COLLECTION_JSON_HEADER, HttpStatus.OK);
	}

	/**
	 * The .+ pattern keeps dots in principalId, so an id such as first.last reaches the method
	 * whole. Without it, Spring's suffix matching would cut the id at the last dot as if it were a
	 * file extension.
	 */
	@RequestMapping(method = RequestMethod.POST, value = "/{roleName}/principals/{principalId:.+}")
	public ResponseEntity<String> assignRole(@PathVariable String roleName, @PathVariable String principalId,
			@RequestParam(required = false, defaultValue = "false") boolean isGroup)
	{
		AuthorizationPrincipal authPrincipal = createAuthorizationPrincipal(principalId, isGroup);

		// check if user already has role
		Set<Role> existingRoles = assignmentService.getRolesForPrincipal(authPrincipal);
		// A match needs exact, case-sensitive equality between the role's authority and roleName.
		// On a match nothing is written and 204 is returned, so repeating the same POST gives 201
		// the first time and 204 after that.
		for (Role existingRole : existingRoles)
        {
		    if (existingRole.getAuthority().equals(roleName))
            {
                LOGGER.trace("principalId " + principalId + " is already assigned to role, " + roleName );
                return new ResponseEntity<String>(HttpStatus.NO_CONTENT);
            }
        }

        LOGGER.trace("assigning role, " + roleName + ", to " + principalId);
		// This is reached only when no existing role matched, and the name is passed to the
		// service as given.
		assignmentService.assignRole(authPrincipal, roleName);

		return new ResponseEntity<String>(HttpStatus.CREATED);
	}

	@RequestMapping(method = RequestMethod.DELETE, value = "/{roleName}/principals/{principalId:.+}")
	public ResponseEntity<String> revokeRoke(@PathVariable String roleName, @PathVariable String principalId,
			@RequestParam(required = false, defaultValue = "false") boolean isGroup)
	{
        LOGGER.trace("revoking role, " + roleName + ", from " + principalId);

		AuthorizationPrincipal authPrincipal = createAuthorizationPrincipal(principalId, isGroup);

		// revokeRole takes a Role object rather than a name, so the name is resolved first. An
		// unknown name stops here with 404, and the assignment service is never called.
		Role role = roleService.getRoleByName(roleName);
		if (null == role)
		{
			return new ResponseEntity<String>(HttpStatus.NOT_FOUND);
		}

		assignmentService.revokeRole(authPrincipal, role);

		return new ResponseEntity<String>(HttpStatus.NO_CONTENT);
	}

	@RequestMapping(method = RequestMethod.GET, value = "/principals/{principalId}/authorities", produces = {
			"application/json", "application/vnd.sas.collection+json" })
	public ResponseEntity<ResourceCollection<Role>> getRolesForPrincipal(@PathVariable String principalId,
			@RequestParam(required = false, defaultValue = "false") boolean isGroup)
	{
		LOGGER.trace( "getting assigned roles for " + principalId);
		AuthorizationPrincipal authPrincipal = createAuthorizationPrincipal(principalId, isGroup);

		// This is the same lookup assignRole uses for its duplicate check, with isGroup deciding
		// the principal type passed in.
		Set<Role> currentRoles = assignmentService.getRolesForPrincipal(authPrincipal);

		ResourceCollection<Role> collection = new ResourceCollection<Role>();
		collection.setItems(new ArrayList<Role>(currentRoles));

		return new ResponseEntity<ResourceCollection<Role>>(collection, RESTConstants.COLLECTION_JSON_HEADER,
				HttpStatus.OK);
	}

	@RequestMapping(method = RequestMethod.POST, value = "/{roleName}/privileges/{privilegeName}")
	public ResponseEntity<String> assignPrivilege(
            @PathVariable String roleName,
            @PathVariable String privilegeName )
	{
		LOGGER.trace( "assigning privilege to role, " + roleName + ", privilege: " + privilegeName );

		// The role is resolved before the privilege, so a missing role returns 404 without a
		// privilege lookup. Either miss gives the same bare 404, so the caller cannot tell which
		// name was unknown.
		Role role = roleService.getRoleByName(roleName);
		if (null == role)
		{
			return new ResponseEntity<String>(HttpStatus.NOT_FOUND);
		}

		Privilege privilege = privilegeService.getPrivilegeByName(privilegeName);
		if (null == privilege)
        {
            return new ResponseEntity<String>(HttpStatus.NOT_FOUND);
        }

        // The service links the two by id, which is why both names must resolve first. 201 is
        // returned whenever this call completes without an exception.
        roleService.addPrivilegeToRole( role.getId(), privilege.getId() );

        return new ResponseEntity<String>(HttpStatus.CREATED);
	}

    @RequestMapping(method = RequestMethod.DELETE, value = "/{roleName}/privileges/{privilegeName}")
    public ResponseEntity<String> revokePrivilege(
            @PathVariable String roleName,
            @PathVariable String privilegeName )
    {
        LOGGER.trace( "revoking privilege to role, " + roleName + ", privilege: " + privilegeName );

        // This uses the same two-step lookup as assignPrivilege: role first, then privilege, and
        // each miss returns 404 before removePrivilege runs.
        Role role = roleService.getRoleByName(roleName);
        if (null == role)
        {
            return new ResponseEntity<String>(HttpStatus.NOT_FOUND);
        }

        Privilege privilege = privilegeService.getPrivilegeByName(privilegeName);
        if (null == privilege)
        {
            return new ResponseEntity<String>(HttpStatus.NOT_FOUND);
        }

        roleService.removePrivilege( role.getId(), privilege.getId() );

        return new ResponseEntity<String>(HttpStatus.NO_CONTENT);
    }

	/**
	 * Builds the principal value the assignment service expects. When isGroup is true it is marked
	 * as a Group; when false, the one-argument constructor supplies its default type. Every
	 * handler that takes a principal id goes through here, so user and group ids are read the same
	 * way.
	 */
	private AuthorizationPrincipal createAuthorizationPrincipal(String principalId, boolean isGroup)
	{
		AuthorizationPrincipal authPrincipal = null;

		if (isGroup)
		{
			authPrincipal = new AuthorizationPrincipal(principalId, AuthorizationPrincipal.PrincipalType.Group);
		}
		else
		{
			authPrincipal = new AuthorizationPrincipal(principalId);
		}
		return authPrincipal;
	}
}
