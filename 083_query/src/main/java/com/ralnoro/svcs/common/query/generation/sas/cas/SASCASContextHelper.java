/*
 * Fills the template context for a SAS CAS action: cg and dialectFacetsDto are always set, then
 * the action DTO's type decides the rest. Stop and start actions add their grid server definition
 * under gridServerDef, and a load-table action adds the DTO itself under loadTable, each alongside
 * an action name.
 */
package com.ralnoro.svcs.common.query.generation.sas.cas;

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

public class SASCASContextHelper implements ContextHelperInterface {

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
		// Stop is tested before start; an action of none of the three types sets neither action
		// nor the extra keys.
		if (casActionDto instanceof StopServerDto) {
			templateContext.put("gridServerDef", ((StopServerDto) casActionDto).getGridServerDef());
			templateContext.put("action", "stop");

		} else if (casActionDto instanceof StartServerDto) {
			templateContext.put("gridServerDef", ((StartServerDto) casActionDto).getGridServerDef());
			templateContext.put("action", "start");
		} else if (casActionDto instanceof LoadTableDto) {
			templateContext.put("loadTable", casActionDto);
			templateContext.put("action", "loadTable");
		}

	}

}
