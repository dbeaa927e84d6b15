/*
 * Stand-in for the platform's smart object of a server context (an application server: the
 * servers it groups; metadata-server stand-in com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

public interface ServerContextInterface extends SoftwareComponentInterface
{
}
