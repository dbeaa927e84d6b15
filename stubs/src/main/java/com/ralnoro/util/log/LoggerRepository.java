/*
 * Stand-in for the platform's logger repository: a logger of the name from the factory (log4j's
 * where none is given).
 */
package com.ralnoro.util.log;

import com.ralnoro.util.log.log4j.Log4JFactory;

public final class LoggerRepository
{
    private LoggerRepository()
    {
    }

    public static CommonLoggerInterface getLogger(String name, LoggerFactoryInterface factory)
    {
        return (null == factory ? new Log4JFactory() : factory).newLogger(name);
    }
}
