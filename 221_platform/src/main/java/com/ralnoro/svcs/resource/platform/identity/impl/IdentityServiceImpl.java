/*
 * Serves identity requests by delegating to three DAOs, one each for users, user groups and roles,
 * which Spring injects through the autowired setters. Type-specific create, get, update and find
 * calls go straight to the matching DAO and return or throw whatever it does. deleteIdentity,
 * getIdentityById and deleteObject choose the DAO from the object type, checking users and groups
 * first and treating every other type as a role. As a lifecycle provider it advertises only
 * deletion, and the copy, move and rename hooks throw UnsupportedOperationException.
 */
package com.ralnoro.svcs.resource.platform.identity.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService;
import com.ralnoro.svcs.resource.platform.identity.client.Identity;
import com.ralnoro.svcs.resource.platform.identity.client.IdentityService;
import com.ralnoro.svcs.resource.platform.identity.client.Role;
import com.ralnoro.svcs.resource.platform.identity.client.User;
import com.ralnoro.svcs.resource.platform.identity.client.UserGroup;
import com.ralnoro.svcs.resource.platform.identity.dao.RoleDAO;
import com.ralnoro.svcs.resource.platform.identity.dao.UserDAO;
import com.ralnoro.svcs.resource.platform.identity.dao.UserGroupDAO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Publishable
@Content(objectTypes="User, UserGroup, Role")
@PreAuthorize("isAuthenticated()") // Require authentication for all methods.
public class IdentityServiceImpl implements IdentityService, LifecycleSupportService {
	/**
	 * Set once by its autowired setter and read by every user method; it stays null if the setter
	 * has not run.
	 */
	private UserDAO userDAO;
	private UserGroupDAO userGroupDAO;
	private RoleDAO roleDAO;

	/**
	 * Set the service for obtaining the data access object for User instances.
	 * 
	 * @param userDAO the user data access object
	 */
	@Autowired
	public void setUserDAO(UserDAO userDAO) {
		this.userDAO = userDAO;
	}

	/**
	 * Set the service for obtaining the data access object for UserGroup
	 * instances.
	 * 
	 * @param userGroupDAO the identity group data access object
	 */
	@Autowired
	public void setUserGroupDAO(UserGroupDAO userGroupDAO) {
		this.userGroupDAO = userGroupDAO;
	}

	/**
	 * Set the service for obtaining the data access object for Role instances.
	 * 
	 * @param roleDAO the role data access object
	 */
	@Autowired
	public void setRoleDAO(RoleDAO roleDAO) {
		this.roleDAO = roleDAO;
	}

	/**
	 * Passes the role to the DAO unchanged and returns the DAO's result, which may differ from the
	 * argument; an ObjectExistsException from the DAO reaches the caller.
	 */
	public Role createRole(Role role) throws ObjectExistsException {
		return this.roleDAO.create(role);
	}

	public User createUser(User user) throws ObjectExistsException {
		return this.userDAO.create(user);
	}

	public UserGroup createUserGroup(UserGroup userGroup)
			throws ObjectExistsException {
		return this.userGroupDAO.create(userGroup);
	}

	// Object type 151 is a user, 152 an identity group; anything else is a role.
	public void deleteIdentity(Identity identity) throws ObjectNotFoundException {
		// The DAO's boolean result is discarded here, whereas deleteObject returns it; a type of,
		// say, 153 takes the final branch and is deleted through roleDAO.
		if (identity.getObjectType() == 151L) {
			userDAO.deleteById(identity.getId());
		} else if (identity.getObjectType() == 152L) {
			userGroupDAO.deleteById(identity.getId());
		} else
			roleDAO.deleteById(identity.getId());
	}

	public List<Role> getAllRoles() {
		return this.roleDAO.findAll();
	}

	public Role getRoleByName(String name) {
		return this.roleDAO.getRoleByName(name);
	}

	/**
	 * Only the id is used and the object type is not checked, so passing a user's identity queries
	 * roleDAO with that user's id.
	 */
	public Role getRoleById(ObjectIdentity objectIdentity) {
		return this.roleDAO.findById(objectIdentity.getId());
	}

	public List<UserGroup> getAllUserGroups() {
		return this.userGroupDAO.findAll();
	}

	public List<User> getAllUsers() {
		return this.userDAO.findAll();
	}

	public User getUserByName(String name) {
		return this.userDAO.getUserByName(name);
	}

	public User getUserById(ObjectIdentity objectIdentity) {
		return this.userDAO.findById(objectIdentity.getId());
	}

	public UserGroup getUserGroupByName(String name) {
		return this.userGroupDAO.getUserGroupByName(name);
	}

	public UserGroup getUserGroupById(ObjectIdentity objectIdentity) {
		return this.userGroupDAO.findById(objectIdentity.getId());
	}

	/**
	 * Builds a new mutable list in a fixed order: all users, then all groups, then all roles. With
	 * 2 users, 1 group and 3 roles the list has 6 entries, users at indices 0 and 1 and roles at 3
	 * to 5. Each call runs three separate findAll queries.
	 */
	public List<Identity> getAllIdentities() {
		List<Identity> allIdentityList = new ArrayList<>();
		allIdentityList.addAll(this.userDAO.findAll());
		allIdentityList.addAll(this.userGroupDAO.findAll());
		allIdentityList.addAll(this.roleDAO.findAll());
		return allIdentityList;
	}

	public Identity getIdentityById(ObjectIdentity objectIdentity) {
		// Same dispatch as deleteIdentity; an object type of 999 is looked up through roleDAO.
		if (objectIdentity.getObjectType() == 151L)
			return (Identity) this.userDAO.findById(objectIdentity.getId());
		else if (objectIdentity.getObjectType() == 152L)
			return (Identity) this.userGroupDAO.findById(objectIdentity.getId());
		else
			return (Identity) this.roleDAO.findById(objectIdentity.getId());
	}

	public Role updateRole(Role role) throws ObjectNotFoundException,
			ObjectModifiedException {
		return this.roleDAO.update(role);
	}

	public User updateUser(User user) throws ObjectNotFoundException,
			ObjectModifiedException {
		return this.userDAO.update(user);
	}

	public UserGroup updateUserGroup(UserGroup userGroup)
			throws ObjectNotFoundException, ObjectModifiedException {
		return this.userGroupDAO.update(userGroup);
	}

	/**
	 * Lifecycle delete hook; it repeats the type dispatch of deleteIdentity but returns the DAO's
	 * boolean instead of dropping it.
	 */
	public boolean deleteObject(ObjectIdentity objectIdentity)
			throws ObjectNotFoundException {
		if (objectIdentity.getObjectType() == 151L)
			return this.userDAO.deleteById(objectIdentity.getId());
		else if (objectIdentity.getObjectType() == 152L)
			return this.userGroupDAO.deleteById(objectIdentity.getId());
		else
			return this.roleDAO.deleteById(objectIdentity.getId());
	}

	public List<OperationName> getSupportedOperations(long objectType)
			throws ObjectNotFoundException {
		// The object type is ignored, so users, groups and roles all report the same single
		// operation; Arrays.asList gives a fixed-size list that callers cannot add to.
		return Arrays.asList(OperationName.DELETE);
	}

	public ContentObjectDescriptor copyObject(ObjectIdentity objectIdentity, Folder destination)
			throws ObjectNotFoundException, ObjectExistsException {
		// Throws because getSupportedOperations advertises only DELETE; moveObject and
		// renameObject below behave the same way.
		throw new UnsupportedOperationException();
	}

	public boolean moveObject(ObjectIdentity objectIdentity, Folder destination)
			throws ObjectNotFoundException, ObjectExistsException {
		throw new UnsupportedOperationException();
	}

	public boolean renameObject(ObjectIdentity objectIdentity, String newName)
			throws ObjectNotFoundException, ObjectExistsException,
			ValidationException {
		throw new UnsupportedOperationException();
	}

}
