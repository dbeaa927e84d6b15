/*
 * Decides whether content with a given name and object type may be created under a parent, by
 * delegating to a validation provider chosen for that type. getService maps the type id to its
 * name and asks the discovered registry for a provider under that name. If none is registered, it
 * falls back to the provider registered as "DefaultContentValidation". canCreate answers false
 * when no provider can be found, and callers must be authenticated.
 */
package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.cluster.httpinvoker.content.DiscoveredServicesInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.ContentValidationService;
import com.ralnoro.svcs.content.lifecycle.spi.ContentValidationSupportService;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Publishable
@PreAuthorize("isAuthenticated()")
public class ContentValidationServiceImpl implements ContentValidationService
{
    private DiscoveredServicesInterface<ContentValidationSupportService> services;
    private ObjectTypeService typeService;

    @Autowired
    public void setServices(
            @Qualifier("contentValidationSupportServices") DiscoveredServicesInterface<ContentValidationSupportService> services)
    {
        this.services = services;
    }

    @Autowired
    public void setObjectTypeService(ObjectTypeService typeService)
    {
        this.typeService = typeService;
    }

    private ContentValidationSupportService getService(long objectType)
    {
        // An unknown type id returns null before any registry lookup, so the default provider is
        // never used for it.
        ObjectType type = this.typeService.getTypeById(objectType);

        if (type == null)
        {
            return null;
        }

        ContentValidationSupportService service = services.getService(type.getName());

        if (service == null)
        {
            // This key matches the @Content name declared by
            // DefaultOMRContentValidationSupportService.
            service = services.getService("DefaultContentValidation");
        }

        return service;
    }

    public boolean canCreate(String name, long objectType, ObjectIdentity parent)
            throws ValidationException
    {
        ContentValidationSupportService service = getService(objectType);

        if (service == null)
        {
            // A missing provider denies creation instead of raising ValidationException.
            return false;
        }

        return service.canCreate(name, objectType, parent);
    }
}
