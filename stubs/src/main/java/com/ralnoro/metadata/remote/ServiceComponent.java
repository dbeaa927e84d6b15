/*
 * Stand-in for the platform's metadata.remote type (see CMetadata): the getters and setters read
 * and write the object in the metadata-server stand-in.
 */
package com.ralnoro.metadata.remote;

public interface ServiceComponent extends SoftwareComponent
{
}
