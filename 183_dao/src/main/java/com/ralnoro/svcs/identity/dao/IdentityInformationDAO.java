/*
 * Declares the read side shared by every identity source: single user and group lookups, paged
 * listing and searching, name existence checks, and membership queries in both directions. Results
 * come back as QueryResult pages driven by IdentityQueryOptions or MembershipOptions.
 */
package com.ralnoro.svcs.identity.dao;

import com.ralnoro.commons.restsupport.query.QueryResult;
import com.ralnoro.svcs.identity.client.Group;
import com.ralnoro.svcs.identity.client.GroupMember;
import com.ralnoro.svcs.identity.client.GroupMembership;
import com.ralnoro.svcs.identity.client.Identity;
import com.ralnoro.svcs.identity.client.IdentityNotFoundException;
import com.ralnoro.svcs.identity.client.IdentityQueryOptions;
import com.ralnoro.svcs.identity.client.IdentityType;
import com.ralnoro.svcs.identity.client.MembershipOptions;
import com.ralnoro.svcs.identity.client.User;

/**
 * Defines the common identity information available in all identity sources.
 */
public interface IdentityInformationDAO extends IdentityDAO {
	/**
	 * The boolean asks for external groups to be appended to the returned user; findGroup has the
	 * matching flag for external members.
	 */
	User findUser(String id, boolean appendExternalGroups);

	Group findGroup(String id, boolean appendExternalMembers);

	QueryResult<User> findAllUsers(IdentityQueryOptions options);

	QueryResult<Group> findAllGroups(IdentityQueryOptions options);

	QueryResult<Identity> findAllIdentities(IdentityQueryOptions options);

	boolean userExists(String userName);

	boolean groupExists(String groupName);

	/**
	 * Takes the IdentityType along with the id and returns GroupMembership entries, while
	 * getGroupMembers starts from a group and returns GroupMember entries.
	 */
	QueryResult<GroupMembership> getGroupMemberships(String identityId,
													 IdentityType identityType, MembershipOptions options)
			throws IdentityNotFoundException;

	QueryResult<GroupMember> getGroupMembers(String groupId, MembershipOptions options)
			throws IdentityNotFoundException;

	QueryResult<Group> searchGroups(IdentityQueryOptions options);

	QueryResult<User> searchUsers(IdentityQueryOptions options);

	QueryResult<Identity> searchIdentities(IdentityQueryOptions options);

}
