/*
 * Part of the metadata-server stand-in (see MetadataServer): what every client view of a
 * metadata object (smart object, browse object, metadata.remote object) also implements, so
 * that stand-in code can reach the record behind it.
 */
package com.ralnoro.metadata.server;

public interface MdView
{
    MdRecord mdRecord();

    /** The metadata.remote object store the view belongs to, or null for other views. */
    Object mdStore();
}
