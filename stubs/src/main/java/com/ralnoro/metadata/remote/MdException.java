/*
 * Stand-in for the platform's MdException: a failure of a metadata.remote call to the metadata
 * server (here the metadata-server stand-in, com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.metadata.remote;

public class MdException extends Exception
{
    private static final long serialVersionUID = 1L;

    public MdException(String message)
    {
        super(message);
    }

    public MdException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
