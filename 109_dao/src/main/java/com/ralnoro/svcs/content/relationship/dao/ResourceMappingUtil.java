package com.ralnoro.svcs.content.relationship.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.relationship.client.ExternalResource;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.content.relationship.client.idmapping.ExternalIdentity;
import com.ralnoro.svcs.content.relationship.client.idmapping.IdMappingService;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the resources that the store read into what its callers see: a resource whose identity the
 * id mapping service knows under an external id (in the relationship service's context "RELSVC")
 * becomes an {@link ExternalResource} with that external id.
 */
public final class ResourceMappingUtil {

    static final String CONTEXT = "RELSVC";

    private ResourceMappingUtil() {
    }

    public static Resource processForExternalId(Resource resource, IdMappingService idMappingService) {
        if (resource == null || resource instanceof ExternalResource) {
            return resource;
        }
        ExternalIdentity external = idMappingService.getExternalIdentity(
                new ObjectIdentity(resource.getObjectType(), resource.getId()), CONTEXT);
        if (external == null) {
            return resource;
        }
        ExternalResource mapped = new ExternalResource(resource.getLabel(), resource.getObjectType(),
                external.getExternalId());
        mapped.setId(resource.getId());
        mapped.setResourceId(resource.getResourceId());
        mapped.setAnalysisDate(resource.getAnalysisDate());
        mapped.setAttributeMap(resource.getAttributeMap());
        return mapped;
    }

    public static List<Resource> processForExternalIds(List<Resource> resources, IdMappingService idMappingService) {
        List<Resource> result = new ArrayList<Resource>(resources.size());
        for (Resource resource : resources) {
            result.add(processForExternalId(resource, idMappingService));
        }
        return result;
    }
}
