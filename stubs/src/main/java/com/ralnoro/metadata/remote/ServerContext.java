/*
 * Stand-in for the platform's metadata.remote ServerContext (see CMetadata).
 */
package com.ralnoro.metadata.remote;

public interface ServerContext extends DeployedComponent
{
}
