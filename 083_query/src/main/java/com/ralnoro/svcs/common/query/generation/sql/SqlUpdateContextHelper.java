/*
 * Fills a template context for a SQL update from an UpdateDto. It adds the generator, the DTO, its
 * input table, the workspace connection settings when present, and the rendered where predicate.
 * The first optional parameter must be a SqlUtil, which does the rendering.
 */
package com.ralnoro.svcs.common.query.generation.sql;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.services.TemplateContextInterface;
import com.ralnoro.svcs.common.query.model.UpdateDto;
import com.ralnoro.svcs.common.query.model.WorkspaceCommunicationDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;

import java.util.Collections;

class SqlUpdateContextHelper implements ContextHelperInterface {

	@Override
	public void populateContext(TemplateContextInterface templateContext, CodeGeneratorInterface codeGenerator,
			ClientGenerationWrapperDto codeGenWrapper, Object... parms) throws ServiceException {

		SqlUtil sqlUtil = (SqlUtil) parms[0];

		templateContext.put("cg", codeGenerator);
		UpdateDto updateDto = (UpdateDto) codeGenWrapper.getActionDto();
		templateContext.put("updateDto", updateDto);

		String inTable = "";
		// Unlike the select helper there is no null check on the input table; the SqlUtil result
		// is used directly.
		inTable = sqlUtil.getInLibrefAndTable(updateDto);
		templateContext.put("inTable", inTable);

		if (codeGenWrapper.getCommunicationDto() instanceof WorkspaceCommunicationDto) {
			WorkspaceCommunicationDto workspaceCommunicationDto = (WorkspaceCommunicationDto) codeGenWrapper
					.getCommunicationDto();
			String dbms = workspaceCommunicationDto.getDbms();
			// grab the explicit variable
			String explicit = workspaceCommunicationDto.getExplicit();
			String databaseConnectionArguments = workspaceCommunicationDto.getDbmsConnectionArgs();

			templateContext.put("databaseConnectionArguments", databaseConnectionArguments);
			templateContext.put("dbms", dbms);
			// Put as given, so null or the text true or false reaches the template here, unlike
			// the select helper, which filters those values.
			templateContext.put("explicit", explicit);
		}

		// update template type doesn't use tables
		String wherep = sqlUtil.renderPredicate(Collections.emptyMap(), updateDto.getPredicate());
		templateContext.put("whereString", wherep);
	}
}
