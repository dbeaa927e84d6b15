/*
 * Supplies localization properties for objects held in the metadata store, registered through
 * @Content as the support service for one object type. Each method loads the metadata object by
 * the identity's id through the current-user metadata template. It then checks whether the object
 * implements LocalizableProperties (single locale) or MultiLocaleProperties (per locale) and reads
 * or writes through that interface. Writes end with update() on the object, and its checked
 * ServiceException and RemoteException are rethrown as RuntimeException with the same message and
 * cause. An object lacking the needed interface gives null or an empty map on reads, and writes to
 * it are skipped.
 */
package com.ralnoro.svcs.content.datareplacement.impl.omr;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.storage.editableproperties.LocalizableProperties;
import com.ralnoro.storage.editableproperties.MultiLocaleProperties;
import com.ralnoro.storage.editableproperties.PropertyList;
import com.ralnoro.storage.editableproperties.PropertyMap;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.datareplacement.spi.DataLocalizationSupportService;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Publishable
@Content( objectTypes = "omrDataLocalization" )
@PreAuthorize( "isAuthenticated()" )
public class DefaultOMRDataLocalizationService
    implements DataLocalizationSupportService
{

    /**
     * Template injected under its qualifier; all four methods use it to load the object by id.
     */
    private MetadataTemplate metadataTemplate;

    @Autowired
    public void setMetadataTemplate( @Qualifier( "currentUserMetadataTemplate" )
    MetadataTemplate metadataTemplate )
    {
        this.metadataTemplate = metadataTemplate;
    }

    @Override
    public PropertyList getLocalizableProperties( ObjectIdentity identity )
        throws ObjectNotFoundException
    {

        // Only the id of the identity is used here. A null search result fails the instanceof
        // test, so a missing object also returns null.
        MetadataInterface mi = metadataTemplate.searchMetadataObjectById( identity.getId() );
        if ( mi instanceof LocalizableProperties )
        {
            return ( (LocalizableProperties) mi ).getLocalizableProperties();
        }
        return null;
    }

    @Override
    public void setLocalizableProperties( ObjectIdentity identity, PropertyMap propertyMap )
        throws ObjectNotFoundException
    {

        MetadataInterface mi = metadataTemplate.searchMetadataObjectById( identity.getId() );
        // Objects that do not implement LocalizableProperties are left untouched, and update() is
        // not called.
        if ( mi instanceof LocalizableProperties )
        {
            ( (LocalizableProperties) mi ).setLocalizableProperties( propertyMap );
            try
            {
                // update() follows the set call so the changed object goes back through the
                // metadata interface.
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

    @Override
    public Map<Locale, PropertyList> getAllLocalizableProperties( ObjectIdentity identity )
        throws ObjectNotFoundException
    {

        MetadataInterface mi = metadataTemplate.searchMetadataObjectById( identity.getId() );
        // The per-locale form needs MultiLocaleProperties; an object that only implements
        // LocalizableProperties falls through to the empty map.
        if ( mi instanceof MultiLocaleProperties )
        {
            Map<Locale, PropertyList> propertyListMap = new HashMap<Locale, PropertyList>();

            // The object is probed once for each locale the JVM reports. Locales it stores that
            // are not in that list are never returned. For example, an object with lists for two
            // available locales yields a two-entry map.
            Locale allLocales[] = Locale.getAvailableLocales();
            for ( Locale locale : allLocales )
            {
                PropertyList list = ( (MultiLocaleProperties) mi ).getLocalizableProperties( locale );
                // Locales without a list are left out, so the map holds only locales that actually
                // have properties.
                if ( list != null )
                {
                    propertyListMap.put( locale, list );
                }
            }
            return propertyListMap;
        }

        // Collections.emptyMap() is immutable, so callers must not add to the returned map.
        return Collections.emptyMap();
    }

    @Override
    public void setAllLocalizableProperties( ObjectIdentity identity, Map<Locale, PropertyMap> propertyMaps )
        throws ObjectNotFoundException
    {

        MetadataInterface mi = metadataTemplate.searchMetadataObjectById( identity.getId() );
        // A null map or an object without MultiLocaleProperties means nothing is set and update()
        // is not called.
        if ( mi instanceof MultiLocaleProperties && propertyMaps != null )
        {
            // Each locale's map is applied in turn, with null values passed through. A single
            // update() after the loop writes the whole batch.
            for ( Locale locale : propertyMaps.keySet() )
            {
                ( (MultiLocaleProperties) mi ).setLocalizableProperties( locale, propertyMaps.get( locale ) );
            }
            try
            {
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
