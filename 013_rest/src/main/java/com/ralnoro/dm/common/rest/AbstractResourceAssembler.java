package com.ralnoro.dm.common.rest;

/**
 * Base of the assemblers that turn an entity into its REST resource.
 */
public abstract class AbstractResourceAssembler<E, R extends AbstractResource> {

    private final Class<R> resourceType;

    protected AbstractResourceAssembler(Class<R> resourceType) {
        this.resourceType = resourceType;
    }

    public Class<R> getResourceType() {
        return resourceType;
    }

    public abstract R toResource(E entity);
}
