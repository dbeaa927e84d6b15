/*
 * Fills the template context for generating Pig code from a set operation. It exposes the helper,
 * wrapper, PigUtil, action and communication DTOs to the templates. It then chooses the Pig
 * operation list from the starting data selection of the operation and hands that list to the
 * inherited populateContext overload.
 */
package com.ralnoro.svcs.common.query.generation.pig;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.services.TemplateContextInterface;
import com.ralnoro.svcs.common.query.model.ActionDtoInterface;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.PigOpDto;
import com.ralnoro.svcs.common.query.model.SetOperationDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;

import java.util.ArrayList;
import java.util.List;

class PigSetOperationContextHelper extends AbstractPigContextHelper implements ContextHelperInterface
{

	@Override
	@SuppressWarnings("unchecked")
	public void populateContext(TemplateContextInterface templateContext, CodeGeneratorInterface codeGenerator, ClientGenerationWrapperDto codeGenWrapper, Object... parms)
			throws ServiceException
	{
		// parms[0] must be the PigUtil, or this cast throws ClassCastException.
		PigUtil pigUtil = (PigUtil) parms[0];
		templateContext.put("contextHelper", this);
		templateContext.put("codeGenWrapper", codeGenWrapper);
		templateContext.put("pigUtil", pigUtil);
		// Stays empty when there is no wrapper, so the inherited step still runs, but with no
		// operations.
		List<PigOpDto> pigOps = new ArrayList<PigOpDto>();

		if (codeGenWrapper != null) {
			ActionDtoInterface actionDto = codeGenWrapper.getActionDto();
			templateContext.put("actionDto", actionDto);

			CommunicationDtoInterface communicationDto = codeGenWrapper.getCommunicationDto();
			templateContext.put("communicationDto", communicationDto);

			// The action must be a SetOperationDto, or this cast throws ClassCastException.
			SetOperationDto setOperationDto = (SetOperationDto) codeGenWrapper.getActionDto();
			DataSelectionDto dataSelectionDto = setOperationDto.getStartDataSelection();
			pigOps = dataSelectionDto.getPigOperations();
			// Emptiness is judged on the starting selection's operations, but generation then uses
			// the whole set operation.
			if(pigOps.isEmpty()) {
				pigOps = pigUtil.populatePigOps(setOperationDto);
			}
		}

		templateContext.put("prefixText", null);
		templateContext.put("suffixText", null);

		populateContext(templateContext, codeGenerator, pigUtil, pigOps);
	}
}
