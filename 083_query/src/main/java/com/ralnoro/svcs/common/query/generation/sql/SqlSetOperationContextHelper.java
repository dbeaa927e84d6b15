package com.ralnoro.svcs.common.query.generation.sql;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.services.TemplateContextInterface;
import com.ralnoro.svcs.common.query.model.ActionDtoInterface;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;

/**
 * The helper, wrapper and SqlUtil objects themselves are exposed, so the template does its own
 * rendering of the set operation.
 */
class SqlSetOperationContextHelper implements ContextHelperInterface {

	@Override
	public void populateContext(TemplateContextInterface templateContext, CodeGeneratorInterface codeGenerator,
			ClientGenerationWrapperDto codeGenWrapper, Object... parms) throws ServiceException {

		// parms[0] must be a SqlUtil, or the cast throws.
		SqlUtil sqlUtil = (SqlUtil) parms[0];

		// put utility functions as context variables to be later used in the template
		templateContext.put("contextHelper", this);
		templateContext.put("codeGenWrapper", codeGenWrapper);
		templateContext.put("sqlUtil", sqlUtil);
		// these could also be rendered directly from codeGenWrapper, but they are just left here for readability
		if (codeGenWrapper != null) {
			// With a null wrapper, codeGenWrapper is still put, but actionDto and communicationDto
			// are left unset.
			ActionDtoInterface actionDto = codeGenWrapper.getActionDto();
			templateContext.put("actionDto", actionDto);
			CommunicationDtoInterface communicationDto = codeGenWrapper.getCommunicationDto();
			templateContext.put("communicationDto", communicationDto);
		}
		// Both keys are set to null on every call, so this helper never supplies prefix or suffix
		// text.
		templateContext.put("prefixText", null);
		templateContext.put("suffixText", null);

	}

}
