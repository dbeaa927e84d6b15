/*
 * Stand-in for the platform's content migration failure.
 */
package com.ralnoro.apps.content.migration.core;

public class ContentMigrationException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ContentMigrationException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
