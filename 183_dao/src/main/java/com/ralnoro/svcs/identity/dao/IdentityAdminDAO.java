/*
 * Declares the write side of an identity source: creating, updating and deleting users and groups,
 * managing a user's internal account and its password, and adding or removing group members. Every
 * account method is keyed by the User, and its exceptions separate a missing user
 * (IdentityNotFoundException) from a missing or already present account
 * (ResourceNotFoundException, ResourceExistsException).
 */
package com.ralnoro.svcs.identity.dao;

import com.ralnoro.svcs.identity.client.Group;
import com.ralnoro.svcs.identity.client.Identity;
import com.ralnoro.svcs.identity.client.IdentityExistsException;
import com.ralnoro.svcs.identity.client.IdentityNotFoundException;
import com.ralnoro.svcs.identity.client.IllegalOperationException;
import com.ralnoro.svcs.identity.client.InternalAccount;
import com.ralnoro.svcs.identity.client.InvalidPermissionException;
import com.ralnoro.svcs.identity.client.ResourceExistsException;
import com.ralnoro.svcs.identity.client.ResourceNotFoundException;
import com.ralnoro.svcs.identity.client.User;

/**
 * Defines the administration management operations available
 */
public interface IdentityAdminDAO extends IdentityDAO {
	void deleteGroup(Group group)
			throws IdentityNotFoundException, InvalidPermissionException;

	Group updateGroup(Group group)
			throws IdentityNotFoundException, InvalidPermissionException;

	Group createGroup(Group group)
			throws IdentityExistsException, InvalidPermissionException;

	void deleteUser(User user)
			throws IdentityNotFoundException, InvalidPermissionException;

	User updateUser(User user)
			throws IdentityNotFoundException, InvalidPermissionException;

	User createUser(User user)
			throws IdentityExistsException, InvalidPermissionException;

	/**
	 * Declares no checked exceptions, unlike getInternalAccount, so it can serve as a check before
	 * a create or delete.
	 */
	boolean internalAccountExists(User user);

	InternalAccount getInternalAccount(User user) throws IdentityNotFoundException, InvalidPermissionException;

	void deleteInternalAccount(User user) throws ResourceNotFoundException, IdentityNotFoundException,
			InvalidPermissionException;

	InternalAccount createInternalAccount(User user, InternalAccount internalAccount) throws ResourceExistsException,
			IdentityNotFoundException, InvalidPermissionException;

	InternalAccount updateInternalAccount(User user, InternalAccount internalAccount) throws ResourceNotFoundException,
			IdentityNotFoundException, InvalidPermissionException;

	void unlockInternalAccount(User user) throws ResourceNotFoundException, IdentityNotFoundException,
			InvalidPermissionException;

	/**
	 * Takes only the new password, while changeInternalAccountPassword below also takes the old
	 * one.
	 */
	void setInternalAccountPassword(User user, String newPassword) throws ResourceNotFoundException,
			IdentityNotFoundException, InvalidPermissionException;

	void changeInternalAccountPassword(User user, String oldPassword, String newPassword)
			throws ResourceNotFoundException, IdentityNotFoundException, InvalidPermissionException;

	/**
	 * Membership changes declare IllegalOperationException instead of InvalidPermissionException,
	 * unlike the other write calls here.
	 */
	void addMembership(Group group, Identity member)
			throws IdentityNotFoundException, IllegalOperationException;

	void removeMembership(Group group, Identity member)
			throws IdentityNotFoundException, IllegalOperationException;

	/**
	 * Takes no argument, so its answer comes from state the implementation holds rather than from
	 * a passed identity.
	 */
	boolean isIdentityAdministrator();
}
