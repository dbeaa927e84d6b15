package com.ralnoro.svcs.common.query.generation.services;

import com.ralnoro.services.ServiceException;

import java.util.Date;

/**
 * The named values a template reads.
 */
public interface TemplateContextInterface {

    Object getUnderlyingContext() throws ServiceException;

    /**
     * Puts a date tool whose calendar is the given date, or the time of rendering when it is null.
     */
    Object put(String key, Date value);

    /**
     * @return the value the key held before
     */
    Object put(String key, Object value);

    Object get(String key);
}
