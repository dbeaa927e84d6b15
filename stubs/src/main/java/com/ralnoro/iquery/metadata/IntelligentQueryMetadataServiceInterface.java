/*
 * Stand-in for the platform's query metadata service, through which information maps are read
 * (see business.InformationMapFactory).
 */
package com.ralnoro.iquery.metadata;

public interface IntelligentQueryMetadataServiceInterface
{
}
