/*
 * Supplies substitution properties for objects held in the metadata store, registered through
 * @Content as the support service for one object type. Each method loads the metadata object by
 * the identity's id through the current-user metadata template. It reads or writes only when that
 * object implements SubstitutionProperties. A write calls update() on the object and rethrows
 * ServiceException or RemoteException unchecked. Otherwise a read returns null and a write does
 * nothing.
 */
package com.ralnoro.svcs.content.datareplacement.impl.omr;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.storage.editableproperties.PropertyList;
import com.ralnoro.storage.editableproperties.PropertyMap;
import com.ralnoro.storage.editableproperties.SubstitutionProperties;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.datareplacement.spi.DataSubstitutionSupportService;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.rmi.RemoteException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Publishable
@Content( objectTypes = "omrDataSubstitution" )
@PreAuthorize( "isAuthenticated()" )
public class DefaultOMRDataSubstitutionService
    implements DataSubstitutionSupportService
{

    /**
     * Injected under its qualifier and used by both methods to load the object by id.
     */
    private MetadataTemplate metadataTemplate;

    @Autowired
    public void setMetadataTemplate( @Qualifier( "currentUserMetadataTemplate" )
    MetadataTemplate metadataTemplate )
    {
        this.metadataTemplate = metadataTemplate;
    }

    @Override
    public PropertyList getSubstitutionProperties( ObjectIdentity identity )
        throws ObjectNotFoundException
    {
        // Only the id is used. A null search result fails the instanceof test and ends up as null.
        MetadataInterface mi = metadataTemplate.searchMetadataObjectById( identity.getId() );
        if ( mi instanceof SubstitutionProperties )
        {
            return ( (SubstitutionProperties) mi ).getSubstitutionProperties();
        }
        return null;
    }

    @Override
    public void setSubstitutionProperties( ObjectIdentity identity, PropertyMap propertyMap )
        throws ObjectNotFoundException
    {
        MetadataInterface mi = metadataTemplate.searchMetadataObjectById( identity.getId() );
        // Objects without SubstitutionProperties are skipped, so update() is not called for them.
        if ( mi instanceof SubstitutionProperties )
        {
            ( (SubstitutionProperties) mi ).setSubstitutionProperties( propertyMap );
            try
            {
                // update() runs after the properties are set; its checked failures become
                // RuntimeException with the same message and cause.
                mi.update();
            }
            catch ( ServiceException e )
            {
                throw new RuntimeException( e.getMessage(), e );
            }
            catch ( RemoteException e )
            {
                throw new RuntimeException( e.getMessage(), e );
            }
        }

    }

}
