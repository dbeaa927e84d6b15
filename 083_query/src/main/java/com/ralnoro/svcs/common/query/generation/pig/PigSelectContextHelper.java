/*
 * Fills the template context for generating Pig code from a single data selection: it exposes the
 * selection as dsDto, chooses the list of Pig operations and passes that list to the inherited
 * populateContext overload.
 */
package com.ralnoro.svcs.common.query.generation.pig;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.services.TemplateContextInterface;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.PigOpDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;

import java.util.List;

@SuppressWarnings("unchecked")
class PigSelectContextHelper extends AbstractPigContextHelper implements ContextHelperInterface
{

	@Override
	public void populateContext(TemplateContextInterface templateContext, CodeGeneratorInterface codeGenerator, ClientGenerationWrapperDto codeGenWrapper, Object... parms) throws ServiceException
	{
		// parms[0] must be the PigUtil and the wrapper's action must be a DataSelectionDto, or
		// these casts throw ClassCastException.
		PigUtil pigUtil = (PigUtil) parms[0];
		DataSelectionDto dataSelectionDto = (DataSelectionDto) codeGenWrapper.getActionDto();
		templateContext.put("dsDto", dataSelectionDto);
		List<PigOpDto> pigOps = dataSelectionDto.getPigOperations();
		// Operations already on the selection are reused; an empty list means none were built yet,
		// so they are generated from the selection.
		if(pigOps.isEmpty()) {
			pigOps = pigUtil.populatePigOps(dataSelectionDto);
		}
		populateContext(templateContext, codeGenerator, pigUtil, pigOps);
	}
}
