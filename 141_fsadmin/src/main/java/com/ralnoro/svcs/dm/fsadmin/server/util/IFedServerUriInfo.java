/*
 * Read-only endpoint description: a URI string plus separate protocol, host and integer port
 * accessors.
 */
package com.ralnoro.svcs.dm.fsadmin.server.util;

public interface IFedServerUriInfo {
    String getUri();

    String getProtocol();

    String getHost();

    int getPort();
}
