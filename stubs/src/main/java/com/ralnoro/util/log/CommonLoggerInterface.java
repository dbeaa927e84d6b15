/*
 * Stand-in for the platform's logger: the members its callers use (a message, or a message and the
 * object it is about, which is appended to it).
 */
package com.ralnoro.util.log;

public interface CommonLoggerInterface
{
    boolean isDebugEnabled();

    boolean isInfoEnabled();

    void debug(Object message);

    void debug(String message, Object about);

    void info(Object message);

    void error(Object message);

    void error(String message, Object about);

    void error(String message, Throwable cause);
}
