/*
 * Fills the template context for a LASR action: the code generator under "cg", the communication
 * DTO under "dialectFacetsDto", and an "action" keyword chosen by the action DTO's runtime type.
 */
package com.ralnoro.svcs.common.query.generation.sas.lasr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.services.TemplateContextInterface;
import com.ralnoro.svcs.common.query.model.ActionDtoInterface;
import com.ralnoro.svcs.common.query.model.DialectFacetsDto;
import com.ralnoro.svcs.common.query.model.LoadTableDto;
import com.ralnoro.svcs.common.query.model.StartServerDto;
import com.ralnoro.svcs.common.query.model.StopServerDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;

public class SASLASRContextHelper implements ContextHelperInterface {
    public void populateContext(TemplateContextInterface templateContext, CodeGeneratorInterface codeGenerator, ClientGenerationWrapperDto codeGenWrapper, Object... parms) throws ServiceException {
        ActionDtoInterface casActionDto = codeGenWrapper.getActionDto();
        // Assumes the communication DTO is a DialectFacetsDto; any other type throws
        // ClassCastException here.
        DialectFacetsDto dialectFacets = (DialectFacetsDto) codeGenWrapper.getCommunicationDto();

        templateContext.put("cg", codeGenerator);
        templateContext.put("dialectFacetsDto", dialectFacets);

        // An action DTO of any other type, or a null one, leaves "action" unset, so templates must
        // cope with its absence. The extra parms are not read.
        if (casActionDto instanceof StopServerDto) {
            templateContext.put("action", "stop");
        } else if (casActionDto instanceof StartServerDto) {
            templateContext.put("action", "start");
        } else if (casActionDto instanceof LoadTableDto) {
            templateContext.put("action", "loadTable");
        }
    }
}
