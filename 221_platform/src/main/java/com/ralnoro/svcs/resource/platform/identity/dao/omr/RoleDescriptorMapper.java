/*
 * Converts a role metadata object into a Role DTO that holds only descriptor-level data: the
 * common content fields, the display name, a fixed object type and an internal version taken from
 * the modify date. The input must be an IdentityGroupInterface, and any other type is rejected
 * before any work is done. Checked ServiceException and RemoteException from the metadata getters
 * are rethrown wrapped in RuntimeException. RoleMapper extends this class, calls mapSmartObject
 * first and reuses the _metadataUtils helper.
 */
package com.ralnoro.svcs.resource.platform.identity.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.IdentityGroupInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataContentUtils;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.common.client.dao.omr.SmartObjectMapper;
import com.ralnoro.svcs.resource.platform.identity.client.Role;

import java.rmi.RemoteException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Repository;

/**
 * This class pulls together much of the basic mapping logic for
 * transforming a Role metadata object into its DTO representation. 
 * 
 */
@Repository
@Component("roleDescriptorMapper")
public class RoleDescriptorMapper
    implements SmartObjectMapper<Role>
{
    /**
     * Protected so that RoleMapper can use the same helper when it builds members and contributing
     * roles.
     */
    protected final MetadataContentUtils _metadataUtils = new MetadataContentUtils();
    
    /**
     * Injected by field; it is only exposed through getInformationService and is not used in
     * mapSmartObject.
     */
    @Autowired
    private InformationServiceInterface informationService;
    
    /**
     * Default constructor.
     */
    public RoleDescriptorMapper()
    {
    }

    public Role mapSmartObject (MetadataInterface mi)
    {
        if (!(mi instanceof IdentityGroupInterface))
            throw new IllegalArgumentException("Argument not IdentityGroupInterface");

        IdentityGroupInterface roleMI = (IdentityGroupInterface)mi;        
        Role dto = new Role();
        // This call sits outside the try block, so anything it throws propagates without being
        // wrapped.
        _metadataUtils.populateContentObjectFromMetadata (dto, roleMI);
        try
        {
            dto.setDisplayName (roleMI.getDisplayName());
            // The object type is the fixed value 148, the same one SmartObjectRoleDAO passes to
            // its superclass.
            dto.setObjectType (148L);
            // With a modify date, the internal version is that date in epoch milliseconds; without
            // one, the version is not set here.
            if (mi.getModifyDate() != null)
                dto.setInternalVersion (mi.getModifyDate().getTime());
            return dto;
        }
        catch (ServiceException e)
        {
            throw new RuntimeException(e);
        }
        catch (RemoteException e)
        {
            throw new RuntimeException(e);
        }
    }

    public InformationServiceInterface getInformationService()
    {
        return informationService;
    }

    private MetadataTemplate metadataTemplate;
    
    /**
     * Injected with the bean qualified currentUserMetadataTemplate, the same bean RoleMapper
     * injects into its own _metadataTemplate field.
     */
    @Autowired
    public void setMetadataTemplate(@Qualifier("currentUserMetadataTemplate") MetadataTemplate metadataTemplate)
    {
        this.metadataTemplate = metadataTemplate;
    }
    
    public MetadataTemplate getMetadataTemplate()
    {
        return metadataTemplate;
    }

}
