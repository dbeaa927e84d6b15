/*
 * Extends the simple lookups with paged, filterable queries that return a QueryResult,
 * descriptor-only variants of the single lookups, and membership walks driven by
 * MembershipOptions.
 */
package com.ralnoro.svcs.identity.client;

import com.ralnoro.commons.restsupport.query.QueryResult;

/**
 * Queries of the users, groups and memberships of every identity provider, combined.
 */
public interface IdentityInformationService extends IdentityService {
	/**
	 * The flag asks for a descriptor-only result, the single-lookup counterpart of
	 * IdentityQueryOptions.isDescriptorBased.
	 */
	User getUser(String userId, boolean descriptorBased);

	Group getGroup(String groupId, boolean descriptorBased);

	QueryResult<User> getAllUsers(IdentityQueryOptions options);

	QueryResult<Group> getAllGroups(IdentityQueryOptions options);

	QueryResult<Identity> getAllIdentities(IdentityQueryOptions options);

	QueryResult<User> searchUsers(IdentityQueryOptions options);

	QueryResult<Group> searchGroups(IdentityQueryOptions options);

	QueryResult<Identity> searchIdentities(IdentityQueryOptions options);

	/**
	 * Both membership calls declare IdentityNotFoundException for an id that names no identity.
	 */
	QueryResult<GroupMember> getGroupMembers(String groupId, MembershipOptions options)
			throws IdentityNotFoundException;

	QueryResult<GroupMembership> getMemberships(String identityId, IdentityType type,
			MembershipOptions options) throws IdentityNotFoundException;
}
