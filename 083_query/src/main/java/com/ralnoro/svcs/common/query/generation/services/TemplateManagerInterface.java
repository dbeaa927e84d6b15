package com.ralnoro.svcs.common.query.generation.services;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;

/**
 * Loads templates and renders them.
 */
public interface TemplateManagerInterface {

    TemplateInterface loadTemplate(String dialectPrefix, String templateUrl);

    /**
     * Loads the template, or the default template when it does not exist.
     */
    TemplateInterface loadTemplateWithLookThrough(String templateURL, String defaultTemplateUrl);

    /**
     * @return the name of the template that renders the request's action
     */
    String getTemplateName(ClientGenerationWrapperDto clientWrapperDto) throws ServiceException;

    boolean resourceExists(String resourceName);

    TemplateContextInterface createTemplateContext();

    String getSubstitutedContent(TemplateInterface template, TemplateContextInterface templateContext) throws ServiceException;
}
