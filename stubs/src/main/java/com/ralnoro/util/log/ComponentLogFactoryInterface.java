/*
 * Stand-in for the platform's interface of a component that logs through a logger factory it is given.
 */
package com.ralnoro.util.log;

public interface ComponentLogFactoryInterface
{
    LoggerFactoryInterface getLoggerFactory();

    void setLoggerFactory(LoggerFactoryInterface factory);
}
