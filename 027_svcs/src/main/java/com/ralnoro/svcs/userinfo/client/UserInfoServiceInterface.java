package com.ralnoro.svcs.userinfo.client;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Information about the users, groups and roles of the metadata server.
 */
public interface UserInfoServiceInterface
{
	Locale getPreferredLocale(String userid);

	UserContactInfo getContactInfo(String userid);

	/**
	 * @throws UserNotFoundException if the user cannot be read
	 */
	UserDetails getDetails(String userid);

	/** @return the users that have any of the capabilities, by name with their display names */
	Map<String, String> getCapableUsers(Collection<String> capabilities);

	/** @return the roles that have any of the capabilities, by name with their display names */
	Map<String, String> getCapableRoles(Collection<String> capabilities);

	List<String> getMembers(String groupOrRoleName);

	List<UserContactInfo> getMembersUserContactInfo(String groupOrRoleName);

	List<UserDetails> getMembersUserDetails(String groupOrRoleName);

	List<IdentityDetails> searchIdentities(String containsString);

	List<IdentityDetails> searchUsers(String containsString);

	List<IdentityDetails> searchGroups(String containsString);

	List<IdentityDetails> searchRoles(String containsString);
}
