package com.ralnoro.svcs.identity.client;

import java.util.Set;

/**
 * The simple lookups of users and groups: by id, by name, by membership and for the current user.
 */
public interface IdentityService {
	User getUser(String userId);

	Group getGroup(String groupId);

	User getCurrentUser();

	Set<User> getAllUsers();

	Set<Group> getAllGroups();

	Set<User> getUsers(Set<String> userIds);

	Set<User> getGroupMembership(String groupId);

	Set<Group> getGroupsForUser(String userId);

	Set<Group> getGroupsForCurrentUser();

	Set<Identity> searchIdentities(String containsString);

	Set<User> searchUsers(String containsString);

	Set<Group> searchGroups(String containsString);

	boolean userExists(String userId);

	boolean groupExists(String groupId);
}
