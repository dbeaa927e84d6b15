package com.ralnoro.svcs.common.query.generation.lua;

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

/**
 * An impl for Lua ContextHelper interface which populates a CAS Lua SASContext with tool references.
 *
 *
 */
public class LuaContextHelper implements ContextHelperInterface
{
	/**
	 * Updates the Velocity SASContext with additional objects for rendering custom templates.
     *
     * @param templateContext - the template context that will be modified
     * @param codeGenerator - the RenderingUtilCodeGenerator
     * @param codeGenWrapper - summit dto that wrapps the DataSelectionDto
     */
	@Override
	public void populateContext(final TemplateContextInterface templateContext,
			                    final CodeGeneratorInterface codeGenerator,
			                    final ClientGenerationWrapperDto codeGenWrapper,
			                    final Object... parms) throws ServiceException
	{
	  ActionDtoInterface casActionDto = codeGenWrapper.getActionDto();
  	  // The cast is unchecked: a communication DTO of another type throws ClassCastException
  	  // before anything is put in the context.
  	  DialectFacetsDto dialectFacets = (DialectFacetsDto)codeGenWrapper.getCommunicationDto();

	  // Templates read these objects under the keys "cg" and "dialectFacetsDto", so renaming a key
	  // changes what the templates see.
	  templateContext.put("cg", codeGenerator);
	  templateContext.put("dialectFacetsDto", dialectFacets);

	  // put the action name in terms of the template name.
	  if (casActionDto instanceof ConnectDto) {
		  templateContext.put("action", "connect");
	  } else if (casActionDto instanceof CloseDto) {
		  templateContext.put("action", "close");
      } else if (casActionDto instanceof LoadTableDto) {
          // Any other action type leaves "action" unset in the context; parms is not read.
          templateContext.put("action", "loadTable");
      }
	}
}
