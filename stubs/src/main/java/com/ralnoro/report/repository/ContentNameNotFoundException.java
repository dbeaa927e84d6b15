/*
 * Stand-in for the report repository library's ContentNameNotFoundException: no content of that name.
 */
package com.ralnoro.report.repository;

public class ContentNameNotFoundException extends ContentException
{
    private static final long serialVersionUID = 1L;

    public ContentNameNotFoundException(String message)
    {
        super(message);
    }
}
