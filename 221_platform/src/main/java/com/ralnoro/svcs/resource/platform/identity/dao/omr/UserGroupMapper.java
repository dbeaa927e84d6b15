package com.ralnoro.svcs.resource.platform.identity.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.IdentityGroupInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.LoginInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.common.client.dao.omr.MutableSmartObjectMapper;
import com.ralnoro.svcs.resource.platform.identity.client.Identity;
import com.ralnoro.svcs.resource.platform.identity.client.UserGroup;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Login;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/** 
 * Performs mappings between the UserGroup DTO, UserGroup content object and 
 * the IdentityGroupInterface metadata object.
 * 
 * This mapper adds members, memberships and logins as additional information 
 * between DTOs and Metadata objects.
 * 
 */
@Component("userGroupMapper")
public class UserGroupMapper
	extends UserGroupDescriptorMapper
	implements MutableSmartObjectMapper<UserGroup,IdentityGroupInterface> {
	
	/**
	 * Read and write sides share this marker. toContentNotInDescriptor puts it in place of any
	 * stored password, and mapToSmartObject(Login, LoginInterface) skips setPassword when it sees
	 * it. An unchanged round trip therefore keeps the stored password. A literal password equal to
	 * the marker can never be set on an existing login.
	 */
	private static final String MASKED_PASSWORD = "********";
	
	@Autowired
    @Qualifier("currentUserMetadataTemplate")
    protected MetadataTemplate		_metadataTemplate;
	
	/**
	 *  1. Call parent method which does the mapping from UserGroupInterface 
	 *     metadata, into content object.
	 *  2. Then map additional properties which are not part of the UserGroup 
	 *     SmartObject we extended.
	 */
	@Override
	public UserGroup mapSmartObject(MetadataInterface mi)
	{
		// The descriptor fields are mapped by the parent first. The collections are then added on
		// top.
		UserGroup dto = super.mapSmartObject(mi);
		IdentityGroupInterface userGroupMI = (IdentityGroupInterface)mi;
		try {
			toContentNotInDescriptor(userGroupMI, dto);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
		return dto;
	}	

	@Override
	public void mapToSmartObject(UserGroup userGroup, IdentityGroupInterface smartObject)
	{
		// Generic content fields are applied first, then the display name, then the three
		// collections.
		_metadataUtils.updateContentObject(userGroup, smartObject);
		try {
			// The comparison ignores case, so a change that only alters case is not written. A
			// null display name leaves the stored one as is.
			if ( userGroup.getDisplayName() != null && 
				 !userGroup.getDisplayName().equalsIgnoreCase(smartObject.getDisplayName()))
			{
				smartObject.setDisplayName(userGroup.getDisplayName());
			}
			
			updateMembers(userGroup, smartObject);
			updateMembership(userGroup, smartObject);
			updateLogins(userGroup, smartObject);
		} catch (Exception e) {
			// Checked exceptions from any step are rethrown unchecked. Changes already made by
			// earlier steps are not undone here.
			throw new RuntimeException(e.getMessage(), e);
		}
	}
	
	/**
	 *  Set properties which are present in UserGroup which are not present in 
	 *  UserGroupDescriptor.
	 *  This includes:
	 *  1. list of members, 
	 *  2. list of memberships, 
	 *  3. list of logins 
	 *   
	 * @param groupMI
	 * @param dto
	 * @throws ServiceException
	 * @throws RemoteException
	 */
	public void toContentNotInDescriptor(IdentityGroupInterface groupMI, UserGroup dto) throws ServiceException, RemoteException {
		List<IdentityInterface> metaIdentities = groupMI.getMembers();
		// A null or empty metadata list leaves the DTO field untouched rather than setting an
		// empty list.
		if ( metaIdentities != null && metaIdentities.size() > 0 ) {
			List<Identity> membersList = new ArrayList<Identity>(metaIdentities.size());
			for ( IdentityInterface identityMI : metaIdentities ) {
				Identity identity = new Identity();
				_metadataUtils.populateContentObjectFromMetadata(identity, identityMI);
				identity.setDisplayName(identityMI.getDisplayName());
				membersList.add(identity);
			}
			dto.setMembers(membersList);
		}
		List<IdentityGroupInterface> metaGroups = groupMI.getIdentityGroups();
		if ( metaGroups != null && metaGroups.size() > 0 ) {
			List<Identity> membershipsList = new ArrayList<Identity>(metaGroups.size());
			for ( IdentityGroupInterface metaGroup : metaGroups ) {
				Identity group = new Identity();
				_metadataUtils.populateContentObjectFromMetadata(group, metaGroup);
				group.setDisplayName(metaGroup.getDisplayName());
				membershipsList.add(group);
			}
			dto.setMemberships(membershipsList);
		}
		List<LoginInterface> metaLogins = groupMI.getLogins();
		if ( metaLogins != null && metaLogins.size() > 0 ) {
			List<Login> loginsList = new ArrayList<Login>(metaLogins.size());
			for ( LoginInterface metaLogin : metaLogins ) {
				Login login = new Login();
				_metadataUtils.populateNodeFromMetadata(login,  metaLogin);
				login.setAuthDomain(metaLogin.getDomain());
				// stored passwords are returned masked; see mapToSmartObject(Login, LoginInterface)
				if ( metaLogin.getPassword() != null ) {
					login.setPassword(MASKED_PASSWORD);
				}
				login.setUserID(metaLogin.getUserId());
				loginsList.add(login);
			}
			dto.setLogins(loginsList);
		}
	}
	
	// -------------------------------------------------------------------------
	//                  Private helper methods 
	// -------------------------------------------------------------------------

	/** updates the list of members if applicable with the dto content */
	private void updateMembers(UserGroup userGroup, IdentityGroupInterface smartObject)
		throws ServiceException, RemoteException
	{
		// Null means leave members unchanged. An empty list means remove all.
		if ( userGroup.getMembers() == null ) return;
		
		List<IdentityInterface> metaIdentityList = smartObject.getMembers();

		// if there are no members in the dto, remove all members from metadata object
		// Note: userGroup.getMembers() will return an empty collection in that case...
		if ( userGroup.getMembers().size() == 0 ) {
			for ( IdentityInterface member : metaIdentityList ) {
				smartObject.removeIdentity(member);
			}
			return;
		}
		
		// copy all members from the metadata object into a map
		Map<String, IdentityInterface> cache = new HashMap<String, IdentityInterface>(metaIdentityList.size());
		for ( IdentityInterface metaIdentity : metaIdentityList )
		{
			// Keyed by repository key, so DTO ids must be repository keys to match. If two members
			// share a key, the later one wins.
			cache.put(metaIdentity.getReposKey(), metaIdentity);
		}
		
		// for each identity in the dto, check if the cache contains the metadata object. If yes, remove it from the cache.
		// if no, look up the metadata object and add it to the member list
		for ( Identity identity : userGroup.getMembers() ) {
			String identityId = identity.getId();
			IdentityInterface metaIdentity = cache.get(identityId);
			if ( metaIdentity != null ) {
				cache.remove(identityId);
			} else {
				IdentityInterface metaMember = (IdentityInterface)_metadataTemplate.searchMetadataObjectById(identityId, (String)null);
				// Ids that resolve to no metadata object are silently ignored.
				if ( metaMember != null ) {
					metaIdentityList.add(metaMember);
				}
			}
		}
		
		// the cache now contains all groups and identities which are no longer present in the dto and need to be removed from the metadata object
		if ( !cache.isEmpty() ) {
			for ( Map.Entry<String, IdentityInterface> entry : cache.entrySet() ) {
				metaIdentityList.remove(entry.getValue());
			}
		}
		// The edited list is written back as a whole.
		smartObject.setMembers(metaIdentityList);
	}
	
	/** Updates the list of memberships if applicable with the dto content */
	private void updateMembership(UserGroup userGroup, IdentityGroupInterface smartObject) throws ServiceException, RemoteException
	{
		// Memberships are changed on the parent groups, never on this group's own list. Null means
		// the DTO carries no membership information and nothing is touched.
		if ( userGroup.getMemberships() == null ) return;
		
		List<IdentityGroupInterface> metaGroupList = smartObject.getIdentityGroups();

		// if there are no memberships in the dto, remove all memberships from groups
		// Note: userGroup.getMemberships() will return an empty collection in that case...
		if ( userGroup.getMemberships().size() == 0 ) {
			for ( IdentityGroupInterface group : metaGroupList ) {
				group.removeIdentity(smartObject);
			}
			return;
		}
		
		// copy all groups from the metadata object into a map
		Map<String, IdentityGroupInterface> cache = new HashMap<String, IdentityGroupInterface>(metaGroupList.size());
		for ( IdentityGroupInterface metaGroup : metaGroupList )
		{
			cache.put(metaGroup.getReposKey(), metaGroup);
		}
		
		// for each membership in the dto, check if the cache contains the group. If yes, remove it from the cache.
		// if no, look up the parent group and add the metadata object
		for ( Identity identity : userGroup.getMemberships() ) {
			String identityId = identity.getId();
			IdentityGroupInterface metaGroup = cache.get(identityId);
			if ( metaGroup != null ) {
				cache.remove(identityId);
			} else {
				IdentityGroupInterface metaParent = (IdentityGroupInterface)_metadataTemplate.searchMetadataObjectById(identityId, (String)null);
				if ( metaParent != null ) {
					// Adding this group to the parent is what creates the membership. An id with
					// no matching object is ignored.
					metaParent.addIdentity(smartObject);
				}
			}
		}
		
		// the cache now contains all groups which are no longer present in the DTO and need to be removed from the metadata object
		if ( !cache.isEmpty() ) {
			for ( Map.Entry<String, IdentityGroupInterface> entry : cache.entrySet() ) {
				entry.getValue().removeIdentity(smartObject);
			}
		}
	}
	
	/** updates the list of logins if applicable with the dto content */
	private void updateLogins(UserGroup userGroup, IdentityGroupInterface smartGroup)
		throws ServiceException, RemoteException
	{
		// Null means leave logins unchanged.
		if ( userGroup.getLogins() == null ) return;
		
		List<LoginInterface> metaLoginList = smartGroup.getLogins();

		// if there are no logins in the dto, remove all logins from the metadata object
		// Note: userGroup.getLogins() will return an empty collection in that case...
		if ( userGroup.getLogins().size() == 0 ) {
			for ( LoginInterface login : metaLoginList ) {
				smartGroup.removeLogin(login);
			}
			return;
		}
		
		// copy all logins from the metadata object into a map
		Map<String, LoginInterface> cache = new HashMap<String, LoginInterface>(metaLoginList.size());
		for ( LoginInterface metaLogin : metaLoginList )
		{
			cache.put(metaLogin.getReposKey(), metaLogin);
		}
		
		// for each login in the dto, check if the cache contains the metadata object. If yes, update and remove it from the cache.
		// if no, add it to the list of new logins which will be added later
		List<Login> addedLogins = new ArrayList<Login>();
		for ( Login login : userGroup.getLogins() ) {
			String loginId = login.getId();
			LoginInterface metaLogin = cache.get(loginId);
			if ( metaLogin != null ) {
				// A login matched by id is updated in place rather than removed and recreated, so
				// its repository key stays stable.
				mapToSmartObject(login, metaLogin);
				cache.remove(loginId);
			} else {
				addedLogins.add(login);
			}
		}
		
		// the cache now contains all logins which are no longer present in the DTO and need to be removed from the metadata object
		if ( !cache.isEmpty() ) {
			for ( Map.Entry<String, LoginInterface> entry : cache.entrySet() ) {
				smartGroup.removeLogin(entry.getValue());
			}
		}
		// New logins are created only after stale ones have been removed, so the removal loop
		// never sees them.
		createNewLogins(addedLogins, smartGroup);
	}
	
	protected void createNewLogins(List<Login> logins, IdentityGroupInterface smartGroup)
		throws RemoteException, ServiceException
	{
		// Null is treated as nothing to create.
		if ( logins != null ) {
			for ( Login login : logins ) {
				// The DTO id of an unmatched login is not used. The new object is named "login"
				// followed by a random double, for example "login0.7314…", and is created in the
				// foundation repository of the template's server.
				LoginInterface loginInterface = (LoginInterface)getInformationService().newMetadata(
						null,
						"login"+Math.random(),
						getMetadataTemplate().getServer().getFoundationRepository(),
						"Login");
				loginInterface.setDomain(login.getAuthDomain());
				loginInterface.setPassword(login.getPassword());
				loginInterface.setUserId(login.getUserID());			
				smartGroup.addLogin(loginInterface);
			}
		}		
	}
	
	private void mapToSmartObject(Login login, LoginInterface metaLogin)
		throws ServiceException, RemoteException
	{
		// Setters are only called on a real difference. Both values null counts as equal.
		if ( !sameString(login.getAuthDomain(), metaLogin.getDomain()) ) {
			metaLogin.setDomain(login.getAuthDomain());
		}
		// a masked password means the password was not changed
		if ( login.getPassword() != null && !login.getPassword().equals(MASKED_PASSWORD) ) {
			metaLogin.setPassword(login.getPassword());
		}
		if ( !sameString(login.getUserID(), metaLogin.getUserId()) ) {
			metaLogin.setUserId(login.getUserID());
		}
	}
	
	private boolean sameString(String s1, String s2)
	{
		// Reference equality also returns true when both are null, before equals is reached.
		if ( s1 == s2 ) return true; // this covers null == null
		if ( s1 == null || s2 == null ) return false; // only one of the strings is null
		return s1.equals(s2);
	}
}
