/*
 * Stand-in for the platform's context of reading prompt objects from XML (it holds their logger
 * factory).
 */
package com.ralnoro.util.xmlpersist;

import com.ralnoro.util.log.log4j.Log4JFactory;

public class PromptsReadingContext
{
    private final Log4JFactory loggerFactory;

    public PromptsReadingContext(Log4JFactory loggerFactory)
    {
        this.loggerFactory = loggerFactory;
    }

    public Log4JFactory getLoggerFactory()
    {
        return loggerFactory;
    }
}
