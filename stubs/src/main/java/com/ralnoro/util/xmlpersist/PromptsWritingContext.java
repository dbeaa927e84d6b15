/*
 * Stand-in for the platform's context of writing a prompt object as XML (the object written and
 * the logger factory).
 */
package com.ralnoro.util.xmlpersist;

import com.ralnoro.util.log.log4j.Log4JFactory;

public class PromptsWritingContext
{
    private final PersistenceInterface root;
    private final Log4JFactory loggerFactory;

    public PromptsWritingContext(PersistenceInterface root, Log4JFactory loggerFactory)
    {
        this.root = root;
        this.loggerFactory = loggerFactory;
    }

    public PersistenceInterface getRoot()
    {
        return root;
    }

    public Log4JFactory getLoggerFactory()
    {
        return loggerFactory;
    }
}
