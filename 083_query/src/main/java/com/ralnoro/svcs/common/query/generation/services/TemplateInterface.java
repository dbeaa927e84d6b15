package com.ralnoro.svcs.common.query.generation.services;

import com.ralnoro.services.ServiceException;

import java.io.Writer;

/**
 * A loaded template.
 */
public interface TemplateInterface {

    Object getUnderlyingTemplate() throws ServiceException;

    void merge(TemplateContextInterface templateContext, Writer writer) throws ServiceException;
}
