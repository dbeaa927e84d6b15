package com.ralnoro.svcs.common.query.generation.sql;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.generation.CodeGeneratorInterface;
import com.ralnoro.svcs.common.query.generation.ContextHelperInterface;
import com.ralnoro.svcs.common.query.generation.services.TemplateContextInterface;
import com.ralnoro.svcs.common.query.model.DeleteDto;
import com.ralnoro.svcs.common.query.model.WorkspaceCommunicationDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;

import java.util.Collections;

/**
 * This class provides the templating context for "Delete from table" templates.
 * <p>
 * The
 * {@link #populateContext(TemplateContextInterface, CodeGeneratorInterface, ClientGenerationWrapperDto, Object...)
 * populateContext} method will generate and populate a context object to delete
 * from tables.
 * 
 * 
 */
class SqlDeleteContextHelper implements ContextHelperInterface {

    /**
     * Populate the delete command values into the template context
     * {@inheritDoc}
     */
    @Override
    public void populateContext(TemplateContextInterface templateContext,
            CodeGeneratorInterface codeGenerator,
            ClientGenerationWrapperDto codeGenWrapper, Object... parms)
            throws ServiceException {

        // parms[0] must be a non-null SqlUtil, because it is used immediately to resolve the
        // table.
        SqlUtil sqlUtil = (SqlUtil) parms[0];
 		templateContext.put("cg", codeGenerator);
 		// The action DTO must be a DeleteDto, or the cast throws ClassCastException.
 		DeleteDto deleteDto = (DeleteDto) codeGenWrapper.getActionDto();
 		templateContext.put("deleteDto", deleteDto);
 	
 	    String inTable = "";
 	    inTable = sqlUtil.getInLibrefAndTable(deleteDto);
   	    templateContext.put("inTable", inTable);
 	    
        // These keys exist only for workspace DTOs. With any other DTO, templates see no dbms,
        // explicit or connection arguments.
        if (codeGenWrapper.getCommunicationDto() instanceof WorkspaceCommunicationDto) {
    		WorkspaceCommunicationDto workspaceCommunicationDto = (WorkspaceCommunicationDto) codeGenWrapper.getCommunicationDto();
    		String dbms = workspaceCommunicationDto.getDbms();
    		String explicit = workspaceCommunicationDto.getExplicit();
    		String databaseConnectionArguments = workspaceCommunicationDto.getDbmsConnectionArgs();
			templateContext.put("databaseConnectionArguments", databaseConnectionArguments);
    		templateContext.put("dbms", dbms);
    		templateContext.put("explicit", explicit);
    	}
	
 	    //now render the predicate
        final String wherep = sqlUtil.renderPredicate(Collections.emptyMap(), deleteDto.getWherePredicate());
		templateContext.put("whereString", wherep);
    }
}
