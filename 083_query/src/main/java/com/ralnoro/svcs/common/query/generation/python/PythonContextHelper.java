/*
 * Fills the template context for a Python action: cg is set to the code generator and
 * dialectFacetsDto to the communication DTO, then action is set to connect, close or loadTable
 * depending on the action DTO's type.
 */
package com.ralnoro.svcs.common.query.generation.python;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.services.TemplateContextInterface;
import com.ralnoro.svcs.common.query.model.ActionDtoInterface;
import com.ralnoro.svcs.common.query.model.CloseDto;
import com.ralnoro.svcs.common.query.model.ConnectDto;
import com.ralnoro.svcs.common.query.model.DialectFacetsDto;
import com.ralnoro.svcs.common.query.model.LoadTableDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;

public class PythonContextHelper implements ContextHelperInterface {

	@Override
	public void populateContext(TemplateContextInterface templateContext,
			CodeGeneratorInterface codeGenerator,
			ClientGenerationWrapperDto codeGenWrapper, Object... parms)
			throws ServiceException {
		ActionDtoInterface casActionDto = codeGenWrapper.getActionDto();
		// The cast is unchecked, so the wrapper's communication DTO must be a DialectFacetsDto.
		DialectFacetsDto dialectFacets = (DialectFacetsDto) codeGenWrapper
						.getCommunicationDto();
		
		templateContext.put("cg", codeGenerator);
		templateContext.put("dialectFacetsDto", dialectFacets);
		// An action DTO of any other type leaves action unset in the context, so templates cannot
		// count on it being present.
		if (casActionDto instanceof ConnectDto) {
			templateContext.put("action", "connect");

		} else if (casActionDto instanceof CloseDto) {
			templateContext.put("action", "close");
		} else if (casActionDto instanceof LoadTableDto) {
			templateContext.put("action", "loadTable");
		}

	}

}
