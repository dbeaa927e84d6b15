/*
 * Stand-in for the platform's factory of the query metadata service.
 */
package com.ralnoro.iquery.metadata;

public final class IntelligentQueryMetadataServiceFactory
{
    private IntelligentQueryMetadataServiceFactory()
    {
    }

    public static IntelligentQueryMetadataServiceInterface newService() throws MetadataException
    {
        return new IntelligentQueryMetadataServiceInterface()
        {
        };
    }
}
