/*
 * Stand-in for the platform's Root: the top of the metadata.remote type hierarchy. Every
 * metadata.remote view made by the metadata-server stand-in
 * (com.ralnoro.metadata.server.MetadataServer) implements it.
 */
package com.ralnoro.metadata.remote;

public interface Root extends CMetadata
{
    /** The stand-in's objects send no change notices, so a listener is not kept. */
    default void addMdObjectListener(MdObjectListener listener)
    {
    }
}
