/*
 * Stand-in for the platform's log4j logger factory, which the XML persistence contexts and the
 * components that take a LoggerFactoryInterface log through.
 */
package com.ralnoro.util.log.log4j;

import com.ralnoro.util.log.CommonLoggerInterface;
import com.ralnoro.util.log.LoggerFactoryInterface;

import org.apache.log4j.Logger;

public class Log4JFactory implements LoggerFactoryInterface
{
    public Logger getLogger(Class<?> type)
    {
        return Logger.getLogger(type);
    }

    @Override
    public CommonLoggerInterface newLogger(String name)
    {
        Logger logger = Logger.getLogger(name);
        return new CommonLoggerInterface()
        {
            @Override
            public boolean isDebugEnabled()
            {
                return logger.isDebugEnabled();
            }

            @Override
            public boolean isInfoEnabled()
            {
                return logger.isInfoEnabled();
            }

            @Override
            public void debug(Object message)
            {
                logger.debug(message);
            }

            @Override
            public void debug(String message, Object about)
            {
                if (logger.isDebugEnabled())
                {
                    logger.debug(message + about);
                }
            }

            @Override
            public void info(Object message)
            {
                logger.info(message);
            }

            @Override
            public void error(Object message)
            {
                logger.error(message);
            }

            @Override
            public void error(String message, Object about)
            {
                logger.error(message + about);
            }

            @Override
            public void error(String message, Throwable cause)
            {
                logger.error(message, cause);
            }
        };
    }
}
