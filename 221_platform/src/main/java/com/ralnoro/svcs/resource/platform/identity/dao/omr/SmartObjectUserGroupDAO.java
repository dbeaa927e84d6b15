/*
 * Stores and reads user groups as IdentityGroup objects in the metadata repository, on top of the
 * generic SmartObjectContentObjectDAO base. Reads copy the display name, a fixed object type and a
 * modify-date version, then toContentNotInDescriptor adds members, memberships and logins. Browse
 * results become descriptors carrying only the common fields and display name. create passes the
 * group and the injected mapper to the template, and update writes descriptor and mapped fields
 * onto the fetched group, saves it and reloads it. Server exceptions surface as RuntimeException.
 */
package com.ralnoro.svcs.resource.platform.identity.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.IdentityGroupInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.LoginInterface;
import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataContentUtils;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.common.client.dao.omr.MutableSmartObjectMapper;
import com.ralnoro.svcs.common.client.dao.omr.SmartObjectContentObjectDAO;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.identity.client.Identity;
import com.ralnoro.svcs.resource.platform.identity.client.UserGroup;
import com.ralnoro.svcs.resource.platform.identity.dao.UserGroupDAO;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Login;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * An object metadata repository implementation of UserGroupDAO.
 */

@Repository
public class SmartObjectUserGroupDAO extends SmartObjectContentObjectDAO<UserGroup, IdentityGroupInterface> implements UserGroupDAO {

    /**
     * Injected by the qualifier "userGroupMapper". It is used by create and by
     * mapContentObjectToSmartObject to write the non-descriptor UserGroup fields.
     */
    @Autowired
    @Qualifier("userGroupMapper")
    private MutableSmartObjectMapper<UserGroup,IdentityGroupInterface> _userGroupMapper;

    /**
     * Helper shared by all methods of this DAO to copy the common identity fields.
     */
    protected final MetadataContentUtils _metadataUtils = new MetadataContentUtils();

    public SmartObjectUserGroupDAO() {
	    // Object type 152 must match mapSmartObjectToContentObject and UserGroupDescriptorMapper.
	    // "IdentityGroup" and "UserGroup" must match the names used in create, findAll and
	    // getUserGroupByName.
	    super(UserGroup.class, 152L, "IdentityGroup", "UserGroup", "IdentityGroup", "1000000.0");

    }

    @Override
    public UserGroup create(UserGroup userGroup) throws ObjectExistsException {
        // Creates the group in the foundation repository under userGroup.getName(), wrapping
        // ServiceException and RemoteException as unchecked.
        MetadataTemplate template = getMetadataTemplate();
	    try {
		    return template.makeNewMetadata(userGroup, template.getServer().getFoundationRepository(), userGroup.getName(), "IdentityGroup", "UserGroup", getUsageVersion(), _userGroupMapper);
	    } catch (ServiceException e) {
		    throw new RuntimeException(e);
	    } catch (RemoteException e) {
		    throw new RuntimeException(e);
	    }
    }

    @Override
    public boolean delete(UserGroup object) throws ObjectNotFoundException {
        return super.delete(object);
    }

    @Override
    public boolean deleteById(String id) throws ObjectNotFoundException {
        return super.deleteById(id);
    }

    @Override
    public List<UserGroup> findAll() {
        // Every "UserGroup" object of metadata type "IdentityGroup" becomes a descriptor. No
        // browse hits give an empty list.
        List<BrowseMetadataInterface> bmis = getMetadataTemplate().searchBrowseMetadataAll("UserGroup", getTemplate(), "IdentityGroup");
        List<UserGroup> ret = new ArrayList<>(bmis.size());
        for (BrowseMetadataInterface bm: bmis){
        	ret.add(getDescriptorFromBrowseObject((BrowseMetadata)bm));
        }
        return ret;
    }

    @Override
    public UserGroup findById(String id) {
    	return super.findById(id);
    }

    @Override
    public UserGroup findDescriptorById(String id) {
        return super.findDescriptorById(id);
    }

    @Override
    public UserGroup rename(UserGroup object, String name) throws ObjectNotFoundException, ObjectExistsException, ObjectModifiedException, ValidationException {
        // Renaming user groups is not supported, so every call throws.
        throw new UnsupportedOperationException();
    }


    @Override
    public UserGroup update(UserGroup contentObject) throws ObjectNotFoundException, ObjectModifiedException {
        // Looks up the stored group by the argument's id. A missing group means
        // ObjectNotFoundException before any write.
        String identifier = contentObject.getId();

		// find the metadata object
	    IdentityGroupInterface metadata = getSmartObjectById(identifier);
	    if (metadata == null) {
		    throw new ObjectNotFoundException("Object with identity " + identifier + " was not found.", identifier);
	    }

		// update it, write the update back then get the server state
	    try {
			// Common fields, then the display name, then the mapper, and only then the server
			// write and reload. Any exception in these steps is wrapped with its message kept.
			_metadataUtils.updateContentObject(contentObject, metadata);
			mapDescriptorToSmartObject(contentObject, metadata);
			mapContentObjectToSmartObject(contentObject, metadata);
			metadata.update();
			metadata.refresh();
	    } catch (Exception e) {
	    	throw new RuntimeException(e.getMessage(), e);
	    }
		// Built from the refreshed server object, so the returned group carries the new
		// modify-date version.
		UserGroup ret = getContentObjectFromSmartObject(metadata);
		return ret;
    }

    @Override
    protected void mapContentObjectToSmartObject(UserGroup contentObject, IdentityGroupInterface metadataObject) throws ServiceException, RemoteException {
	    _userGroupMapper.mapToSmartObject(contentObject, metadataObject);
    }

	@Override
	protected void mapDescriptorToSmartObject(UserGroup descriptor, IdentityGroupInterface metadataObject) throws ServiceException, RemoteException {
		// The display name is the only descriptor-level field for a group.
		metadataObject.setDisplayName(descriptor.getDisplayName());
	}

    @Override
    protected void mapSmartObjectToContentObject(IdentityGroupInterface metadataObject, UserGroup contentObject) throws RemoteException, ServiceException {
		contentObject.setDisplayName(metadataObject.getDisplayName());
		// The version is the modify date in epoch milliseconds when present, left unchanged
		// otherwise.
		contentObject.setObjectType(152L);
		if (metadataObject.getModifyDate() != null) {
			contentObject.setInternalVersion(metadataObject.getModifyDate().getTime());
		}
		toContentNotInDescriptor(metadataObject, contentObject);
    }

	@Override
	protected void mapSmartObjectToDescriptor(IdentityGroupInterface metadataObject, UserGroup descriptor) throws RemoteException, ServiceException {
		descriptor.setDisplayName(metadataObject.getDisplayName());
	}


	@Override
	public UserGroup getUserGroupByName(String name) {
		// Same filter shape as the user lookup, except that the public type is "UserGroup".
		Filter filter = new Filter();
		int flags = 26780;
		// match on Name and PublicType together
		FilterComponent fc1 = new FilterComponent("Name", 0, name);
		FilterComponent fc2 = new FilterComponent("PublicType", 0, "UserGroup");
		fc1.setAggregation(0);
		fc1.addComponent(fc2);
		filter.setOMRFlags(flags);
		filter.setFilterComponent(fc1);

		List<PersonInterface> identityGroupList;
		try {
			MetadataTemplate template = getMetadataTemplate();
			identityGroupList = template.getServer().search(filter);
			if (identityGroupList != null) {
				if (identityGroupList.size() > 0) {
					// Only the first match is used. A null or empty result returns null, and any
					// failure during search or conversion is wrapped.
					IdentityGroupInterface identityGroupMI = (IdentityGroupInterface)identityGroupList.get(0);

					return getContentObjectFromSmartObject(identityGroupMI);
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		return null;
	}

	/**
	 * Sets all the non-descriptor stuff from the usergroup metadata onto the usergroup content object.
	 * @param groupMI usergroup metadata information
	 * @param dto usergroup content object
	 */
	public void toContentNotInDescriptor(IdentityGroupInterface groupMI, UserGroup dto) throws ServiceException, RemoteException {
		// only members, memberships and logins are set; emails, locations and
		// phones are not.

    	// members
    	List<IdentityInterface> metaIdentities = groupMI.getMembers();

    	// build the members list
    	if ((metaIdentities != null) && metaIdentities.size() > 0) {
    		// Members, memberships and logins are each set only when the server list is non-empty,
    		// leaving the group's existing value otherwise. Members become plain Identity objects
    		// with the common fields and display name.
    		List<Identity> membersList = new ArrayList<>(metaIdentities.size());

    		// transfer
    		for (IdentityInterface identityMI: metaIdentities) {
    			Identity identity = new Identity();
    			_metadataUtils.populateContentObjectFromMetadata(identity, identityMI);
    			identity.setDisplayName(identityMI.getDisplayName());
    			membersList.add(identity);
    		}

    		// set the members
    		dto.setMembers(membersList);
    	}

    	// memberships
    	List<IdentityGroupInterface> metaGroups = groupMI.getIdentityGroups();
    	// The groups this group itself belongs to, converted the same way as members.
    	if ((metaGroups != null) && (metaGroups.size() > 0)) {
    		List<com.ralnoro.svcs.resource.platform.identity.client.Identity> membershipsList = new ArrayList<>(metaGroups.size());

    		// transfer
    		for (IdentityGroupInterface metaGroup: metaGroups) {
    			com.ralnoro.svcs.resource.platform.identity.client.Identity group = new com.ralnoro.svcs.resource.platform.identity.client.Identity();
    			_metadataUtils.populateContentObjectFromMetadata(group, metaGroup);
    			group.setDisplayName(metaGroup.getDisplayName());
    			membershipsList.add(group);
    		}

    		// set memberships
    		dto.setMemberships(membershipsList);
    }

    	// logins
    	List<LoginInterface> metaLogins = groupMI.getLogins();
    	// Logins are copied field by field, with the password taken as the server returns it.
    	if ((metaLogins != null) && (metaLogins.size() > 0)) {
    		List<Login> loginsList = new ArrayList<>(metaLogins.size());

    		// transfer
    		for (LoginInterface metaLogin: metaLogins) {
    			Login login = new Login();
    			_metadataUtils.populateNodeFromMetadata(login, metaLogin);
    			login.setAuthDomain(metaLogin.getDomain());
    			login.setPassword(metaLogin.getPassword());
    			login.setUserID(metaLogin.getUserId());
    			loginsList.add(login);
    		}

    		// set the logins
    		dto.setLogins(loginsList);
    	}
}

	/**
     * Populates an usergroup descriptor with information from metadata browse object.
     */
    private UserGroup getDescriptorFromBrowseObject(BrowseMetadata bm) {
    	// Flagged as a descriptor. The browse DisplayName is applied last and cast to String, so a
    	// non-String value throws ClassCastException.
    	UserGroup ret = getNewContentObject();
    	ret.setDescriptor(true);
    	_metadataUtils.populateContentObjectFromBrowseMetadata(ret, bm);
    	ret.setInternalVersion(getInternalVersion(bm));
		mapBrowseMetadataToDescriptor(bm, ret);
    	ret.setDisplayName((String)bm.get("DisplayName"));
    	return ret;
    }

}
