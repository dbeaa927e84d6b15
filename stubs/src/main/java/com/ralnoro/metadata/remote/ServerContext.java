/*
 * Stand-in for the platform's metadata.remote ServerContext (see CMetadata): the application
 * server context that a server belongs to.
 */
package com.ralnoro.metadata.remote;

public interface ServerContext extends SoftwareComponent
{
}
