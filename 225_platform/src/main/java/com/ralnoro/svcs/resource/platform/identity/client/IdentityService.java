/*
 * Declares lookup, creation, update and deletion of identities, which are users, user groups and
 * roles. Each kind can be fetched as a full list, by name, or by ObjectIdentity, and
 * getIdentityById can return any kind. Create methods report an identity that already exists.
 * Update methods fail on an object that is missing or was modified after it was read. A single
 * deleteIdentity removes any kind.
 */
package com.ralnoro.svcs.resource.platform.identity.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.util.List;

/**
 * IdentityService contains the methods for looking up, creating, updating and deleting
 * Identity objects: users, user groups and roles.
 */
public interface IdentityService {
	/**
	 * Returns users, user groups and roles together, typed as their shared Identity base.
	 */
	public List<Identity> getAllIdentities();
	public List<User> getAllUsers() ;
	public User getUserByName(String userName);
	public User getUserById(ObjectIdentity objectIdentity);
	public List<UserGroup> getAllUserGroups();
	public UserGroup getUserGroupByName(String userGroupName);
	public UserGroup getUserGroupById(ObjectIdentity objectIdentity);
	public List<Role> getAllRoles();
	public Role getRoleByName(String roleName);
	public Role getRoleById(ObjectIdentity objectIdentity);
	public Identity getIdentityById(ObjectIdentity objectIdentity);
	
	public User createUser(User user) throws ObjectExistsException;
	public UserGroup createUserGroup(UserGroup userGroup) throws ObjectExistsException;
	public Role createRole(Role role) throws ObjectExistsException;
	
	/**
	 * On ObjectModifiedException the object changed after it was read, so it has to be fetched
	 * again before another update.
	 */
	public User updateUser(User user) throws ObjectNotFoundException, ObjectModifiedException;
	public UserGroup updateUserGroup(UserGroup userGroup) throws ObjectNotFoundException, ObjectModifiedException;
	public Role updateRole(Role role) throws ObjectNotFoundException, ObjectModifiedException;
	
	/**
	 * Takes the Identity object itself rather than an ObjectIdentity, so a User, UserGroup or Role
	 * can be passed.
	 */
	public void deleteIdentity(Identity identity) throws ObjectNotFoundException;
}
