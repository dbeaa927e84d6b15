package com.ralnoro.dm.services.datadirector.rest.model;

import com.ralnoro.commons.rest.links.Links;
import com.ralnoro.dm.common.rest.ResourceCollection;

import java.util.List;

/**
 * A response holder for a collection of {@link JobResultResource} client resources.
 */
public class JobResultResourceCollection extends ResourceCollection<JobResultResource> {
	
	/**
     * Constructs an empty collection.
     */
    public JobResultResourceCollection() {
        // Every constructor only forwards to ResourceCollection; this class holds no state of its
        // own.
        super();
    }

    /**
     * Construct a collection of the given items.
     * 
     * @param items
     *            Items fetched in a page.
     */
    public JobResultResourceCollection(List<JobResultResource> items) {
        // The list is passed through as given; nothing here copies it or checks it for null.
        super(items);
    }

    /**
     * Construct a collection explicitly describing a query and results.
     * 
     * @param items
     *            Items fetched in a page.
     * @param start
     *            The absolute start position of the first item to be included in the portion of the collection in the current request.
     * @param limit
     *            The number of items to include in a page of the collection.
     * @param count
     *            The total number of items in the collection resource.
     * @param links
     *            The links associated with the collection resource.
     * @param acceptMediaType
     *            The media type of items in the collection resource.
     */
    public JobResultResourceCollection(List<JobResultResource> items, Long start, Integer limit, Long count, Links links, String acceptMediaType) {
        // Start, limit and count are boxed so that null can be passed for an unknown value. Any
        // default is left to the superclass.
        super(items, start, limit, count, links, acceptMediaType);
    }

    /**
     * Construct a collection, also giving a name.
     * 
     * @param items
     *            Items fetched in a page.
     * @param start
     *            The absolute start position of the first item to be included in the portion of the collection in the current request.
     * @param limit
     *            The number of items to include in a page of the collection.
     * @param count
     *            The total number of items in the collection resource.
     * @param links
     *            The links associated with the collection resource.
     * @param acceptMediaType
     *            The media type of items in the collection resource.
     * @param name
     *            The name associated with the collection resource.
     */
    public JobResultResourceCollection(List<JobResultResource> items, Long start, Integer limit, Long count, Links links, String acceptMediaType, String name) {
        // Arguments must stay in the superclass order. Start and count are both Long, so the
        // compiler would not catch a swap.
        super(items, start, limit, count, links, acceptMediaType, name);
    }



}
