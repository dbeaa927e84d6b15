/*
 * Stand-in for the query metadata's failure of an object without a valid id.
 */
package com.ralnoro.iquery.metadata;

public class InvalidIDException extends MetadataException
{
    private static final long serialVersionUID = 1L;

    public InvalidIDException(String message)
    {
        super(message);
    }
}
