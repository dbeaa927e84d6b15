/*
 * Stand-in for the platform's factory of XML persistence contexts.
 */
package com.ralnoro.util.xmlpersist.impl;

import com.ralnoro.util.log.LoggerFactoryInterface;
import com.ralnoro.util.xmlpersist.PersistenceInterface;
import com.ralnoro.util.xmlpersist.PromptsReadingContext;
import com.ralnoro.util.xmlpersist.PromptsWritingContext;

public final class PersistenceFactory
{
    private PersistenceFactory()
    {
    }

    public static PromptsReadingContext newReadingContext(LoggerFactoryInterface loggerFactory)
    {
        return new PromptsReadingContext(loggerFactory);
    }

    public static PromptsWritingContext newWritingContext(PersistenceInterface root, LoggerFactoryInterface loggerFactory)
    {
        return new PromptsWritingContext(root, loggerFactory);
    }
}
