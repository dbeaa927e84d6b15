package com.ralnoro.dm.common.rest;

/**
 * Turns domain objects into REST resources of one class, one by one or as a collection.
 */
public abstract class AbstractResourceAssembler<T, R extends com.ralnoro.dm.common.rest.client.AbstractResource>
{
    private final Class<R> resourceType;

    protected AbstractResourceAssembler(Class<R> resourceType)
    {
        this.resourceType = resourceType;
    }

    public Class<R> getResourceType()
    {
        return resourceType;
    }

    public abstract R toResource(T entity);

    /** The resources of the entities (none for null), accepted in the collection's media types. */
    public com.ralnoro.dm.common.rest.client.ResourceCollection<R> toResources(T[] entities)
    {
        ResourceCollection<R> resources = createResourceCollection(entities == null ? 0 : entities.length);
        if (entities != null)
        {
            for (T entity : entities)
            {
                resources.addItem(toResource(entity));
            }
        }
        return resources;
    }

    /** An empty collection for the given number of resources, accepted in the collection's media types. */
    protected ResourceCollection<R> createResourceCollection(int capacity)
    {
        ResourceCollection<R> resources = new ResourceCollection<R>(capacity);
        resources.setAccept(ResourceCollection.accepts(getCollectionAccepts()));
        return resources;
    }

    /** The number of resources a page holds when the caller names no limit; all by default. */
    protected int getDefaultLimit()
    {
        return Integer.MAX_VALUE;
    }

    /** The media types of the collection's items; none by default. */
    protected String[] getCollectionAccepts()
    {
        return null;
    }
}
