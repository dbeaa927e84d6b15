/*
 * Stand-in for the platform's query metadata library (information maps): a failure to read
 * query metadata.
 */
package com.ralnoro.iquery.metadata;

public class MetadataException extends Exception
{
    private static final long serialVersionUID = 1L;

    public MetadataException(String message)
    {
        super(message);
    }
}
