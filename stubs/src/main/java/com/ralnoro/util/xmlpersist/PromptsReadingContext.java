/*
 * Stand-in for the platform's context of reading prompt objects from XML (it holds their logger
 * factory, and the objects read by their ids).
 */
package com.ralnoro.util.xmlpersist;

import com.ralnoro.util.log.LoggerFactoryInterface;

import java.util.HashMap;
import java.util.Map;

public class PromptsReadingContext
{
    private final LoggerFactoryInterface loggerFactory;
    private final Map<String, Object> objects = new HashMap<String, Object>();

    public PromptsReadingContext(LoggerFactoryInterface loggerFactory)
    {
        this.loggerFactory = loggerFactory;
    }

    public LoggerFactoryInterface getLoggerFactory()
    {
        return loggerFactory;
    }

    /** Records an object read, under its id. */
    public void putObject(String id, Object object)
    {
        objects.put(id, object);
    }

    /** @return the object of the id that was read in this context, if it is of the type; else null */
    public <T> T getObject(String id, Class<T> type)
    {
        Object object = objects.get(id);
        return type.isInstance(object) ? type.cast(object) : null;
    }
}
