/*
 * Contract for changing users, groups, memberships and internal accounts, and for reading the
 * provider setup. Create methods report an existing identity or account with an exists exception.
 * Update, delete and account methods report a missing one with a not-found exception. Every
 * changing method except the membership pair also declares InvalidPermissionException.
 */
package com.ralnoro.svcs.identity.client;

import java.util.List;

/**
 * Administration of users, groups, memberships and internal accounts, each through the provider
 * that holds the identity (new identities go to the default provider).
 */
public interface IdentityAdminService {
	User createUser(User user) throws IdentityExistsException, InvalidPermissionException;

	User updateUser(User user) throws IdentityNotFoundException, InvalidPermissionException;

	void deleteUser(User user) throws IdentityNotFoundException, InvalidPermissionException;

	Group createGroup(Group group) throws IdentityExistsException, InvalidPermissionException;

	Group updateGroup(Group group) throws IdentityNotFoundException, InvalidPermissionException;

	void deleteGroup(Group group) throws IdentityNotFoundException, InvalidPermissionException;

	/**
	 * Returns a boolean instead of declaring a not-found exception, unlike the other internal
	 * account methods.
	 */
	boolean internalAccountExists(User user);

	/**
	 * Declares IdentityNotFoundException, while the other internal account methods use the
	 * Resource exceptions.
	 */
	InternalAccount getInternalAccount(User user) throws IdentityNotFoundException,
			InvalidPermissionException;

	InternalAccount createInternalAccount(User user, InternalAccount internalAccount)
			throws ResourceExistsException, InvalidPermissionException;

	InternalAccount updateInternalAccount(User user, InternalAccount internalAccount)
			throws ResourceNotFoundException, InvalidPermissionException;

	void deleteInternalAccount(User user) throws ResourceNotFoundException, InvalidPermissionException;

	void unlockInternalAccount(User user) throws ResourceNotFoundException, InvalidPermissionException;

	void setInternalAccountPassword(User user, String newPassword) throws ResourceNotFoundException,
			InvalidPermissionException;

	/**
	 * Takes the current password as well as the new one, unlike setInternalAccountPassword.
	 */
	void changeInternalAccountPassword(User user, String currentPassword, String newPassword)
			throws ResourceNotFoundException, InvalidPermissionException;

	/**
	 * This method and removeMembership declare only IdentityNotFoundException, with no permission
	 * exception.
	 */
	void addMembership(Group group, Identity identity) throws IdentityNotFoundException;

	void removeMembership(Group group, Identity identity) throws IdentityNotFoundException;

	/**
	 * The provider lookups below declare no checked exceptions.
	 */
	List<IdentityProvider> getIdentityProviders();

	IdentityProvider getDefaultIdentityProvider();

	IdentityProvider getIdentityProvider(String providerId);

	boolean isIdentityAdministrator(User user);
}
