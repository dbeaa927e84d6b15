/*
 * Stand-in for the platform's log4j logger factory, which the XML persistence contexts log through.
 */
package com.ralnoro.util.log.log4j;

import org.apache.log4j.Logger;

public class Log4JFactory
{
    public Logger getLogger(Class<?> type)
    {
        return Logger.getLogger(type);
    }
}
