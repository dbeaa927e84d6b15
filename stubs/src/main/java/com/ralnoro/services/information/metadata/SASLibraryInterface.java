/*
 * Stand-in for the platform's smart object of a library definition (a SASLibrary of the
 * metadata-server stand-in, com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

public interface SASLibraryInterface extends MetadataInterface
{
}
