/*
 * Exposes user information as a published Spring service by passing each call straight to the
 * injected UserInfoDAOInterface, with no caching or change to the results. The dao has to be set
 * through setUserInfoDAO before any other method is called. The search methods differ only in
 * which identity-kind flags they pass to the dao's single search operation.
 */
package com.ralnoro.svcs.userinfo.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.userinfo.client.IdentityDetails;
import com.ralnoro.svcs.userinfo.client.UserContactInfo;
import com.ralnoro.svcs.userinfo.client.UserDetails;
import com.ralnoro.svcs.userinfo.client.UserInfoServiceInterface;
import com.ralnoro.svcs.userinfo.dao.UserInfoDAOInterface;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Publishable
public class UserInfoService implements UserInfoServiceInterface {
	
	private UserInfoDAOInterface dao;
	
	/**
	 * Spring injects the dao here; it is the only state this service holds.
	 */
	@Autowired
	public void setUserInfoDAO( UserInfoDAOInterface u ) {
		dao = u;
	}
	
	public Locale getPreferredLocale(String userid) {
		return dao.getPreferredLocale(userid);
	}	

	public UserContactInfo getContactInfo(String userid ) {
		return dao.getContactInfo(userid);
	}
	
	public UserDetails getDetails(String userid) {
		return dao.getDetails(userid);
	}
	
	public Map<String,String> getCapableUsers(Collection<String> capabilities) {
		return dao.getCapableUsers(capabilities);
	}

	public Map<String,String> getCapableRoles(Collection<String> capabilities) {
		return dao.getCapableRoles(capabilities);
	}
	
	public List<String> getMembers(String groupOrRoleName) {
		return dao.getMembers(groupOrRoleName);
	}
	
	public List<UserContactInfo> getMembersUserContactInfo(String groupOrRoleName) {
		return dao.getMembersUserContactInfo(groupOrRoleName);
		
	}
	public List<UserDetails> getMembersUserDetails(String groupOrRoleName){
		return dao.getMembersUserDetails(groupOrRoleName);
	}
	/**
	 * Searches users, groups and roles at once by setting all three kind flags.
	 */
	public List<IdentityDetails> searchIdentities(String containsString){
		return dao.searchIdentities(containsString, true, true, true);
	}
	
	/**
	 * Only the first flag is set, so only users match; searchGroups and searchRoles set the second
	 * or third flag alone in the same way.
	 */
	public List<IdentityDetails> searchUsers(String containsString){
		return dao.searchIdentities(containsString, true, false, false);	
	}
	
	public List<IdentityDetails> searchGroups(String containsString){
		return dao.searchIdentities(containsString, false, true, false);	
	}
	
	public List<IdentityDetails> searchRoles(String containsString){
		return dao.searchIdentities(containsString, false, false, true);	
	}

}
