package com.ralnoro.svcs.dm.hadoop.rest.data;

import com.ralnoro.commons.rest.links.Links;

/**
 * An interface that must be implemented by classes that hold links.
 */
public interface ILinkHolder
{
    /**
     * Return the collection of links held by the object.
     */
	 public Links getLinks();
}
