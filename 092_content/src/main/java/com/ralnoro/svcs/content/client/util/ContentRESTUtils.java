package com.ralnoro.svcs.content.client.util;

import com.ralnoro.svcs.commons.ObjectIdentity;

import java.nio.charset.StandardCharsets;

import org.springframework.web.util.UriUtils;

/**
 * The ids of content objects in the paths of the content REST services. A link carries an id as
 * one path segment (getIdForLink); a controller takes it back from its path variable, which the
 * dispatcher has decoded, or from a reference whose last segment is the id (getIdFromLink).
 */
public final class ContentRESTUtils
{
    private ContentRESTUtils()
    {
    }

    /** @return the id encoded as one path segment */
    public static String getIdForLink(String id)
    {
        return UriUtils.encodePathSegment(id, StandardCharsets.UTF_8);
    }

    /** @return the id of a path variable: its last segment when it is a reference with a path */
    public static String getIdFromLink(String link)
    {
        return link.substring(link.lastIndexOf('/') + 1);
    }

    /** @return the path of an object under the content services: its type, then its id */
    public static String createContentUri(ObjectIdentity identity)
    {
        return identity.getObjectType() + "/" + getIdForLink(identity.getId());
    }
}
