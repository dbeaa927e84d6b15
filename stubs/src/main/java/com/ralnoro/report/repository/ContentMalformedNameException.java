/*
 * Stand-in for the report repository library's ContentMalformedNameException: the content name is not a legal file name.
 */
package com.ralnoro.report.repository;

public class ContentMalformedNameException extends ContentException
{
    private static final long serialVersionUID = 1L;

    public ContentMalformedNameException(String message)
    {
        super(message);
    }
}
