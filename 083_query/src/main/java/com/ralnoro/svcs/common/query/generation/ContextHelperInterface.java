package com.ralnoro.svcs.common.query.generation;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.services.TemplateContextInterface;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;

/**
 * Fills a template's context with what its template reads for one kind of action.
 */
public interface ContextHelperInterface {

    /**
     * @param parms the rendering util that renders the template comes first
     */
    void populateContext(TemplateContextInterface templateContext, CodeGeneratorInterface codeGenerator,
            ClientGenerationWrapperDto codeGenWrapper, Object... parms) throws ServiceException;
}
