/*
 * Declares the data access operations that UserInfoService delegates to: per-user details, contact
 * info and preferred locale, lookups of users and roles by capability, group or role membership,
 * and identity search.
 */
package com.ralnoro.svcs.userinfo.dao;

import com.ralnoro.svcs.userinfo.client.IdentityDetails;
import com.ralnoro.svcs.userinfo.client.UserContactInfo;
import com.ralnoro.svcs.userinfo.client.UserDetails;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public interface UserInfoDAOInterface {
	
	public UserDetails getDetails(String userid);
	
	public UserContactInfo getContactInfo(String userid);
	
	public Map<String,String> getCapableUsers(Collection<String> capabilities);

	public Map<String,String> getCapableRoles(Collection<String> capabilities);
	
	public List<String> getMembers(String groupOrRoleName);
	
	public List<UserDetails> getMembersUserDetails(String groupOrRoleName);
	
	public List<UserContactInfo> getMembersUserContactInfo(String groupOrRoleName);
	
	public Locale getPreferredLocale(String userid);
	
	/**
	 * The three flags choose which kinds of identity a search covers; UserInfoService passes
	 * either all three true or exactly one true.
	 */
	public List<IdentityDetails> searchIdentities(String containsString, boolean includeUsers, boolean includeGroups, boolean includeRoles );
	
}
