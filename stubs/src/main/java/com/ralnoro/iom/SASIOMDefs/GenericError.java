/*
 * Stand-in for the IOM's generic error: a call of a workspace server failed.
 */
package com.ralnoro.iom.SASIOMDefs;

public class GenericError extends Exception
{
    private static final long serialVersionUID = 1L;

    public GenericError(String message)
    {
        super(message);
    }
}
