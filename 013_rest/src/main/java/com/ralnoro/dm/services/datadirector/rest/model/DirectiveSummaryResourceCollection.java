package com.ralnoro.dm.services.datadirector.rest.model;

import com.ralnoro.commons.rest.links.Links;
import com.ralnoro.dm.common.rest.ResourceCollection;

import java.util.List;

/**
 * A response holder for a collection of {@link DirectiveSummaryResource} client resources.
 */
public class DirectiveSummaryResourceCollection extends ResourceCollection<DirectiveSummaryResource> {

    /**
     * Constructs an empty collection.
     */
    public DirectiveSummaryResourceCollection() {
        // Every constructor only hands its arguments to ResourceCollection; this class adds no
        // fields or checks of its own.
        super();
    }

    /**
     * Construct a collection of the given items.
     * 
     * @param items
     *            Items fetched in a page.
     */
    public DirectiveSummaryResourceCollection(List<DirectiveSummaryResource> items) {
        // The list goes to the superclass as given; nothing here copies it or checks it for null.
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
    public DirectiveSummaryResourceCollection(List<DirectiveSummaryResource> items, Long start, Integer limit, Long count, Links links, String acceptMediaType) {
        // Start, limit and count are boxed, so callers may pass null when a value is unknown. The
        // superclass decides what null means.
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
    public DirectiveSummaryResourceCollection(List<DirectiveSummaryResource> items, Long start, Integer limit, Long count, Links links, String acceptMediaType, String name) {
        // The argument order must follow the superclass. Start and count are both Long, so
        // swapping them would still compile.
        super(items, start, limit, count, links, acceptMediaType, name);
    }

}
