/*
 * Stand-in for the platform's metadata.remote OLAPSchema (see CMetadata): an OLAP schema.
 */
package com.ralnoro.metadata.remote;

public interface OLAPSchema extends DeployedDataPackage
{

}
