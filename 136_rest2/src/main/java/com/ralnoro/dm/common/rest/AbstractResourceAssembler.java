package com.ralnoro.dm.common.rest;

import com.ralnoro.commons.rest.links.Link;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.web.util.UriComponentsBuilder;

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

    /**
     * The page of the entities' resources from start (0 when null) of at most limit (the default
     * limit when null) resources, with the start, limit and the count of all entities.
     */
    public ResourceCollection<R> toResources(T[] entities, Integer start, Integer limit)
    {
        return toResources(entities == null ? new ArrayList<T>() : Arrays.asList(entities), start, limit);
    }

    /** The same of a list of entities. */
    public ResourceCollection<R> toResources(List<? extends T> entities, Integer start, Integer limit)
    {
        int first = start == null ? 0 : Math.max(0, start);
        int size = limit == null ? getDefaultLimit() : Math.max(0, limit);
        int count = entities == null ? 0 : entities.size();
        int end = (int) Math.min(count, (long) first + size);
        ResourceCollection<R> resources = createResourceCollection(Math.max(0, end - first));
        for (int i = first; i < end; i++)
        {
            resources.addItem(toResource(entities.get(i)));
        }
        return new ResourceCollection<R>(resources.getItems(), (long) first, size, (long) count, null,
                resources.getAccept(), null);
    }

    /**
     * The links of the page from start of at most limit items of count items: self, and first,
     * prev, next and last where the page has them. The format is the path of the collection, with
     * {name} placeholders taken from the parameters.
     */
    public List<Link> createPagedLinks(String format, Map<String, Object> parameters, Integer start, Integer limit,
            int count)
    {
        int first = start == null ? 0 : Math.max(0, start);
        int size = limit == null ? getDefaultLimit() : Math.max(1, limit);
        List<Link> links = new ArrayList<Link>();
        links.add(pageLink(format, parameters, "self", first, size));
        if (first > 0)
        {
            links.add(pageLink(format, parameters, "first", 0, size));
            links.add(pageLink(format, parameters, "prev", Math.max(0, first - size), size));
        }
        if ((long) first + size < count)
        {
            links.add(pageLink(format, parameters, "next", first + size, size));
            links.add(pageLink(format, parameters, "last", ((count - 1) / size) * size, size));
        }
        return links;
    }

    private Link pageLink(String format, Map<String, Object> parameters, String rel, int start, int limit)
    {
        String uri = UriComponentsBuilder.fromUriString(format).queryParam("start", start)
                .queryParam("limit", limit).buildAndExpand(parameters).encode().toUriString();
        return new Link("GET", rel, uri);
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
