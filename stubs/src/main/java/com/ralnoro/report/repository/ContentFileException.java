/*
 * Stand-in for the report repository library's ContentFileException: the content folder of a project is gone.
 */
package com.ralnoro.report.repository;

public class ContentFileException extends ContentException
{
    private static final long serialVersionUID = 1L;

    public ContentFileException(String message)
    {
        super(message);
    }
}
