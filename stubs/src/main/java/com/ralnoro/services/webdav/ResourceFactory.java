/*
 * Stand-in for the platform WebDAV client's factory of resources.
 */
package com.ralnoro.services.webdav;

public final class ResourceFactory
{
    private ResourceFactory()
    {
    }

    public static ResourceInterface bindResource(ConnectionInfo c) throws DAVException
    {
        DAVResource resource = new DAVResource(c.getUrl(), c.getUser(), c.getPW());
        resource.setPath(resource.getBasePath());
        return resource;
    }
}
