/*
 * Stand-in for the IOM's generic error: a call of a workspace server failed. Unchecked, so that
 * callers may catch it around any call of the server (such as the log reader's flushes).
 */
package com.ralnoro.iom.SASIOMDefs;

public class GenericError extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public GenericError(String message)
    {
        super(message);
    }
}
