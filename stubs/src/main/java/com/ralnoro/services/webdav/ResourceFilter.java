/*
 * Stand-in for the platform WebDAV client's filter of resources by their properties.
 */
package com.ralnoro.services.webdav;

import java.util.List;
import java.util.Map;

public interface ResourceFilter
{
    /** Whether the resource with the properties (by their {namespace}names) is wanted. */
    boolean accept(Map props);

    /** The properties to read besides the DAV ones. */
    List getPropertyList();
}
