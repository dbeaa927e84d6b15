/*
 * Stand-in for the platform's metadata.remote SASFileRef (see CMetadata): a file reference.
 */
package com.ralnoro.metadata.remote;

public interface SASFileRef extends DeployedDataPackage
{

}
