package com.ralnoro.svcs.web.controllers.rest.util;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;
import com.ralnoro.svcs.registry.client.ServiceType;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The REST addresses of content objects, as the service registry knows them: the REST service that
 * serves the objects of a type is registered with the type's name among its keywords, and its URL
 * is a template naming {object-type-id} and {object-id} (such as .../rest/content/{object-type-id}/{object-id}).
 */
public class RegistryUtil
{
    private ServiceRegistryInterface registry;

    private ObjectTypeService objectTypeService;

    @Autowired
    public void setServiceRegistry(ServiceRegistryInterface registry)
    {
        this.registry = registry;
    }

    @Autowired
    public void setObjectTypeService(ObjectTypeService objectTypeService)
    {
        this.objectTypeService = objectTypeService;
    }

    /** @return the URL template of the REST service of the objects of the type, or null if none is registered */
    public String getUrlForObjectType(long objectType)
    {
        ObjectType type = objectTypeService.getTypeById(objectType);
        if (null == type)
        {
            return null;
        }
        for (RegisteredService service : registry.getServices(type.getName()).values())
        {
            if (ServiceType.REST.equals(service.getServiceType()) && null != service.getUrl())
            {
                return service.getUrl();
            }
        }
        return null;
    }

    /** @return the REST URL of the object, or null if no REST service of its type is registered */
    public String getRestUrl(ObjectIdentity identity)
    {
        String url = getUrlForObjectType(identity.getObjectType());
        if (null == url)
        {
            return null;
        }
        return url.replace("{object-type-id}", Long.toString(identity.getObjectType()))
                .replace("{object-id}", ContentRESTUtils.getIdForLink(identity.getId()));
    }
}
