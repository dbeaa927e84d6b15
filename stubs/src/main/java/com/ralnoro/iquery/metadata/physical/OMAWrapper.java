/*
 * Stand-in for the query metadata library's wrapper of a metadata.remote object.
 */
package com.ralnoro.iquery.metadata.physical;

import com.ralnoro.metadata.remote.CMetadata;

public interface OMAWrapper
{
    CMetadata getOMAObject();
}
