/*
 * Stand-in for the report repository library's ContentException: a failure of a project content call.
 */
package com.ralnoro.report.repository;

public class ContentException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ContentException(String message)
    {
        super(message);
    }
}
