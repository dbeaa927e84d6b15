/*
 * Stand-in for the process manager's job flow API (LSF job flow): a refused value.
 */
package com.platform.LSFJobFlow.api;

public class JFException extends Exception
{
    private static final long serialVersionUID = 1L;

    public JFException(String message)
    {
        super(message);
    }
}
