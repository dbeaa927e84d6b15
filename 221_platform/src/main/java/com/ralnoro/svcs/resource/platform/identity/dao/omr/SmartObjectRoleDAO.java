package com.ralnoro.svcs.resource.platform.identity.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.IdentityGroupInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.RoleInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataContentUtils;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.common.client.dao.omr.MutableSmartObjectMapper;
import com.ralnoro.svcs.common.client.dao.omr.SmartObjectContentObjectDAO;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.identity.client.Identity;
import com.ralnoro.svcs.resource.platform.identity.client.Role;
import com.ralnoro.svcs.resource.platform.identity.dao.RoleDAO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * A specialized DTO/content object DAO for handling Role objects. 
 * 
 */
@Repository
public class SmartObjectRoleDAO 
    extends SmartObjectContentObjectDAO<Role, RoleInterface>
    implements RoleDAO
{
    /**
     * This mapper fills in members and contributing roles on create and update.
     */
    @Autowired
    @Qualifier("roleMapper")
    private MutableSmartObjectMapper<Role, IdentityGroupInterface> _roleMapper;
    
    protected final MetadataContentUtils _metadataUtils = new MetadataContentUtils();

    public SmartObjectRoleDAO()
    {
        // The metadata type "IdentityGroup" and public type "Role" are the same ones that create
        // passes to makeNewMetadata, and the object type code matches the mappers.
        super (Role.class,
               148L,
               "IdentityGroup", 
               "Role",
               "IdentityGroup",
               IdentityServiceConstants.USAGE_VERSION);
    }

    public Role create(Role role) 
        throws ObjectExistsException
    {
        MetadataTemplate template = getMetadataTemplate();
        
        try
        {
            // Creates the role in the foundation repository. The usage name is taken from the
            // role's name, and the role mapper fills in members and contributing roles.
            return template.makeNewMetadata (
                role, 
                template.getServer().getFoundationRepository(), 
                role.getName(), // usage name is the same as object name 
                "IdentityGroup", 
                "Role", 
                getUsageVersion(),
                _roleMapper);
        }
        catch (ServiceException e)
        {
            // Checked repository errors are rethrown unchecked.
            throw new RuntimeException(e);
        }
        catch (RemoteException e)
        {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Deletes a role from the repository. In order to use this method, a 
     * ContentObject instance must be provided that is a descriptor form of a 
     * persisted ContentObject.
     *
     * @param object The role descriptor to delete.
     *  
     * @return boolean True if the descriptor was deleted successfully.
     * Note that the return value does not indicate whether an actual object
     * was deleted in persistence.
     * @throws ObjectNotFoundException 
     */
    public boolean delete(Role object) 
        throws ObjectNotFoundException
    {
        return super.delete(object);
    }

    /**
     * Deletes a role from the repository with the role's persistence identity (XML-Key).
     * In order to use this method, the Role instance must be a descriptor
     * form of a persisted Role object.
     *
     * @param id The persistence identity (XML-Key)
     *   of a Role descriptor.
     *  
     * @return boolean <code>true</code> if the Role descriptor was deleted successfully.
     *    Note that the return value does not indicate whether an actual object
     *    was deleted in persistence.
     *    
     * @throws ObjectNotFoundException if the Role is not found
     */
    public boolean deleteById(String id) 
        throws ObjectNotFoundException
    {
        return super.deleteById(id);
    }

    /*
     * Searches by name with a public type of Role and returns the first match,
     * or null if there is none.
     */
    @SuppressWarnings("unchecked")
    public Role getRoleByName (String name)
    {
        Filter filter = new Filter();
        
        int flags = 26780;
        
        // Matches the Name equal to the argument together with the PublicType "Role". fc2 is
        // nested under fc1, which has its aggregation set to 0.
        FilterComponent fc1 = new FilterComponent ("Name", 0, name);
        FilterComponent fc2 = new FilterComponent ("PublicType", 0, 
            "Role");
        fc1.setAggregation (0);
        fc1.addComponent (fc2);
        filter.setOMRFlags (flags);
        filter.setFilterComponent (fc1);
        
        try
        {
            MetadataTemplate template = getMetadataTemplate();
            List<RoleInterface> roleList = 
                template.getServer().search (filter);

            // Only the first match is returned, and any others with the same name are ignored.
            // Returns null when nothing matches.
            if (roleList != null && roleList.size() > 0)
            {
                RoleInterface roleMI = roleList.get(0);
                return getContentObjectFromSmartObject (roleMI);
            }
        }
        catch (Exception e)
        {
            // Any failure during search or mapping is rethrown unchecked.
            throw new RuntimeException(e);
        }
        
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public List<Role> findAll() 
    {
        // Returns descriptors built from browse data. Members and contributing roles are not
        // filled in.
        List<BrowseMetadataInterface> bmis = getMetadataTemplate().searchBrowseMetadataAll ("Role", 
            getTemplate(), "IdentityGroup");
        List<Role> ret = new ArrayList<Role> (bmis.size());
        for (BrowseMetadataInterface bm : bmis)
            ret.add (getDescriptorFromBrowseObject((BrowseMetadata)(Object)bm));
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    public Role findById(String id)    
    {
        return super.findById(id);
    }

    /**
     * {@inheritDoc}
     */
    public Role findDescriptorById (String id)
    {
        return super.findDescriptorById(id);
    }

    /**
     * Renaming roles is not supported.
     * 
     * @throws UnsupportedOperationException always
     */
    public Role rename(Role object, String name) 
        throws ObjectNotFoundException, ObjectExistsException, ObjectModifiedException, ValidationException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     */
    public Role update(Role contentObject) 
        throws ObjectNotFoundException, ObjectModifiedException
    {
        // The id must be the repository key of an existing role, otherwise ObjectNotFoundException
        // is thrown.
        String identifier = contentObject.getId();
        RoleInterface metadata = getSmartObjectById (identifier);
        if (metadata == null)
        {
            String message = "Object with identity " + identifier + " was not found.";
            throw new ObjectNotFoundException(message, identifier);
        }

        try
        {
            // Common fields are copied first, then the display name, then members and contributing
            // roles through the mapper. Only then does update() persist the changes.
            _metadataUtils.updateContentObject (contentObject, metadata);            
            mapDescriptorToSmartObject (contentObject, metadata);            
            mapContentObjectToSmartObject (contentObject, metadata);

            // Persist the transformations
            metadata.update();
            // Reloads the object so the returned DTO reflects stored state, including the new
            // modify date as its internal version.
            metadata.refresh();
        }
        catch (Exception e)
        {
            throw new RuntimeException (e.getMessage(), e);
        }
        
        // Built from the refreshed metadata, not from the caller's object.
        Role ret = getContentObjectFromSmartObject(metadata);
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    protected void mapContentObjectToSmartObject(Role contentObject,
            RoleInterface metadataObject) 
        throws ServiceException, RemoteException
    {
        _roleMapper.mapToSmartObject (contentObject, metadataObject);
    }

    /**
     * {@inheritDoc}
     */
    protected void mapDescriptorToSmartObject(Role descriptor,
            RoleInterface metadataObject) 
        throws ServiceException, RemoteException
    {
        // A null display name leaves the stored one, as the role mapper does.
        if (descriptor.getDisplayName() != null)
            metadataObject.setDisplayName (descriptor.getDisplayName());            
    }

    /**
     * {@inheritDoc}
     */
    protected void mapSmartObjectToContentObject(RoleInterface metadataObject,
            Role contentObject) throws RemoteException, ServiceException
    {
        contentObject.setDisplayName (metadataObject.getDisplayName());
        // Same object type code and version rule as RoleDescriptorMapper.
        contentObject.setObjectType (148L);
        if (metadataObject.getModifyDate() != null)
            contentObject.setInternalVersion (metadataObject.getModifyDate().getTime());
        toContentNotInDescriptor (metadataObject, contentObject);
    }

    /**
     * {@inheritDoc}
     */
    protected void mapSmartObjectToDescriptor(RoleInterface metadataObject,
            Role descriptor) 
        throws RemoteException, ServiceException
    {
        descriptor.setDisplayName (metadataObject.getDisplayName());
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
        // This is the same logic as RoleMapper.toContentNotInDescriptor, so a change must be made
        // in both. A null or empty list leaves the DTO field null.
        List<IdentityInterface> metaIdentities = groupMI.getMembers();
        if (metaIdentities != null && metaIdentities.size() > 0)
        {
            List<Identity> membersList = new ArrayList<Identity>(metaIdentities.size());
            for (IdentityInterface identityMI : metaIdentities)
            {
                Identity identity = new Identity();
                _metadataUtils.populateContentObjectFromMetadata (identity, identityMI);
                identity.setDisplayName (identityMI.getDisplayName());                    
                membersList.add (identity);
            }
            dto.setMembers (membersList);
        }               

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

    /*
     * Gets the descriptor  
     */
    private Role getDescriptorFromBrowseObject (BrowseMetadata bm)
    {
        // Marked as a descriptor. Its internal version and display name come from the browse
        // entry, not from a full metadata read.
        Role ret = getNewContentObject();
        ret.setDescriptor (true);
        _metadataUtils.populateContentObjectFromBrowseMetadata (ret, bm);
        ret.setInternalVersion (getInternalVersion(bm));
        mapBrowseMetadataToDescriptor (bm, ret);
        ret.setDisplayName ((String)bm.get ("DisplayName"));
        return ret;
    }
}
