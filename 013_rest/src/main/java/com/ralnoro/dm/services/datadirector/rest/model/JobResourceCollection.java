package com.ralnoro.dm.services.datadirector.rest.model;

import com.ralnoro.commons.rest.links.Links;
import com.ralnoro.dm.common.rest.ResourceCollection;

import java.util.List;

/**
 * A response holder for a collection of {@link JobResource} client resources.
 */
public class JobResourceCollection extends ResourceCollection<JobResource> {
	
	/**
     * Constructs an empty collection.
     */
    public JobResourceCollection() {
        // This class only delegates to ResourceCollection; it adds no fields and performs no
        // checks.
        super();
    }

    /**
     * Construct a collection of the given items.
     * 
     * @param items
     *            Items fetched in a page.
     */
    public JobResourceCollection(List<JobResource> items) {
        // The list goes to the superclass as given; nothing here copies it or rejects null.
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
    public JobResourceCollection(List<JobResource> items, Long start, Integer limit, Long count, Links links, String acceptMediaType) {
        // Boxed start, limit and count let callers pass null for unknown values. The superclass
        // decides how null is handled.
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
    public JobResourceCollection(List<JobResource> items, Long start, Integer limit, Long count, Links links, String acceptMediaType, String name) {
        // The parameter order mirrors the superclass. Start and count share the Long type, so a
        // reorder would swap them without a compile error.
        super(items, start, limit, count, links, acceptMediaType, name);
    }



}
