/*
 * Fills a template context for client code generation: the code generator goes in under "cg" and
 * the request's action DTO under "clientCodeDto". parms needs at least one element, a
 * ClientCodeUtil or null, and the action DTO must be a ClientCodeDto, or the casts throw.
 */
package com.ralnoro.svcs.common.query.generation.clientCode;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.services.TemplateContextInterface;
import com.ralnoro.svcs.common.query.model.ClientCodeDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;

class ClientCodeContextHelper implements ContextHelperInterface {

    public void populateContext(TemplateContextInterface templateContext, CodeGeneratorInterface codeGenerator, ClientGenerationWrapperDto codeGenWrapper, Object... parms) throws ServiceException {

        ClientCodeUtil clientCodeUtil = (ClientCodeUtil) parms[0];

        templateContext.put("cg", codeGenerator);

        ClientCodeDto clientCodeDto = (ClientCodeDto) codeGenWrapper.getActionDto();

        templateContext.put("clientCodeDto", clientCodeDto);
    }

}
