/*
 * Stand-in for the platform's logger factory: makes the loggers that LoggerRepository hands out.
 */
package com.ralnoro.util.log;

public interface LoggerFactoryInterface
{
    CommonLoggerInterface newLogger(String name);
}
