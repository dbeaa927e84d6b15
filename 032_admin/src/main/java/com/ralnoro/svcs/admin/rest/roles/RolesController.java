/*
 * Exposes REST endpoints under /roles that assign and revoke roles for users or groups, list who
 * holds a role or what a principal holds, and add or remove privileges on roles. Each handler
 * turns path variables into calls on the injected assignment, role and privilege services.
 * createAuthorizationPrincipal builds the principal from the id and the isGroup flag, which
 * defaults to false, so a bare id is a user. Role and privilege lookups by name come back null
 * when absent, and the handlers map that to 404 before any change. Collection responses copy the
 * service's set into a list for ResourceCollection.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Controller for role and privilege management.
 * 
 */
@Controller
@RequestMapping("/roles")
public class RolesController
{

  private static final Logger LOGGER = LogManager.getLogger(RolesController.class);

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

  /**
   * Get the identities that currently have a specific role.
   * 
   * @param roleName
   *          name of the role
   * @return collection of the principals with the role
   */
  @RequestMapping(method = RequestMethod.GET, value = "/{roleName}/principals", produces = {
      "application/json", "application/vnd.sas.collection+json" })
  public ResponseEntity<ResourceCollection<AuthorizationPrincipal>> getPrincipalsWithRole(@PathVariable String roleName)
  {
    // The set is copied into a list, so item order follows the set's iteration order. An empty set
    // still gives an empty collection with status 200.
    Set<AuthorizationPrincipal> principals = assignmentService.getPrincipalsWithRole(roleName);
    ResourceCollection<AuthorizationPrincipal> collection = new ResourceCollection<AuthorizationPrincipal>();
    collection.setItems(new ArrayList<AuthorizationPrincipal>(principals));
    // The headers come from COLLECTION_JSON_HEADER, which is shared with getRolesForPrincipal.
    return new ResponseEntity<ResourceCollection<AuthorizationPrincipal>>(collection, RESTConstants.COLLECTION_JSON_HEADER,
        HttpStatus.OK);
  }

  /**
   * Assign a role to a principal. If the principal already has the role, this operation is a no-op.
   * 
   * @param roleName
   *          name of the role
   * @param principalId
   *          id of the user or group
   * @param isGroup
   *          whether the principal is a group
   * @return 201 when assigned, 204 when already assigned
   */
  @RequestMapping(method = RequestMethod.POST, value = "/{roleName}/principals/{principalId:.+}")
  public ResponseEntity<String> assignRole(@PathVariable String roleName, @PathVariable String principalId,
      @RequestParam(required = false, defaultValue = "false") boolean isGroup)
  {
    // The {principalId:.+} pattern keeps any text after a dot in the id, so "a.b" reaches this
    // method whole rather than as "a".
    AuthorizationPrincipal authPrincipal = createAuthorizationPrincipal(principalId, isGroup);

    // Check all roles the principal has whether this action is a no-op
    Set<Role> existingRoles = assignmentService.getRolesForPrincipal(authPrincipal);
    // Each held role's authority is compared with roleName by exact, case-sensitive equals. The
    // first match returns 204 before assignRole is ever called, which keeps a repeated POST from
    // writing twice.
    for (Role existingRole : existingRoles)
    {
      if (existingRole.getAuthority().equals(roleName))
      {
        LOGGER.trace("principalId " + principalId + " is already assigned to role, " + roleName);
        return new ResponseEntity<String>(HttpStatus.NO_CONTENT);
      }
    }

    LOGGER.trace("assigning role, " + roleName + ", to " + principalId);
    // Reached only when no held role matched. Unlike revokeRole, no lookup of the role by name
    // happens here, and the service receives the name itself.
    assignmentService.assignRole(authPrincipal, roleName);
    return new ResponseEntity<String>(HttpStatus.CREATED);
  }

  /**
   * Revoke a role from a principal.
   * 
   * @param roleName
   *          name of the role
   * @param principalId
   *          id of the user or group
   * @param isGroup
   *          whether the principal is a group
   * @return 204 when revoked, 404 when the role does not exist
   */
  @RequestMapping(method = RequestMethod.DELETE, value = "/{roleName}/principals/{principalId:.+}")
  public ResponseEntity<String> revokeRole(@PathVariable String roleName, @PathVariable String principalId,
      @RequestParam(required = false, defaultValue = "false") boolean isGroup)
  {
    LOGGER.trace("revoking role, " + roleName + ", from " + principalId);

    AuthorizationPrincipal authPrincipal = createAuthorizationPrincipal(principalId, isGroup);

    // 404 if role not found
    Role role = roleService.getRoleByName(roleName);
    // Only an unknown role gives 404. A known role that the principal does not hold still goes to
    // revokeRole and answers 204, because no membership check is made.
    if (null == role)
    {
      return new ResponseEntity<String>(HttpStatus.NOT_FOUND);
    }

    assignmentService.revokeRole(authPrincipal, role);
    return new ResponseEntity<String>(HttpStatus.NO_CONTENT);
  }

  /**
   * Lists the roles held by one principal. Without isGroup=true the id is treated as a user, so a
   * group's id must carry the flag to match its group assignments.
   */
  @RequestMapping(method = RequestMethod.GET, value = "/principals/{principalId}/authorities", produces = {
      "application/json", "application/vnd.sas.collection+json" })
  public ResponseEntity<ResourceCollection<Role>> getRolesForPrincipal(@PathVariable String principalId,
      @RequestParam(required = false, defaultValue = "false") boolean isGroup)
  {
    LOGGER.trace("getting assigned roles for " + principalId);
    AuthorizationPrincipal authPrincipal = createAuthorizationPrincipal(principalId, isGroup);
    Set<Role> currentRoles = assignmentService.getRolesForPrincipal(authPrincipal);
    ResourceCollection<Role> collection = new ResourceCollection<Role>();
    collection.setItems(new ArrayList<Role>(currentRoles));
    return new ResponseEntity<ResourceCollection<Role>>(collection, RESTConstants.COLLECTION_JSON_HEADER, HttpStatus.OK);
  }

  /**
   * The role is looked up before the privilege, and either one missing returns 404 with nothing
   * changed. The service is then called with the two ids rather than the names. It answers 201
   * even when the role already had the privilege, because no prior check is made.
   */
  @RequestMapping(method = RequestMethod.POST, value = "/{roleName}/privileges/{privilegeName}")
  public ResponseEntity<String> assignPrivilege(@PathVariable String roleName, @PathVariable String privilegeName)
  {
    LOGGER.trace("assigning privilege to role, " + roleName + ", privilege: " + privilegeName);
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

    roleService.addPrivilegeToRole(role.getId(), privilege.getId());
    return new ResponseEntity<String>(HttpStatus.CREATED);
  }

  /**
   * Mirrors assignPrivilege with the same lookup order and 404 rules. It then removes the
   * privilege by ids and answers 204.
   */
  @RequestMapping(method = RequestMethod.DELETE, value = "/{roleName}/privileges/{privilegeName}")
  public ResponseEntity<String> revokePrivilege(@PathVariable String roleName, @PathVariable String privilegeName)
  {
    LOGGER.trace("revoking privilege to role, " + roleName + ", privilege: " + privilegeName);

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

    roleService.removePrivilege(role.getId(), privilege.getId());
    return new ResponseEntity<String>(HttpStatus.NO_CONTENT);
  }

  /**
   * A group principal is built with the Group type. Otherwise the one-argument constructor is
   * used, and that constructor decides the principal type.
   */
  private AuthorizationPrincipal createAuthorizationPrincipal(String principalId, boolean isGroup)
  {
    if (isGroup)
    {
      return new AuthorizationPrincipal(principalId, AuthorizationPrincipal.PrincipalType.Group);
    }
    else
    {
      return new AuthorizationPrincipal(principalId);
    }
  }

}
