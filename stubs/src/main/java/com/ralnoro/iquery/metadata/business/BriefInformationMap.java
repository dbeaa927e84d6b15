/*
 * Stand-in for the query metadata library's brief view of an information map: the smart object
 * of the map (a ClassifierMap of public type InformationMap, InformationMap.Relational or
 * InformationMap.OLAP).
 */
package com.ralnoro.iquery.metadata.business;

import com.ralnoro.services.information.metadata.MetadataInterface;

public interface BriefInformationMap extends MetadataInterface
{
    /** Frees the view (the stand-in's views hold nothing). */
    default void destroy()
    {
    }
}
