/*
 * Stand-in for the platform's metadata.remote File (see CMetadata).
 */
package com.ralnoro.metadata.remote;

public interface File extends DeployedDataPackage
{
}
