/*
 * Stand-in for the platform's context of writing a prompt object as XML (the object written and
 * the logger factory).
 */
package com.ralnoro.util.xmlpersist;

import com.ralnoro.util.log.LoggerFactoryInterface;

public class PromptsWritingContext
{
    private final PersistenceInterface root;
    private final LoggerFactoryInterface loggerFactory;

    public PromptsWritingContext(PersistenceInterface root, LoggerFactoryInterface loggerFactory)
    {
        this.root = root;
        this.loggerFactory = loggerFactory;
    }

    public PersistenceInterface getRoot()
    {
        return root;
    }

    public LoggerFactoryInterface getLoggerFactory()
    {
        return loggerFactory;
    }
}
