/*
 * Converts between Role DTOs and role metadata in both directions, adding members and contributing
 * roles on top of the descriptor mapping. Reading calls the parent mapSmartObject, then
 * toContentNotInDescriptor copies members and contributing roles as lightweight Identity and Role
 * objects. Writing sets the common fields and the display name, then reconciles the metadata's
 * members and contributing roles against the DTO's lists, using a map keyed by repository key to
 * sort entries into kept, added and removed. A null DTO list leaves that relationship unchanged,
 * while an empty list clears it. Checked failures are rethrown as RuntimeException carrying the
 * original message.
 */
package com.ralnoro.svcs.resource.platform.identity.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.IdentityGroupInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.common.client.dao.omr.MutableSmartObjectMapper;
import com.ralnoro.svcs.resource.platform.identity.client.Identity;
import com.ralnoro.svcs.resource.platform.identity.client.Role;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * This class transforms a Role metadata object into its DTO representation. 
 * 
 */
@Component("roleMapper")
public class RoleMapper
    extends RoleDescriptorMapper
    implements MutableSmartObjectMapper<Role, IdentityGroupInterface>
{
    /**
     * Used to look up by id any member or contributing role that the DTO lists but the metadata
     * does not yet hold.
     */
    @Autowired
    @Qualifier("currentUserMetadataTemplate")
    protected MetadataTemplate _metadataTemplate;
    
    /**
     * Default constructor
     */
    public RoleMapper()
    {
    }

    /**
     * @param mi
     */
    public Role mapSmartObject (MetadataInterface mi)
    {
        Role dto = super.mapSmartObject (mi);
        // This cast cannot fail, because the parent call has already thrown for any other input
        // type.
        IdentityGroupInterface roleMI = (IdentityGroupInterface)mi;
        try
        {
            // Members and contributing roles are added on top of the descriptor. If this step
            // throws, the failure is rethrown unchecked.
            toContentNotInDescriptor (roleMI, dto);
        }
        catch (Exception e)
        {
            throw new RuntimeException (e.getMessage(), e);
        }
        return dto;
    }

    /**
     * @param role
     * @param smartObject
     */
    public void mapToSmartObject (Role role, IdentityGroupInterface smartObject)
    {
        // Common fields are written outside the try block, so failures in this call are not
        // wrapped here.
        _metadataUtils.updateContentObject (role, smartObject);
        try
        {
            // The display name is written only when the DTO has one that differs ignoring case, so
            // a null keeps the stored name and a change of case alone, such as Admins to ADMINS,
            // is not written.
            if (role.getDisplayName() != null &&
                !role.getDisplayName().equalsIgnoreCase (smartObject.getDisplayName()))
                smartObject.setDisplayName (role.getDisplayName());
            
            // Members are reconciled before contributing roles, and a failure in either stops the
            // remaining steps.
            updateMembers (role, smartObject);
            updateContributingRoles (role, smartObject);
        }
        catch (Exception e)
        {
            throw new RuntimeException (e.getMessage(), e);
        }
    }

    /**
     * The only place to establish content not in the descriptor
     * 
     * @param groupMI
     * @param dto
     * @throws RemoteException 
     * @throws ServiceException 
     */
    public void toContentNotInDescriptor(IdentityGroupInterface groupMI, Role dto) 
        throws ServiceException, RemoteException 
    {
        List<IdentityInterface> metaIdentities = groupMI.getMembers();
        // For a null or empty metadata list, setMembers is not called and the DTO keeps whatever
        // members value it had.
        if (metaIdentities != null && metaIdentities.size() > 0)
        {
            List<Identity> membersList = new ArrayList<Identity>(metaIdentities.size());
            for (IdentityInterface identityMI : metaIdentities)
            {
                Identity identity = new Identity();
                // Each member gets only the common content fields and a display name, not its own
                // memberships.
                _metadataUtils.populateContentObjectFromMetadata (identity, identityMI);
                identity.setDisplayName (identityMI.getDisplayName());                    
                membersList.add (identity);
            }
            dto.setMembers (membersList);
        }               

        // updateContributingRoles treats each of these groups as a container that holds this role
        // as a member.
        List<IdentityGroupInterface> metaContributingRoles = groupMI.getIdentityGroups();
        if (metaContributingRoles != null && metaContributingRoles.size() > 0)
        {
            List<Role> contributingRolesList = new ArrayList<Role>(metaContributingRoles.size());
            for (IdentityGroupInterface metaRole : metaContributingRoles)
            {
                Role role = new Role();
                _metadataUtils.populateContentObjectFromMetadata (role, metaRole);
                role.setDisplayName (metaRole.getDisplayName());
                contributingRolesList.add (role);
            }
            dto.setContributingRoles (contributingRolesList);
        }
    }
    
    private void updateMembers (Role role, IdentityGroupInterface smartObject) 
        throws ServiceException, RemoteException 
    {
        // Null means leave members alone; any non-null list, even an empty one, leads to changes.
        if (role.getMembers() == null) return;
        
        List<IdentityInterface> metaIdentityList = smartObject.getMembers();

        // An empty DTO list removes every current member one at a time and returns without calling
        // setMembers.
        if (role.getMembers().size() == 0)
        {
            // Remove all existing members
            for (IdentityInterface member : metaIdentityList)
                smartObject.removeIdentity (member);
            return;
        }
        
        // The map is keyed by repository key to match DTO ids. For example, with metadata members
        // A and B and DTO members B and C, B is found and dropped from the map, C is looked up and
        // appended, and A is left in the map and removed afterwards, leaving B and C.
        Map<String, IdentityInterface> cache = new HashMap<String, IdentityInterface>(metaIdentityList.size());
        for (IdentityInterface metaIdentity : metaIdentityList)
            cache.put (metaIdentity.getReposKey(), metaIdentity);
        for (Identity identity : role.getMembers())
        {
            String identityId = identity.getId();
            IdentityInterface metaIdentity = cache.get(identityId);
            if (metaIdentity != null)
            {
                // Dropping the match from the map marks that member as kept, so it is not removed
                // later.
                cache.remove (identityId);
                continue;
            }
            
            // An id with no current member is looked up through _metadataTemplate, and if nothing
            // is found that id is skipped without an error.
            metaIdentity = (IdentityInterface)_metadataTemplate.searchMetadataObjectById (identityId, (String)null);
            if (metaIdentity != null)
                metaIdentityList.add(metaIdentity);
        }
        
        // Should only be removing old stuff. The 'addition' loop should have
        // weeded out anything new.
        if (!cache.isEmpty())
        {
            // Whatever remains in the map was not listed in the DTO and is taken out of the member
            // list.
            for (Map.Entry<String, IdentityInterface> entry : cache.entrySet())
                metaIdentityList.remove (entry.getValue());
        }
        // The whole reconciled list is written back in one call, unlike the empty case, which
        // removes members one by one.
        smartObject.setMembers (metaIdentityList);
    }
    
    private void updateContributingRoles (Role role, IdentityGroupInterface smartObject) 
        throws ServiceException, RemoteException
    {
        // As with members, null means the contributing roles stay unchanged.
        if (role.getContributingRoles() == null) return;
        
        List<IdentityGroupInterface> metaRoleList = smartObject.getIdentityGroups();

        // Clearing works from the container side: this role is removed from each containing group.
        if (role.getContributingRoles().size() == 0)
        {
            // Remove all existing members
            for (IdentityGroupInterface contributingRole : metaRoleList)
                contributingRole.removeIdentity(smartObject);
            return;
        }
        
        // Same matching scheme as updateMembers, keyed by each containing group's repository key.
        Map<String, IdentityGroupInterface> cache = new HashMap<String, IdentityGroupInterface>(metaRoleList.size());
        for (IdentityGroupInterface metaRole : metaRoleList)
            cache.put (metaRole.getReposKey(), metaRole);
        for (Role identity : role.getContributingRoles())
        {
            String identityId = identity.getId();
            IdentityGroupInterface metaRole = cache.get(identityId);
            if (metaRole != null)
            {
                cache.remove (identityId);
                // The container is already there
                continue;
            }
            
            // Need to add the container as a member of the contributing roles.
            metaRole = (IdentityGroupInterface)_metadataTemplate.searchMetadataObjectById (identityId, (String)null);
            // A newly listed contributing role gets this role added as its member; metaRoleList is
            // not changed, so there is no final setter call as in updateMembers.
            if (metaRole != null)
                metaRole.addIdentity (smartObject);
        }
        
        // Should only be removing old stuff. The 'addition' loop should have
        // weeded out anything new.
        if (!cache.isEmpty())
        {
            for (Map.Entry<String, IdentityGroupInterface> entry : cache.entrySet())
            {
                // Each containing group the DTO no longer lists drops this role from its members.
                entry.getValue().removeIdentity (smartObject);
            }
        }
    }
    
}
