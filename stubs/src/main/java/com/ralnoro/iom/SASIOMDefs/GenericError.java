/*
 * Stand-in for the workspace (IOM) server's generic failure of a call.
 */
package com.ralnoro.iom.SASIOMDefs;

public class GenericError extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public GenericError()
    {
        super();
    }

    public GenericError(String message)
    {
        super(message);
    }
}
